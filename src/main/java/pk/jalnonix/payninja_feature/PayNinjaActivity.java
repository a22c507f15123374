/*
 * Runs a pay-at-merchant screen: a Wi-Fi scan's BSSIDs are matched against locally stored devices
 * and merchants, the user picks merchant, amount and payment method, and an encrypted transaction
 * goes to an UnLockDoorTask whose outcome returns through onResponse or onStateChangedFailed.
 * Startup chains an airplane and hotspot check, the location permission and switching location on
 * into registerReceiver(), which fetches payment methods while scanning; the form appears once
 * both finish. Wallet, bank and card screens return through onActivityResult, and most successful
 * results lead into payNinjaDeviceAction. Spinner positions index deviceInfoList and
 * paymentOptionList directly, because each holds a placeholder at index 0.
 */
package pk.jalnonix.payninja_feature;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.adapter.PayNinjaPayMentMethodAdapter;
import com.adapter.PayninjaPayMentMethodGridAdapter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.models.InvoiceData;
import com.models.merchantInfo.DeviceInfo;
import com.models.merchantInfo.MerchantInfo;
import com.models.merchantInfo.TicketInfo;
import com.rey.material.widget.ProgressView;
import com.security.Security;
import com.security.SecurityET;
import com.prisavex.SessionTime;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.CreditCardWebview;
import pk.jalnonix.MyAsyncResponseNew;
import pk.jalnonix.MyAsyncTaskNew;
import pk.jalnonix.Navigator;
import pk.jalnonix.QuickPayEasypayActivity;
import pk.jalnonix.QuickPayFinpayActivity;
import pk.jalnonix.QuickPayHBLActivity;
import pk.jalnonix.QuickPayMobiWalletActivity;
import pk.jalnonix.R;
import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.model.EventoRegistrationListResponse.EventoRegistrationResponse;
import pk.jalnonix.model.HoldSeats.Data;
import pk.jalnonix.model.HoldSeats.HoldSeatsResponse;
import pk.jalnonix.model.HoldSeats.PaymentDiscount;
import pk.jalnonix.model.HoldSeats.PaymentOption;
import pk.jalnonix.model.payment_method_list_payninja.PaymentMethodListPayninjaResponse;
import pk.jalnonix.more_feature.third_party_e_ticket.ThridPartyETicketActivity;
import pk.jalnonix.more_feature.third_party_e_ticket.model.ThirdPartyETickets;
import pk.jalnonix.payninja_feature.models.BalanceResponse;
import pk.jalnonix.payninja_feature.models.PayNinjaResponse;
import pk.calratra.sdk.IotaConnectWifiTask;

/**
 * Gathers callbacks from several sources. View.OnClickListener serves only the refresh icon.
 * MyAsyncResponseNew delivers REST replies to processSucess and processFailure. The
 * GoogleApiClient and ResultCallback interfaces drive the switch-location-on flow.
 * IDoorKeyStateChanged receives the device exchange outcome from UnLockDoorTask.
 */
public class PayNinjaActivity extends BaseActivity implements View.OnClickListener,MyAsyncResponseNew, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>,UnLockDoorTask.IDoorKeyStateChanged {
    /**
     * Assigned only on the GPS-off branch of checkLocationStateAndEnableLocation, where the client
     * that leads to onConnected is also built; onConnected passes it to the location settings
     * check.
     */
    protected LocationRequest locationRequest;
    /**
     * Request code for the system dialog that asks to switch location on; onActivityResult closes
     * the screen when that dialog is cancelled.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Matched in onRequestPermissionsResult; a denial there closes the screen.
     */
    private static final int RC_LOCATION_PERMISSION = 0;
    private static final int RC_LOCATION_STATE = 1;
    /**
     * Raised by startWifiScan and lowered at the end of wifiScanComplete; while it is true,
     * hideProgressBar keeps the wait overlay up whatever the method list does.
     */
    private boolean isScanComplete;
    protected GoogleApiClient mGoogleApiClient;
    /**
     * Set by the checkLocationEnabled poll once GPS is on, so later passes through
     * checkLocationStateAndEnableLocation post no further poll.
     */
    private boolean isLocationEnabled;
    private boolean permissionDenied;
    private Spinner spMerchant;
    private EditText etAmount;
    Context context ;
    /**
     * A wait overlay view from the layout, not a Dialog. It covers the form while scanning,
     * loading or building a transaction, and hideProgressBar removes it and reveals the scroll
     * view.
     */
    private View progressDialog;
    private Dialog progressDialog1;
    private RelativeLayout rlNoMerchantFound,rlInsufficientBlnc;
    private ImageView ivRefresh;
    private Button btnClose,btnRetryMerchant, btnMerchantList, btnReviewTickets,btnPay,btnBalance, btnNoResponse;
    private ImageView ivCancel;
    private ImageView ivNoResponse,ivIllustrationIcon;
    private Spinner spPaymentMethod;
    private TextView tvNoResponseTittle;
    private ProgressView progressBar;
    private ArrayAdapter<String> merchantAdapter;
    /**
     * Set just before opening airplane or hotspot settings; onResume clears it and runs the check
     * again, so returning from settings resumes the startup chain.
     */
    private boolean apSettingsChanged;
    private List<String> merchantList;
    /**
     * Written by the scan receiver from WifiManager.getScanResults(); wifiScanComplete filters
     * this same list object in place.
     */
    private List<ScanResult> scanResults;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Once a receiver has been requested, onResume registers a fresh one each time onPause has
     * unregistered and nulled the old one.
     */
    private boolean isReceiverRequested;
    private PayninjaPayMentMethodGridAdapter payMentMethodGridAdapter;
    private PayNinjaPayMentMethodAdapter payNinjaPayMentMethodAdapter;
    private GridView gvPaymentMethod;
    private LinearLayout ll_payment_view;
    private TextView tv_choose,tvBalance,tvMerchantIllustrationMsg;
    private CardView ll_balance_view;
    /**
     * Rebuilt from the selected device's BSSID, capabilities, SSID and password on every payment
     * or balance request, then handed to UnLockDoorTask.
     */
    private DoorKey doorKey;
    private boolean isPreviousStateAnimComplete;
    /**
     * Bookkeeping for newAnimaton: previousProgress is the start value of its next ramp and
     * previousState the last status text. Both device paths reset them to 0 and Encrypting.
     */
    private int previousProgress;
    private String previousState;
    private ValueAnimator animator;
    private View animationView;
    private boolean isReStartAnimation;
    /**
     * Non-null while a device exchange is running, and only onResponse sets it back to null.
     * payNinjaDeviceAction and payNinjaDeviceBalance return early while it is set and not
     * cancelled, which blocks a second exchange.
     */
    private UnLockDoorTask changeDoorLockPasswordTask;
    private TextView animationText;
    private LinearLayout llAnim1, llAnim2, llAnim3, llAnim4, llAnim5, llAnim6;
    private boolean isEndListenerAdded;
    /**
     * True from the moment the payment method request is sent until its branch in processSucess or
     * processFailure runs; hideProgressBar waits for it.
     */
    private boolean isPaymentMethodListLoad;
    private ScrollView scrollView;
    private EventoRegistrationResponse getEventoResponse;
    private RelativeLayout rlNoResponse;
    /**
     * Cached by checkBalanceZero. When no balance preference is stored it keeps its last value,
     * which starts as false.
     */
    private boolean isUserBalanceZero;
    /**
     * Raised by handleResponse whenever it shows a time-out or failure panel. onBackPressed then
     * asks before leaving, and the retry and exit buttons lower it again.
     */
    private boolean isBackEnable;
    /**
     * True while a payment or balance exchange is being prepared or is running, and back presses
     * then only show a toast. onResponse and the encoding failure branches clear it.
     */
    private boolean isPaymentInProcess = false;
    private int listViewWidth;
    private Dialog merchantDialog, cancelPaymentDialog;
    private Dialog customDialogPayment;
    private TextView tvInsufBalanceIllust, tvInsufBalanceMsg;
    /**
     * Used as both key and value of an intent extra, and as the merchant_type or type value in
     * requests.
     */
    public static final String MERCHANT_TYPE_KEY = "pay_ninja";
    public static final String AMOUNT_KEY = "amount";
    /**
     * Known devices from the last scan that have a stored merchant, with a blank DeviceInfo at
     * index 0 matching the Select Merchant entry, so spMerchant's position indexes it directly.
     * Null until the first scan that returns any network.
     */
    List<DeviceInfo> deviceInfoList;
    List<MerchantInfo> merchantInfoList;
    private Toolbar toolbar;
    private boolean isSessionActive = false;
    public static final String SESSION_ACTIVE_KEY = "session_active";
    /**
     * Set by fillData. transactionId is dateTime, a dash and Navigator.getTransactionId(). Payment
     * retries reuse it until fillData runs again, which handleResponse does only for codes 13 and
     * 14.
     */
    String dateTime, userId,transactionId;
    private Dialog customDialog;
    /**
     * The option matched in the confirmation dialog; it is copied into invoiceData and, for some
     * ids, passed on to proceedAction.
     */
    private PaymentOption selectedPaymentOption;

    /**
     * Request codes for the external payment screens, matched in onActivityResult. FINISH_SESSION
     * is compared with result codes instead, and when a screen returns it nothing further runs.
     */
    private final int FORM_DATA = 7;
    private final int ADD_BALANCE_OPTIONS_ACTIVITY  = 123;
    private final int MOBILE_WALLET_MOBI = 6;
    private final int CREDIT_CARD_MOBI     = 5;
    private final int CREDIT_CARD_EASYPAY  = 4;
    private final int CREDIT_CARD_OMNI     = 3;
    private final int QUICKPAY_FINPAY       = 9;
    private final int QUICKPAY_HBL          = 11;
    private final int FINISH_SESSION        = 121;
    private final int GENERATE_CASH_INVOICE  = 122;
    private final int QUICKPAY_EASYPAY      = 131;
    /**
     * Created with the activity on the main thread, so the scan timeout and the location poll
     * posted to it run on the UI thread and may touch views.
     */
    private Handler handler = new Handler();

    /**
     * Options shown in spPaymentMethod. After populatePaymentMethod, index 0 is the placeholder,
     * and the spinner listener reads paymentMethodID from this list at the same position.
     */
    List<PaymentOption> paymentOptionList = new ArrayList<>();
    String str ="{\"response\":{\"transaction_id\":\"1551096456429-78676\",\"data\":\"1YOmg3WV9K6d3zknhogm8bw3hjwNVsdgaUNSDp9LNiGILXvpNS2tJ5zp/WxFWT8DtLJ3ExPwzjyjsOGUsNWelLsX2HVn+TAUFhyT/fKW5ILWvaccTDam0x9DDC/Kbi5F\",\"key\":\"ntdDqsDobCBnAuOs2eOVnl8mCS6oXDrclyz+5JTP3v45rhmUaJJm3j8SRpN/DMOnPym//eCF3uyVVyugIV1nvQ/rxXPMKaGZ9m3nrwMpDe464fpqhFS8/PKszZE3qoRigXdtknkukKCOKl0HnxSi0pNjZzmRUoIO1sfFoXUuR0A=\"},\"code\":\"11\",\"msg\":\"Rs.1 received from Alex\",\"msg1\":\"Rs1 Alex\",\"msg2\":\"11:16 28/02/19\"}";

    /**
     * paymentMethodID stays empty until a real option is chosen, because the placeholder's id is
     * empty. strAmount is set by the Pay button from the amount field before any payment path
     * runs.
     */
    private String paymentMethodID = "", strAmount;
    /**
     * A shell invoice given to the Finpay and HBL screens. setInvoiceDataModel links data into
     * holdSeatsResponse and that into invoiceData, and the confirmation dialog sets the selected
     * option on it.
     */
    InvoiceData invoiceData = new InvoiceData();
    PaymentOption paymentOption = new PaymentOption();
    HoldSeatsResponse holdSeatsResponse = new HoldSeatsResponse();
    Data data = new Data();




    private int paymentMethodPos;
    /**
     * Order ID returned by the card form screen; callServiceCConfirmation sends it when that
     * screen reports a status other than success or fail.
     */
    private String orderIDCraditCard;

