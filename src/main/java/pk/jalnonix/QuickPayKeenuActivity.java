/*
 * Lets the user pick a bank and start a Keenu payment inside a WebView. onCreate wires the views
 * and then fetches the bank list with a GET through restWebService, which fills the spinner.
 * Tapping proceed sends a POST through MyAsyncTaskNew with this activity as the delegate.
 * processSucess, or restWebService's onPostExecute, then parses the gateway response and loads a
 * script that form-posts its params to the gateway URL. Shared state includes the processing flag,
 * which the WebView client toggles and onBackPressed reads, and Navigator's static progress dialog
 * and response fields.
 */
package pk.jalnonix;

import android.annotation.SuppressLint;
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
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.getBanksData.GetBanksData;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.handlers.JavaScriptQuickPayKeenuHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.model.Keenu.KeenuPaymentResponse;

/**
 * Acts as the MyAsyncResponseNew delegate for the payment request, so its results come back
 * through processSucess or processFailure, dispatched on the function name.
 */
@SuppressLint("NewApi")
public class QuickPayKeenuActivity extends BaseActivity implements MyAsyncResponseNew {

    /**
     * Base WebView client built in addEvents. The wrapper client in prepareWebViewAndPopulate
     * forwards to it, so the processing flag keeps updating after that client is replaced.
     */
    private WebViewClient client;
    private Button proceed;
    private String userSessionId;
    private View errorscreen;
    ImageView illustration;
    /**
     * showErrorScreen only handles NODATA and RETRY; any other value, DONTKNOW included, changes
     * nothing.
     */
    private static final int ERROR_STATE_NODATA = 0, ERROR_STATE_DONTKNOW = 1, ERROR_STATE_RETRY = 2;
    protected boolean isRunning;
    private static final String FORMAT = "%02d:%02d";
    /**
     * Set to true when the WebView starts a navigation and back to false when a page finishes.
     * While it is true, onBackPressed refuses to leave the screen.
     */
    private boolean processing;
    private Toolbar toolbar;
    TabLayout tabanim_tabs;
    private Spinner spinnerBanks;
    private TextView noTicketsFound;
    private WebView webView;
    private List<String> banksName;
    /**
     * prepareWebViewAndPopulate reads the gateway URL from this field, so both success paths
     * assign it just before calling populateWebview.
     */
    private KeenuPaymentResponse keenuPaymentResponse;
    private GetBanksData getBanksResponse;
    private ArrayAdapter<String> adapter_state;
    private QuickPayKeenuActivity context;
    /**
     * Rebuilt for each request; it stays empty for the bank-list GET.
     */
    private JSONObject postParams;
    private CountDownTimer timer;
    private TextView timerCounter;
    private Dialog customDialog;
    /**
     * Read from the "session_active" extra; onCreate starts the session timer only when it is
     * true.
     */
    private boolean isSessionActive;
    private LinearLayout enterDetailLayout,mainLayout;
    private final int FINISH_SESSION = 121;


