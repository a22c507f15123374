/*
 * Drives the bus flows under Robolectric against a stub backend: an operator's list leads to its
 * route screen, then timings, the seat map, the order screen and the invoice, and a separate
 * search screen leads to a schedules list with filters. Every helper builds the next activity from
 * the intent the previous one started, so routeScreenOf, timingsOn, seatMapIntent, seatMap,
 * tapSeat and buy run in that order. Dates are derived from the current date as TOMORROW and
 * turned into the app's display text by shown; bookings and holds are checked in the StubServer's
 * state, which holds them as JSON text.
 */
package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.models.BusPostData;
import com.models.GetBusSeatsResponse.SeatData;
import com.models.InvoiceData;
import com.models.getMyTickets.MyTicketsData;
import com.zalnevan.BusFragment;
import com.zalnevan.BusScheduleFragment;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pk.jalnonix.activities.BusScheduleTimingsActivity;
import pk.jalnonix.activities.BusSchedulesActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.bus.ui.BusScheduleActivity;
import pk.jalnonix.bus.ui.BusScheduleItemFragment;
import pk.jalnonix.bus.ui.BusSelectionFragment;
import stubs.server.StubServer;

/**
 * A bus operator, route, date and timings; seats and booking; and schedules with filters (the
 * Kotlin flow).
 */
@RunWith(RobolectricTestRunner.class)
public class BusJobsTest {
    /** Tomorrow has all of its departures still to come. */
    private static final LocalDate TOMORROW = LocalDate.now().plusDays(1);
    /**
     * Static fields are set up in the order they appear, so TOMORROW has to come before this line;
     * the text uses shown's pattern of English short weekday, two-digit day and short month.
     */
    private static final String TOMORROW_SHOWN = shown(TOMORROW);

    /**
     * Starts a backend of the test's own before each test; tearDown stops it again.
     */
    @Before
    public void setUp() throws Exception {
        // Spinners report a selection as a device does: at layout, and only when it changed (the
        // bus form sets its spinners back to their first row from their own listeners).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppHost.startBackend();
    }

