package pk.jalnonix;

import pk.jalnonix.activities.BaseActivity;

public class QuickAddMobiCashActivity extends BaseActivity {
}
