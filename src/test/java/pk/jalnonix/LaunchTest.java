/*
 * Robolectric tests of the launch flow against a stub backend. The first test starts the splash
 * through AppHost.launch, checks that the next intent targets the home activity and that city data
 * was loaded, then starts the home and checks its three tabs. The second test counts launches by
 * calling AppHost.startHome repeatedly. It moves the stored first-launch time back three days,
 * then checks when the rating dialog appears and how its two buttons change that.
 */
package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pk.jalnonix.activities.MainActivityMaterial;

/**
 * The app starts at the splash, loads the home data from the backend and opens the home screen;
 * the launches it counts bring up the rating prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
    }

    @After
    public void tearDown() {
        AppHost.stopBackend();
    }

    @Test
    public void splashLoadsHomeDataAndOpensHomeWithTheReplysTabs() {
        // Robolectric does not follow startActivity; nextStarted returns the intent the splash
        // fired so its target can be checked.
        Intent next = AppHost.nextStarted(AppHost.launch());
        assertEquals(MainActivityMaterial.class.getName(), next.getComponent().getClassName());
        // The city and theater list is filled by the splash's load of the home data.
        assertFalse(Navigator.listOfCitesAndTheirTheaters.isEmpty());

        // The intent only names the home, so the home is started separately here.
        MainActivityMaterial home = AppHost.startHome();
        TabLayout tabs = home.findViewById(R.id.tabanim_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Movies", tabs.getTabAt(0).getText().toString());
        assertEquals("Events", tabs.getTabAt(1).getText().toString());
        assertEquals("Fun", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void theRatingPromptShowsOnTheHomeAtTheFifthLaunchThreeDaysOnUntilAnswered() {
        AppHost.startHome();
        // three days on: the first launch the app noted was three days ago
        SharedPreferences rater = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
        // The first startHome stored a first-launch time; moving it back three days simulates
        // elapsed time without touching the clock.
        rater.edit().putLong("date_firstlaunch", rater.getLong("date_firstlaunch", 0) - Duration.ofDays(3).toMillis()).commit();
        // Loop values 2, 3 and 4 stand for launches two to four; none shows the prompt.
        for (int i = 2; i < 5; i++) {
            AppHost.startHome();
            assertFalse(ratingPromptShown());
        }
        MainActivityMaterial home = AppHost.startHome();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(ratingPromptShown());
        // The dialog's context wraps the home activity, so the prompt belongs to the home screen.
        assertSame(home, ((ContextWrapper) prompt.getContext()).getBaseContext());
        // Remind me: five more launches
        prompt.findViewById(R.id.remindMe).performClick();
        assertFalse(prompt.isShowing());
        // Launches one to four after "remind me" show nothing; the fifth, next, does.
        for (int i = 1; i < 5; i++) {
            AppHost.startHome();
            assertFalse(ratingPromptShown());
        }
        AppHost.startHome();
        assertTrue(ratingPromptShown());
        // No thanks: never again
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_cancel).performClick();
        AppHost.startHome();
        assertFalse(ratingPromptShown());
    }

    private static boolean ratingPromptShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The remindMe button tells the rating dialog apart from any other dialog shown last.
        return d != null && d.isShowing() && d.findViewById(R.id.remindMe) != null;
    }
}
