/*
 * Robolectric tests of a movie's detail screens and the path from a show time to a held order,
 * against a stub backend. Robolectric does not follow startActivity, so each step reads the intent
 * the current activity fired with AppHost.nextStarted and builds that activity by hand. A result
 * from the seat map is handed back with receiveResult. The backend's effects are checked in the
 * stub server's "holds" and "ratings" state. Signed-in tests write the user into preferences
 * before opening the home; the guest test goes through register and login instead.
 */
package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.ToggleButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.models.welleren.SelectedSeatData;
import com.zalnevan.MoviesFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pk.jalnonix.MovieDetailNewSection.DashboardChildFragment;
import pk.jalnonix.MovieDetailNewSection.MovieDetailFragment;
import pk.jalnonix.MovieDetailNewSection.MovieDetailUpdatedActivity;
import pk.jalnonix.MovieDetailNewSection.UserRatingFragment;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.model.TimmingsDataModel.Time;
import stubs.server.StubServer;

/** A movie's details, cast and show times, its ratings, and its seats held with the invoice opened. */
@RunWith(RobolectricTestRunner.class)
public class MovieJobsTest {
    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        // Spinners report a selection when they are laid out, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        // An order kept for after a login stays in the app's static state; the next test's app has none.
        Navigator.orderDetails.clear();
        AppHost.stopBackend();
        // Cleared so later test classes get Robolectric's default spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void tappingAMovieShowsItsDetailsAndCast() {
        MovieDetailUpdatedActivity detail = openDetail("The Silver Horizon");
        // The title is read from the activity's content root, not from a fragment.
        assertEquals("The Silver Horizon", text(detail.findViewById(android.R.id.content), R.id.movie_Name));
        View page = fragment(detail, MovieDetailFragment.class).getView();
        RecyclerView cast = page.findViewById(R.id.rv_participant);
        // The cast adapter is attached once the detail reply arrives, so the test waits before
        // counting.
        AppHost.idleUntil(() -> cast.getAdapter() != null);
        assertEquals(3, cast.getAdapter().getItemCount());
        // Laid out so the RecyclerView creates the first cast row read next.
        layOut((ViewGroup) page);
        assertEquals("Ayesha Malik", text(cast.getChildAt(0), R.id.castName));
        assertEquals("Top-Billed Cast", text(page, R.id.topBilledText));

