/*
 * These tests exercise the home screen's events and fun tabs, the order screen reached from a show
 * time, conference delegate registration, organizer listings and an event's venue map with its
 * stalls. They run under Robolectric against a stub backend that starts before each test and stops
 * afterwards. The tests reach each screen by clicking, then build the started activity from
 * AppHost.nextStarted. They wait with AppHost.idleUntil on a visible result rather than a fixed
 * delay. setUp turns on real spinner selection, so a spinner reports its selection only once
 * layOut has laid it out and run the looper; that is why layOut follows every setSelection.
 * FakeMap supplies a GoogleMap whose proxy delegates record markers and overlays and return the
 * info-window listener to the test. signIn writes a signed-in user straight into Navigator's
 * preferences.
 */
package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.models.getMyTickets.MyTicketsData;
import com.zalnevan.EntertainmentFragment;
import com.zalnevan.EventsFragment;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pk.jalnonix.MovieDetailNewSection.DashboardChildFragment;
import pk.jalnonix.MovieDetailNewSection.MovieDetailFragment;
import pk.jalnonix.MovieDetailNewSection.MovieDetailUpdatedActivity;
import pk.jalnonix.activities.IdentityVerification;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.activities.news.EventoRegisterationActivity;
import pk.jalnonix.model.getMovieDetailsResponse.MapDetail;
import stubs.server.StubServer;

