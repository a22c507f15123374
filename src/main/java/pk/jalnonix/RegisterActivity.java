/*
 * Registers a new account. isFormValid checks every field, callService posts the form together
 * with a public key from SecurityET, and restWebService runs the request and then either calls
 * onRegistered or shows the first available error text. Request and reply go through Navigator's
 * shared static state, which doInBackground resets before each call. onRegistered saves the name,
 * email and gender captured at send time, reports the sign-up, and picks the next screen from
 * fromOrderScreen and busData. The already-registered button passes the same two extras on to the
 * login screen.
 */
package pk.jalnonix;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.models.BusPostData;
import com.security.SecurityET;
import com.talmetec.FirebaseUtils;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

/**
 * Sign-up with name, email, password, mobile number and gender (RestClient "UserRegistration").
 * A sign-up that interrupted an order ("fromOrderScreen") returns to it; a pending bus order
 * ("busData") goes on through the home screen as after a login.
 */
public class RegisterActivity extends BaseActivity {

    private Toolbar toolbar;
    private TabLayout tabanim_tabs;
    private EditText signupName, signupEmail, signupPassword, signupPhone;
    private RadioGroup radioSex;
    private Button btnSignUp, btnAlreadyRegistered;
    /**
     * True when the "fromOrderScreen" extra was set. Together with busData it decides whether
     * sign-up returns to the caller or continues through the home screen.
     */
    private boolean fromOrderScreen;
    private BusPostData busData;
    /**
     * Captured in callService when the request is sent, so onRegistered saves exactly what was
     * posted even if the fields change while the reply is pending.
     */
    private String userName, userEmail, userGender;
    /**
     * Set in onDestroy. onPostExecute returns at once when it is true, so a late reply touches no
     * view of a closed screen.
     */
    private boolean gameOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // When Navigator.isMemoryCleared is null, the screen restarts through the splash screen
        // and closes. The return skips the rest of setup.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setContentView(R.layout.activity_register);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initialization();
        setToolbar();
        addEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        // The same guard runs on every return to the screen. Nothing follows it here, so no return
        // is needed.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        gameOver = true;
        super.onDestroy();
    }

    private void initialization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        signupName = (EditText) findViewById(R.id.signup_name);
        signupEmail = (EditText) findViewById(R.id.signup_email);
        signupPassword = (EditText) findViewById(R.id.signup_password);
        signupPhone = (EditText) findViewById(R.id.signup_phone);
        radioSex = (RadioGroup) findViewById(R.id.radioSex);
        btnSignUp = (Button) findViewById(R.id.btnSignUp);
        btnAlreadyRegistered = (Button) findViewById(R.id.btnAlreadyRegistered);

        // Extras are read only when the intent carries any. busData stays null unless its key is
        // present.
        if (getIntent().getExtras() != null) {
            fromOrderScreen = getIntent().getBooleanExtra("fromOrderScreen", false);
            if (getIntent().getExtras().containsKey("busData")) {
                busData = getIntent().getExtras().getParcelable("busData");
            }
        }
        // Pre-fills the phone field with the stored "verified_phoneno", or an empty string.
        signupPhone.setText(Navigator.userInfoPrefs.getString("verified_phoneno", ""));
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle(getString(R.string.register_title));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void addEvents() {
        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFormValid()) {
                    callService();
                }
            }
        });
        btnAlreadyRegistered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivityMain.class);
                // The order extras are forwarded only when both are set, so login can carry on
                // with the bus order. Otherwise login opens with no extras.
                if (fromOrderScreen && busData != null) {
                    intent.putExtra("busData", busData);
                    intent.putExtra("fromOrderScreen", true);
                }
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
                finish();
            }
        });
    }

    /** Each failed check sets an error on its field; nothing is sent until all pass. */
    private boolean isFormValid() {
        // Every check runs even after one has failed, so all invalid fields show their errors at
        // once rather than one per tap.
        boolean valid = true;
        if (signupName.getText().toString().trim().equals("")) {
            signupName.setError(getString(R.string.register_name_required));
            valid = false;
        }
        if (!Navigator.isEmailValid(signupEmail.getText().toString().trim())) {
            signupEmail.setError(getString(R.string.register_email_required));
            valid = false;
        }
        // Length is taken before trimming, so spaces count. Seven or more characters pass:
        // "abc1234" is accepted and "abc123" is rejected.
        if (signupPassword.getText().toString().length() < 7) {
            signupPassword.setError(getString(R.string.register_password_required));
            valid = false;
        }
        if (!Navigator.isValidPhone(signupPhone.getText().toString())) {
            signupPhone.setError(getString(R.string.register_phone_required));
            valid = false;
        }
        // -1 means no button in the group is checked. Gender has no text field to carry an error,
        // so a toast is shown instead.
        if (radioSex.getCheckedRadioButtonId() == -1) {
            Toast.makeText(this, R.string.register_gender_required, Toast.LENGTH_SHORT).show();
            valid = false;
        }
        return valid;
    }

    private void callService() {
        // Checked before the keyboard is hidden or any shared state is cleared, so with no
        // connection only a toast appears.
        if (!Navigator.isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            return;
        }
        hideKeyBoard();
        userName = signupName.getText().toString().trim();
        userEmail = signupEmail.getText().toString().trim();
        RadioButton gender = (RadioButton) findViewById(radioSex.getCheckedRadioButtonId());
        // Any checked button other than radioFemale is sent as "male".
        userGender = gender.getId() == R.id.radioFemale ? "female" : "male";

        // Clears the shared reply so onPostExecute judges only this call's outcome.
        Navigator.requestResponse.clear();
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("Name", userName);
            postParams.put("Email", userEmail);
            postParams.put("Password", signupPassword.getText().toString());
            postParams.put("Phone", signupPhone.getText().toString().trim());
            postParams.put("Gender", userGender);
            // Fixed values for a form sign-up: Source is always "chalo", and FacebookId and
            // idToken are sent empty.
            postParams.put("Source", "chalo");
            postParams.put("FacebookId", "");
            postParams.put("idToken", "");
            postParams.put("publicKey", SecurityET.getPublicKeyToShareWithServer());
        } catch (JSONException e) {
            // If a put fails, that key is left out and the request still goes.
            e.printStackTrace();
        }
        Navigator.ExecuteClientParams client = new Navigator.ExecuteClientParams();
        client.method = "POST";
        client.function = getResources().getString(R.string.rest_user_registration);
        client.getParams = new ArrayList<NameValuePair>();
        client.postParams = postParams;
        Navigator.apiCalled = client.function;
        // Shown before execute because onPreExecute runs inside execute and looks for
        // Navigator.customProgressDialog at that moment.
        Navigator.showCustomProgressDark(this, "");
        Navigator.asyncResponse = new restWebService().execute(client);
    }

    private void onRegistered() {
        // Saves the details captured in callService together with loginType 3. apply writes them
        // in the background.
        Navigator.userInfoPrefs.edit()
                .putString("email", userEmail)
                .putString("name", userName)
                .putString("gender", userGender)
                .putInt("loginType", 3)
                .apply();
        Navigator.reportUserInfoToFabric(true);
        FirebaseUtils.addToFirebaseAnalyticsContentType("register", "user", "signup");
        // doInBackground resets successString to "" before each call, so this toast appears only
        // when this reply set a success text.
        if (!Navigator.response.successString.equals("")) {
            Toast.makeText(this, Navigator.response.successString, Toast.LENGTH_SHORT).show();
        }
        // RESULT_OK is set before either path, so the caller sees success whether this screen
        // simply closes or moves on to home.
        setResult(RESULT_OK);
        // A user who came from an order screen without a bus order just returns to that screen.
        if (fromOrderScreen && busData == null) {
            // Back to the show or event the guest was about to order.
            finish();
            return;
        }
        Intent intent = new Intent(this, MainActivityMaterial.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With fromOrderScreen true, this point is reached only when busData is set, and the bus
        // order is handed to home. Sign-ups from anywhere else open home with no extras.
        if (fromOrderScreen) {
            intent.putExtra("busData", busData);
            intent.putExtra("fromOrderScreen", true);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
        finish();
    }

    /** Sends the registration; RestClient stores the new user's id, name and keys. */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (Navigator.customProgressDialog != null) {
                // Cancelling the progress dialog cancels the task through Navigator.asyncResponse.
                // The field is read when the cancel happens, by which time it already holds this
                // task.
                Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // cancel(false) does not interrupt a running request. The task still ends
                        // in onCancelled, which hides the progress, and onPostExecute is skipped.
                        Navigator.asyncResponse.cancel(false);
                    }
                });
            }
        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) {
            RequestResponse tempResponse = new RequestResponse(RegisterActivity.this);
            tempResponse.responseCode = 0;
            // Clears the fault text, success text and error flag left by any earlier call. error
            // starts as true, so a thrown exception returns the fallback response still marked as
            // failed.
            Navigator.response.setFaultString("");
            Navigator.response.successString = "";
            Navigator.response.error = true;
            try {
                return new RestClient(RegisterActivity.this).Execute(params[0].method, params[0].function,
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
            // Success needs an error-free reply with code 11 and a non-empty "ChaloUserId" in the
            // prefs. Otherwise the first non-empty of the fault string and the reply message is
            // shown, or a generic text when both are empty.
            if (!Navigator.response.error && Navigator.requestResponse.responseCode == 11
                    && !Navigator.userInfoPrefs.getString("ChaloUserId", "").equals("")) {
                onRegistered();
            } else if (!Navigator.response.faultString.equals("")) {
                Toast.makeText(RegisterActivity.this, Navigator.response.faultString, Toast.LENGTH_SHORT).show();
            } else if (Navigator.requestResponse.message != null && !Navigator.requestResponse.message.equals("")) {
                Toast.makeText(RegisterActivity.this, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(RegisterActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
