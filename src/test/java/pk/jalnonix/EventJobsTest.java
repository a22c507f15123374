package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalnevan.EntertainmentFragment;
import com.zalnevan.EventsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pk.jalnonix.activities.MainActivityMaterial;

/** J33-J36: events and fun items by city and venue, organizer listings, an event's venue map and stalls. */
@RunWith(RobolectricTestRunner.class)
public class EventJobsTest {
    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
    }

    @After
    public void tearDown() {
        AppHost.stopBackend();
    }

    @Test
    public void explore() {
        MainActivityMaterial home = AppHost.startHome();
        View events = fragment(home, EventsFragment.class).getView();
        View fun = fragment(home, EntertainmentFragment.class).getView();
        AppHost.idleUntil(() -> events.findViewById(R.id.wait).getVisibility() != View.VISIBLE
                && fun.findViewById(R.id.wait).getVisibility() != View.VISIBLE);
        System.out.println("EV container " + events.findViewById(R.id.container).getVisibility() + " err " + events.findViewById(R.id.errorscreen).getVisibility());
        System.out.println("EV city " + ((TextView) events.findViewById(R.id.cityName)).getText() + " grid " + ((GridView) events.findViewById(R.id.movie_imageGridView)).getAdapter());
        System.out.println("FUN container " + fun.findViewById(R.id.container).getVisibility() + " err " + fun.findViewById(R.id.errored_layout).getVisibility());
        System.out.println("FUN city " + ((TextView) fun.findViewById(R.id.cityName)).getText() + " grid " + ((GridView) fun.findViewById(R.id.movie_imageGridView)).getAdapter());
        System.out.println("events " + Navigator.listOfCitesAndTheirTheatersEvents.size() + " fun " + Navigator.listOfCitesAndTheirTheatersFun.size() + " todayFun " + Navigator.todayFun.size());
    }

    private static Fragment fragment(FragmentActivity host, Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
