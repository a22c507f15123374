/*
 * Drives the wallet screens end to end under Robolectric against a local backend that is started
 * before and stopped after every test. Each test opens a screen from a home activity, acts on its
 * views, then checks both the views and the server-side user records read back through serverUser
 * and StubServer.state(). One test hands nearby cash agents a recording map and compares the list
 * rows with the recorded markers. The transfer tests answer the balance screen with the transfer
 * activity's result through the static lastForResult, so openTransfer must run before each read of
 * that field. The bank tests find the per-digit account boxes by walking the view tree.
 */
package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pk.jalnonix.MovieMoreJobsTest.markers;
import static pk.jalnonix.MovieMoreJobsTest.recordingMap;
import static pk.jalnonix.WalletJobsTest.awaitProgressClosed;
import static pk.jalnonix.WalletJobsTest.choose;
import static pk.jalnonix.WalletJobsTest.column;
import static pk.jalnonix.WalletJobsTest.layOut;
import static pk.jalnonix.WalletJobsTest.openBalance;
import static pk.jalnonix.WalletJobsTest.openOptions;
import static pk.jalnonix.WalletJobsTest.serverUser;
import static pk.jalnonix.WalletJobsTest.homeOf;
import static pk.jalnonix.WalletJobsTest.homeOfAsad;
import static pk.jalnonix.WalletJobsTest.homeOfSara;
import static pk.jalnonix.WalletJobsTest.text;
import static pk.jalnonix.WalletJobsTest.type;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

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
import org.robolectric.shadows.ShadowToast;

import pk.jalnonix.activities.MainActivityMaterial;
import stubs.server.StubServer;

