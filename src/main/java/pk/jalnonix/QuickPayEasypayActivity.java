/*
 * Collects a mobile account number for a wallet top-up and posts it to a REST function through
 * MyAsyncTaskNew, together with the session id and the optional amount and merchant type read from
 * the launching intent. onCreate binds views and reads the extras, wires the proceed button and
 * starts the session timer when the caller marked the session active. The task reports back
 * through processSucess or processFailure; both stop the timer and close the activity. On success
 * the wallet balance and ticket data go into Navigator's static fields and a result code is set
 * for the caller, while a missing network shows an error screen whose button retries the same
 * validate-and-post path.
 */
package pk.jalnonix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

/**
 * Acts as the delegate of each MyAsyncTaskNew it starts, so the two process callbacks below
 * receive the outcome of callService.
 */
public class QuickPayEasypayActivity extends BaseActivity implements MyAsyncResponseNew {

    /**
     * One shared result intent, with no extras, passed to setResult on every success path.
     */
    Intent returnIntent = new Intent();
    ImageView illustration;
    private View errorscreen;
    private TextView heading, subHeading, action;
    private ArrayAdapter<String> adapter_state;
    private Activity context;
    private CountDownTimer timer;
    private TextView timerCounter, noTicketsFound;
    private static final String FORMAT = "%02d:%02d";
    protected boolean isRunning;
    private Toolbar toolbar;
    private GetBanksData getBanksResponse;
    private KeenuPaymentResponse keenuPaymentResponse;
    TabLayout tabanim_tabs;
    private JSONObject postParams;
    private String UserSessionId;
    private LinearLayout mainLayout;
    /**
     * Only NODATA and RETRY have branches in showErrorScreen; passing DONTKNOW leaves the screen
     * unchanged.
     */
    private static final int ERROR_STATE_NODATA = 0;
    private static final int ERROR_STATE_DONTKNOW = 1;
    private static final int ERROR_STATE_RETRY = 2;
    private LinearLayout enterDetailLayout;
    /**
     * Result code set by finishSession, so the caller can tell it apart from RESULT_OK or the 100
     * set in processSucess.
     */
    private static final int FINISH_SESSION = 121;
    private boolean isSessionActive;
    private long tempTimer;
    private Spinner spinnerBanks;
    private Button proceed;