/** Events and fun items by city and venue, organizers' listings, an event's venue map and stalls. */
@RunWith(RobolectricTestRunner.class)
public class EventJobsTest {
    /**
     * The property must be set before any activity is built. tearDown clears it, so that other
     * test classes keep Robolectric's default spinner behaviour.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        // Spinners report a selection when they are laid out, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        AppHost.stopBackend();
        // The property is cleared after the backend stops, so that a failed test does not carry it
        // into the next class.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void eventsTabListsACitysEventsFiltersThemByVenueAndOpensOne() {
        MainActivityMaterial home = AppHost.startHome();
        // loaded waits until the tab's wait view is hidden, and only then is todayEvents filled
        // for the current city.
        EventsFragment events = (EventsFragment) loaded(home, EventsFragment.class);
        View page = events.getView();
        assertEquals("Lahore", text(page, R.id.cityName));
        // Lahore is the default city, and its two events come back in this order.
        assertEquals(Arrays.asList("Lahore Music Night", "Lahore Food Festival"), names(events.todayEvents));

        Spinner venues = page.findViewById(R.id.cinimaSpinner);
        assertEquals(Arrays.asList("All Venues", "Expo Centre Lahore", "Alhamra Arts Council"), items(venues));
        // Position 2 is the third venue. The selection reaches the fragment's filter only after
        // layOut lets the spinner report it.
        venues.setSelection(2);
        layOut((ViewGroup) page);
        assertEquals(Arrays.asList("Lahore Food Festival"), names(events.todayEvents));

        // Clicking the city name opens the picker list. tap then chooses Karachi, and the tab's
        // list is reloaded for that city.
        page.findViewById(R.id.cityName).performClick();
        tap(page.findViewById(R.id.cityNameListView), "Karachi");
        assertEquals(Arrays.asList("Karachi Book Fair"), names(events.todayEvents));

        GridView grid = page.findViewById(R.id.movie_imageGridView);
        // After the Karachi switch, position 0 is that city's single event, and its id 7002 is
        // passed to the detail screen as movie_id.
        grid.performItemClick(null, 0, 0);
        Intent detail = AppHost.nextStarted(home);
        assertEquals(MovieDetailUpdatedActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7002", detail.getStringExtra("movie_id"));
    }

    @Test
    public void funTabOpensAnItemsTimingsOrItsDetailsByWhereTheItemNavigates() {
        MainActivityMaterial home = AppHost.startHome();
        View page = loaded(home, EntertainmentFragment.class).getView();
        assertEquals(Arrays.asList("Joyland Day Pass", "Joyland Night Rides"), names(Navigator.todayFun));
        GridView grid = page.findViewById(R.id.movie_imageGridView);

        // Which screen an item opens depends on the item's data: here item 0 opens its trailer
        // details and item 1 opens its timings.
        grid.performItemClick(null, 0, 0);
        assertEquals(MovieTrailerDetailsActivity.class.getName(), AppHost.nextStarted(home).getComponent().getClassName());

        grid.performItemClick(null, 1, 1);
        Intent timings = AppHost.nextStarted(home);
        assertEquals(Movies.class.getName(), timings.getComponent().getClassName());
        Movies movies = Robolectric.buildActivity(Movies.class, timings).setup().get();
        ViewGroup blocks = movies.findViewById(R.id.movieTimingLayout);
        // The timing blocks are added after the timings request returns, one block per venue.
        AppHost.idleUntil(() -> blocks.getChildCount() > 0);
        assertEquals(1, blocks.getChildCount());
        assertEquals("Joyland Lahore", text(blocks.getChildAt(0), R.id.cinemaName));
        List<String> times = new ArrayList<>();
        ViewGroup days = blocks.getChildAt(0).findViewById(R.id.movie_timings_parent);
        // This walks every day row of the single venue block and collects each time text in
        // display order: two times on one day in the stub.
        for (int d = 0; d < days.getChildCount(); d++) {
            ViewGroup row = days.getChildAt(d).findViewById(R.id.day_timing);
            for (int t = 0; t < row.getChildCount(); t++) {
                times.add(((TextView) row.getChildAt(t)).getText().toString());
            }
        }
        assertEquals(Arrays.asList("07:00 PM", "08:30 PM"), times);

        // A finger's press and release reaches the poster and the register text.
        layOut((ViewGroup) page);
        // After layout, the grid's first child view has real bounds, so the press below lands at
        // the centre of the first poster.
        View poster = grid.getChildAt(0);
        press(grid, poster.getLeft() + poster.getWidth() / 2f, poster.getTop() + poster.getHeight() / 2f);
        assertEquals(MovieTrailerDetailsActivity.class.getName(), AppHost.nextStarted(home).getComponent().getClassName());
        // (1, 1) is inside the wantEvent view's own coordinates. From the fun tab, the register
        // intent carries type "fun".
        press(page.findViewById(R.id.wantEvent), 1, 1);
        Intent register = AppHost.nextStarted(home);
        assertEquals(EventRegister.class.getName(), register.getComponent().getClassName());
        assertEquals("fun", register.getStringExtra("type"));
    }

    @Test
    public void aFunCityWithNothingOnThenAnUpdateToLahoreBringsBackTheGridAndTheCity() throws Exception {
        // The last theater is copied into city 4 under a new id and name, so the city picker
        // offers Multan. The test expects no fun grid there.
        JSONArray theaters = new JSONArray(StubServer.state().get("theaters"));
        theaters.put(new JSONObject(theaters.getJSONObject(theaters.length() - 1).toString())
                .put("id", "503").put("cityId", "4").put("name", "Multan Fun Land"));
        StubServer.state().put("theaters", theaters.toString());
        MainActivityMaterial home = AppHost.startHome();
        EntertainmentFragment fun = (EntertainmentFragment) loaded(home, EntertainmentFragment.class);
        View page = fun.getView();
        page.findViewById(R.id.cityName).performClick();
        tap(page.findViewById(R.id.cityNameListView), "Multan");
        // With nothing on in Multan, both the grid and the city name are hidden, so the picker
        // cannot be reopened; updateCity is called directly instead.
        assertEquals(View.GONE, page.findViewById(R.id.movie_imageGridView).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.cityName).getVisibility());

        // After updateCity, the Lahore items return, and every view hidden for Multan must be
        // visible again, with the no-data layout gone.
        fun.updateCity();
        assertEquals(Arrays.asList("Joyland Day Pass", "Joyland Night Rides"), names(Navigator.todayFun));
        for (int id : new int[]{R.id.movie_imageGridView, R.id.cinimaSpinner, R.id.movieSpinner, R.id.cityName,
                R.id.moviesScreenHeading}) {
            assertEquals(View.VISIBLE, page.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, page.findViewById(R.id.no_data_layout).getVisibility());
    }

    @Test
    public void aFunItemsTimeOpensItsOrderAndThePassesAreHeld() {
        // Ordering needs a signed-in user. signIn writes user 1001 into the preferences before the
        // home screen starts.
        signIn();
        MainActivityMaterial home = AppHost.startHome();
        ((GridView) loaded(home, EntertainmentFragment.class).getView().findViewById(R.id.movie_imageGridView))
                .performItemClick(null, 1, 1);
        Movies movies = Robolectric.buildActivity(Movies.class, AppHost.nextStarted(home)).setup().get();
        ViewGroup blocks = movies.findViewById(R.id.movieTimingLayout);
        AppHost.idleUntil(() -> blocks.getChildCount() > 0);
        ViewGroup days = blocks.getChildAt(0).findViewById(R.id.movie_timings_parent);
        ((ViewGroup) days.getChildAt(0).findViewById(R.id.day_timing)).getChildAt(0).performClick();
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, AppHost.nextStarted(movies)).setup().get();
        layOut((ViewGroup) order.getWindow().getDecorView());
        // Once it is laid out, the order screen has the first seat class, with its price, already
        // selected.
        assertEquals("Day Pass (Rs.800)", ((Spinner) order.findViewById(R.id.order_classes)).getSelectedItem());
        Spinner quantity = order.findViewById(R.id.order_quantity);
        // The quantity list uses the fun wording: position 2 reads "2 Passes", and position 0 is
        // the prompt entry.
        assertEquals("2 Passes", quantity.getItemAtPosition(2));
        quantity.setSelection(2);
        layOut((ViewGroup) order.getWindow().getDecorView());
        // Choosing a quantity sends a request that shows a progress dialog. awaitReply waits for
        // that dialog to close before Buy is pressed.
        awaitReply();

        order.findViewById(R.id.order_buy).performClick();
        assertEquals(InvoiceActivity.class.getName(), AppHost.nextStarted(order).getComponent().getClassName());
        String holds = StubServer.state().get("holds");
        // Two passes at Rs.800 give the amount 1600, with seats A-0 and A-1, held under the
        // service "fun".
        assertTrue(holds, holds.contains("\"service\":\"fun\",\"showId\":\"95002\",\"status\":\"held\"")
                && holds.contains("\"seatClass\":\"Day Pass\",\"seats\":[\"A-0\",\"A-1\"],\"amount\":\"1600\""));
    }

    @Test
    public void choosingACityOnTheEventsTabLeavesTheFunTabsVenueFilterOnFunItems() {
        MainActivityMaterial home = AppHost.startHome();
        View events = loaded(home, EventsFragment.class).getView();
        View fun = loaded(home, EntertainmentFragment.class).getView();
        events.findViewById(R.id.cityName).performClick();
        tap(events.findViewById(R.id.cityNameListView), "Karachi");

        Spinner venues = fun.findViewById(R.id.cinimaSpinner);
        // Karachi was chosen on the events tab first. Position 1 of the fun tab's venue spinner is
        // still its Lahore venue.
        venues.setSelection(1);
        layOut((ViewGroup) fun);
        // The fun tab keeps listing its own venues and items, so the city choice on the events tab
        // does not carry over to it.
        assertEquals(Arrays.asList("All Venues", "Joyland Lahore"), items(venues));
        assertEquals(Arrays.asList("Joyland Day Pass", "Joyland Night Rides"), names(Navigator.todayFun));
    }

    @Test
    public void anEventsEntriesAreCountedInItsOwnWordsAndHeld() {
        signIn();
        // A null city keeps the default city, Lahore, in which this event is listed.
        OrderActivity order = orderScreen(null, "Lahore Food Festival");
        Spinner quantity = order.findViewById(R.id.order_quantity);
        // Events use their own wording for quantities, with a singular at 1 and a plural at 2.
        assertEquals("1 Entry", quantity.getItemAtPosition(1));
        assertEquals("2 Entries", quantity.getItemAtPosition(2));
        quantity.setSelection(2);
        layOut((ViewGroup) order.getWindow().getDecorView());
        awaitReply();

        order.findViewById(R.id.order_buy).performClick();
        assertEquals(InvoiceActivity.class.getName(), AppHost.nextStarted(order).getComponent().getClassName());
        String holds = StubServer.state().get("holds");
        // Two General entries give the amount 1400, which is Rs.700 each, held with seats A-0 and
        // A-1.
        assertTrue(holds, holds.contains("\"showId\":\"95001\",\"status\":\"held\",\"titleId\":\"7003\",\"theaterId\":\"403\","
                + "\"seatClass\":\"General\",\"seats\":[\"A-0\",\"A-1\"],\"amount\":\"1400\""));
    }

    @Test
    public void twoClassesOfAnEventAreOrderedTogetherAndAResetQuantityStaysQuiet() {
        signIn();
        // A stored CNIC lets invoiceAfterIdentity press proceed without typing one.
        Navigator.userInfoPrefs.edit().putString("user_cnic", "3520212345671").commit();
        // The stub wallet balance is raised from 6252 to 9000, so that it covers the Rs.8000 total
        // paid below.
        StubServer.state().put("users", StubServer.state().get("users").replace("\"walletBalance\":\"6252\"", "\"walletBalance\":\"9000\""));
        OrderActivity order = orderScreen(null, "Lahore Music Night");
        ViewGroup screen = (ViewGroup) order.getWindow().getDecorView();
        Spinner classes = order.findViewById(R.id.order_classes);
        Spinner quantity = order.findViewById(R.id.order_quantity);
        // Two tickets of the preselected first class, General, are chosen.
        quantity.setSelection(2);
        layOut(screen);
        awaitReply();
        // The second layout lets both spinners report their reset after the reply. General x 2
        // stays in the seats list while both spinners return to position 0.
        layOut(screen);
        // General x 2 is listed and both lists are back on their first entries for another class.
        assertEquals(Arrays.asList(0, 0), Arrays.asList(classes.getSelectedItemPosition(), quantity.getSelectedItemPosition()));

        // Picking "Select Quantity" asks for a class once; the list's own reset does not ask again.
        int toasts = ShadowToast.shownToastCount();
        // Choosing position 0 by hand gives exactly one toast. The spinner's own reset to 0 after
        // a class is added must not give a second one.
        quantity.setSelection(0);
        layOut(screen);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Please select ticket class first", ShadowToast.getTextOfLatestToast());

        // Class position 2 is VIP, and quantity position 1 is one ticket.
        classes.setSelection(2);
        layOut(screen);
        quantity.setSelection(1);
        layOut(screen);
        awaitReply();
        layOut(screen);
        ViewGroup listed = order.findViewById(R.id.yourSeatsLayout);
        // Each class line shows its price and count. 2 x 1500 + 1 x 5000 = 8000, which the invoice
        // totals below.
        assertEquals(Arrays.asList("General (Rs.1500)(2)", "VIP (Rs.5000)(1)"),
                Arrays.asList(text(listed.getChildAt(0), R.id.castName), text(listed.getChildAt(1), R.id.castName)));

        order.findViewById(R.id.order_buy).performClick();
        // This event needs identity verification before the invoice can open.
        InvoiceActivity invoice = invoiceAfterIdentity(order);
        assertEquals("Rs. 8000", text(invoice.findViewById(android.R.id.content), R.id.totalValue));
        String details = text(invoice.findViewById(android.R.id.content), R.id.invoiceDetails);
        assertTrue(details, details.contains("Class: General (Rs.1500)(2), VIP (Rs.5000)(1)\nQuantity: 3"));
        String holds = StubServer.state().get("holds");
        // Seats are numbered per class: A-0 and A-1 for General, E-0 for VIP. The class names are
        // joined with a comma.
        assertTrue(holds, holds.contains("\"seatClass\":\"General, VIP\",\"seats\":[\"A-0\",\"A-1\",\"E-0\"],\"amount\":\"8000\""));
        // The invoice is paid with the ETBalance method. The ticket shown afterwards keeps the
        // joined class, quantity 3 and the total 8000.
        CheckoutFlow.pay(invoice, "ETBalance");
        MyTicketsData ticket = CheckoutFlow.ticketShown(invoice);
        assertEquals(Arrays.asList("General, VIP", "3", "8000"),
                Arrays.asList(ticket.getTicket_class(), ticket.getTicket_quantity(), ticket.getTotal_paid()));

        // An order of one of its classes names that class on the invoice too.
        order = orderScreen(null, "Lahore Music Night");
        // A fresh order screen is opened for a second order of the same event, this time for one
        // VIP ticket only.
        screen = (ViewGroup) order.getWindow().getDecorView();
        ((Spinner) order.findViewById(R.id.order_classes)).setSelection(2);
        layOut(screen);
        ((Spinner) order.findViewById(R.id.order_quantity)).setSelection(1);
        layOut(screen);
        awaitReply();
        layOut(screen);
        order.findViewById(R.id.order_buy).performClick();
        invoice = invoiceAfterIdentity(order);
        details = text(invoice.findViewById(android.R.id.content), R.id.invoiceDetails);
        // A single-class order names just that class and quantity 1 on the invoice.
        assertTrue(details, details.contains("Class: VIP (Rs.5000)(1)\nQuantity: 1"));
    }

    @Test
    public void aConferenceRegistersEachDelegateBeforeItsTicketsAreHeld() {
        signIn();
        // The conference is listed only under this city, so the city is picked before the event.
        OrderActivity order = orderScreen("Islamabad/Rawalpindi", "Islamabad Tech Summit");
        Spinner quantity = order.findViewById(R.id.order_quantity);
        quantity.setSelection(2);
        layOut((ViewGroup) order.getWindow().getDecorView());
        awaitReply();
        order.findViewById(R.id.order_buy).performClick();
        // For a conference, Buy opens the registration form, and the invoice comes only after the
        // form's result.
        Intent formIntent = AppHost.nextStarted(order);
        assertEquals(EventoRegisterationActivity.class.getName(), formIntent.getComponent().getClassName());
        EventoRegisterationActivity form = Robolectric.buildActivity(EventoRegisterationActivity.class, formIntent).setup().get();
        ViewGroup delegates = form.findViewById(R.id.ll_parent_rules);
        // The form adds one card per ticket: two tickets give two delegate cards, and they are
        // added after a request.
        AppHost.idleUntil(() -> delegates.getChildCount() == 2);
        // A card shows its header, then a label and a hint for each field, read through shown
        // while the fields are empty.
        assertEquals(Arrays.asList("Delegate 2", "Name", "Full name", "email", "Email address", "Organization",
                "Company or university"), shown(delegates.getChildAt(1)));

        // Field index 0 of a card is its header, so indices 1 and 2 are the name and email fields.
        answer(delegates, 0, 1, "Asad Karim");
        answer(delegates, 0, 2, "asad@example.com");
        // The form sends the email with no value (null); delegate 2's is never touched, so it stays null.
        answer(delegates, 1, 1, "Hina Raza");
        form.findViewById(R.id.proceed).performClick();
        // Validation names the first missing field of the first incomplete delegate, and the stub
        // receives nothing.
        assertEquals("Please enter the email of Delegate 2", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.state().get("eventRegistrations"));

        // Clearing the name while filling the email moves the complaint to the name field.
        answer(delegates, 1, 1, "");
        answer(delegates, 1, 2, "hina@example.com");
        form.findViewById(R.id.proceed).performClick();
        assertEquals("Please enter the name of Delegate 2", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.state().get("eventRegistrations"));

        answer(delegates, 1, 1, "Hina Raza");
        form.findViewById(R.id.proceed).performClick();
        // The form posts the answers and finishes after the reply. The stored registration keeps
        // each delegate's section header with its answers.
        AppHost.idleUntil(form::isFinishing);
        String registrations = StubServer.state().get("eventRegistrations");
        assertTrue(registrations, registrations.contains("{\"section_header\":\"Delegate 2\",\"name\":\"Hina Raza\",\"email\":\"hina@example.com\","));
        // The form's result is handed back to the order screen as the system would deliver it, and
        // the order then starts the invoice.
        shadowOf(order).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());

        assertEquals(InvoiceActivity.class.getName(), AppHost.nextStarted(order).getComponent().getClassName());
        String holds = StubServer.state().get("holds");
        // The hold carries the response id that the stub gave the registration, 1, alongside the
        // event's title id.
        assertTrue(holds, holds.contains("\"status\":\"held\",\"titleId\":\"7004\"")
                && holds.contains("\"evento_questionaire_response_id\":\"1\""));
    }

    @Test
    public void anOrganizerSendsAnEventListingAndTheBackendKeepsIt() {
        signIn();
        MainActivityMaterial home = AppHost.startHome();
        View page = loaded(home, EventsFragment.class).getView();
        // On the events tab, wantEvent opens the organizer form EventRegister.
        page.findViewById(R.id.wantEvent).performClick();
        EventRegister form = Robolectric.buildActivity(EventRegister.class, AppHost.nextStarted(home)).setup().get();
        ((EditText) form.findViewById(R.id.organizerName)).setText("Rhythm Productions");
        ((EditText) form.findViewById(R.id.eventType)).setText("Concert");
        ((EditText) form.findViewById(R.id.eventDetails)).setText("Qawwali night for 800 people in March.");
        form.findViewById(R.id.submit).performClick();
        // The form finishes only after the stub has answered the post.
        AppHost.idleUntil(form::isFinishing);

        assertEquals("Thank you, Rhythm Productions. Our sales team will call you about your listing.",
                ShadowToast.getTextOfLatestToast());
        String listings = StubServer.state().get("eventListings");
        // The stub keeps the fields under org_name, feedback_type and detail, with the user id
        // written by signIn.
        assertTrue(listings, listings.contains("\"userId\":\"1001\",\"org_name\":\"Rhythm Productions\","
                + "\"feedback_type\":\"Concert\",\"detail\":\"Qawwali night for 800 people in March.\""));
    }

    @Test
    public void aGuestIsAskedToLogInAndNothingIsSent() {
        MainActivityMaterial home = AppHost.startHome();
        loaded(home, EventsFragment.class).getView().findViewById(R.id.wantEvent).performClick();
        EventRegister form = Robolectric.buildActivity(EventRegister.class, AppHost.nextStarted(home)).setup().get();
        ((EditText) form.findViewById(R.id.organizerName)).setText("Rhythm Productions");
        ((EditText) form.findViewById(R.id.eventType)).setText("Concert");
        ((EditText) form.findViewById(R.id.eventDetails)).setText("Qawwali night.");
        form.findViewById(R.id.submit).performClick();
        // Only the main looper is idled here, and the assertions then check that no listing
        // reached the stub.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("You need to login to send feedback", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.state().get("eventListings"));
    }

    @Test
    public void anEventsVenueMapShowsItsPlanAndStallsAndAStallOpensItsPage() throws Exception {
        // The location is set before the home screen starts, so every screen opened afterwards
        // reads this place.
        deviceAt(31.4600, 74.2670);
        MainActivityMaterial home = AppHost.startHome();
        EventsFragment events = (EventsFragment) loaded(home, EventsFragment.class);
        ((GridView) events.getView().findViewById(R.id.movie_imageGridView)).performItemClick(null, 0, 0);
        MovieDetailUpdatedActivity detail = Robolectric.buildActivity(MovieDetailUpdatedActivity.class,
                AppHost.nextStarted(home)).setup().get();
        View page = fragment(detail, MovieDetailFragment.class).getView();
        View mapButton = page.findViewById(R.id.btn_show_event_map);
        ViewGroup stallCards = page.findViewById(R.id.llStallLayout);
        // The map button shows and the stall cards fill once the detail request returns. Both
        // conditions are awaited together, so the stall order can be checked.
        AppHost.idleUntil(() -> mapButton.getVisibility() == View.VISIBLE && stallCards.getChildCount() > 1);
        assertEquals("Food Court", text(stallCards.getChildAt(0), R.id.castName));
        assertEquals("Band Merchandise", text(stallCards.getChildAt(1), R.id.castName));

        // The plan image comes from the backend, is kept in the app's files and announced.
        Application app = RuntimeEnvironment.getApplication();
        // The plan image is saved under this fixed file name in the app's files directory. The
        // test waits for the file, then looks for the broadcast that announces it.
        File plan = new File(app.getFilesDir(), "google_map_gound_overlay.png");
        AppHost.idleUntil(plan::exists);
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "pk.jalnonix.map.downloaded".equals(i.getAction())));

        mapButton.performClick();
        Intent mapIntent = AppHost.nextStarted(detail);
        assertEquals(ShowEventMapsActivity.class.getName(), mapIntent.getComponent().getClassName());
        assertEquals("7001", mapIntent.getStringExtra("movie_id"));
        // The MapDetail parcel tells the map screen to show the plan image as a ground overlay.
        assertTrue(((MapDetail) mapIntent.getParcelableExtra("MapDetail")).isMapImageShow());

        ShowEventMapsActivity maps = Robolectric.buildActivity(ShowEventMapsActivity.class, mapIntent).setup().get();
        FakeMap map = new FakeMap();
        // onMapReady is called by hand with FakeMap's GoogleMap. The screen adds one marker per
        // stall and one ground overlay for the plan.
        maps.onMapReady(map.map);
        AppHost.idleUntil(() -> map.markers.size() == 2);
        assertEquals("Food Court", map.markers.get(0).getTitle());
        assertEquals("Band Merchandise", map.markers.get(1).getTitle());
        assertEquals(1, map.overlays);

        // Index 1 in markerHandles is the second stall's marker, so its page opens.
        map.tapInfoWindow(1);
        Intent stallIntent = AppHost.nextStarted(maps);
        StallsDetailActivity stall = Robolectric.buildActivity(StallsDetailActivity.class, stallIntent).setup().get();
        assertEquals("Band Merchandise", text(stall.findViewById(android.R.id.content), R.id.tv_stall_name));
        // The stall's description is loaded into the web view as data with a base URL rather than
        // from a URL.
        String shown = shadowOf((WebView) stall.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("Shirts, caps and signed posters."));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /**
     * Stands in for the Google Maps engine the device would load: keeps the markers and ground
     * overlays the screen adds, and taps a marker's info window the way the map reports it.
     */
    private static final class FakeMap implements InvocationHandler {
        /**
         * Marker options in the order they were added. This list runs parallel to markerHandles,
         * so index i in both means the same marker.
         */
        final List<MarkerOptions> markers = new ArrayList<>();
        final List<Object> markerHandles = new ArrayList<>();
        /**
         * Counts the addGroundOverlay calls; the venue map test expects exactly one, for the plan.
         */
        int overlays;
        /**
         * Kept as Object because tapInfoWindow finds the callback method by reflection instead of
         * by type.
         */
        Object infoWindowListener;
        final GoogleMap map;

