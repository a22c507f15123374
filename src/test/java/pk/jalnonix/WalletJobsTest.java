/*
 * Drives the app's wallet screens under Robolectric against the stub backend, checking both what
 * the screens show and what the backend then holds through StubServer.state(). Each test reaches
 * its screen by a chain of helpers: a signed-in or freshly logged-in home screen, then Balance,
 * then the add-balance options, then the chosen method, each next activity built from the intent
 * its predecessor started. Asynchronous answers are awaited through AppHost.idleUntil with a
 * visible sign of completion, such as a progress bar gone or a layout shown. For Keenu the gateway
 * page is fetched and submitted over plain HTTP by runGateway, and its result is handed to the
 * WebView's JavaScript interface by hand. Navigator.userInfoPrefs and
 * Navigator.customProgressDialog are static state shared by the app and these tests.
 */
package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.handlers.JavaScriptKeenuHandler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pk.jalnonix.activities.MainActivityMaterial;
import stubs.server.StubServer;

/**
 * The wallet's balance and history, the ways to add balance, and the top-ups by bank
 * transfer, Easypaisa, Keenu (the gateway page served by the stub backend, run here the way the
 * WebView would) and MobiCash, each reached from the home screen's side menu.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Before
    public void setUp() throws Exception {
        // The backend is started before every test and stopped after it, so each test talks to a
        // backend run of its own.
        AppHost.startBackend();
    }

    @After
    public void tearDown() {
        AppHost.stopBackend();
    }

    @Test
    public void balanceScreenShowsTheBalanceAndTheHistoryNewestFirst() {
        BalanceActivity balance = openBalance(homeOfAsad());
        assertEquals("6,252", text(balance, R.id.balance));
        // The history rows follow their listed order, and they add up to the balance: 5000 credit
        // minus 2700 debit plus 3952 credit gives the 6252 shown as "6,252".
        assertEquals(Arrays.asList("Refund: cancelled bus ticket", "3 tickets: The Silver Horizon",
                "Balance added by bank transfer"), column(balance, R.id.descHistory));
        assertEquals(Arrays.asList("3952", "2700", "5000"), column(balance, R.id.amountHistory));
        assertEquals(Arrays.asList("credit", "debit", "credit"), column(balance, R.id.mode));
    }

    @Test
    public void balanceScreenOfAUserWithoutHistorySaysSo() {
        BalanceActivity balance = openBalance(homeOfSara());
        // The empty-history message is shown only after the history answer arrives, so the test
        // waits for it to become visible before reading the text.
        AppHost.idleUntil(() -> balance.findViewById(R.id.noHistoryFound).getVisibility() == View.VISIBLE);
        assertEquals("No Invoices Found", text(balance, R.id.noHistoryFound));
        assertEquals("0", text(balance, R.id.balance));
    }

    @Test
    public void balanceScreenShowsWhatAnotherUserSentAndKeepsItWhenTheSessionHasEnded() throws Exception {
        MainActivityMaterial home = homeOfSara();
        // The transfer is made directly on the backend before the balance screen is opened, so
        // Sara's first load already includes the 75.
        sendFromAsad("1002", "75");
        BalanceActivity balance = openBalance(home);
        assertEquals("75", text(balance, R.id.balance));
        assertEquals("Received from Asad Karim", column(balance, R.id.descHistory).get(0));

        // A second transfer of 25 brings the server's balance to 100, and then Sara's session is
        // ended on the server.
        sendFromAsad("1002", "25");
        StubServer.state().expireSession("1002");
        // The balance screen is built straight from an intent rather than through the menu, so it
        // makes a fresh request with the now expired session.
        BalanceActivity refused = Robolectric.buildActivity(BalanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class)).setup().get();
        AppHost.idleUntil(() -> "Session Expire. Please Login Again.".equals(ShadowToast.getTextOfLatestToast()));
        // The screen still shows 75, not the server's 100, after the session-expiry toast.
        assertEquals("75", text(refused, R.id.balance));
    }

    @Test
    public void addBalanceListsTheActiveMethodsAndOpensTheChosenOne() {
        // Three methods are active and MobiCash is marked "N"; there is no cash entry at all, so
        // both the MobiCash and cash options must end up hidden.
        StubServer.state().put("paymentMethods", "[{\"type\":\"bank\",\"name\":\"Bank transfer\",\"isActive\":\"Y\"},"
                + "{\"type\":\"keenu\",\"name\":\"Debit card (Keenu)\",\"isActive\":\"Y\"},"
                + "{\"type\":\"easypay\",\"name\":\"Easypaisa account\",\"isActive\":\"Y\"},"
                + "{\"type\":\"MobiCash\",\"name\":\"MobiCash\",\"isActive\":\"N\"}]");
        AddBalanceOptionsActivity options = openOptions(homeOfAsad());
        assertEquals("Debit card (Keenu)", text(options, R.id.keenu));
        assertEquals("Easypaisa account", text(options, R.id.easypay));
        assertEquals(View.GONE, options.findViewById(R.id.MobiCash).getVisibility());
        assertEquals(View.GONE, options.findViewById(R.id.cash).getVisibility());

        // With no radio button checked, Proceed only shows the toast and starts nothing.
        options.findViewById(R.id.proceed).performClick();
        assertEquals("Please select a payment method to proceed", ShadowToast.getTextOfLatestToast());
        Intent next = choose(options, R.id.keenu);
        assertEquals(QuickAddKeenuActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void bankTransferShowsTheCompanyAccountAndOpensOnlineBankingInTheBrowser() {
        AddBalanceOptionsActivity options = openOptions(homeOfAsad());
        AddBalanceActivity bank = Robolectric.buildActivity(AddBalanceActivity.class, choose(options, R.id.bank)).setup().get();
        assertEquals("0012-3456789-01", text(bank, R.id.company_bank_number));
        assertEquals("Example Bank", text(bank, R.id.company_bank_name));
        assertEquals("0011223344", text(bank, R.id.accountNumberTV));
        assertEquals("Your account is verified", text(bank, R.id.SCBUSERS));

        // Tapping the account number copies it to the clipboard, and the primary clip's first item
        // is read back to check it.
        bank.findViewById(R.id.company_bank_number).performClick();
        ClipboardManager clipboard = (ClipboardManager) bank.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0012-3456789-01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        bank.findViewById(R.id.verifyLayoutButton).performClick();
        // The online-banking button starts an ACTION_VIEW intent for the URL, which is the browser
        // route; the test checks the intent instead of starting anything.
        Intent browser = shadowOf(bank).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://bank.example/online-banking", browser.getDataString());
    }

    @Test
    public void easypaisaTopUpMovesTheAmountIntoTheWalletAndTheHistory() throws Exception {
        AddBalanceOptionsActivity options = openOptions(homeOfAsad());
        QuickAddEasypayActivity easypay = Robolectric.buildActivity(QuickAddEasypayActivity.class,
                choose(options, R.id.easypay)).setup().get();
        type(easypay, R.id.amount, "1000");
        type(easypay, R.id.mobile_no, "03001234567");
        easypay.findViewById(R.id.proceed).performClick();
        // The screen finishes only after a successful payment, so isFinishing serves as the signal
        // that the top-up is done.
        AppHost.idleUntil(easypay::isFinishing);
        assertEquals("Rs. 1000 has been added to your wallet.", ShadowToast.getTextOfLatestToast());
        // 7252 is Asad's 6252 plus the 1000 paid, and the Easypaisa account's 19000 is 1000 less
        // than it held before.
        assertEquals("7252", serverUser("1001").getString("walletBalance"));
        assertEquals("19000", mobileAccount("easypaisa", "03001234567").getString("balance"));

        BalanceActivity balance = reopenBalance();
        assertEquals("7,252", text(balance, R.id.balance));
        // The number appears masked with its first four and last four digits: 03001234567 becomes
        // 0300***4567.
        assertEquals("Balance added from Easypaisa account 0300***4567", column(balance, R.id.descHistory).get(0));
    }

    @Test
    public void easypaisaTopUpIsRefusedForAnUnknownNumberOrTooLittleMoney() throws Exception {
        AddBalanceOptionsActivity options = openOptions(homeOfSara());
        QuickAddEasypayActivity easypay = Robolectric.buildActivity(QuickAddEasypayActivity.class,
                choose(options, R.id.easypay)).setup().get();
        // The first number has no Easypaisa account, and the second exists with only 300, less
        // than the 500 asked; both must be refused with the server's own message.
        type(easypay, R.id.amount, "500");
        type(easypay, R.id.mobile_no, "03219998877");
        easypay.findViewById(R.id.proceed).performClick();
        awaitProgressClosed();
        assertEquals("No Easypaisa account is registered with 03219998877.", ShadowToast.getTextOfLatestToast());

        type(easypay, R.id.mobile_no, "03451112233");
        easypay.findViewById(R.id.proceed).performClick();
        awaitProgressClosed();
        assertEquals("Your Easypaisa account balance is not enough for this payment.", ShadowToast.getTextOfLatestToast());
        // After a refusal the screen stays open, and neither Sara's wallet (0) nor the account
        // (300) has moved.
        assertFalse(easypay.isFinishing());
        assertEquals("0", serverUser("1002").getString("walletBalance"));
        assertEquals("300", mobileAccount("easypaisa", "03451112233").getString("balance"));
    }

    @Test
    public void keenuTopUpPaysOnTheGatewayPageAndTheBridgeClosesTheScreen() throws Exception {
        AddBalanceOptionsActivity options = openOptions(homeOfAsad());
        QuickAddKeenuActivity keenu = Robolectric.buildActivity(QuickAddKeenuActivity.class,
                choose(options, R.id.keenu)).setup().get();
        // The spinner of banks is read only once the main layout has become visible.
        AppHost.idleUntil(() -> keenu.findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("Example Bank", "Standard Chartered"), items(keenu.findViewById(R.id.spinnerBanks)));

        type(keenu, R.id.amount, "1500");
        keenu.findViewById(R.id.proceed).performClick();
        WebView web = keenu.findViewById(R.id.webView);
        // The last loaded URL is the text the app gave loadUrl, here the script that runGateway
        // parses, so the test waits until it has been set.
        AppHost.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        String[] result = runGateway(shadowOf(web).getLastLoadedUrl(), "4111 1111 1111 1111", "12/39", "123");
        // The WebView does not run the gateway's page here, so the test calls the "MyHandler"
        // interface itself with the four values that page would pass: balance, message, status and
        // data.
        assertEquals("success", result[2]);
        ((JavaScriptKeenuHandler) shadowOf(web).getJavascriptInterface("MyHandler"))
                .setResult(Long.parseLong(result[0]), result[1], result[2], result[3]);
        assertTrue(keenu.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(keenu).getResultCode());
        // 7752 is 6252 plus the 1500 paid, returned to the caller both as the result extra and on
        // the server.
        assertEquals("7752", shadowOf(keenu).getResultIntent().getStringExtra("balance"));
        assertEquals("7752", serverUser("1001").getString("walletBalance"));

        BalanceActivity balance = reopenBalance();
        assertEquals("7,752", text(balance, R.id.balance));
        // The card is masked to its first four and last four digits, and the spaces are dropped:
        // 4111 1111 1111 1111 becomes 4111***1111.
        assertEquals("Balance added by card 4111***1111", column(balance, R.id.descHistory).get(0));
        assertEquals("1500", column(balance, R.id.amountHistory).get(0));
    }

    @Test
    public void keenuRefusalsShowTheServersMessage() throws Exception {
        AddBalanceOptionsActivity options = openOptions(homeOfAsad());
        QuickAddKeenuActivity keenu = Robolectric.buildActivity(QuickAddKeenuActivity.class,
                choose(options, R.id.keenu)).setup().get();
        AppHost.idleUntil(() -> keenu.findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE);
        // Proceed with the amount left empty reaches the server, whose range message is shown as
        // the toast while the screen stays open.
        keenu.findViewById(R.id.proceed).performClick();
        awaitProgressClosed();
        assertEquals("Please enter an amount between Rs. 1 and Rs. 100000.", ShadowToast.getTextOfLatestToast());
        assertFalse(keenu.isFinishing());

        type(keenu, R.id.amount, "1500");
        keenu.findViewById(R.id.proceed).performClick();
        WebView web = keenu.findViewById(R.id.webView);
        AppHost.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // This card number differs from the one in the success test only in its last digit, and
        // the gateway answers it with "failed".
        String[] result = runGateway(shadowOf(web).getLastLoadedUrl(), "4111 1111 1111 1112", "12/39", "123");
        assertEquals("failed", result[2]);
        ((JavaScriptKeenuHandler) shadowOf(web).getJavascriptInterface("MyHandler"))
                .setResult(Long.parseLong(result[0]), result[1], result[2], result[3]);
        assertEquals("Your card was declined. Please check the card details.", ShadowToast.getTextOfLatestToast());
        // A declined card leaves the wallet at its starting 6252.
        assertEquals("6252", serverUser("1001").getString("walletBalance"));
    }

    @Test
    public void mobiCashTopUpStartsWithTheConfirmedNumberAndAddsTheAmount() throws Exception {
        AddBalanceOptionsActivity options = openOptions(homeOfAsad());
        QuickAddMobiCashActivity mobiCash = Robolectric.buildActivity(QuickAddMobiCashActivity.class,
                choose(options, R.id.MobiCash)).setup().get();
        // The mobile number starts filled with Asad's verified phone, written by signIn.
        assertEquals("03001234567", text(mobiCash, R.id.mobile_no));
        type(mobiCash, R.id.amount, "2000");
        mobiCash.findViewById(R.id.proceed).performClick();
        AppHost.idleUntil(mobiCash::isFinishing);
        assertEquals("Rs. 2000 has been added to your wallet.", ShadowToast.getTextOfLatestToast());
        assertEquals("8252", serverUser("1001").getString("walletBalance"));
        assertEquals("3000", mobileAccount("mobicash", "03001234567").getString("balance"));
        // Besides the server, the new balance (6252 + 2000 = 8252) is expected under "balance" in
        // the app's user preferences.
        assertEquals("8252", Navigator.userInfoPrefs.getString("balance", ""));
    }

    // ---- helpers (shared with WalletAccountJobsTest) -----------------------------------------

    /** A device where the user signed in earlier. */
    private static void signIn(String id, String name, String email, String phone) {
        // commit writes synchronously, so the values are stored before the home screen that
        // follows reads them.
        Navigator.userInfoPrefs.edit().putInt("loginType", 1).putString("ChaloUserId", id).putString("name", name)
                .putString("email", email).putString("verified_phoneno", phone).commit();
    }

    /** The home screen of user 1001, who signed in on this device earlier (a live session). */
    static MainActivityMaterial homeOfAsad() {
        // signIn must come before startHome so that the home screen starts with this user already
        // in the preferences.
        signIn("1001", "Asad Karim", "asad@example.com", "03001234567");
        return AppHost.startHome();
    }

    /** The home screen after Sara (1002, no session yet) logs in from the side menu. */
    static MainActivityMaterial homeOfSara() {
        return homeOf("sara@example.com", "pass4567");
    }

    /** The home screen after the user (no session yet) logs in from the side menu. */
    static MainActivityMaterial homeOf(String email, String password) {
        MainActivityMaterial home = AppHost.startHome();
        home.findViewById(R.id.loginMenuOption).performClick();
        LoginActivityMain login = Robolectric.buildActivity(LoginActivityMain.class, AppHost.nextStarted(home)).setup().get();
        type(login, R.id.chalo_username, email);
        // The login is submitted by sending the Done editor action on the password field, not by
        // tapping a button.
        type(login, R.id.chalo_password, password);
        ((EditText) login.findViewById(R.id.chalo_password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The login screen's next started intent is the home screen opened after a successful
        // login.
        return AppHost.openHome(AppHost.nextStarted(login));
    }

    /** Side menu, Balance; returns the balance screen once its history request is answered. */
    static BalanceActivity openBalance(MainActivityMaterial home) {
        home.findViewById(R.id.menuBalance).performClick();
        // The intent the menu tap started is used to build the real BalanceActivity, which is then
        // held until its history arrives.
        return awaitHistory(Robolectric.buildActivity(BalanceActivity.class, AppHost.nextStarted(home)).setup().get());
    }

    /** The balance screen opened again (as Navigator.openBalanceNotToogle does). */
    static BalanceActivity reopenBalance() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class);
        return awaitHistory(Robolectric.buildActivity(BalanceActivity.class, intent).setup().get());
    }

    private static BalanceActivity awaitHistory(BalanceActivity balance) {
        // The progress bar going to GONE is taken as the sign that the history request has been
        // answered.
        AppHost.idleUntil(() -> balance.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return balance;
    }

    /** Balance, Add balance: the options screen once the methods have arrived. */
    static AddBalanceOptionsActivity openOptions(MainActivityMaterial home) {
        BalanceActivity balance = openBalance(home);
        balance.findViewById(R.id.addbalanceLayout).performClick();
        AddBalanceOptionsActivity options = Robolectric.buildActivity(AddBalanceOptionsActivity.class,
                AppHost.nextStarted(balance)).setup().get();
        // The options container becomes visible once the payment methods have loaded; reading the
        // radio buttons before that would see the layout's defaults.
        AppHost.idleUntil(() -> options.findViewById(R.id.container).getVisibility() == View.VISIBLE);
        return options;
    }

    /** Checks the method's radio button, taps Proceed and returns the screen it starts. */
    static Intent choose(AddBalanceOptionsActivity options, int radio) {
        ((RadioButton) options.findViewById(radio)).setChecked(true);
        // With a method checked, Proceed starts that method's screen, and its intent is returned
        // without running that screen.
        options.findViewById(R.id.proceed).performClick();
        return AppHost.nextStarted(options);
    }

    /** The texts of one view of every history row, top first. */
    static List<String> column(BalanceActivity balance, int id) {
        ListView list = balance.findViewById(R.id.historyListView);
        List<String> out = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        // getView with a null convertView builds every row afresh, so all rows are read, including
        // those a laid-out list would not show; an empty adapter gives an empty list.
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(((TextView) adapter.getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    static List<String> items(Spinner spinner) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            // String.valueOf turns a null item into the text "null" instead of failing.
            out.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return out;
    }

    static String text(Activity screen, int id) {
        // The view with this id must be a TextView, which EditText is, so this reads entry fields
        // too.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void layOut(ViewGroup v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen's request is answered and its progress dialog closed. */
    static void awaitProgressClosed() {
        // A null dialog means none has been shown yet, so this waits for one to appear and then
        // close, not only for it to be closed.
        AppHost.idleUntil(() -> Navigator.customProgressDialog != null && !Navigator.customProgressDialog.isShowing());
    }

    /** Asad (1001, signed in on his own phone) sends the user balance, confirmed with the OTP he is sent. */
    private static void sendFromAsad(String receiverId, String amount) throws Exception {
        // The transfer goes straight to the backend over HTTP, bypassing the app's screens.
        String api = StubServer.baseUrl() + "/rest/lnmlEticket/";
        // The OTP must be requested first; the transfer then reads the code the stub recorded for
        // Asad's phone and uses it.
        post(api + "sendOTP", Map.of("UserId", "1001"));
        post(api + "shareWalletBalance", Map.of("UserId", "1001", "receiverId", receiverId, "amount", amount,
                "otp", StubServer.state().lastSmsCode("03001234567")));
    }

    static JSONObject serverUser(String id) throws Exception {
        return new JSONObject(StubServer.state().userJson(id));
    }

    private static JSONObject mobileAccount(String provider, String number) throws Exception {
        // The accounts are searched in order for the first one that matches both the provider and
        // the number.
        JSONArray accounts = new JSONArray(StubServer.state().get("mobileAccounts"));
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            if (a.getString("provider").equals(provider) && a.getString("number").equals(number)) {
                return a;
            }
        }
        // A missing account fails the test with the provider and the number in its message.
        throw new AssertionError("no " + provider + " account " + number);
    }

    /**
     * What the WebView does with the script the app loads: posts the form to the gateway, then
     * fills in the card on the gateway's page and submits it. Returns the arguments the result
     * page passes to MyHandler.setResult (balance, msg, status, data).
     */
    private static String[] runGateway(String script, String card, String expiry, String cvv) throws Exception {
        // Group 1 is the JSON string literal after "var to = ", with its quotes and escapes; group
        // 2 is the shortest {...} object before ";var myForm".
        Matcher m = Pattern.compile("var to = (\"(?:[^\"\\\\]|\\\\.)*\");var p = (\\{.*?\\});var myForm").matcher(script);
        assertTrue(script, m.find());
        // JSONTokener decodes the quoted literal as a JSON string, so escaped characters in the
        // gateway URL come out unescaped.
        String to = (String) new JSONTokener(m.group(1)).nextValue();
        JSONObject p = new JSONObject(m.group(2));
        Map<String, String> fields = new LinkedHashMap<>();
        for (Iterator<String> keys = p.keys(); keys.hasNext(); ) {
            String k = keys.next();
            // getString gives every value as text, including numbers, and the LinkedHashMap keeps
            // the order in which the keys were read.
            fields.put(k, p.getString(k));
        }
        String page = post(to, fields);
        // The gateway page's form action is taken from its first single-quoted action attribute.
        Matcher form = Pattern.compile("action='([^']*)'").matcher(page);
        assertTrue(page, form.find());
        Map<String, String> cardForm = new LinkedHashMap<>();
        // Hidden inputs are matched only with their attributes written in the order type, name,
        // value and quoted with single quotes; the card fields are added after them.
        Matcher hidden = Pattern.compile("type='hidden' name='([^']*)' value='([^']*)'").matcher(page);
        while (hidden.find()) {
            cardForm.put(hidden.group(1), hidden.group(2));
        }
        cardForm.put("cardNumber", card);
        cardForm.put("expiry", expiry);
        cardForm.put("cvv", cvv);
        // The action may be relative, so it is resolved against the gateway URL that the first
        // post went to.
        String done = post(new URL(new URL(to), form.group(1)).toString(), cardForm);
        // The first argument must be digits only, and the other three quoted strings with no
        // embedded quote; otherwise the next assertion fails and shows the page.
        Matcher call = Pattern.compile("MyHandler\\.setResult\\((\\d+), \"([^\"]*)\", \"([^\"]*)\", \"([^\"]*)\"\\)").matcher(done);
        assertTrue(done, call.find());
        return new String[]{call.group(1), call.group(2), call.group(3), call.group(4)};
    }

    private static String post(String url, Map<String, String> fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            // The first pair gets no "&". URLEncoder turns spaces into "+", so "4111 1111 1111
            // 1111" is sent as 4111+1111+1111+1111.
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(f.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(f.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // For an HTTP error status getInputStream throws, so a failing backend call fails the test
        // with an IOException.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop; with a non-empty
            // buffer it never returns 0.
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