    // Error screen text views
    private TextView heading, subHeading, action;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_pay_keenu);
        // Must run first, because addEvents, setToolbar and callServiceForBanks all use the views
        // it looks up.
        intialization();
        addEvents();
        setToolbar();
        callServiceForBanks();
        if(isSessionActive){
            startTimerSession();
        }
    }

    /**
     * Assigned only here and in onStop, so it stays true once the activity has stopped.
     * showCustomDialog shows its dialog only in that state.
     */
    private boolean gameOver=false;

    @Override
    protected void onStop() {
        super.onStop();
        gameOver=true;
    }

    /**
     * Hides both the main and error layouts while loading. When offline it shows the retry screen
     * instead, whose button calls this method again.
     */
    private void callServiceForBanks() {
        if (Navigator.isNetworkConnected(this)) {
            Navigator.showCustomProgress(context, "");
            mainLayout.setVisibility(View.GONE);
            errorscreen.setVisibility(View.GONE);
            // onPostExecute reads the code and message of Navigator.requestResponse, so that
            // object is cleared before the new request.
            Navigator.requestResponse.clear();
            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();

            postParams = new JSONObject();
            Navigator.ExecuteClientParams clientParams = new Navigator.ExecuteClientParams();
            clientParams.method = "GET";
            clientParams.function = getResources().getString(R.string.rest_getQuickPayBanks);
            clientParams.getParams = getParams;
            clientParams.postParams = postParams;
            // Both flags are true, so a cancelled or failed bank request closes this screen and
            // stops the session timer.
            Navigator.asyncResponse=new restWebService(true,true).execute(clientParams);
        } else {
            showErrorScreen(ERROR_STATE_RETRY);
        }
    }

    /**
     * NODATA hides the action button. RETRY relabels the button and wires it to refetch the banks.
     */
    protected void showErrorScreen(int state) {
        if (state == ERROR_STATE_NODATA) {
            illustration.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.illustration_events));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText("Oops!");
            subHeading.setText(this.getResources().getString(R.string.something_wrong));
            mainLayout.setVisibility(View.INVISIBLE);
            action.setVisibility(View.GONE);

        } else if (state == ERROR_STATE_RETRY) {
            illustration.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.illustration_events));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(this.getResources().getString(R.string.oops));
            subHeading.setText(this.getResources().getString(R.string.network_error));
            mainLayout.setVisibility(View.INVISIBLE);
            action.setText(this.getResources().getString(R.string.no_internet_retry_button));
            callActionButonClicked(ERROR_STATE_RETRY);
        }

    }

    @SuppressLint("NewApi")
    private void intialization() {
        timerCounter=(TextView) findViewById(R.id.timerCounter);
        spinnerBanks = (Spinner) findViewById(R.id.spinnerBanks);
        banksName = new ArrayList<>();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        webView = (WebView) findViewById(R.id.webView);
        enterDetailLayout = (LinearLayout) findViewById(R.id.enterDetailLayout);
        proceed = (Button) findViewById(R.id.proceed);
        noTicketsFound = (TextView) findViewById(R.id.noTicketsFound);
        errorscreen = findViewById(R.id.errorscreen);
        heading = (TextView) errorscreen.findViewById(R.id.heading);
        illustration = (ImageView) errorscreen.findViewById(R.id.illustration);
        subHeading = (TextView) errorscreen.findViewById(R.id.subHeading);
        action = (TextView) errorscreen.findViewById(R.id.actionBtn);
        // Kept so that inner classes and Navigator helpers can reach this activity.
        context = this;
        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        // Session id that callServiceKeenu later posts as "UserSessionId".
        userSessionId = getIntent().getStringExtra("UserSessionId");
        intializeGlobalVariables(timerCounter,context);
        intializeGlobalVariables(timerCounterG,contextG);
        isSessionActive=getIntent().getExtras().getBoolean("session_active");

    }



    /**
     * Builds a full dialog whose OK button ends the session, pauses the timer and finishes the
     * passed activity. Type 2 also blocks dismissal by the back key, and the type is copied into
     * Navigator.showCustomDialogType. The title is replaced only when it is non-empty.
     */
    public void showCustomDialog(final Activity act , String titleText, String textToshow, Integer whichView, Integer showCustomDialogType) {
        customDialog = new Dialog(act, R.style.MyDialogTheme);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);        //For no title bar
        customDialog.setContentView(R.layout.custom_dialog_message_material);


        Navigator.showCustomDialogType=showCustomDialogType;
        if (showCustomDialogType==2){
            customDialog.setCancelable(false);
        }
        customDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wmlp = customDialog.getWindow().getAttributes();
        wmlp.y =10;   //y position

        TextView customDialog_titleText = (TextView) customDialog.findViewById(R.id.customDialog_titleText);
        if(!titleText.equals("")){
            customDialog_titleText.setText(titleText);
        }
        TextView movie_name = (TextView) customDialog.findViewById(R.id.movie_name);

        movie_name.setText(textToshow);

        Button okButton = (Button) customDialog.findViewById(R.id.customDialog_okBtn);
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                Navigator.sessionActive = false;
                pauseSessionTimer();
                act.finish();
            }
        });




        // The dialog is shown only after onStop has set gameOver.
        if (gameOver) {
            customDialog.show();
        }

    }
    /**
     * Cancels the timer only while it is running and non-null. The Navigator session is marked
     * inactive in every case.
     */
    public void clearSelectedSeatData(){
        if(isRunning){
            if(timer!=null){
                isRunning = false;
                timer.cancel();
            }
        }
        Navigator.sessionActive=false;
    }

    @Override
    public void onBackPressed() {
        if (!processing) {
            // -1 is the value of Activity.RESULT_OK, so the caller receives OK with an empty
            // intent.
            setResult(-1, new Intent());
            super.onBackPressed();
            pauseSessionTimer();
            finish();
        } else {
            Toast.makeText(this, "Please wait, your order is in processing mode", Toast.LENGTH_SHORT).show();
        }
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Keenu Pay");
    }

    /**
     * Network callbacks may arrive off the UI thread, so the view changes are posted to it. The
     * detail-entry layout is hidden before the page loads.
     */
    private void populateWebview(final String result) {
        context.runOnUiThread(new Runnable() {
            public void run() {
                enterDetailLayout.setVisibility(View.GONE);
                prepareWebViewAndPopulate(result);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // onOptionsItemSelected matches this item by its title, so the two strings must stay
        // equal.
        menu.add("GoHome")
                .setIcon(R.drawable.et_home)

                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
                        | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home pauses the timer and closes the screen. GoHome reopens the main screen with
        // CLEAR_TOP, which clears the activities above it.
        if (item != null && item.getItemId() == android.R.id.home) {
            pauseSessionTimer();
            finish();

        } else if (item.getTitle().equals("GoHome")) {
            Intent conIntent = new Intent(this, MainActivityMaterial.class);
            conIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(conIntent);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns data.params of the response into a JavaScript object literal, then appends a script
     * that builds a POST form with one text input per key, submits it to the gateway URL, and
     * removes the form.
     */
    private void prepareWebViewAndPopulate(String result) {
        try {
            JSONObject jObj1 = new JSONObject(result);
            JSONObject params = jObj1.getJSONObject("data").getJSONObject("params");

            // Builds a script that posts the payment params to the gateway URL as a form
            String postUrl = "javascript:" +
                    "var to = " + JSONObject.quote(keenuPaymentResponse.getData().getUrl()) + ";" +
                    "var p = {";

            // The first pass only counts keys, so the second pass can close the literal after the
            // last pair instead of adding a comma.
            int count = 0;
            Iterator<?> keys = params.keys();
            while( keys.hasNext() ){
                keys.next();
                count++;
            }

            int total = count;
            count = 0;

            keys = params.keys();

            // Example: with params {"a":1,"b":"x"}, total is 2, so the script gets "a":"1",
            // followed by "b":"x"}; as the last pair. getString turns numbers into strings, and
            // quote escapes both keys and values as string literals.
            while( keys.hasNext() ){
                count++;
                String key = (String)keys.next();
                String value = params.getString(key);
                if(count==total) {
                    postUrl= postUrl+ JSONObject.quote(key) +":" +JSONObject.quote(value) +"};";
                }else{
                    postUrl= postUrl+ JSONObject.quote(key) +":" +JSONObject.quote(value) +",";
                }

            }

            postUrl=postUrl+"var myForm = document.createElement('form');" +
                    "myForm.method='post' ;" +
                    "myForm.action = to;" +
                    "for (var k in p) {" +
                    "var myInput = document.createElement('input') ;" +
                    "myInput.setAttribute('type', 'text');" +
                    "myInput.setAttribute('name', k) ;" +
                    "myInput.setAttribute('value', p[k]);" +
                    "myForm.appendChild(myInput) ;" +
                    "}" +
                    "document.body.appendChild(myForm) ;" +
                    "myForm.submit() ;" +
                    "document.body.removeChild(myForm) ;";


            // JavaScript is enabled and the MyHandler bridge is registered before the javascript:
            // URL runs, so the submitted page can call back into the app.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new JavaScriptQuickPayKeenuHandler(this),
                    "MyHandler");
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(postUrl);
            Navigator.showCustomProgress(context, "");
            // This client replaces the one set just above and passes events on to the one from
            // addEvents. The WebView and the timer appear, and the progress hides, once a page
            // finishes.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return client.shouldOverrideUrlLoading(view, url);
                }

                @SuppressLint("NewApi")
                public void onPageFinished(WebView view, String url) {
                    client.onPageFinished(view, url);
                    webView.setVisibility(View.VISIBLE);
                    timerCounter.setVisibility(View.VISIBLE);
                    Navigator.hideProgressBar();
                }
            });


        } catch (Exception e) {
            Toast.makeText(context,
                    getResources().getString(R.string.something_wrong),
                    Toast.LENGTH_SHORT).show();
            pauseSessionTimer();
            finish();
        }


    }

    private void callActionButonClicked(int state) {

        if (state == ERROR_STATE_RETRY) {

            action.setOnClickListener(new View.OnClickListener() {

                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {
                    callServiceForBanks();
                }

            });
        }

    }

    /**
     * shouldOverrideUrlLoading returns false, so the WebView still loads each URL itself; it only
     * raises the processing flag.
     */
    private void addEvents() {
        client = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                processing = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                processing = true;
                return false;
            }
        };
        webView.setWebViewClient(client);
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callServiceKeenu();
            }
        });


    }

    /**
     * Packs the page's result into the result intent, with balance sent as a string, and returns
     * RESULT_OK to the caller.
     */
    public void javascriptCallFinished(long balance, String msg, String status,
                                       String data) {

        Intent returnIntent = new Intent();
        returnIntent.putExtra("balance", String.valueOf(balance));
        returnIntent.putExtra("status", status);
        returnIntent.putExtra("msg", msg);
        returnIntent.putExtra("data", data);
        pauseSessionTimer();
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Posts the session id, with callFrom set to "invoice". apiCalled is set to the function name
     * so processSucess can tell this reply apart. When offline it only shows a toast and keeps the
     * screen open.
     */
    protected void callServiceKeenu() {
        if (Navigator.isNetworkConnected(this)) {
            final Dialog progressDialog = Navigator.showCustomProgressWebServiceDialog(this.getActivity(), "");
            // If no progress dialog could be created, no request is sent.
            if (progressDialog == null)
                return;
            progressDialog.setCancelable(false);
            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();

            postParams = new JSONObject();
            try {

                postParams.put("UserSessionId", userSessionId);
                postParams.put("callFrom","invoice");

            } catch (JSONException e) {
                e.printStackTrace();

            }

            Navigator.ExecuteClientParams clientParams = new Navigator.ExecuteClientParams();
            clientParams.method = "POST";
            clientParams.function = getResources().getString(R.string.rest_keenuPayment);
            clientParams.getParams = getParams;
            clientParams.postParams = postParams;
            MyAsyncTaskNew matn = new MyAsyncTaskNew();
            matn.setDelegate(this);
            matn.setProgressDialog(progressDialog);
            matn.apiCalled=clientParams.function;
            matn.execute(clientParams);
        } else {
            Toast.makeText(context,
                    getResources().getString(R.string.server_unreachable),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Parses the result with Gson according to which endpoint answered. Replies from any other
     * function name are ignored.
     */
    @Override
    public void processSucess(String result, String header,
                              int successFlag, String function, String cookie) {

        if (function.equals(getResources().getString(R.string.rest_keenuPayment))) {
            Gson gson = new Gson();
            keenuPaymentResponse = gson.fromJson(result, KeenuPaymentResponse.class);
            populateWebview(result);

        }else if (function.equals(getResources().getString(R.string.rest_getQuickPayBanks))) {
            Gson gson = new Gson();
            getBanksResponse = gson.fromJson(result, GetBanksData.class);
            populateSpinners();

        }


    }

    /**
     * Prefers the server's error message and falls back to the unreachable text. Every failure
     * then closes the screen.
     */
    @Override
    public void processFailure(String result, String header, String cookie,
                               String errorMsg, int responseCode) {
        if (errorMsg != null && !errorMsg.equals("")) {
            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(
                    context,
                    getResources().getString(R.string.server_unreachable),
                    Toast.LENGTH_SHORT).show();
        }

        pauseSessionTimer();
        finish();
    }

    /**
     * Adds each bank name in response order to banksName, binds the adapter, and only then reveals
     * the main layout on the UI thread.
     */
    public void populateSpinners(){
        for(int i=0;i<getBanksResponse.getData().size();i++){
            banksName.add(getBanksResponse.getData().get(i).getBank_name());
        }

        adapter_state = new ArrayAdapter<String>(context,
                R.layout.spinner_item_withoutbg, banksName);
        adapter_state
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBanks.setAdapter(adapter_state);
        context.runOnUiThread(new Runnable() {
            public void run() {
                mainLayout.setVisibility(View.VISIBLE);
            }
        });

    }



    /**
     * Runs a RestClient request off the UI thread. cancelable decides whether cancellation tears
     * down the screen, and finishActivity decides whether errors close it and stop the timer.
     */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        public ProgressDialog aSyncProgress;
        public RequestResponse tempResponse;
        private boolean cancelable ;
        private boolean finishActivity ;
        private int type=0;


        @Override
        protected void onCancelled() {
            super.onCancelled();
            // On cancel, the dismiss loop repeats until the shared progress dialog reports that it
            // is not showing. It then shuts down the shared HTTP client and finishes the activity
            // even when finishActivity is false.
            if(cancelable){
                while (Navigator.customProgressDialog.isShowing()){
                    Navigator.customProgressDialog.dismiss();
                }
                Navigator.shutdownHttpClient(Navigator.httpClient);
                if(finishActivity){
                    pauseSessionTimer();
                }
                context.finish();

            }

        }

        public restWebService(boolean cancelable, boolean finishActivity) {
            super();
            this.cancelable = cancelable;
            this.finishActivity = finishActivity;

        }




        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) throws NullPointerException {

            // The error flag is raised before the call. If Execute throws, the placeholder with
            // response code 0 is returned, which onPostExecute recognises by identity.
            try {
                tempResponse = new RequestResponse(context);
                tempResponse.responseCode = 0;
                Navigator.response.error = true;

                return new RestClient().Execute(params[0].method, params[0].function, params[0].getParams, params[0].postParams);

            } catch (Exception e) {
                return tempResponse;
            }
        }

        @Override
        protected void onPostExecute(RequestResponse result) {
            Navigator.hideProgressBar();
            // When the error flag is set, no toast is shown and the screen is not closed; only the
            // progress is hidden, unless the request threw and the placeholder came back.
            boolean error = Navigator.response.error;
            boolean showError = true;
            // When there is no error but the code is not 11, or the type matches neither endpoint,
            // showError stays true and the toast path runs.
            if (!error) {
                // Only code 11 counts as success; the reply is then routed by responseType to the
                // payment or bank handling.
                if (Navigator.requestResponse.responseCode == 11) {
                    if (result.responseType.equals(context.getResources().getString(R.string.rest_keenuPayment))) {
                        if(result!=null) {
                            Gson gson = new Gson();
                            keenuPaymentResponse = gson.fromJson(result.result, KeenuPaymentResponse.class);
                            populateWebview(result.result);

                        }
                        showError = false;
                    }else  if (result.responseType.equals(context.getResources().getString(R.string.rest_getQuickPayBanks))) {
                        Gson gson = new Gson();
                        getBanksResponse = gson.fromJson(result.result, GetBanksData.class);
                        populateSpinners();
                        showError = false;
                    }
                }
            } else {
                showError = result == tempResponse;
            }

            if (showError) {
                // A non-empty server message is shown; otherwise the generic unreachable text is
                // used.
                if (Navigator.requestResponse.message != null && !Navigator.requestResponse.message.equals("")) {
                    Toast.makeText(context, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.server_unreachable), Toast.LENGTH_SHORT).show();
                }
                if (finishActivity) {
                    pauseSessionTimer();
                    finish();
                }
            }

            super.onPostExecute(result);
        }

    }

}
