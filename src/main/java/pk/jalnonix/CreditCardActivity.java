/*
 * Configures the card entry from intent extras: session id, payment method, amount, title texts
 * and isFullNumber. On Apply it checks the typed digits against the required length, then posts
 * them with those extras to the discount service on restWebService. onPostExecute reads the shared
 * Navigator.requestResponse; on success, onDiscountApplied pulls the two amounts from the raw
 * reply and finishes with them. Any other reply leaves the user on the screen with a toast.
 * gameOver, set in onDestroy, drops replies that arrive after the activity is gone.
 */
package pk.jalnonix;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;

/**
 * Card discount of the invoice (the hold's "startUpPaymentMethod"): the user enters the card's
 * number, or its first six digits when isFullNumber is not "Y", and "applyMasterCardDiscount"
 * checks it. RESULT_OK carries discountAmount, finalAmount and paymentMethodId back to
 * InvoiceActivity; Skip returns RESULT_CANCELED.
 */
public class CreditCardActivity extends BaseActivity {

    /**
     * The digits asked for when isFullNumber is not "Y"; also the input cap in that mode.
     */
    private static final int BIN_LENGTH = 6;
    /**
     * The digits of a full number when isFullNumber is "Y"; also the input cap in that mode.
     */
    private static final int CARD_LENGTH = 16;

    private Toolbar toolbar;
    private TabLayout tabanim_tabs;
    private TextView cardTitle, cardSubTitle;
    private EditText cardNumber;
    private Button applyDiscount, skip;
    /**
     * Kept non-null through valueOf, so missing extras are posted as "".
     */
    private String userSessionId = "", paymentMethodId = "", amount = "";
    /**
     * True only for "Y" in any case; a missing or other value means six-digit mode.
     */
    private boolean fullNumber;
    private boolean gameOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // When Navigator.isMemoryCleared is null the screen starts the splash and closes; the
        // return skips building the views.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setContentView(R.layout.activity_credit_card);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initialization();
        setToolbar();
        addEvents();
    }

    @Override
    protected void onDestroy() {
        gameOver = true;
        super.onDestroy();
    }

    private void initialization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        cardTitle = (TextView) findViewById(R.id.cardTitle);
        cardSubTitle = (TextView) findViewById(R.id.cardSubTitle);
        cardNumber = (EditText) findViewById(R.id.cardNumber);
        applyDiscount = (Button) findViewById(R.id.applyCardDiscount);
        skip = (Button) findViewById(R.id.skipCardDiscount);

        Intent intent = getIntent();
        userSessionId = valueOf(intent.getStringExtra("UserSessionId"));
        paymentMethodId = valueOf(intent.getStringExtra("paymentMethodId"));
        amount = valueOf(intent.getStringExtra("amount"));
        // Fixed here for the screen's lifetime; the length filter, hint, error text and validation
        // all follow it.
        fullNumber = "Y".equalsIgnoreCase(intent.getStringExtra("isFullNumber"));
        String title = valueOf(intent.getStringExtra("title"));
        cardTitle.setText(title.equals("") ? getString(R.string.card_discount_title) : title);
        cardSubTitle.setText(valueOf(intent.getStringExtra("subTitle")));
        // The filter only caps the length; the exact length and digits are checked on Apply. E.g.
        // in six-digit mode a seventh digit cannot be typed, but "4111" is still accepted by the
        // field.
        cardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fullNumber ? CARD_LENGTH : BIN_LENGTH)});
        cardNumber.setHint(fullNumber ? R.string.card_number_full : R.string.card_number_bin);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle(getString(R.string.card_discount_screen));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void addEvents() {
        applyDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = cardNumber.getText().toString().trim();
                // Needs exactly the mode's length and a numeric string: in six-digit mode "411111"
                // passes, while "41111" or "4111a1" gets the field error and no request.
                if (number.length() != (fullNumber ? CARD_LENGTH : BIN_LENGTH) || !Navigator.isNumeric(number)) {
                    cardNumber.setError(getString(fullNumber ? R.string.card_number_full : R.string.card_number_bin));
                    return;
                }
                callService(number);
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip and Up both return RESULT_CANCELED with no extras.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private void callService(String number) {
        if (!Navigator.isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
            return;
        }
        // The keyboard is closed only after the connection check passes.
        hideKeyBoard();
        // Cleared before the call because onPostExecute reads the outcome from this shared object,
        // not from the task's return value.
        Navigator.requestResponse.clear();
        JSONObject postParams = new JSONObject();
        try {
            // The session id comes from the extra, not from Navigator.userSessionId.
            postParams.put("UserSessionId", userSessionId);
            postParams.put("paymentMethodId", paymentMethodId);
            postParams.put("cardNumber", number);
            // The amount is sent exactly as received; no arithmetic is done on it here.
            postParams.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Navigator.ExecuteClientParams client = new Navigator.ExecuteClientParams();
        client.method = "POST";
        client.function = getString(R.string.rest_applyMasterCardDiscount);
        client.getParams = new ArrayList<NameValuePair>();
        client.postParams = postParams;
        Navigator.apiCalled = client.function;
        Navigator.showCustomProgress(this, "", false);
        Navigator.asyncResponse = new restWebService().execute(client);
    }

    private void onDiscountApplied(String reply) {
        String discount = "", finalAmount = "";
        try {
            JSONObject json = new JSONObject(reply);
            JSONObject data = json.optJSONObject("data");
            // Amounts come from "data" when it is an object, else from the top level:
            // {"data":{"discountAmount":"50","finalAmount":"950"}} gives 50 and 950, and
            // {"discountAmount":"50"} gives 50 and "".
            JSONObject source = data != null ? data : json;
            discount = source.optString("discountAmount", "");
            finalAmount = source.optString("finalAmount", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!Navigator.requestResponse.message.equals("")) {
            Toast.makeText(this, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
        }
        Intent result = new Intent();
        result.putExtra("discountAmount", discount);
        result.putExtra("finalAmount", finalAmount);
        // paymentMethodId is returned with the amounts so the caller gets the method they belong
        // to.
        result.putExtra("paymentMethodId", paymentMethodId);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Turns null into "" so the string fields and equals checks never see null.
     */
    private static String valueOf(String s) {
        return s == null ? "" : s;
    }

    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) {
            RequestResponse tempResponse = new RequestResponse(CreditCardActivity.this);
            tempResponse.responseCode = 0;
            // Marks the shared response as failed before the request starts; this screen's success
            // check does not read it.
            Navigator.response.error = true;
            try {
                return new RestClient(CreditCardActivity.this).Execute(params[0].method, params[0].function,
                        params[0].getParams, params[0].postParams);
            } catch (Exception e) {
                // Returned only when the request throws; onPostExecute does not read it.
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
            // Returns before hiding the progress or showing anything once the activity is
            // destroyed.
            if (gameOver) {
                return;
            }
            Navigator.hideProgressBar();
            // Success needs both responseCode and responseResultCode to be 11;
            // Navigator.response.error plays no part in this check.
            if (Navigator.requestResponse.responseCode == 11 && Navigator.requestResponse.responseResultCode == 11) {
                onDiscountApplied(Navigator.requestResponse.result);
            } else {
                // Uses the server's message when present, otherwise the generic something_wrong
                // text; the screen stays open for another try.
                String message = Navigator.requestResponse.message;
                Toast.makeText(CreditCardActivity.this,
                        message == null || message.equals("") ? getString(R.string.something_wrong) : message,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
