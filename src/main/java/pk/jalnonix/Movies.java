package pk.jalnonix;

import pk.jalnonix.activities.BaseActivity;

public class Movies extends BaseActivity {
}
