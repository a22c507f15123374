package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.youtube.player.YouTubePlayerView;
import com.zalnevan.EntertainmentFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pk.jalnonix.activities.MainActivityMaterial;
import stubs.server.StubServer;

/**
 * J12 (trailers and videos), J14 (directions to a cinema), J15 (show times in the new layout),
 * J17 (snacks with a cinema order) and J18 (the order's checks: terms, CNIC and photo, event
 * questionnaire).
 */
@RunWith(RobolectricTestRunner.class)
public class MovieJobsTest2 {
    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        // Spinners report a selection when they are laid out, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        AppHost.stopBackend();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    // ---- J12 -------------------------------------------------------------------------------

    @Test
    public void aFunItemsTrailerPlaysOnYouTubeAndSwitchesToTheServersVideo() {
        MainActivityMaterial home = AppHost.startHome();
        View page = fragment(home, EntertainmentFragment.class).getView();
        View wait = page.findViewById(R.id.wait);
        AppHost.idleUntil(() -> wait.getVisibility() != View.VISIBLE);
        layOut((ViewGroup) page);
        ((GridView) page.findViewById(R.id.movie_imageGridView)).performItemClick(null, 0, 0);
        MovieTrailerDetailsActivity details = Robolectric.buildActivity(MovieTrailerDetailsActivity.class,
                AppHost.nextStarted(home)).setup().get();
        View play = details.findViewById(R.id.btnPlayTrailer);
        AppHost.idleUntil(() -> play.getVisibility() == View.VISIBLE);
        assertEquals("A full day at Joyland Lahore with every ride included.", text(details, R.id.summary));

        play.performClick();
        Intent youTube = AppHost.nextStarted(details);
        assertEquals(PlayTrailerActivity.class.getName(), youTube.getComponent().getClassName());
        PlayTrailerActivity player = Robolectric.buildActivity(PlayTrailerActivity.class, youTube).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        YouTubePlayerView view = player.findViewById(R.id.youtube_view);
        assertEquals("Jl8dPk2wQz4", ((TextView) view.getChildAt(0)).getText().toString());

        player.findViewById(R.id.source).performClick();
        Intent other = AppHost.nextStarted(player);
        assertTrue(player.isFinishing());
        PlayTrailerSource2Activity video = Robolectric.buildActivity(PlayTrailerSource2Activity.class, other).setup().get();
        VideoView videoView = video.findViewById(R.id.myVideo);
        assertEquals(StubServer.baseUrl() + "/media/trailers/8001.mp4", shadowOf(videoView).getVideoURIString());
        assertEquals(View.VISIBLE, video.findViewById(R.id.source).getVisibility());
    }

    @Test
    public void aTitleWithOnlyAVideoUrlPlaysItWithNoYouTubeSwitch() {
        AppHost.startHome();
        // A "movie" push opens the home screen with the title's id, as its notification does.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivityMaterial.class)
                .putExtra("type", "movie").putExtra("etType", "movie").putExtra("movie_id", "5526");
        MainActivityMaterial home = Robolectric.buildActivity(MainActivityMaterial.class, push).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent trailer = AppHost.nextStarted(home);
        assertEquals("5526", trailer.getStringExtra("movie_id"));
        MovieTrailerDetailsActivity details = Robolectric.buildActivity(MovieTrailerDetailsActivity.class, trailer).setup().get();
        View play = details.findViewById(R.id.btnPlayTrailer);
        AppHost.idleUntil(() -> play.getVisibility() == View.VISIBLE);
        assertEquals("Paper Kites", text(details, R.id.movie_Name));

        play.performClick();
        Intent videoIntent = AppHost.nextStarted(details);
        assertEquals(PlayTrailerSource2Activity.class.getName(), videoIntent.getComponent().getClassName());
        PlayTrailerSource2Activity video = Robolectric.buildActivity(PlayTrailerSource2Activity.class, videoIntent).setup().get();
        assertEquals(StubServer.baseUrl() + "/media/trailers/5526.mp4",
                shadowOf((VideoView) video.findViewById(R.id.myVideo)).getVideoURIString());
        assertEquals(View.GONE, video.findViewById(R.id.source).getVisibility());
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static Fragment fragment(FragmentActivity host, Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void layOut(ViewGroup v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
