package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Spinner;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.models.getMyTickets.MyTicketsData;
import com.rentavan.SmsReceiver;
import com.zalnevan.MoviesFragment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pk.jalnonix.MovieDetailNewSection.DashboardChildFragment;
import pk.jalnonix.MovieDetailNewSection.MovieDetailUpdatedActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.activities.SimSimDownloadActivity;
import pk.jalnonix.model.HoldSeats.PaymentOption;
import stubs.server.StubServer;

/** J19 (invoice, offer, wallet balance), J20-J26 (the payment channels) and J27 (my cash invoices). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {
    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        // The payment screens register SmsReceiver themselves; the manifest's copy of it would
        // hand every SMS to their listener twice (reported to the lead).
        RuntimeEnvironment.getApplication().getPackageManager().setComponentEnabledSetting(
                new ComponentName(RuntimeEnvironment.getApplication(), SmsReceiver.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        System.out.println("DBG toast=" + ShadowToast.getTextOfLatestToast() + " holds=" + StubServer.state().get("holds")
                + " cash=" + StubServer.state().get("cashInvoices") + " hbl=" + StubServer.state().get("hblTransfers")
                + " links=" + StubServer.state().get("finpayLinks") + " dlg=" + (ShadowDialog.getLatestDialog() == null ? "" : ShadowDialog.getLatestDialog().isShowing()));
        AppHost.stopBackend();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void anInvoiceOfferLowersTheTotalAndTheBalancePaysForTheTicket() {
        InvoiceActivity invoice = openInvoice(0);
        String order = Navigator.userSessionId;
        assertEquals("Rs. 1800", text(invoice, R.id.totalValue));

        invoice.findViewById(R.id.offersLink).performClick();
        Intent offersIntent = AppHost.nextStarted(invoice);
        OffersInvoiceActivity offers = Robolectric.buildActivity(OffersInvoiceActivity.class, offersIntent).setup().get();
        ListView list = offers.findViewById(R.id.myTicketsListView);
        AppHost.idleUntil(() -> list.getAdapter() != null);
        layOut(list);
        list.getChildAt(0).findViewById(R.id.applyButton).performClick();
        shadowOf(invoice).receiveResult(offersIntent, shadowOf(offers).getResultCode(), shadowOf(offers).getResultIntent());
        AppHost.idleUntil(() -> text(invoice, R.id.totalValue).equals("Rs. 1350"));

        pay(invoice, "ETBalance");
        MyTicketsData ticket = ticketShown(invoice);
        assertEquals("The Silver Horizon", ticket.getMovie_name());
        assertEquals("1350", ticket.getTotal_paid());
        assertTrue(StubServer.state().get("holds").contains("\"status\":\"paid\""));
        assertTrue(StubServer.state().userJson("1001").contains("\"walletBalance\":\"4902\""));
        assertTrue(StubServer.state().get("tickets").contains("\"holdId\":\"" + order + "\""));
    }

    @Test
    public void aCardDiscountAndTheCardGatewayPayForTheTicket() throws Exception {
        // Super Cinema runs a MasterCard promotion: the invoice asks for the card first.
        InvoiceActivity invoice = openInvoice(1);
        Intent cardIntent = AppHost.nextStarted(invoice);
        CreditCardActivity card = open(CreditCardActivity.class, cardIntent);
        ((EditText) card.findViewById(R.id.cardNumber)).setText("512345");
        card.findViewById(R.id.applyCardDiscount).performClick();
        AppHost.idleUntil(card::isFinishing);
        returnTo(invoice, cardIntent, card);
        assertEquals("Rs. 1280", text(invoice, R.id.totalValue));

        invoice.findViewById(R.id.payButton).performClick();
        Intent pageIntent = AppHost.nextStarted(invoice);
        CreditCardWebview page = open(CreditCardWebview.class, pageIntent);
        WebView web = page.findViewById(R.id.webView);
        runBridge(web, payOnCardPage(submitLoadedForm(web), "5123450000000008"));
        returnTo(invoice, pageIntent, page);

        assertEquals("1280", ticketShown(invoice).getTotal_paid());
        assertTrue(StubServer.state().get("cardOrders").contains("\"status\":\"paid\",\"card\":\"5123***0008\""));
    }

    @Test
    public void keenuPaysTheOrderOnItsGatewayPage() throws Exception {
        InvoiceActivity invoice = openInvoice(0);
        pay(invoice, "KeenuPay");
        Intent keenuIntent = AppHost.nextStarted(invoice);
        QuickPayKeenuActivity keenu = open(QuickPayKeenuActivity.class, keenuIntent);
        Spinner banks = keenu.findViewById(R.id.spinnerBanks);
        AppHost.idleUntil(() -> banks.getAdapter() != null);
        assertEquals("Example Bank", banks.getAdapter().getItem(0));
        keenu.findViewById(R.id.proceed).performClick();
        WebView web = keenu.findViewById(R.id.webView);
        AppHost.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        runBridge(web, payOnCardPage(submitLoadedForm(web), "4111111111111111"));
        returnTo(invoice, keenuIntent, keenu);

        assertEquals("The Silver Horizon", ticketShown(invoice).getMovie_name());
        assertTrue(StubServer.state().get("keenuOrders").contains("\"amount\":\"1800\",\"status\":\"paid\""));
    }

    @Test
    public void anEasypaisaAccountPaysTheOrder() {
        InvoiceActivity invoice = openInvoice(0);
        pay(invoice, "EPWallet");
        Intent epIntent = AppHost.nextStarted(invoice);
        QuickPayEasypayActivity ep = open(QuickPayEasypayActivity.class, epIntent);
        ((EditText) ep.findViewById(R.id.mobile_no)).setText("03001234567");
        ep.findViewById(R.id.proceed).performClick();
        AppHost.idleUntil(ep::isFinishing);
        returnTo(invoice, epIntent, ep);

        assertEquals("1800", ticketShown(invoice).getTotal_paid());
        assertTrue(StubServer.state().get("mobileAccounts").contains("\"provider\":\"easypaisa\",\"number\":\"03001234567\",\"name\":\"Asad Karim\",\"balance\":\"18200\""));
    }

    @Test
    public void aJazzCashWalletPaysTheOrder() {
        InvoiceActivity invoice = openInvoice(0);
        pay(invoice, "MobiWallet");
        Intent jazzIntent = AppHost.nextStarted(invoice);
        QuickPayMobiWalletActivity jazz = open(QuickPayMobiWalletActivity.class, jazzIntent);
        ((EditText) jazz.findViewById(R.id.mobile_no)).setText("03001234567");
        jazz.findViewById(R.id.proceed).performClick();
        AppHost.idleUntil(jazz::isFinishing);
        returnTo(invoice, jazzIntent, jazz);

        assertEquals("1800", ticketShown(invoice).getTotal_paid());
        assertTrue(StubServer.state().get("mobileAccounts").contains("\"provider\":\"mobicash\",\"number\":\"03001234567\",\"name\":\"Asad Karim\",\"balance\":\"3200\""));
    }

    @Test
    public void aSimSimWalletIsLinkedByOtpAndPaysTheOrder() {
        InvoiceActivity invoice = openInvoice(0);
        pay(invoice, "finpayWallet");
        Intent linkIntent = AppHost.nextStarted(invoice);
        QuickPayFinpayActivity link = open(QuickPayFinpayActivity.class, linkIntent);
        ((EditText) link.findViewById(R.id.mobile_no)).setText("03001234567");
        link.findViewById(R.id.proceed).performClick();
        View otpLayout = link.findViewById(R.id.personInfoLayout);
        AppHost.idleUntil(() -> otpLayout.getVisibility() == View.VISIBLE);
        receiveSms("Your SIM SIM OTP: " + StubServer.state().lastSmsCode("03001234567") + "\nDo not share it.");
        AppHost.idleUntil(link::isFinishing);
        returnTo(invoice, linkIntent, link);

        // The linked wallet pays with the amount signed by the device's key.
        Intent ticketIntent = AppHost.nextStarted(invoice);
        MyTicketsData ticket = ticketIntent.getParcelableExtra("movie_data");
        assertEquals("1800", ticket.getTotal_paid());
        assertTrue(StubServer.state().get("mobileAccounts").contains("\"provider\":\"simsim\",\"number\":\"03001234567\",\"name\":\"Asad Karim\",\"balance\":\"6200\""));
        // Without the SIM SIM app, the e-ticket points to it.
        MovieDetailsTicketActivity shown = open(MovieDetailsTicketActivity.class, ticketIntent);
        assertEquals(SimSimDownloadActivity.class.getName(), AppHost.nextStarted(shown).getComponent().getClassName());
    }

    @Test
    public void anHblAccountPaysWithTheOtpFromItsSms() {
        InvoiceActivity invoice = openInvoice(0);
        pay(invoice, "hblOpenApi");
        Intent hblIntent = AppHost.nextStarted(invoice);
        QuickPayHBLActivity hbl = open(QuickPayHBLActivity.class, hblIntent);
        ((EditText) hbl.findViewById(R.id.cnic)).setText("3520212345671");
        ((EditText) hbl.findViewById(R.id.account_number)).setText("24567890123456");
        hbl.findViewById(R.id.proceed).performClick();
        View otpLayout = hbl.findViewById(R.id.personInfoLayout);
        AppHost.idleUntil(() -> otpLayout.getVisibility() == View.VISIBLE);
        receiveSms("Your HBL OTP: " + StubServer.state().lastSmsCode("03001234567") + "\nIt is valid for 5 minutes.");
        AppHost.idleUntil(hbl::isFinishing);
        returnTo(invoice, hblIntent, hbl);

        assertEquals("1800", ticketShown(invoice).getTotal_paid());
        assertTrue(StubServer.state().get("bankAccounts").contains("\"balance\":\"48200\""));
    }

    @Test
    public void aCashInvoiceIsMadeForAnEasypaisaShopNearby() {
        // The device has a saved location from earlier use.
        Navigator.locationPrefs.edit().putString("Lat", "31.5104").putString("Long", "74.3440").commit();
        InvoiceActivity invoice = openInvoice(0);
        pay(invoice, "cash");
        CashPaymentsActivity channels = open(CashPaymentsActivity.class, AppHost.nextStarted(invoice));
        channels.findViewById(R.id.cashEasyPayLayout).performClick();
        CashInvoicesActivity cash = open(CashInvoicesActivity.class, AppHost.nextStarted(channels));
        cash.findViewById(R.id.generateInvoice).performClick();
        CashMethodActivity shown = open(CashMethodActivity.class, AppHost.nextStarted(cash));

        String number = text(shown, R.id.invocieTV);
        assertTrue(number, number.startsWith("EP"));
        assertEquals("Rs. 1800", text(shown, R.id.amount));
        assertTrue(StubServer.state().get("cashInvoices").contains("\"invoiceNumber\":\"" + number + "\""));

        shown.findViewById(R.id.viewOmniLayout).performClick();
        ShowListOfPOIs shops = open(ShowListOfPOIs.class, AppHost.nextStarted(shown));
        ListView list = shops.findViewById(R.id.ListOfPOIs);
        AppHost.idleUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
        layOut(list);
        assertEquals("Easypaisa Shop MM Alam Road", ((TextView) list.getChildAt(0).findViewById(R.id.POIItem_POIName)).getText().toString());
    }

    @Test
    public void myCashInvoicesAreListedNewestFirstWithTheirState() {
        signIn();
        MainActivityMaterial home = AppHost.startHome();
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
        assertEquals(Arrays.asList("OM771200451", "EP482911034"), rows(list, R.id.invoiceNumber));
        assertEquals(Arrays.asList("Expired", "Paid"), rows(list, R.id.status));
        assertEquals(Arrays.asList("Rs. 700", "Rs. 1400"), rows(list, R.id.price));
    }

    @Test
    public void theServerChecksACouponAndChargesTheDiscountedTotal() {
        InvoiceActivity invoice = openInvoice(0);
        EditText code = invoice.findViewById(R.id.couponCode);
        code.setText("EID2023");
        invoice.findViewById(R.id.applyCoupon).performClick();
        AppHost.idleUntil(() -> "This coupon has expired.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Rs. 1800", text(invoice, R.id.totalValue));

        code.setText("MOVIE20");
        invoice.findViewById(R.id.applyCoupon).performClick();
        AppHost.idleUntil(() -> text(invoice, R.id.totalValue).equals("Rs. 1440"));
        assertFalse(code.isEnabled());
        pay(invoice, "ETBalance");
        MyTicketsData ticket = ticketShown(invoice);
        assertEquals("1440", ticket.getTotal_paid());
        assertEquals("360", ticket.getDiscount());
        assertTrue(StubServer.state().userJson("1001").contains("\"walletBalance\":\"4812\""));
    }

    @Test
    public void theBalancePaysOnlyForALiveOrderItCovers() {
        StubServer.state().put("users", StubServer.state().get("users").replace("\"walletBalance\":\"6252\"", "\"walletBalance\":\"1000\""));
        InvoiceActivity invoice = openInvoice(0);
        String order = Navigator.userSessionId;
        pay(invoice, "ETBalance");
        AppHost.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Your balance is not enough"));
        assertTrue(StubServer.state().get("holds").contains("\"status\":\"held\""));

        // Once the seats' hold has run out, the order cannot be paid.
        StubServer.state().put("users", StubServer.state().get("users").replace("\"walletBalance\":\"1000\"", "\"walletBalance\":\"6252\""));
        StubServer.state().advanceClock(301_000);
        invoice.findViewById(R.id.payButton).performClick();
        AppHost.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Your booking has expired"));
        assertFalse(StubServer.state().get("tickets").contains("\"holdId\":\"" + order + "\""));
        assertTrue(StubServer.state().userJson("1001").contains("\"walletBalance\":\"6252\""));
    }

    @Test
    public void aCardDiscountIsRefusedForAnotherCardAndTheOrderStaysHeld() throws Exception {
        InvoiceActivity invoice = openInvoice(1);
        String order = Navigator.userSessionId;
        Intent cardIntent = AppHost.nextStarted(invoice);
        CreditCardActivity card = open(CreditCardActivity.class, cardIntent);
        ((EditText) card.findViewById(R.id.cardNumber)).setText("512345");
        card.findViewById(R.id.applyCardDiscount).performClick();
        AppHost.idleUntil(card::isFinishing);
        returnTo(invoice, cardIntent, card);

        invoice.findViewById(R.id.payButton).performClick();
        Intent pageIntent = AppHost.nextStarted(invoice);
        CreditCardWebview page = open(CreditCardWebview.class, pageIntent);
        WebView web = page.findViewById(R.id.webView);
        runBridge(web, payOnCardPage(submitLoadedForm(web), "4111111111111111"));
        returnTo(invoice, pageIntent, page);

        assertEquals("Your discount is for the card starting 512345. Please pay with that card.", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.state().get("holds").contains("\"status\":\"held\""));
        assertFalse(StubServer.state().get("tickets").contains("\"holdId\":\"" + order + "\""));
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void returnTo(Activity caller, Intent started, Activity done) {
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** The SMS Retriever's broadcast of a message for the app, as the device sends it. */
    private static void receiveSms(String text) {
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        sms.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text);
        System.out.println("DBG receivers " + shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sms));
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts the form the web view's script builds (its "to" URL and "p" fields); returns the page. */
    private static String submitLoadedForm(WebView web) throws IOException {
        Matcher m = Pattern.compile("var to = (\"[^\"]*\");\\s*var p = (\\{.*?\\});").matcher(shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl(), m.find());
        Gson gson = new Gson();
        Map<String, String> fields = gson.fromJson(m.group(2), new TypeToken<Map<String, String>>() { }.getType());
        return post(gson.fromJson(m.group(1), String.class), fields);
    }

    /** Fills the gateway page's card form with the card and submits it; returns the result page. */
    private static String payOnCardPage(String page, String card) throws IOException {
        Matcher action = Pattern.compile("action='([^']*)'").matcher(page);
        assertTrue(page, action.find());
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher hidden = Pattern.compile("type='hidden' name='([^']*)' value='([^']*)'").matcher(page);
        while (hidden.find()) {
            fields.put(hidden.group(1), hidden.group(2));
        }
        fields.put("cardNumber", card);
        fields.put("expiry", "12/39");
        fields.put("cvv", "123");
        return post(StubServer.baseUrl() + action.group(1), fields);
    }

    /** Runs the result page's MyHandler.setResult(...) call on the bridge the web view registered. */
    private static void runBridge(WebView web, String page) throws Exception {
        int from = page.indexOf("MyHandler.setResult(") + "MyHandler.setResult(".length();
        assertTrue(page, from > "MyHandler.setResult(".length());
        JsonArray args = new JsonParser().parse("[" + page.substring(from, page.indexOf(");</script>")) + "]").getAsJsonArray();
        Object bridge = shadowOf(web).getJavascriptInterface("MyHandler");
        bridge.getClass().getMethod("setResult", long.class, String.class, String.class, String.class).invoke(bridge,
                args.get(0).getAsLong(), args.get(1).getAsString(), args.get(2).getAsString(), args.get(3).getAsString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String post(String url, Map<String, String> fields) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(f.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(f.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** The texts of one view of every row of the list, top first. */
    private static List<String> rows(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Picks the payment method of the grid and taps Pay. */
    private static void pay(InvoiceActivity invoice, String methodId) {
        GridView grid = invoice.findViewById(R.id.paymentGrid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((PaymentOption) grid.getAdapter().getItem(i)).getPaymentMethodId().equals(methodId)) {
                grid.performItemClick(null, i, i);
            }
        }
        invoice.findViewById(R.id.payButton).performClick();
    }

    /** The ticket the invoice opens once the order is paid. */
    private static MyTicketsData ticketShown(Activity invoice) {
        Intent next = AppHost.nextStarted(invoice);
        assertEquals(MovieDetailsTicketActivity.class.getName(), next.getComponent().getClassName());
        return next.getParcelableExtra("movie_data");
    }

    /**
     * From the app's start to the invoice of two seats of the first show at the cinema of the
     * given block of "The Silver Horizon" (as MovieJobsTest drives it), signed in as user 1001.
     */
    private static InvoiceActivity openInvoice(int cinema) {
        signIn();
        MovieDetailUpdatedActivity detail = openDetail("The Silver Horizon");
        ViewGroup blocks = fragment(detail, DashboardChildFragment.class).getView().findViewById(R.id.movieTimingLayout);
        AppHost.idleUntil(() -> blocks.getChildCount() > cinema);
        layOut(blocks);
        GridView times = (GridView) blocks.getChildAt(cinema).findViewById(R.id.day_timing);
        times.performItemClick(times.getChildAt(0), 0, 0);
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((RadioGroup) quantity.findViewById(R.id.radiogroup)).check(1);
        quantity.findViewById(R.id.proceed).performClick();

        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, AppHost.nextStarted(detail)).setup().get();
        layOut((ViewGroup) order.getWindow().getDecorView());
        layOut((ViewGroup) order.getWindow().getDecorView());
        Intent seatsIntent = AppHost.nextStarted(order);
        // Laying the order screen out may report its quantity more than once: one seat map is followed.
        drainStarts();
        SeatingVista seating = Robolectric.buildActivity(SeatingVista.class, seatsIntent).setup().get();
        List<ToggleButton> free = new ArrayList<>();
        AppHost.idleUntil(() -> {
            layOut((ViewGroup) seating.getWindow().getDecorView());
            free.clear();
            collectSeats(seating.getWindow().getDecorView(), free);
            return !free.isEmpty();
        });
        free.get(0).setChecked(true);
        free.get(1).setChecked(true);
        seating.findViewById(R.id.source).performClick();
        shadowOf(order).receiveResult(seatsIntent, shadowOf(seating).getResultCode(), shadowOf(seating).getResultIntent());
        order.findViewById(R.id.order_buy).performClick();
        Intent invoice = AppHost.nextStarted(order);
        while (!invoice.getComponent().getClassName().equals(InvoiceActivity.class.getName())) {
            invoice = AppHost.nextStarted(order);
        }
        drainStarts();
        return Robolectric.buildActivity(InvoiceActivity.class, invoice).setup().get();
    }

    private static void drainStarts() {
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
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

    private static void signIn() {
        Navigator.userInfoPrefs.edit().putInt("loginType", 1).putString("ChaloUserId", "1001")
                .putString("name", "Asad Karim").putString("email", "asad@example.com")
                .putString("verified_phoneno", "03001234567").commit();
    }

    private static MovieDetailUpdatedActivity openDetail(String name) {
        MainActivityMaterial home = AppHost.startHome();
        View movies = fragment(home, MoviesFragment.class).getView();
        GridView grid = movies.findViewById(R.id.movie_imageGridView);
        int i = 0;
        while (!Navigator.todayMovies.get(i).getName().equals(name)) {
            i++;
        }
        grid.performItemClick(null, i, i);
        return Robolectric.buildActivity(MovieDetailUpdatedActivity.class, AppHost.nextStarted(home)).setup().get();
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

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
