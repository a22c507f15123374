/*
 * Builds a cash-payment screen from the "type" extra and global Navigator strings. When the button
 * is pressed, it posts the session id and type to the invoice service on a background AsyncTask.
 * The task's onPostExecute reads the shared Navigator.requestResponse and Navigator.response
 * rather than its own argument. It then either opens CashMethodActivity with the parsed invoice
 * and closes, or shows a toast. The gameOver flag, set in onDestroy, keeps a reply that arrives
 * after the screen is gone from touching it.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.models.GenerateCashInvoice.GenerateCashInvoice;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

/**
 * Cash payment of the held order: explains the chosen channel ("type" easypay or omni) and
 * generates the cash invoice for the order in Navigator.userSessionId ("generateCashInvoice"),
 * or, with no order held (from the cash agents' list), a top-up invoice for the wallet.
 * The invoice opens on CashMethodActivity.
 */
public class CashInvoicesActivity extends BaseActivity {

    private Toolbar toolbar;
    private TabLayout tabanim_tabs;
    private TextView cashTitle, cashHint1, cashHint2;
    private Button generateInvoice;
    /**
     * Starts as "" so the equalsIgnoreCase checks below never see null when the extra is missing.
     */
    private String type = "";
    /**
     * Set only in onDestroy and read by onPostExecute to drop replies that arrive after the
     * activity is destroyed.
     */
    private boolean gameOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // When Navigator.isMemoryCleared is null the screen builds nothing: it starts the splash
        // with the context just stored and closes, and the return keeps the rest of onCreate from
        // running.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setContentView(R.layout.activity_cash_invoices);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initialization();
        setToolbar();
        generateInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callService();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        // Same check on every return to the foreground; only when it passes is Navigator asked to
        // refresh its data.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        Navigator.crawlLatestDataIfTimeOver(this);
    }

    @Override
    protected void onDestroy() {
        // Marks the screen as gone for restWebService.onPostExecute, which also runs on the main
        // thread and then returns without any UI work.
        gameOver = true;
        super.onDestroy();
    }

    private void initialization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        cashTitle = (TextView) findViewById(R.id.cashTitle);
        cashHint1 = (TextView) findViewById(R.id.cashHint1);
        cashHint2 = (TextView) findViewById(R.id.cashHint2);
        generateInvoice = (Button) findViewById(R.id.generateInvoice);
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        // Any type other than "easypay", including an empty one, gets the omni texts; each title
        // falls back to a string resource when its Navigator string is empty.
        if (type.equalsIgnoreCase("easypay")) {
            cashTitle.setText(Navigator.EasyPayString.equals("") ? getString(R.string.cash_easypay) : Navigator.EasyPayString);
            cashHint1.setText(Navigator.cashHintEasyPay1);
            cashHint2.setText(Navigator.cashHintEasyPay2);
        } else {
            cashTitle.setText(Navigator.CompanyOmniString.equals("") ? getString(R.string.cash_omni) : Navigator.CompanyOmniString);
            cashHint1.setText(Navigator.cashHint1);
            cashHint2.setText(Navigator.cashHint2);
        }
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        // The omni title needs both type "omni" (any case) and a non-empty Navigator.omniTitle;
        // e.g. type "Omni" with omniTitle "" shows cash_title, and type "easypay" always shows
        // cash_title.
        setTitle(type.equalsIgnoreCase("omni") && !Navigator.omniTitle.equals("")
                ? Navigator.omniTitle : getString(R.string.cash_title));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // onOptionsItemSelected matches this item by its title "GoHome", so both strings must stay
        // equal.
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
            // CLEAR_TOP closes any activities above an existing MainActivityMaterial in the task,
            // so the user lands on home rather than on a deeper stack.
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void callService() {
        // Without a connection nothing is sent and no progress dialog is shown.
        if (!Navigator.isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
            return;
        }
        // Cleared before the call because onPostExecute judges the outcome from this shared
        // object, not from the task's return value.
        Navigator.requestResponse.clear();
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("UserSessionId", Navigator.userSessionId);
            postParams.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Navigator.ExecuteClientParams client = new Navigator.ExecuteClientParams();
        client.method = "POST";
        client.function = getString(R.string.rest_generateCashInvoice);
        client.getParams = new ArrayList<NameValuePair>();
        client.postParams = postParams;
        Navigator.apiCalled = client.function;
        Navigator.showCustomProgress(this, "", false);
        Navigator.asyncResponse = new restWebService().execute(client);
    }

    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) {
            // Returned only when the request throws; its code 0 is never read here because
            // onPostExecute ignores its argument.
            RequestResponse tempResponse = new RequestResponse(CashInvoicesActivity.this);
            tempResponse.responseCode = 0;
            // Marks the shared response as failed before the request starts; onPostExecute accepts
            // the call only if this flag is false by the time it runs.
            Navigator.response.error = true;
            try {
                return new RestClient(CashInvoicesActivity.this).Execute(params[0].method, params[0].function,
                        params[0].getParams, params[0].postParams);
            } catch (Exception e) {
                return tempResponse;
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Cancellation only hides the progress; no toast is shown.
            Navigator.hideProgressBar();
        }

        @Override
        protected void onPostExecute(RequestResponse result) {
            super.onPostExecute(result);
            // Returns before hiding the progress or showing anything, since the activity's views
            // and context are no longer usable.
            if (gameOver) {
                return;
            }
            Navigator.hideProgressBar();
            GenerateCashInvoice invoice = null;
            // Parsing happens only when the shared response is not an error and its code is 11;
            // any other code leaves invoice null and leads to the toast.
            if (!Navigator.response.error && Navigator.requestResponse.responseCode == 11) {
                invoice = Navigator.gson.fromJson(Navigator.requestResponse.result, GenerateCashInvoice.class);
            }
            // A reply that parses but has no data is handled as a failure too.
            if (invoice != null && invoice.getData() != null) {
                Intent intent = new Intent(CashInvoicesActivity.this, CashMethodActivity.class);
                intent.putExtra("generateCashInvoice", invoice);
                intent.putExtra("type", type);
                startActivity(intent);
                // Finishing here means Back from CashMethodActivity does not come back to this
                // screen.
                finish();
            } else {
                // Uses the server's message when present, otherwise the generic something_wrong
                // text.
                String message = Navigator.requestResponse.message;
                Toast.makeText(CashInvoicesActivity.this,
                        message == null || message.equals("") ? getString(R.string.something_wrong) : message,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
