package pk.jalnonix;

import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pk.jalnonix.activities.MainActivityMaterial;

/**
 * The start (README): boots the app under Robolectric against the stub backend, from SplashActivity
 * with Navigator as the application, and prints what the home screen shows. Not a test: run it
 * with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost.startBackend();
        try {
            MainActivityMaterial home = AppHost.startHome();
            StringBuilder out = new StringBuilder("\n=== JalnoNix home screen ===\n");
            TabLayout tabs = home.findViewById(R.id.tabanim_tabs);
            out.append("Tabs:");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                out.append(i == tabs.getSelectedTabPosition() ? " [" : " ").append(tabs.getTabAt(i).getText())
                        .append(i == tabs.getSelectedTabPosition() ? "]" : "");
            }
            out.append("\nCity: ").append(((TextView) home.findViewById(R.id.cityName)).getText());
            GridView grid = home.findViewById(R.id.movie_imageGridView);
            out.append("\nMovies (").append(grid.getAdapter() == null ? 0 : grid.getAdapter().getCount())
                    .append(" posters in the grid):");
            for (MovieDetailObject movie : Navigator.todayMovies) {
                out.append("\n  - ").append(movie.getName()).append(" (").append(movie.getGenre()).append(")");
            }
            System.out.println(out.append("\n").toString());
        } finally {
            AppHost.stopBackend();
        }
    }
}
