/*
 * Collects a mobile account number, checks it, and posts it with the session id and an optional
 * amount and merchant type to a wallet top-up REST function through MyAsyncTaskNew. The reply
 * comes back through processSucess or processFailure. These write to Navigator's shared static
 * state (stored balance, historyData, thirdPartyETickets) and then finish the activity with a
 * result code. The launching intent must carry the extras read in intialization. When its
 * session_active flag is set, a session countdown starts in onCreate and is paused on back press,
 * on destroy and whenever the activity finishes itself.
 */
package pk.jalnonix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.model.Keenu.KeenuPaymentResponse;
import pk.jalnonix.more_feature.third_party_e_ticket.model.ThirdPartyETickets;

public class QuickPayMobiWalletActivity extends BaseActivity implements MyAsyncResponseNew {

    private boolean isSessionActive;
    private String UserSessionId;
    /**
     * Result code set by finishSession so the caller can tell a session ending apart from
     * RESULT_OK or 100.
     */
    private static final int FINISH_SESSION = 121;
    /**
     * Sent back empty with every setResult call from processSucess.
     */
    Intent returnIntent = new Intent();
    private TextView timerCounter;
    private long tempTimer;
    private CountDownTimer timer = null;
    protected boolean isRunning;
    /**
     * Two zero-padded two-digit fields, so 5 and 7 format as "05:07".
     */
    private static final String FORMAT = "%02d:%02d";

    private Toolbar toolbar;
    TabLayout tabanim_tabs;
    private LinearLayout mainLayout, enterDetailLayout;
    private View errorscreen;
    private TextView heading, subHeading, action;
    private Activity context;
    private TextView noTicketsFound;

    EditText mobile;

    ImageView illustration;

    private Spinner spinnerBanks;
    private ArrayAdapter<String> adapter_state;
    private GetBanksData getBanksResponse;
    private KeenuPaymentResponse keenuPaymentResponse;

    /**
     * showErrorScreen acts only on ERROR_STATE_NODATA and ERROR_STATE_RETRY; any other value
     * leaves the screen unchanged.
     */
    private static final int ERROR_STATE_NODATA = 0;
    private static final int ERROR_STATE_DONTKNOW = 1;
    private static final int ERROR_STATE_RETRY = 2;
    /**
     * The empty defaults are replaced by intent extras, which can be null, so callService tests
     * both null and empty.
     */
    private String amount = "";
    private String merchant_type = "";

    /**
     * Rebuilt on every callService call, so a retry sends the number currently in the field.
     */
    private JSONObject postParams;

