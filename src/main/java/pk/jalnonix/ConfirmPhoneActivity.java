package pk.jalnonix;

import pk.jalnonix.activities.BaseActivity;

public class ConfirmPhoneActivity extends BaseActivity {
}
