package pk.jalnonix;

import pk.jalnonix.activities.BaseActivity;

public class MyRewardsActivity extends BaseActivity {
}
