/*
 * Drives the app's screens end to end under Robolectric, with a backend started for each test, and
 * checks views, started intents, toasts and the JSON the server keeps. Each test goes the way a
 * user would: home, a grid tap, then each next activity built from the intent the previous one
 * started, with its result handed back through receiveResult. Two things are shared across tests:
 * the static markers list, which the map proxy fills on each addMarker call and setUp empties, and
 * the real-spinner-selection system property, set before each test and cleared after it. The
 * helpers chain: signIn comes first, then orderScreen reaches the order screen, and pickSeats
 * takes that screen and returns the intent for whatever follows the seat map.
 */
package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pk.jalnonix.MovieJobsTest.fragment;
import static pk.jalnonix.MovieJobsTest.layOut;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.youtube.player.YouTubePlayerView;
import com.zalnevan.EntertainmentFragment;
import com.zalnevan.MoviesFragment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pk.jalnonix.MovieDetailNewSection.DashboardChildFragment;
import pk.jalnonix.MovieDetailNewSection.MovieDetailUpdatedActivity;
import pk.jalnonix.activities.FoodListingActivity;
import pk.jalnonix.activities.IdentityVerification;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.activities.MoviesNewStructure;
import pk.jalnonix.activities.OrderTermsActivity;
import stubs.server.StubServer;

/**
 * Trailers and videos, directions to a cinema, show times in the new layout, snacks with a
 * cinema order, and the order's checks (terms, CNIC and photo, event questionnaire).
 */
@RunWith(RobolectricTestRunner.class)
public class MovieMoreJobsTest {
    /** Titles of the markers the screens put on the map, in order. */
    static final List<String> markers = new ArrayList<>();

