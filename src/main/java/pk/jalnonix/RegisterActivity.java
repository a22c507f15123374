package pk.jalnonix;

import pk.jalnonix.activities.BaseActivity;

public class RegisterActivity extends BaseActivity {
}