        // The show-times tab lists the Lahore cinemas showing it, from the same detail reply.
        ViewGroup blocks = fragment(detail, DashboardChildFragment.class).getView().findViewById(R.id.movieTimingLayout);
        // Cinema blocks are added once the detail reply is handled; the test waits for at least
        // one.
        AppHost.idleUntil(() -> blocks.getChildCount() > 0);
        List<String> cinemas = new ArrayList<>();
        for (int i = 0; i < blocks.getChildCount(); i++) {
            cinemas.add(text(blocks.getChildAt(i), R.id.cinemaName));
        }
        assertEquals(Arrays.asList("Cinepax - Packages Mall", "Super Cinema - Gulberg"), cinemas);
    }

    @Test
    public void pickingAShowAndSeatsHoldsThemAndOpensTheInvoice() throws Exception {
        // With a signed-in user the pick leads to the order screen; the guest test below is sent
        // to register instead.
        signIn();
        MovieDetailUpdatedActivity detail = openDetail("The Silver Horizon");
        ViewGroup blocks = fragment(detail, DashboardChildFragment.class).getView().findViewById(R.id.movieTimingLayout);
        AppHost.idleUntil(() -> blocks.getChildCount() > 0);
        layOut(blocks);
        // The first cinema block's time grid; clicking its first time opens the quantity dialog.
        GridView times = (GridView) blocks.getChildAt(0).findViewById(R.id.day_timing);
        times.performItemClick(times.getChildAt(0), 0, 0);
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((RadioGroup) quantity.findViewById(R.id.radiogroup)).check(1);
        quantity.findViewById(R.id.proceed).performClick();

        // The order screen comes with the show, class and quantity picked and opens the seat map.
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, AppHost.nextStarted(detail)).setup().get();
        // Laying it out reports the picked class, which picks the quantity; the next pass reports that.
        layOut((ViewGroup) order.getWindow().getDecorView());
        // The second pass lets the order screen report the quantity its first pass picked.
        layOut((ViewGroup) order.getWindow().getDecorView());
        Intent seatsIntent = AppHost.nextStarted(order);
        // The order screen must next open the seat map.
        assertEquals(SeatingVista.class.getName(), seatsIntent.getComponent().getClassName());
        // The order screen, set up here, opens the seat map twice: one is followed.
        shadowOf(order).clearNextStartedActivities();
        SeatingVista seating = Robolectric.buildActivity(SeatingVista.class, seatsIntent).setup().get();
        // The seat map offers the Gold seats (40, none taken); pick the first two.
        List<ToggleButton> free = new ArrayList<>();
        // Each pass lays out, clears and recollects, so seats from an earlier pass are not counted
        // twice; it stops once any enabled seat exists.
        AppHost.idleUntil(() -> {
            layOut((ViewGroup) seating.getWindow().getDecorView());
            free.clear();
            collectSeats(seating.getWindow().getDecorView(), free);
            return !free.isEmpty();
        });
        // 40 enabled seats means every Gold seat is free.
        assertEquals(40, free.size());
        free.get(0).setChecked(true);
        free.get(1).setChecked(true);
        // The source button ends the seat map with a result that holds the picked seats.
        seating.findViewById(R.id.source).performClick();
        // Hands the seat map's result code and intent back to the order screen, as the platform
        // would on return.
        shadowOf(order).receiveResult(seatsIntent, shadowOf(seating).getResultCode(), shadowOf(seating).getResultIntent());

        order.findViewById(R.id.order_buy).performClick();
        Intent invoice = AppHost.nextStarted(order);
        assertEquals(InvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        String holds = StubServer.state().get("holds");
        // The holds state must show a held status with the first two free seats, D-0 and D-1.
        assertTrue(holds, holds.contains("\"status\":\"held\"") && holds.contains("\"seats\":[\"D-0\",\"D-1\"]"));

        // The e-ticket names the seats as the seat map labelled them.
        InvoiceActivity paid = Robolectric.buildActivity(InvoiceActivity.class, invoice).setup().get();
        // Pays with the "ETBalance" method so a ticket is shown.
        CheckoutFlow.pay(paid, "ETBalance");
        // Each seat toggle carries its SelectedSeatData as a tag; the ticket lists the physical
        // names joined by a comma with no space.
        assertEquals(((SelectedSeatData) free.get(0).getTag()).getPhysicalName() + ","
                + ((SelectedSeatData) free.get(1).getTag()).getPhysicalName(), CheckoutFlow.ticketShown(paid).getPhysical_seats());
    }

    @Test
    public void aGuestWhoPicksAShowSignsInAndLandsOnTheOrderOfThatShow() {
        MovieDetailUpdatedActivity detail = openDetail("The Silver Horizon");
        ViewGroup blocks = fragment(detail, DashboardChildFragment.class).getView().findViewById(R.id.movieTimingLayout);
        // Waits for at least two blocks because the second block is used.
        AppHost.idleUntil(() -> blocks.getChildCount() > 1);
        layOut(blocks);
        GridView times = (GridView) blocks.getChildAt(1).findViewById(R.id.day_timing);
        // The first time cell's tag is a Time, kept to compare with the order screen later.
        Time picked = (Time) times.getChildAt(0).findViewById(R.id.movieTime).getTag();
        times.performItemClick(times.getChildAt(0), 0, 0);
        // Proceeds with the dialog's default quantity.
        ShadowDialog.getLatestDialog().findViewById(R.id.proceed).performClick();

        // As a guest, the pick leads to the register screen.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, AppHost.nextStarted(detail)).setup().get();
        register.findViewById(R.id.btnAlreadyRegistered).performClick();
        LoginActivityMain login = Robolectric.buildActivity(LoginActivityMain.class, AppHost.nextStarted(register)).setup().get();
        ((EditText) login.findViewById(R.id.chalo_username)).setText("asad@example.com");
        EditText password = login.findViewById(R.id.chalo_password);
        password.setText("secret123");
        // The Done action submits the login form without tapping a button.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // After login the home opens, and the held pick is carried on from it.
        MainActivityMaterial home = AppHost.openHome(AppHost.nextStarted(login));

        // The home then starts the order screen for the show picked before signing in.
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, AppHost.nextStarted(home)).setup().get();
        View page = order.findViewById(android.R.id.content);
        assertEquals("The Silver Horizon", text(page, R.id.order_movieName));
        // The second block's cinema, matching the order the first test saw.
        assertEquals("Super Cinema - Gulberg", text(page, R.id.order_CinimaName));
        assertEquals(picked.getTime(), text(page, R.id.order_Timings));
        assertEquals(picked.getParent_date(), text(page, R.id.orderDate));
    }

    @Test
    public void aSignedInUserRatesAMovieAndSeesTheirReviewFirst() {
        signIn();
        MovieDetailUpdatedActivity detail = openDetail("Monsoon Letters");
        View page = fragment(detail, UserRatingFragment.class).getView();
        RecyclerView reviews = page.findViewById(R.id.myTicketsListView);
        AppHost.idleUntil(() -> reviews.getAdapter() != null);
        // One review is listed before this user rates.
        assertEquals(1, reviews.getAdapter().getItemCount());

        page.findViewById(R.id.btn_rate_movie).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) rate.findViewById(R.id.comment)).setText("Lovely songs.");
        rate.findViewById(R.id.submit).performClick();
        View rateButton = page.findViewById(R.id.btn_rate_movie);
        // The rate button is hidden once the review is accepted, which signals the list has been
        // refreshed.
        AppHost.idleUntil(() -> rateButton.getVisibility() == View.GONE);
        layOut(reviews);
        assertEquals("Lovely songs.", text(reviews.getChildAt(0), R.id.myRatingComment));
        // The other user's review stays listed below the new one.
        assertEquals(2, reviews.getAdapter().getItemCount());
        assertEquals("The best love story in years.", text(reviews.getChildAt(1), R.id.myRatingComment));
        // The stored rating carries the signed-in user's id and name written by signIn.
        assertTrue(StubServer.state().get("ratings").contains("\"userId\":\"1001\",\"name\":\"Asad Karim\""));
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static void collectSeats(View v, List<ToggleButton> out) {
        // Only enabled toggles count, so seats that cannot be picked are skipped. The walk is
        // depth-first in child order, so index 0 is the first seat in the layout tree.
        if (v instanceof ToggleButton && v.isEnabled()) {
            out.add((ToggleButton) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectSeats(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void signIn() {
        // Same signed-in user as the home tests, plus a verified phone number.
        Navigator.userInfoPrefs.edit().putInt("loginType", 1).putString("ChaloUserId", "1001")
                .putString("name", "Asad Karim").putString("email", "asad@example.com")
                .putString("verified_phoneno", "03001234567").commit();
    }

    private static MovieDetailUpdatedActivity openDetail(String name) {
        MainActivityMaterial home = AppHost.startHome();
        View movies = fragment(home, MoviesFragment.class).getView();
        GridView grid = movies.findViewById(R.id.movie_imageGridView);
        // The grid position is the movie's index in Navigator.todayMovies, so the name must be
        // showing today.
        int i = shownNames().indexOf(name);
        // A null view is passed; the click is driven only by position and id.
        grid.performItemClick(null, i, i);
        // The detail activity is built from the intent the home fired.
        Intent intent = AppHost.nextStarted(home);
        return Robolectric.buildActivity(MovieDetailUpdatedActivity.class, intent).setup().get();
    }

    private static List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (MovieDetailObject m : Navigator.todayMovies) {
            names.add(m.getName());
        }
        return names;
    }

    static Fragment fragment(FragmentActivity host, Class<?> type) {
        // Idles the main looper so pending fragment transactions commit before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static void layOut(ViewGroup v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        // idle runs only tasks already due and does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        // Throws a ClassCastException if the id is not a TextView and a NullPointerException if it
        // is not under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