    /**
     * Runs before each test. It starts the backend and resets shared state before any activity is
     * built, so every screen a test opens sees a fresh server and the spinner setting.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        // markers is static, so without this the titles from every earlier test in the run would
        // pile up in it.
        markers.clear();
        // Spinners report a selection when they are laid out, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Undoes setUp. Clearing the property lets later test classes in the same JVM get
     * Robolectric's default spinner behaviour.
     */
    @After
    public void tearDown() {
        AppHost.stopBackend();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    // ---- trailers --------------------------------------------------------------------------

    @Test
    public void aFunItemsTrailerPlaysOnYouTubeAndSwitchesToTheServersVideo() {
        MainActivityMaterial home = AppHost.startHome();
        // fragment is a helper shared with MovieJobsTest that finds the hosted fragment of the
        // given class.
        View page = fragment(home, EntertainmentFragment.class).getView();
        View wait = page.findViewById(R.id.wait);
        // The wait view stays VISIBLE while the list loads. idleUntil runs the main looper until
        // the condition holds, so the grid is filled before the tap.
        AppHost.idleUntil(() -> wait.getVisibility() != View.VISIBLE);
        // Lays the page out so the grid has built its rows before an item is tapped.
        layOut((ViewGroup) page);
        ((GridView) page.findViewById(R.id.movie_imageGridView)).performItemClick(null, 0, 0);
        // nextStarted returns the intent the home screen started, and the details screen is built
        // from it as the system would build it.
        MovieTrailerDetailsActivity details = Robolectric.buildActivity(MovieTrailerDetailsActivity.class,
                AppHost.nextStarted(home)).setup().get();
        View play = details.findViewById(R.id.btnPlayTrailer);
        // The play button only becomes visible once the details arrive from the server.
        AppHost.idleUntil(() -> play.getVisibility() == View.VISIBLE);
        assertEquals("A full day at Joyland Lahore with every ride included.", text(details, R.id.summary));

        play.performClick();
        // A title with a YouTube trailer opens the YouTube player screen first.
        Intent youTube = AppHost.nextStarted(details);
        assertEquals(PlayTrailerActivity.class.getName(), youTube.getComponent().getClassName());
        PlayTrailerActivity player = Robolectric.buildActivity(PlayTrailerActivity.class, youTube).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        YouTubePlayerView view = player.findViewById(R.id.youtube_view);
        // The player view's first child is a TextView that carries the video id, which is what
        // this compares.
        assertEquals("Jl8dPk2wQz4", ((TextView) view.getChildAt(0)).getText().toString());

        // The source button moves to the server's own video file.
        player.findViewById(R.id.source).performClick();
        Intent other = AppHost.nextStarted(player);
        // The YouTube screen finishes itself when it hands over.
        assertTrue(player.isFinishing());
        PlayTrailerSource2Activity video = Robolectric.buildActivity(PlayTrailerSource2Activity.class, other).setup().get();
        VideoView videoView = video.findViewById(R.id.myVideo);
        // The video URI is the server base URL plus /media/trailers/<id>.mp4, here with id 8001
        // for the first fun item.
        assertEquals(StubServer.baseUrl() + "/media/trailers/8001.mp4", shadowOf(videoView).getVideoURIString());
        // With a YouTube trailer on offer, the switch stays VISIBLE on the video screen. Compare
        // the next test, where it is GONE.
        assertEquals(View.VISIBLE, video.findViewById(R.id.source).getVisibility());
    }

    @Test
    public void aTitleWithOnlyAVideoUrlPlaysItWithNoYouTubeSwitch() {
        // The first start brings the app up. openHome then delivers the push intent to the home
        // screen.
        AppHost.startHome();
        // A "movie" push opens the home screen with the title's id, as its notification does.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivityMaterial.class)
                .putExtra("type", "movie").putExtra("etType", "movie").putExtra("movie_id", "5526");
        MainActivityMaterial home = AppHost.openHome(push);
        // Moves the looper clock 600 ms on, so that tasks the home screen posts with a delay of up
        // to that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent trailer = AppHost.nextStarted(home);
        // The title's id travels from the push into the trailer screen's extras unchanged.
        assertEquals("5526", trailer.getStringExtra("movie_id"));
        MovieTrailerDetailsActivity details = Robolectric.buildActivity(MovieTrailerDetailsActivity.class, trailer).setup().get();
        View play = details.findViewById(R.id.btnPlayTrailer);
        AppHost.idleUntil(() -> play.getVisibility() == View.VISIBLE);
        assertEquals("Paper Kites", text(details, R.id.movie_Name));

        play.performClick();
        Intent videoIntent = AppHost.nextStarted(details);
        // With no YouTube trailer, play goes straight to the video screen and skips the YouTube
        // player.
        assertEquals(PlayTrailerSource2Activity.class.getName(), videoIntent.getComponent().getClassName());
        PlayTrailerSource2Activity video = Robolectric.buildActivity(PlayTrailerSource2Activity.class, videoIntent).setup().get();
        assertEquals(StubServer.baseUrl() + "/media/trailers/5526.mp4",
                shadowOf((VideoView) video.findViewById(R.id.myVideo)).getVideoURIString());
        // There is nothing to switch back to, so the source button is hidden.
        assertEquals(View.GONE, video.findViewById(R.id.source).getVisibility());
    }

    // ---- directions ------------------------------------------------------------------------

    @Test
    public void theRouteToACinemaListsItsWaysAndTurnsAndFollowsTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted and GPS is enabled with a last known fix. The map screen can
        // then find the device without any prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(31.5204, 74.3587));
        // The location service the map screen binds to, as the device runs it.
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        // Any bindService call for LocationService now gets this service's own binder, so the map
        // screen receives fixes from a real LocationService instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class),
                service.onBind(new Intent(app, LocationService.class)));

