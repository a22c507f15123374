package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.models.getMyTickets.MyTicketsData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A reply code 06 (the server does not know the user) or 51 (the session ran out) to the
 * splash's home-data call signs the user out and opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
    }

    @After
    public void tearDown() {
        AppHost.stopBackend();
    }

    /** Starts the app signed in as the user and returns the screen the splash hands over to. */
    private static Intent startAs(String userId) {
        Navigator.userInfoPrefs.edit().putInt("loginType", 1).putString("ChaloUserId", userId)
                .putString("name", "Someone").commit();
        SplashActivity splash = AppHost.launch();
        Intent next = AppHost.nextStarted(splash);
        AppHost.idleUntil(splash::isFinishing);
        return next;
    }

    private static void assertSignedOutAtLogin(Intent next) {
        assertEquals(LoginActivityMain.class.getName(), next.getComponent().getClassName());
        assertFalse(Navigator.userInfoPrefs.contains("ChaloUserId"));
        assertFalse(Navigator.userInfoPrefs.contains("loginType"));
        assertFalse(Navigator.userInfoPrefs.contains("name"));
    }

    @Test
    public void unknownUserIsSignedOutItsDataRebuiltAsAGuestAndSentToLogin() {
        Navigator.listgetMyTickets.add(new MyTicketsData());
        Intent next = startAs("4242");
        assertSignedOutAtLogin(next);
        // The local data is wiped, then rebuilt from the guest payload of the same reply.
        assertTrue(Navigator.listgetMyTickets.isEmpty());
        assertFalse(Navigator.tabsData.isEmpty());
        assertFalse(Navigator.listOfCitesAndTheirTheaters.isEmpty());
    }

    @Test
    public void expiredSessionSaysSoAndSendsTheUserToLogin() {
        Intent next = startAs("1003");
        assertSignedOutAtLogin(next);
        assertEquals("Session Expire. Please Login Again.", ShadowToast.getTextOfLatestToast());
    }
}