    /**
     * Order matters here: initialization must find the views before fillData, setListener and the
     * startup chain use them, and setInvoiceDataModel runs last. scanNetworks only starts the
     * chain; the scan and the method list finish asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ninja);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // listViewWidth is the screen width less 20 dp in pixels. At a density of 3.0, 1 dp is 3
        // px, so the margin is 60 px and a 1080 px wide screen gives 1020.
        float marginPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        marginPixels = (20 * marginPixels);
        listViewWidth = getWindowManager().getDefaultDisplay().getWidth() - (int) marginPixels;
        context = this;
        initialization();
        fillData();

        setToolbar();
        setListener();
        scanNetworks();
        addEvent();
        setInvoiceDataModel();

    }


    /**
     * Called once from onCreate, before any screen receives invoiceData through the Finpay or HBL
     * intents.
     */
    public void setInvoiceDataModel() {
        holdSeatsResponse.setData(data);
        invoiceData.setHoldSeatsResponse(holdSeatsResponse);

    }

    /**
     * Keeps paymentMethodID in step with the spinner. Position i is read from paymentOptionList,
     * the list the adapter was built from, placeholder included.
     */
    private void addEvent () {
        spPaymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                paymentMethodID  = paymentOptionList.get(i).getPaymentMethodId().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Only starts the startup chain; checkApAndRegisterReceiver leads through the permission and
     * location checks to registerReceiver().
     */
    private void scanNetworks() {
        {
            checkApAndRegisterReceiver();
        }
    }

    /**
     * Called from the confirmation dialog's OK button. Options whose action is formData fetch a
     * card form from the server. The rest are chosen by payment method id; wallet and HBL screens
     * report back through onActivityResult, where RESULT_OK runs payNinjaDeviceAction. Ids not
     * listed fall through with no action.
     */
    private void proceedAction (PaymentOption paymentOption) {

        if (paymentOption.getPaymentAction().equalsIgnoreCase("formData")) {
            callServiceFormData(paymentOption.getPaymentMethodId());
        } else {

            switch (paymentOption.getPaymentMethodId()) {


                case "hblOpenApi":
                    proceedQuickPayHBLActivity();
                    break;

                // The dialog routes finpayWallet to proceedActionFinpay and never calls this
                // method for it, so this case does nothing.
                case "finpayWallet":
                    break;

                case "MobiWallet":
                    // Each external screen gets the amount, the merchant type marker and the
                    // session flag; the user session id is sent empty.
                    Intent intentWallet = new Intent(PayNinjaActivity.this, QuickPayMobiWalletActivity.class);
                    intentWallet.putExtra("UserSessionId", "");
                    intentWallet.putExtra("amount", strAmount);
                    intentWallet.putExtra(MERCHANT_TYPE_KEY, MERCHANT_TYPE_KEY);
                    intentWallet.putExtra(SESSION_ACTIVE_KEY, isSessionActive);
                    startActivityForResult(intentWallet, MOBILE_WALLET_MOBI);
                    break;

                case "EPWallet":
                    Intent intent1 = new Intent(PayNinjaActivity.this, QuickPayEasypayActivity.class);
                    intent1.putExtra("UserSessionId", "");
                    intent1.putExtra("amount", strAmount);
                    intent1.putExtra(MERCHANT_TYPE_KEY, MERCHANT_TYPE_KEY);
                    intent1.putExtra(SESSION_ACTIVE_KEY, isSessionActive);
                    startActivityForResult(intent1, QUICKPAY_EASYPAY);
                    break;




                // Paying from balance needs no external screen and goes straight to the device
                // exchange.
                case "ETBalance":
                    payNinjaDeviceAction();
                    break;

            }

        }

    }

    /**
     * Requests the card form for the chosen method with a GET carrying type, amount and merchant
     * type. processSucess matches the rest_getFormData name and opens CreditCardWebview with the
     * raw reply, whose result returns under FORM_DATA. With no network only a toast is shown.
     */
    protected void callServiceFormData(String paymetnMethodType) {

        if (Navigator.isNetworkConnected(this)) {

            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            JSONObject postParams = new JSONObject();

            Dialog progressDialog = Navigator.showCustomProgressWebServiceDialog(getActivity(), "");

            // When the shared progress dialog cannot be shown, the request is not sent and no
            // message appears.
            if (progressDialog == null) {
                return;
            }
            progressDialog.setCancelable(false);


            params.add(new BasicNameValuePair("type", paymetnMethodType));
            params.add(new BasicNameValuePair("UserSessionId", ""));
            params.add(new BasicNameValuePair("amount", strAmount));
            params.add(new BasicNameValuePair("merchant_type", MERCHANT_TYPE_KEY));

            Navigator.ExecuteClientParams executeClientParams = new Navigator.ExecuteClientParams();
            executeClientParams.method = "GET";
            executeClientParams.function = getResources().getString(R.string.rest_getFormData);
            executeClientParams.getParams = params;
            executeClientParams.postParams = postParams;

            // The function name is stored globally and on the task; processSucess and
            // processFailure pick their branch by comparing it with the string resources.
            Navigator.apiCalled = executeClientParams.function;


            MyAsyncTaskNew mAsyncCustomer = new MyAsyncTaskNew();

            mAsyncCustomer.setDelegate(PayNinjaActivity.this);
            mAsyncCustomer.setProgressDialog(progressDialog);
            mAsyncCustomer.apiCalled = executeClientParams.function;
            mAsyncCustomer.execute(executeClientParams);
        } else {

            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * With stored security data it pays at once through callServiceForSimSimAuth. Otherwise, if
     * allowed, it opens QuickPayFinpayActivity with the invoice for credential entry, and the
     * result returns under QUICKPAY_FINPAY.
     */
    private void proceedActionFinpay (boolean shouldStartFinpay) {

        if (Security.isSecurityDataAvailable()) {
            callServiceForSimSimAuth();
        } else if (shouldStartFinpay){
            Intent intent = new Intent(PayNinjaActivity.this,QuickPayFinpayActivity.class);
            intent.putExtra("invoiceData", invoiceData);
            startActivityForResult(intent,QUICKPAY_FINPAY);
        }

    }


    /**
     * Posts the key returned by SecurityET.getPublicKeyToShareWithServer() under publicKey to the
     * PayNinja encryption key service.
     */
    protected void callServiceForGetPayninjaEncryptionKey() {

        if (Navigator.isNetworkConnected(this)) {


            Dialog progressDialog = Navigator.showCustomProgressWebServiceDialog(getActivity(), "");

            if (progressDialog == null) {
                return;
            }
            progressDialog.setCancelable(false);

            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            JSONObject postParams = new JSONObject();

            try {
                postParams.put("publicKey", SecurityET.getPublicKeyToShareWithServer());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Navigator.ExecuteClientParams executeClientParams = new Navigator.ExecuteClientParams();
            executeClientParams.method = "POST";
            executeClientParams.function = getResources().getString(R.string.rest_post_payninja_encryption_key);
            executeClientParams.getParams = params;
            executeClientParams.postParams = postParams;

            Navigator.apiCalled = executeClientParams.function;


            MyAsyncTaskNew mAsyncCustomer = new MyAsyncTaskNew();

            mAsyncCustomer.setDelegate(PayNinjaActivity.this);
            mAsyncCustomer.setProgressDialog(progressDialog);
            mAsyncCustomer.apiCalled = executeClientParams.function;
            mAsyncCustomer.execute(executeClientParams);
        } else {

            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Pays from the wallet whose details Security holds: device model and id, account number,
     * customer id and name, and the amount. On success processSucess stores walletBalance and
     * starts payNinjaDeviceAction; a 401 or 403 clears the stored credentials and reopens
     * credential entry.
     */
    protected void callServiceForSimSimAuth() {

        if (Navigator.isNetworkConnected(this)) {


            Dialog progressDialog = Navigator.showCustomProgressWebServiceDialog(getActivity(), "");

            if (progressDialog == null) {
                return;
            }
            progressDialog.setCancelable(false);

            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            JSONObject postParams = new JSONObject();

            try {
                postParams.put("DeviceModel", Navigator.getDeviceName());
                postParams.put("mobileAccountNumber", Security.getmobilAccountNumberFromPrefrenece());
                postParams.put("DeviceId", Navigator.getDeviceID());
                postParams.put("customerId", Security.getCustomerIdFromPrefrenece());
                postParams.put("customerName", Security.getCustomerNameFromPrefrenece());
                Security.getPublicKeyAsStringFromPreference();
                // Of all the fields, only the amount is encrypted, with Security.RSAEncrypt.
                postParams.put("amount", Security.RSAEncrypt(strAmount));
                postParams.put("UserSessionId", "");
                postParams.put("merchant_type", MERCHANT_TYPE_KEY);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Navigator.ExecuteClientParams executeClientParams = new Navigator.ExecuteClientParams();
            executeClientParams.method = "POST";
            executeClientParams.function = getResources().getString(R.string.rest_payThroughFinpayWallet);
            executeClientParams.getParams = params;
            executeClientParams.postParams = postParams;

            Navigator.apiCalled = executeClientParams.function;


            MyAsyncTaskNew mAsyncCustomer = new MyAsyncTaskNew();

            mAsyncCustomer.setDelegate(PayNinjaActivity.this);
            mAsyncCustomer.setProgressDialog(progressDialog);
            mAsyncCustomer.apiCalled = executeClientParams.function;
            mAsyncCustomer.execute(executeClientParams);
        } else {

            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * dateTime is the current time in epoch milliseconds as text, and transactionId joins it to
     * Navigator.getTransactionId() with a dash. onCreate calls this once, payNinjaDeviceAction
     * again only when transactionId is empty, and handleResponse after codes 13 and 14.
     */
    private void fillData() {

        dateTime = "" + Calendar.getInstance().getTimeInMillis();
        userId = Navigator.userInfoPrefs.getString("ChaloUserId", "");
        transactionId = dateTime + "-" + Navigator.getTransactionId();

    }

    /**
     * Needs the toolbar view found by initialization, which onCreate runs first.
     */
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle("PAY");
    }

    /**
     * Shows the no-merchant panel with the given error and rebinds btnRetryMerchant, so from then
     * on retry refetches the payment method list instead of rescanning Wi-Fi as setListener set it
     * up.
     */
    private void showErrorViewPaymentMethod(String error) {
        progressDialog.setVisibility(View.GONE);
        rlNoMerchantFound.setVisibility(View.VISIBLE);
        ivIllustrationIcon.setBackground(getResources().getDrawable(R.drawable.illustration_events));
        tvMerchantIllustrationMsg.setText(error);
        btnRetryMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rlNoMerchantFound.setVisibility(View.GONE);
                progressDialog.setVisibility(View.VISIBLE);

                callServicePaymentMethodList();

            }
        });

    }

    /**
     * Finds the views and sets the first state: form and payment section hidden, overlay
     * invisible, animation gone. The merchant list and review buttons show only when at least one
     * merchant is stored locally.
     */
    private void initialization() {
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        tv_choose = (TextView)findViewById(R.id.tv_choose);
        rlInsufficientBlnc = findViewById(R.id.rl_insufficient_blnc);
        rlNoMerchantFound = (RelativeLayout)findViewById(R.id.rl_no_merchant_found);
        ll_payment_view = findViewById(R.id.ll_payment_method);
        ll_balance_view = findViewById(R.id.cv_balance_view);
        spPaymentMethod = (Spinner)findViewById(R.id.sp_payment_method);
        gvPaymentMethod = findViewById(R.id.grid_view);
        btnRetryMerchant = (Button)findViewById(R.id.btn_retry);
        btnPay = findViewById(R.id.btn_pay);
        btnBalance = findViewById(R.id.btn_balance);
        btnClose = findViewById(R.id.btn_close);
        btnMerchantList = findViewById(R.id.btn_merchant_list);
        btnReviewTickets = findViewById(R.id.btn_review_tickets);
        ivRefresh = findViewById(R.id.iv_refresh);
        ivIllustrationIcon = (ImageView)findViewById(R.id.iv_illustration_icon);
        tvMerchantIllustrationMsg = (TextView)findViewById(R.id.tv_easyticket_title);
        merchantList = new ArrayList<>();
        merchantAdapter = new ArrayAdapter<String>(this,
                R.layout.payninja_spinner_item_withoutbg, merchantList);
        spMerchant = findViewById(R.id.sp_merchant);
        progressDialog = findViewById(R.id.wait);
        progressBar = findViewById(R.id.progressBar);
        tvBalance = findViewById(R.id.tv_balance);
        tvBalance.setText("Rs. "+ Navigator.getFromattedAmount());
        etAmount = findViewById(R.id.et_amount);
        rlNoResponse = (RelativeLayout)findViewById(R.id.rl_no_response);
        ivNoResponse = (ImageView)findViewById(R.id.iv_no_response_icon);
        tvNoResponseTittle = (TextView)findViewById(R.id.tv_no_response);
        btnNoResponse = (Button)findViewById(R.id.btn_no_response_retry);
        ivCancel = (ImageView)findViewById(R.id.iv_cancel);
        tvInsufBalanceIllust = findViewById(R.id.tv_balance_rs);
        tvInsufBalanceMsg = findViewById(R.id.tv_insufficient_balance);


        if(getMerchantList().size() >= 1){
            btnMerchantList.setVisibility(View.VISIBLE);
            btnReviewTickets.setVisibility(View.VISIBLE);
        }else{
            btnMerchantList.setVisibility(View.GONE);
            btnReviewTickets.setVisibility(View.GONE);

        }

        tv_choose.setVisibility(View.GONE);

        progressDialog.setVisibility(View.VISIBLE);
        progressDialog.setBackgroundColor(getResources().getColor(R.color.payninja_alpha_bg));
        progressDialog.setVisibility(View.INVISIBLE);
        // The form stays hidden until hideProgressBar sees both the scan and the method list
        // finished.
        scrollView.setVisibility(View.GONE);
        ll_payment_view.setVisibility(View.GONE);

        // animation
        animationView = findViewById(R.id.animation);
        animationText = (TextView) animationView.findViewById(R.id.tv_animation);
        llAnim1 = (LinearLayout) animationView.findViewById(R.id.ll_1);
        llAnim2 = (LinearLayout) animationView.findViewById(R.id.ll_2);
        llAnim3 = (LinearLayout) animationView.findViewById(R.id.ll_3);
        llAnim4 = (LinearLayout) animationView.findViewById(R.id.ll_4);
        llAnim5 = (LinearLayout) animationView.findViewById(R.id.ll_5);
        llAnim6 = (LinearLayout) animationView.findViewById(R.id.ll_6);
        animationView.setVisibility(View.GONE);
    }

    /**
     * Any menu item, the toolbar's up arrow included, is treated as back, so the payment and error
     * guards in onBackPressed apply here too.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Three cases: during an exchange only a toast shows; after a time-out or failure panel a
     * confirm dialog asks before closing; otherwise the screen closes normally.
     */
    @Override
    public void onBackPressed() {
        if (isPaymentInProcess) {
            Toast.makeText(this, "Payment still in process", Toast.LENGTH_SHORT).show();
        } else {
            if (isBackEnable) {
                showCancelPaymentDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Opens QuickPayHBLActivity with the invoice, amount, merchant marker and session flag;
     * RESULT_OK under QUICKPAY_HBL then runs payNinjaDeviceAction.
     */
    private void proceedQuickPayHBLActivity  () {
        Intent intent = new Intent(PayNinjaActivity.this , QuickPayHBLActivity.class);
        intent.putExtra("invoiceData", invoiceData);
        intent.putExtra(AMOUNT_KEY,strAmount);
        intent.putExtra(MERCHANT_TYPE_KEY,MERCHANT_TYPE_KEY);
        intent.putExtra(SESSION_ACTIVE_KEY, isSessionActive);
        startActivityForResult(intent , QUICKPAY_HBL);
    }


    private void setListener() {



        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text is left alone, so clearing the field does not loop back through the
                // formatter.
                if (!charSequence.toString().equals("")) {
                    // The watcher is removed while the text is rewritten, because setText would
                    // call onTextChanged again and recurse; it is added back at the end.
                    etAmount.removeTextChangedListener(this);
                    // \D matches every non-digit, prefix and separators included, so "Rs. 1,250"
                    // gives "1250". That number, formatted by Navigator.priceWithDecimal, is
                    // written back behind a "Rs. " prefix.
                    String originalString = charSequence.toString().replaceAll("[\\D+g]", "");
                    if (!originalString.equals("")) {
                        double parsed = Double.parseDouble(originalString);
                        String formatted = Navigator.priceWithDecimal(parsed);
                        etAmount.setText(formatted);
                        etAmount.setText("Rs. " + etAmount.getText());
                        // The cursor moves to the end so typing continues after the rewritten
                        // text. A value gets the large serif style; text without digits is cleared
                        // and gets the small monospace style.
                        etAmount.setSelection(etAmount.length());
                        etAmount.setTextSize(35);
                        etAmount.setTypeface(Typeface.SERIF);
                    } else {
                        etAmount.setText("");
                        etAmount.setTextSize(20);
                        etAmount.setTypeface(Typeface.MONOSPACE);
                    }
                    etAmount.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ivRefresh.setOnClickListener(this);


        // A balance check uses the same device exchange as a payment; see payNinjaDeviceBalance.
        btnBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                payNinjaDeviceBalance();
            }
        });


        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Position 0 is the Select Merchant placeholder, so anything below 1 means no
                // merchant is chosen. The checks run in the order merchant, amount, method, and
                // only then does the confirmation dialog open.
                if (spMerchant.getSelectedItemPosition() < 1) {
                    Toast.makeText(PayNinjaActivity.this, "Select merchant", Toast.LENGTH_SHORT).show();
                } else {
                    String amount = etAmount.getText().toString();
                    if(amount.equals("")){
                        Toast.makeText(PayNinjaActivity.this, "Please enter amount", Toast.LENGTH_SHORT).show();
                    } else {
                        // Removes the characters 'R', 's', ',' and '.' wherever they occur, and
                        // the space that follows "Rs.". This value is what every payment path
                        // sends as the amount.
                        strAmount = amount.toString().replaceAll("[Rs,.]", "").trim();
                        if(!paymentMethodID.equals("")) {
                            showCustomDialogPaymentConfirmation(paymentMethodID);
                        } else {
                            Toast.makeText(PayNinjaActivity.this, "Please select payment method", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        });

        btnNoResponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Retry after a time-out or failure: it clears the back guard and repeats the
                // exchange with the current transactionId, which handleResponse replaces only for
                // codes 13 and 14.
                rlNoResponse.setVisibility(View.GONE);
                isBackEnable = false;
                payNinjaDeviceAction();
            }
        });

        spMerchant.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Shows the placeholder in the hint colour and a real merchant in the selected
                // colour; the spinner's first child is the shown item view, taken to be a
                // TextView.
                if (spMerchant.getSelectedItemPosition() > 0) {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.payninja_selected_color));
                } else {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.payninja_hint_color));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rlInsufficientBlnc.setVisibility(View.GONE);
            }
        });