        MovieDetailUpdatedActivity detail = detailOf("The Silver Horizon");
        ViewGroup blocks = cinemas(detail);
        // The first cinema block's map link opens the Maps screen.
        blocks.getChildAt(0).findViewById(R.id.cinema_showOnMap).performClick();
        Maps maps = Robolectric.buildActivity(Maps.class, AppHost.nextStarted(detail)).setup().get();
        // The test calls onMapReady itself with the recording map, so every marker the screen adds
        // ends up in markers.
        maps.onMapReady(recordingMap());
        ListView list = maps.findViewById(R.id.listOfRoutes);
        // The routes come from the server; the list gets its adapter only once they are parsed.
        AppHost.idleUntil(() -> list.getAdapter() != null);
        assertEquals("Cinepax - Packages Mall", text(maps, R.id.map_poiName));
        // Both routes share a distance and a time and differ only in their summary text.
        assertEquals(Arrays.asList("Go south, then west", "Go west, then south"), rows(list, R.id.routeSummary));
        assertEquals(Arrays.asList("5.7 km / 9 mins", "5.7 km / 9 mins"), rows(list, R.id.routeInfo));

        // Picks the second route. The screen then redraws, and the last two markers added are the
        // device first and the cinema second.
        list.performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Current Location", "Cinepax - Packages Mall"), markers.subList(markers.size() - 2, markers.size()));
        // Starting navigation fills the panel with the first step and the total left on the route.
        maps.findViewById(R.id.map_StartNavigation).performClick();
        assertEquals("Head west", text(maps, R.id.map_directionText));
        assertEquals("5.7km / 9min", text(maps, R.id.map_Remaining));
        // Tapping the panel reuses the same ListView for the steps, so rows now reads
        // directionSummary from it.
        maps.findViewById(R.id.map_directionsContainer).performClick();
        assertEquals(Arrays.asList("Head west", "Continue straight", "Turn left", "Continue to your destination"),
                rows(list, R.id.directionSummary));

