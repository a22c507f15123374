/*
 * Tops up the wallet from a mobile account. The proceed button checks the amount and the number,
 * callService posts them, and restWebService runs the request off the main thread and reports the
 * result. Request and reply pass through Navigator's shared static state (requestResponse,
 * response, asyncResponse, apiCalled) rather than through the task's return value, so callService
 * clears that state first and onPostExecute reads it afterwards. The gameOver flag keeps a reply
 * that arrives after onDestroy from touching the closed screen.
 */
package pk.jalnonix;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

/**
 * Adds wallet balance from a MobiCash (JazzCash) mobile account: amount and account number go to
 * "addBalanceViaJazzCashWallet", whose reply updates the stored balance.
 */
public class QuickAddMobiCashActivity extends BaseActivity {

    private Toolbar toolbar;
    private TabLayout tabanim_tabs;
    private EditText amount, mobile;
    private Button proceed;
    /**
     * Set in onDestroy. onPostExecute checks it, so a late reply neither hides the progress bar
     * nor shows a toast on a destroyed screen.
     */
    private boolean gameOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // When Navigator.isMemoryCleared is null, the screen hands over to the splash screen and
        // closes. The return keeps the layout and listeners from being set up.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setContentView(R.layout.activity_quick_add_mobicash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        amount = (EditText) findViewById(R.id.amount);
        mobile = (EditText) findViewById(R.id.mobile_no);
        proceed = (Button) findViewById(R.id.proceed);
        // Pre-fills the number with the stored "verified_phoneno", or leaves the field empty when
        // none is stored.
        mobile.setText(Navigator.userInfoPrefs.getString("verified_phoneno", ""));
        setToolbar();
        addEvents();
    }

    @Override
    protected void onDestroy() {
        gameOver = true;
        super.onDestroy();
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle(getString(R.string.mobicash_title));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // onOptionsItemSelected matches this item by its title, so both "GoHome" strings must stay
        // identical.
        menu.add("GoHome").setIcon(R.drawable.et_home)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item != null && "GoHome".equals(item.getTitle())) {
            Intent home = new Intent(this, MainActivityMaterial.class);
            // CLEAR_TOP reuses a home screen already in the back stack and drops every screen
            // above it, this one included.
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void addEvents() {
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = amount.getText().toString().trim();
                // The amount must be numeric and at least 1: "" and "0.5" are rejected, while "1"
                // and "250" pass. Because || short-circuits, parseFloat only runs after isNumeric
                // has accepted the text.
                if (value.equals("") || !Navigator.isNumeric(value) || Float.parseFloat(value) < 1) {
                    Toast.makeText(QuickAddMobiCashActivity.this, R.string.mobicash_amount_required, Toast.LENGTH_SHORT).show();
                } else if (mobile.getText().toString().trim().length() < 11
                        || !Navigator.isValidPhone(mobile.getText().toString())) {
                    Toast.makeText(QuickAddMobiCashActivity.this, R.string.register_phone_required, Toast.LENGTH_SHORT).show();
                } else {
                    // Reached only when the trimmed number has at least 11 characters and
                    // Navigator.isValidPhone accepts it. The trimmed text is what gets posted.
                    callService(value, mobile.getText().toString().trim());
                }
            }
        });
    }

    private void callService(String value, String number) {
        // Checked before anything is shown or cleared, so with no connection only a toast appears
        // and no request starts.
        if (!Navigator.isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
            return;
        }
        hideKeyBoard();
        // Clears the shared reply so onPostExecute cannot show a message left over from an earlier
        // call.
        Navigator.requestResponse.clear();
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("amount", value);
            postParams.put("mobileAccountNumber", number);
        } catch (JSONException e) {
            // If a put fails, that key is left out and the request is still sent.
            e.printStackTrace();
        }
        Navigator.ExecuteClientParams client = new Navigator.ExecuteClientParams();
        client.method = "POST";
        client.function = getString(R.string.rest_addBalanceViaJazzCashWallet);
        client.getParams = new ArrayList<NameValuePair>();
        client.postParams = postParams;
        Navigator.apiCalled = client.function;
        Navigator.showCustomProgress(this, "", false);
        // The task is kept in Navigator.asyncResponse. The progress dialog opened just above stays
        // up until onPostExecute or onCancelled hides it.
        Navigator.asyncResponse = new restWebService().execute(client);
    }

    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) {
            RequestResponse tempResponse = new RequestResponse(QuickAddMobiCashActivity.this);
            tempResponse.responseCode = 0;
            // Marks the shared reply as failed before the call. If Execute throws and the fallback
            // response is returned, onPostExecute therefore sees an error and does not close the
            // screen.
            Navigator.response.error = true;
            try {
                return new RestClient(QuickAddMobiCashActivity.this).Execute(params[0].method, params[0].function,
                        params[0].getParams, params[0].postParams);
            } catch (Exception e) {
                return tempResponse;
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Navigator.hideProgressBar();
        }

        @Override
        protected void onPostExecute(RequestResponse result) {
            super.onPostExecute(result);
            if (gameOver) {
                return;
            }
            Navigator.hideProgressBar();
            // The message comes from Navigator.requestResponse, not from result. A missing or
            // empty message is replaced by the server-unreachable text.
            String message = Navigator.requestResponse.message;
            if (message == null || message.equals("")) {
                message = getString(R.string.server_unreachable);
            }
            Toast.makeText(QuickAddMobiCashActivity.this, message, Toast.LENGTH_LONG).show();
            // Only an error-free reply with code 11 returns RESULT_OK to the caller and closes the
            // screen. Any other reply leaves the form open after the toast.
            if (!Navigator.response.error && Navigator.requestResponse.responseCode == 11) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