/**
 * Cash agents near the device (the map engine stood in for by a GoogleMap over a
 * recording delegate, handed to the screen the way the maps service would), sending balance to
 * another user, adding and verifying the user's bank account, and the rewards list.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletAccountJobsTest {

    /**
     * Each test starts its own backend, so balances and saved bank data begin from the same seeded
     * state and one test's transfer never leaks into another.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        // markers is static and shared with other test classes, so it is emptied here before any
        // map can record into it.
        markers.clear();
    }

    @After
    public void tearDown() {
        AppHost.stopBackend();
    }

    /**
     * Grants location, enables GPS and sets a last known fix so the agents screen can sort by
     * distance, then checks rows, markers and the invoice flow for an accepted and a refused
     * agent.
     */
    @Test
    public void cashAgentsNearTheDeviceAreListedAndMarkedNearestFirst() throws Exception {
        // Without the permission grant and the enabled provider, the last known location set below
        // would not be readable through the location manager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(31.5120, 74.3450));

        Intent intent = choose(openOptions(homeOfAsad()), R.id.cash);
        assertEquals("AllAgents", intent.getStringExtra("category"));
        ShowListOfPOIsSpecific agents = Robolectric.buildActivity(ShowListOfPOIsSpecific.class, intent).setup().get();
        // The map is handed over by hand, as the maps service would do, so every marker the screen
        // adds lands in markers.
        agents.onMapReady(recordingMap());
        ListView list = agents.findViewById(R.id.ListOfPOIs);
        // Rows arrive after the backend answers, so the test waits until the adapter exists and
        // holds at least one row.
        AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        List<String> names = Arrays.asList("Omni Agent Liberty Market", "Easypaisa Shop MM Alam Road",
                "JazzCash Agent Model Town", "Omni Agent Anarkali");
        assertEquals(names, rows(list, R.id.POIItem_POIName));
        assertEquals(Arrays.asList("0.2 km", "0.8 km", "3.7 km", "7.0 km"), rows(list, R.id.POIItem_Distance));
        // Markers must be added in the same nearest-first order as the list rows, not merely
        // contain the same names.
        assertEquals(names, markers);
        assertEquals(View.VISIBLE, agents.findViewById(R.id.mainContainer).getVisibility());

        list.getAdapter().getView(0, null, list).performClick();
        Intent invoices = shadowOf(agents).getNextStartedActivity();
        assertEquals(CashInvoicesActivity.class.getName(), invoices.getComponent().getClassName());
        assertEquals("OMNI", invoices.getStringExtra("type"));
        CashInvoicesActivity cash = Robolectric.buildActivity(CashInvoicesActivity.class, invoices).setup().get();
        assertEquals("Your balance is updated as soon as you pay.", text(cash, R.id.cashHint2));
        cash.findViewById(R.id.generateInvoice).performClick();
        CashMethodActivity invoice = Robolectric.buildActivity(CashMethodActivity.class, AppHost.nextStarted(cash)).setup().get();
        assertEquals("Any amount", text(invoice, R.id.amount));
        // Index 2 reads the third entry of the server's cashInvoices array, which the test expects
        // to be the invoice just generated, and its number must match the one shown on screen.
        JSONObject made = new JSONArray(StubServer.state().get("cashInvoices")).getJSONObject(2);
        assertEquals(text(invoice, R.id.invocieTV), made.getString("invoiceNumber"));
        assertEquals("1001", made.getString("userId"));
        assertEquals("", made.getString("holdId"));

        // Row 2 is the JazzCash agent in the sorted list; generating an invoice there is refused
        // with a toast and the screen stays open.
        list.getAdapter().getView(2, null, list).performClick();
        CashInvoicesActivity jazzCash = Robolectric.buildActivity(CashInvoicesActivity.class,
                shadowOf(agents).getNextStartedActivity()).setup().get();
        jazzCash.findViewById(R.id.generateInvoice).performClick();
        awaitProgressClosed();
        assertEquals("Cash top-ups are taken at Omni agents and Easypaisa shops.", ShadowToast.getTextOfLatestToast());
        assertFalse(jazzCash.isFinishing());
    }

    @Test
    public void sendingBalanceMovesItToTheOtherUserAndShowsInTheHistory() throws Exception {
        // Sends 500 from user 1001 to the receiver found by email, then checks both server
        // balances and the history on the balance screen.
        BalanceActivity balance = openBalance(homeOfAsad());
        TransferActivity transfer = openTransfer(balance);
        // Taken right after openTransfer because the next call to it overwrites the static field.
        ShadowActivity.IntentForResult started = lastForResult;
        findReceiverAndSendOtp(transfer, "sara@example.com", "500");
        assertEquals("Sara Khan", text(transfer, R.id.receivername));

        // The OTP is read from the last SMS the server recorded for the sender's number, not the
        // receiver's.
        type(transfer, R.id.otpEditText, StubServer.state().lastSmsCode("03001234567"));
        transfer.findViewById(R.id.transferNowButton).performClick();
        AppHost.idleUntil(transfer::isFinishing);
        assertEquals("Rs. 500 has been sent to Sara Khan.", ShadowToast.getTextOfLatestToast());
        // The sender starts at 6252, as the wrong-OTP test shows, so 6252 minus 500 gives 5752.
        assertEquals("5752", serverUser("1001").getString("walletBalance"));
        assertEquals("500", serverUser("1002").getString("walletBalance"));

        // Feeding the transfer's result back to the balance screen is what makes it reload the
        // balance and history checked below.
        shadowOf(balance).receiveResult(started.intent, shadowOf(transfer).getResultCode(), shadowOf(transfer).getResultIntent());
        assertEquals("5,752", text(balance, R.id.balance));
        assertEquals("Sent to Sara Khan", column(balance, R.id.descHistory).get(0));
        assertEquals("debit", column(balance, R.id.mode).get(0));
    }

    @Test
    public void aFirstTransferOfAUserWithoutHistoryShowsInTheHistory() throws Exception {
        BalanceActivity balance = openBalance(homeOf("hamza@example.com", "pass7890"));
        // This user starts with no history, so the empty-history view must give way to the list
        // once the first transfer is returned.
        assertEquals(View.VISIBLE, balance.findViewById(R.id.noHistoryFound).getVisibility());
        TransferActivity transfer = openTransfer(balance);
        ShadowActivity.IntentForResult started = lastForResult;
        findReceiverAndSendOtp(transfer, "sara@example.com", "300");
        type(transfer, R.id.otpEditText, StubServer.state().lastSmsCode("03211234567"));
        transfer.findViewById(R.id.transferNowButton).performClick();
        AppHost.idleUntil(transfer::isFinishing);

        shadowOf(balance).receiveResult(started.intent, shadowOf(transfer).getResultCode(), shadowOf(transfer).getResultIntent());
        assertEquals(View.GONE, balance.findViewById(R.id.noHistoryFound).getVisibility());
        assertEquals(View.VISIBLE, balance.findViewById(R.id.historyListView).getVisibility());
        assertEquals(Arrays.asList("Sent to Sara Khan"), column(balance, R.id.descHistory));
    }

    /**
     * Looks the receiver up by phone number instead of email and sends a code that differs from
     * the real one, then checks that neither balance moved.
     */
    @Test
    public void aTransferWithAWrongOtpMovesNothing() throws Exception {
        TransferActivity transfer = openTransfer(openBalance(homeOfAsad()));
        findReceiverAndSendOtp(transfer, "03111234567", "500");
        assertEquals("Bilal Ahmed", text(transfer, R.id.receivername));
        String otp = StubServer.state().lastSmsCode("03001234567");
        // Adding one modulo 10000 and padding to four digits always yields a different four-digit
        // code: 0042 becomes 0043, and 9999 becomes 0000.
        type(transfer, R.id.otpEditText, String.format("%04d", (Integer.parseInt(otp) + 1) % 10000));
        transfer.findViewById(R.id.transferNowButton).performClick();
        awaitProgressClosed();
        assertEquals("The OTP is not correct.", ShadowToast.getTextOfLatestToast());
        assertFalse(transfer.isFinishing());
        assertEquals("6252", serverUser("1001").getString("walletBalance"));
        assertEquals("150", serverUser("1003").getString("walletBalance"));
    }

    /**
     * Picking a bank that shows the verify layout saves the account as unverified, finishes the
     * form with RESULT_OK and opens the verification instructions.
     */
    @Test
    public void addingARelationshipAccountSavesItUnverifiedAndShowsHowToVerify() throws Exception {
        BankDetailsActivity details = openBankDetails(homeOfSara());
        selectBank(details, "Standard Chartered");
        assertEquals(View.VISIBLE, details.findViewById(R.id.verifyLayout).getVisibility());
        // Typed in lower case; the saved accountName is expected title-cased as Sara Khan.
        type(details, R.id.account_item, "sara khan");
        details.findViewById(R.id.verifyLayoutButton).performClick();
        Intent verify = AppHost.nextStarted(details);
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        JSONObject user = serverUser("1002");
        assertEquals("SCB", user.getJSONObject("bank").getString("bankCode"));
        assertEquals("Sara Khan", user.getJSONObject("bank").getString("accountName"));
        assertEquals("N", user.getString("isVerified"));

        VerifyAccountActivity howTo = Robolectric.buildActivity(VerifyAccountActivity.class, verify).setup().get();
        assertEquals("VERIFY", text(howTo, R.id.smsTV));
        assertEquals("Transfer Rs. 1 from your account to the account above, then send VERIFY by SMS from your "
                + "registered number. Your account is verified within one working day.", text(howTo, R.id.accountTranserLimitInst));
        assertEquals("0012-3456789-01", text(howTo, R.id.accountNumberTV));
        // Built with no intent, so what it shows comes only from the bank details saved on the
        // server.
        BankDetailsNonEditableActivity saved = Robolectric.buildActivity(BankDetailsNonEditableActivity.class).setup().get();
        assertEquals("Standard Chartered", text(saved, R.id.bankName));
        assertEquals("Relationship #", text(saved, R.id.accountNumberHeading));
        assertEquals("Not Verified", text(saved, R.id.statusAccount));
    }

    /**
     * For a bank whose number takes ten boxes, a save with nine digits is refused with a toast and
     * stores nothing; filling the tenth lets the save go through.
     */
    @Test
    public void anAccountNumberIsSavedOnlyWhenItHasTheBanksLength() throws Exception {
        BankDetailsActivity details = openBankDetails(homeOfSara());
        selectBank(details, "Example Bank");
        type(details, R.id.account_item, "Sara Khan");
        List<EditText> boxes = boxes(details);
        assertEquals(10, boxes.size());
        for (int i = 0; i < 9; i++) {
            // Box i gets digit i, so the nine filled boxes hold 0 to 8 and the saved number after
            // the tenth is 0123456789.
            boxes.get(i).setText(String.valueOf(i));
        }
        details.findViewById(R.id.saveLayout).performClick();
        assertEquals("Please make sure you have added valid account number", ShadowToast.getTextOfLatestToast());
        assertFalse(serverUser("1002").has("bank"));

        boxes.get(9).setText("9");
        details.findViewById(R.id.saveLayout).performClick();
        AppHost.idleUntil(details::isFinishing);
        assertEquals("Your bank details have been saved.", ShadowToast.getTextOfLatestToast());
        assertEquals("0123456789", serverUser("1002").getJSONObject("bank").getString("accountNumber"));
        assertEquals("EXB", serverUser("1002").getJSONObject("bank").getString("bankCode"));
    }

    /**
     * Rows are read in adapter order, so the expected list order is the order the screen shows
     * them in.
     */
    @Test
    public void rewardsListTheUsersRewardsNewestFirst() {
        MyRewardsActivity rewards = openRewards(homeOfAsad());
        ListView list = rewards.findViewById(R.id.rewardsList);
        assertEquals(Arrays.asList("Referral bonus", "Movie cashback"), rows(list, R.id.rewardTitle));
        assertEquals(Arrays.asList("Rs. 100", "Rs. 100"), rows(list, R.id.amountReward));
        assertEquals("Rewards: 2", text(rewards, R.id.rewardCount));
        rewards.findViewById(R.id.rewardMessage).performClick();
        // Tapping the reward message opens the referral link as a view intent's data.
        assertEquals("https://www.tickets.example/refer", shadowOf(rewards).getNextStartedActivity().getDataString());
    }

    @Test
    public void rewardsOfAUserWithoutAnySaySo() {
        MyRewardsActivity rewards = openRewards(homeOfSara());
        assertEquals(View.VISIBLE, rewards.findViewById(R.id.errorscreen).getVisibility());
        assertEquals("No rewards yet", text(rewards, R.id.heading));
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static ShadowActivity.IntentForResult lastForResult;

    /** Balance, Transfer (started for a result, kept in lastForResult). */
    private static TransferActivity openTransfer(BalanceActivity balance) {
        // Opens the transfer screen from the balance screen and keeps the for-result record so the
        // test can later send the transfer's result back.
        balance.findViewById(R.id.transferButton).performClick();
        AppHost.nextStarted(balance);
        // The for-result record is kept because receiveResult needs its original intent to route
        // the transfer's result back to the balance screen.
        lastForResult = shadowOf(balance).getNextStartedActivityForResult();
        return Robolectric.buildActivity(TransferActivity.class, lastForResult.intent).setup().get();
    }

    /** Looks the receiver up, enters the amount and asks for the OTP. */
    private static void findReceiverAndSendOtp(TransferActivity transfer, String receiver, String amount) {
        type(transfer, R.id.emailTransfer, receiver);
        transfer.findViewById(R.id.proceed).performClick();
        // Proceed triggers a server lookup, so the amount can only be entered once the person-info
        // layout has become visible.
        AppHost.idleUntil(() -> transfer.findViewById(R.id.personInfoLayout).getVisibility() == View.VISIBLE);
        type(transfer, R.id.amount, amount);
        transfer.findViewById(R.id.wantCoupanLayout).performClick();
        awaitProgressClosed();
    }

    /** Balance, Add balance, Bank transfer, Add account information. */
    private static BankDetailsActivity openBankDetails(MainActivityMaterial home) {
        AddBalanceActivity bank = Robolectric.buildActivity(AddBalanceActivity.class,
                choose(openOptions(home), R.id.bank)).setup().get();
        assertEquals("Add Account Information", text(bank, R.id.viewOmniLayout));
        bank.findViewById(R.id.viewOmniLayout).performClick();
        BankDetailsActivity details = Robolectric.buildActivity(BankDetailsActivity.class, AppHost.nextStarted(bank))
                .setup().get();
        // The form's main layout is shown only after its data loads, so the test waits for that
        // before laying out the window.
        AppHost.idleUntil(() -> details.findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE);
        layOut((ViewGroup) details.getWindow().getDecorView());
        return details;
    }

    /**
     * Selects the bank by its spinner label; indexOf gives -1 for an unknown name, so the name
     * must match a label exactly.
     */
    private static void selectBank(BankDetailsActivity details, String name) {
        Spinner banks = details.findViewById(R.id.spinnerBanks);
        int i = WalletJobsTest.items(banks).indexOf(name);
        banks.setSelection(i);
        // Changing the bank changes the account input, so the window is laid out again before its
        // views are read.
        layOut((ViewGroup) details.getWindow().getDecorView());
    }

    /**
     * Returns the per-digit account boxes in view-tree order, which is the order the digits are
     * read in.
     */
    private static List<EditText> boxes(BankDetailsActivity details) {
        List<EditText> out = new ArrayList<>();
        collect(details.findViewById(R.id.account_layout), out);
        return out;
    }

    /**
     * Depth-first walk that keeps only EditTexts with the per-digit id and does not look inside a
     * matched box, so children come out in layout order.
     */
    private static void collect(View v, List<EditText> out) {
        if (v instanceof EditText && v.getId() == R.id.account_item_edit) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static MyRewardsActivity openRewards(MainActivityMaterial home) {
        home.findViewById(R.id.menuRewards).performClick();
        MyRewardsActivity rewards = Robolectric.buildActivity(MyRewardsActivity.class, AppHost.nextStarted(home)).setup().get();
        awaitProgressClosed();
        return rewards;
    }

    /**
     * Builds each row with a null convertView, so the text is read from a fresh row view and does
     * not depend on the list having been laid out.
     */
    private static List<String> rows(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((android.widget.TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    /**
     * Makes a GPS fix at the given coordinates, stamped with the current time, for the shadow
     * location manager to return as the last known location.
     */
    private static Location at(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        return l;
    }
}