        // Both this button and btnMerchantList open MerchantListActivity with an empty category.
        btnReviewTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayNinjaActivity.this ,MerchantListActivity.class);
                intent.putExtra("category", "");
                startActivity(intent);
            }
        });

        btnMerchantList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PayNinjaActivity.this ,MerchantListActivity.class);
                intent.putExtra("category", "");
                startActivity(intent);
            }
        });

        // Default retry for the no-merchant panel: hide it and rerun the whole startup chain.
        // showErrorViewPaymentMethod replaces this listener later.
        btnRetryMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlNoMerchantFound.setVisibility(View.GONE);
                checkApAndRegisterReceiver();
            }
        });  btnReviewTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayNinjaActivity.this ,MerchantListActivity.class);
                intent.putExtra("category", "");
                startActivity(intent);
            }
        });

        // The cancel icon always asks before closing, while back asks only after an error panel.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelPaymentDialog();
            }
        });



    }



    // payninja actions


    private void payNinjaDeviceAction() {
        // Runs one payment against the selected merchant device. It builds a DoorKey from the
        // DeviceInfo at the spinner position, checks that no exchange is running and the amount is
        // filled, starts the progress animation, encrypts the transaction JSON with SecurityET and
        // starts UnLockDoorTask with transactionId, data and key.
        isPaymentInProcess = true;
        hideKeyBoard();
        int position = spMerchant.getSelectedItemPosition();
        // Both lists hold a placeholder at index 0, so the spinner position maps straight to the
        // device; position 0 would give the blank placeholder.
        DeviceInfo device = deviceInfoList.get(position);

        doorKey = new DoorKey();
        doorKey.bssid = device.getBssid();
        doorKey.capabilities = device.getCapabilities();
        doorKey.ssid = device.getSsid();
        doorKey.password = device.getPassword();

        if (changeDoorLockPasswordTask != null && !changeDoorLockPasswordTask.isCancelled())
            return;
        if(etAmount.getText().toString().equals("")){
            Toast.makeText(PayNinjaActivity.this, "Please enter amount", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only state 0 continues, moving to 1 and showing the overlay; states 1 and 2 show a
        // message and return before any task starts.
        switch (doorKey.lockState) {
            case 0:
                doorKey.lockState = 1;
                progressDialog.setVisibility(View.VISIBLE);
                break;
            case 1:
                Toast.makeText(PayNinjaActivity.this, getString(R.string.door_unlocking), Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(PayNinjaActivity.this, getString(R.string.door_unlocked), Toast.LENGTH_LONG).show();
                return;
        }


        // The animation bookkeeping is reset before animDemo3 starts the looping bar and the timed
        // status texts.
        previousProgress = 0;
        isPreviousStateAnimComplete = true;
        previousState = "Encrypting";
        animDemo3();

        animationView.setVisibility(View.VISIBLE);

        String data = "";
        String key = "";
        try {
            JSONObject jsonRoot = new JSONObject();
            // The transaction sent to the device: type, user id, merchant and device ids from the
            // selected DeviceInfo, the amount string and the dateTime from fillData.
            jsonRoot.put("type", "transaction");
            jsonRoot.put("userID", "" + userId);
            jsonRoot.put("merchantID", "" + device.getMerchantId());
            jsonRoot.put("amount", "" + strAmount);
            jsonRoot.put("dateTime", "" + dateTime);
            jsonRoot.put("deviceID", "" + device.getId());
            // encodeDataForServer returns {data, key}. If anything in the block throws, lockState
            // goes back to 0 and the payment stops without starting the task.
            String[] encodedDataForServer = SecurityET.encodeDataForServer(jsonRoot.toString());
            data = encodedDataForServer[0];
            key = encodedDataForServer[1];
        } catch (Exception e) {
            doorKey.lockState = 0;
            clearAnimator(animator);
            animationView.setVisibility(View.GONE);
            progressDialog.setVisibility(View.GONE);
            isPaymentInProcess = false;
            Toast.makeText(PayNinjaActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            return;
        }

        // A missing transactionId is regenerated and a present one is kept, so retries send the
        // same id and dateTime.
        if(transactionId == null || transactionId.equals("")){
            fillData();
        }
        // The overlay goes now, while the animation view stays up until onResponse hides it.
        progressDialog.setVisibility(View.GONE);

        Log.d("UnLockDoorTask", "Connecting");
        changeDoorLockPasswordTask = new UnLockDoorTask(this, doorKey);

        changeDoorLockPasswordTask.setDelegate(this);
        // Parameters are passed in the order transactionId, encrypted data, key.
        changeDoorLockPasswordTask.execute(transactionId, data, key);

    }

    /**
     * Asks the selected device for the user's balance through the same exchange as a payment. It
     * checks the merchant itself, needs no amount, sends type currentBalance with user id and
     * dateTime, and passes a fresh millis-dash-id value instead of transactionId, so a balance
     * request never reuses the payment id.
     */
    private void payNinjaDeviceBalance() {

        if (spMerchant.getSelectedItemPosition() < 1) {
            Toast.makeText(PayNinjaActivity.this, "Select merchant", Toast.LENGTH_SHORT).show();
        } else {
            isPaymentInProcess = true;
            hideKeyBoard();
            int position = spMerchant.getSelectedItemPosition();
            DeviceInfo device = deviceInfoList.get(position);

            doorKey = new DoorKey();
            doorKey.bssid = device.getBssid();
            doorKey.capabilities = device.getCapabilities();
            doorKey.ssid = device.getSsid();
            doorKey.password = device.getPassword();

            if (changeDoorLockPasswordTask != null && !changeDoorLockPasswordTask.isCancelled())
                return;
            switch (doorKey.lockState) {
                case 0:
                    doorKey.lockState = 1;
                    progressDialog.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    Toast.makeText(PayNinjaActivity.this, getString(R.string.door_fetching), Toast.LENGTH_LONG).show();
                    return;
                case 2:
                    Toast.makeText(PayNinjaActivity.this, getString(R.string.door_balance), Toast.LENGTH_LONG).show();
                    return;
            }


            previousProgress = 0;
            isPreviousStateAnimComplete = true;
            previousState = "Encrypting";
            animDemo3();

            animationView.setVisibility(View.VISIBLE);

            String data = "";
            String key = "";
            try {
                JSONObject jsonRoot = new JSONObject();
                jsonRoot.put("type", "currentBalance");
                jsonRoot.put("userID", "" + userId);
                jsonRoot.put("dateTime", "" + dateTime);

                String[] encodedDataForServer = SecurityET.encodeDataForServer(jsonRoot.toString());
                data = encodedDataForServer[0];
                key = encodedDataForServer[1];
            } catch (Exception e) {
                doorKey.lockState = 0;
                clearAnimator(animator);
                animationView.setVisibility(View.GONE);
                progressDialog.setVisibility(View.GONE);
                isPaymentInProcess = false;
                Toast.makeText(PayNinjaActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                return;
            }

            progressDialog.setVisibility(View.GONE);

            Log.d("UnLockDoorTask", "Connecting");
            changeDoorLockPasswordTask = new UnLockDoorTask(this, doorKey);

            changeDoorLockPasswordTask.setDelegate(this);
            changeDoorLockPasswordTask.execute(Calendar.getInstance().getTimeInMillis() + "-" + Navigator.getTransactionId(), data, key);
        }

    }

    /**
     * Plays one 2 s count from 0 to 100 into payNinjaProcessing and keeps it in the animator
     * field, where clearAnimator can stop it.
     */
    private void animDemo1() {
        clearAnimator(animator);
        isReStartAnimation = true;
        animator = ObjectAnimator.ofInt(0, 100);
        animator.setDuration(2000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int curValue = (int) valueAnimator.getAnimatedValue();
                payNinjaProcessing(curValue);
            }
        });
        animator.start();
    }

    /**
     * Chains three counts that set the status text as each begins: Encrypting for 1 s,
     * Authenticating for 2 s, Processing for 1 s, each driving the bars. The local animators
     * shadow the field, so clearAnimator(animator) elsewhere does not reach them.
     */
    private void animDemo2() {
        clearAnimator(animator);
        isReStartAnimation = false;

        final ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int curValue = (int) valueAnimator.getAnimatedValue();
                payNinjaProcessing(curValue);
            }
        };

        animationText.setText("Encrypting");

        ValueAnimator animator = ObjectAnimator.ofInt(0, 100);
        animator.setDuration(1000);
        animator.addUpdateListener(listener);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                animationText.setText("Authenticating");
                ValueAnimator animator = ObjectAnimator.ofInt(0, 100);
                animator.setDuration(2000);
                animator.addUpdateListener(listener);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animationText.setText("Processing");
                        ValueAnimator animator = ObjectAnimator.ofInt(0, 100);
                        animator.setDuration(1000);
                        animator.addUpdateListener(listener);
                        animator.start();
                    }
                });
                animator.start();
            }
        });
        animator.start();
    }

    /**
     * Used by both device paths. It runs a looping bar animation held in the animator field, plus
     * a separate chain that only changes the status text on a 1 s, 2 s, 1 s schedule.
     */
    private void animDemo3() {
        // The looping animator is stored in the field this call clears.
        clearAnimator(animator);
        isReStartAnimation = false;

        final ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int curValue = (int) valueAnimator.getAnimatedValue();
                payNinjaProcessing(curValue);
            }
        };

        // endless progress bar loop while the status text steps through its phases
        animator = ObjectAnimator.ofInt(0, 100);
        animator.setDuration(2000);

        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(listener);
        animator.start();

        animationText.setText("Encrypting");

        // These text animators have no update listener and are kept in no field, so clearAnimator
        // stops only the bar; the text chain runs to its end by itself.
        final ValueAnimator animator2 = ObjectAnimator.ofInt(0, 100);
        animator2.setDuration(1000);
        animator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                animationText.setText("Authenticating");
                ValueAnimator animator = ObjectAnimator.ofInt(0, 100);
                animator.setDuration(2000);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animationText.setText("Processing");
                        ValueAnimator animator = ObjectAnimator.ofInt(0, 100);
                        animator.setDuration(1000);
                        animator.start();
                    }
                });
                animator.start();
            }
        });
        animator2.start();
    }


    /**
     * Posts the chosen method id, amount and merchant type to the hold service; processSucess
     * shows the reply's msg as a toast.
     */
    public void callWebSerivcePostHoldInfo() {
        if (Navigator.isNetworkConnected(this)) {

            Navigator.requestResponse.clear();

            Dialog progressDialog = Navigator.showCustomProgressWebServiceDialog(getActivity(), "");

            if (progressDialog == null) {
                return;
            }
            progressDialog.setCancelable(false);

            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            JSONObject postParams = new JSONObject();
            JSONArray jsonArrayForTemptIds = new JSONArray();


            try {
                postParams.put("payment_method_id", paymentMethodID);
                postParams.put("amount", strAmount.toString());
                postParams.put("type:", MERCHANT_TYPE_KEY);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If a shared progress dialog exists, cancelling it cancels the task held in
            // Navigator.asyncResponse.
            if (Navigator.customProgressDialog != null) {
                Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Navigator.asyncResponse.cancel(true);
                    }
                });
            }


            Navigator.ExecuteClientParams executeClientParams = new Navigator.ExecuteClientParams();
            executeClientParams.method = "POST";
            executeClientParams.function = getResources().getString(R.string.rest_postHoldpayninjainfo);
            executeClientParams.getParams = params;
            executeClientParams.postParams = postParams;

            Navigator.apiCalled = executeClientParams.function;

            MyAsyncTaskNew mAsyncCustomer = new MyAsyncTaskNew();
            mAsyncCustomer.setDelegate(this);
            mAsyncCustomer.setProgressDialog(progressDialog);
            mAsyncCustomer.apiCalled = executeClientParams.function;
            mAsyncCustomer.execute(executeClientParams);

        } else

        {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * From Lollipop on, colours the status bar with the overlay tint while in progress and the
     * normal colour otherwise. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and translucency
     * cleared for setStatusBarColor to take effect.
     */
    private void setStatusBarColor(boolean isProgress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (isProgress) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.payninja_alpha_bg));
            } else {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar));
            }

        }
    }

    /**
     * Cancels a pending scan timeout and unregisters the scan receiver; nulling the field lets
     * onResume register a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try{
            handler.removeCallbacks(wifiScanComplete);
        } catch(Exception e){}
        if (broadcastReceiver != null) {
            try {
                unregisterReceiver(broadcastReceiver);
                broadcastReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returning from airplane or hotspot settings reruns the check once, and a receiver dropped by
     * onPause is registered again if one was ever requested.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (apSettingsChanged) {
            apSettingsChanged = false;
            checkApAndRegisterReceiver();
        }
        if (isReceiverRequested && broadcastReceiver == null) {
            broadcastReceiver = getBroadcastReceiver();
            registerReceiver(broadcastReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        }
    }



    /**
     * Stops the location poll and the looping animation and disconnects the Google API client, so
     * no later callback reaches the finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            handler.removeCallbacks(checkLocationEnabled);
        } catch(Exception e){}
        clearAnimator(animator);
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Confirm dialog for leaving: Exit clears the back guard and closes the screen, Cancel only
     * dismisses.
     */
    public void showCancelPaymentDialog () {

        cancelPaymentDialog = new Dialog(context);
        cancelPaymentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelPaymentDialog.setContentView(R.layout.cutom_dialog_payment_cancel);

        // Moves the dialog window 10 px from its default vertical position.
        cancelPaymentDialog.getWindow().getAttributes().y = 10;

        TextView msg = (TextView) cancelPaymentDialog.findViewById(R.id.tv_dialog);
        String dialogMsg = getResources().getString(R.string.finsih_this_session);
        msg.setText(dialogMsg);
        Button exitBtn = (Button) cancelPaymentDialog.findViewById(R.id.customDialog_exit);
        Button cancelBtn = (Button) cancelPaymentDialog.findViewById(R.id.customDialog_cancel);

        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isBackEnable = false;
                cancelPaymentDialog.dismiss();
                finish();

            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                cancelPaymentDialog.dismiss();
            }
        });
        cancelPaymentDialog.show();
    }
    /**
     * Builds the confirmation for the chosen method and routes OK to the matching payment path.
     * For finpayWallet with no stored security data the dialog is skipped and
     * QuickPayFinpayActivity opens instead; when that screen returns, onActivityResult calls this
     * method again through proceedActionConfirmationDialog.
     */
    public void showCustomDialogPaymentConfirmation(final String paymentMethodId) {

        if (paymentMethodId != null && !paymentMethodId.equals("")) {
            customDialogPayment = new Dialog(context);
            customDialogPayment.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customDialogPayment.setContentView(R.layout.custom_dialog_invoice_confirmation);

            customDialogPayment.getWindow().getAttributes().y = 10;
            TextView discountValue = (TextView) customDialogPayment.findViewById(R.id.discountValue);
            TextView price = (TextView) customDialogPayment.findViewById(R.id.price);
            TextView desc = (TextView) customDialogPayment.findViewById(R.id.desc);
            LinearLayout disountAmountLay = (LinearLayout) customDialogPayment.findViewById(R.id.discountAmountLayout);
            LinearLayout netAmountLayout = (LinearLayout) customDialogPayment.findViewById(R.id.netAmountLayout);
            TextView netAmountValue = (TextView) customDialogPayment.findViewById(R.id.netAmountValue);
            price.setText(strAmount);

            Button changeCardBtn = (Button) customDialogPayment.findViewById(R.id.changeFinpay);
            Button okBtn = (Button) customDialogPayment.findViewById(R.id.customDialog_okBtn);
            Button cancelBtn = (Button) customDialogPayment.findViewById(R.id.customDialog_cancel);
            changeCardBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    resetFinpayCredentialsAndRetake();
                    customDialogPayment.dismiss();
                }
            });
            // The change button appears only for finpayWallet with stored credentials; it clears
            // them and restarts credential entry.
            if (Security.isSecurityDataAvailable() && paymentMethodId.equalsIgnoreCase("finpayWallet")) {
                changeCardBtn.setVisibility(View.VISIBLE);
            } else {
                changeCardBtn.setVisibility(View.GONE);
            }


            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialogPayment.dismiss();
                }
            });

            // Each option is compared by type first, then by id, and the first option matching
            // either wins. With no match the empty PaymentOption stays, and the message shows its
            // name.
            selectedPaymentOption = new PaymentOption();
            if (paymentOptionList != null && paymentOptionList.size() > 0) {
                for (int i = 0; i < paymentOptionList.size(); i++) {
                    if (paymentMethodId.equalsIgnoreCase(paymentOptionList.get(i).getPaymentMethodType())) {
                        selectedPaymentOption = paymentOptionList.get(i);
                        break;
                    } else if (paymentMethodId.equalsIgnoreCase(paymentOptionList.get(i).getPaymentMethodId())) {
                        selectedPaymentOption = paymentOptionList.get(i);
                        break;
                    }
                }
            }

            if (Security.isSecurityDataAvailable() && paymentMethodId.equalsIgnoreCase("finpayWallet")) {
                String dialogMsg = "Are you sure you want to proceed with SimSim Mobile Wallet " + Security.getmobilAccountNumberFromPrefrenece() + "?";
                desc.setText(dialogMsg);
            } else {
                String dialogMsg = "Are you sure you want to proceed with " + selectedPaymentOption.getPaymentMethodName() + "?";
                desc.setText(dialogMsg);
            }

            invoiceData.setSelectedPaymentOption(selectedPaymentOption);
            okBtn.setOnClickListener(new View.OnClickListener() {

                public void onClick(View arg0) {

                    customDialogPayment.dismiss();


                    // OK routes by id: finpayWallet to proceedActionFinpay, ETBalance to the
                    // device exchange, hblOpenApi to its screen, and the card and wallet ids
                    // listed below to proceedAction with the matched option. Any other id does
                    // nothing.
                    if (paymentMethodId.equalsIgnoreCase("finpayWallet")) {
                        proceedActionFinpay(true);
                    } else if (paymentMethodId.equalsIgnoreCase("ETBalance")) {
                        payNinjaDeviceAction();
                    } else if (paymentMethodId.equalsIgnoreCase("hblOpenApi")) {
                        proceedQuickPayHBLActivity();
                    } else if (paymentMethodId.equalsIgnoreCase("cc") || paymentMethodId.equalsIgnoreCase("OMNICreditCard") || paymentMethodId.equalsIgnoreCase("masterCreditCard") || paymentMethodId.equalsIgnoreCase("ALFACreditCard")) {
                        proceedAction(selectedPaymentOption);
                    } else if (paymentMethodId.equalsIgnoreCase("EPWallet")) {
                        proceedAction(selectedPaymentOption);
                    } else if (paymentMethodId.equalsIgnoreCase("MobiWallet")) {
                        proceedAction(selectedPaymentOption);
                    } else if (paymentMethodId.equalsIgnoreCase("MobiCash")) {
                        proceedAction(selectedPaymentOption);
                    } else if (paymentMethodId.equalsIgnoreCase("Easypay")) {
                        proceedAction(selectedPaymentOption);
                    } else if (paymentMethodId.equalsIgnoreCase("Omni")) {
                        proceedAction(selectedPaymentOption);
                    }

                }
            });


            // finpayWallet without stored credentials skips the dialog and goes to credential
            // entry; every other case shows it.
            if (!Security.isSecurityDataAvailable() && paymentMethodId.equalsIgnoreCase("finpayWallet")) {
                proceedActionConfirmationDialog(true, paymentMethodId);
            } else {
                customDialogPayment.show();
            }
        } else {
            Toast.makeText(context, "Payment method ID is not valid.", Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Called with true from the dialog and with false on return from QuickPayFinpayActivity. When
     * Security now reports stored data the confirmation shows again; otherwise false stops here
     * instead of reopening the credential screen.
     */
    private void proceedActionConfirmationDialog (boolean shouldStartFinpay, String PaymentMethodID) {

        if (Security.isSecurityDataAvailable()) {
            showCustomDialogPaymentConfirmation(PaymentMethodID);
        } else if (shouldStartFinpay){
            Intent intent = new Intent(PayNinjaActivity.this,QuickPayFinpayActivity.class);
            intent.putExtra("invoiceData", invoiceData);
            intent.putExtra(MERCHANT_TYPE_KEY,MERCHANT_TYPE_KEY);
            intent.putExtra(SESSION_ACTIVE_KEY, isSessionActive);
            startActivityForResult(intent,QUICKPAY_FINPAY);
        }
    }

    /**
     * Removes the stored securityData preference, then re-enters proceedActionFinpay, which opens
     * the credential screen when Security reports no data.
     */
    private void resetFinpayCredentialsAndRetake () {
        Navigator.userInfoPrefs.edit().remove("securityData").commit();
        proceedActionFinpay(true);
    }

    /**
     * Only the location request code is handled. A grant continues to the location-on check; a
     * denial closes the screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == RC_LOCATION_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationStateAndEnableLocation();
            } else {
                permissionDenied = true;
                Toast.makeText(this, getString(R.string.em_location_permission_required_scan_wifi),Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void checkPermissionAndEnableLocation() {
        // Below Marshmallow the permission is granted at install, so the flow goes straight on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            checkLocationStateAndEnableLocation();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, RC_LOCATION_PERMISSION);
        }
    }

    // polls until GPS is switched on, then starts the scan
    private final Runnable checkLocationEnabled = new Runnable() {
        // Reposts itself every 100 ms until the GPS provider reports enabled, then registers the
        // scan; onDestroy removes it.
        @Override
        public void run() {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                isLocationEnabled = true;
                registerReceiver();
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * From Marshmallow on, Wi-Fi scan results need location switched on. If GPS is already on the
     * scan starts. Otherwise a GoogleApiClient is built to ask the user through the system
     * settings dialog, and the 100 ms poll starts the scan once GPS turns on. Older versions start
     * the scan directly.
     */
    private void checkLocationStateAndEnableLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                registerReceiver();
            } else {
                // An earlier client is disconnected first, so repeated calls do not leave several
                // connected.
                if (mGoogleApiClient != null) {
                    mGoogleApiClient.disconnect();
                }
                mGoogleApiClient = new GoogleApiClient.Builder(this)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this).build();
                mGoogleApiClient.connect();
                locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setInterval(30 * 1000);
                locationRequest.setFastestInterval(5 * 1000);
                if (!isLocationEnabled) {
                    handler.postDelayed(checkLocationEnabled, 100);
                }
            }
        } else {
            registerReceiver();
        }
    }

    /**
     * First step of the startup chain. With airplane mode and the hotspot both off it moves on to
     * the permission check. Otherwise a dialog that cannot be cancelled offers Retry, Cancel,
     * which closes the screen, and a settings button when a settings intent resolves.
     */
    private void checkApAndRegisterReceiver() {
        boolean isAirPlaneModeOn = ApManager.isAirplaneModeOn(this);
        if (!isAirPlaneModeOn && !ApManager.isApOn(this)) {
            checkPermissionAndEnableLocation();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(
                    isAirPlaneModeOn ? R.string.disable_airplane_dialog : R.string.disable_hotspot_dialog).setCancelable(false)
                    .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            checkApAndRegisterReceiver();
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            finish();
                        }
                    });
            Intent intent;
            // With airplane mode on or no hotspot intent resolved, the button opens the airplane
            // settings intent if that resolves; otherwise it opens the hotspot intent.
            if (isAirPlaneModeOn || (intent = ApManager.getIntentResolved(this)) == null) {
                if ((intent = ApManager.getIntentAirPlaneResolved(this))!= null) {
                    final Intent finalIntent = intent;
                    builder.setNeutralButton(R.string.settings, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {


                            try {
                                // Set before startActivity, so onResume reruns this check on
                                // return even if nothing was changed in settings.
                                apSettingsChanged = true;
                                startActivity(finalIntent);
                            } catch (ActivityNotFoundException localActivityNotFoundException) {
                                Log.e("exception", "" + localActivityNotFoundException);
                            }
                        }
                    });
                }
            } else {
                final Intent finalIntent = intent;
                builder.setNeutralButton(R.string.settings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        try {
                            apSettingsChanged = true;
                            startActivity(finalIntent);
                        } catch (ActivityNotFoundException localActivityNotFoundException) {
                            Log.e("exception", "" + localActivityNotFoundException);
                        }
                    }
                });
            }
            builder.show();
        }
    }

    /**
     * Final step of the startup chain: shows the overlay, then fetches payment methods and starts
     * a scan side by side; hideProgressBar reveals the form only once both have finished. This
     * no-argument overload belongs to this class and is not Context.registerReceiver.
     */
    private void registerReceiver() {
        progressDialog.setVisibility(View.VISIBLE);
        progressBar.start();

        callServicePaymentMethodList();
        // An existing receiver is unregistered first, so a repeated call never leaves two
        // registered.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        broadcastReceiver = getBroadcastReceiver();
        isReceiverRequested = true;
        registerReceiver(broadcastReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        startWifiScan();
    }
    /**
     * Every stored merchant, or an empty list if the query throws; initialization uses its size to
     * decide whether the merchant buttons show.
     */
    public List<MerchantInfo> getMerchantList() {
        List<MerchantInfo> merchantInfoList = new ArrayList<MerchantInfo>();
        try {
            merchantInfoList = getHelper().getMerchantDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return merchantInfoList;
    }

    /**
     * Dialog that cannot be cancelled, showing the response's transaction id; its cancel button
     * closes the screen.
     */
    protected void showDownloadDialog(final PayNinjaResponse payNinjaResponse) {
        merchantDialog = new Dialog(this);
        merchantDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        merchantDialog.setContentView(R.layout.no_merchant_found_dialog);
        merchantDialog.setCanceledOnTouchOutside(false);
        merchantDialog.setCancelable(false);
        merchantDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimationrtr;
        TextView tittle = (TextView) merchantDialog.findViewById(R.id.tv_dialog_tittle);
        TextView detailMsg = (TextView) merchantDialog.findViewById(R.id.tv_dialog_detail_msg);
        Button retryBtn = (Button) merchantDialog.findViewById(R.id.btn_customdialog_retry);
        Button cancelBtn = (Button) merchantDialog.findViewById(R.id.btn_customdialog_cancel);
        tittle.setText("TransactionID");
        detailMsg.setText(payNinjaResponse.getTransactionID());
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        merchantDialog.show();
    }

    /**
     * Refresh shows the overlay and scans again; wifiScanComplete rebuilds the merchant spinner
     * three seconds later.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_refresh) {
            progressDialog.setVisibility(View.VISIBLE);
            startWifiScan();
        }
    }

    /**
     * Asks Play services whether the device settings satisfy locationRequest; the answer arrives
     * in onResult.
     */
    @Override
    public void onConnected(Bundle bundle) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(this);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * SUCCESS reruns the location check. RESOLUTION_REQUIRED shows the system dialog, answered in
     * onActivityResult under REQUEST_CHECK_SETTINGS. SETTINGS_CHANGE_UNAVAILABLE does nothing, and
     * the poll keeps running.
     */
    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                checkLocationStateAndEnableLocation();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    status.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    // ignore
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                break;
        }
    }

    /**
     * The receiver only stores the latest results; processing waits for the wifiScanComplete
     * timeout.
     */
    public BroadcastReceiver getBroadcastReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                WifiManager wManager = ((WifiManager) context.getSystemService(WIFI_SERVICE));
                scanResults = wManager.getScanResults();
            }
        };
    }

    /**
     * Marks a scan as pending, asks WifiManager to scan and schedules wifiScanComplete after 3 s.
     * A pending timeout is removed first, so repeated refreshes restart the 3 s window instead of
     * running the handler twice.
     */
    private void startWifiScan() {
        isScanComplete = true;
        WifiManager wManager = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE));
        wManager.startScan();
        try{
            handler.removeCallbacks(wifiScanComplete);
        } catch(Exception e){}
        handler.postDelayed(wifiScanComplete, 3000);
    }

    private final Runnable wifiScanComplete = new Runnable() {
        @Override
        public void run() {
            // This local alias is the same list as the field, so the removals below change the
            // field too.
            List<ScanResult> scanResults = PayNinjaActivity.this.scanResults;
            List<String> bssIdList = new ArrayList();
            List<String> deviceIDs = new ArrayList<>();
            // drop networks without an SSID and duplicate SSIDs
            if(scanResults != null) {
                // Example with SSIDs [A, "", B, A]: at i 0 the inner loop removes the later A,
                // giving [A, "", B]; at i 1 the empty SSID is removed and i steps back, giving [A,
                // B]. The first entry of each SSID keeps its BSSID.
                for (int i = 0; i < scanResults.size(); i++) {
                    if (scanResults.get(i).SSID.equals("")) {
                        scanResults.remove(i--);
                    } else {
                        String ssid = scanResults.get(i).SSID;
                        // j is decremented on a removal and then incremented, so it stays on the
                        // index the next element moved into.
                        for (int j = i + 1; j < scanResults.size(); ) {
                            if (scanResults.get(j).SSID.equals(ssid)) {
                                scanResults.remove(j--);
                            }
                            j++;
                        }
                    }
                }
            }

            // Lookup runs only when at least one network remains. With none,
            // deviceInfoList keeps its earlier value, which is null before the first successful
            // lookup, and the no-merchant view is shown.
            if (scanResults != null && scanResults.size() > 0) {

                // Lookups run in a chain: BSSIDs to stored devices, then device ids to merchants.
                for (int i = 0; i < scanResults.size(); i++) {
                    bssIdList.add(scanResults.get(i).BSSID);
                }
                deviceInfoList = new ArrayList<>();
                try {
                    QueryBuilder<DeviceInfo, String> queryBuilder = getHelper().getDeviceDao().queryBuilder();
                    queryBuilder.where().in("bssid", bssIdList);
                    deviceInfoList = queryBuilder.query();
                    for (int i = 0; i < deviceInfoList.size(); i++) {
                        deviceIDs.add(deviceInfoList.get(i).getId());
                    }
                    QueryBuilder<MerchantInfo, String> queryBuilderMerchant = getHelper().getMerchantDao().queryBuilder();
                    queryBuilderMerchant.where().in("device_id", deviceIDs);
                    merchantInfoList = queryBuilderMerchant.query();

                    DeviceInfo deviceInfo = new DeviceInfo();
                    if(deviceInfoList.size() != 0) {
                        merchantList.clear();
                        for (int i = 0; i < deviceInfoList.size(); i++) {
                            // Each device's merchant is looked up by its own device ID. A device
                            // without a stored merchant is dropped so the two lists stay aligned.
                            List<MerchantInfo> matched = getHelper().getMerchantDao().queryBuilder().where().eq("device_id", deviceInfoList.get(i).getId()).query();
                            if (matched.size() > 0) {
                                merchantList.add(matched.get(0).getMerchantName());
                            } else {
                                deviceInfoList.remove(i--);
                            }
                        }
                        // Both placeholders go in at index 0 together, so merchantList and
                        // deviceInfoList stay aligned: spinner position n names merchant n and
                        // selects device n.
                        merchantList.add(0,"Select Merchant");
                        deviceInfoList.add(0, deviceInfo);
                        merchantAdapter.notifyDataSetChanged();
                        merchantAdapter.setDropDownViewResource(R.layout.spinner_simple_drop_down);
                        spMerchant.setAdapter(merchantAdapter);

                        // With two or more merchants the placeholder stays selected; with exactly
                        // one, that merchant is selected for the user. Example: [Select Merchant,
                        // Cafe] has size 2, so position 1 is chosen.
                        if (merchantList != null && merchantList.size() > 2) {
                            spMerchant.setSelection(0);
                        } else if (merchantList != null && merchantList.size() > 1) {
                            spMerchant.setSelection(1);
                        }

                    }

                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            // The no-merchant panel shows when no known device was found. If devices were found
            // but none had a stored merchant, the list holds only the placeholder and the panel
            // stays hidden.
            if (deviceInfoList == null || deviceInfoList.size() == 0) {
                progressDialog.setVisibility(View.GONE);
                rlNoMerchantFound.setVisibility(View.VISIBLE);

            }
            // Clearing the scan flag lets hideProgressBar reveal the form, provided the method
            // list has also finished.
            isScanComplete = false;
            hideProgressBar();
        }
    };

    /**
     * Handles results from the location dialog and the payment screens. RESULT_OK under
     * QUICKPAY_EASYPAY, QUICKPAY_HBL or MOBILE_WALLET_MOBI runs the device exchange; the Finpay
     * and card form results go on through their own handlers unless they return FINISH_SESSION.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                if (resultCode == RESULT_CANCELED) {
                    permissionDenied = true;
                    Toast.makeText(this, getString(R.string.em_location_permission_required_scan_wifi), Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case RC_LOCATION_STATE:
                if (resultCode == Activity.RESULT_OK) {
                    checkApAndRegisterReceiver();
                } else {
                    Toast.makeText(this, getString(R.string.em_location_permission_required_scan_wifi), Toast.LENGTH_SHORT).show();
                }
                break;
            case QUICKPAY_EASYPAY:

                if (resultCode == Activity.RESULT_OK) {
                    payNinjaDeviceAction();
                }
                break;

            case QUICKPAY_FINPAY:
                if (resultCode == FINISH_SESSION) {
                    break;
                }
                // Any result but FINISH_SESSION comes back with shouldStartFinpay false: the
                // confirmation reappears if Security now reports stored data, and nothing more
                // happens otherwise.
                proceedActionConfirmationDialog (false , paymentMethodID);
                break;

            case QUICKPAY_HBL:
                if (resultCode == Activity.RESULT_OK) {
                    payNinjaDeviceAction();
                }
                break;

            case MOBILE_WALLET_MOBI:

                if (resultCode == Activity.RESULT_OK) {
                    payNinjaDeviceAction();
                }
                break;

            case FORM_DATA:
                if (resultCode != FINISH_SESSION) {
                    activityResultCreditCardOrMobileWallet(data);
                }
                break;




        }
    }


    /**
     * Reads apiName, msg and code from the card form result; getString throws when msg or code is
     * absent, and the caller turns any exception into a toast. Only completeOrder or getUserInfo
     * with data.wallet_balance stores the balance and starts the device exchange.
     */
    private void checkSetResultForCreditCardOrMobileWallet(String jsonObject) throws Exception {
        JSONObject object = new JSONObject(jsonObject);
        String apiName = "";
        String msg = "";
        String code = "";
        if (object.has("apiName")) {
            apiName = "";
            msg = "";
            code = "";
            apiName = object.getString("apiName");
            msg = object.getString("msg");
            code = object.getString("code");
            if (apiName.equalsIgnoreCase("completeOrder") || apiName.equalsIgnoreCase("getUserInfo")) {
                JSONObject jsonObjectData = object.getJSONObject("data");
                if (jsonObjectData.has("wallet_balance")) {
                    Navigator.userInfoPrefs.edit().putString("balance", jsonObjectData.getString("wallet_balance")).commit();
                    payNinjaDeviceAction();
                }
            }
        }
    }

    /**
     * Reads orderID, msg and status from the returned intent. status stays empty when data is
     * null, so the success branch only runs with a non-null intent. success parses the data extra,
     * fail shows msg, and any other status, empty included, shows msg and asks the server to
     * confirm the order.
     */
    private void activityResultCreditCardOrMobileWallet(Intent data) {
        if (data != null && data.hasExtra("orderID")) {
            orderIDCraditCard = data.getStringExtra("orderID");
        }

        String msg = "";
        String status = "";

        if (data != null && data.hasExtra("msg")) {
            msg = data.getStringExtra("msg");
        }

        if (data != null && data.hasExtra("status")) {
            status = data.getStringExtra("status");
        }

        if (status.equalsIgnoreCase("success")) {
            if (data.hasExtra("data")) {
                try {
                    checkSetResultForCreditCardOrMobileWallet(data.getStringExtra("data"));
                } catch (Exception ex) {

                    Toast.makeText(this, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }

            }
        } else if (status.equalsIgnoreCase("fail")) {
            if (!msg.equalsIgnoreCase("")) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        } else {
            if (!msg.equalsIgnoreCase("")) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
            callServiceCConfirmation();
        }
    }

    /**
     * Posts orderIDCraditCard to the payment confirmation service; processSucess reads apiName at
     * the top of the reply and wallet_balance inside its data object.
     */
    private void callServiceCConfirmation() {
        if (Navigator.isNetworkConnected(this)) {
            Navigator.requestResponse.clear();

            Dialog progressDialog = Navigator.showCustomProgressWebServiceDialog(getActivity(), "");

            if (progressDialog == null) {
                return;
            }
            progressDialog.setCancelable(false);

            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            JSONObject postParams = new JSONObject();

            try {
                postParams.put("orderId", orderIDCraditCard);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Navigator.ExecuteClientParams executeClientParams = new Navigator.ExecuteClientParams();
            executeClientParams.method = "POST";
            executeClientParams.function = getResources().getString(R.string.rest_paymentConfirmation);
            executeClientParams.getParams = params;
            executeClientParams.postParams = postParams;
            Navigator.apiCalled = executeClientParams.function;

            MyAsyncTaskNew mAsyncCustomer = new MyAsyncTaskNew();

            mAsyncCustomer.setDelegate(this);
            mAsyncCustomer.apiCalled = executeClientParams.function;
            mAsyncCustomer.setProgressDialog(progressDialog);
            mAsyncCustomer.execute(executeClientParams);

        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * With an active session it asks for confirmation in a dialog that shows a cancel button and
     * cannot be dismissed by back; otherwise it stops the session timer, returns RESULT_OK and
     * closes.
     */
    private void finishSession() {
        if (SessionTime.getInstance().isActive()) {
            showCustomDialog(this, "Attention", getResources().getString(R.string.finsih_this_session), 2, 2);
        } else {
            stopTimer();
            SessionTime.getInstance().stopSessionTimer(this);
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }
    private void stopTimer() {
        pauseSessionTimer();
    }

    /**
     * cancelVisible 2 shows the cancel button and type 2 stops back from dismissing the dialog.
     * The type is also stored in Navigator.showCustomDialogType, and OK only dismisses for every
     * type.
     */
    public void showCustomDialog(final Activity activity, String dialogTitle, String dialogMsg, final Integer cancelVisible, final Integer type) {

        customDialog = new Dialog(activity);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.custom_dialog_message_material);

        Navigator.showCustomDialogType = type;

        if (type == 2) {
            customDialog.setCancelable(false);
        }

        customDialog.setCanceledOnTouchOutside(false);

        customDialog.getWindow().getAttributes().y = 10;

        TextView titleTextView = (TextView) customDialog.findViewById(R.id.customDialog_titleText);
        if (!dialogTitle.equals("")) {
            titleTextView.setText(dialogTitle);
        }
        TextView desc = (TextView) customDialog.findViewById(R.id.movie_name);
        Button btnOk = (Button) customDialog.findViewById(R.id.customDialog_okBtn);


        desc.setText(dialogMsg);
        if (type == 3) {
            btnOk.setOnClickListener(new View.OnClickListener() {

                public void onClick(View arg0) {
                    customDialog.dismiss();
                }
            });
        } else {
            btnOk.setOnClickListener(new View.OnClickListener() {

                public void onClick(View arg0) {
                    customDialog.dismiss();
                }
            });
        }

        if (cancelVisible == 2) {
            Button cancelBtn = (Button) customDialog.findViewById(R.id.customDialog_cancel);
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                }
            });
        }

        customDialog.show();
    }

    @Override
    public void onProgressChanged(String callerId, int progress) {
        onProgressChanged(callerId, progress, null, null);
    }

    /**
     * Only the Processing stage at 100 or more ends the exchange, hiding the animation and passing
     * the response to handleResponse; other stages are only logged. onResponse calls this with
     * Processing and 100 once the task has answered.
     */
    public void onProgressChanged(String callerId, int progress, BalanceResponse balanceResponse, PayNinjaResponse payNinjaResponse) {
        boolean isRestart = isReStartAnimation;
        String temp = "Processing";
        if(callerId.equals(temp) && progress>=100){
            animationView.setVisibility(View.GONE);
            handleResponse(balanceResponse, payNinjaResponse);
        }
        Log.d("ProgressUpdate", callerId + ": " + progress);
    }

    /**
     * Treats the previous stage as finished and moves straight to the pending one through
     * newAnimaton.
     */
    private void continuePendingAnimation(final String pendingAnimId, int pendingProgress) {
        isEndListenerAdded = false;
        isPreviousStateAnimComplete = true;
        newAnimaton(pendingAnimId, pendingProgress);
    }

    /**
     * Replaces the field animator with a 1 s ramp from previousProgress to the new progress that
     * clears itself when it ends, then shows the stage name and records it and the progress as the
     * start point for the next call.
     */
    private void newAnimaton(final String callerId, int progress) {
        clearAnimator(animator);

        animator = ObjectAnimator.ofInt(previousProgress, progress);
        animator.setDuration(1000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                clearAnimator(animator);
                animator = null;
            }
        });

        animationText.setText(callerId);
        previousProgress = progress;
        previousState = callerId;
    }

    /**
     * Listeners are removed before end(), because end() jumps to the final value and fires
     * onAnimationEnd; this keeps end callbacks such as newAnimaton's, which itself calls
     * clearAnimator, from running during cleanup.
     */
    private void clearAnimator(ValueAnimator animator) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.end();
        }
    }

    /**
     * Turns 0 to 100 into 0 to 6 visible bars, filled from the first; stepPosition is progress /
     * 100 × 6, rounded. Examples: 8 gives 0.48, so 0 bars; 40 gives 2.4, so 2 bars; 92 gives 5.52,
     * so 6 bars.
     */
    public void payNinjaProcessing(int progress) {
        llAnim1.setVisibility(View.INVISIBLE);
        llAnim2.setVisibility(View.INVISIBLE);
        llAnim3.setVisibility(View.INVISIBLE);
        llAnim4.setVisibility(View.INVISIBLE);
        llAnim5.setVisibility(View.INVISIBLE);
        llAnim6.setVisibility(View.INVISIBLE);

        int stepPosition = (int) Math.round((progress / 100f) * 6);
        if (stepPosition == 1) {
            llAnim1.setVisibility(View.VISIBLE);
        } else if (stepPosition == 2) {
            llAnim1.setVisibility(View.VISIBLE);
            llAnim2.setVisibility(View.VISIBLE);
        } else if (stepPosition == 3) {
            llAnim1.setVisibility(View.VISIBLE);
            llAnim2.setVisibility(View.VISIBLE);
            llAnim3.setVisibility(View.VISIBLE);
        } else if (stepPosition == 4) {
            llAnim1.setVisibility(View.VISIBLE);
            llAnim2.setVisibility(View.VISIBLE);
            llAnim3.setVisibility(View.VISIBLE);
            llAnim4.setVisibility(View.VISIBLE);
        } else if (stepPosition == 5) {
            llAnim1.setVisibility(View.VISIBLE);
            llAnim2.setVisibility(View.VISIBLE);
            llAnim3.setVisibility(View.VISIBLE);
            llAnim4.setVisibility(View.VISIBLE);
            llAnim5.setVisibility(View.VISIBLE);
        } else if (stepPosition == 6) {
            llAnim1.setVisibility(View.VISIBLE);
            llAnim2.setVisibility(View.VISIBLE);
            llAnim3.setVisibility(View.VISIBLE);
            llAnim4.setVisibility(View.VISIBLE);
            llAnim5.setVisibility(View.VISIBLE);
            llAnim6.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStateChanged() {

    }

    /**
     * Reason 0 shows a connect failure toast. Reason 1 offers Wi-Fi settings to remove the
     * device's saved SSID. Reasons 2 and 3 show the task's message, or the connect failure text
     * when it is null.
     */
    @Override
    public void onStateChangedFailed(final Context context, DoorKey doorKey, IotaConnectWifiTask.IotaFailure iotaFailure) {
        switch (iotaFailure.reason) {
            case 0:
                Toast.makeText(context, getString(R.string.unable_to_connect_lock), Toast.LENGTH_LONG).show();
                break;
            case 1:
                final String message = context.getString(R.string.please_remove_ssid, doorKey.ssid);
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setPositiveButton(context.getString(R.string.open_wifi_settings),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        context.startActivity(new Intent(
                                                Settings.ACTION_WIFI_SETTINGS));
                                    }
                                })
                        .show();
                break;
            case 2:
            case 3:
                Toast.makeText(context, iotaFailure.message != null ? iotaFailure.message : context.getString(R.string.unable_to_connect_lock), Toast.LENGTH_LONG).show();
                break;
        }

        // Every failure ends as a code 17 response through onResponse, so the task, flags and
        // animation are cleared as on a real reply and the unable_to_connect panel appears.
        BalanceResponse balanceResponse = new BalanceResponse();
        balanceResponse.code = 17;
        onResponse(balanceResponse);
    }

    /**
     * Common end of every exchange: it hides the animation and clears isPaymentInProcess, the task
     * and the bar animator. Codes 11, 15 and 12 carry an encrypted body, decoded with SecurityET
     * and parsed by Gson into PayNinjaResponse; other codes go on with a null body.
     */
    @Override
    public void onResponse(BalanceResponse response) {
        animationView.setVisibility(View.GONE);
        isPaymentInProcess = false;
        changeDoorLockPasswordTask = null;
        clearAnimator(animator);
        PayNinjaResponse payNinjaResponse = null;
        if (response.code == 11 || response.code == 15 || response.code == 12) {
            String data = response.response.data;
            String key = response.response.key;
            String jsonData = SecurityET.decodeDataOFServer(data, key);
            payNinjaResponse = new Gson().fromJson(jsonData, PayNinjaResponse.class);
        }
        onProgressChanged("Processing", 100, response, payNinjaResponse);


    }

    /**
     * 11 and 15 carry a completed reply and 12 opens the insufficient balance panel. Other codes
     * pick an error panel: 16 and 19 time_out, 13 and 14 transaction_failed, 20
     * max_queue_reached_by_payninja, 18 server_not_reachable_by_payninja, 17 unable_to_connect.
     * Each error panel raises isBackEnable; unlisted codes change nothing but the overlay.
     */
    private void handleResponse(BalanceResponse balanceResponse, PayNinjaResponse payNinjaResponse) {
        if (balanceResponse.code == 11 || balanceResponse.code == 15) {
            if (payNinjaResponse != null) {
                // A reply without an amount answers a balance request and only shows a toast; a
                // reply with an amount is a completed payment.
                if (payNinjaResponse.getAmount() == null) {
                    Toast.makeText(getApplicationContext(), "Balance " + payNinjaResponse.getBalance(), Toast.LENGTH_LONG).show();
                } else {
                    payNinjaResponse.setTransactionID(balanceResponse.response.transactionId);
                    setETicketResponse(payNinjaResponse);
                    // The ticket set by setETicketResponse is saved as JSON under
                    // thirdparty_pref_key before ThridPartyETicketActivity opens, and this screen
                    // then stores the new balance and closes.
                    if (Navigator.thirdPartyETickets != null && Navigator.thirdPartyETickets.getType() != null) {
                        String jsonObjectString = gson.toJson(Navigator.thirdPartyETickets);
                        if (!jsonObjectString.equals("")) {
                            Navigator.userInfoPrefs.edit().putString("thirdparty_pref_key", jsonObjectString).commit();
                        }
                    }

                    if (payNinjaResponse.getOrderID() == null || payNinjaResponse.getOrderID().equals("")) {
                        payNinjaResponse.setOrderID("N/A");
                    }

                    startActivity(new Intent(PayNinjaActivity.this, ThridPartyETicketActivity.class));

                    tvBalance.setText(payNinjaResponse.getBalance());
                    Navigator.userInfoPrefs.edit().putString("balance", payNinjaResponse.getBalance()).apply();
                    finish();
                }
            } else {
                Toast.makeText(getApplicationContext(), "encryption need to be setup!", Toast.LENGTH_LONG).show();
            }

        } else if (balanceResponse.code == 12) {
            // The insufficient balance panel shows the balance and the server's msg, the stored
            // balance is updated, and the method spinner is refreshed.
            if (payNinjaResponse != null) {
                tvBalance.setText(payNinjaResponse.getBalance());
                rlInsufficientBlnc.setVisibility(View.VISIBLE);
                tvInsufBalanceIllust.setText("Rs. " + payNinjaResponse.getBalance());
                tvInsufBalanceMsg.setText(balanceResponse.msg);
                Navigator.userInfoPrefs.edit().putString("balance", payNinjaResponse.getBalance()).commit();
                if (payNinjaPayMentMethodAdapter != null) {
                    payNinjaPayMentMethodAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(getApplicationContext(), "encryption need to be setup!", Toast.LENGTH_LONG).show();
            }
        } else if (balanceResponse.code == 16 || balanceResponse.code == 19) {
            rlNoResponse.setVisibility(View.VISIBLE);
            tvNoResponseTittle.setText(getResources().getString(R.string.time_out));
            isBackEnable = true;

        } else if (balanceResponse.code == 14 || balanceResponse.code == 13) {

            // A failed transaction gets a fresh transactionId and dateTime, so a retry sends a new
            // transaction; a time-out keeps the old ones.
            fillData();
            rlNoResponse.setVisibility(View.VISIBLE);
            tvNoResponseTittle.setText(getResources().getString(R.string.transaction_failed));
            isBackEnable = true;


        } else if (balanceResponse.code == 20) {
            rlNoResponse.setVisibility(View.VISIBLE);
            tvNoResponseTittle.setText(getResources().getString(R.string.max_queue_reached_by_payninja));
            isBackEnable = true;
        } else if (balanceResponse.code == 18) {
            rlNoResponse.setVisibility(View.VISIBLE);
            tvNoResponseTittle.setText(getResources().getString(R.string.server_not_reachable_by_payninja));
            isBackEnable = true;
        } else if (balanceResponse.code == 17) {
            rlNoResponse.setVisibility(View.VISIBLE);
            tvNoResponseTittle.setText(getResources().getString(R.string.unable_to_connect));
            isBackEnable = true;
        }

        hideProgressBar();
    }

    @Override
    public void hideProgressBar() {
        // The overlay goes and the form shows only when the overlay is visible and neither the
        // scan nor the method list is pending, so whichever finishes second reveals the form.
        if (progressDialog != null && progressDialog.getVisibility() == View.VISIBLE && !isScanComplete && !isPaymentMethodListLoad) {
            progressDialog.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Copies the payment into a TicketInfo row, filling merchant name, category, sub category and
     * logo from the stored merchant, and sets Navigator.thirdPartyETickets for the e-ticket
     * screen. Without a merchant id, or with no matching merchant, nothing is stored and
     * Navigator.thirdPartyETickets keeps its previous value.
     */
    public void setETicketResponse(PayNinjaResponse payNinjaResponse) {
        TicketInfo ticketInfo = new TicketInfo();
        ticketInfo.setAmount(payNinjaResponse.getAmount());
        ticketInfo.setDateTime(payNinjaResponse.getDateTime());
        ticketInfo.setMerchantId(payNinjaResponse.getMerchantID());
        ticketInfo.setTransactionID(payNinjaResponse.getTransactionID());
        ticketInfo.setTicketId(payNinjaResponse.getOrderID());
        try {
            if (payNinjaResponse.getMerchantID() != null && !payNinjaResponse.getMerchantID().equals("")) {
                Dao<TicketInfo, String> ticketInfoStringDao = getHelper().getTicketDao();
                QueryBuilder<MerchantInfo, String> queryBuilderMerchant = getHelper().getMerchantDao().queryBuilder();
                queryBuilderMerchant.where().in("merchant_id", payNinjaResponse.getMerchantID());
                List<MerchantInfo> queryForAllMerchantInfo = queryBuilderMerchant.query();
                if (queryForAllMerchantInfo.size() > 0) {

                    ticketInfo.setMerchantName(queryForAllMerchantInfo.get(0).getMerchantName());
                    ticketInfo.setMerchant_category(queryForAllMerchantInfo.get(0).getMerchantCategory());
                    ticketInfo.setMerchant_sub_category(queryForAllMerchantInfo.get(0).getMerchantSubCategory());
                    ticketInfo.setMerchant_logo(queryForAllMerchantInfo.get(0).getMerchantLogo());

                    ticketInfoStringDao.create(ticketInfo);
                    // The generic ticket fields carry payment values as they stand: total_paid the
                    // amount, estimated_time_arrival the transaction id, restaurant_name the order
                    // id, order_id the merchant name, address the date and heading_2 the message.
                    ThirdPartyETickets thirdPartyETickets = new ThirdPartyETickets();
                    thirdPartyETickets.setTotal_paid(payNinjaResponse.getAmount());
                    thirdPartyETickets.setEstimated_time_arrival(payNinjaResponse.getTransactionID());
                    thirdPartyETickets.setRestaurant_name(payNinjaResponse.getOrderID());
                    thirdPartyETickets.setOrder_id(queryForAllMerchantInfo.get(0).getMerchantName());
                    thirdPartyETickets.setAddress(payNinjaResponse.getDateTime());
                    thirdPartyETickets.setHeading_2(payNinjaResponse.getMsg());
                    thirdPartyETickets.setHeading_1("Thank you!");
                    thirdPartyETickets.setType("payninja");
                    Navigator.thirdPartyETickets = thirdPartyETickets;
                } else {
                    Toast.makeText(getApplicationContext(), "Merchant not found.", Toast.LENGTH_LONG).show();
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Online, it marks the list as loading and sends a GET whose reply reaches processSucess or
     * processFailure; the task gets no progress dialog, as the overlay covers the wait. Offline,
     * it clears the flag and offers only the locally built balance option.
     */
    private void callServicePaymentMethodList() {
        if (Navigator.isNetworkConnected(this)) {
            Navigator.requestResponse.clear();
            tv_choose.setVisibility(View.GONE);
            isPaymentMethodListLoad = true;
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            String functionName = getResources().getString(R.string.rest_getPaymentMethodForPayNinja);

            Navigator.ExecuteClientParams executeClientParams = new Navigator.ExecuteClientParams();

            if (Navigator.customProgressDialog != null) {
                Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Navigator.asyncResponse.cancel(true);
                    }
                });
            }

            executeClientParams.method = "GET";
            executeClientParams.function = functionName;
            executeClientParams.getParams = params;
            executeClientParams.postParams = null;


            Navigator.apiCalled = functionName;

            MyAsyncTaskNew mAsyncCustomer = new MyAsyncTaskNew();
            mAsyncCustomer.setDelegate(this);
            mAsyncCustomer.apiCalled = getResources().getString(R.string.rest_getPaymentMethodForPayNinja);
            mAsyncCustomer.execute(executeClientParams);

        } else {
            isPaymentMethodListLoad = false;
            gvPaymentMethod.setVisibility(View.GONE);
            tv_choose.setVisibility(View.GONE);
            populateOfflineBalanceData();
        }
    }

    /**
     * Dispatches on the function name the task was started with.
     */
    @Override
    public void processSucess(String result, String functionName, int code, String apicalled, String message) {
        if (payNinjaPayMentMethodAdapter != null) {
            payNinjaPayMentMethodAdapter.notifyDataSetChanged();
        }
        if (apicalled.equalsIgnoreCase(getResources().getString(R.string.rest_getPaymentMethodForPayNinja))) {
            isPaymentMethodListLoad = false;
            PaymentMethodListPayninjaResponse paymentMethodListResponse = Navigator.gson.fromJson(result, PaymentMethodListPayninjaResponse.class);
            // A non-empty balance from the reply replaces the stored one before checkBalanceZero
            // reads it.
            if (paymentMethodListResponse.getData().getBalance() != null && !paymentMethodListResponse.getData().getBalance().equals("")) {
                Navigator.userInfoPrefs.edit().putString("balance", paymentMethodListResponse.getData().getBalance()).commit();
            }
            checkBalanceZero();
            if (paymentMethodListResponse.getData().getPaymentOptionsList() != null) {
                paymentOptionList = payMentMethodsArrayList(paymentMethodListResponse);
                // More than one option fills the spinner. A single option or none shows only the
                // balance card, and only when the stored balance is above zero.
                if (paymentOptionList.size() > 1) {
                    populatePaymentMethod(paymentOptionList);
                } else {
                    if (!Navigator.userInfoPrefs.getString("balance", "").equals("") && Double.parseDouble(Navigator.userInfoPrefs.getString("balance", "")) > 0) {
                        gvPaymentMethod.setVisibility(View.GONE);
                        tv_choose.setVisibility(View.GONE);
                        ll_balance_view.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (apicalled.equalsIgnoreCase(getResources().getString(R.string.rest_postHoldpayninjainfo))) {
            getEventoResponse = Navigator.gson.fromJson(result, EventoRegistrationResponse.class);
            Toast.makeText(this, getEventoResponse.getMsg(), Toast.LENGTH_SHORT).show();

        } else if (apicalled.equals(getResources().getString(R.string.rest_payThroughFinpayWallet))) {
            // After the wallet payment, the returned walletBalance is stored and the device
            // exchange runs; it runs even when the reply is not valid JSON.
            try {
                JSONObject jsonObject = new JSONObject(result);
                jsonObject = new JSONObject(result);
                if (jsonObject.has("walletBalance")) {
                    Navigator.userInfoPrefs.edit().putString("balance", jsonObject.getString("walletBalance")).commit();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            payNinjaDeviceAction();
        } else if (apicalled.equals(getResources().getString(R.string.rest_getFormData))) {
            // The raw form reply is handed to CreditCardWebview, and its outcome returns under
            // FORM_DATA.
            Intent intent = new Intent(context, CreditCardWebview.class);
            intent.putExtra("screenName", "Credit Card");
            intent.putExtra("userSessionId", "");
            intent.putExtra("result", result);
            intent.putExtra(MERCHANT_TYPE_KEY, MERCHANT_TYPE_KEY);
            intent.putExtra(SESSION_ACTIVE_KEY, isSessionActive);
            intent.putExtra("type", "FormData");
            startActivityForResult(intent, FORM_DATA);
        } else if (apicalled.equals(getResources().getString(R.string.rest_paymentConfirmation))) {
            // Same rule as checkSetResultForCreditCardOrMobileWallet: only completeOrder or
            // getUserInfo with data.wallet_balance stores the balance and runs the device
            // exchange. A reply that is not JSON is ignored.
            try {
                JSONObject jsonObject = new JSONObject(result);
                String apiName = "";
                if (jsonObject.has("data")) {
                    apiName = "";
                    try {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        if (jsonObject.has("apiName")) {
                            apiName = jsonObject.getString("apiName");
                            if (apiName.equalsIgnoreCase("completeOrder") || apiName.equalsIgnoreCase("getUserInfo")) {
                                if (jsonObjectData.has("wallet_balance")) {
                                    Navigator.userInfoPrefs.edit().putString("balance", jsonObjectData.getString("wallet_balance")).commit();
                                    payNinjaDeviceAction();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        Toast.makeText(this, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
            }
        }
        hideProgressBar();
    }

    // SETUP Payment Method List

    private List<PaymentOption> payMentMethodsArrayList(PaymentMethodListPayninjaResponse paymentMethodListResponse) {
        // Flattens the server list, replacing each option that has sub types with those sub types
        // in order. Example: [Card with sub types Visa and Master, Balance with none] becomes
        // [Visa, Master, Balance]. getSubType() must not return null.
        List<PaymentOption> paymentOptions = new ArrayList<>();
        List<PaymentOption> adaptedOptions = new ArrayList<>();

        // options with sub types are replaced by their sub types
        for (int i = 0; i < paymentMethodListResponse.getData().getPaymentOptionsList().size(); i++) {
            if (paymentMethodListResponse.getData().getPaymentOptionsList().get(i).getSubType().size() > 0) {
                PaymentOption paymentOption = paymentMethodListResponse.getData().getPaymentOptionsList().get(i);
                List subType = paymentOption.getSubType();
                for (int j = 0; j < subType.size(); j++) {
                    paymentOptions.add((PaymentOption) subType.get(j));
                }
            } else {
                paymentOptions.add(paymentMethodListResponse.getData().getPaymentOptionsList().get(i));
            }
        }

        return paymentOptions;

    }

    /**
     * Shows the spinner section, hides the balance card and prepends the placeholder to the given
     * list in place, so callers passing paymentOptionList keep spinner positions and list indexes
     * aligned.
     */
    private void populatePaymentMethod(List<PaymentOption> paymentOptionList) {
        ll_balance_view.setVisibility(View.GONE);
        ll_payment_view.setVisibility(View.VISIBLE);
        gvPaymentMethod.setVisibility(View.GONE);
        checkBalanceZero();
        if (paymentOptionList != null) {
            paymentOptionList.add(0, dummyObjectForPaymentMethod());
        }
        payNinjaPayMentMethodAdapter = new PayNinjaPayMentMethodAdapter(this, paymentOptionList);
        spPaymentMethod.setAdapter(payNinjaPayMentMethodAdapter);
        // With a zero balance the placeholder stays selected; otherwise the first real option is
        // chosen. With exactly one real option and a nonzero balance the spinner is locked on it:
        // [placeholder, balance] with 150 stored selects position 1 and disables the spinner.
        if (paymentOptionList != null && paymentOptionList.size() > 1 && isUserBalanceZero) {
            spPaymentMethod.setSelection(0);
        } else if (paymentOptionList != null && paymentOptionList.size() > 1 && !isUserBalanceZero) {
            spPaymentMethod.setSelection(1);
        }
        if (paymentOptionList != null && paymentOptionList.size() == 2 && !isUserBalanceZero) {
            spPaymentMethod.setEnabled(false);
            spPaymentMethod.setSelection(1);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * A finpayWallet payment rejected with 401 or 403 clears the credentials and restarts entry;
     * other failures of that call show nothing. A failed method list reuses an earlier list with
     * more than one option, or else shows the error panel with the error or the no-internet text.
     * Any other failure becomes a toast.
     */
    @Override
    public void processFailure(String apicalledUrl, String functionName, String myHTTPResponse, String error, int responseCode) {
        if (functionName.equalsIgnoreCase(getResources().getString(R.string.rest_payThroughFinpayWallet))) {
            if (responseCode == 401 || responseCode == 403) {
                resetFinpayCredentialsAndRetake();
            }
        } else if (functionName.equalsIgnoreCase(getResources().getString(R.string.rest_getPaymentMethodForPayNinja))) {
            isPaymentMethodListLoad = false;
            if (paymentOptionList != null && paymentOptionList.size() > 1) {
                populatePaymentMethod(paymentOptionList);
            } else {
                if (!error.equals("")) {
                    showErrorViewPaymentMethod(error);
                } else {
                    showErrorViewPaymentMethod(getResources().getString(R.string.no_internet_message));

                }
            }
        } else {
            if (!error.equals("")) {
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Offline fallback: one ETBalance option labelled with the stored balance replaces the list,
     * and populatePaymentMethod adds the placeholder, giving two entries.
     */
    private void populateOfflineBalanceData() {
        ll_balance_view.setVisibility(View.GONE);
        PaymentOption paymentOption = new PaymentOption();
        paymentOption.setPaymentMethodType("balance");
        paymentOption.setIsOuterPaymentMethod("N");
        paymentOption.setPaymentMethodName(formattedBalance("My Balance "));
        paymentOption.setPaymentMethodId("ETBalance");
        paymentOption.setPaymentAction("general");
        paymentOption.setScreenName("My Balance");
        paymentOption.setDiscountAllowed("N");
        paymentOption.setDiscount(new PaymentDiscount());
        if (paymentOptionList != null) {
            paymentOptionList.clear();
        } else {
            paymentOptionList = new ArrayList<>();
        }
        paymentOptionList.add(paymentOption);
        populatePaymentMethod(paymentOptionList);
    }

    /**
     * Spinner placeholder whose empty id keeps paymentMethodID empty while it is selected.
     */
    private PaymentOption dummyObjectForPaymentMethod() {
        PaymentOption option = new PaymentOption();
        option.setPaymentMethodType("");
        option.setIsOuterPaymentMethod("N");
        option.setPaymentMethodName("Select Payment Method");
        option.setPaymentMethodId("");
        option.setPaymentAction("demo");
        option.setScreenName("");
        option.setDiscountAllowed("");
        option.setDiscount(new PaymentDiscount());
        return option;
    }

    /**
     * Example: a stored "0" or "0.00" gives true and "150" gives false; with nothing stored the
     * last value is returned unchanged.
     */
    public boolean checkBalanceZero() {
        if (!Navigator.userInfoPrefs.getString("balance", "").equals("")) {
            if (Double.parseDouble(Navigator.userInfoPrefs.getString("balance", "")) > 0) {
                isUserBalanceZero = false;
            } else {
                isUserBalanceZero = true;
            }
        }
        return isUserBalanceZero;
    }

    /**
     * Builds the label from the given text, two spaces, "(Rs. ", the stored balance formatted by
     * Navigator.priceWithDecimal, and " )". The stored balance must parse as a number, since
     * Double.valueOf throws on any other text.
     */
    public String formattedBalance(String labelText) {
        String balancewithText = labelText + "  (Rs. " + Navigator.priceWithDecimal(Double.valueOf(Navigator.userInfoPrefs.getString("balance", "")))
                + " )";
        if (balancewithText != null) {
            return balancewithText;
        } else {
            return "";
        }
    }
}
