/*
 * Runs a two-step exchange on one screen. The send listener validates the typed number and posts
 * it to the SMS service; when that succeeds, onCodeSent shows the code area and fixes the number
 * in sentTo. The confirm listener then posts sentTo with the entered code. Both calls go through
 * callService and one restWebService class, which remembers which function it ran so onPostExecute
 * can route a success to onCodeSent or onConfirmed. Results are read from the shared
 * Navigator.requestResponse and Navigator.response, and gameOver drops replies that arrive after
 * onDestroy.
 */
package pk.jalnonix;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * Confirms the user's mobile number: a code is sent to it ("sendSMS") and checked
 * ("confirmPhoneNumber"). On success the number is kept as "verified_phoneno" and the caller gets
 * RESULT_OK; the optional "number" extra prefills the field.
 */
public class ConfirmPhoneActivity extends BaseActivity {

    private Toolbar toolbar;
    private TabLayout tabanim_tabs;
    private EditText phoneNumber, verificationCode;
    private Button sendCode, confirm, resendCode;
    private LinearLayout codeLayout;
    private TextView codeHint;
    /**
     * The number the last code was actually sent to, set only when the SMS call succeeds and
     * posted by the confirm call, so editing the field after sending does not change which number
     * is confirmed.
     */
    private String sentTo = "";
    /**
     * The number from the latest Send or Resend tap, copied into sentTo only once that call
     * succeeds; e.g. a successful send to A followed by a failed resend to B leaves sentTo at A.
     */
    private String pendingPhone = "";
    private boolean gameOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // When Navigator.isMemoryCleared is null the screen starts the splash with the context
        // just stored and closes; the return skips building the views.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setContentView(R.layout.activity_confirm_phone);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initialization();
        setToolbar();
        addEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        // Repeats the onCreate check each time the screen returns to the foreground.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Read by restWebService.onPostExecute so a reply arriving after destruction does no UI
        // work.
        gameOver = true;
        super.onDestroy();
    }

    private void initialization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        phoneNumber = (EditText) findViewById(R.id.confirm_phone_number);
        verificationCode = (EditText) findViewById(R.id.confirm_code);
        sendCode = (Button) findViewById(R.id.btnSendCode);
        confirm = (Button) findViewById(R.id.btnConfirm);
        resendCode = (Button) findViewById(R.id.btnResendCode);
        codeLayout = (LinearLayout) findViewById(R.id.codeLayout);
        codeHint = (TextView) findViewById(R.id.codeHint);

        // Prefill order is the "number" extra, then the saved "verified_phoneno", then
        // Navigator.phone_number; e.g. with no extra and nothing saved, the field shows
        // Navigator.phone_number.
        String number = getIntent().getStringExtra("number");
        if (number == null || number.equals("")) {
            number = Navigator.userInfoPrefs.getString("verified_phoneno", "");
        }
        if (number.equals("")) {
            number = Navigator.phone_number;
        }
        phoneNumber.setText(number);
        // Code entry stays hidden until a code has been sent successfully.
        codeLayout.setVisibility(View.GONE);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle(getString(R.string.confirm_phone_title));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            // Up returns RESULT_CANCELED so the caller can tell no number was confirmed.
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void addEvents() {
        // One listener serves both Send and Resend, so each validates the field and posts its
        // current text, not sentTo.
        View.OnClickListener send = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneNumber.getText().toString().trim();
                // An invalid number stops here with an error on the field and no request.
                if (!Navigator.isValidPhone(phone)) {
                    phoneNumber.setError(getString(R.string.register_phone_required));
                    return;
                }
                // Kept only as pending; sentTo waits for the server's success.
                pendingPhone = phone;
                JSONObject postParams = new JSONObject();
                try {
                    postParams.put("Phone", phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callService(getString(R.string.rest_sendSMS), postParams);
            }
        };
        sendCode.setOnClickListener(send);
        resendCode.setOnClickListener(send);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty code is rejected locally; anything else is left to the server.
                if (verificationCode.getText().toString().trim().equals("")) {
                    verificationCode.setError(getString(R.string.confirm_phone_code_required));
                    return;
                }
                JSONObject postParams = new JSONObject();
                try {
                    // Posts sentTo rather than the field's current text.
                    postParams.put("Phone", sentTo);
                    postParams.put("Code", verificationCode.getText().toString().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callService(getString(R.string.rest_confirmPhoneNumber), postParams);
            }
        });
    }

    private void callService(String function, JSONObject postParams) {
        if (!Navigator.isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            return;
        }
        // The keyboard is closed only once the connection check has passed and the request is
        // about to go out.
        hideKeyBoard();
        // Cleared before each call because onPostExecute reads the outcome from this shared
        // object, not from the task's return value.
        Navigator.requestResponse.clear();
        Navigator.ExecuteClientParams client = new Navigator.ExecuteClientParams();
        client.method = "POST";
        client.function = function;
        client.getParams = new ArrayList<NameValuePair>();
        client.postParams = postParams;
        Navigator.apiCalled = function;
        Navigator.showCustomProgress(this, "", false);
        Navigator.asyncResponse = new restWebService().execute(client);
    }

    private void onCodeSent() {
        // The number is fixed only now that the SMS call has succeeded.
        sentTo = pendingPhone;
        codeLayout.setVisibility(View.VISIBLE);
        // Send is hidden after the first success; further codes go through Resend, which shares
        // its listener.
        sendCode.setVisibility(View.GONE);
        codeHint.setText(getString(R.string.confirm_phone_code_sent, sentTo));
        // The server's message is toasted only when it is non-empty.
        if (!Navigator.requestResponse.message.equals("")) {
            Toast.makeText(this, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
        }
    }

    private void onConfirmed() {
        // commit() writes synchronously, so the saved number is stored before the result is
        // delivered; the Navigator fields below carry it to the rest of the app in memory.
        Navigator.userInfoPrefs.edit().putString("verified_phoneno", sentTo).commit();
        Navigator.phone_number = sentTo;
        Navigator.is_phone_confirmed = "yes";
        if (!Navigator.requestResponse.message.equals("")) {
            Toast.makeText(this, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
        }
        Intent result = new Intent();
        // Returns sentTo, which may differ from a prefilled "number" extra if the user changed the
        // field before sending.
        result.putExtra("number", sentTo);
        setResult(RESULT_OK, result);
        finish();
    }

    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * write visible on the main thread.
         */
        private String function;

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) {
            function = params[0].function;
            RequestResponse tempResponse = new RequestResponse(ConfirmPhoneActivity.this);
            tempResponse.responseCode = 0;
            // Marks the shared response as failed before the request; onPostExecute accepts the
            // call only if this flag is false when it runs.
            Navigator.response.error = true;
            try {
                return new RestClient(ConfirmPhoneActivity.this).Execute(params[0].method, params[0].function,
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
            if (!Navigator.response.error && Navigator.requestResponse.responseCode == 11) {
                // Any function other than sendSMS is taken as the confirm call, since callService
                // is only invoked with these two.
                if (function.equals(getString(R.string.rest_sendSMS))) {
                    onCodeSent();
                } else {
                    onConfirmed();
                }
            } else if (Navigator.requestResponse.message != null && !Navigator.requestResponse.message.equals("")) {
                Toast.makeText(ConfirmPhoneActivity.this, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ConfirmPhoneActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
