/*
 * Runs the Keenu wallet top-up screen. On start it fetches a bank list with a GET request and
 * fills a spinner with it. The "proceed" button posts the typed amount to a payment endpoint. From
 * that reply, a WebView builds and submits a form to the gateway URL. Both requests run through
 * the inner restWebService task, whose onPostExecute picks the handler by the response's
 * responseType. Request and result state is shared through static Navigator fields:
 * requestResponse is cleared before each call and read afterwards, and response.error is preset in
 * the background step. The error screen offers a retry only when there is no network.
 */
package pk.jalnonix;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.getBanksData.BankObject;
import com.getBanksData.GetBanksData;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.handlers.JavaScriptKeenuHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.model.Keenu.KeenuPaymentResponse;

public class QuickAddKeenuActivity extends BaseActivity {
    private Spinner spinnerBanks;
    private List<String> banksName ;
    private ArrayAdapter<String> adapter_state;
    private Toolbar toolbar;
    TabLayout tabanim_tabs;
    private WebView webView;
    private LinearLayout mainLayout,enterDetailLayout;
    private Button proceed;
    /**
     * Filled in onPostExecute before populateWebview is called, because prepareWebViewAndPopulate
     * reads the gateway URL from it.
     */
    private KeenuPaymentResponse keenuPaymentResponse;
    private GetBanksData getBanksResponse;
    private JSONObject postParams;
    /**
     * Holds this activity once intialization runs; the anonymous listeners and the AsyncTask use
     * it for toasts, progress dialogs and finish.
     */
    private QuickAddKeenuActivity context;
    private TextView noTicketsFound;
    private View errorscreen;
    private TextView heading, subHeading, action;
    ImageView illustration;
    EditText amount;
    /**
     * Values passed to showErrorScreen to choose which error layout to show.
     */
    private static final int ERROR_STATE_NODATA = 0;
    private static final int ERROR_STATE_DONTKNOW = 1;
    private static final int ERROR_STATE_RETRY = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // intialization must come first, since addEvents, setToolbar and callService all use the
        // views it looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_add_keenu);
        intialization();
        addEvents();
        setToolbar();
        callService();
    }

    /**
     * The bank-list request uses an empty GET parameter list and empty POST body.
     * restWebService(true, true) means cancelling dismisses the dialog and finishes the activity,
     * and a failed reply also finishes it.
     */
    private void callService() {
        if (Navigator.isNetworkConnected(QuickAddKeenuActivity.this)) {
            Navigator.showCustomProgressCancelable(context,"", false);
            // The main and error layouts stay hidden until populateSpinners or showErrorScreen
            // reveals one of them.
            mainLayout.setVisibility(View.GONE);
            errorscreen.setVisibility(View.GONE);
            Navigator.requestResponse.clear();
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            postParams = new JSONObject();
            Navigator.ExecuteClientParams service_params = new Navigator.ExecuteClientParams();
            service_params.method = "GET";
            service_params.function = getResources().getString(R.string.rest_getQuickPayBanks);
            service_params.getParams = params;
            service_params.postParams = postParams;
            Navigator.asyncResponse = new restWebService(true, true).execute(service_params);
        } else {
            showErrorScreen(ERROR_STATE_RETRY);

        }
    }

    /**
     * NODATA hides the action button. RETRY labels it and wires it to callService, so a tap reruns
     * the bank-list request. Any other state leaves the screen unchanged. mainLayout is set
     * INVISIBLE rather than GONE, so it keeps its space.
     */
    protected void showErrorScreen(int state) {
        if(state == ERROR_STATE_NODATA) {
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.illustration_events));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText("Oops!");
            subHeading.setText(getResources().getString(R.string.something_wrong));
            mainLayout.setVisibility(View.INVISIBLE);
            action.setVisibility(View.GONE);
        }else if(state == ERROR_STATE_RETRY) {
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.illustration_events));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.oops));
            subHeading.setText(getResources().getString(R.string.network_error));
            mainLayout.setVisibility(View.INVISIBLE);
            action.setText(getResources().getString(R.string.no_internet_retry_button));
            callActionButonClicked(ERROR_STATE_RETRY);
        }
    }
    private void intialization() {
        spinnerBanks = (Spinner) findViewById(R.id.spinnerBanks);
        banksName = new ArrayList<>();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        webView = (WebView) findViewById(R.id.webView);
        enterDetailLayout = (LinearLayout) findViewById(R.id.enterDetailLayout);
        proceed = (Button) findViewById(R.id.proceed);
        noTicketsFound = (TextView) findViewById(R.id.noTicketsFound);
        amount= (EditText)findViewById(R.id.amount);
        errorscreen = findViewById(R.id.layoutError);
        // These lookups search inside errorscreen, so that view must be found before them.
        heading = (TextView) errorscreen.findViewById(R.id.headingTV);
        illustration = (ImageView)errorscreen.findViewById(R.id.illustration);
        subHeading = (TextView) errorscreen.findViewById(R.id.subHeading);
        action = (TextView) errorscreen.findViewById(R.id.actionBtn);
        context = this;
        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);

    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Keenu Wallet");
    }

    /**
     * Hides the amount-entry form and builds the WebView on the UI thread through runOnUiThread.
     */
    private void populateWebview(final String result) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                enterDetailLayout.setVisibility(View.GONE);
                prepareWebViewAndPopulate(result);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // onOptionsItemSelected recognises this item only by the title "GoHome", so the two
        // strings must match.
        menu.add("GoHome").setIcon(R.drawable.et_home).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes this screen. GoHome opens MainActivityMaterial with CLEAR_TOP. Both cases
        // still fall through to super.
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getTitle().equals("GoHome")) {
            Intent i = new Intent(QuickAddKeenuActivity.this, MainActivityMaterial.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads data.params from the payment reply and writes each pair into a JavaScript object
     * literal, p, with every key and value quoted as a string through getString. The script then
     * posts p to the response's URL. Any parse failure, or an unset keenuPaymentResponse, lands in
     * the catch, which shows a toast and closes the screen.
     */
    private void prepareWebViewAndPopulate(String result) {
        try {
            JSONObject object = new JSONObject(result);
            JSONObject dataObj = object.getJSONObject("data");

            JSONObject paramsObj = dataObj.getJSONObject("params");

            // Build a script that posts the payment params to the gateway URL via a hidden form
            String html = "javascript:var to = " + JSONObject.quote(keenuPaymentResponse.getData().getUrl()) + ";var p = {";
            // First pass only counts the keys, so the second pass can close the literal after the
            // last pair. For example, with params {a:1,b:2} the count is 2, pair 1 appends
            // "a":"1", and pair 2 appends "b":"2"}; giving var p = {"a":"1","b":"2"};.
            int count = 0;
            Iterator<?> keys = paramsObj.keys();
            while (keys.hasNext()) {
                count = count + 1;
                keys.next();
            }

            keys = paramsObj.keys();
            int i = 0;

            while (keys.hasNext()) {
                i = i + 1;
                String key = (String) keys.next();
                String value = paramsObj.getString(key);
                if (i == count) {
                    html = html + JSONObject.quote(key) + ":" + JSONObject.quote(value) + "};";
                } else {
                    html = html + JSONObject.quote(key) + ":" + JSONObject.quote(value) + ",";
                }

            }
            html = html + "var myForm = document.createElement('form');myForm.method='post' ;myForm.action = to;for (var k in p) {var myInput = document.createElement('input') ;myInput.setAttribute('type', 'text');myInput.setAttribute('name', k) ;myInput.setAttribute('value', p[k]);myForm.appendChild(myInput) ;}document.body.appendChild(myForm) ;myForm.submit() ;document.body.removeChild(myForm) ;";

            // Scripts must be enabled for the javascript: URL to run. The JavaScriptKeenuHandler
            // is exposed to page scripts as "MyHandler".
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new JavaScriptKeenuHandler(this), "MyHandler");
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(html);

            Navigator.showCustomProgress(context, "");

            // Replaces the plain client set above. Each finished page load, such as the gateway
            // page after the form submits, makes the WebView visible and hides the progress dialog
            // shown just before.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    webView.setVisibility(View.VISIBLE);
                    Navigator.hideProgressBar();
                }

            });
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    /**
     * Only the retry state attaches a click action; other states leave the action button without a
     * new listener.
     */
    private void callActionButonClicked(final int errorState) {
        if(errorState == ERROR_STATE_RETRY) {
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callService();
                }
            });
        }
    }

    private void addEvents() {
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callServiceKeenu();
            }
        });
    }

    /**
     * The amount is sent exactly as typed, so a blank field posts an empty string.
     * restWebService(true, false) means cancelling only dismisses the dialog and shuts down the
     * client, and errors keep the screen open. Offline, only a toast is shown.
     */
    protected void callServiceKeenu() {
        if (Navigator.isNetworkConnected(QuickAddKeenuActivity.this)) {
            Navigator.requestResponse.clear();
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            postParams = new JSONObject();
            try {
                postParams.put("Amount", amount.getText().toString());
                postParams.put("callFrom", "cash");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Navigator.ExecuteClientParams service_params = new Navigator.ExecuteClientParams();
            service_params.method = "POST";
            service_params.function = getResources().getString(R.string.rest_keenuPayment);
            service_params.getParams = params;
            service_params.postParams = postParams;
            Navigator.showCustomProgress(context, "");
            Navigator.asyncResponse = new restWebService(true, false).execute(service_params);
        } else {
            Toast.makeText(context, getResources().getString(R.string.server_unreachable), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Runs one REST call off the UI thread. cancelable decides whether onCancelled cleans up, and
     * finishActivity decides whether cancel or error closes the activity.
     */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        public RequestResponse tempResponse;
        public ProgressDialog aSyncProgress;
        private boolean cancelable = false;
        private boolean finishActivity = false;
        private int type;

        public restWebService(boolean cancelable, boolean finishActivity) {
            this.cancelable = cancelable;
            this.finishActivity = finishActivity;
        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... arg0) throws NullPointerException {
            // Navigator.response.error is preset to true, so onPostExecute treats the call as
            // failed unless something clears it. Any exception returns a placeholder with
            // responseCode 0 instead of the client's result.
            try {
                tempResponse = new RequestResponse(QuickAddKeenuActivity.this);
                tempResponse.responseCode = 0;
                Navigator.response.error = true;
                RestClient client = new RestClient();
                RequestResponse resp = client.Execute(arg0[0].method, arg0[0].function, arg0[0].getParams, arg0[0].postParams);
                return resp;
            } catch (Exception e) {
                return tempResponse;
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (cancelable) {
                // Keeps dismissing until the shared dialog reports it is no longer showing, then
                // shuts down the shared HTTP client.
                while (Navigator.customProgressDialog.isShowing()) {
                    Navigator.customProgressDialog.dismiss();
                }
                Navigator.shutdownHttpClient(Navigator.httpClient);
                if (finishActivity) {
                    context.finish();
                }
            }
        }

        @Override
        protected void onPostExecute(RequestResponse response) {
            Navigator.hideProgressBar();
            boolean error = true;
            if (Navigator.response.error) {
                error = true;
            } else if (Navigator.requestResponse.responseCode == 11) {
                if (response.responseType.equals(getResources().getString(R.string.rest_keenuPayment))) {
                    error = false;
                    if (response != null) {
                        Gson gson = new Gson();
                        keenuPaymentResponse = gson.fromJson(response.result, KeenuPaymentResponse.class);
                        populateWebview(response.result);

                    }
                }
                else if( response.responseType.equals(getResources().getString(R.string.rest_getQuickPayBanks))){
                    error = false;
                    Gson gson = new Gson();
                    getBanksResponse = gson.fromJson(response.result, GetBanksData.class);
                    populateSpinners();
                }

            }
            if (error) {
                if (Navigator.requestResponse.message != null && !Navigator.requestResponse.message.equals("")) {
                    Toast.makeText(context, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.server_unreachable), Toast.LENGTH_SHORT).show();
                }
                // Set only for the bank-list request, so a failed bank load closes the screen
                // while a failed payment keeps it open.
                if (finishActivity) {
                    finish();
                }
            }

            super.onPostExecute(response);
        }
    }

    /**
     * Appends each entry's bank_name to banksName in response order, binds the list to the
     * spinner, and then reveals the main layout.
     */
    public void populateSpinners(){
        for(int i=0;i<getBanksResponse.getData().size();i++)
        {
            banksName.add(((BankObject) getBanksResponse.getData().get(i)).getBank_name());
        }
        adapter_state = new ArrayAdapter<String>(context, R.layout.spinner_item_withoutbg, banksName);
        adapter_state.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBanks.setAdapter(adapter_state);



        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