    private Button proceed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_pay_mobicash);

        // Must run first: addEvents and setToolbar use the proceed button and toolbar that
        // intialization looks up.
        intialization();

        addEvents();

        setToolbar();

        if (isSessionActive) {
            startTimerSession();
        }
    }

    /**
     * Sends the request only when a network is connected; otherwise it shows the retry error
     * screen. The request has an empty query list and a JSON body, and the reply is delivered to
     * this activity's processSucess or processFailure.
     */
    private void callService() {
        if (Navigator.isNetworkConnected(this)) {
            Dialog progressDialog = Navigator
                    .showCustomProgressWebServiceDialog(getActivity(), "");
            // If no progress dialog could be shown, nothing is sent and nothing is shown to the
            // user.
            if (progressDialog == null)
                return;
            progressDialog.setCancelable(false);

            errorscreen.setVisibility(View.GONE);

            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            postParams = new JSONObject();
            // A JSONException is only logged, so the request still goes out with whatever fields
            // were added before it.
            try {
                postParams.put("UserSessionId", UserSessionId);
                postParams.put("mobileAccountNumber", mobile.getText().toString());

                // amount is left out of the body when it is null or empty, and merchant_type below
                // follows the same rule.
                if (amount != null && !amount.equals("")) {
                    postParams.put("amount", amount);
                }

                if (merchant_type != null && !merchant_type.equals("")) {
                    postParams.put("merchant_type", merchant_type);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Navigator.ExecuteClientParams executeClientParams = new Navigator.ExecuteClientParams();
            executeClientParams.method = "POST";
            executeClientParams.function = getResources().getString(R.string.rest_addBalanceViaJazzCashWallet);
            executeClientParams.getParams = getParams;
            executeClientParams.postParams = postParams;
            MyAsyncTaskNew myAsyncTask = new MyAsyncTaskNew();
            myAsyncTask.setProgressDialog(progressDialog);
            myAsyncTask.setDelegate(this);

            // Records which function was called so the response can be matched against the same
            // resource string in processSucess.
            myAsyncTask.apiCalled = executeClientParams.function;

            myAsyncTask
                    .execute(executeClientParams);
        } else {
            showErrorScreen(ERROR_STATE_RETRY);
        }
    }

    /**
     * Both handled states show the error view over mainLayout. INVISIBLE keeps mainLayout's space
     * in the layout while it is hidden.
     */
    protected void showErrorScreen(int errorState) {
        if (errorState == ERROR_STATE_NODATA) {
            illustration.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.illustration_events));

            errorscreen.setVisibility(View.VISIBLE);
            heading.setText("Oops!");
            subHeading.setText(getResources().getString(R.string.something_wrong));

            mainLayout.setVisibility(View.INVISIBLE);
            // The no-data state offers no action; only the retry state wires the action view.
            action.setVisibility(View.GONE);

        } else if (errorState == ERROR_STATE_RETRY) {
            illustration.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.illustration_events));

            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.oops));
            subHeading.setText(getResources().getString(
                    R.string.network_error));

            mainLayout.setVisibility(View.INVISIBLE);

            action.setText(getResources().getString(R.string.no_internet_retry_button));
            // Retry goes through proceedAction, so the phone number is checked again before the
            // request is resent.
            callActionButonClicked(ERROR_STATE_RETRY);
        }
    }

    private void intialization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        timerCounter = (TextView) findViewById(R.id.timerCounter);
        enterDetailLayout = (LinearLayout) findViewById(R.id.enterDetailLayout);
        proceed = (Button) findViewById(R.id.proceed);

        noTicketsFound = (TextView) findViewById(R.id.noTicketsFound);
        mobile = (EditText)findViewById(R.id.mobile_no);
        errorscreen = findViewById(R.id.errorscreen);
        // These views are searched inside the error view, not the whole layout.
        heading = (TextView) errorscreen.findViewById(R.id.heading);
        illustration = (ImageView) errorscreen.findViewById(R.id.illustration);
        subHeading = (TextView) errorscreen.findViewById(R.id.subHeading);
        action = (TextView) errorscreen.findViewById(R.id.actionBtn);
        context = this;
        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);

        // getExtras() is dereferenced without a check, so starting this activity without extras
        // throws a NullPointerException.
        UserSessionId = getIntent().getExtras().getString("UserSessionId");
        amount = getIntent().getExtras().getString("amount");
        // The merchant type comes from the "pay_ninja" extra; when it is non-empty, a successful
        // reply always returns RESULT_OK.
        merchant_type = getIntent().getExtras().getString("pay_ninja");

        //session_active
        isSessionActive = getIntent().getExtras().getBoolean("session_active");

        intializeGlobalVariables(timerCounter, context);
        // Called a second time with timerCounterG and contextG, which are not declared in this
        // class.
        intializeGlobalVariables(timerCounterG, contextG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses the session timer only when isRunning is set.
        if (isRunning) {
            pauseSessionTimer();
        }
    }

    @Override
    public void onBackPressed(){
        // super.onBackPressed finishes the activity, and the timer is paused after that.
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
     * finish() does not return early, so stopTimer still runs after it.
     */
    private void finishSession() {

        setResult(FINISH_SESSION, new Intent());
        this.finish();
        stopTimer();
    }

    private void setToolbar() {
        // Setting toolbar as the ActionBar with setSupportActionBar() call
        setSupportActionBar(toolbar);
        // Works only after setSupportActionBar above; before it, getSupportActionBar() has no
        // toolbar to return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("JazzCash Wallet");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Menu item
        menu.add("GoHome").setIcon(R.drawable.et_home)
                .setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_IF_ROOM
                                | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow pauses the timer and closes this screen, and the item is then still
        // passed on to super.
        if (item != null && item.getItemId() == android.R.id.home) {
            stopTimer();
            this.finish();
        } else if (item.getTitle().equals("GoHome")) {
            Intent intent = new Intent(this, MainActivityMaterial.class);
            // CLEAR_TOP removes every activity above an existing MainActivityMaterial in the task
            // instead of stacking a new one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    private void callActionButonClicked(int errorState) {
        if (errorState == ERROR_STATE_RETRY) {
            action.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    proceedAction();
                }
            });
        }
    }

    private void addEvents() {
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceedAction();
            }
        });
    }

    private void proceedAction(){
        // The length check runs before Navigator.isValidPhone, so a ten-character entry is
        // rejected without calling it.
        if(mobile.getText().toString().length() < 11
                || !Navigator.isValidPhone(mobile.getText().toString())){
            Toast.makeText(context, "Please enter a valid phone number", Toast.LENGTH_SHORT).show();
        } else{
            callService();
        }
    }

    /**
     * Acts only on replies from the wallet top-up function. It clears Navigator.userSessionId and
     * historyData, stores the message, and saves any returned walletBalance with commit(), which
     * writes synchronously. Order code "11" with ticketData rebuilds historyData from the ticket.
     * Order code "11" with data.thirdpartytcketinfo parses that object with gson, returns
     * RESULT_OK and finishes at once.
     */
    @Override
    public void processSucess(String responseBody, String message, int responseCode,
                              String responseType, String apiCalled) {
        if (responseType.equals(getResources().getString(
                R.string.rest_addBalanceViaJazzCashWallet))) {
            String completeOrderCode = "";
            Navigator.userSessionId = "";
            Navigator.historyData = null;
            Navigator.requestResponse.message = message;
            try {
                JSONObject response = new JSONObject(responseBody);
                if (response.has("walletBalance")) {
                    Navigator.userInfoPrefs.edit()
                            .putString("balance",
                                    response.getString("walletBalance"))
                            .commit();
                }
                if (response.has("completeOrderCode")) {
                    completeOrderCode = response
                            .getString("completeOrderCode");
                }
                // With completeOrderCode "11" and a ticketData object, the ticket becomes
                // historyData and the result is picked below.
                if (completeOrderCode.equalsIgnoreCase("11") && response.has("ticketData")) {
                    JSONObject ticket = response.getJSONObject("ticketData");
                    Navigator.historyData = Navigator.getTicketObject(ticket);
                    if (ticket.has("seat_class")) {
                        Navigator.historyData.setTicket_class(ticket
                                .getString("seat_class"));
                    }
                } else if(completeOrderCode.equalsIgnoreCase("11")
                        && response.getJSONObject("data").has("thirdpartytcketinfo")){
                    Navigator.historyData = null;

                    JSONObject thirdPartyTicket = response.getJSONObject("data").getJSONObject("thirdpartytcketinfo");
                    Navigator.thirdPartyETickets = gson.fromJson(thirdPartyTicket.toString(), ThirdPartyETickets.class);

                    setResult(Activity.RESULT_OK, returnIntent);
                    stopTimer();
                    context.finish();
                    return ;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // RESULT_OK is returned when a merchant type was given, or when historyData has a
            // non-empty movie name; every other reply returns 100.
            if(merchant_type != null
                    && !merchant_type.equals("")){
                setResult(Activity.RESULT_OK, returnIntent);
            } else if (Navigator.historyData != null
                    && Navigator.historyData.getMovie_name() != null &&
                    !Navigator.historyData.getMovie_name().equals("")) {
                setResult(Activity.RESULT_OK, returnIntent);
            } else {
                setResult(100, returnIntent);
            }
            stopTimer();
            context.finish();
        }
    }

    /**
     * Shows the server's error message, or a generic server-unreachable text when it is null or
     * empty. It then always pauses the timer and finishes.
     */
    @Override
    public void processFailure(String responseBody, String responseType,
                               String apiCalled, String errorMessage, int errorCode) {
        if (errorMessage != null && !errorMessage.equals("")) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, getResources().getString(R.string.server_unreachable), Toast.LENGTH_SHORT).show();
        }
        stopTimer();
        context.finish();
    }

    private void prepareWebViewAndPopulate() {

    }


    /**
     * AsyncTask that runs a RestClient request on a worker thread. The constructor flags decide
     * whether cancelling tears down the shared progress dialog and HTTP client, and whether the
     * activity closes on failure or cancel.
     */
    protected class restWebService extends

            AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
        public ProgressDialog aSyncProgress;
        private int type;

        public RequestResponse tempResponse;
        private boolean cancelable = false;
        private boolean finishActivity = false;

        public  restWebService(boolean isCancelable, boolean finishThisActivity) {
            cancelable = isCancelable;
            finishActivity = finishThisActivity;
        }

        @Override
        protected RequestResponse doInBackground(
                Navigator.ExecuteClientParams... executeClientParams)
                throws NullPointerException {
            try {
                // Placeholder returned when the request throws, with responseCode 0.
                tempResponse = new RequestResponse(QuickPayMobiWalletActivity.this);

                tempResponse.responseCode = 0;
                // The shared error flag is preset to true before the request, so a request that
                // throws leaves it true and onPostExecute treats the call as failed.
                Navigator.response.error = true;

                return new RestClient().Execute(executeClientParams[0].method,
                        executeClientParams[0].function,
                        executeClientParams[0].getParams,
                        executeClientParams[0].postParams);
            } catch (Exception e) {
                return tempResponse;

            }

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            // Does nothing unless built as cancelable. It dismisses the shared dialog until it is
            // no longer showing, then shuts down Navigator's HTTP client.
            if (cancelable) {
                while (Navigator.customProgressDialog.isShowing()) {
                    Navigator.customProgressDialog.dismiss();
                }
                Navigator.shutdownHttpClient(Navigator.httpClient);
                if (finishActivity) {
                    stopTimer();
                    context.finish();
                }

            }

        }

        @Override
        protected void onPostExecute(RequestResponse result) {
            Navigator.hideProgressBar();

            // Stays 1 unless the shared flag shows no error, the shared response code is 11 and
            // the response type matches the top-up function. Only then is it set to 0 and the
            // activity finishes with a result.
            int status = 1;

            Intent returnIntent = new Intent();
            if (!Navigator.response.error) {
                if (Navigator.requestResponse.responseCode.intValue() == 11
                        && result.responseType.equals(getResources()
                        .getString(R.string.rest_addBalanceViaJazzCashWallet))) {

                    status = 0;
                    if (result != null) {
                        // onPostExecute already runs on the UI thread, so runOnUiThread runs this
                        // Runnable straight away.
                        context.runOnUiThread(new Runnable() {
                            public void run() {

                                Toast.makeText(
                                        context,
                                        Navigator.requestResponse.message,
                                        Toast.LENGTH_SHORT)
                                        .show();
                                Navigator.userSessionId = "";
                            }
                        });

                        // RESULT_OK is returned only for a history entry with a non-empty movie
                        // name; otherwise the caller gets 100.
                        if (Navigator.historyData != null
                                && Navigator.historyData.getMovie_name() != null &&
                                !Navigator.historyData.getMovie_name().equals("")) {
                            setResult(Activity.RESULT_OK, returnIntent);
                        } else {
                            setResult(100, returnIntent);
                        }
                        stopTimer();
                        context.finish();

                    }
                }
            }

            // On failure the toast shows the shared message, or a generic text when it is empty.
            // The activity closes only when built with finishThisActivity.
            if (status != 0) {
                if (Navigator.requestResponse.message != null && !Navigator.requestResponse.message.equals("")) {
                    Toast.makeText(context, Navigator.requestResponse.message, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.server_unreachable), Toast.LENGTH_SHORT).show();
                }
                if (finishActivity) {
                    stopTimer();
                    finish();
                }

            }

            super.onPostExecute(result);
        }

    }

}
