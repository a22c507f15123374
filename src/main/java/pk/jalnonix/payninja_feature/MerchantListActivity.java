package pk.jalnonix.payninja_feature;

import pk.jalnonix.activities.BaseActivity;

public class MerchantListActivity extends BaseActivity {
}
