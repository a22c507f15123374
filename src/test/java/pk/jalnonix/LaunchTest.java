package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pk.jalnonix.activities.MainActivityMaterial;

/** J01: the app starts at the splash, loads the home data from the backend and opens the home screen. */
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
        Intent next = AppHost.nextStarted(AppHost.launch());
        assertEquals(MainActivityMaterial.class.getName(), next.getComponent().getClassName());
        assertFalse(Navigator.listOfCitesAndTheirTheaters.isEmpty());

        MainActivityMaterial home = AppHost.startHome();
        TabLayout tabs = home.findViewById(R.id.tabanim_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Movies", tabs.getTabAt(0).getText().toString());
        assertEquals("Events", tabs.getTabAt(1).getText().toString());
        assertEquals("Fun", tabs.getTabAt(2).getText().toString());
    }
}
