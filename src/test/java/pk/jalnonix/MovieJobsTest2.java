package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.zalnevan.EntertainmentFragment;
import com.zalnevan.MoviesFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pk.jalnonix.MovieDetailNewSection.DashboardChildFragment;
import pk.jalnonix.MovieDetailNewSection.MovieDetailUpdatedActivity;
import pk.jalnonix.activities.FoodListingActivity;
import pk.jalnonix.activities.IdentityVerification;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.activities.OrderTermsActivity;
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

    // ---- J17 -------------------------------------------------------------------------------

    @Test
    public void snacksPickedAfterTheSeatsAreAddedToTheOrderAndCharged() throws Exception {
        signIn();
        OrderActivity order = orderScreen("The Silver Horizon", 1);
        Intent food = pickSeats(order);
        assertEquals(FoodListingActivity.class.getName(), food.getComponent().getClassName());
        assertEquals("102", food.getStringExtra("theaterId"));
        Intent dbg0;
        while ((dbg0 = shadowOf(order).getNextStartedActivity()) != null) System.out.println("DBG after seats " + dbg0 + " " + dbg0.getExtras());
        FoodListingActivity snacks = Robolectric.buildActivity(FoodListingActivity.class, food).setup().get();
        while ((dbg0 = shadowOf(order).getNextStartedActivity()) != null) System.out.println("DBG after food built " + dbg0);
        RecyclerView list = snacks.findViewById(R.id.food_list);
        AppHost.idleUntil(() -> list.getAdapter() != null);
        layOut((ViewGroup) snacks.getWindow().getDecorView());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Popcorn (large)", text(list.getChildAt(0), R.id.food_category));
        assertEquals("Price: Rs. 450", text(list.getChildAt(0), R.id.food_price));

        list.getChildAt(0).findViewById(R.id.add).performClick();
        layOut((ViewGroup) snacks.getWindow().getDecorView());
        list.getChildAt(0).findViewById(R.id.add).performClick();
        // Two seats at Rs. 800, two popcorns at Rs. 450 and the snack bar's 5% on the food.
        assertEquals("Food Price: Rs. 900", text(snacks, R.id.food_amount));
        assertEquals("Total Price: Rs. 2545", text(snacks, R.id.total_amount));
        while ((dbg0 = shadowOf(order).getNextStartedActivity()) != null) System.out.println("DBG after food layout " + dbg0);
        snacks.findViewById(R.id.proceed).performClick();
        shadowOf(order).receiveResult(food, shadowOf(snacks).getResultCode(), shadowOf(snacks).getResultIntent());
        assertEquals("2545", text(order, R.id.order_totalCost));

        Intent dbg;
        while ((dbg = shadowOf(order).getNextStartedActivity()) != null) System.out.println("DBG before buy " + dbg);
        order.findViewById(R.id.order_buy).performClick();
        assertEquals(InvoiceActivity.class.getName(), AppHost.nextStarted(order).getComponent().getClassName());
        String holds = StubServer.state().get("holds");
        assertTrue(holds, holds.contains("\"total\":\"2545\"") && holds.contains("\"food\":[{\"id\":\"F1\",\"name\":"
                + "\"Popcorn (large)\",\"price\":\"450\",\"quantity\":\"2\"}],\"foodAmount\":\"900\",\"foodFee\":\"45\""));
    }

    // ---- J18 -------------------------------------------------------------------------------

    @Test
    public void anAdultTitleAsksForItsTermsAndTheBuyersCnicBeforeTheSeatsAreHeld() {
        signIn();
        OrderActivity order = orderScreen("Night Shift", 0);
        // The cinema sells snacks; the buyer skips them.
        Intent food = pickSeats(order);
        FoodListingActivity snacks = Robolectric.buildActivity(FoodListingActivity.class, food).setup().get();
        snacks.findViewById(R.id.btnSkip).performClick();
        shadowOf(order).receiveResult(food, shadowOf(snacks).getResultCode(), shadowOf(snacks).getResultIntent());

        order.findViewById(R.id.order_buy).performClick();
        Intent termsIntent = AppHost.nextStarted(order);
        OrderTermsActivity terms = Robolectric.buildActivity(OrderTermsActivity.class, termsIntent).setup().get();
        assertEquals("Rated 18+", text(terms, R.id.heading));
        RecyclerView rules = terms.findViewById(R.id.rules);
        layOut((ViewGroup) terms.getWindow().getDecorView());
        assertEquals("Tell me about other late shows. (Optional)", text(rules.getChildAt(2), R.id.checkBox));
        ((CheckBox) rules.getChildAt(0).findViewById(R.id.checkBox)).setChecked(true);
        terms.findViewById(R.id.proceed).performClick();
        // The second compulsory term is not ticked yet: the screen stays.
        assertFalse(terms.isFinishing());
        ((CheckBox) rules.getChildAt(1).findViewById(R.id.checkBox)).setChecked(true);
        terms.findViewById(R.id.proceed).performClick();
        shadowOf(order).receiveResult(termsIntent, shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());

        Intent idIntent = AppHost.nextStarted(order);
        IdentityVerification identity = Robolectric.buildActivity(IdentityVerification.class, idIntent).setup().get();
        List<EditText> boxes = new ArrayList<>();
        collect(identity.findViewById(R.id.cnic_layout), EditText.class, boxes);
        String cnic = "3520212345671";
        for (int i = 0; i < boxes.size(); i++) {
            boxes.get(i).setText(cnic.substring(i, i + 1));
        }
        identity.findViewById(R.id.proceed).performClick();
        shadowOf(order).receiveResult(idIntent, shadowOf(identity).getResultCode(), shadowOf(identity).getResultIntent());

        assertEquals(InvoiceActivity.class.getName(), AppHost.nextStarted(order).getComponent().getClassName());
        String holds = StubServer.state().get("holds");
        assertTrue(holds, holds.contains("\"status\":\"held\"") && holds.contains("\"UserCNIC\":\"3520212345671\",\"CheckedTermsID\":\"31, 32, 33\""));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Signs the seeded user in, as the login screen leaves the preferences. */
    private static void signIn() {
        Navigator.userInfoPrefs.edit().putInt("loginType", 1).putString("ChaloUserId", "1001")
                .putString("name", "Asad Karim").putString("email", "asad@example.com")
                .putString("verified_phoneno", "03001234567").commit();
    }

    /** Home, the movie's details, the first show at its nth cinema, two tickets: the order screen. */
    private static OrderActivity orderScreen(String movie, int cinema) {
        MainActivityMaterial home = AppHost.startHome();
        GridView grid = fragment(home, MoviesFragment.class).getView().findViewById(R.id.movie_imageGridView);
        int i = 0;
        while (!Navigator.todayMovies.get(i).getName().equals(movie)) {
            i++;
        }
        grid.performItemClick(null, i, i);
        MovieDetailUpdatedActivity detail = Robolectric.buildActivity(MovieDetailUpdatedActivity.class,
                AppHost.nextStarted(home)).setup().get();
        ViewGroup blocks = fragment(detail, DashboardChildFragment.class).getView().findViewById(R.id.movieTimingLayout);
        AppHost.idleUntil(() -> blocks.getChildCount() > cinema);
        layOut(blocks);
        GridView times = (GridView) blocks.getChildAt(cinema).findViewById(R.id.day_timing);
        times.performItemClick(times.getChildAt(0), 0, 0);
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((RadioGroup) quantity.findViewById(R.id.radiogroup)).check(1);
        quantity.findViewById(R.id.proceed).performClick();
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, AppHost.nextStarted(detail)).setup().get();
        // Laying it out reports the picked class, which picks the quantity; a later pass reports
        // that, and the seat map opens.
        for (int pass = 0; pass < 3 && shadowOf(order).peekNextStartedActivity() == null; pass++) {
            layOut((ViewGroup) order.getWindow().getDecorView());
        }
        return order;
    }

    /** The seat map the order screen opens: the first two free seats; returns what it opens next. */
    private static Intent pickSeats(OrderActivity order) {
        Intent seatsIntent = AppHost.nextStarted(order);

        SeatingVista seating = Robolectric.buildActivity(SeatingVista.class, seatsIntent).setup().get();
        AppHost.idleUntil(() -> !Navigator.userSessionId.isEmpty());
        layOut((ViewGroup) seating.getWindow().getDecorView());
        List<ToggleButton> free = new ArrayList<>();
        collectSeats(seating.getWindow().getDecorView(), free);
        free.get(0).setChecked(true);
        free.get(1).setChecked(true);
        seating.findViewById(R.id.source).performClick();
        shadowOf(order).receiveResult(seatsIntent, shadowOf(seating).getResultCode(), shadowOf(seating).getResultIntent());
        return shadowOf(order).getNextStartedActivity();
    }

    private static void collectSeats(View v, List<ToggleButton> out) {
        if (v instanceof ToggleButton && v.isEnabled()) {
            out.add((ToggleButton) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectSeats(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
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

    private static void layOut(ViewGroup v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
