/*
 * Drives the app's checkout screens end to end under Robolectric against the stub backend,
 * checking both what the screens show and what the stub stores. Each test opens an invoice or
 * walks from the home screen and acts on views. It hands each child screen's result back to its
 * caller with returnTo, then reads rows from the stub's tables through stored. CheckoutFlow.setUp
 * runs before each test and tearDown after it, and in the starting stub data user 1001 holds a
 * wallet balance of 6252. The helpers at the end find views that appear only after asynchronous
 * loads.
 */
package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static pk.jalnonix.CheckoutFlow.open;
import static pk.jalnonix.CheckoutFlow.openInvoice;
import static pk.jalnonix.CheckoutFlow.pay;
import static pk.jalnonix.CheckoutFlow.payOnCardPage;
import static pk.jalnonix.CheckoutFlow.returnTo;
import static pk.jalnonix.CheckoutFlow.rows;
import static pk.jalnonix.CheckoutFlow.runBridge;
import static pk.jalnonix.CheckoutFlow.stored;
import static pk.jalnonix.CheckoutFlow.submitLoadedForm;
import static pk.jalnonix.CheckoutFlow.text;
import static pk.jalnonix.CheckoutFlow.ticketShown;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.models.getMyTickets.MyTicketsData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import pk.jalnonix.MyOrdersScreen.MyTicketsActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.mobiletopup.ui.MobileTopUpFragment;
import pk.jalnonix.more_feature.third_party_e_ticket.ThridPartyETicketActivity;
import pk.jalnonix.more_feature.topup_screen.view_model.ExternalBillInfoFragment;
import stubs.server.StubServer;

