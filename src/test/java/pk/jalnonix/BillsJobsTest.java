/*
 * Drives the app's hotels tab, More tiles, bill payment, mobile top-up and voucher screens under
 * Robolectric against a stub backend that is started before each test and stopped after it. Each
 * test builds activities from the intents the app starts, taps views, waits with AppHost.idleUntil
 * for replies, then checks what the screen shows, which activity was started next, and the holds
 * the StubServer keeps in its state as JSON text. The helpers share one pattern: idle the main
 * looper, lay a list out at a fixed size so its rows exist as children, find a row by its text and
 * click it. signIn writes the user preferences that the screens read, so tests that need a
 * signed-in user call it before building the home screen.
 */
package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.models.InvoiceData;
import com.zalnevan.MoreFragment;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.hotel.ui.HotelFragment;
import pk.jalnonix.mobiletopup.ui.MobileTopUpFragment;
import pk.jalnonix.more_feature.billPaymentSubCategoryFeature.BillPaymentSubCatFragment;
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentActivity;
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentFragment;
import pk.jalnonix.more_feature.subCategoryRefrenceFeature.SubCategoryRefrenceFragment;
import pk.jalnonix.more_feature.topup_screen.model.TopUpCategory;
import pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel;
import pk.jalnonix.more_feature.topup_screen.view_model.ExternalBillInfoFragment;
import pk.jalnonix.more_feature.topup_screen.view_model.FragmentTopUpPayment;
import stubs.server.StubServer;

/**
 * The hotels page, the More tiles, a utility bill, a mobile top-up and vouchers.
 */
@RunWith(RobolectricTestRunner.class)
public class BillsJobsTest {

    /**
     * Runs before each test, so every test talks to a backend of its own that tearDown stops
     * again.
     */
    @Before
    public void setUp() throws Exception {
        // Spinners report a selection as a device does: at layout, when it changed.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppHost.startBackend();
    }

