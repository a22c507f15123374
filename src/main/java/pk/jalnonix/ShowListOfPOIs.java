package pk.jalnonix;

import pk.jalnonix.activities.BaseActivity;

public class ShowListOfPOIs extends BaseActivity {
}
