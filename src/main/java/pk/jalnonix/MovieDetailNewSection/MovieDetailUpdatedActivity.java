package pk.jalnonix.MovieDetailNewSection;

import pk.jalnonix.activities.BaseActivity;

public class MovieDetailUpdatedActivity extends BaseActivity {
    public void tabSelection() {
    }
}
