/*
 * Drives a wallet link flow in two network steps: a phone-number auth request, then an OTP
 * verification that reports success or failure back to the calling screen. proceedAction checks
 * the number, and callService posts it with device details and starts the SMS retriever.
 * processSucess parses the reply into finpayWalletAuth and, on code "11", shows the OTP entry
 * layout. An OTP typed by hand or pulled from an incoming SMS goes through verifyAction to
 * callServiceForOTPVerification, which sends the auth token, customer data and public key. On
 * success the customer data is saved to security preferences, the result is set and the activity
 * finishes.
 */
package pk.jalnonix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.ixdavik.CONSTANTS;
import com.getBanksData.GetBanksData;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.listeners.SmsListener;
import com.models.InvoiceData;
import com.models.finpayWalletAuth.FinpayWalletAuth;
import com.models.security.SecurityData;
import com.rentavan.SmsReceiver;
import com.security.Security;
import com.utils.PermissionsUtils;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.model.Keenu.KeenuPaymentResponse;

/**
 * Acts as the delegate for MyAsyncTaskNew, so each request made here returns through processSucess
 * or processFailure, keyed by the function string of the call.
 */
public class QuickPayFinpayActivity extends BaseActivity implements MyAsyncResponseNew {
    /**
     * Empty intent passed to setResult when OTP verification succeeds (RESULT_OK) or fails (code
     * 100) through the delegate callbacks.
     */
    Intent returnIntent = new Intent();
    ImageView illustration;
    private static final String FORMAT = "%02d:%02d";
    private static final int FINISH_SESSION = 121;
    /**
     * Request code for the overlay-permission settings screen; onActivityResult matches it to spot
     * the return from that screen.
     */
    public static final int PERM_REQUEST_CODE_DRAW_OVERLAYS = 1234;
    private LinearLayout mainLayout;
    private RelativeLayout simsimContainer;
    private RelativeLayout bottomContainer;
    private Button outerPaymentMethod;
    private TextView note1;
    private TextView note;
    private TextView note2;
    private Dialog dialogMessage;
    private String merchant_type = "";
    private Toolbar toolbar;
    private Activity context;
    /**
     * Parsed reply of the auth call, and null until the first reply is parsed. Its token, customer
     * name and customer id are needed by the verification request, so verification is put off
     * while it is null.
     */
    private FinpayWalletAuth finpayWalletAuth;
    /**
     * Replaced with a new object by each request builder, so it only holds the body of the most
     * recent call.
     */
    private JSONObject postParams;
    /**
     * Set when a verification attempt comes in before the auth reply exists. Once an auth reply
     * with code "11" is parsed, this flag makes that handler call verifyAction again.
     */
    private boolean isOTPReceived;
    private CountDownTimer timer;
    /**
     * Set in onDestroy; verifyAction and restWebService.onPostExecute both check it, so late
     * callbacks do nothing once the screen is torn down.
     */
    private boolean gameOver;
    protected boolean isRunning;
    private long tempTimer;
    TabLayout tabanim_tabs;
    private boolean isSessionActive;
    private GetBanksData getBanksResponse;
    private KeenuPaymentResponse keenuPaymentResponse;
    private LinearLayout enterDetailLayout;
    private Spinner spinnerBanks;
    private ArrayAdapter<String> adapter_state;
    private TextView timerCounter;
    private Button proceed;
    EditText mobile;
    private Button verify;
    private Button resendOTP;
    private LinearLayout personInfoLayout;
    private EditText otpEditText;
    private InvoiceData invoiceData;




