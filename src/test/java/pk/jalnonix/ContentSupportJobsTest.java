/*
 * Each test starts the stub backend before it runs and stops it afterwards. The test then drives
 * the app's screens under Robolectric and checks toasts, started intents, stored preferences and
 * what the stub server recorded. Map screens get a GoogleMap from recordingMap whose delegates are
 * proxies built by standIn. Those proxies log every marker into placed and markers, and keep the
 * info-window click and map long-click listeners so a test can fire them directly. The map tests
 * call openAgents first: it fixes the device's location, opens the agent list and gives it the
 * recording map, which fills the markers that openOnMap then clicks. The markers, placed and
 * listener fields are per-instance state shared by the helpers and the tests.
 */
package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pk.jalnonix.ContentJobsTest.get;
import static pk.jalnonix.ContentJobsTest.rows;
import static pk.jalnonix.WalletJobsTest.choose;
import static pk.jalnonix.WalletJobsTest.homeOfAsad;
import static pk.jalnonix.WalletJobsTest.openOptions;
import static pk.jalnonix.WalletJobsTest.text;
import static pk.jalnonix.WalletJobsTest.type;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzab;
import com.google.android.gms.maps.internal.zzan;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.activities.PrivacyPolicyActivity;
import stubs.server.StubServer;

/**
 * Help and feedback (a message, a report on a listed place, the support call and the
 * privacy page served by the stub backend), a nearby place opened on the map (the maps engine
 * stood in for by a GoogleMap over recording delegates) with the device's location shared from
 * there, home set from the map's long press, places kept as favourites, and the About screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentSupportJobsTest {

    /** The markers put on the map: title to the marker delegate. */
    private final Map<String, zzt> markers = new LinkedHashMap<>();
    /** Each marker put on the map: "title at lat,lng". */
    private final List<String> placed = new ArrayList<>();
    private zzab infoWindowClick;
    private zzan mapLongClick;

    /**
     * A fresh backend for each test means the feedback list, users and favourites start from the
     * stub's initial data, so index 0 of a recorded list is this test's entry.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
    }

    @After
    public void tearDown() {
        AppHost.stopBackend();
    }

    @Test
    public void feedbackFromTheSideMenuReachesTheServer() throws Exception {
        // Unlike the guest test below, this home screen's feedback is sent with userId 1001, as
        // the recorded entry shows.
        feedback_screen help = openHelp(homeOfAsad());
        ((RadioButton) help.findViewById(R.id.feedback_bug)).setChecked(true);
        type(help, R.id.feedback_message, "The seat map does not scroll.");
        help.findViewById(R.id.feedback_send).performClick();
        // The post is sent in the background, and the screen finishes after it is answered.
        // Waiting on isFinishing makes sure the stub has stored the entry before its state is
        // read.
        AppHost.idleUntil(help::isFinishing);
        assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast());
        // The stub keeps feedback as a JSON array string, and element 0 is the first entry
        // recorded since setUp.
        JSONObject sent = new JSONArray(StubServer.state().get("feedback")).getJSONObject(0);
        assertEquals("1001", sent.getString("userId"));
        // The checked feedback_bug radio button is sent as the type string "bug" when no place is
        // attached.
        assertEquals("bug", sent.getString("type"));
        assertEquals("The seat map does not scroll.", sent.getString("message"));
    }

    @Test
    public void aGuestIsAskedToLogInBeforeSendingFeedback() {
        // startHome without a signed-in user, so the screen must refuse the send locally with a
        // toast.
        feedback_screen help = openHelp(AppHost.startHome());
        type(help, R.id.feedback_message, "Hello");
        help.findViewById(R.id.feedback_send).performClick();
        assertEquals("You need to login to send feedback", ShadowToast.getTextOfLatestToast());
        // A null entry in the stub state means no feedback request ever reached the server.
        assertEquals(null, StubServer.state().get("feedback"));
    }

    @Test
    public void helpCallsSupportAndShowsThePrivacyPolicy() throws Exception {
        feedback_screen help = openHelp(AppHost.startHome());
        // CALL_PHONE is granted first, so the screen can start ACTION_CALL directly; the assertion
        // below expects ACTION_CALL and not a dial intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        help.findViewById(R.id.callUsLayout).performClick();
        Intent call = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:042111000111", call.getDataString());

        help.findViewById(R.id.privacyPolicy).performClick();
        // The activity is built from the intent the help screen started, as the system would
        // launch it.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, AppHost.nextStarted(help))
                .setup().get();
        String url = shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl();
        // The web view is pointed at the stub server, so the test can fetch the same page with get
        // and check its body text.
        assertTrue(url, url.startsWith(StubServer.baseUrl()));
        assertTrue(get(url).contains("<p>We never sell your data. Write to support to have your account deleted.</p>"));
    }

    @Test
    public void aListedPlaceCanBeReportedWithItsDetails() throws Exception {
        ShowListOfPOIsSpecific agents = openAgents();
        ListView list = agents.findViewById(R.id.ListOfPOIs);
        // Row 2 is the place openAgents checks by name. The long-press listener is called with a
        // freshly made row view, and row doubles as the position and the id.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(2, null, list), 2, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.item_reportBug).performClick();
        // The report screen gets the intent the options dialog started, so the place being
        // reported travels in that intent.
        feedback_screen report = Robolectric.buildActivity(feedback_screen.class, AppHost.nextStarted(agents)).setup().get();
        // With a place attached, the same radio button is relabelled for a place report.
        assertEquals("Invalid Contact Details", text(report, R.id.feedback_bug));

        ((RadioButton) report.findViewById(R.id.feedback_bug)).setChecked(true);
        type(report, R.id.feedback_message, "The phone number is switched off.");
        report.findViewById(R.id.feedback_send).performClick();
        AppHost.idleUntil(report::isFinishing);
        assertEquals("Thank you. We will check the details of JazzCash Agent Model Town.", ShadowToast.getTextOfLatestToast());
        JSONObject sent = new JSONArray(StubServer.state().get("feedback")).getJSONObject(0);
        // When a place is attached, the checked bug option is sent as type "contact", and the
        // place's name is sent with it.
        assertEquals("contact", sent.getString("type"));
        assertEquals("JazzCash Agent Model Town", sent.getString("placeName"));
    }

    @Test
    public void aNearbyPlaceOpensOnTheMapWhereTheUserCanShareTheirLocation() throws Exception {
        // placed was cleared inside openOnMap just before the map screen's onMapReady, so index 0
        // is the first marker the map screen drew.
        Maps map = openOnMap(openAgents());
        assertEquals("Omni Agent Anarkali at 31.5672,74.3106", placed.get(0));
        assertEquals("Omni Agent Anarkali", text(map, R.id.map_poiName));

        // The share button sits behind the options toggle, so the options are opened first.
        map.findViewById(R.id.map_ShowOptions).performClick();
        map.findViewById(R.id.map_share).performClick();
        Intent share = AppHost.nextStarted(map);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared coordinates are the device fix set in openAgents, latitude 31.5120 and
        // longitude 74.3450, which appear as 31.512 and 74.345.
        assertEquals("http://www.location-share.example/location/my/?lat=31.512&lng=74.345",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aLongPressOnTheMapSetsHomeThereOnceTheFeatureIsOn() throws Exception {
        openOnMap(openAgents());
        // The long-click listener was captured from the map screen's onMapLongClick registration,
        // and it opens the map options dialog.
        mapLongClick.onMapLongClick(new LatLng(31.5497, 74.3436));
        ShadowDialog.getLatestDialog().findViewById(R.id.mapOptions_setAsHome).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.featureNotAvailable),
                ShadowToast.getTextOfLatestToast());
        // Nothing is stored while the SetHomeAddress feature is not allowed, so HOME_LAT keeps the
        // default value of the lookup.
        assertEquals("", Navigator.appPrefs.getString("HOME_LAT", ""));

        // the feature as the server's feature list leaves it
        Navigator.featuresPrefs.edit().putString("SetHomeAddress", "allowed").commit();
        // Cleared, so the assertion below sees only the marker drawn after this second long press.
        placed.clear();
        mapLongClick.onMapLongClick(new LatLng(31.5497, 74.3436));
        ShadowDialog.getLatestDialog().findViewById(R.id.mapOptions_setAsHome).performClick();
        assertEquals("Home address is now set.", ShadowToast.getTextOfLatestToast());
        // The stored values are the tapped LatLng's coordinates as strings: 31.5497 and 74.3436.
        assertEquals("31.5497", Navigator.appPrefs.getString("HOME_LAT", ""));
        assertEquals("74.3436", Navigator.appPrefs.getString("HOME_LONG", ""));
        assertEquals(Arrays.asList("My Home at 31.5497,74.3436"), placed);
    }

    @Test
    public void aPlaceMarkedAsFavouriteIsListedUntilItIsRemoved() throws Exception {
        ShowListOfPOIsSpecific agents = openAgents();
        ListView list = agents.findViewById(R.id.ListOfPOIs);
        // Row 0's name is captured now because the favourites list is expected to show it first.
        String first = rows(list, R.id.POIItem_POIName).get(0);
        // Outside the favourites list, item_remove is the entry that keeps the place. The second
        // keep below is for row 0.
        longPress(list, 2).findViewById(R.id.item_remove).performClick();
        // The favourite flag changes only after the server answers, so the test polls the static
        // myPlaces list that the screen shares.
        AppHost.idleUntil(() -> ShowListOfPOIsSpecific.myPlaces.get(2).isFavorite());
        longPress(list, 0).findViewById(R.id.item_remove).performClick();
        AppHost.idleUntil(() -> ShowListOfPOIsSpecific.myPlaces.get(0).isFavorite());
        // a place already kept is not offered again
        assertEquals(View.GONE, longPress(list, 2).findViewById(R.id.item_remove).getVisibility());

        // RoboMenu lets the test run the screen's own onCreateOptionsMenu and select the
        // Favourites item without a toolbar.
        RoboMenu menu = new RoboMenu(agents);
        agents.onCreateOptionsMenu(menu);
        agents.onOptionsItemSelected(menu.findMenuItem("Favourites"));
        ShowListOfPOIsSpecific favourites = Robolectric.buildActivity(ShowListOfPOIsSpecific.class,
                AppHost.nextStarted(agents)).setup().get();
        // The favourites screen is another instance of the same list activity, and it also needs a
        // map before it lists places.
        favourites.onMapReady(recordingMap());
        ListView kept = favourites.findViewById(R.id.ListOfPOIs);
        AppHost.idleUntil(() -> kept.getAdapter() != null && kept.getAdapter().getCount() > 0);
        // Row 0's place comes before the row-2 place here, even though row 2 was kept first.
        assertEquals(Arrays.asList(first, "JazzCash Agent Model Town"), rows(kept, R.id.POIItem_POIName));

        TextView remove = longPress(kept, 1).findViewById(R.id.item_remove);
        assertEquals("Remove from favourites", remove.getText().toString());
        remove.performClick();
        AppHost.idleUntil(() -> kept.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList(first), rows(kept, R.id.POIItem_POIName));
        // The server's user record holds the favourite ids. After the removal, only the id of row
        // 0's place remains.
        JSONArray stored = new JSONObject(StubServer.state().userJson("1001")).getJSONArray("favoritePlaces");
        assertEquals(1, stored.length());
        assertEquals(ShowListOfPOIsSpecific.myPlaces.get(0).getID(), stored.getString(0));
    }

    @Test
    public void aboutShowsTheAppVersion() {
        MainActivityMaterial home = AppHost.startHome();
        home.findViewById(R.id.menuAbout).performClick();
        about_screen about = Robolectric.buildActivity(about_screen.class, AppHost.nextStarted(home)).setup().get();
        // The About screen shows the version string as the stub build reports it.
        assertEquals("Version 6.21", text(about, R.id.about_appVersion));
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static feedback_screen openHelp(MainActivityMaterial home) {
        // The side menu's feedback entry starts the help screen, and the screen is built from that
        // started intent.
        home.findViewById(R.id.menuFeedback).performClick();
        return Robolectric.buildActivity(feedback_screen.class, AppHost.nextStarted(home)).setup().get();
    }

    /** A place's long press: the dialog of its options. */
    private static Dialog longPress(ListView list, int row) {
        // The listener is invoked directly with a new row view from the adapter, and the row index
        // is passed as both the position and the id.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(row, null, list), row, row);
        // This is the dialog that the listener just showed; the options inside it differ by list
        // and by favourite state.
        return ShadowDialog.getLatestDialog();
    }

    /** The agent Omni Agent Anarkali's marker opens the map screen, the device's location service bound. */
    private Maps openOnMap(ShowListOfPOIsSpecific agents) throws Exception {
        // The info-window listener is fired with the marker proxy recorded under this title. This
        // needs openAgents first, so that both the listener and the marker exist.
        infoWindowClick.zze(markers.get("Omni Agent Anarkali"));
        Intent open = AppHost.nextStarted(agents);
        assertEquals(Maps.class.getName(), open.getComponent().getClassName());
        // The location service the map screen binds to, as the device runs it.
        Application app = RuntimeEnvironment.getApplication();
        // The map screen binds to LocationService. The real service's binder is registered with
        // the shadow application, so that bindService connects at once.
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class),
                service.onBind(new Intent(app, LocationService.class)));
        // Cleared, so that placed holds only what the map screen adds in its onMapReady.
        placed.clear();
        Maps map = Robolectric.buildActivity(Maps.class, open).setup().get();
        // onMapReady is called by hand because no real map fragment loads. This also replaces the
        // captured listeners with the map screen's own.
        map.onMapReady(recordingMap());
        // the route to it is asked for at once; let that request end before the test goes on
        AppHost.idleUntil(() -> Navigator.findRouteAsyncTask.getStatus() == AsyncTask.Status.FINISHED);
        return map;
    }

    /** Balance, Add balance, Cash: the agents near the device, listed and on the map. */
    private ShowListOfPOIsSpecific openAgents() {
        // Fine location is granted and the GPS provider is enabled, so the list screen can read
        // the last known fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.5120);
        here.setLongitude(74.3450);
        here.setTime(System.currentTimeMillis());
        // This last known GPS fix is the device position the agent list is built around, and the
        // share link repeats it.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ShowListOfPOIsSpecific agents = Robolectric.buildActivity(ShowListOfPOIsSpecific.class,
                choose(openOptions(homeOfAsad()), R.id.cash)).setup().get();
        // The list screen is given the recording map, which records its markers and captures its
        // info-window listener.
        agents.onMapReady(recordingMap());
        ListView list = agents.findViewById(R.id.ListOfPOIs);
        // The list fills only after the request returns, and the adapter may be null until then.
        AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // This guards the fixture data, because the report and favourites tests rely on row 2
        // being this place.
        assertEquals("JazzCash Agent Model Town", rows(list, R.id.POIItem_POIName).get(2));
        return agents;
    }

    /**
     * The map the maps service hands the screen: a GoogleMap over a delegate that draws nothing,
     * keeps the markers added and the info-window click listener (the camera and icon factories
     * likewise stand in).
     */
    private GoogleMap recordingMap() {
        CameraUpdateFactory.zza(standIn(ICameraUpdateFactoryDelegate.class, null));
        BitmapDescriptorFactory.zza(standIn(zze.class, null));
        return new GoogleMap(standIn(IGoogleMapDelegate.class, null));
    }

    /**
     * Builds a dynamic proxy for any interface. Object methods get identity behaviour, a few map
     * and marker calls are recorded or answered, and every other call falls to defaults. title is
     * used only by marker proxies, to answer getTitle.
     */
    private <T> T standIn(Class<T> type, String title) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            Class<?> r = method.getReturnType();
            // hashCode is the identity hash and equals compares references. toString and any other
            // Object method return the interface's simple name.
            if (method.getDeclaringClass() == Object.class) {
                return name.equals("hashCode") ? System.identityHashCode(proxy)
                        : name.equals("equals") ? proxy == args[0] : type.getSimpleName();
            } else if (name.equals("addMarker")) {
                // Each addMarker adds a "title at lat,lng" entry to placed and returns a new
                // marker proxy keyed by its title. A repeated title replaces the earlier entry in
                // markers, but placed keeps both.
                String t = ((MarkerOptions) args[0]).getTitle();
                LatLng at = ((MarkerOptions) args[0]).getPosition();
                placed.add(t + " at " + at.latitude + "," + at.longitude);
                zzt marker = standIn(zzt.class, t);
                markers.put(t, marker);
                return marker;
            } else if (name.equals("setOnInfoWindowClickListener")) {
                // These listener setters return nothing useful, so they fall through to the
                // default below, which gives null for a void method.
                infoWindowClick = (zzab) args[0];
            } else if (name.equals("setOnMapLongClickListener")) {
                mapLongClick = (zzan) args[0];
            } else if (type == zzt.class && name.equals("getTitle")) {
                return title;
            } else if (type == zzt.class && name.equals("zzj")) {
                // the marker's equals and hashCode across the binder
                return args == null ? System.identityHashCode(proxy) : (Object) (proxy == args[0]);
            }
            // Methods returning primitives get false or zero, so that unboxing the proxy's answer
            // does not fail on null.
            if (r == boolean.class) {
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
            return r.isInterface() ? standIn(r, null) : null;
        }));
    }
}
