package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pk.jalnonix.MyOrdersScreen.MyTicketsActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import stubs.server.StubServer;

/**
 * J28-J32: the user's tickets (online and kept for offline use), an e-ticket with its QR code,
 * seats and share, cancelling a bus ticket, the third-party receipts and the lucky draw entry,
 * from the home screen's side menu "My Tickets" of user 1001.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketJobsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
    }

    @After
    public void tearDown() {
        setOnline(true);
        AppHost.stopBackend();
    }

    @Test
    public void j28MyTicketsListsTheUsersTicketsNewestFirst() throws Exception {
        MyTicketsActivity tickets = openMyTickets(homeOfAsad());
        ListView list = loadedList(tickets);
        assertEquals(Arrays.asList("Faisal Movers", "Lahore Music Night", "Monsoon Letters", "The Silver Horizon", "Daewoo Express"),
                column(list, R.id.nameTicket));
        // the show of the movie seen last month is over; the bus ticket was cancelled
        assertEquals(Arrays.asList("valid", "valid", "valid", "expired", "cancelled"), column(list, R.id.statusTicketText));
        assertEquals("Tickets: 3", column(list, R.id.quantityTicket).get(3));
        assertEquals("10 May 2024", column(list, R.id.dateTicket).get(3));
    }

    @Test
    public void j29TheETicketShowsSeatsFoodAndTotalsWithTheBookingInItsQrCodeAndShares() throws Exception {
        MyTicketsActivity tickets = openMyTickets(homeOfAsad());
        MovieDetailsTicketActivity ticket = openTicket(tickets, 2);
        assertEquals("Monsoon Letters", text(ticket, R.id.nameMovieDetailsTicket));
        assertEquals("Cinepax - Packages Mall", text(ticket, R.id.castMovieDetailsTicket));
        assertEquals("Screen 2", text(ticket, R.id.tv_cinema_screen));
        assertEquals("2 Tickets", text(ticket, R.id.tvTicketQuantity));
        assertEquals("MNLQZXP", text(ticket, R.id.tv_booking_id));
        LinearLayout seats = ticket.findViewById(R.id.yourSeatsLayout);
        assertEquals(2, seats.getChildCount());
        assertEquals("C6", ((TextView) seats.getChildAt(1).findViewById(R.id.castName)).getText().toString());
        assertEquals("Rs. 750", text(ticket, R.id.food_amount_value));
        assertEquals("Rs. 50", text(ticket, R.id.tv_convenience_fee_amount));
        assertEquals("Rs. 100", text(ticket, R.id.tv_discount_value));
        assertEquals("Rs. 2100", text(ticket, R.id.tv_total_amount_value));
        assertEquals("MNLQZXP", decodeQr((ImageView) ticket.findViewById(R.id.qrCodeMovieDetailTicket)));

        // the ticket's breakdown opens under its total: a header row and the ticket class
        ticket.findViewById(R.id.ll_ticket_view).performClick();
        RecyclerView breakdown = ticket.findViewById(R.id.lv_ticket);
        assertEquals(View.VISIBLE, breakdown.getVisibility());
        assertEquals(2, breakdown.getAdapter().getItemCount());

        // Share, in the options menu, offers the ticket's link to the apps that take text
        MenuItem share = menuItem(ticket, "Share");
        ticket.onOptionsItemSelected(share);
        Intent chooser = shadowOf(ticket).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://www.tickets.example/m/5525", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private static void signIn(String id, String name, String email, String phone) {
        Navigator.userInfoPrefs.edit().putInt("loginType", 1).putString("ChaloUserId", id).putString("name", name)
                .putString("email", email).putString("verified_phoneno", phone).commit();
    }

    /** The home screen of user 1001, who signed in on this device earlier (a live session). */
    private static MainActivityMaterial homeOfAsad() {
        signIn("1001", "Asad Karim", "asad@example.com", "03001234567");
        return AppHost.startHome();
    }

    private static MyTicketsActivity openMyTickets(MainActivityMaterial home) {
        home.findViewById(R.id.menuMyTickets).performClick();
        return Robolectric.buildActivity(MyTicketsActivity.class, AppHost.nextStarted(home)).setup().get();
    }

    /** The list of the tab shown, once it has rows. */
    private static ListView loadedList(Activity screen) {
        AppHost.idleUntil(() -> {
            ListView list = screen.findViewById(R.id.myTicketsListView);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        return screen.findViewById(R.id.myTicketsListView);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static List<String> column(ListView list, int id) {
        List<String> out = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Taps a ticket of the list and opens the e-ticket it starts. */
    private static MovieDetailsTicketActivity openTicket(MyTicketsActivity tickets, int position) {
        row(loadedList(tickets), position).performClick();
        Intent intent = shadowOf(tickets).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(MovieDetailsTicketActivity.class, intent).setup().visible().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static MenuItem menuItem(Activity a, String title) {
        Menu menu = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static String decodeQr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The device's connection: on, or none at all. */
    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online) {
            shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                    android.net.NetworkInfo.State.CONNECTED));
        } else {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }
}
