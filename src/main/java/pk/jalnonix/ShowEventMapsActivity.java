package pk.jalnonix;

import pk.jalnonix.activities.BaseActivity;

public class ShowEventMapsActivity extends BaseActivity {
}