/**
 * The invoice (an offer or coupon, the wallet balance, a bill's receipt), paying by card, by
 * Keenu and with cash at an agent, and my cash invoices; the mobile wallets and bank
 * accounts are in CheckoutWalletJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {
    @Before
    public void setUp() throws Exception {
        CheckoutFlow.setUp();
    }

    @After
    public void tearDown() {
        CheckoutFlow.tearDown();
    }

    @Test
    public void anInvoiceOfferLowersTheTotalAndTheBalancePaysForTheTicket() {
        // Invoice 0 totals Rs. 1800 before any offer. Navigator.userSessionId is read right after
        // opening because it names the hold that the stub's holds and tickets rows are keyed by.
        InvoiceActivity invoice = openInvoice(0);
        String order = Navigator.userSessionId;
        assertEquals("Rs. 1800", text(invoice, R.id.totalValue));

        invoice.findViewById(R.id.offersLink).performClick();
        Intent offersIntent = AppHost.nextStarted(invoice);
        OffersInvoiceActivity offers = open(OffersInvoiceActivity.class, offersIntent);
        ListView list = offers.findViewById(R.id.myTicketsListView);
        AppHost.idleUntil(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("Cinepax weekday deal", "Bank cardholders"), rows(list, R.id.offerTitle));
        // Clicks Apply in a freshly inflated first row. The awaited total then falls from Rs. 1800
        // to Rs. 1350, a reduction of 450.
        list.getAdapter().getView(0, null, list).findViewById(R.id.applyButton).performClick();
        // The new total is only awaited after the offers screen's result has been handed back to
        // the invoice.
        returnTo(invoice, offersIntent, offers);
        AppHost.idleUntil(() -> text(invoice, R.id.totalValue).equals("Rs. 1350"));

        pay(invoice, "ETBalance");
        MyTicketsData ticket = ticketShown(invoice);
        assertEquals("The Silver Horizon", ticket.getMovie_name());
        assertEquals("D-0,D-1", ticket.getPhysical_seats());
        assertEquals("1350", ticket.getTotal_paid());
        // The hold becomes paid and the balance falls by the discounted total: 6252 - 1350 = 4902,
        // the same 1350 stored on the ticket.
        assertEquals("paid", stored("holds", "status", "id", order));
        assertEquals("4902", stored("users", "walletBalance", "id", "1001"));
        assertEquals("1350", stored("tickets", "total_paid", "holdId", order));
    }

    @Test
    public void theBalancePaysAHeldBillAndItsReceiptJoinsTheReceiptsList() {
        CheckoutFlow.signIn();
        MainActivityMaterial home = AppHost.startHome();
        // the home screen's top-up section holds the postpaid bill of a mobile number
        ((TabLayout) home.findViewById(R.id.bottom_tabs)).getTabAt(3).select();
        View form = shownView(home, MobileTopUpFragment.class);
        // Waiting for three networks in the spinner makes sure the form's data has loaded before
        // the postpaid option is picked.
        AppHost.idleUntil(() -> ((Spinner) form.findViewById(R.id.sp_network)).getCount() == 3);
        form.findViewById(R.id.rb_postPaid).performClick();
        // Drains the main looper so the postpaid choice has been handled before the number is
        // typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.etMobileTextEdittext)).setText("03001234567");
        form.findViewById(R.id.movieDetailsLayout).performClick();
        View bill = shownView(home, ExternalBillInfoFragment.class);
        // The bill details only become visible once the bill lookup has answered, so Pay Bill is
        // clicked after that.
        AppHost.idleUntil(() -> bill.findViewById(R.id.billDetails).getVisibility() == View.VISIBLE);
        bill.findViewById(R.id.payBill).performClick();
        InvoiceActivity invoice = open(InvoiceActivity.class, AppHost.nextStarted(home));
        String order = Navigator.userSessionId;
        pay(invoice, "ETBalance");

        // Paying a bill leads to the third-party e-ticket screen, not the movie ticket. The
        // balance drops by 6252 - 4377 = 1875, the total checked on the stored receipt below.
        assertEquals(ThridPartyETicketActivity.class.getName(), AppHost.nextStarted(invoice).getComponent().getClassName());
        assertEquals("4377", stored("users", "walletBalance", "id", "1001"));
        home.findViewById(R.id.menuMyTickets).performClick();
        MyTicketsActivity tickets = open(MyTicketsActivity.class, AppHost.nextStarted(home));
        // Waits for the first tab's rows before switching tabs, so the switch does not race the
        // initial load.
        listShown(tickets);
        ((TabLayout) tickets.findViewById(R.id.tabanim_tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // listShown looks the list up afresh on each check instead of reusing the earlier
        // reference.
        ListView receipts = listShown(tickets);
        assertEquals(Arrays.asList("Jazz", "Campus Cafe", "Karachi Biryani House", "LESCO", "Jazz"),
                rows(receipts, R.id.nameMovieDetailsTicket));
        assertEquals("1875", stored("receipts", "total_paid", "holdId", order));
    }

    @Test
    public void theServerChecksACouponAndChargesTheDiscountedTotal() {
        InvoiceActivity invoice = openInvoice(0);
        EditText code = invoice.findViewById(R.id.couponCode);
        code.setText("EID2023");
        invoice.findViewById(R.id.applyCoupon).performClick();
        // An expired code is refused with a toast and leaves the total at Rs. 1800.
        AppHost.idleUntil(() -> "This coupon has expired.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Rs. 1800", text(invoice, R.id.totalValue));

        code.setText("MOVIE20");
        invoice.findViewById(R.id.applyCoupon).performClick();
        // A valid code takes 360 off, so 1800 - 360 = 1440. The code box is then disabled.
        AppHost.idleUntil(() -> text(invoice, R.id.totalValue).equals("Rs. 1440"));
        assertFalse(code.isEnabled());
        pay(invoice, "ETBalance");
        MyTicketsData ticket = ticketShown(invoice);
        assertEquals("1440", ticket.getTotal_paid());
        assertEquals("360", ticket.getDiscount());
        // The wallet is charged the discounted total: 6252 - 1440 = 4812.
        assertEquals("4812", stored("users", "walletBalance", "id", "1001"));
    }

    @Test
    public void theBalancePaysOnlyForALiveOrderItCovers() {
        // Rewrites the stored user so that a balance of 1000 falls short of the Rs. 1800 total.
        StubServer.state().put("users", StubServer.state().get("users").replace("\"walletBalance\":\"6252\"", "\"walletBalance\":\"1000\""));
        InvoiceActivity invoice = openInvoice(0);
        String order = Navigator.userSessionId;
        pay(invoice, "ETBalance");
        AppHost.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Your balance is not enough"));
        // A refused payment leaves the hold in the held state.
        assertEquals("held", stored("holds", "status", "id", order));

        // Once the seats' hold has run out, the order cannot be paid even with enough balance.
        StubServer.state().put("users", StubServer.state().get("users").replace("\"walletBalance\":\"1000\"", "\"walletBalance\":\"6252\""));
        // Restoring the full balance first means the next refusal can only come from the lapsed
        // hold, not from the balance.
        StubServer.state().advanceClock(301_000);
        // Clicks Pay again without choosing a method anew.
        invoice.findViewById(R.id.payButton).performClick();
        AppHost.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Your booking has expired"));
        assertNull(stored("tickets", "ticket_id", "holdId", order));
        // No ticket is stored and the balance is still the full 6252, so nothing was charged.
        assertEquals("6252", stored("users", "walletBalance", "id", "1001"));
    }

    @Test
    public void aCardDiscountAndTheCardGatewayPayForTheTicket() throws Exception {
        // Uses invoice 1, whose card discount brings the total to Rs. 1280. The full card number
        // is entered later, on the card page.
        InvoiceActivity invoice = openDiscountedCardPage();
        payOnTheCardPage(invoice, "5123450000000008");

        assertEquals("1280", ticketShown(invoice).getTotal_paid());
        // The stored card is masked to its first four and last four digits.
        assertEquals("5123***0008", stored("cardOrders", "card", "status", "paid"));
    }

    @Test
    public void aCardDiscountIsRefusedForAnotherCardAndTheOrderStaysHeld() throws Exception {
        InvoiceActivity invoice = openDiscountedCardPage();
        String order = Navigator.userSessionId;
        // The discount was bound to the prefix 512345, so paying with a card that has another
        // prefix is refused.
        payOnTheCardPage(invoice, "4111111111111111");

        assertEquals("Your discount is for the card starting 512345. Please pay with that card.", ShadowToast.getTextOfLatestToast());
        // After the refusal the hold is still held and no ticket exists for it.
        assertEquals("held", stored("holds", "status", "id", order));
        assertNull(stored("tickets", "ticket_id", "holdId", order));
    }

    @Test
    public void keenuPaysTheOrderOnItsGatewayPage() throws Exception {
        InvoiceActivity invoice = openInvoice(0);
        String order = Navigator.userSessionId;
        pay(invoice, "KeenuPay");
        Intent keenuIntent = AppHost.nextStarted(invoice);
        QuickPayKeenuActivity keenu = open(QuickPayKeenuActivity.class, keenuIntent);
        Spinner banks = keenu.findViewById(R.id.spinnerBanks);
        AppHost.idleUntil(() -> banks.getAdapter() != null);
        // The bank list comes from the backend, so the adapter is awaited before its first item is
        // read.
        assertEquals("Example Bank", banks.getAdapter().getItem(0));
        keenu.findViewById(R.id.proceed).performClick();
        WebView web = keenu.findViewById(R.id.webView);
        // Proceed loads the gateway into the WebView. Once a URL has been recorded, the loaded
        // form is submitted, the card page is filled in and its outcome is passed through the
        // bridge.
        AppHost.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        runBridge(web, payOnCardPage(submitLoadedForm(web), "4111111111111111"));
        returnTo(invoice, keenuIntent, keenu);

        assertEquals("The Silver Horizon", ticketShown(invoice).getMovie_name());
        // The order row is matched by both hold and amount, so it must carry the full 1800.
        assertEquals("paid", stored("keenuOrders", "status", "holdId", order, "amount", "1800"));
    }

    @Test
    public void aCashInvoiceIsMadeForAnEasypaisaShopNearby() {
        // The device has a saved location from earlier use.
        Navigator.locationPrefs.edit().putString("Lat", "31.5104").putString("Long", "74.3440").commit();
        InvoiceActivity invoice = openInvoice(0);
        String order = Navigator.userSessionId;
        // Paying with cash opens the list of cash channels, and the invoice is generated for the
        // one clicked.
        pay(invoice, "cash");
        CashPaymentsActivity channels = open(CashPaymentsActivity.class, AppHost.nextStarted(invoice));
        channels.findViewById(R.id.cashEasyPayLayout).performClick();
        CashInvoicesActivity cash = open(CashInvoicesActivity.class, AppHost.nextStarted(channels));
        cash.findViewById(R.id.generateInvoice).performClick();
        CashMethodActivity shown = open(CashMethodActivity.class, AppHost.nextStarted(cash));

        String number = text(shown, R.id.invocieTV);
        // The number shown must be the one the stub stored for this hold under that channel's
        // type, and the amount is the full invoice total.
        assertEquals(number, stored("cashInvoices", "invoiceNumber", "holdId", order, "type", "Easypay"));
        assertEquals("Rs. 1800", text(shown, R.id.amount));
        // The booked seats are drawn in the seat holder, one cell each.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.yourSeatHolder).getVisibility());
        ViewGroup seats = shown.findViewById(R.id.yourSeatsLayout);
        List<String> cells = new ArrayList<>();
        // Reads each child's cell text in order, so both the number of seats and their order are
        // checked.
        for (int i = 0; i < seats.getChildCount(); i++) {
            cells.add(((TextView) seats.getChildAt(i).findViewById(R.id.castName)).getText().toString());
        }
        assertEquals(Arrays.asList("D-0", "D-1"), cells);

        shown.findViewById(R.id.viewOmniLayout).performClick();
        ShowListOfPOIs shops = open(ShowListOfPOIs.class, AppHost.nextStarted(shown));
        ListView list = shops.findViewById(R.id.ListOfPOIs);
        // Waits until the shop list has at least one row before reading the names.
        AppHost.idleUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("Easypaisa Shop MM Alam Road"), rows(list, R.id.POIItem_POIName));
    }

    @Test
    public void myCashInvoicesAreListedNewestFirstWithTheirState() {
        CheckoutFlow.signIn();
        MainActivityMaterial home = AppHost.startHome();
        // Reaches the cash invoices through the balance screen, the add-balance options, the cash
        // option and the agents list's Invoices menu item, passed as a Robolectric fake item given
        // only a title.
        home.findViewById(R.id.menuBalance).performClick();
        BalanceActivity balance = open(BalanceActivity.class, AppHost.nextStarted(home));
        balance.findViewById(R.id.addbalanceLayout).performClick();
        AddBalanceOptionsActivity options = open(AddBalanceOptionsActivity.class, AppHost.nextStarted(balance));
        AppHost.idleUntil(() -> options.findViewById(R.id.container).getVisibility() == View.VISIBLE);
        ((RadioButton) options.findViewById(R.id.cash)).setChecked(true);
        options.findViewById(R.id.proceed).performClick();
        ShowListOfPOIsSpecific agents = open(ShowListOfPOIsSpecific.class, AppHost.nextStarted(options));
        agents.onOptionsItemSelected(new RoboMenuItem().setTitle("Invoices"));
        CashInvoicesOnlyActivity invoices = open(CashInvoicesOnlyActivity.class, AppHost.nextStarted(agents));

        ListView list = invoices.findViewById(R.id.invoiceList);
        AppHost.idleUntil(() -> list.getAdapter() != null);
        // Rows line up by position across the three lists: the expired invoice for Rs. 700 first,
        // then the paid one for Rs. 1400.
        assertEquals(Arrays.asList("OM771200451", "EP482911034"), rows(list, R.id.invoiceNumber));
        assertEquals(Arrays.asList("Expired", "Paid"), rows(list, R.id.status));
        assertEquals(Arrays.asList("Rs. 700", "Rs. 1400"), rows(list, R.id.price));
    }

    /** The view of the home screen's fragment of the type, once it is there. */
    private static View shownView(MainActivityMaterial home, Class<?> type) {
        // A one-element array lets the lambda write its result back to this method.
        View[] found = new View[1];
        AppHost.idleUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Checks every fragment on each poll. A fragment that does not match keeps the
                // earlier hit, so the last matching fragment that has a view wins.
                found[0] = type.isInstance(f) && f.getView() != null ? f.getView() : found[0];
            }
            // Returning false keeps the wait going until a matching fragment's view exists.
            return found[0] != null;
        });
        return found[0];
    }

    /** The list of the My Tickets tab shown, once it has rows. */
    private static ListView listShown(MyTicketsActivity tickets) {
        AppHost.idleUntil(() -> {
            ListView list = tickets.findViewById(R.id.myTicketsListView);
            // Each poll looks the list up again, because it may be null or still empty while the
            // tab loads.
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        return tickets.findViewById(R.id.myTicketsListView);
    }

    // ---- the card payment of an order at Super Cinema, which runs a MasterCard promotion ----------

    /** The invoice asks for the card first; with its discount applied, Pay goes to the card page. */
    private static InvoiceActivity openDiscountedCardPage() {
        // Opening invoice 1 starts the card screen at once. Its promotion text is checked before
        // the six-digit prefix is entered.
        InvoiceActivity invoice = openInvoice(1);
        Intent cardIntent = AppHost.nextStarted(invoice);
        CreditCardActivity card = open(CreditCardActivity.class, cardIntent);
        assertEquals("20% off up to Rs. 500 with an MCB MasterCard", text(card, R.id.cardSubTitle));
        ((EditText) card.findViewById(R.id.cardNumber)).setText("512345");
        card.findViewById(R.id.applyCardDiscount).performClick();
        // The card screen finishes itself once the discount is accepted, and only then is its
        // result handed back.
        AppHost.idleUntil(card::isFinishing);
        returnTo(invoice, cardIntent, card);
        assertEquals("Rs. 1280", text(invoice, R.id.totalValue));
        // Pay is pressed here, so the caller finds the card page as the invoice's next started
        // activity.
        invoice.findViewById(R.id.payButton).performClick();
        return invoice;
    }

    /** Pays on the card page the invoice opened and hands the page's outcome back to the invoice. */
    private static void payOnTheCardPage(InvoiceActivity invoice, String card) throws Exception {
        // Reads the activity the invoice started most recently, so it must be called right after
        // Pay.
        Intent pageIntent = AppHost.nextStarted(invoice);
        CreditCardWebview page = open(CreditCardWebview.class, pageIntent);
        WebView web = page.findViewById(R.id.webView);
        // The nested calls run inside out: submit the form the page loaded, fill in the card
        // number, then pass the page's result through runBridge.
        runBridge(web, payOnCardPage(submitLoadedForm(web), card));
        returnTo(invoice, pageIntent, page);
    }
}
