package pk.jalnonix;

import pk.jalnonix.activities.BaseActivity;

public class KeenuWebview extends BaseActivity {
}
