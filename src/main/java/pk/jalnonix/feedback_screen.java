/*
 * Lets a logged-in user send general or place-specific feedback to a REST endpoint, and offers a
 * privacy-policy link and a call button. onCreate, onResume and onStart set Navigator.myContext.
 * When Navigator.isMemoryCleared is null, they divert to the splash screen and finish; otherwise
 * onCreate runs intilization, addEvents and setToolbar. callService builds a JSON body and starts
 * restWebService, which runs the request off the UI thread and reports the outcome stored in
 * Navigator.requestResponse. The call button checks the phone permission and requests it when
 * missing; onRequestPermissionsResult goes on to proceedCalling once the permission is granted.
 */
package pk.jalnonix;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.material.tabs.TabLayout;
import com.utils.PermissionsUtils;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.activities.PrivacyPolicyActivity;

public class feedback_screen extends BaseActivity {

    /**
     * Three choices whose labels and meanings depend on feedbackLevel; callService maps the
     * checked one to the type that is sent.
     */
    RadioButton feedback, bug, feature;
    EditText feedbackMessage;
    /**
     * "place", in any letter case, selects place mode; any other value, including null, selects
     * general feedback.
     */
    String feedbackLevel;
    private Button callUsLayout;
    private feedback_screen context;
    /**
     * Rebuilt on each send and handed to the request as its POST body.
     */
    private JSONObject postParams;
    ProgressDialog SpinningDialog;
    /**
     * Stay empty unless the screen opens in place mode, where they come from the intent extras;
     * placeId is sent with every request.
     */
    String placeId = "", placeName = "";
    private Toolbar toolbar;
    private TabLayout tabanim_tabs;
    private TextView privacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        } else {

            // Window features must be requested before setContentView adds content, so this call
            // has to stay ahead of it.
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

            // With ADJUST_PAN, the window pans to keep the focused message field visible when the
            // keyboard opens, rather than resizing the layout.
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            setContentView(R.layout.feedback_screen_new);

            // Runs first because addEvents and setToolbar use the views it looks up.
            intilization();
            addEvents();
            setToolbar();
        }
    }

    /**
     * Takes a View so it can serve as a click handler; closes the screen without sending anything.
     */
    public void cancel_feedback(View arg0) {
        this.finish();
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Help & Feedback");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        } else {
            Navigator.crawlLatestDataIfTimeOver(this);
        }
    }

    /**
     * Takes a View so it can serve as a click handler. It checks, in order, the network, the login
     * and a non-blank message. Each failed check shows a toast and sends nothing, and any
     * exception along the way becomes a generic "try later" toast.
     */
    public void callService(View arg0) {
        if (Navigator.isNetworkConnected(this)) {
            try {
                // loginType 1, 2 or 3 counts as logged in; the default 0, used when the preference
                // is absent, does not.
                if (Navigator.userInfoPrefs.getInt("loginType", 0) == 1 || Navigator.userInfoPrefs.getInt("loginType", 0) == 2 || Navigator.userInfoPrefs.getInt("loginType", 0) == 3) {
                    // Example: feedbackLevel "PLACE" with the second button checked sends
                    // "contact", while null or any other value with the same button sends "bug".
                    // If no button is checked, the type stays empty.
                    String level = "";
                    // feedbackLevel comes from the "feedbackType" extra and may be null.
                    if (!"place".equalsIgnoreCase(feedbackLevel)) {
                        if (feedback.isChecked()) {
                            level = "comment";
                        } else if (bug.isChecked()) {
                            level = "bug";
                        } else if (feature.isChecked()) {
                            level = "suggestion";
                        }
                    } else {
                        if (feedback.isChecked()) {
                            level = "address";
                        } else if (bug.isChecked()) {
                            level = "contact";
                        } else if (feature.isChecked()) {
                            level = "other";
                        }
                    }
                    // The check trims the text, but the text sent is untrimmed; a message of only
                    // spaces, such as "   ", gets the "Please enter feedback." toast.
                    if (!feedbackMessage.getText().toString().trim().equals("")) {
                        // onPostExecute reads its code and message from this shared object, so the
                        // object is cleared before each request.
                        Navigator.requestResponse.clear();
                        ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
                        postParams = new JSONObject();
                        String facebookUserId = "";
                        try {
                            facebookUserId = Navigator.userInfoPrefs.getString("facebookid", "");
                            // The body carries the user id from preferences (empty when missing),
                            // the message, the mapped type and placeId.
                            postParams.put("UserId", Navigator.userInfoPrefs.getString("ChaloUserId", ""));
                            postParams.put("FeedBack", feedbackMessage.getText().toString());
                            postParams.put("FeedBackType", level);
                            postParams.put("PlaceId", placeId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Navigator.ExecuteClientParams myParams = new Navigator.ExecuteClientParams();
                        // The progress dialog is shown only while the activity is not finishing;
                        // restWebService.onPreExecute then hooks its cancellation to this task.
                        if (!context.isFinishing()) {
                            Navigator.showCustomProgress(context, "");
                        }
                        myParams.method = "POST";
                        myParams.function = getResources().getString(
                                R.string.rest_AddFeedback);
                        myParams.getParams = getParams;
                        myParams.postParams = postParams;
                        // The running task is kept in Navigator.asyncResponse so that the progress
                        // dialog's cancel listener can cancel it.
                        Navigator.asyncResponse = new restWebService()
                                .execute(myParams);
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please enter feedback."
                                , Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(),
                            "You need to login to send feedback"
                            , Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                        "Unable to complete action. Please try later.",
                        Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.no_internet_message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Background task for the feedback request. onPreExecute hooks dialog cancellation,
     * doInBackground runs the RestClient call, and then onPostExecute or onCancelled closes the
     * dialog and reports the result.
     */
    protected class restWebService extends
            AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
        public RequestResponse tempResponse;
        public ProgressDialog aSyncProgress;

        public restWebService() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cancelling the dialog, for example with the back key, cancels the task in
            // Navigator.asyncResponse with interruption allowed, so onCancelled runs instead of
            // onPostExecute.
            if (Navigator.customProgressDialog != null) {
                Navigator.customProgressDialog
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                Navigator.asyncResponse.cancel(true);
                            }
                        });
            }
        }

        protected void onCancelled() {
            if (Navigator.customProgressDialog != null) {
                if (Navigator.customProgressDialog.isShowing()) {
                    Navigator.customProgressDialog.dismiss();
                }
            }

            // After the dialog is closed, Navigator.callOnCancel is told about the cancellation,
            // with this screen as context.
            Navigator.callOnCancel(context, false);
            super.onCancelled();
        }

        @Override
        protected RequestResponse doInBackground(
                Navigator.ExecuteClientParams... data) throws NullPointerException {
            try {
                // Prepared before the request so that, if RestClient throws, a response with code
                // 0 is returned instead of null.
                tempResponse = new RequestResponse(feedback_screen.this);
                tempResponse.responseCode = 0;
                RestClient rest = new RestClient();
                // Only the first params object is used.
                return rest.Execute(data[0].method, data[0].function,
                        data[0].getParams, data[0].postParams);

            } catch (Exception e) {
            }
            return tempResponse;
        }

        protected void onPostExecute(RequestResponse data) {
            // Keeps dismissing until the shared dialog reports it is no longer showing.
            while (Navigator.customProgressDialog.isShowing()) {

                Navigator.customProgressDialog.dismiss();
            }
            // Code 11 counts as success: the server message is shown and the screen closes. Any
            // other code shows the message and leaves the screen open with the text in place.
            if (Navigator.requestResponse.responseCode.intValue() == 11) {
                Toast.makeText(context,
                        Navigator.requestResponse.message,
                        Toast.LENGTH_SHORT).show();
                feedback_screen.this.finish();
            } else {
                Toast.makeText(context,
                        Navigator.requestResponse.message,
                        Toast.LENGTH_SHORT).show();
            }

            super.onPostExecute(data);
            return;
        }

        /**
         * Shuts down the connection manager of Navigator's shared HTTP client when one exists.
         */
        private class closeThread implements Runnable {
            public void run() {
                if (Navigator.httpClient != null) {
                    Navigator.httpClient.getConnectionManager().shutdown();
                }
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Added in code with no id, so onOptionsItemSelected matches it by its "GoHome" title.
        MenuItem shakeMenuItem = menu.add("GoHome").setIcon(R.drawable.et_home);

        shakeMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getTitle().equals("GoHome")) {
            Intent intent = new Intent(this, MainActivityMaterial.class);
            // If MainActivityMaterial is already in the task, CLEAR_TOP closes every activity
            // above it, including this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    private void addEvents() {
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(feedback_screen.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });

        // Calls straight away when the phone permission is allowed; otherwise the user's answer is
        // handled in onRequestPermissionsResult, which reacts only to
        // PermissionsUtils.ACCESS_CALL_PHONE_CODE.
        callUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PermissionsUtils.isPhoneAllowed(context)) {//allow to use call option
                    proceedCalling();
                } else {//if not allowed
                    PermissionsUtils.requestPhonePermission(context);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked, since this request is handled as a single permission;
        // other request codes are ignored here.
        if (requestCode == PermissionsUtils.ACCESS_CALL_PHONE_CODE) {
            // If request is cancelled, the result arrays are empty.

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted
                proceedCalling();
            } else {
                // permission denied
                Toast.makeText(this, getResources().getString(R.string.phone_call_permission), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Dials Navigator.companyPhone directly with ACTION_CALL; a number of "123", for example,
     * becomes the URI "tel:123".
     */
    private void proceedCalling() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:"+Navigator.companyPhone));

        // ACTION_CALL needs CALL_PHONE, so the permission is checked again; without it the method
        // returns quietly instead of starting the call.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        context.startActivity(intent);
    }

    // intilize the components

    private void intilization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        privacyPolicy = (TextView) findViewById(R.id.privacyPolicy);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        Intent in = this.getIntent();
        // May be null when the extra is absent.
        feedbackLevel = in.getStringExtra("feedbackType");

        context = this;
        feedback = (RadioButton) findViewById(R.id.feedback_feedback);
        bug = (RadioButton) findViewById(R.id.feedback_bug);
        feature = (RadioButton) findViewById(R.id.feedback_feature);
        callUsLayout = (Button) findViewById(R.id.callUsLayout);
        feedbackMessage = (EditText) findViewById(R.id.feedback_message);
        // The first option is preselected, so callService finds a checked option by default.
        feedback.setChecked(true);
        // In place mode, the extras supply the place and the labels change to address, contact and
        // other issues. For any other value, the layout's labels are kept and placeId stays empty.
        if ("place".equalsIgnoreCase(feedbackLevel)) {
            placeId = in.getStringExtra("placeId");
            placeName = in.getStringExtra("placeName");
            feedback.setText("Invalid Address");
            bug.setText("Invalid Contact Details");
            feature.setText("Other");
        }

        ((Navigator) this.getApplication()).getTracker(
                Navigator.TrackerName.APP_TRACKER);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Navigator.myContext = this;
        // The analytics start is reported only when the memory check passes.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        } else {
            GoogleAnalytics.getInstance(this).reportActivityStart(this);
        }
    }
}