    /**
     * intialization must run first because addEvents, setToolbar and populateData read the views
     * and invoiceData it assigns. The SMS receiver is registered last, after the OTP field exists.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_pay_finpay);
        intialization();
        addEvents();
        setToolbar();
        if(isSessionActive)
            startTimerSession();
        populateData();
        startService();
    }

    /**
     * Starts the SMS retriever, which delivers matching messages as SMS_RETRIEVED_ACTION
     * broadcasts to the receiver registered in startService. Both listeners have empty bodies, so
     * the outcome of the start call has no effect here.
     */
    private void listenOTPMessage(){
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }
    private SmsReceiver smsReceiver;
    /**
     * Registers the receiver for retriever broadcasts; onDestroy unregisters it. The bound
     * listener passes each message's text to splitAndPopulateOTP.
     */
    private void startService(){
        smsReceiver = new SmsReceiver();
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(smsReceiver,intentFilter);
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                splitAndPopulateOTP(messageText);
            }
        });
    }
    // Takes the code between the first ':' and the next line break of an OTP message and submits it
    private void splitAndPopulateOTP(String messageText){
        // Example: "Your OTP: 4821\nValid 5 min" splits on ':' into ["Your OTP", " 4821\nValid 5
        // min"]. The second part then splits into [" 4821", "Valid 5 min"], and the trimmed "4821"
        // is numeric, so it is filled in.
        if(messageText.contains("OTP")){
            String[] s;
            s=messageText.split(":");
            if(s.length >= 2){
                // String.split drops trailing empty strings, so " 4821\n" gives one element and is
                // skipped. Some text must follow the line break.
                s=s[1].split("\n");
                if (s.length >= 2 && Navigator.isNumeric(s[0].trim())) {
                    otpEditText.setText(s[0].trim());
                    otpEditText.setSelection(otpEditText.getText().length());
                    // Submits right away. If the auth reply has not arrived yet,
                    // callServiceForOTPVerification only sets isOTPReceived, and the submission is
                    // retried once that reply is parsed.
                    verifyAction();
                }
            }
        }
    }

    /**
     * Adds the theater name and the selected payment option's screen name after the text already
     * in the note views from the layout.
     */
    private void populateData() {
        outerPaymentMethod.setText("DOWNLOAD NOW");
        note2.setText(note2.getText() + invoiceData.getTheaterName());
        note1.setText(note1.getText()+invoiceData.getSelectedPaymentOption().getScreenName());
    }

    /**
     * Sends the phone number to the wallet-auth endpoint. Its reply goes to processSucess or
     * processFailure under the rest_finpayWalletAuth function name.
     */
    private void callService() {
        if (Navigator.isNetworkConnected(this)) {
            Dialog progress = Navigator.showCustomProgressWebServiceDialog(QuickPayFinpayActivity.this.getActivity(), "");
            // Without a progress dialog, no request is sent.
            if (progress == null)
                return;
            progress.setCancelable(false);

            ArrayList<NameValuePair> getParams = new ArrayList<>();
            postParams = new JSONObject();
            try {
                postParams.put("OrderMobile",invoiceData.getOrderMobile());
                postParams.put("DeviceModel", Navigator.getDeviceName());
                postParams.put("mobileAccountNumber", mobile.getText().toString());
                postParams.put("DeviceId", Navigator.getDeviceID());
                // A fixed string is sent with every auth request.
                postParams.put("otpHash", "gqidkj/u15m");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Navigator.ExecuteClientParams cp = new Navigator.ExecuteClientParams();
            cp.method = "POST";

            cp.function = getResources().getString(R.string.rest_finpayWalletAuth);
            cp.getParams = getParams;
            cp.postParams = postParams;
            // The retriever is started before the request runs, so an SMS sent in answer to this
            // request can be caught.
            listenOTPMessage();
            MyAsyncTaskNew mt = new MyAsyncTaskNew();
            mt.setDelegate(QuickPayFinpayActivity.this);
            mt.setProgressDialog(progress);
            // apiCalled carries the endpoint name back to the delegate, which branches on it to
            // tell the auth reply from the verification reply.
            mt.apiCalled = cp.function;
            mt.execute(cp);
        } else {
            // With no connection, only a toast is shown and no request is made.
            Toast.makeText(this.getApplicationContext(), getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requires the launching intent to carry extras: "pay_ninja", "session_active" and a
     * parcelable "invoiceData". getExtras() returning null would throw here.
     */
    private void intialization() {
        merchant_type = getIntent().getExtras().getString("pay_ninja");
        isSessionActive = getIntent().getExtras().getBoolean("session_active");

        simsimContainer = (RelativeLayout) findViewById(R.id.simsimContainer);
        bottomContainer = (RelativeLayout) findViewById(R.id.bottomContainer);
        outerPaymentMethod = (Button) findViewById(R.id.outerPaymentMethod);
        note2 = (TextView) findViewById(R.id.note2);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        timerCounter = (TextView) findViewById(R.id.timerCounter);
        enterDetailLayout=(LinearLayout)findViewById(R.id.enterDetailLayout);
        proceed=(Button)findViewById(R.id.proceed);
        mobile=(EditText)findViewById(R.id.mobile_no);
        context=QuickPayFinpayActivity.this;
        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        invoiceData = getIntent().getExtras().getParcelable("invoiceData");
        intializeGlobalVariables(timerCounter,context);
        intializeGlobalVariables(timerCounterG,contextG);
        resendOTP = (Button)findViewById(R.id.wantCoupanLayout);
        otpEditText = (EditText)findViewById(R.id.otpEditText);
        note1 = (TextView)findViewById(R.id.note1);
        verify = (Button)findViewById(R.id.verify);
        personInfoLayout = (LinearLayout)findViewById(R.id.personInfoLayout);
        note = (TextView)findViewById(R.id.note);
        // When the package named by CONSTANTS.FINJA_PACKAGE is installed, both containers are
        // hidden, which takes the download button out of view.
        if(Navigator.isPackageInstalled(CONSTANTS.FINJA_PACKAGE, this)){
            bottomContainer.setVisibility(View.GONE);
            simsimContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(smsReceiver);
        if(isRunning)
        pauseSessionTimer();
        // Set after the teardown steps so that any request still in flight ignores its result.
        gameOver = true;
        stopService();
    }

    @Override
    public void onBackPressed() {
        // The timer is paused after the default back handling, which finishes the activity.
        super.onBackPressed();
        stopTimer();
    }
    private void stopTimer(){
        pauseSessionTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Reads invoiceData for the title, so it must run after intialization. The tab layout from the
     * shared layout is hidden on this screen.
     */
    private void setToolbar() {
        // Set the toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle(invoiceData.getSelectedPaymentOption().getScreenName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Added with the title "GoHome" and no item id, so onOptionsItemSelected finds it by
        // comparing titles.
        menu.add("GoHome").setIcon(
                R.drawable.et_home).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM
                        | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    /**
     * The home arrow pauses the timer and finishes. "GoHome" opens the main activity and leaves
     * this one running. Both paths then fall through to the superclass handler.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            if (item.getItemId() == android.R.id.home) {
                stopTimer();
                finish();
                stopService();
            } else if (item.getTitle().equals("GoHome")) {
                Intent intent = new Intent(QuickPayFinpayActivity.this,
                        MainActivityMaterial.class);
                // CLEAR_TOP removes activities above an existing main activity instance rather
                // than stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        return super.onOptionsItemSelected(item);
    }
    private void stopService(){
    }


    /**
     * Wires the four buttons. Verify goes through verifyAction's checks, and proceed and resend
     * both reach callService through the phone-number check.
     */
    private void addEvents() {
        outerPaymentMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openPlayStoreForSIMSIM(QuickPayFinpayActivity.this);
            }
        });
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyAction();
            }
        });
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceedAction();
            }
        });

        resendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before a fresh auth request so an earlier deferred attempt does not
                // trigger verification when the new auth reply arrives.
                isOTPReceived = false;
                proceedAction();
            }
        });
    }

    /**
     * Runs only with a non-empty OTP and while the activity is not torn down. Manual taps and
     * auto-filled SMS codes both enter here.
     */
    private void verifyAction() {
        if (isOTPVerificationDataValid() && !gameOver){
                callServiceForOTPVerification();
        }

    }

    /**
     * Checks only that the field is non-empty; any text passes and is sent as the OTP.
     */
    private boolean isOTPVerificationDataValid() {
        if(otpEditText.getText().length() > 0){

            return true;
        }
        Toast.makeText(this,getResources().getString(R.string.enter_otp), Toast.LENGTH_SHORT).show();
        return false;
    }

    private void callServiceForOTPVerification() {
        // Before the auth reply exists there is no token to send, so the attempt is only recorded.
        // The auth-success branch calls verifyAction again when the flag is set.
        if(finpayWalletAuth == null){
            isOTPReceived = true;
            return;
        }
        if (Navigator.isNetworkConnected(this)) {
            Dialog progress = Navigator.showCustomProgressWebServiceDialog(QuickPayFinpayActivity.this.getActivity(), "");
            if (progress == null)
                return;
            progress.setCancelable(false);

            ArrayList<NameValuePair> getParams = new ArrayList<>();
            postParams = new JSONObject();
            try {
                postParams.put("OrderMobile",invoiceData.getOrderMobile());
                postParams.put("DeviceModel", Navigator.getDeviceName());
                postParams.put("mobileAccountNumber", mobile.getText().toString());
                postParams.put("DeviceId", Navigator.getDeviceID());
                // The public key stored in preferences is sent along with the auth token and
                // customer fields, all taken from the parsed auth reply.
                postParams.put("key",Security.getPublicKeyAsStringFromPreference());
                postParams.put("token",finpayWalletAuth.getData().getToken());

                postParams.put("otp", otpEditText.getText().toString());
                postParams.put("customerName",finpayWalletAuth.getData().getCustomerName());
                postParams.put("customerId",finpayWalletAuth.getData().getCustomerId());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Navigator.ExecuteClientParams cp = new Navigator.ExecuteClientParams();
            cp.method = "POST";

            cp.function = getResources().getString(R.string.rest_openFinpayAuthChannel);
            cp.getParams = getParams;
            cp.postParams = postParams;
            MyAsyncTaskNew mt = new MyAsyncTaskNew();
            mt.setDelegate(QuickPayFinpayActivity.this);
            mt.setProgressDialog(progress);
            mt.apiCalled = cp.function;
            mt.execute(cp);
        } else {
            Toast.makeText(this.getApplicationContext(), getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Rejects numbers shorter than 11 characters before the pattern check. For example "0300123"
     * (7 characters) fails, while an 11-digit number goes on to Navigator.isValidPhone.
     */
    private void proceedAction() {
        if(mobile.getText().toString().length() < 11 || !Navigator.isValidPhone(mobile.getText().toString())){
            Toast.makeText(context, "Please enter a valid phone number", Toast.LENGTH_SHORT).show();
            return;
        }
        callService();
    }

    @Override
    public void processSucess(String result, String message, int code, String function, String extra) {
        // The loop runs once so that break can end handling after whichever branch matches.
        for (int i = 0; i < 1; i++) {
            if (function.equals(getResources().getString(R.string.rest_openFinpayAuthChannel))) {
                final SecurityData securityData = Security.getSecurityDataFromPreferences();
                // Merges the customer id, name and the entered mobile number into the stored
                // security data, then saves it so later screens can read the linked account.
                securityData.setCustomerId(finpayWalletAuth.getData().getCustomerId());
                securityData.setCustomerName(finpayWalletAuth.getData().getCustomerName());
                securityData.setCustomerName(finpayWalletAuth.getData().getCustomerName());
                securityData.setMobileAccountNumber(mobile.getText().toString());
                Security.saveSecurityDataInPreferences(securityData);
                // RESULT_OK with returnIntent tells the caller the wallet was linked, then the
                // activity finishes.
                setResult(RESULT_OK, returnIntent);
                stopTimer();
                context.finish();
                stopService();
                break;
            }
            if (function.equals(getResources().getString(R.string.rest_finpayWalletAuth))) {
                // The server message, or a fallback string if it is empty, is shown on the UI
                // thread, and the shared session id is cleared, before the reply body is parsed.
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        if (message != null && !message.equals("")) {

                            Toast.makeText(context, message, Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            Toast.makeText(context,
                                    Navigator.myContext.getResources().getString(R.string.server_unreachable),
                                    Toast.LENGTH_SHORT).show();
                        }
                        Navigator.userSessionId = "";
                    }
                });
                finpayWalletAuth = gson.fromJson(result, FinpayWalletAuth.class);
                // Only code "11" counts as success. A reply that parses to null gives a generic
                // error toast; any other code shows the reply's own message and leaves the
                // number-entry layout visible.
                if(finpayWalletAuth != null && finpayWalletAuth.getCode().equalsIgnoreCase("11")){
                    showOTPLayout();
                    // Finishes a verification that was put off because the OTP arrived before this
                    // reply.
                    if(isOTPReceived)
                    verifyAction();

                    break;
                }else if(finpayWalletAuth == null)
                    Toast.makeText(context, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT)
                            .show();
                else
                Toast.makeText(context, finpayWalletAuth.getMsg(), Toast.LENGTH_SHORT)
                        .show();

                break;
            }
        }
    }

    /**
     * Any failed call shows the message, or a server-unreachable fallback, and then finishes the
     * activity. Only a failed verification call sets result code 100. A failed auth call finishes
     * without calling setResult here.
     */
    public void processFailure(String result, String function, String function2, String message, int code) {
        for (int i = 0; i < 1; i++) {
            if (message != null && !message.equals("")) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context,
                        getResources().getString(R.string.server_unreachable),
                        Toast.LENGTH_SHORT).show();
            }
            if (function.equals(getResources().getString(R.string.rest_openFinpayAuthChannel))) {
                setResult(100, returnIntent);
            }
            stopTimer();
            context.finish();
            stopService();
        }
    }
    /**
     * Builds the overlay-permission prompt. Its OK button opens the system overlay settings for
     * this package, and Cancel only dismisses.
     */
    private void showDialogMessage(String title, String message,
                                   boolean isSingleButton, final boolean finishActivity) {
        dialogMessage = new Dialog(this, R.style.MyDialogTheme);
        dialogMessage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMessage.setContentView(R.layout.custom_dialog_message_material);
        // When isSingleButton is false, touching outside the dialog and pressing back cannot close
        // it; only its buttons can.
        if (!isSingleButton) {
            dialogMessage.setCanceledOnTouchOutside(false);
            dialogMessage.setCancelable(false);
        }
        dialogMessage.getWindow().getAttributes().y = 10;
        TextView titleText = (TextView) dialogMessage
                .findViewById(R.id.customDialog_titleText);
        // An empty title hides the title view instead of showing a blank line.
        if (title.equalsIgnoreCase("")) {
            titleText.setVisibility(View.GONE);
        } else {

            titleText.setText(title);
        }

        final Button ok = (Button) dialogMessage
                .findViewById(R.id.customDialog_okBtn);
        Button cancel = (Button) dialogMessage
                .findViewById(R.id.customDialog_cancel);
        cancel.setVisibility(View.VISIBLE);
        TextView movieName = (TextView) dialogMessage.findViewById(R.id.movie_name);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMessage.dismiss();
            }
        });
        movieName.setText(message);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMessage.dismiss();
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                // The result returns to onActivityResult under PERM_REQUEST_CODE_DRAW_OVERLAYS.
                startActivityForResult(intent, PERM_REQUEST_CODE_DRAW_OVERLAYS);
            }
        });
        dialogMessage.show();
    }
    /**
     * Asks for SMS-receive permission only when PermissionsUtils reports it is not already
     * granted.
     */
    private void askPermissionIfRequired(){
        if(!PermissionsUtils.isSMSReceiveAllowed(context))
        PermissionsUtils.requestSMSReceivePermission(context);
    }
    /**
     * Posts the layout switch to the UI thread so the callbacks can call it. It swaps the
     * number-entry section for the OTP section and echoes the entered number in the note.
     */
    private void showOTPLayout(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                personInfoLayout.setVisibility(View.VISIBLE);
                enterDetailLayout.setVisibility(View.GONE);
                note.setText("An OTP has been sent at your SMS at "+mobile.getText().toString()+". Please enter it below.");
            }
        });
    }

    /**
     * From API 23 onward, verification goes ahead only if overlay permission is already granted;
     * otherwise the settings prompt is shown. Below API 23 it verifies directly.
     */
    public void permissionToDrawOverlays(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (!Settings.canDrawOverlays(this)) {
                showDialogMessage("Screen overlay permission", "Screen overlay permission for",
                        false, false);
            }else {
                verifyAction();
            }
        } else{
           verifyAction();
        }
    }

    /**
     * Only reports a denial with a toast. Returning with the permission granted does not start
     * verification from here.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PERM_REQUEST_CODE_DRAW_OVERLAYS)  {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "permission denied",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * AsyncTask path that runs a RestClient request and reads its outcome from Navigator's shared
     * response objects. The constructor flags control whether cancellation tears down the request
     * and whether a failure closes the activity.
     */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
        public RequestResponse tempResponse;
        public ProgressDialog aSyncProgress;
        private int type;
        private boolean cancelable;
        private boolean finishActivity;
        public restWebService(boolean cancelable, boolean finishActivity) {
            super();
            this.cancelable = cancelable;
            this.finishActivity = finishActivity;
        }
        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) throws NullPointerException {
            try {
                tempResponse = new RequestResponse(QuickPayFinpayActivity.this);
                tempResponse.responseCode = 0;
                // A fallback response with code 0 is prepared and the shared error flag is set
                // before the call, so an exception from RestClient leaves a failed state for
                // onPostExecute to see.
                Navigator.response.error = true;

                RestClient restClient = new RestClient();
                return restClient.Execute(params[0].method,
                        params[0].function,
                        params[0].getParams,
                        params[0].postParams);

            } catch (Exception e) {
                // Any exception returns the prepared fallback instead of propagating.
                return tempResponse;
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (cancelable) {
                while (Navigator.customProgressDialog.isShowing()) {
                    Navigator.customProgressDialog.dismiss();
                }
                Navigator.shutdownHttpClient(Navigator.httpClient);
                if (finishActivity) {
                    stopTimer();
                    context.finish();
                    stopService();
                }
            }
        }

        /**
         * Does nothing after onDestroy. Success needs the shared error flag clear and a shared
         * response code of 11; otherwise the failure toast and optional finish at the end apply.
         */
        protected void onPostExecute(final RequestResponse result) {
            if(gameOver)
                return;
            Navigator.hideProgressBar();
            boolean isFailed = false;
            Intent intent = new Intent();
            if (Navigator.response.error
                    || Navigator.requestResponse.responseCode.intValue() != 11) {

                isFailed = true;
            } else {
                // Branches on the response type: the verification reply saves data and closes; the
                // auth reply is handled like processSucess; any other type counts as failure.
                if (result.responseType.equals(getResources()
                        .getString(R.string.rest_openFinpayAuthChannel))) {
                    if (result != null) {
                        // A result code of "11" saves the customer data and returns RESULT_OK; any
                        // other code returns 100. The screen finishes either way.
                        if (Navigator.requestResponse.responseResultCode.toString().equalsIgnoreCase("11")) {
                            final SecurityData securityData = Security.getSecurityDataFromPreferences();
                            securityData.setCustomerId(finpayWalletAuth.getData().getCustomerId());
                            securityData.setCustomerName(finpayWalletAuth.getData().getCustomerName());
                            securityData.setMobileAccountNumber(mobile.getText().toString());
                            Security.saveSecurityDataInPreferences(securityData);
                            setResult(RESULT_OK, intent);
                        }else
                        setResult(100, intent);
                        stopTimer();
                        context.finish();
                        stopService();
                    }
                } else if (result.responseType.equals(getResources()
                        .getString(R.string.rest_finpayWalletAuth))) {
                    if (result != null) {
                        context.runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(context, Navigator.requestResponse.message,
                                        Toast.LENGTH_SHORT)
                                        .show();
                                Navigator.userSessionId = "";
                            }
                        });
                        // Parses the body with the inherited gson instance, then uses the same
                        // code "11" check and deferred-OTP rule as processSucess.
                        finpayWalletAuth = gson.fromJson(result.result, FinpayWalletAuth.class);
                        if(finpayWalletAuth != null && finpayWalletAuth.getCode().equalsIgnoreCase("11")){
                            showOTPLayout();
                            if(isOTPReceived)
                                verifyAction();

                        }else if(finpayWalletAuth == null)
                            Toast.makeText(context, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT)
                                    .show();
                        else
                            Toast.makeText(context, finpayWalletAuth.getMsg(), Toast.LENGTH_SHORT)
                                    .show();
                    }
                } else {
                    isFailed = true;
                }

            }

            // Uses the shared response message if present, otherwise the server-unreachable text,
            // and finishes only when the task was built with finishActivity.
            if (isFailed) {
                if (Navigator.requestResponse.message != null
                        && !Navigator.requestResponse.message.equals("")) {
                    Toast.makeText(QuickPayFinpayActivity.this.context,
                            Navigator.requestResponse.message, Toast.LENGTH_LONG)
                            .show();
                } else {
                    Toast.makeText(QuickPayFinpayActivity.this.context,
                            getResources().getString(R.string.server_unreachable),
                            Toast.LENGTH_SHORT).show();
                }
                if (finishActivity) {
                    stopTimer();
                    finish();
                    stopService();
                }
            }
            super.onPostExecute(result);

        }
    }
}
