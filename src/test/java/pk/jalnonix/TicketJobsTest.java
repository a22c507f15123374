/*
 * Tests that drive the app's tickets and receipts screens against the stub backend and check what
 * the screens show and what the backend and the phone's database keep afterwards. Each test signs
 * user 1001 in by writing the login prefs directly, opens the home screen, taps "My Tickets", and
 * builds each next screen from the intent the previous one started, idling the main looper until
 * the data has arrived. Rows are read by asking the list's adapter for fresh row views, so their
 * text is checked without any scrolling. StubServer.state() is both seeded and inspected by the
 * tests, and the offline and lucky-draw tests change shared settings (connectivity, a system
 * property, a content provider) that tearDown partly restores.
 */
package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.models.merchantInfo.TicketInfo;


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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pk.jalnonix.MyOrdersScreen.MyTicketsActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import stubs.server.StubServer;

/**
 * The user's tickets (online and kept for offline use), an e-ticket with its QR code,
 * seats and share, cancelling a bus ticket, the third-party receipts and the lucky draw entry,
 * from the home screen's side menu "My Tickets" of user 1001.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one talks to a running backend that the app's calls
        // reach.
        AppHost.startBackend();
    }

    @After
    public void tearDown() {
        // The offline test leaves the device with no active network, so the connection is turned
        // back on here for whatever runs next.
        setOnline(true);
        AppHost.stopBackend();
        // System properties live for the whole JVM, so the real-spinner setting that one test
        // turns on is cleared here rather than left for later tests.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void myTicketsListsTheUsersTicketsNewestFirst() throws Exception {
        // The signed-in home screen's side menu leads here; the list fills from the backend's
        // tickets for user 1001.
        MyTicketsActivity tickets = openMyTickets(homeOfAsad());
        ListView list = loadedList(tickets);
        assertEquals(Arrays.asList("Faisal Movers", "Lahore Music Night", "Monsoon Letters", "The Silver Horizon", "Daewoo Express"),
                column(list, R.id.nameTicket));
        // the show of May 2024 is over; the bus ticket was cancelled
        assertEquals(Arrays.asList("valid", "valid", "valid", "expired", "cancelled"), column(list, R.id.statusTicketText));
        // Index 3 is The Silver Horizon, the fourth name in the order asserted above.
        assertEquals("Tickets: 3", column(list, R.id.quantityTicket).get(3));
        assertEquals("10 May 2024", column(list, R.id.dateTicket).get(3));
    }

    @Test
    public void theETicketShowsSeatsFoodAndTotalsWithTheBookingInItsQrCodeAndShares() throws Exception {
        MyTicketsActivity tickets = openMyTickets(homeOfAsad());
        // Position 2 is Monsoon Letters in the list's order.
        MovieDetailsTicketActivity ticket = openTicket(tickets, 2);
        assertEquals("Monsoon Letters", text(ticket, R.id.nameMovieDetailsTicket));
        assertEquals("Cinepax - Packages Mall", text(ticket, R.id.castMovieDetailsTicket));
        assertEquals("Screen 2", text(ticket, R.id.tv_cinema_screen));
        assertEquals("2 Tickets", text(ticket, R.id.tvTicketQuantity));
        assertEquals("MNLQZXP", text(ticket, R.id.tv_booking_id));
        LinearLayout seats = ticket.findViewById(R.id.yourSeatsLayout);
        // One child view per booked seat; index 1 checks that the second seat, not only the first,
        // is shown.
        assertEquals(2, seats.getChildCount());
        assertEquals("C6", ((TextView) seats.getChildAt(1).findViewById(R.id.castName)).getText().toString());
        assertEquals("Rs. 750", text(ticket, R.id.food_amount_value));
        assertEquals("Rs. 50", text(ticket, R.id.tv_convenience_fee_amount));
        assertEquals("Rs. 100", text(ticket, R.id.tv_discount_value));
        assertEquals("Rs. 2100", text(ticket, R.id.tv_total_amount_value));
        // The QR bitmap is decoded back to text, so the code must carry the same booking id shown
        // in the screen's text.
        assertEquals("MNLQZXP", decodeQr((ImageView) ticket.findViewById(R.id.qrCodeMovieDetailTicket)));

        // the ticket's breakdown opens under its total: a header row and the ticket class
        ticket.findViewById(R.id.ll_ticket_view).performClick();
        RecyclerView breakdown = ticket.findViewById(R.id.lv_ticket);
        assertEquals(View.VISIBLE, breakdown.getVisibility());
        assertEquals(2, breakdown.getAdapter().getItemCount());

        // Share, in the options menu, offers the ticket's link to the apps that take text
        MenuItem share = menuItem(ticket, "Share");
        ticket.onOptionsItemSelected(share);
        // getNextStartedActivity removes the intent it returns, so the second share below reads
        // the next started intent, not this chooser again.
        Intent chooser = shadowOf(ticket).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://www.tickets.example/m/5525", send.getStringExtra(Intent.EXTRA_TEXT));
        // with the Facebook app on the phone the link goes straight to its composer
        ticket.onOptionsItemSelected(menuItem(installFacebook(ticket), "Share"));
        Intent facebook = shadowOf(ticket).getNextStartedActivity();
        assertEquals("com.facebook.katana", facebook.getComponent().getPackageName());
        assertEquals("https://www.tickets.example/m/5525", facebook.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aTicketJustBoughtSharesTheLinkOfItsMovie() {
        // the order screen's spinners report their selection when laid out, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // CheckoutFlow opens the order screen for the first show, and the purchase is paid from
        // the wallet with the "ETBalance" method.
        InvoiceActivity invoice = CheckoutFlow.openInvoice(0);
        CheckoutFlow.pay(invoice, "ETBalance");
        Intent shown = AppHost.nextStarted(invoice);
        MovieDetailsTicketActivity ticket = Robolectric.buildActivity(MovieDetailsTicketActivity.class, shown).setup().visible().get();
        assertEquals("The Silver Horizon", text(ticket, R.id.nameMovieDetailsTicket));
        ticket.onOptionsItemSelected(menuItem(ticket, "Share"));
        Intent send = shadowOf(ticket).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The link differs from Monsoon Letters' only in its id, so the shared link follows the
        // ticket's own movie.
        assertEquals("https://www.tickets.example/m/5524", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void offlineTheSplashOpensTheTicketsAndReceiptsKeptOnThePhone() throws Exception {
        // a visit online keeps the tickets; a merchant paid on this phone left its receipt
        loadedList(openMyTickets(homeOfAsad()));
        // A receipt row written straight into the phone's database, as a merchant payment made
        // earlier on this phone would be; offline, the receipts tab can only come from rows like
        // this.
        TicketInfo paid = new TicketInfo();
        paid.setTicketId("701-0031");
        paid.setMerchantId("701");
        paid.setMerchantName("Campus Cafe");
        paid.setMerchant_category("Food");
        paid.setMerchant_sub_category("Cafe");
        paid.setMerchant_logo("");
        paid.setAmount("420");
        paid.setDateTime("1715688000000");
        paid.setTransactionID("PN-5521");
        Navigator.getHelper().getTicketDao().create(paid);

        // the app starts again with no connection and no home data to show
        setOnline(false);
        // The in-memory marker and the stored home data are both dropped, so the splash has
        // neither copy to start from.
        Navigator.isMemoryCleared = null;
        Navigator.userInfoPrefs.edit().remove("heartbeat_data_cache").commit();
        SplashActivity splash = AppHost.launch();
        Dialog offline = ShadowDialog.getLatestDialog();
        // The offline dialog's cancel button, not OK, is the one that leads to the tickets kept on
        // the phone.
        offline.findViewById(R.id.customDialog_cancel).performClick();
        Intent intent = AppHost.nextStarted(splash);
        assertTrue(intent.getBooleanExtra(MyTicketsActivity.IS_FROM_SPLASH, false));
        MyTicketsActivity tickets = Robolectric.buildActivity(MyTicketsActivity.class, intent).setup().get();
        // Without connection or home data, the tickets screen opened from the splash still stays
        // open.
        assertFalse(tickets.isFinishing());
        ListView list = loadedList(tickets);
        // The same five names as online, in the same order, so the list came from the copy the
        // first visit saved.
        assertEquals(Arrays.asList("Faisal Movers", "Lahore Music Night", "Monsoon Letters", "The Silver Horizon", "Daewoo Express"),
                column(list, R.id.nameTicket));
        MovieDetailsTicketActivity kept = openTicket(tickets, 2);
        assertEquals("MNLQZXP", text(kept, R.id.tv_booking_id));
        assertEquals("Rs. 750", text(kept, R.id.food_amount_value));

        ((TabLayout) tickets.findViewById(R.id.tabanim_tabs)).getTabAt(1).select();
        // Selecting a tab reaches its listener only after the main looper runs its queued work.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView receipts = loadedList(tickets);
        // Only the receipt created through the DAO appears; the backend's receipts cannot be
        // fetched offline.
        assertEquals(Arrays.asList("Campus Cafe"), column(receipts, R.id.nameMovieDetailsTicket));
        assertEquals(Arrays.asList("Food"), column(receipts, R.id.msgProgressBar));
    }

    @Test
    public void cancellingABusTicketFreesItsSeatsAndRefundsTheWallet() throws Exception {
        MyTicketsActivity tickets = openMyTickets(homeOfAsad());
        MovieDetailsTicketActivity ticket = openTicket(tickets, 0);
        // A bus ticket's seats are seat numbers, so the first seat row holds "11" rather than a
        // row-and-seat code.
        assertEquals("11", ((TextView) ((ViewGroup) ticket.findViewById(R.id.yourSeatsLayout)).getChildAt(0)
                .findViewById(R.id.castName)).getText().toString());
        Button cancel = ticket.findViewById(R.id.movieDetails);
        assertEquals("Cancel ticket", cancel.getText().toString());
        cancel.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation names the seat count and the refund before anything is sent.
        assertEquals("Cancel your 2 seat(s) on Faisal Movers? Rs. 3120 will be refunded to your wallet.",
                text(confirm, R.id.movie_name));
        confirm.findViewById(R.id.customDialog_okBtn).performClick();
        // Progress dialogs appear while the request runs, so this waits for the next dialog that
        // has a message view.
        Dialog done = messageAfter(confirm);
        assertEquals("Your ticket has been cancelled. Rs. 3120 has been refunded to your wallet.", text(done, R.id.movie_name));
        done.findViewById(R.id.customDialog_okBtn).performClick();
        assertTrue(ticket.isFinishing());

        // The wallet balance starts at 6252 (the balance the refused-cancellation test finds
        // unchanged), and 6252 + 3120 = 9372; the app's stored balance is updated from the reply
        // as well.
        assertEquals("9372", new JSONObject(StubServer.state().userJson("1001")).getString("walletBalance"));
        assertEquals("9372", Navigator.userInfoPrefs.getString("balance", ""));
        // The bookings are kept as one JSON string, so a contains check on the ticket's booking
        // key shows the seats were released.
        assertFalse("the seats are free again", StubServer.state().get("busBookings").contains("T190620"));
        assertEquals("cancelled", serverTicket(190620).getString("status"));
        // the phone's copy, which the tickets list shows offline, is cancelled too
        assertEquals("cancelled", Navigator.getHelper().getMyTicketsDataDAO().queryForId(190620).getStatus());
        // back on the list the ticket shows cancelled
        shadowOf(tickets).receiveResult(ticket.getIntent(), Activity.RESULT_OK, shadowOf(ticket).getResultIntent());
        assertEquals("cancelled", column(loadedList(tickets), R.id.statusTicketText).get(0));
    }

    @Test
    public void aBusTicketIsNoLongerCancelledCloserToDepartureThanTheOperatorAllows() throws Exception {
        MyTicketsActivity tickets = openMyTickets(homeOfAsad());
        MovieDetailsTicketActivity ticket = openTicket(tickets, 0);
        // The confirmation dialog is already open before the setting changes, so the limit is
        // checked by the backend when the user confirms, not when the dialog opens.
        ticket.findViewById(R.id.movieDetails).performClick();
        // meanwhile the operator stops cancellations three days before departure; the bus leaves in two
        JSONObject settings = new JSONObject(StubServer.state().get("settings")).put("busCancelHours", "72");
        StubServer.state().put("settings", settings.toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_okBtn).performClick();
        // The refusal comes back from the backend, so the test idles until the toast appears.
        AppHost.idleUntil(() -> "This ticket can no longer be cancelled.".equals(ShadowToast.getTextOfLatestToast()));
        // Balance, booking and ticket status are all unchanged, and the ticket screen stays open.
        assertEquals("6252", new JSONObject(StubServer.state().userJson("1001")).getString("walletBalance"));
        assertTrue(StubServer.state().get("busBookings").contains("T190620"));
        assertEquals("valid", serverTicket(190620).getString("status"));
        assertFalse(ticket.isFinishing());
    }

    @Test
    public void receiptsListBillsTopUpsFoodAndMerchantPaymentsAndOpenOne() {
        MyTicketsActivity tickets = openMyTickets(homeOfAsad());
        loadedList(tickets);
        TabLayout tabs = tickets.findViewById(R.id.tabanim_tabs);
        // Tab 1 is the receipts tab; the idle lets its listener load the list.
        tabs.getTabAt(1).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView list = loadedList(tickets);
        // Receipts are listed newest first, with each receipt's kind in the second column.
        assertEquals(Arrays.asList("Campus Cafe", "Karachi Biryani House", "LESCO", "Jazz"),
                column(list, R.id.nameMovieDetailsTicket));
        assertEquals(Arrays.asList("Merchant payment", "Food delivery", "Electricity bill", "Prepaid top-up"),
                column(list, R.id.msgProgressBar));

        // row() builds a detached view from the adapter, so this click reaches only a listener the
        // adapter sets on the row itself.
        row(list, 2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The receipt's details take the list's place and the tabs are hidden while they are
        // shown.
        assertEquals(View.GONE, tabs.getVisibility());
        assertEquals("Company Name:", text(tickets, R.id.tvItemNameCap));
        assertEquals("Lahore Electric Supply Company", text(tickets, R.id.tvItemNameValue));
        assertEquals("BL-33019", text(tickets, R.id.tvOrderIdValue));
        assertEquals("TXN88120101", text(tickets, R.id.tvETAValue));
        assertEquals("25", text(tickets, R.id.tvFeeValue));
        assertEquals("3475", text(tickets, R.id.tvAmountValue));

        // Done closes the receipt and brings the list back
        tickets.findViewById(R.id.signupSendLayout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // The detail views are removed from the screen, not just hidden, so the lookup finds
        // nothing.
        assertEquals(null, tickets.findViewById(R.id.tvItemNameValue));
    }

    @Test
    public void friendsNumbersTypedAndPickedFromContactsEnterTheLuckyDraw() throws Exception {
        // The campaign is set in the backend before the ticket opens; its "referralContacts"
        // action is what sends the promo's OK button to the lucky-draw screen.
        StubServer.state().put("startUpReferralCampaign", "{\"screenTitle\":\"Lucky draw\","
                + "\"image\":\"https://media.example/promos/draw.jpg\",\"message\":\"Win a trip for two!\","
                + "\"message_2\":\"Enter three friends' numbers.\",\"action\":\"referralContacts\","
                + "\"thankYouMessage\":\"You and your friends are in Friday's draw.\"}");
        MovieDetailsTicketActivity ticket = openTicket(openMyTickets(homeOfAsad()), 2);
        Dialog promo = ShadowDialog.getLatestDialog();
        assertEquals("Win a trip for two!", text(promo, R.id.tv_message));
        promo.findViewById(R.id.btn_ok).performClick();
        LuckyDrawNumberActivity draw = Robolectric.buildActivity(LuckyDrawNumberActivity.class, AppHost.nextStarted(ticket))
                .setup().get();
        assertEquals("Enter three friends' numbers.", text(draw, R.id.tv_msg));

        EditText first = draw.findViewById(R.id.et_phn1);
        first.setText("03211234567");
        // The first number is typed and confirmed with the keyboard's done action.
        first.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // the other two come from the phone's contacts
        Contacts.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Contact ids 7 and 8 match the two rows of the provider's PEOPLE table.
        pickContact(draw, R.id.btn_phn2, 7);
        pickContact(draw, R.id.btn_phn3, 8);
        // The fields show the numbers with the contact's dash, while the entry sent below carries
        // the digits only, together with the contact's name.
        assertEquals("0345-1234567", text(draw, R.id.et_phn2));
        assertEquals("0333-7654321", text(draw, R.id.et_phn3));

        draw.findViewById(R.id.btn_done).performClick();
        Dialog thanks = messageAfter(promo);
        assertEquals("You and your friends are in Friday's draw.", text(thanks, R.id.movie_name));
        thanks.findViewById(R.id.customDialog_okBtn).performClick();
        assertTrue(draw.isFinishing());
        JSONObject entry = new JSONArray(StubServer.state().get("luckyDraws")).getJSONObject(0);
        assertEquals("1001", entry.getString("userId"));
        // The typed number has no contact, so its name goes out empty; the picked numbers keep
        // their display names.
        assertEquals("[{\"phone\":\"03211234567\",\"name\":\"\"},{\"phone\":\"03451234567\",\"name\":\"Hamza Tariq\"},"
                + "{\"phone\":\"03337654321\",\"name\":\"Zainab Ali\"}]", entry.getJSONArray("friends").toString());
    }

    @Test
    public void theSameNumberTwiceIsRefusedBeforeAnythingIsSent() {
        // Only the message texts and the action are given; the promo still leads to the lucky-draw
        // screen.
        StubServer.state().put("startUpReferralCampaign", "{\"message\":\"Win!\",\"message_2\":\"Three numbers.\","
                + "\"action\":\"referralContacts\"}");
        MovieDetailsTicketActivity ticket = openTicket(openMyTickets(homeOfAsad()), 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        LuckyDrawNumberActivity draw = Robolectric.buildActivity(LuckyDrawNumberActivity.class, AppHost.nextStarted(ticket))
                .setup().get();
        ((EditText) draw.findViewById(R.id.et_phn1)).setText("03211234567");
        ((EditText) draw.findViewById(R.id.et_phn2)).setText("03451234567");
        ((EditText) draw.findViewById(R.id.et_phn3)).setText("03211234567");
        // The first and third numbers are equal, so the screen refuses the entry with a toast.
        draw.findViewById(R.id.btn_done).performClick();
        assertEquals(draw.getString(R.string.enter_unique_mob_number), ShadowToast.getTextOfLatestToast());
        // No "luckyDraws" key exists in the backend state, so no request reached the backend.
        assertEquals(null, StubServer.state().get("luckyDraws"));
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private static void signIn(String id, String name, String email, String phone) {
        // loginType 1 counts as signed in, and the user id goes out with the app's requests; no
        // login call is made.
        Navigator.userInfoPrefs.edit().putInt("loginType", 1).putString("ChaloUserId", id).putString("name", name)
                .putString("email", email).putString("verified_phoneno", phone).commit();
    }

    /** The home screen of user 1001, who signed in on this device earlier (a live session). */
    private static MainActivityMaterial homeOfAsad() {
        signIn("1001", "Asad Karim", "asad@example.com", "03001234567");
        return AppHost.startHome();
    }

    private static MyTicketsActivity openMyTickets(MainActivityMaterial home) {
        // The menu tap only records the started intent; the test builds the tickets screen from
        // it.
        home.findViewById(R.id.menuMyTickets).performClick();
        return Robolectric.buildActivity(MyTicketsActivity.class, AppHost.nextStarted(home)).setup().get();
    }

    /** The list of the tab shown, once it has rows. */
    private static ListView loadedList(Activity screen) {
        // Waits until the list exists and its adapter has at least one row, so an empty or
        // still-loading list is never read.
        AppHost.idleUntil(() -> {
            ListView list = screen.findViewById(R.id.myTicketsListView);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        // Looked up again after waiting, so the list returned is whichever one the shown tab holds
        // now.
        return screen.findViewById(R.id.myTicketsListView);
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter inflate a new row on each call, unattached to the
        // list.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * One string per adapter position, in adapter order; each row must contain a TextView with the
     * given id.
     */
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
        // The list starts the e-ticket for a result, so its intent is found among the
        // started-for-result intents; the cancelling test hands that result back later.
        Intent intent = shadowOf(tickets).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(MovieDetailsTicketActivity.class, intent).setup().visible().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static MenuItem menuItem(Activity a, String title) {
        // Items are looked up in the toolbar's menu, which the screen fills once it is set up and
        // made visible.
        Menu menu = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Menu titles are CharSequences, so contentEquals compares their text; the first
            // matching item is returned.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        // A missing item fails the test with its title rather than a null pointer later.
        throw new AssertionError("no menu item " + title);
    }

    /** Installs the Facebook app with its share composer; returns the screen. */
    private static Activity installFacebook(Activity screen) {
        PackageInfo app = new PackageInfo();
        app.packageName = "com.facebook.katana";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        ResolveInfo composer = new ResolveInfo();
        composer.activityInfo = new ActivityInfo();
        composer.activityInfo.packageName = app.packageName;
        composer.activityInfo.name = "com.facebook.composer.shareintent.ImplicitShareIntentHandler";
        composer.activityInfo.applicationInfo = app.applicationInfo;
        // The package is installed and its composer registered as a handler for plain-text
        // ACTION_SEND, so package-manager queries for text share targets find it.
        shadowOf(screen.getPackageManager()).installPackage(app);
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), composer);
        return screen;
    }

    private static String decodeQr(ImageView view) throws Exception {
        // The QR image view must hold a BitmapDrawable; its ARGB pixels are copied row by row into
        // one array.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // ZXing binarizes the pixels and decodes the QR code, and throws when it finds none, which
        // fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static JSONObject serverTicket(int id) throws Exception {
        // The tickets are parsed from the backend state on each call, so the result reflects the
        // latest changes.
        JSONArray all = new JSONArray(StubServer.state().get("tickets"));
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("ticket_id") == id) {
                return all.getJSONObject(i);
            }
        }
        throw new AssertionError("no ticket " + id);
    }

    /** The next message dialog shown after the given one (progress dialogs come and go meanwhile). */
    private static Dialog messageAfter(Dialog shown) {
        AppHost.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The dialog counts only if it differs from the given one, is still showing and has a
            // message view; the progress dialogs have no such view.
            return d != shown && d.isShowing() && d.findViewById(R.id.movie_name) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Taps a contact button and hands back the contact the user picks. */
    private static void pickContact(Activity screen, int button, int contactId) {
        screen.findViewById(button).performClick();
        // The contact button must start a pick for a result, and the assertion checks that it is a
        // pick action.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The result is a contact URI ending in the contact's id; the app then reads the name and
        // number from the provider below.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(contactId))));
    }

    /** The phone's contacts: two friends, each with a mobile number. */
    public static class Contacts extends ContentProvider {
        /**
         * Each row is a contact id, a display name and a mobile number.
         */
        private static final Object[][] PEOPLE = {{"7", "Hamza Tariq", "0345-1234567"}, {"8", "Zainab Ali", "0333-7654321"}};

        static void install() {
            // Registered under the contacts authority, so the app's contact queries reach this
            // provider.
            Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Queries on the phone-number URI return a number and type; any other URI is treated
            // as a single contact and returns its id and name.
            boolean phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString());
            MatrixCursor cursor = phones
                    ? new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE})
                    : new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            for (Object[] p : PEOPLE) {
                // Spaces are removed from the selection, so "contact_id = 7" and "contact_id=7"
                // both match contact 7's number.
                if (phones && selection.replace(" ", "").equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + p[0])) {
                    cursor.addRow(new Object[]{p[2], ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE});
                } else if (!phones && uri.getLastPathSegment().equals(p[0])) {
                    cursor.addRow(new Object[]{p[0], p[1]});
                }
            }
            // A query that matches no contact returns an empty cursor with the right columns.
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: type lookups and writes return null or 0 and change
            // nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The device's connection: on, or none at all. */
    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online) {
            // Online means a connected Wi-Fi network reported as the active one.
            shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                    android.net.NetworkInfo.State.CONNECTED));
        } else {
            // Offline means no active network at all, not a disconnected one.
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }
}
