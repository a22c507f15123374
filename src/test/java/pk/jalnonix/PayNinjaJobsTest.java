package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pk.jalnonix.CheckoutFlow.payOnCardPage;
import static pk.jalnonix.CheckoutFlow.runBridge;
import static pk.jalnonix.CheckoutFlow.stored;
import static pk.jalnonix.CheckoutFlow.submitLoadedForm;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.security.SecurityET;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.util.ReflectionHelpers;

import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.model.HoldSeats.PaymentOption;
import pk.jalnonix.more_feature.third_party_e_ticket.ThridPartyETicketActivity;
import pk.jalnonix.payninja_feature.PayNinjaActivity;
import pk.jalnonix.payninja_feature.PayNinjaMerchantActivity;
import stubs.server.StubServer;

/**
 * Paying a nearby merchant's device over its Wi-Fi. The phone's Wi-Fi, location and the
 * merchant's access point are the device's part: the scan finds the seeded merchant's access point,
 * and when the app asks to join it the Wi-Fi reports the association. The merchant device's /PAY is
 * served by the stub backend, which the host setting points the device's address at.
 */
@RunWith(RobolectricTestRunner.class)
public class PayNinjaJobsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        // Spinners tell their listener of a selection when laid out, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // A fresh process: no keys of an earlier sign-in held in memory.
        ReflectionHelpers.setStaticField(SecurityET.class, "serverPublicKeyToEncrypt", null);
        ReflectionHelpers.setStaticField(SecurityET.class, "ownPrivateKeyToDecrypt", null);
        payNinja("Y");
    }

    @After
    public void tearDown() {
        AppHost.stopBackend();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void payingANearbyMerchantFromTheWalletPaysThroughItsDeviceAndKeepsTheReceipt() throws Exception {
        PayNinjaActivity pay = openPayNinja(signedInHome("asad@example.com", "secret123"));
        assertEquals("Campus Cafe", ((Spinner) pay.findViewById(R.id.sp_merchant)).getSelectedItem());
        payToTheDevice(pay, "500");

        Intent receipt = AppHost.nextStarted(pay);
        assertEquals(ThridPartyETicketActivity.class.getName(), receipt.getComponent().getClassName());
        assertTrue(pay.isFinishing());
        assertEquals("500", Navigator.thirdPartyETickets.getTotal_paid());
        assertEquals("Campus Cafe", Navigator.thirdPartyETickets.getOrder_id());
        assertEquals("5752", Navigator.userInfoPrefs.getString("balance", ""));
        assertEquals("5752", new JSONObject(StubServer.state().userJson("1001")).getString("walletBalance"));
        JSONObject payment = new JSONArray(StubServer.state().get("payninjaPayments")).getJSONObject(0);
        assertEquals(11, payment.getInt("code"));
        assertEquals("701", payment.getString("merchantId"));
        JSONArray receipts = new JSONArray(StubServer.state().get("receipts"));
        JSONObject kept = receipts.getJSONObject(receipts.length() - 1);
        assertEquals("payninja", kept.getString("type"));
        assertEquals("1001", kept.getString("userId"));
        assertEquals("Campus Cafe", kept.getString("merchant_name"));
        assertEquals("500", kept.getString("total_paid"));
        assertEquals(payment.getString("transactionId"), kept.getString("transaction_id"));
        // The id ends with the transaction id the login reply gave for the user.
        assertTrue(payment.getString("transactionId"), payment.getString("transactionId").matches("\\d+-1001"));
    }

    @Test
    public void afterCheckingTheBalanceOnTheDeviceTheNextPaymentStillReachesIt() throws Exception {
        PayNinjaActivity pay = openPayNinja(signedInHome("asad@example.com", "secret123"));
        pay.findViewById(R.id.btn_balance).performClick();
        joinTheDevice();
        AppHost.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Balance "));
        payToTheDevice(pay, "500");

        assertEquals(ThridPartyETicketActivity.class.getName(), AppHost.nextStarted(pay).getComponent().getClassName());
        assertEquals("500", Navigator.thirdPartyETickets.getTotal_paid());
        assertEquals("701", stored("payninjaPayments", "merchantId", "type", "transaction", "code", "11"));
    }

    @Test
    public void aPaymentAboveTheWalletBalanceIsRefusedAndTheBalanceShown() throws Exception {
        PayNinjaActivity pay = openPayNinja(signedInHome("sara@example.com", "pass4567"));
        // With a balance of 0 no method is preselected: the user picks "My Balance".
        ((Spinner) pay.findViewById(R.id.sp_payment_method)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        payToTheDevice(pay, "500");

        AppHost.idleUntil(() -> pay.findViewById(R.id.rl_insufficient_blnc).getVisibility() == View.VISIBLE);
        assertEquals("Rs. 0", ((TextView) pay.findViewById(R.id.tv_balance_rs)).getText().toString());
        assertEquals("Your balance is not enough to pay Rs. 500. Please add balance.",
                ((TextView) pay.findViewById(R.id.tv_insufficient_balance)).getText().toString());
        assertEquals("0", new JSONObject(StubServer.state().userJson("1002")).getString("walletBalance"));
        assertEquals(12, new JSONArray(StubServer.state().get("payninjaPayments")).getJSONObject(0).getInt("code"));
        JSONArray receipts = new JSONArray(StubServer.state().get("receipts"));
        for (int i = 0; i < receipts.length(); i++) {
            assertFalse(receipts.getJSONObject(i).getString("userId").equals("1002"));
        }
    }

    @Test
    public void aCardOnTheGatewayPageTopsTheWalletUpAndTheDeviceThenPaysTheMerchant() throws Exception {
        PayNinjaActivity pay = openPayNinja(signedInHome("sara@example.com", "pass4567"));
        // With no balance, the card on the gateway page this backend serves tops the wallet up first.
        choose(pay, "OMNICreditCard");
        confirmPayment(pay, "500");
        Intent pageIntent = AppHost.nextStarted(pay);
        CreditCardWebview page = Robolectric.buildActivity(CreditCardWebview.class, pageIntent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        runBridge(web, payOnCardPage(submitLoadedForm(web), "4111111111111111"));
        shadowOf(pay).receiveResult(pageIntent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        joinTheDevice();

        assertEquals(ThridPartyETicketActivity.class.getName(), AppHost.nextStarted(pay).getComponent().getClassName());
        assertEquals("500", Navigator.thirdPartyETickets.getTotal_paid());
        assertEquals("0", stored("users", "walletBalance", "id", "1002"));
        assertEquals("paid", stored("cardOrders", "status", "userId", "1002", "amount", "500"));
        assertEquals("Balance added by card 4111***1111", stored("transactions", "description", "userId", "1002", "mode", "credit"));
        assertEquals("Paid to Campus Cafe", stored("transactions", "description", "userId", "1002", "mode", "debit"));
        assertEquals("701", stored("payninjaPayments", "merchantId", "userId", "1002", "code", "11"));
    }

    @Test
    public void withTheCompanysFlagOffTheHomeOffersNoMerchantPayment() throws Exception {
        payNinja("N");
        MainActivityMaterial home = AppHost.startHome();
        assertEquals(View.GONE, home.findViewById(R.id.menuPayNinja).getVisibility());
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The company data's is_payninja_on, sent with the home data. */
    private static void payNinja(String on) throws Exception {
        JSONObject company = new JSONObject(StubServer.state().get("company"));
        StubServer.state().put("company", company.put("is_payninja_on", on).toString());
    }

    /** The home screen after the user signs in from the side menu (the keys are exchanged there). */
    private static MainActivityMaterial signedInHome(String email, String password) {
        MainActivityMaterial home = AppHost.startHome();
        home.findViewById(R.id.loginMenuOption).performClick();
        LoginActivityMain login = Robolectric.buildActivity(LoginActivityMain.class, AppHost.nextStarted(home)).setup().get();
        ((TextView) login.findViewById(R.id.chalo_username)).setText(email);
        ((TextView) login.findViewById(R.id.chalo_password)).setText(password);
        ((EditText) login.findViewById(R.id.chalo_password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        return AppHost.openHome(AppHost.nextStarted(login));
    }

    /**
     * The side menu's merchant payment entry opens PayNinjaMerchantActivity. The device has location on and granted, and its Wi-Fi scan sees the merchant's access point
     * and one other network. Returns the pay screen once the scan and the methods are in.
     */
    private static PayNinjaActivity openPayNinja(MainActivityMaterial home) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        List<ScanResult> seen = new ArrayList<>();
        seen.add(accessPoint("CafePay-701", "02:00:00:00:07:01"));
        seen.add(accessPoint("HomeNet", "02:00:00:00:0a:01"));
        wifi().setScanResults(seen);

        View entry = home.findViewById(R.id.menuPayNinja);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        PayNinjaMerchantActivity merchant = Robolectric.buildActivity(PayNinjaMerchantActivity.class,
                AppHost.nextStarted(home)).setup().get();
        merchant.findViewById(R.id.btn_review_tickets).performClick();
        PayNinjaActivity pay = Robolectric.buildActivity(PayNinjaActivity.class, AppHost.nextStarted(merchant)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppHost.idleUntil(() -> pay.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return pay;
    }

    /** Picks the payment method of the id in the methods' spinner. */
    private static void choose(PayNinjaActivity pay, String methodId) {
        Spinner methods = pay.findViewById(R.id.sp_payment_method);
        for (int i = 0; i < methods.getCount(); i++) {
            if (methodId.equals(((PaymentOption) methods.getItemAtPosition(i)).getPaymentMethodId())) {
                methods.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Enters the amount, pays and confirms; the phone then joins the merchant's access point. */
    private static void payToTheDevice(PayNinjaActivity pay, String amount) throws Exception {
        confirmPayment(pay, amount);
        joinTheDevice();
    }

    /** Enters the amount, pays and confirms the chosen method. */
    private static void confirmPayment(PayNinjaActivity pay, String amount) {
        ((TextView) pay.findViewById(R.id.et_amount)).setText(amount);
        pay.findViewById(R.id.btn_pay).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation shows the amount as it is sent: the digits alone.
        assertEquals(amount, ((TextView) confirm.findViewById(R.id.price)).getText().toString());
        confirm.findViewById(R.id.customDialog_okBtn).performClick();
    }

    /** Once the app asks to join the merchant's access point, the Wi-Fi reports the association. */
    private static void joinTheDevice() throws Exception {
        AppHost.idleUntil(() -> wifi().getLastEnabledNetwork() != null);
        WifiInfo info = wifiManager().getConnectionInfo();
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
    }

    private static ScanResult accessPoint(String ssid, String bssid) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.BSSID = bssid;
        r.capabilities = "[WPA2-PSK-CCMP][ESS]";
        return r;
    }

    private static WifiManager wifiManager() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    private static ShadowWifiManager wifi() {
        return shadowOf(wifiManager());
    }
}
