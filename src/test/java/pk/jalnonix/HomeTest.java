/*
 * Robolectric tests that drive the home activity against a stub backend, started before each test
 * and stopped after it. The tab and More tile checks read the expected names from the stub
 * server's state. The movie checks compare the poster grid with fixed titles for the cities
 * Lahore, Karachi and Multan. Each view check first idles the main looper through fragment, or
 * lays a view out through layOut, so pending work and child views exist before anything is read.
 */
package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.adapter.TabsPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zalnevan.MoreFragment;
import com.zalnevan.MoviesFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pk.jalnonix.activities.MainActivityMaterial;
import stubs.server.StubServer;

/** The home screen (its tabs, side menu and More) and today's movies by city and cinema. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() throws Exception {
        // Every test here goes through AppHost.startHome, which needs the backend up, so it starts
        // before each test.
        AppHost.startBackend();
    }

    @After
    public void tearDown() {
        // JUnit runs @After methods whether the test passed or failed, so the backend is stopped
        // even after a failing assertion.
        AppHost.stopBackend();
    }

    @Test
    public void homeShowsTheReplysTabsTheSignedInUserAndTheMoreTiles() throws Exception {
        // A device where user 1001 signed in earlier; the balance comes with the home data.
        Navigator.userInfoPrefs.edit().putInt("loginType", 1).putString("ChaloUserId", "1001")
                .putString("name", "Asad Karim").putString("email", "asad@example.com").commit();
        // The preferences are committed before the home starts, so the home sees a signed-in user
        // when it builds its menu.
        MainActivityMaterial home = AppHost.startHome();

        // Expected tabs come from the stub server's "tabs" JSON rather than fixed names, so this
        // test follows whatever the stub serves.
        JSONArray tabs = new JSONArray(StubServer.state().get("tabs"));
        TabLayout tabLayout = home.findViewById(R.id.tabanim_tabs);
        ViewPager pager = home.findViewById(R.id.homePager);
        assertEquals(tabs.length(), tabLayout.getTabCount());
        // types and pages are parallel lists: tab_type "event" is at index 1 in types, so that
        // tab's page must be an EventsFragment; an unknown type makes indexOf return -1 and get
        // throw, failing the test.
        List<String> types = Arrays.asList("movie", "event", "fun");
        List<String> pages = Arrays.asList("MoviesFragment", "EventsFragment", "EntertainmentFragment");
        for (int i = 0; i < tabs.length(); i++) {
            assertEquals(tabs.getJSONObject(i).getString("tab_name"), tabLayout.getTabAt(i).getText().toString());
            // Compares only simple class names of the pager adapter's item at each position, not
            // the fragment instances.
            assertEquals(pages.get(types.indexOf(tabs.getJSONObject(i).getString("tab_type"))),
                    ((TabsPagerAdapter) pager.getAdapter()).getItem(i).getClass().getSimpleName());
        }

        View menu = home.findViewById(R.id.menu_frame);
        assertEquals("Asad Karim", text(menu, R.id.name));
        assertEquals("6,252", text(menu, R.id.balanceMenu));
        assertEquals("Logout", text(menu, R.id.login_logout_Text));

        TabLayout sections = home.findViewById(R.id.bottom_tabs);
        // The last bottom tab is the More section; selecting it adds the MoreFragment looked up
        // next.
        sections.getTabAt(sections.getTabCount() - 1).select();
        RecyclerView grid = ((MoreFragment) fragment(home, MoreFragment.class)).binding.moreListview;
        // The tile adapter is attached after the More data arrives, so the test waits for it
        // before counting.
        AppHost.idleUntil(() -> grid.getAdapter() != null);
        JSONArray tiles = new JSONArray(StubServer.state().get("moreTabs"));
        assertEquals(tiles.length(), grid.getAdapter().getItemCount());
        // A RecyclerView has no child views until measured and laid out. The 1920-pixel height
        // must fit every tile, or getChildAt(i) returns null for tiles past the screen.
        layOut(grid);
        for (int i = 0; i < tiles.length(); i++) {
            assertEquals(tiles.getJSONObject(i).getString("tab_name"), text(grid.getChildAt(i), R.id.tvName));
        }
    }

    @Test
    public void changingCityShowsThatCitysMoviesAndPickingACinemaFiltersToIt() {
        MainActivityMaterial home = AppHost.startHome();
        View movies = fragment(home, MoviesFragment.class).getView();
        TextView city = movies.findViewById(R.id.cityName);
        GridView grid = movies.findViewById(R.id.movie_imageGridView);
        // Lahore is the city the movies page opens with here, before any city is picked.
        assertEquals("Lahore", city.getText().toString());
        assertEquals(Arrays.asList("The Silver Horizon", "Monsoon Letters", "Paper Kites", "Night Shift"), shown(grid));

        Spinner cinemas = movies.findViewById(R.id.cinimaSpinner);
        // The cinema is picked by its label, so the test does not depend on the spinner's order.
        cinemas.setSelection(indexOf(cinemas, "Shabistan Cinema"));
        // The main looper's clock is advanced two seconds so delayed work posted by the selection
        // runs before the grid is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("Monsoon Letters"), shown(grid));

        // Clicking the city name brings up the city list read next.
        city.performClick();
        ListView cities = movies.findViewById(R.id.cityNameListView);
        // tap only searches rows that exist as child views, so the list is laid out first.
        layOut(cities);
        tap(cities, "Karachi");
        assertEquals("Karachi", city.getText().toString());
        assertEquals(Arrays.asList("The Silver Horizon", "Monsoon Letters"), shown(grid));
        // The picked city is also saved to the location preferences, not only shown.
        assertEquals("Karachi", Navigator.locationPrefs.getString("CurrentCity", ""));
    }

    @Test
    public void aCityWithNothingShowingThenLahoreBringsBackTheGridAndItsPosters() {
        MainActivityMaterial home = AppHost.startHome();
        View movies = fragment(home, MoviesFragment.class).getView();
        TextView city = movies.findViewById(R.id.cityName);
        GridView grid = movies.findViewById(R.id.movie_imageGridView);
        ListView cities = movies.findViewById(R.id.cityNameListView);
        city.performClick();
        layOut(cities);
        tap(cities, "Multan");
        // Multan has no movies today, so the empty-state view shows and the grid is hidden.
        assertEquals(View.VISIBLE, movies.findViewById(R.id.no_movieData).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());

        city.performClick();
        layOut(cities);
        tap(cities, "Lahore");
        assertEquals(View.GONE, movies.findViewById(R.id.no_movieData).getVisibility());
        // Besides the grid, the cinema and movie spinners, the city name and the heading must all
        // come back visible after leaving the empty city.
        for (int id : new int[]{R.id.movie_imageGridView, R.id.cinimaSpinner, R.id.movieSpinner, R.id.cityName,
                R.id.moviesScreenHeading}) {
            assertEquals(View.VISIBLE, movies.findViewById(id).getVisibility());
        }
        assertEquals("Lahore", city.getText().toString());
        assertEquals(Arrays.asList("The Silver Horizon", "Monsoon Letters", "Paper Kites", "Night Shift"), shown(grid));
    }

    /** The titles of the posters in the grid (its adapter shows Navigator.todayMovies). */
    private static List<String> shown(GridView grid) {
        // Titles are read from Navigator.todayMovies for each index below the adapter's count, so
        // that list must hold at least that many items or get throws.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(Navigator.todayMovies.get(i).getName());
        }
        return names;
    }

    private static int indexOf(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are compared with equals against the label, so only an item equal to that
            // String matches.
            if (item.equals(spinner.getItemAtPosition(i))) {
                return i;
            }
        }
        // An AssertionError fails the test with the missing label instead of passing -1 to
        // setSelection.
        throw new AssertionError(item + " not offered");
    }

    private static void tap(ListView list, String row) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches on the row's placeTypeText; rows not yet laid out are not children and
            // cannot match.
            if (row.equals(text(list.getChildAt(i), R.id.placeTypeText))) {
                // The row index i is passed as both position and id.
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError(row + " not in the list");
    }

    private static Fragment fragment(MainActivityMaterial home, Class<?> type) {
        // Idling first lets pending fragment transactions commit, so newly added fragments are in
        // the list.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first fragment of that type in the manager's order.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not on the home screen");
    }

    private static void layOut(ViewGroup v) {
        // A fixed 1080 by 1920 exact size stands in for a phone screen so children are created.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        // Advances the clock 100 ms, letting work posted by the layout run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(View root, int id) {
        // Throws a ClassCastException if the id is not a TextView and a NullPointerException if it
        // is not under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