    EditText mobile;
    /**
     * Both start empty but intialization overwrites them from intent extras; Bundle.getString
     * yields null for an absent key, so later checks test null and empty alike.
     */
    private String amount = "";
    private String merchant_type = "";// pay_ninja

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_pay_easypay);
        // Must run first, because addEvents and setToolbar dereference proceed, toolbar and
        // tabanim_tabs, which are assigned here.
        intialization();
        addEvents();
        setToolbar();
        if (isSessionActive) {
            startTimerSession();
            // isRunning is set only here, so onDestroy pauses the session timer only when this
            // call started it.
            isRunning = true;
        }
    }

    /**
     * Builds the JSON body for the top-up call; amount and merchant_type are added only when
     * non-empty, so an amount of "500" with no merchant type sends UserSessionId,
     * mobileAccountNumber and amount only.
     */
    private void callService() {
        if (Navigator.isNetworkConnected(context)) {
            Dialog progressDialog = Navigator.showCustomProgressWebServiceDialog(getActivity(), "");
            // When no progress dialog can be shown the request is not sent at all and nothing is
            // reported to the user.
            if (progressDialog == null) return;
            progressDialog.setCancelable(false);
            // Hides an error screen that an earlier retry may have left visible.
            errorscreen.setVisibility(View.GONE);
            ArrayList<NameValuePair> params = new ArrayList<>();
            postParams = new JSONObject();
            try {
                postParams.put("UserSessionId", UserSessionId);
                postParams.put("mobileAccountNumber", mobile.getText().toString());

                if (amount != null && !amount.equals("")) {
                    postParams.put("amount", amount);
                }
                if (merchant_type != null && !merchant_type.equals("")) {
                    postParams.put("merchant_type", merchant_type);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Navigator.ExecuteClientParams caller = new Navigator.ExecuteClientParams();
            caller.method = "POST";
            caller.function = context.getResources().getString(R.string.rest_addBalanceEP_MA);
            caller.getParams = params;
            caller.postParams = postParams;
            MyAsyncTaskNew task = new MyAsyncTaskNew();
            task.setDelegate(this);
            task.setProgressDialog(progressDialog);
            // processSucess compares apiCalled against the same string resource to route the
            // response.
            task.apiCalled = caller.function;
            task.execute(caller);
        } else
            showErrorScreen(ERROR_STATE_RETRY);
    }

    /**
     * RETRY shows the network message and binds the action button to retry; NODATA shows a generic
     * message and hides the button, so the user has no way forward on that screen.
     */
    protected void showErrorScreen(int state) {
        if (state == ERROR_STATE_NODATA) {
            illustration.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.illustration_events));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText("Oops!");
            subHeading.setText(context.getResources().getString(R.string.something_wrong));
            // INVISIBLE keeps the form's space in the layout, while the error screen is made
            // visible over it.
            mainLayout.setVisibility(View.INVISIBLE);
            action.setVisibility(View.GONE);
        } else if (state == ERROR_STATE_RETRY) {
            illustration.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.illustration_events));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(context.getResources().getString(R.string.oops));
            subHeading.setText(context.getResources().getString(R.string.network_error));
            mainLayout.setVisibility(View.INVISIBLE);
            action.setText(context.getResources().getString(R.string.no_internet_retry_button));
            callActionButonClicked(ERROR_STATE_RETRY);
        }
    }

    private void intialization() {
        toolbar = findViewById(R.id.toolbar);
        tabanim_tabs = findViewById(R.id.tabanim_tabs);
        timerCounter = findViewById(R.id.timerCounter);
        enterDetailLayout = findViewById(R.id.enterDetailLayout);
        proceed = findViewById(R.id.proceed);
        noTicketsFound = findViewById(R.id.noTicketsFound);
        mobile = findViewById(R.id.mobile_no);

        errorscreen = findViewById(R.id.errorscreen);
        heading = (TextView) errorscreen.findViewById(R.id.leftText);
        illustration = (ImageView) errorscreen.findViewById(R.id.illustration);
        subHeading = (TextView) errorscreen.findViewById(R.id.subHeading);
        action = (TextView) errorscreen.findViewById(R.id.actionBtn);
        context = this;

        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        // The launching intent must carry extras; getExtras() returns null otherwise and this line
        // throws.
        UserSessionId = getIntent().getExtras().getString("UserSessionId");
        amount = getIntent().getExtras().getString("amount");
        // merchant_type is read from the extra named "pay_ninja".
        merchant_type = getIntent().getExtras().getString("pay_ninja");
        isSessionActive = getIntent().getExtras().getBoolean("session_active");
        intializeGlobalVariables(timerCounter, context);
        intializeGlobalVariables(timerCounterG, contextG);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRunning) {
            pauseSessionTimer();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; the timer is paused afterwards in the
        // same call.
        super.onBackPressed();
        stopTimer();
    }

    private void stopTimer() {
        pauseSessionTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * finish() only schedules the activity's end, so stopTimer after it still runs, and the caller
     * receives result code 121.
     */
    private void finishSession() {
        Intent returnIntent = new Intent();
        setResult(FINISH_SESSION, returnIntent);
        finish();
        stopTimer();
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        // The tab row in this layout is hidden on this screen.
        tabanim_tabs.setVisibility(View.GONE);
        this.setTitle("EasyPay Wallet");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        menu.add("GoHome").setIcon(R.drawable.et_home).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow pauses the timer and closes; the GoHome branch instead starts
        // MainActivityMaterial with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an
        // existing instance of it in the task.
        if (item != null && item.getItemId() == android.R.id.home) {
            stopTimer();
            finish();
        } else if (item.getTitle().equals("GoHome")) {
            Intent home = new Intent(this, MainActivityMaterial.class);
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
        }
        // The superclass result is returned for every item, handled or not.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Only RETRY gets a listener; each call replaces the previous listener on the same view.
     */
    private void callActionButonClicked(int errorType) {
        if (errorType == ERROR_STATE_RETRY) {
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

    private void proceedAction() {
        // Needs at least 11 characters and a pass from Navigator.isValidPhone; a 10-digit entry
        // fails the length test before isValidPhone is called.
        if (mobile.getText().toString().length() >= 11 && Navigator.isValidPhone(mobile.getText().toString())) {
            callService();
        } else {
            Toast.makeText(context, "Please enter a valid phone number", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void processSucess(String result, String control, int contorlCode, String apiCalled,
                              String postData) {
        // Responses for any other function are ignored and the activity stays open.
        if (apiCalled.equals(context.getResources().getString(R.string.rest_addBalanceEP_MA))) {
            // Clears the session id and history before parsing, so when the response carries no
            // ticketData, historyData stays null.
            Navigator.userSessionId = "";
            Navigator.historyData = null;
            Navigator.requestResponse.message = control;
            try {
                JSONObject jobj = new JSONObject(result);
                String completeOrderCode = "";
                if (jobj.has("walletBalance")) {
                    // commit() writes the balance synchronously before parsing continues.
                    Navigator.userInfoPrefs.edit().putString("balance", jobj.getString("walletBalance"))
                            .commit();
                }
                if (jobj.has("completeOrderCode")) {
                    completeOrderCode = jobj.getString("completeOrderCode");
                }

                // Completed order: either regular ticket data or a third-party e-ticket
                if (completeOrderCode.equalsIgnoreCase("11") && jobj.has("ticketData")) {
                    JSONObject dataJsonObject = jobj.getJSONObject("ticketData");
                    Navigator.historyData = Navigator.getTicketObject(dataJsonObject);
                    if (dataJsonObject.has("seat_class")) {
                        Navigator.historyData.setTicket_class(dataJsonObject.getString("seat_class"));
                    }
                } else if (completeOrderCode.equalsIgnoreCase("11") && jobj.getJSONObject("data").has("thirdpartytcketinfo")) {
                    Navigator.historyData = null;
                    JSONObject dataJsonObject = jobj.getJSONObject("data").getJSONObject("thirdpartytcketinfo");

                    // The third-party ticket is parsed with gson into a static field, and the
                    // early return skips the result-code choice below.
                    Navigator.thirdPartyETickets = gson.fromJson(dataJsonObject.toString(), ThirdPartyETickets.class);
                    setResult(Activity.RESULT_OK, returnIntent);
                    stopTimer();
                    context.finish();
                    return;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // RESULT_OK when a merchant_type was passed or historyData has a non-empty movie name,
            // otherwise code 100. historyData is set only on the "11" path with ticketData.
            if (merchant_type != null && !merchant_type.equals("")) {
                setResult(Activity.RESULT_OK, returnIntent);
            } else if (Navigator.historyData != null && Navigator.historyData.getMovie_name() != null && !Navigator.historyData.getMovie_name().equals("")) {
                setResult(Activity.RESULT_OK, returnIntent);
            } else {
                setResult(100, returnIntent);
            }
            // The timer is paused before the activity closes, on every path that reaches here.
            stopTimer();
            context.finish();
        }
    }

    @Override
    public void processFailure(String result, String apiCalled, String pdPostData, String control,
                               int contorlCode) {

        // Falls back to the server_unreachable text when no control message came back; no result
        // is set on this path, so the caller receives the default RESULT_CANCELED.
        if (control == null || control.equals("")) {
            Toast.makeText(context,
                    getResources().getString(R.string.server_unreachable),
                    Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(context,
                    control,
                    Toast.LENGTH_SHORT).show();
        }
        stopTimer();
        context.finish();
    }

    private void prepareWebViewAndPopulate() {
    }

}