    /**
     * Undoes setUp: the backend is stopped and the spinner property cleared, so other test classes
     * get Robolectric's default spinner behaviour.
     */
    @After
    public void tearDown() {
        AppHost.stopBackend();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * A guest opens the third tab and gets the not-logged-in screen; its action button starts the
     * login screen for a result. Robolectric does not pass results between activities built one by
     * one, so the test runs the login activity itself and hands its result back to the home
     * screen.
     */
    @Test
    public void aGuestIsAskedToLogInThenTheHotelsPageOfTheCityOpens() throws Exception {
        MainActivityMaterial home = AppHost.startHome();
        TabLayout sections = home.findViewById(R.id.bottom_tabs);
        // Tab indexes start at zero, so index 2 is the third tab.
        sections.getTabAt(2).select();
        Fragment hotels = shown(home.getSupportFragmentManager(), HotelFragment.class);
        View error = hotels.getView().findViewById(R.id.errorscreen);
        // The error screen is shown only after looper work has run, so the test waits for it
        // rather than checking at once.
        AppHost.idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Not Logged In !", text(error, R.id.no_dataFound));
        error.findViewById(R.id.actionBtn).performClick();

        // startedForResult also takes the request off the plain started list, so a later
        // getNextStartedActivity call won't return it again.
        ShadowActivity.IntentForResult started = startedForResult(home);
        assertEquals(LoginActivityMain.class.getName(), started.intent.getComponent().getClassName());
        // The login screen is built from the exact intent the home screen sent, so it receives the
        // extras the app put there.
        LoginActivityMain login = Robolectric.buildActivity(LoginActivityMain.class, started.intent).setup().get();
        ((EditText) login.findViewById(R.id.chalo_username)).setText("sara@example.com");
        ((EditText) login.findViewById(R.id.chalo_password)).setText("pass4567");
        ((EditText) login.findViewById(R.id.chalo_password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The login activity finishes only after the stub backend has answered the sign-in, so the
        // wait also covers that reply.
        AppHost.idleUntil(login::isFinishing);
        // The result code and intent are read from the login activity's shadow and given to the
        // home screen together with the original request intent, which is how the shadow matches
        // the result to its request.
        shadowOf(home).receiveResult(started.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        WebView page = hotels.getView().findViewById(R.id.wbHotels);
        // The hotels page is loaded only after the login result arrives, so the test waits until
        // the WebView has recorded a URL.
        AppHost.idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(View.GONE, error.getVisibility());
        String url = shadowOf(page).getLastLoadedUrl();
        // Only the start of the URL is checked, so anything after the city parameter can vary
        // without failing the test.
        assertTrue(url, url.startsWith(StubServer.baseUrl() + "/hotels?city=Lahore"));
        // The WebView shadow records the URL but loads nothing, so the page is fetched from the
        // stub server directly to check what it would show.
        String html = fetch(url);
        // Two hotels of the city must be in the page and a hotel of another city must be absent,
        // which shows the server filtered by the city parameter.
        assertTrue(html, html.contains("Mall Road Inn") && html.contains("Gulberg Residency"));
        assertFalse(html, html.contains("Seaside Suites"));
    }

    /**
     * With no user signed in, a tile still opens BillPaymentActivity with its type and category
     * extras, but that activity sends the user to sign up instead of showing a screen.
     */
    @Test
    public void tilesOpenTheirScreenAndAGuestIsSentToSignUpFirst() {
        MainActivityMaterial home = AppHost.startHome();
        BillPaymentActivity topUp = openTile(home, "Mobile Top-up");
        assertEquals("Topups", topUp.getIntent().getStringExtra("type"));
        // The category id travels as a string extra, so it is compared as "2" and not as an int.
        assertEquals("2", topUp.getIntent().getStringExtra("category_id"));
        // no user on this device: the sign-up screen, and nothing in the frame
        Intent next = shadowOf(topUp).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromOrderScreen", false));
        // Zero children in bill_frame means that no fragment was placed in the frame.
        assertEquals(0, ((ViewGroup) topUp.findViewById(R.id.bill_frame)).getChildCount());
    }

    /**
     * Runs the whole bill flow: category, company, reference number, bill details and then the
     * invoice, with the server recording exactly one hold.
     */
    @Test
    public void aBillFoundByItsReferenceNumberIsHeldAndOpensTheInvoice() throws Exception {
        // signIn has to run before startHome so that the preferences are already written when the
        // home screen reads them.
        signIn();
        BillPaymentActivity bills = openTile(AppHost.startHome(), "Bill Payments");
        // Each list waits until its adapter has rows before it is tapped, because the rows come
        // from a server reply.
        tapRow(list(bills, BillPaymentFragment.class, R.id.rv_bill_categories), "Electricity");
        tapRow(list(bills, BillPaymentSubCatFragment.class, R.id.rv_sub_categories), "LESCO");

        // The reference screen is added after the company row is tapped, so shown waits until it
        // has a view.
        View reference = shown(bills, SubCategoryRefrenceFragment.class).getView();
        ((EditText) reference.findViewById(R.id.etReferenceNo)).setText("04111110123456");
        // On this screen movieDetailsLayout is the proceed control that submits the reference
        // number.
        reference.findViewById(R.id.movieDetailsLayout).performClick();
        View bill = shown(bills, ExternalBillInfoFragment.class).getView();
        // billDetails turns visible only once the bill reply is shown, so the texts below are read
        // after that.
        AppHost.idleUntil(() -> bill.findViewById(R.id.billDetails).getVisibility() == View.VISIBLE);
        assertEquals("LESCO", text(bill, R.id.billCompany));
        // Worked sum: an amount of 3450 plus a fee of 25 gives the total of 3475 that the invoice
        // and the hold must also carry.
        assertEquals("Rs. 3450", text(bill, R.id.billAmount));
        assertEquals("Rs. 25", text(bill, R.id.billFee));
        assertEquals("Rs. 3475", text(bill, R.id.billTotal));

        bill.findViewById(R.id.payBill).performClick();
        // The invoice activity is the next one the bill activity started after the pay tap.
        Intent invoice = AppHost.nextStarted(bills);
        assertEquals(InvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        InvoiceData data = invoice.getParcelableExtra("invoiceData");
        // The parcelable invoice data carries the total as the plain number, without the "Rs. "
        // prefix the screen shows.
        assertEquals("3475", data.getHoldSeatsResponse().getData().getTotal_paid());
        // The server keeps its holds as JSON array text under "holds", so the text is parsed
        // before it is counted.
        JSONArray holds = new JSONArray(StubServer.state().get("holds"));
        // the reference screen and the bill screen ask for the same bill: one hold
        assertEquals(1, holds.length());
        JSONObject hold = holds.getJSONObject(0);
        // The hold's id on the server equals the session id inside the invoice data, which ties
        // the invoice to that one hold.
        assertEquals(data.getHoldSeatsResponse().getData().getUserSessionId(), hold.getString("id"));
        // The hold belongs to user 1001, the id that signIn wrote into the preferences.
        assertEquals("1001", hold.getString("userId"));
        assertEquals("1", hold.getString("billId"));
        assertEquals("3475", hold.getString("total"));
    }

    /**
     * An empty reference number is refused on the device with a toast; a valid number whose bill
     * is already paid is refused by the server, and no hold is made and no bill screen is added.
     */
    @Test
    public void aBillAlreadyPaidIsRefusedAndNothingIsHeld() throws Exception {
        signIn();
        BillPaymentActivity bills = openTile(AppHost.startHome(), "Bill Payments");
        tapRow(list(bills, BillPaymentFragment.class, R.id.rv_bill_categories), "Electricity");
        tapRow(list(bills, BillPaymentSubCatFragment.class, R.id.rv_sub_categories), "K-Electric");
        View reference = shown(bills, SubCategoryRefrenceFragment.class).getView();
        // This tap happens while the field is still empty, so the 13-digit toast comes from the
        // app's own check.
        reference.findViewById(R.id.movieDetailsLayout).performClick();
        assertEquals("Enter the 13-digit account number", ShadowToast.getTextOfLatestToast());

        ((EditText) reference.findViewById(R.id.etReferenceNo)).setText("0400012345678");
        reference.findViewById(R.id.movieDetailsLayout).performClick();
        // The refusal arrives with the server reply, so the test waits for that toast instead of
        // reading the latest one at once.
        AppHost.idleUntil(() -> "This bill has already been paid.".equals(ShadowToast.getTextOfLatestToast()));
        // "[]" is an empty JSON array, meaning the server recorded no hold.
        assertEquals("[]", StubServer.state().get("holds"));
        // No fragment is registered under the ExternalBillInfoFragment tag, so the bill screen was
        // never added.
        assertNull(bills.getSupportFragmentManager().findFragmentByTag("ExternalBillInfoFragment"));
    }

    /**
     * After going back from the bill screen, typing in the reference field must not open the bill
     * again; only the proceed tap does, and it leaves exactly one bill screen.
     */
    @Test
    public void goingBackAndRetypingTheReferenceNumberOpensTheBillOnlyOnProceed() throws Exception {
        signIn();
        BillPaymentActivity bills = openTile(AppHost.startHome(), "Bill Payments");
        tapRow(list(bills, BillPaymentFragment.class, R.id.rv_bill_categories), "Electricity");
        tapRow(list(bills, BillPaymentSubCatFragment.class, R.id.rv_sub_categories), "LESCO");
        View reference = shown(bills, SubCategoryRefrenceFragment.class).getView();
        EditText number = reference.findViewById(R.id.etReferenceNo);
        number.setText("04111110123456");
        reference.findViewById(R.id.movieDetailsLayout).performClick();
        // The result is not used: the call only waits until the first bill screen is up before the
        // test goes back.
        shown(bills, ExternalBillInfoFragment.class);

        // back to the reference screen, where the user retypes the number
        bills.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Changing the text to a shorter number and then back to the full one runs the field's
        // text listeners twice with valid-looking input.
        number.setText("0411111012345");
        number.setText("04111110123456");
        shadowOf(Looper.getMainLooper()).idle();
        // Zero bill screens after idling shows that the text changes alone opened nothing.
        assertEquals(0, billScreens(bills));
        reference.findViewById(R.id.movieDetailsLayout).performClick();
        View bill = shown(bills, ExternalBillInfoFragment.class).getView();
        AppHost.idleUntil(() -> bill.findViewById(R.id.billDetails).getVisibility() == View.VISIBLE);
        // Exactly one after proceed, so the earlier screen is gone and no second one was stacked.
        assertEquals(1, billScreens(bills));
    }

    /**
     * A number typed and then erased leaves the field empty, so proceeding is refused with a
     * toast, nothing is started and the server records no hold.
     */
    @Test
    public void aTopUpNumberTypedThenClearedIsAskedForAndNothingIsHeld() throws Exception {
        signIn();
        MainActivityMaterial home = AppHost.startHome();
        View form = topUpTab(home);
        EditText number = form.findViewById(R.id.etMobileTextEdittext);
        number.setText("03111234567");
        number.setText("");
        form.findViewById(R.id.movieDetailsLayout).performClick();
        // Idling lets any work posted by the tap run before the toast, the started list and the
        // holds are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter phone no.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("[]", StubServer.state().get("holds"));
    }

    /**
     * A prepaid top-up whose number comes from the contact picker is held on the server with the
     * network, number and amount picked, and opens the invoice.
     */
    @Test
    public void aPrepaidTopUpToAContactsNumberIsHeldAndOpensTheInvoice() throws Exception {
        signIn();
        BillPaymentActivity topUp = openTile(AppHost.startHome(), "Mobile Top-up");
        View form = shown(topUp, FragmentTopUpPayment.class).getView();
        Spinner network = form.findViewById(R.id.sp_network);
        // The network spinner is ready once it holds three entries from the server.
        AppHost.idleUntil(() -> network.getCount() == 3);
        select(network, "Zong");
        // select matches amount rows by their amount text, so "500" picks the row worth 500.
        select(form.findViewById(R.id.sp_amount), "500");

        // the phone book hands back the contact the user picked
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        ((ViewGroup) form.findViewById(R.id.rl_mobile_parent)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = startedForResult(topUp);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picker's reply is handed back by hand with RESULT_OK and a data URI under the
        // contacts authority; Contacts answers any URI with the same row.
        shadowOf(topUp).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://" + ContactsContract.AUTHORITY + "/data/7")));
        // The provider's row is "+92 311 1234567"; the field must show "03111234567", the same
        // digits with the country prefix replaced by 0 and no spaces.
        assertEquals("03111234567", text(form.findViewById(R.id.etMobileNo)));

        form.findViewById(R.id.movieDetailsLayout).performClick();
        Intent invoice = AppHost.nextStarted(topUp);
        assertEquals(InvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        // The invoice intent carries the payment type under BillPaymentActivity's key, and for
        // this flow it must be the prepaid constant.
        assertEquals(BillPaymentActivity.BILL_PAYMENT_TYPE_PREPAID, invoice.getStringExtra(BillPaymentActivity.BILL_PAYMENT_TYPE_KEY));
        InvoiceData data = invoice.getParcelableExtra("invoiceData");
        JSONObject hold = new JSONArray(StubServer.state().get("holds")).getJSONObject(0);
        assertEquals(data.getHoldSeatsResponse().getData().getUserSessionId(), hold.getString("id"));
        assertEquals("Top Up", hold.getString("service"));
        assertEquals("PREPAID", hold.getString("type"));
        // The biller code in the hold is the picked network's name in capitals.
        assertEquals("ZONG", hold.getString("billerCode"));
        assertEquals("03111234567", hold.getString("consumerNumber"));
        // The hold's total equals the amount picked, 500, with no fee added to it.
        assertEquals("500", hold.getString("total"));
    }

    /**
     * Choosing postpaid on the home screen's top-up tab narrows the networks and hides the amount
     * row; proceeding with a number opens that number's bill inside the home screen.
     */
    @Test
    public void aPostpaidNumberOnTheHomeTopUpTabOpensItsBill() throws Exception {
        signIn();
        MainActivityMaterial home = AppHost.startHome();
        View form = topUpTab(home);
        Spinner network = form.findViewById(R.id.sp_network);
        ((RadioButton) form.findViewById(R.id.rb_postPaid)).performClick();
        // Idling lets the radio button's listeners refill the network spinner before its items are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Postpaid offers two networks, fewer than the three shown for prepaid.
        assertEquals(Arrays.asList("Jazz", "Zong"), items(network));
        assertEquals(View.GONE, form.findViewById(R.id.llAmount).getVisibility());
        ((EditText) form.findViewById(R.id.etMobileTextEdittext)).setText("03001234567");
        form.findViewById(R.id.movieDetailsLayout).performClick();

        // The bill screen is added to the home screen's own fragment manager, not to a new
        // activity.
        View bill = shown(home.getSupportFragmentManager(), ExternalBillInfoFragment.class).getView();
        AppHost.idleUntil(() -> bill.findViewById(R.id.billDetails).getVisibility() == View.VISIBLE);
        assertEquals("Jazz", text(bill, R.id.billCompany));
        assertEquals("Rs. 1850", text(bill, R.id.billAmount));
        // Worked sum: 1850 plus a 25 fee gives 1875, the same fee as on the electricity bill.
        assertEquals("Rs. 1875", text(bill, R.id.billTotal));
        assertEquals("Monthly line rent and calls", text(bill, R.id.billMessage));
        bill.findViewById(R.id.payBill).performClick();
        Intent invoice = AppHost.nextStarted(home);
        assertEquals(InvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        JSONObject hold = new JSONArray(StubServer.state().get("holds")).getJSONObject(0);
        // The server gives this bill the id "4", and its hold carries the total including the fee.
        assertEquals("4", hold.getString("billId"));
        assertEquals("1875", hold.getString("total"));
    }

    /**
     * With the phone not yet confirmed, the vouchers tile asks for confirmation first; after
     * confirming by SMS code it opens BillPaymentActivity, and later taps open it straight away.
     */
    @Test
    public void vouchersNeedAConfirmedPhoneAndOpenTheirScreen() throws Exception {
        MainActivityMaterial home = WalletJobsTest.homeOfSara();
        // Precondition: the static Navigator field says the phone is not confirmed when the test
        // starts.
        assertEquals("no", Navigator.is_phone_confirmed);
        tapTile(home, "Vouchers");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Phone number verification is required before proceeding.", text(ask.findViewById(R.id.movie_name)));
        // Only the dialog appears: no activity has been started yet.
        assertNull(shadowOf(home).getNextStartedActivity());
        // The dialog's OK button starts ConfirmPhoneActivity for a result.
        ask.findViewById(R.id.customDialog_okBtn).performClick();

        ShadowActivity.IntentForResult started = startedForResult(home);
        ConfirmPhoneActivity confirm = Robolectric.buildActivity(ConfirmPhoneActivity.class, started.intent).setup().get();
        ((EditText) confirm.findViewById(R.id.confirm_phone_number)).setText("03211234567");
        confirm.findViewById(R.id.btnSendCode).performClick();
        // The SMS code is not known in advance; the test waits until the stub server has recorded
        // one for the number, then types that code.
        AppHost.idleUntil(() -> StubServer.state().lastSmsCode("03211234567") != null);
        ((EditText) confirm.findViewById(R.id.confirm_code)).setText(StubServer.state().lastSmsCode("03211234567"));
        confirm.findViewById(R.id.btnConfirm).performClick();
        AppHost.idleUntil(confirm::isFinishing);
        // The confirmation result is handed back to the home screen, which then goes on to the
        // voucher screen without another tap.
        shadowOf(home).receiveResult(started.intent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());

        Intent next = AppHost.nextStarted(home);
        assertEquals(BillPaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("voucher", next.getStringExtra("type"));
        assertEquals("3", next.getStringExtra("category_id"));
        // No screen of the app handles vouchers: the frame stays empty.
        BillPaymentActivity vouchers = Robolectric.buildActivity(BillPaymentActivity.class, next).setup().get();
        assertEquals(0, ((ViewGroup) vouchers.findViewById(R.id.bill_frame)).getChildCount());
        // The voucher screen also starts nothing, unlike the signed-out top-up tile that sent the
        // user to sign up.
        assertNull(shadowOf(vouchers).getNextStartedActivity());
        // confirmed now: the tile opens the screen at once
        tapTile(home, "Vouchers");
        assertEquals("voucher", AppHost.nextStarted(home).getStringExtra("type"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** A device where user 1001 signed in earlier. */
    private static void signIn() {
        // Writes login type 1, user id 1001, contact details and a verified phone number; commit
        // writes at once, so the values are there when the next screen reads them.
        Navigator.userInfoPrefs.edit().putInt("loginType", 1).putString("ChaloUserId", "1001")
                .putString("name", "Asad Karim").putString("email", "asad@example.com")
                .putString("verified_phoneno", "03001234567").commit();
    }

    /** The More section of the home screen, its tiles loaded and laid out. */
    private static RecyclerView moreGrid(MainActivityMaterial home) {
        TabLayout sections = home.findViewById(R.id.bottom_tabs);
        // The last tab is found from the tab count, so it is the More tab however many tabs there
        // are.
        sections.getTabAt(sections.getTabCount() - 1).select();
        // The grid is read through the fragment's binding field, once shown has found the fragment
        // with a view.
        RecyclerView grid = ((MoreFragment) shown(home.getSupportFragmentManager(), MoreFragment.class)).binding.moreListview;
        // The tiles arrive after the fragment is shown, so the grid is used only once it has an
        // adapter.
        AppHost.idleUntil(() -> grid.getAdapter() != null);
        return grid;
    }

    /** Taps the More tile and returns the screen it opens. */
    private static BillPaymentActivity openTile(MainActivityMaterial home, String tile) {
        // tapTile, then the check that the tile started BillPaymentActivity, and that activity
        // built from the same intent so it gets the tile's extras.
        tapTile(home, tile);
        Intent next = AppHost.nextStarted(home);
        assertEquals(BillPaymentActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BillPaymentActivity.class, next).setup().get();
    }

    /**
     * Finds the tile by its label among the grid's laid-out rows and clicks it; indexOf takes the
     * first row whose label matches.
     */
    private static void tapTile(MainActivityMaterial home, String tile) {
        RecyclerView grid = moreGrid(home);
        List<String> names = texts(grid, R.id.tvName);
        assertTrue(tile + " not in " + names, names.contains(tile));
        ((ViewGroup) grid.getChildAt(names.indexOf(tile))).getChildAt(0).performClick();
        // Idling lets the click's work finish, so the activity it starts is on the started list
        // for the caller.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many bill screens the activity holds. */
    /** The home's top-up tab, once its networks are loaded. */
    private static View topUpTab(MainActivityMaterial home) {
        // Index 3 is the fourth tab, the top-up form.
        TabLayout sections = home.findViewById(R.id.bottom_tabs);
        sections.getTabAt(3).select();
        View form = shown(home.getSupportFragmentManager(), MobileTopUpFragment.class).getView();
        Spinner network = form.findViewById(R.id.sp_network);
        // The form is returned once its network spinner holds three entries, the same count as in
        // the top-up activity.
        AppHost.idleUntil(() -> network.getCount() == 3);
        return form;
    }

    /**
     * Counts the ExternalBillInfoFragment instances the activity's fragment manager holds right
     * now, so a screen removed by back is no longer counted.
     */
    private static int billScreens(BillPaymentActivity host) {
        int n = 0;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            n += f instanceof ExternalBillInfoFragment ? 1 : 0;
        }
        return n;
    }

    /** The list of the fragment on screen, once its rows have come. */
    private static RecyclerView list(BillPaymentActivity host, Class<? extends Fragment> type, int id) {
        // The adapter alone is not enough, since its rows come with a server reply; the wait also
        // needs at least one item.
        RecyclerView list = shown(host, type).getView().findViewById(id);
        AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Same lookup as tapTile but the row itself is clicked and the looper is not idled; the next
     * step's wait covers that.
     */
    private static void tapRow(RecyclerView list, String row) {
        List<String> names = texts(list, R.id.tvCategory);
        assertTrue(row + " not in " + names, names.contains(row));
        list.getChildAt(names.indexOf(row)).performClick();
    }

    private static Fragment shown(BillPaymentActivity host, Class<?> type) {
        return shown(host.getSupportFragmentManager(), type);
    }

    /** The fragment of the type once it is on screen (some come after a reply). */
    static Fragment shown(FragmentManager fm, Class<?> type) {
        // A one-element array lets the lambda store the match, since a lambda cannot assign a
        // local variable.
        Fragment[] found = new Fragment[1];
        AppHost.idleUntil(() -> {
            for (Fragment f : fm.getFragments()) {
                // A fragment counts only once it has a view, so callers can use getView at once;
                // if several match, the last one in the list is returned.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The screen the activity started for a result (taken off the list of started screens too). */
    static ShadowActivity.IntentForResult startedForResult(Activity from) {
        // Idling first makes sure a start request queued on the looper is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // A start for a result is also recorded with the plain started activities, so it is taken
        // off that list too and later getNextStartedActivity calls don't return it.
        shadowOf(from).getNextStartedActivity();
        return started;
    }

    private static List<String> texts(RecyclerView list, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring at exactly 1080 by 4000 pixels makes the RecyclerView create children for all
        // rows that fit in that height; rows below it are not children and can't be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            // A row without a view of that id adds an empty string, so each index in the list
            // still matches the child at that index.
            texts.add(t == null ? "" : t.getText().toString());
        }
        return texts;
    }

    /** The phone book of the device: one contact's number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            // The number is given with a country prefix and spaces, so the app has to convert it
            // for the field.
            c.addRow(new Object[]{"+92 311 1234567"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations are not used by the tests and report no type, no URI and
            // zero rows.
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

    private static String fetch(String url) throws Exception {
        // Reads the whole response body as UTF-8, and try-with-resources closes the stream even
        // when reading fails.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Picks the spinner's row shown as the text (networks by name, amounts by value). */
    private static void select(Spinner spinner, String item) {
        // The row is found by the text items gives it, so networks match by name and amounts by
        // value.
        int i = items(spinner).indexOf(item);
        assertTrue(item + " not offered in " + items(spinner), i >= 0);
        spinner.setSelection(i);
        // idleFor moves the looper's clock on by 600 ms, so tasks posted with a delay by the
        // spinner's listeners also run, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            Object o = spinner.getItemAtPosition(i);
            // A network row is named by its category name, an amount row by its amount, and
            // anything else by its toString.
            items.add(o instanceof TopUpCategory ? ((TopUpCategory) o).getName()
                    : o instanceof TopUpNetworkAmountModel ? ((TopUpNetworkAmountModel) o).getAmount() : String.valueOf(o));
        }
        return items;
    }

    private static String text(View v) {
        // Casting fails with ClassCastException if the view is not a TextView.
        return ((TextView) v).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