        // Past the first half of the way west the panel points to the turn ahead.
        shadowOf(gps).simulateLocation(at(31.5204, 74.3566));
        // simulateLocation moved the fix west from longitude 74.3587 to 74.3566. Once the looper
        // runs, the service's update moves the panel to the next step, 85 meters ahead.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Turn left", text(maps, R.id.map_directionText));
        assertEquals("85\nmeters", text(maps, R.id.map_distanceTo));
    }

    // ---- show times ------------------------------------------------------------------------

    @Test
    public void theNewTimingLayoutListsItsSampleShowsAndHoldsBackAShowThatHasPassed() {
        // The timing screen's purchase check needs a signed-in user, so the preferences are
        // written first.
        signIn();
        MainActivityMaterial home = AppHost.startHome();
        GridView movies = fragment(home, MoviesFragment.class).getView().findViewById(R.id.movie_imageGridView);
        // Only the side effects of picking the movie matter here. The detail intent it starts is
        // taken off the queue and not built.
        movies.performItemClick(null, 0, 0);
        AppHost.nextStarted(home);
        // Nothing in the app opens this screen; it is opened for the movie the user picked.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MoviesNewStructure.class);
        MoviesNewStructure timings = Robolectric.buildActivity(MoviesNewStructure.class, open).setup().get();
        // Lays out the whole window so the grids have child views for getChildAt.
        layOut((ViewGroup) timings.getWindow().getDecorView());

        // The screen shows the app's fixed sample reply: one cinema, three days of 6 PM shows.
        ViewGroup blocks = timings.findViewById(R.id.movieTimingLayout);
        assertEquals(1, blocks.getChildCount());
        assertEquals("Cinepax - Packages Mall", text(blocks.getChildAt(0), R.id.cinemaName));
        ViewGroup rows = blocks.getChildAt(0).findViewById(R.id.movie_timings_parent);
        // Four rows for three days, with the first day at index 1.
        assertEquals(4, rows.getChildCount());
        assertEquals("Mon-3Nov", text(rows.getChildAt(1), R.id.day_title));
        GridView day = rows.getChildAt(1).findViewById(R.id.day_timing);
        // The day grid holds six entries, and its child at index 1 is the first show.
        assertEquals(6, day.getAdapter().getCount());
        assertEquals("6:00PM", text(day.getChildAt(1), R.id.movieTime));
        assertEquals("SCREEN_12-3D", text(day.getChildAt(1), R.id.movieScreen));

        // Its shows are of 2018: a tap is refused, and no order screen opens.
        day.performItemClick(day.getChildAt(1), 1, 0);
        assertEquals("Ticket(s) can only be purchased until 30 minutes prior to show time.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(timings).getNextStartedActivity());

        // The details button loads the page again; its cinema is shown once, not twice.
        timings.findViewById(R.id.movieDetailsLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The blocks are replaced rather than appended, so the count stays at one.
        assertEquals(1, blocks.getChildCount());
    }

    // ---- snacks ----------------------------------------------------------------------------

    @Test
    public void snacksPickedAfterTheSeatsAreAddedToTheOrderAndCharged() throws Exception {
        signIn();
        // This title's second cinema, with index 1, sells snacks.
        OrderActivity order = orderScreen("The Silver Horizon", 1);
        Intent food = pickSeats(order);
        assertEquals(FoodListingActivity.class.getName(), food.getComponent().getClassName());
        // The snack screen is told which cinema to list for, taken from the order.
        assertEquals("102", food.getStringExtra("theaterId"));
        FoodListingActivity snacks = Robolectric.buildActivity(FoodListingActivity.class, food).setup().get();
        RecyclerView list = snacks.findViewById(R.id.food_list);
        AppHost.idleUntil(() -> list.getAdapter() != null);
        layOut((ViewGroup) snacks.getWindow().getDecorView());
        // The first snack bar in the server's data has three items.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Popcorn (large)", text(list.getChildAt(0), R.id.food_category));
        assertEquals("Price: Rs. 450", text(list.getChildAt(0), R.id.food_price));

        // The first tap adds one popcorn.
        list.getChildAt(0).findViewById(R.id.add).performClick();
        // Lays out again so that child 0 is the row as redrawn after the first tap.
        layOut((ViewGroup) snacks.getWindow().getDecorView());
        list.getChildAt(0).findViewById(R.id.add).performClick();
        // Two seats at Rs. 800, two popcorns at Rs. 450 and the snack bar's 5% on the food.
        assertEquals("Food Price: Rs. 900", text(snacks, R.id.food_amount));
        assertEquals("Total Price: Rs. 2545", text(snacks, R.id.total_amount));
        snacks.findViewById(R.id.proceed).performClick();
        // Hands the snack screen's result to the order screen, as the framework does when the
        // snack screen finishes.
        shadowOf(order).receiveResult(food, shadowOf(snacks).getResultCode(), shadowOf(snacks).getResultIntent());
        // The order screen's total now includes the food and its fee.
        assertEquals("2545", text(order, R.id.order_totalCost));

        // Buying opens the invoice and sends the hold to the server, whose JSON is kept under
        // "holds".
        order.findViewById(R.id.order_buy).performClick();
        assertEquals(InvoiceActivity.class.getName(), AppHost.nextStarted(order).getComponent().getClassName());
        String holds = StubServer.state().get("holds");
        // The hold carries the total, the food line with a quantity of two, the food amount and
        // the 45 fee worked out above.
        assertTrue(holds, holds.contains("\"total\":\"2545\"") && holds.contains("\"food\":[{\"id\":\"F1\",\"name\":"
                + "\"Popcorn (large)\",\"price\":\"450\",\"quantity\":\"2\"}],\"foodAmount\":\"900\",\"foodFee\":\"45\""));
    }

    @Test
    public void aLongSnackMenuLoadsTheItemsAfterTheLastOneShownOnceScrolledToItsEnd() throws Exception {
        // The snack bars the server serves are kept as a JSON string, so they are parsed, changed
        // and stored back before any screen asks for them.
        JSONArray bars = new JSONArray(StubServer.state().get("snackBars"));
        // Adds F4 to F12, which is nine items, to the first bar: 3 + 9 = 12 in all.
        for (int i = 4; i <= 12; i++) {
            bars.getJSONObject(0).getJSONArray("items").put(new JSONObject().put("id", "F" + i)
                    .put("name", "Snack " + i).put("desc", "").put("logo", "").put("price", "100"));
        }
        StubServer.state().put("snackBars", bars.toString());
        signIn();
        FoodListingActivity snacks = Robolectric.buildActivity(FoodListingActivity.class,
                pickSeats(orderScreen("The Silver Horizon", 1))).setup().get();
        RecyclerView list = snacks.findViewById(R.id.food_list);
        // The first page holds ten items, so the wait is for exactly ten.
        AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        layOut((ViewGroup) snacks.getWindow().getDecorView());
        // A scroll far past the content reaches the list's end, which asks for the items after the
        // tenth.
        list.scrollBy(0, 100000);
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() > 10);
        // The second page brings the remaining two.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    // ---- order checks ----------------------------------------------------------------------

    @Test
    public void anAdultTitleAsksForItsTermsAndTheBuyersCnicBeforeTheSeatsAreHeld() throws Exception {
        signIn();
        // This title's first cinema, with index 0.
        OrderActivity order = orderScreen("Night Shift", 0);
        // The cinema sells snacks; the buyer skips them.
        Intent food = pickSeats(order);
        FoodListingActivity snacks = Robolectric.buildActivity(FoodListingActivity.class, food).setup().get();
        // Skip ends the snack screen without food, and its result still goes back to the order.
        snacks.findViewById(R.id.btnSkip).performClick();
        shadowOf(order).receiveResult(food, shadowOf(snacks).getResultCode(), shadowOf(snacks).getResultIntent());

        // Buying this title opens its terms before anything is held.
        order.findViewById(R.id.order_buy).performClick();
        Intent termsIntent = AppHost.nextStarted(order);
        OrderTermsActivity terms = Robolectric.buildActivity(OrderTermsActivity.class, termsIntent).setup().get();
        assertEquals("Rated 18+", text(terms, R.id.heading));
        RecyclerView rules = terms.findViewById(R.id.rules);
        layOut((ViewGroup) terms.getWindow().getDecorView());
        // The third term is optional and stays unticked throughout.
        assertEquals("Tell me about other late shows. (Optional)", text(rules.getChildAt(2), R.id.checkBox));
        ((CheckBox) rules.getChildAt(0).findViewById(R.id.checkBox)).setChecked(true);
        // Only the first compulsory term is ticked here.
        terms.findViewById(R.id.proceed).performClick();
        // The second compulsory term is not ticked yet: the screen stays.
        assertFalse(terms.isFinishing());
        ((CheckBox) rules.getChildAt(1).findViewById(R.id.checkBox)).setChecked(true);
        terms.findViewById(R.id.proceed).performClick();
        // With both compulsory terms ticked, proceed gives a result, which goes back to the order.
        shadowOf(order).receiveResult(termsIntent, shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());

        // After the terms, the order asks for the buyer's identity.
        Intent idIntent = AppHost.nextStarted(order);
        IdentityVerification identity = Robolectric.buildActivity(IdentityVerification.class, idIntent).setup().get();
        List<EditText> boxes = new ArrayList<>();
        // Gathers the CNIC boxes depth first, in layout order.
        collect(identity.findViewById(R.id.cnic_layout), EditText.class, boxes);
        String cnic = "3520212345671";
        for (int i = 0; i < boxes.size(); i++) {
            // Each box gets one digit of the number, in order: box 0 gets the first digit, box 1
            // the second, and so on.
            boxes.get(i).setText(cnic.substring(i, i + 1));
        }
        // The buyer adds a photo taken with the camera; the screen shows it.
        Application app = RuntimeEnvironment.getApplication();
        // A camera feature and both permissions are in place, so the photo path goes ahead without
        // prompts.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Drawable before = ((ImageView) identity.findViewById(R.id.profilePic)).getDrawable();
        identity.findViewById(R.id.profilePic).performClick();
        // In the picture dialog, the negative button is the choice followed here by takePhoto.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // takePhoto hands the identity screen a picture, as the camera would return it.
        AppHost.takePhoto(identity);
        // The image view now holds a different drawable than before the photo.
        assertNotSame(before, ((ImageView) identity.findViewById(R.id.profilePic)).getDrawable());
        identity.findViewById(R.id.proceed).performClick();
        shadowOf(order).receiveResult(idIntent, shadowOf(identity).getResultCode(), shadowOf(identity).getResultIntent());

        // Once identity is given, the order goes to the invoice.
        assertEquals(InvoiceActivity.class.getName(), AppHost.nextStarted(order).getComponent().getClassName());
        String holds = StubServer.state().get("holds");
        // The hold records the CNIC entered above and the term ids joined with ", ".
        assertTrue(holds, holds.contains("\"status\":\"held\"") && holds.contains("\"UserCNIC\":\"3520212345671\",\"CheckedTermsID\":\"31, 32, 33\""));
        JSONArray held = new JSONArray(holds);
        // The last hold's picture decodes to 300 × 200 by AccountJobsTest.size, which ties the
        // upload to the photo taken.
        assertEquals("300x200", AccountJobsTest.size(held.getJSONObject(held.length() - 1).getString("OrderUserPicture")));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Home, then the movie tapped in the movies tab: its detail screen. */
    private static MovieDetailUpdatedActivity detailOf(String movie) {
        // Starts home and finds the movie in the movies tab.
        MainActivityMaterial home = AppHost.startHome();
        GridView grid = fragment(home, MoviesFragment.class).getView().findViewById(R.id.movie_imageGridView);
        int i = 0;
        // Walks today's list until the name matches. If the name is absent, get runs past the end
        // and throws IndexOutOfBoundsException.
        while (!Navigator.todayMovies.get(i).getName().equals(movie)) {
            i++;
        }
        // The position and the id are both the list index found.
        grid.performItemClick(null, i, i);
        return Robolectric.buildActivity(MovieDetailUpdatedActivity.class, AppHost.nextStarted(home)).setup().get();
    }

    /** The show-times tab's cinema blocks, once loaded. */
    private static ViewGroup cinemas(MovieDetailUpdatedActivity detail) {
        // The show-times blocks live in the detail screen's DashboardChildFragment.
        ViewGroup blocks = fragment(detail, DashboardChildFragment.class).getView().findViewById(R.id.movieTimingLayout);
        // Waits until at least one cinema block has been added, then lays the blocks out so their
        // grids have children.
        AppHost.idleUntil(() -> blocks.getChildCount() > 0);
        layOut(blocks);
        return blocks;
    }

    private static List<String> rows(ListView list, int id) {
        List<String> out = new ArrayList<>();
        // Builds each row through the adapter with no view to reuse, so rows that are off screen
        // are read too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(text(list.getAdapter().getView(i, null, list), id));
        }
        return out;
    }

    private static Location at(double lat, double lng) {
        // A GPS fix at the given point, with 5 m accuracy and stamped with the current time.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    /**
     * The map the maps service hands the screen: a GoogleMap over a delegate that draws nothing,
     * keeps the camera where it was put and records the markers added (the camera and icon
     * factories likewise stand in).
     */
    static GoogleMap recordingMap() {
        // Installs proxies through zza before the map is returned, so the screen's camera and icon
        // calls reach proxies too.
        CameraUpdateFactory.zza(standIn(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(standIn(zze.class));
        return new GoogleMap(standIn(IGoogleMapDelegate.class));
    }

    /**
     * Makes a dynamic proxy for the interface type. The same handler answers every call, and the
     * proxy it returns feeds into itself for nested interfaces.
     */
    private static <T> T standIn(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // The Object methods keep identity: hashCode and equals go by reference, and toString
            // gives the simple type name.
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    default:
                        return type.getSimpleName();
                }
            }
            // Each marker the screen adds leaves its title in markers, in call order.
            if (method.getName().equals("addMarker")) {
                markers.add(((MarkerOptions) args[0]).getTitle());
            }
            Class<?> r = method.getReturnType();
            // Camera reads always give zoom 14 at (31.5, 74.3).
            if (r == CameraPosition.class) {
                return new CameraPosition(new LatLng(31.5, 74.3), 14f, 0f, 0f);
            } else if (r == boolean.class) {
                return false;
            } else if (r == int.class) {
                return 0;
            } else if (r == float.class) {
                return 0f;
            } else if (r == long.class) {
                return 0L;
            } else if (r == double.class) {
                return 0d;
            }
            // A method that returns an interface gets another proxy of the same kind, so chained
            // calls keep working. Any other object type, and void, gets null.
            return r.isInterface() ? standIn(r) : null;
        }));
    }

    /** Signs the seeded user in, as the login screen leaves the preferences. */
    private static void signIn() {
        // commit writes synchronously, so the sign-in is in the preferences before the next screen
        // reads them.
        Navigator.userInfoPrefs.edit().putInt("loginType", 1).putString("ChaloUserId", "1001")
                .putString("name", "Asad Karim").putString("email", "asad@example.com")
                .putString("verified_phoneno", "03001234567").commit();
    }

    /** Home, the movie's details, the first show at its nth cinema, two tickets: the order screen. */
    private static OrderActivity orderScreen(String movie, int cinema) {
        MovieDetailUpdatedActivity detail = detailOf(movie);
        ViewGroup blocks = cinemas(detail);
        // The first show of the chosen cinema's grid is tapped, which brings up the
        // ticket-quantity dialog.
        GridView times = (GridView) blocks.getChildAt(cinema).findViewById(R.id.day_timing);
        times.performItemClick(times.getChildAt(0), 0, 0);
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((RadioGroup) quantity.findViewById(R.id.radiogroup)).check(1);
        quantity.findViewById(R.id.proceed).performClick();
        // Proceed starts the order screen, which is built from the intent the detail screen
        // queued.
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
        // Takes the first started intent off the queue.
        Intent seatsIntent = AppHost.nextStarted(order);
        // Under Robolectric the quantity can be reported twice in one pass; the seat map on top is the last.
        while (shadowOf(order).peekNextStartedActivity() != null) {
            seatsIntent = shadowOf(order).getNextStartedActivity();
        }

        SeatingVista seating = Robolectric.buildActivity(SeatingVista.class, seatsIntent).setup().get();
        // The session id of an earlier order stays set in the app: wait on the seats themselves.
        List<ToggleButton> free = new ArrayList<>();
        // Each pass lays the screen out again and gathers the seats afresh, and it stops once a
        // free seat is found.
        AppHost.idleUntil(() -> {
            layOut((ViewGroup) seating.getWindow().getDecorView());
            free.clear();
            collectSeats(seating.getWindow().getDecorView(), free);
            return !free.isEmpty();
        });
        // Picks the first two free seats, matching the two tickets.
        free.get(0).setChecked(true);
        free.get(1).setChecked(true);
        // The source button confirms the seats, and its result goes back to the order.
        seating.findViewById(R.id.source).performClick();
        shadowOf(order).receiveResult(seatsIntent, shadowOf(seating).getResultCode(), shadowOf(seating).getResultIntent());
        // The order then starts the next screen, either snacks or checkout, and its intent is
        // returned.
        return shadowOf(order).getNextStartedActivity();
    }

    private static void collectSeats(View v, List<ToggleButton> out) {
        // A seat counts as free when it is an enabled ToggleButton. Disabled ones are skipped.
        if (v instanceof ToggleButton && v.isEnabled()) {
            out.add((ToggleButton) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectSeats(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        // A match is added and not searched inside; a group is searched child by child, so the
        // order is depth first by layout.
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    /**
     * Reads from the whole window, dialogs excepted.
     */
    private static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // Throws if the id is missing or the view is not a TextView, so a wrong id fails the test
        // there.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
