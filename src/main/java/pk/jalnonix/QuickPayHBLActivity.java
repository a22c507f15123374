/*
 * Runs a two-step bank-account payment screen. First the user enters a 13-character CNIC and a
 * 14-character account number, callService posts them to the send-OTP endpoint, and a reply code
 * of "11" swaps in the OTP entry layout. Verifying then posts the OTP, together with the order id
 * and transaction reference from that first reply, to the transfer endpoint. Both requests run
 * through the inner restWebService task, whose onPostExecute reads status from Navigator's shared
 * static response objects and branches on the response type. A receiver registered in startService
 * passes incoming SMS text to splitAndPopulateOTP, which fills the OTP field and verifies on its
 * own. After a transfer response is accepted, the CNIC and account number are stored in
 * preferences, and populateData loads them on a later visit.
 */
package pk.jalnonix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.getBanksData.GetBanksData;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.listeners.SmsListener;
import com.models.InvoiceData;
import com.models.PostSendOTPHBLResponse.SendOTPHblResponse;
import com.rentavan.SmsReceiver;
import com.utils.PermissionsUtils;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.model.Keenu.KeenuPaymentResponse;

public class QuickPayHBLActivity extends BaseActivity {

    private static final int FINISH_SESSION = 121;
    private static final String FORMAT = "%02d:%02d";
    private Activity context;
    private Toolbar toolbar;
    private LinearLayout enterDetailLayout;
    private Spinner spinnerBanks;
    private EditText cnic, otpEditText;
    EditText accountNumber;
    private Button proceed, verify;
    private Dialog dialogClear;
    private TextView clearData;
    private GetBanksData getBanksResponse;
    TabLayout tabanim_tabs;
    private TextView timerCounter;
    private LinearLayout mainLayout;
    /**
     * Set true in onDestroy; onPostExecute returns early and verifyAction refuses while it is set,
     * so a reply that arrives after the screen is gone does not touch its views.
     */
    private boolean gameOver;
    private ArrayAdapter<String> adapter_state;
    private long tempTimer;
    /**
     * Read from the "session_active" extra; when true, onCreate starts the inherited session
     * countdown.
     */
    private boolean isSessionActive;
    private KeenuPaymentResponse keenuPaymentResponse;
    /**
     * Checked in onDestroy to decide whether the session timer must be paused there.
     */
    protected boolean isRunning;
    private CountDownTimer timer;
    /**
     * Overwritten from the "amount" extra and can become null when that extra is absent, which is
     * why both request builders test for null and empty before sending it.
     */
    private String amount = "";
    private LinearLayout personInfoLayout;
    private TextView note1, note;
    private Button resendOTP;
    private InvoiceData invoiceData;
    /**
     * Rebuilt from scratch by each request builder, so it only ever holds the body of the latest
     * request.
     */
    private JSONObject postParams;
    /**
     * Set from the send-OTP reply; its data supplies order_id and txnRefNo to the verify request,
     * and callServiceForOTPVerification will not run while it or its data is null.
     */
    private SendOTPHblResponse sendOtpHblResponse;
    private SmsReceiver smsReceiver;
    /**
     * Taken from the "pay_ninja" extra; when non-empty it is added to both requests and makes the
     * transfer success branch parse the result for walletBalance.
     */
    private String merchant_type = "";

    ImageView illustration;

