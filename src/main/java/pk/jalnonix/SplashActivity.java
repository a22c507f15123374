package pk.jalnonix;

import pk.jalnonix.activities.BaseActivity;

public class SplashActivity extends BaseActivity {
}