    /**
     * Undoes setUp, so other test classes get Robolectric's default spinner behaviour.
     */
    @After
    public void tearDown() {
        AppHost.stopBackend();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * The header shows the chosen terminals and the date, and the list holds that day's three
     * departures in the order checked.
     */
    @Test
    public void pickingOperatorRouteAndDateShowsThatDaysTimings() {
        BusScheduleTimingsActivity timings = timingsOfDaewooToIslamabad();
        TextView route = timings.findViewById(R.id.route);
        assertEquals("Lahore (Thokar Niaz Baig) to Islamabad (Faizabad)", route.getText().toString());
        assertEquals(TOMORROW_SHOWN, ((TextView) timings.findViewById(R.id.date)).getText().toString());
        assertEquals(Arrays.asList("07:00AM", "01:30PM", "10:00PM"), texts(timingsList(timings), R.id.time));
    }

    @Test
    public void busTicketsOpenedWithoutANetworkShowTheRetryScreen() {
        MainActivityMaterial home = AppHost.startHome();
        // the device loses its connection before the user opens the bus tickets
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        home.findViewById(R.id.menuBus).performClick();
        View bus = fragment(home.getSupportFragmentManager(), BusFragment.class).getView();
        // The error view is visible with the network text and Retry, while the wait view is gone,
        // so no loading indicator stays up.
        assertEquals(View.VISIBLE, bus.findViewById(R.id.errormessage).getVisibility());
        assertEquals("Network error", ((TextView) bus.findViewById(R.id.subHeading)).getText().toString());
        assertEquals("Retry", ((TextView) bus.findViewById(R.id.actionBtn)).getText().toString());
        assertEquals(View.GONE, bus.findViewById(R.id.wait).getVisibility());
    }

    /**
     * For the second operator, the dates offered depend on the route picked: after choosing a
     * terminal and a destination, the date spinner lists only days that route runs.
     */
    @Test
    public void anOperatorWhoseRoutesRunOnDifferentDaysGivesTheDatesOfTheRoutePicked() {
        BusSchedulesActivity route = routeScreenOf("Faisal Movers");
        Spinner date = route.findViewById(R.id.date);
        // Before a terminal is chosen, the date spinner holds only its prompt row.
        assertEquals(Arrays.asList("Select Departure Date"), items(date));
        Spinner arrival = route.findViewById(R.id.arrival);
        // The current adapter is kept so that the wait below can tell by identity when a new one
        // has replaced it.
        Object before = arrival.getAdapter();
        select(route.findViewById(R.id.departure), "Lahore (Kalma Chowk)");
        // the terminal's destinations replace the operator's
        AppHost.idleUntil(() -> arrival.getAdapter() != before);
        select(arrival, "Islamabad (Faizabad)");

        // the Kalma Chowk bus runs every other day
        LocalDate on = TOMORROW.toEpochDay() % 2 == 0 ? TOMORROW : TOMORROW.plusDays(1);
        AppHost.idleUntil(() -> items(date).contains(shown(on)));
        assertFalse(items(date).contains(shown(on.plusDays(1))));
        BusScheduleTimingsActivity timings = timingsOn(route, on);
        assertEquals(shown(on), ((TextView) timings.findViewById(R.id.date)).getText().toString());
        // That route has two departures on the chosen day.
        assertEquals(Arrays.asList("09:00AM", "11:30PM"), texts(timingsList(timings, on), R.id.time));
    }

    @Test
    public void twoSeatsBookedAreHeldForTheUserAndOpenTheInvoice() throws Exception {
        signIn();
        // Picks the 01:30PM departure and two seats in the quantity dialog.
        Intent seats = seatMapIntent(timingsOfDaewooToIslamabad(), "01:30PM", 2);
        SeatingBus seating = seatMap(seats);
        tapSeat(seating, "3");
        tapSeat(seating, "4");
        // On the seat map, R.id.source is the control that continues to the order screen.
        seating.findViewById(R.id.source).performClick();

        OrderBus order = Robolectric.buildActivity(OrderBus.class, AppHost.nextStarted(seating)).setup().get();
        // 2 x 1800 and the route's 5 per cent fee
        assertEquals("3,780", ((TextView) order.findViewById(R.id.order_totalCost)).getText().toString());
        // buy fills the mobile and CNIC fields, taps buy and returns the next started intent.
        Intent invoice = buy(order);
        assertEquals(InvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        InvoiceData data = invoice.getParcelableExtra("invoiceData");
        assertEquals("3780", data.getHoldSeatsResponse().getData().getTotal_paid());
        // the order's own amounts are the plain number, not the grouped text shown
        assertEquals("3780", data.getNetAmount());
        assertEquals("3780", data.getPrice());
        // The invoice lists the seats joined by ", ", while the finished ticket's physical seats
        // below are joined by "," alone.
        assertEquals("3, 4", data.getSeatClass());

        JSONObject booking = lastBooking();
        assertEquals("1001", booking.getString("userId"));
        assertEquals(data.getHoldSeatsResponse().getData().getUserSessionId(), booking.getString("holdId"));
        // The booking stores the date in ISO form and the time on a 24-hour clock: 01:30PM is kept
        // as "13:30".
        assertEquals(TOMORROW.toString(), booking.getString("date"));
        assertEquals("13:30", booking.getString("time"));
        // a fresh seat map of that bus shows the two seats taken
        SeatingBus again = seatMap(seats);
        assertFalse(seat(again, "3").isEnabled());
        assertFalse(seat(again, "4").isEnabled());
        // Seat 7 stays enabled, which shows that only the booked seats were blocked.
        assertTrue(seat(again, "7").isEnabled());

        // paid from the balance, the booking becomes the user's bus ticket
        InvoiceActivity checkout = Robolectric.buildActivity(InvoiceActivity.class, invoice).setup().get();
        // Worked sum: 2 seats at 1800 give a price of 3600, 5 per cent of that is a fee of 180,
        // and together they make 3780.
        assertEquals("Rs. 3600", ((TextView) checkout.findViewById(R.id.priceValue)).getText().toString());
        assertEquals("Rs. 180", ((TextView) checkout.findViewById(R.id.feeValue)).getText().toString());
        assertEquals("Rs. 3780", ((TextView) checkout.findViewById(R.id.totalValue)).getText().toString());
        assertTrue(((TextView) checkout.findViewById(R.id.invoiceDetails)).getText().toString().contains("Seats: 3, 4\n"));
        // Pays with the "ETBalance" method; CheckoutFlow then returns the ticket the checkout
        // screen shows.
        CheckoutFlow.pay(checkout, "ETBalance");
        MyTicketsData ticket = CheckoutFlow.ticketShown(checkout);
        assertEquals("bus", ticket.getEt_type());
        assertEquals("Daewoo Express", ticket.getMovie_name());
        assertEquals("3,4", ticket.getPhysical_seats());
        // After paying, the same booking's status on the server is "paid".
        assertEquals("paid", lastBooking().getString("status"));
    }

    @Test
    public void seatRulesKeepAManOffAWomansSideAndWarnAWomanBesideAMan() {
        signIn();
        // The intent is kept so that each part below can build a fresh seat map with no seats
        // tapped.
        Intent oneSeat = seatMapIntent(timingsOfDaewooToIslamabad(), "01:30PM", 1);

        // seat 2 is a woman's: a man may not take seat 1; tapped again, seat 1 is a woman's seat
        SeatingBus seating = seatMap(oneSeat);
        tapSeat(seating, "1");
        seating.findViewById(R.id.source).performClick();
        assertEquals("Warning", dialogTitle());
        // The warning blocks going on: nothing was started.
        assertNull(shadowOf(seating).getNextStartedActivity());
        tapSeat(seating, "1");
        seating.findViewById(R.id.source).performClick();
        // The order screen's intent carries the chosen seats in the "busData" parcelable, with the
        // gender set by the taps.
        BusPostData booked = AppHost.nextStarted(seating).getParcelableExtra("busData");
        SeatData seat = booked.getSelectedSeats().get(0);
        assertEquals("1", seat.getSeat_name());
        assertEquals("F", seat.getSeat_gender());

        // seat 5 is a man's: a woman on seat 6 is warned and may go on
        seating = seatMap(oneSeat);
        tapSeat(seating, "6");
        // Two taps on seat 6, as with seat 1 above, make it a woman's seat.
        tapSeat(seating, "6");
        seating.findViewById(R.id.source).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) warning.findViewById(R.id.movie_name)).getText().toString().startsWith("Seat next to you is male seat"));
        // The warning's OK button lets the woman go on to the order screen.
        warning.findViewById(R.id.customDialog_okBtn).performClick();
        assertEquals(OrderBus.class.getName(), AppHost.nextStarted(seating).getComponent().getClassName());
    }

    /**
     * A seat booked by someone else after the order screen opened makes the buy fail with a toast;
     * no invoice is started and the holds don't change.
     */
    @Test
    public void aSeatTakenMeanwhileIsRefusedAndNothingIsHeld() throws Exception {
        signIn();
        SeatingBus seating = seatMap(seatMapIntent(timingsOfDaewooToIslamabad(), "01:30PM", 1));
        tapSeat(seating, "3");
        seating.findViewById(R.id.source).performClick();
        OrderBus order = Robolectric.buildActivity(OrderBus.class, AppHost.nextStarted(seating)).setup().get();

        // another customer books seat 3 first
        JSONArray bookings = new JSONArray(StubServer.state().get("busBookings"));
        bookings.put(new JSONObject().put("routeId", "R1").put("date", TOMORROW.toString()).put("time", "13:30")
                .put("seats", 1).put("seatList", new JSONArray().put(new JSONObject().put("name", "3").put("gender", "M"))));
        StubServer.state().put("busBookings", bookings.toString());
        // The holds text is saved now so that it can be compared after the refused buy.
        String holds = StubServer.state().get("holds");

        fillAndTapBuy(order);
        // The refusal comes with the server reply, so the test waits for the toast.
        AppHost.idleUntil(() -> "Seat 3 is no longer available.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(order).getNextStartedActivity());
        // Holds identical to before mean the refused buy left nothing held.
        assertEquals(holds, StubServer.state().get("holds"));
    }

    /**
     * With 2 of 40 seats left, asking for 3 is refused in the quantity dialog itself: a toast, no
     * seat map, and the dialog stays open.
     */
    @Test
    public void moreSeatsThanTheBusHasLeftAreRefusedBeforeTheSeatMap() {
        signIn();
        BusScheduleTimingsActivity timings = timingsOfDaewooToIslamabad();
        // 38 of the 40 seats of the 7 o'clock bus are sold
        RecyclerView list = timingsList(timings);
        list.getChildAt(texts(list, R.id.time).indexOf("07:00AM")).performClick();
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((RadioButton) quantity.findViewById(2)).performClick();
        quantity.findViewById(R.id.proceed).performClick();
        assertEquals("3 seats are not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(timings).getNextStartedActivity());
        assertTrue(quantity.isShowing());
    }

    /**
     * The search form finds both operators' buses for the route and date, the filters narrow them
     * to one operator's morning buses, and resetting shows all of them again sorted by departure
     * time.
     */
    @Test
    public void busSectionFindsSchedulesAndTheFiltersNarrowAndSortThem() {
        MainActivityMaterial home = AppHost.startHome();
        TabLayout sections = home.findViewById(R.id.bottom_tabs);
        // Index 1 is the second tab, the bus search form.
        sections.getTabAt(1).select();
        View form = fragment(home.getSupportFragmentManager(), BusSelectionFragment.class).getView();
        Spinner departure = form.findViewById(R.id.spDepartureCity);
        Spinner arrival = form.findViewById(R.id.spArrivalCity);
        Spinner date = form.findViewById(R.id.spDepartureDate);
        Spinner operator = form.findViewById(R.id.spBusOperators);
        // The departure spinner is used once it holds more than one row; the arrival spinner gets
        // its rows only after a departure is chosen.
        AppHost.idleUntil(() -> departure.getCount() > 1);
        select(departure, "Lahore (Thokar Niaz Baig)");
        AppHost.idleUntil(() -> arrival.getCount() > 1);
        select(arrival, "Islamabad (Faizabad)");
        select(date, TOMORROW_SHOWN);
        // The operator spinner starts with "All", followed by the route's two operators.
        assertEquals(Arrays.asList("All", "Daewoo Express", "Faisal Movers"), items(operator));
        form.findViewById(R.id.bFindSchedule).performClick();

        Intent next = AppHost.nextStarted(home);
        BusScheduleActivity schedules = Robolectric.buildActivity(BusScheduleActivity.class, next).setup().get();
        RecyclerView list = scheduleList(schedules);
        // The list is read once all five schedules are in.
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 5);
        // Unfiltered, the first operator's three departures come first and the second's two after
        // them, so they are not in time order.
        assertEquals(Arrays.asList("07:00AM", "01:30PM", "10:00PM", "09:30AM", "07:00PM"), texts(list, R.id.tvBusDepartureTime));

        // the filters: one operator's morning buses, then all again, by departure time
        RecyclerView filters = schedules.findViewById(R.id.rvFilters);
        List<String> names = texts(filters, R.id.tvLabelFilterName);
        // The filter row is found by its label after texts has laid the filter list out.
        filters.getChildAt(names.indexOf("Faisal Movers")).performClick();
        ((RadioButton) schedules.findViewById(R.id.morning)).performClick();
        schedules.findViewById(R.id.btApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("09:30AM"), texts(list, R.id.tvBusDepartureTime));
        schedules.findViewById(R.id.tvResetAll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After reset, the five departures come back sorted by time and no longer grouped by
        // operator.
        assertEquals(Arrays.asList("07:00AM", "09:30AM", "01:30PM", "07:00PM", "10:00PM"), texts(list, R.id.tvBusDepartureTime));
    }

    // ---- timings path --------------------------------------------------------------------------

    /** Home, the operators' list, Daewoo, its Lahore terminal to Islamabad tomorrow. */
    private static BusScheduleTimingsActivity timingsOfDaewooToIslamabad() {
        // Chooses the Lahore terminal and waits for the exact arrival list, so an adapter from
        // before that choice is not used by mistake.
        BusSchedulesActivity route = routeScreenOf("Daewoo Express");
        select(route.findViewById(R.id.departure), "Lahore (Thokar Niaz Baig)");
        Spinner arrival = route.findViewById(R.id.arrival);
        AppHost.idleUntil(() -> items(arrival).equals(Arrays.asList("Select Arrival City", "Islamabad (Faizabad)", "Karachi (Sohrab Goth)")));
        select(arrival, "Islamabad (Faizabad)");
        return timingsOn(route, TOMORROW);
    }

    /** Home, the operators' list, and the route screen of the operator tapped. */
    private static BusSchedulesActivity routeScreenOf(String operator) {
        // Each call starts a new home screen, so callers get a fresh route screen every time.
        MainActivityMaterial home = AppHost.startHome();
        home.findViewById(R.id.menuBus).performClick();
        RecyclerView list = fragment(home.getSupportFragmentManager(), BusFragment.class).getView().findViewById(R.id.buses_listview);
        AppHost.idleUntil(() -> list.getAdapter() != null);
        List<String> names = texts(list, R.id.busText);
        // The operator list must hold exactly these two operators, in this order, before one is
        // tapped.
        assertEquals(Arrays.asList("Daewoo Express", "Faisal Movers"), names);
        list.getChildAt(names.indexOf(operator)).performClick();
        return Robolectric.buildActivity(BusSchedulesActivity.class, AppHost.nextStarted(home)).setup().get();
    }

    private static BusScheduleTimingsActivity timingsOn(BusSchedulesActivity route, LocalDate day) {
        // The date is chosen by its display text, then findbus starts the timings activity, which
        // is built from that intent.
        select(route.findViewById(R.id.date), shown(day));
        route.findViewById(R.id.findbus).performClick();
        return Robolectric.buildActivity(BusScheduleTimingsActivity.class, AppHost.nextStarted(route)).setup().get();
    }

    private static String shown(LocalDate day) {
        // Locale.ENGLISH fixes the weekday and month names whatever the device's locale is.
        return day.format(DateTimeFormatter.ofPattern("EEE, dd MMM", Locale.ENGLISH));
    }

    private static RecyclerView timingsList(BusScheduleTimingsActivity timings) {
        // Without a date, the page for tomorrow is used.
        return timingsList(timings, TOMORROW);
    }

    /** The timings list of the day's page, once loaded. */
    private static RecyclerView timingsList(BusScheduleTimingsActivity timings, LocalDate day) {
        // Idling lets the timings activity add its day pages before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        BusScheduleFragment page = null;
        for (Fragment f : timings.getSupportFragmentManager().getFragments()) {
            // The pages are told apart by their "dateId" argument, the day in ISO form; if several
            // match, the last one is taken.
            if (f instanceof BusScheduleFragment && day.toString().equals(f.getArguments().getString("dateId"))) {
                page = (BusScheduleFragment) f;
            }
        }
        RecyclerView list = page.getView().findViewById(R.id.listView);
        // The day's list is returned once its adapter is set.
        AppHost.idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    // ---- booking path --------------------------------------------------------------------------

    /** A device where user 1001 signed in earlier. */
    private static void signIn() {
        // Same user as the bills tests' signIn, but no verified phone number is written here.
        Navigator.userInfoPrefs.edit().putInt("loginType", 1).putString("ChaloUserId", "1001")
                .putString("name", "Asad Karim").putString("email", "asad@example.com").commit();
    }

    /** Taps the timing, picks the number of seats in the dialog and returns the seat map's intent. */
    private static Intent seatMapIntent(BusScheduleTimingsActivity timings, String time, int seats) {
        RecyclerView list = timingsList(timings);
        // The timing row is found by its text among the laid-out rows of tomorrow's list.
        list.getChildAt(texts(list, R.id.time).indexOf(time)).performClick();
        Dialog quantity = ShadowDialog.getLatestDialog();
        // the choices' ids are their indexes
        ((RadioButton) quantity.findViewById(seats - 1)).performClick();
        // proceed accepts the chosen quantity; the check below requires that it started the seat
        // map.
        quantity.findViewById(R.id.proceed).performClick();
        Intent next = AppHost.nextStarted(timings);
        assertEquals(SeatingBus.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static SeatingBus seatMap(Intent intent) {
        // Seats are drawn after the server's reply, so the seat map is returned only once
        // SeaingLayout has children.
        SeatingBus seating = Robolectric.buildActivity(SeatingBus.class, intent).setup().get();
        ViewGroup map = seating.findViewById(R.id.SeaingLayout);
        AppHost.idleUntil(() -> map.getChildCount() > 0);
        return seating;
    }

    private static ToggleButton seat(SeatingBus seating, String name) {
        // Fails with the seat's name if the seat map has no such seat.
        ToggleButton found = find(seating.findViewById(R.id.SeaingLayout), name);
        assertTrue("no seat " + name, found != null);
        return found;
    }

    /**
     * Searches the view tree depth first, in child order, for a ToggleButton whose SeatData tag
     * has that seat name; it returns null when none matches.
     */
    private static ToggleButton find(View v, String name) {
        if (v instanceof ToggleButton && v.getTag() instanceof SeatData && name.equals(((SeatData) v.getTag()).getSeat_name())) {
            return (ToggleButton) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ToggleButton t = find(((ViewGroup) v).getChildAt(i), name);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static void tapSeat(SeatingBus seating, String name) {
        // Idling lets the tap's work finish before the next tap or check.
        seat(seating, name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogTitle() {
        // Reads the title of the most recent dialog shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_titleText)).getText().toString();
    }

    private static void fillAndTapBuy(OrderBus order) {
        ((EditText) order.findViewById(R.id.order_mobile)).setText("03001234567");
        ((EditText) order.findViewById(R.id.cnic)).setText("3520212345671");
        order.findViewById(R.id.order_buy).performClick();
    }

    private static Intent buy(OrderBus order) {
        fillAndTapBuy(order);
        // The intent returned is the one the order screen started after buy.
        return AppHost.nextStarted(order);
    }

    private static JSONObject lastBooking() throws Exception {
        // New bookings go to the end of the array, so the last element is the latest booking.
        JSONArray bookings = new JSONArray(StubServer.state().get("busBookings"));
        return bookings.getJSONObject(bookings.length() - 1);
    }

    // ---- schedules path ------------------------------------------------------------------------

    /** The schedules list of tomorrow's page. */
    private static RecyclerView scheduleList(BusScheduleActivity schedules) {
        shadowOf(Looper.getMainLooper()).idle();
        // The fully qualified name is needed because the simple name BusScheduleFragment already
        // refers to the imported class from the other package.
        pk.jalnonix.bus.ui.BusScheduleFragment pager = (pk.jalnonix.bus.ui.BusScheduleFragment)
                fragment(schedules.getSupportFragmentManager(), pk.jalnonix.bus.ui.BusScheduleFragment.class);
        BusScheduleItemFragment page = null;
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            // The day pages live in the pager's child fragment manager and are told apart by
            // "selectedDate", which holds the display text of the date.
            if (f instanceof BusScheduleItemFragment && TOMORROW_SHOWN.equals(f.getArguments().getString("selectedDate"))) {
                page = (BusScheduleItemFragment) f;
            }
        }
        return page.getView().findViewById(R.id.rvBusSchedules);
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static Fragment fragment(FragmentManager fm, Class<?> type) {
        // Unlike the bills tests' shown, this idles once and returns the first match without
        // waiting or checking for a view; when none is found it fails with the type's name.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Picks the row by its toString text; idleFor then also runs tasks that listeners posted with
     * a delay of up to 600 ms.
     */
    private static void select(Spinner spinner, String item) {
        int i = items(spinner).indexOf(item);
        assertTrue(item + " not offered in " + items(spinner), i >= 0);
        spinner.setSelection(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            // Every row is named by its toString, so the texts compared must match what the
            // adapter's items print.
            items.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return items;
    }

    /** Lays the view out tall enough for all its rows (after the app's own pending layout). */
    private static void layOut(ViewGroup v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    private static List<String> texts(RecyclerView list, int id) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // A row without a view of that id adds an empty string, so each index still matches
            // the child at that index.
            texts.add(text == null ? "" : text.getText().toString());
        }
        return texts;
    }
}
