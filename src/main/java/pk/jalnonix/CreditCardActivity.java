package pk.jalnonix;

import pk.jalnonix.activities.BaseActivity;

public class CreditCardActivity extends BaseActivity {
}