    /**
     * Order matters: intialization finds the views and reads the extras before addEvents attaches
     * listeners, the timer check needs isSessionActive, and populateData needs the cnic and
     * accountNumber fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quickpay_hbl);
        intialization();
        addEvents();
        setToolbar();
        if (isSessionActive) {
            startTimerSession();
        }
        populateData();
        startService();
    }

    /**
     * Starts the SMS Retriever so that a matching SMS arrives as an SMS_RETRIEVED broadcast for
     * the receiver registered in startService. Success and failure are both ignored, so a failed
     * start only means the OTP has to be typed by hand. callService calls this before every
     * send-OTP request, resends included.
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

    /**
     * Registers the receiver for the retriever's broadcast and binds a listener that forwards
     * message text to splitAndPopulateOTP; onDestroy unregisters the receiver.
     */
    private void startService() {
        smsReceiver = new SmsReceiver();
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        registerReceiver(smsReceiver, intentFilter);
        // The listener is bound through a static method and, as an anonymous class, holds a
        // reference to this activity until stopService unbinds it.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                splitAndPopulateOTP(messageText);
            }
        });
    }

    /**
     * Expects text containing "OTP" with the code after the first colon and followed by a line
     * break. Example: "Your OTP is: 482913\nDo not share" splits on ":" into "Your OTP is" and "
     * 482913\nDo not share". The second part splits on "\n" into " 482913" and "Do not share". The
     * trimmed "482913" passes the numeric check, goes into the field with the cursor at its end,
     * and verifyAction fires. With no line break after the code, the second split yields a single
     * element and the message is ignored.
     */
    private void splitAndPopulateOTP(String messageText) {
        int length;

        if (messageText.contains("OTP")) {

            String[] split = messageText.split(":");
            if (split.length >= 2) {
                String[] otp = split[1].split("\n");
                if (otp.length >= 2) {
                    if (Navigator.isNumeric(otp[0].trim())) {
                        otpEditText.setText(otp[0].trim());
                        length = otpEditText.getText().length();
                        otpEditText.setSelection(length);
                        verifyAction();
                    }
                }
            }
        }
    }

    /**
     * Fills the fields only when both keys are stored, the same condition that shows the
     * clear-data link.
     */
    private void populateData() {
        if (Navigator.userInfoPrefs.contains("hbl_cnic") && Navigator.userInfoPrefs.contains("hbl_account")){
            cnic.setText(Navigator.userInfoPrefs.getString("hbl_cnic", ""));
            accountNumber.setText(Navigator.userInfoPrefs.getString("hbl_account", ""));
        }
    }

    /**
     * Runs one request per execution off the main thread. cancelable decides whether onCancelled
     * tears down the progress dialog and HTTP client. finishActivity decides whether a cancel or
     * an error also closes the screen. Both callers pass (true, false), so an error leaves the
     * user on the screen.
     */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
        public RequestResponse tempResponse;
        private boolean cancelable;
        private boolean finishActivity;
        private int type;
        public ProgressDialog aSyncProgress;

        public restWebService(boolean cancelable, boolean finishActivity) {
            super();
            this.cancelable = cancelable;
            this.finishActivity = finishActivity;
        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params)
                throws NullPointerException {
            // Before the call, the fallback response gets code 0 and the shared error flag is set
            // to true; any exception returns that fallback, which onPostExecute then handles as an
            // error.
            try {
                tempResponse = new RequestResponse(QuickPayHBLActivity.this);
                tempResponse.responseCode = 0;
                Navigator.response.error = true;
                return new RestClient().Execute(params[0].method, params[0].function,
                        params[0].getParams, params[0].postParams);
            } catch (Exception e) {
                return tempResponse;
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Dismiss is repeated for as long as the dialog still reports showing, and the shared
            // HTTP client is shut down so the request stops.
            if (cancelable) {
                while (Navigator.customProgressDialog.isShowing())
                    Navigator.customProgressDialog.dismiss();
                Navigator.shutdownHttpClient(Navigator.httpClient);

                if (finishActivity) {
                    stopTimer();
                    context.finish();
                    stopService();
                }
            }
        }

        @Override
        protected void onPostExecute(RequestResponse response) {
            // Skips all UI work once onDestroy has set gameOver.
            if (gameOver)
                return;
            boolean errorFlag = false;
            Navigator.hideProgressBar();
            Intent i = new Intent();
            // Status comes from Navigator's shared objects, not from the response argument: a
            // raised error flag or a code other than 11 takes the error path, and only otherwise
            // does the response type pick which request is being answered.
            if (Navigator.response.error
                    || Navigator.requestResponse.responseCode != 11) {
                errorFlag = true;
            } else if (response.responseType.equals(getResources().getString(
                    R.string.rest_transferFundsThroughHbl))) {
                if (response != null) {
                    if (Navigator.requestResponse.responseResultCode.toString()
                            .equalsIgnoreCase("11")) {
                        // With a merchant type, the result is parsed as JSON and, when it has both
                        // code and walletBalance, the stored "balance" is replaced. A parse
                        // failure skips this setResult call, so the caller does not receive
                        // RESULT_OK.
                        if (merchant_type != null && !merchant_type.equals("")) {
                            try {
                                JSONObject jsonObj = new JSONObject(response.result);

                                if (jsonObj.has("code")) {
                                    jsonObj.getString("code");

                                    if (jsonObj.has("walletBalance")) {
                                        Navigator.userInfoPrefs
                                                .edit()
                                                .putString("balance",
                                                        jsonObj.getString("walletBalance")).commit();
                                    }
                                }


                                setResult(Activity.RESULT_OK, i);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            setResult(Activity.RESULT_OK, i);
                        }
                    } else {
                        // Result code 100 reports an unsuccessful transfer, the same code
                        // finishActivityError sends for back navigation.
                        setResult(100, i);
                    }
                    // Whatever result code was chosen, an accepted transfer reply saves the
                    // entered details, stops the timer and closes the screen.
                    saveDataInPreferences();
                    stopTimer();
                    context.finish();
                    stopService();
                }
            } else if (response.responseType.equals(getString(R.string.rest_sendOtpHbl))) {
                if (response!=null) {
                    // Parsed with the inherited gson instance. Code "11" moves to the OTP step and
                    // asks for SMS permission; otherwise the server's message, or a generic error
                    // when parsing gave null, is shown and the details form stays.
                    sendOtpHblResponse=gson.fromJson(response.result,SendOTPHblResponse.class);
                    if(sendOtpHblResponse!=null&&sendOtpHblResponse.getCode().equalsIgnoreCase("11")){
                        showOTPLayout();
                        askPermissionIfRequired();
                    }else {
                        if(sendOtpHblResponse==null)
                            Toast.makeText(context,getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(context, sendOtpHblResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else
                errorFlag = true;

            // The shared response message is preferred; a null or empty message falls back to the
            // server-unreachable text.
            if (errorFlag) {
                if (null != Navigator.requestResponse.message && !Navigator.requestResponse.message.equals(""))
                    Toast.makeText(context, Navigator.requestResponse.message, Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(context, getResources().getString(R.string.server_unreachable), Toast.LENGTH_SHORT).show();

                if (finishActivity) {
                    stopTimer();
                    finish();
                    stopService();
                }
            }
            super.onPostExecute(response);
        }
    }

    /**
     * Builds the send-OTP body from several parts. The session id comes from the invoice's
     * held-seat data, or is empty without an invoice. The raw CNIC and account text, a fixed
     * otpHash value, and amount and merchant_type only when non-empty, are added. A JSONException
     * is only logged, and the request still goes out with whatever was built.
     */
    private void callService() {
        if (Navigator.isNetworkConnected(this)) {
            Navigator.showCustomProgressCancelable(context, "", false);
            Navigator.requestResponse.clear();
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            postParams = new JSONObject();
            try {
                if (invoiceData!=null) {
                    postParams.put("UserSessionId", invoiceData.getHoldSeatsResponse().getData().getUserSessionId());
                }else {
                    postParams.put("UserSessionId","");
                }
                postParams.put("cnic",cnic.getText().toString());
                postParams.put("accountNumber",accountNumber.getText().toString());
                postParams.put("otpHash","gqidkj/u15m");

                if (amount != null && !amount.equals("")) {
                    postParams.put("amount", amount);
                }
                if(merchant_type!=null && !merchant_type.equals(""))
                postParams.put( "merchant_type",merchant_type);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Started before the request goes out, so the retriever is already waiting when the
            // server sends the SMS.
            listenOTPMessage();

            Navigator.ExecuteClientParams executeparams = new Navigator.ExecuteClientParams();
            executeparams.method = "POST";
            executeparams.function = getResources().getString(R.string.rest_sendOtpHbl);
            executeparams.getParams = params;
            executeparams.postParams = postParams;
            // The running task is kept in Navigator's static asyncResponse slot, replacing any
            // task stored there before.
            Navigator.asyncResponse = (AsyncTask) new restWebService(true, false).execute(new Navigator.ExecuteClientParams[] { executeparams });

        } else Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
    }

    /**
     * Reads the extras through getExtras() without a null check, so the activity must be started
     * with an extras bundle. invoiceData, amount and pay_ninja may still be absent, and later code
     * checks each for null.
     */
    private void intialization() {
        clearData = findViewById(R.id.clearData);
        toolbar = findViewById(R.id.toolbar);
       tabanim_tabs = findViewById(R.id.tabanim_tabs);
        timerCounter = findViewById(R.id.timerCounter);
        enterDetailLayout = findViewById(R.id.enterDetailLayout);
        proceed = findViewById(R.id.proceed);
        cnic = findViewById(R.id.cnic);
        accountNumber = findViewById(R.id.account_number);
        context = this;
        mainLayout=findViewById(R.id.mainLayout);
        invoiceData = getIntent().getExtras().getParcelable("invoiceData");
        amount = getIntent().getExtras().getString("amount");
        merchant_type = getIntent().getExtras().getString("pay_ninja");
        isSessionActive=getIntent().getExtras().getBoolean("session_active");
        // Passes the timer view and this activity to the inherited intializeGlobalVariables, then
        // calls it again with the inherited timerCounterG and contextG fields.
        intializeGlobalVariables(timerCounter, context);
        intializeGlobalVariables(timerCounterG, contextG);

        resendOTP = findViewById(R.id.wantCoupanLayout);
        otpEditText = findViewById(R.id.otpEditText);
        note1 = (TextView) findViewById(R.id.note1);
        verify = (Button) findViewById(R.id.verify);
        personInfoLayout = (LinearLayout) findViewById(R.id.personInfoLayout);
        note = (TextView) findViewById(R.id.note);

        // Must run after clearData has been looked up, since it sets that view's visibility.
        checkClearDataVisibilty();

    }

    private void checkClearDataVisibilty() {
        if (isDataAvailable())
            clearData.setVisibility(View.VISIBLE);
        else clearData.setVisibility(View.GONE);
    }

    /**
     * True only when both the account and CNIC keys are stored.
     */
    private boolean isDataAvailable() {
        if (Navigator.userInfoPrefs.contains("hbl_account") && Navigator.userInfoPrefs.contains("hbl_cnic"))
            return true;
        else return false;
    }

    /**
     * unregisterReceiver pairs with the registration in startService, and setting gameOver stops a
     * late onPostExecute from touching the UI.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(smsReceiver);
        if(isRunning)
            pauseSessionTimer();
        gameOver=true;
        stopService();
    }

    @Override
    public void onBackPressed() {
        finishActivityError();
    }

    /**
     * Sends result code 100, stops the session timer and closes the screen; the back key and Up
     * navigation both use it.
     */
    private void finishActivityError() {
        setResult(100, new Intent());
        stopTimer();
        context.finish();
    }

    private void stopTimer() {
        pauseSessionTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        if (invoiceData != null)
            setTitle(invoiceData.getSelectedPaymentOption().getScreenName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem goHome=    menu.add("GoHome");
        goHome.setIcon(R.drawable.et_home).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM|MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes with result 100 and also unbinds the SMS listener.
        if (item != null && item.getItemId() == android.R.id.home) {
            finishActivityError();
            stopService();
        } else if(item.getTitle().equals("GoHome")){
            Intent intent = new Intent(QuickPayHBLActivity.this,MainActivityMaterial.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a confirm dialog from a shared layout: Clear wipes the saved details through
     * clearData, and Back only dismisses the dialog.
     */
    protected void showClearDialog() {
        dialogClear = new Dialog(this);
        dialogClear.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogClear.setContentView(R.layout.custom_dialog_message_material);
        dialogClear.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimationrtr;
        TextView titleText = (TextView) dialogClear
                .findViewById(R.id.customDialog_titleText);
        TextView contentText = (TextView) dialogClear
                .findViewById(R.id.movie_name);
        Button bttnOk = (Button) dialogClear.findViewById(R.id.customDialog_okBtn);
        Button btnBack = (Button) dialogClear.findViewById(R.id.customDialog_cancel);
        titleText.setText(R.string.clear_data);
        contentText.setText(R.string.clear_credential_message);
        bttnOk.setText("Clear");
        btnBack.setVisibility(View.VISIBLE);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClear.dismiss();
            }
        });
        bttnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clearData();
                dialogClear.dismiss();
            }
        });

        dialogClear.show();
    }
    /**
     * Removes each stored key, empties both fields and re-runs the visibility check, which then
     * hides the clear-data link.
     */
    private void clearData() {
        if (Navigator.userInfoPrefs.contains("hbl_account")){
            Navigator.userInfoPrefs.edit().remove("hbl_account").commit();
        }
        if (Navigator.userInfoPrefs.contains("hbl_cnic")){
            Navigator.userInfoPrefs.edit().remove("hbl_cnic").commit();
        }
        cnic.setText("");
        accountNumber.setText("");
        checkClearDataVisibilty();
    }

    /**
     * Proceed and resend both call proceedAction, so a resend checks the details again and
     * requests a new OTP from the same endpoint.
     */
    private void addEvents() {

        clearData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClearDialog();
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
                proceedAction();
            }
        });
    }

    /**
     * Also reached from the SMS path; gameOver blocks a verify after the screen is destroyed.
     */
    private void verifyAction() {
        if (isOTPVerificationDataValid()&&!gameOver)
            callServiceForOTPVerification();
    }

    private boolean isOTPVerificationDataValid() {
        if (otpEditText.getText().length()>0){
            return true;
        }else {
            Toast.makeText(this,getResources().getString(R.string.enter_otp),Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Needs the send-OTP reply first, since the verify body carries its order_id and txnRefNo. The
     * body adds the device model and id and the typed OTP, and follows the same session id, amount
     * and merchant_type rules as callService.
     */
    private void callServiceForOTPVerification() {
        if (sendOtpHblResponse == null || sendOtpHblResponse.getData() == null) {
            Toast.makeText(context, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        if (Navigator.isNetworkConnected(this)) {
            Navigator.showCustomProgressCancelable(context, "", false);
            Navigator.requestResponse.clear();
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            postParams = new JSONObject();
            try {
                postParams.put("accountNumber", accountNumber.getText().toString());
                postParams.put( "DeviceModel",Navigator.getDeviceName());
                postParams.put("cnic", cnic.getText().toString());
                postParams.put("DeviceId", Navigator.getDeviceID());
                postParams.put("order_id", sendOtpHblResponse.getData().getOrder_id());
                postParams.put( "txnRefNo", sendOtpHblResponse.getData().getTxnRefNo());
                postParams.put("otp", otpEditText.getText().toString());

                if (invoiceData!=null) {
                    postParams.put("UserSessionId", invoiceData.getHoldSeatsResponse().getData().getUserSessionId());
                }else {
                    postParams.put("UserSessionId","");
                }

                if (amount != null && !amount.equals("")) {
                    postParams.put("amount", amount);
                }

                if(merchant_type!=null && !merchant_type.equals(""))
                    postParams.put( "merchant_type",merchant_type);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Navigator.ExecuteClientParams executeparams = new Navigator.ExecuteClientParams();
            executeparams.method = "POST";
            executeparams.function = getResources().getString(R.string.rest_transferFundsThroughHbl);
            executeparams.getParams = params;
            executeparams.postParams = postParams;
            Navigator.asyncResponse = (AsyncTask) new restWebService(true, false).execute(new Navigator.ExecuteClientParams[] { executeparams });

        } else Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
    }

    /**
     * Only lengths are checked: the CNIC must be exactly 13 characters and the account number
     * exactly 14, so 12 or 15 characters are rejected while non-digit content passes.
     */
    private void proceedAction() {
        if (cnic.getText().toString().length()!=13){
            Toast.makeText(context,R.string.valid_cnic,Toast.LENGTH_SHORT).show();
            return;
        }
        if (accountNumber.getText().toString().length()!=14){
            Toast.makeText(context,"Please provide a valid account number",Toast.LENGTH_SHORT).show();
            return;
        }
        callService();
    }

    /**
     * Each key is committed in its own synchronous edit.
     */
    private void saveDataInPreferences() {
        Navigator.userInfoPrefs.edit().putString("hbl_account", accountNumber.getText().toString()).commit();
        Navigator.userInfoPrefs.edit().putString("hbl_cnic", cnic.getText().toString()).commit();
    }

    /**
     * Requests SMS permission only when it is not already granted.
     */
    private void askPermissionIfRequired() {
        if(!PermissionsUtils.isSMSReceiveAllowed(context)){
            PermissionsUtils.requestSMSReceivePermission(context);
        }
    }

    /**
     * Switches from the details form to the OTP form on the UI thread; onPostExecute already runs
     * there, so runOnUiThread executes the block at once.
     */
    private void showOTPLayout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                personInfoLayout.setVisibility(View.VISIBLE);
                enterDetailLayout.setVisibility(View.GONE);
                note.setText("An (OTP) ONE TIME PASSWORD will be sent to your HBL registered mobile number. You will be required to enter this OTP to process the transaction.");
            }
        });
    }


    /**
     * Only unbinds the static listener; the receiver stays registered until onDestroy.
     */
    private void stopService() {
        SmsReceiver.bindListener(null);
    }
}