        /**
         * In each factory, every public static void method that takes a single interface is called
         * with a proxy of that interface. The delegates are installed this way before the map is
         * built.
         */
        FakeMap() throws Exception {
            // The engine gives the camera and bitmap factories their delegates when it loads.
            for (Class<?> factory : Arrays.asList(CameraUpdateFactory.class, BitmapDescriptorFactory.class)) {
                for (Method m : factory.getMethods()) {
                    if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1
                            && m.getParameterTypes()[0].isInterface() && m.getReturnType() == void.class) {
                        m.invoke(null, proxy(m.getParameterTypes()[0]));
                    }
                }
            }
            map = new GoogleMap((IGoogleMapDelegate) proxy(IGoogleMapDelegate.class));
        }

        /**
         * Every proxy shares this handler, so markers, overlays and the listener from any delegate
         * end up in the same fields.
         */
        private Object proxy(Class<?> type) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
        }

        @Override
        public Object invoke(Object self, Method m, Object[] args) {
            Class<?> type = m.getReturnType();
            if (m.getName().equals("addMarker")) {
                markers.add((MarkerOptions) args[0]);
                markerHandles.add(proxy(type));
                return markerHandles.get(markerHandles.size() - 1);
            } else if (m.getName().equals("addGroundOverlay")) {
                overlays++;
            } else if (m.getName().equals("setOnInfoWindowClickListener")) {
                infoWindowListener = args[0];
            }
            // A boolean answer is true only for a one-argument call whose argument is the proxy
            // itself. Every other boolean call gives false.
            if (type == boolean.class) {
                // equality of two handles
                return args != null && args.length == 1 && self == args[0];
            } else if (type == int.class) {
                // An int answer is the proxy's identity hash, so each handle keeps a stable,
                // distinct hashCode.
                return System.identityHashCode(self);
            } else if (type == float.class) {
                return 0f;
            } else if (type == String.class) {
                return "fake-map";
            }
            // An interface return type gets a new proxy on the same handler; any other class gets
            // null.
            return type.isInterface() ? proxy(type) : null;
        }

        /**
         * The listener method is found by its single interface parameter that accepts the marker's
         * handle. It is called with that handle, and the looper is then idled so the started
         * activity is recorded. onMapReady must have set the listener.
         */
        void tapInfoWindow(int marker) throws Exception {
            Object handle = markerHandles.get(marker);
            for (Method m : infoWindowListener.getClass().getMethods()) {
                Class<?>[] p = m.getParameterTypes();
                if (p.length == 1 && p[0].isInterface() && p[0].isInstance(handle)) {
                    // getMethods lists only public methods, but the listener's class may not be
                    // public. Without this flag, a reflective call through such a class is
                    // refused.
                    m.setAccessible(true);
                    m.invoke(infoWindowListener, handle);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
            // Reached when the captured listener has no method that accepts a marker handle.
            throw new AssertionError("no info window listener");
        }
    }

    /** Location allowed and on, with the device at the given place. */
    private static void deviceAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        // GPS and network are both enabled and given the same fix, so whichever provider the
        // screen asks returns this place.
        for (String provider : Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            shadowOf(lm).setProviderEnabled(provider, true);
            Location at = new Location(provider);
            at.setLatitude(lat);
            at.setLongitude(lng);
            at.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(at);
        }
    }

    private static void signIn() {
        // A signed-in user is written straight into the preferences: loginType 1 and user id 1001,
        // the id the stub's records carry.
        Navigator.userInfoPrefs.edit().putInt("loginType", 1).putString("ChaloUserId", "1001")
                .putString("name", "Asad Karim").putString("email", "asad@example.com")
                .putString("verified_phoneno", "03001234567").commit();
    }

    /** The event asks for the buyer's CNIC, which the screen fills in from the one kept; then the invoice opens. */
    private static InvoiceActivity invoiceAfterIdentity(OrderActivity order) {
        // The identity screen is built from the order's intent, and proceed is pressed without
        // typing, relying on the CNIC stored earlier.
        Intent idIntent = AppHost.nextStarted(order);
        IdentityVerification identity = Robolectric.buildActivity(IdentityVerification.class, idIntent).setup().get();
        identity.findViewById(R.id.proceed).performClick();
        // Its result is fed back to the order screen, which then starts the invoice built here.
        shadowOf(order).receiveResult(idIntent, shadowOf(identity).getResultCode(), shadowOf(identity).getResultIntent());
        return Robolectric.buildActivity(InvoiceActivity.class, AppHost.nextStarted(order)).setup().get();
    }

    /** Events tab, the city (when given), the event, its first time, two tickets: the order screen, laid out. */
    private static OrderActivity orderScreen(String city, String event) {
        MainActivityMaterial home = AppHost.startHome();
        EventsFragment events = (EventsFragment) loaded(home, EventsFragment.class);
        if (city != null) {
            events.getView().findViewById(R.id.cityName).performClick();
            tap(events.getView().findViewById(R.id.cityNameListView), city);
        }
        // Grid positions follow the order of todayEvents, so the event's index in names is the
        // position that gets clicked.
        int i = names(events.todayEvents).indexOf(event);
        ((GridView) events.getView().findViewById(R.id.movie_imageGridView)).performItemClick(null, i, i);
        MovieDetailUpdatedActivity detail = Robolectric.buildActivity(MovieDetailUpdatedActivity.class,
                AppHost.nextStarted(home)).setup().get();
        ViewGroup blocks = fragment(detail, DashboardChildFragment.class).getView().findViewById(R.id.movieTimingLayout);
        AppHost.idleUntil(() -> blocks.getChildCount() > 0);
        // Layout gives the day_timing grid child views, so that the first time can be passed to
        // performItemClick.
        layOut(blocks);
        GridView times = blocks.getChildAt(0).findViewById(R.id.day_timing);
        times.performItemClick(times.getChildAt(0), 0, 0);
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((RadioGroup) quantity.findViewById(R.id.radiogroup)).check(1);
        quantity.findViewById(R.id.proceed).performClick();
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, AppHost.nextStarted(detail)).setup().get();
        layOut((ViewGroup) order.getWindow().getDecorView());
        // The screen is laid out a second time, so that selection callbacks posted during the
        // first pass are handled and laid out as well.
        layOut((ViewGroup) order.getWindow().getDecorView());
        return order;
    }

    /** Waits until the screen's request is answered and its progress dialog closed. */
    /** A touch down and up at (x, y) on the view, then the main thread runs what they posted. */
    private static void press(View v, float x, float y) {
        // Both events share one down time, and the up comes 50 ms after the down. Idling for one
        // second lets the click handlers posted by the view run.
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void awaitReply() {
        // Navigator.customProgressDialog must exist before the wait can end, so the wait covers a
        // dialog that is created late.
        AppHost.idleUntil(() -> Navigator.customProgressDialog != null && !Navigator.customProgressDialog.isShowing());
    }

    /** Types the answer in a field of a delegate's card and leaves the field, which keeps the answer. */
    private static void answer(ViewGroup delegates, int delegate, int field, String value) {
        // Field index 0 is the card's header, so field picks a row whose et_value view holds the
        // answer.
        EditText edit = ((ViewGroup) delegates.getChildAt(delegate)).getChildAt(field).findViewById(R.id.et_value);
        edit.setText(value);
        // The focus listener is called directly with hasFocus false, as happens when the user
        // leaves the field.
        edit.getOnFocusChangeListener().onFocusChange(edit, false);
    }

    /** The tab's fragment once its request has come back. */
    private static Fragment loaded(MainActivityMaterial home, Class<?> type) {
        // The tab's wait view is polled until it is no longer visible. The tab is then laid out,
        // so its grid and spinners have child views and report their selections.
        Fragment f = fragment(home, type);
        View wait = f.getView().findViewById(R.id.wait);
        AppHost.idleUntil(() -> wait.getVisibility() != View.VISIBLE);
        layOut((ViewGroup) f.getView());
        return f;
    }

    /**
     * Item names are collected in list order, so they can be compared with a fixed list.
     */
    private static List<String> names(List<MovieDetailObject> items) {
        List<String> names = new ArrayList<>();
        for (MovieDetailObject m : items) {
            names.add(m.getName());
        }
        return names;
    }

    /**
     * String.valueOf is taken of each adapter item, including the prompt entry at position 0.
     */
    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return items;
    }

    /**
     * The list is laid out so its rows exist as children, and a row is matched by its
     * placeTypeText label. A child's index equals its position only while the list starts at its
     * first row.
     */
    private static void tap(ListView list, String row) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (row.equals(text(list.getChildAt(i), R.id.placeTypeText))) {
                list.performItemClick(list.getChildAt(i), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails when no laid-out row shows that label.
        throw new AssertionError(row + " not in the list");
    }

    private static Fragment fragment(FragmentActivity host, Class<?> type) {
        // The looper is idled first, so that pending fragment transactions are committed before
        // the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Lays the views out as a screen would, which also lets the spinners report their selection. */
    private static void layOut(ViewGroup v) {
        // Exact measure specs of 1080 x 1920 give every child a size. Idling for two seconds then
        // runs the spinners' posted selection callbacks and other delayed work.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** What each text view on a card shows: its text, or its hint while it is empty. */
    private static List<String> shown(View v) {
        List<String> shown = new ArrayList<>();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shown.addAll(shown(((ViewGroup) v).getChildAt(i)));
            }
        } else if (v instanceof TextView) {
            // EditTexts are TextViews too, so an empty field contributes its hint, and a filled
            // one contributes its text.
            shown.add(String.valueOf(((TextView) v).length() > 0 ? ((TextView) v).getText() : ((TextView) v).getHint()));
        }
        return shown;
    }

    private static String text(View root, int id) {
        // This throws a ClassCastException if the view is not a TextView, and a
        // NullPointerException if it is missing under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
