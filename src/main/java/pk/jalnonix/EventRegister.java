/*
 * Lets a logged-in user register an event or entertainment listing: the form collects organizer
 * name, type and details, and callService checks them and posts them as JSON through the inner
 * AsyncTask. The running task and the progress dialog are kept in static Navigator fields, so the
 * dialog's cancel listener can cancel the task and the task's callbacks can dismiss that same
 * dialog. Each lifecycle entry point first checks Navigator.isMemoryCleared and, when it is null,
 * opens the splash screen and finishes. The call button dials Navigator.companyPhone once the
 * phone permission is granted.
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

public class EventRegister extends BaseActivity {
    EditText eventDetails;
    private EditText organizerName,eventType;
    /**
     * Holds this activity once intilization runs, so the inner task and the listeners can reach
     * it; it is null until onCreate gets that far.
     */
    private EventRegister context;
    private Toolbar toolbar;
    String placeId="",placeName="";
    private String type;
    private TextView feedback_title;
    TabLayout tabanim_tabs;
    String feedbackLevel;
    private JSONObject postParams;
    private Button callUsLayout;

    /**
     * Click handler for the cancel button; it closes the screen without sending anything.
     */
    public void cancel_feedback(View view){
        this.finish();
    }
    @Override
    protected void onResume(){
        super.onResume();
        Navigator.myContext=this;
        if(Navigator.isMemoryCleared==null ){
            Navigator.startSplash(Navigator.myContext);
            this.finish();
        }else
            Navigator.crawlLatestDataIfTimeOver(this);
    }
    /**
     * Button handler that runs its checks in a fixed order: network, then login, then the three
     * fields in form order. Only the first check that fails shows a toast. Any exception thrown
     * while building or starting the request ends in the generic "Unable to complete action" toast
     * rather than a crash.
     */
    public void callService(View view) {
        if (Navigator.isNetworkConnected(this)) {
            try {
                // Only login types 1, 2 and 3 may submit. A missing key reads as 0, so a user with
                // no stored loginType gets the login toast.
                if(Navigator.userInfoPrefs.getInt("loginType", 0) == 1 ||  Navigator.userInfoPrefs.getInt("loginType", 0) == 2|| Navigator.userInfoPrefs.getInt("loginType", 0) == 3){
                    // Fields are trimmed only for the emptiness test: "   " counts as empty, but a
                    // non-blank value is posted untrimmed.
                    if(!organizerName.getText().toString().trim().equals(""))
                    {if(!eventType.getText().toString().trim().equals(""))
                    {if(!eventDetails.getText().toString().trim().equals(""))
                    {
                        // Resets the shared response object that onPostExecute later reads its
                        // code and message from.
                        Navigator.requestResponse.clear();
                        // No query parameters are sent; the empty list only fills the getParams
                        // slot of the request.
                        ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
                        postParams = new JSONObject();
                        try {
                            String facebookid=Navigator.userInfoPrefs.getString("facebookid", "");
                            // UserId comes from the stored ChaloUserId preference and falls back
                            // to an empty string when it was never saved.
                            postParams.put("UserId", Navigator.userInfoPrefs.getString("ChaloUserId", ""));
                            postParams.put("org_name", organizerName.getText().toString());
                            postParams.put("feedback_type", eventType.getText().toString());
                            postParams.put("detail", eventDetails.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Navigator.ExecuteClientParams helperParam = new Navigator.ExecuteClientParams();
                        // The progress dialog is opened here, and only while the activity is not
                        // finishing. onPreExecute attaches its cancel listener to that dialog, so
                        // the dialog has to be shown before execute is called.
                        if (!context.isFinishing()) {
                            Navigator.showCustomProgress(context, "");
                        }
                        helperParam.method = "POST";
                        String restMethodCall="";
                        // The endpoint path is read from a string resource.
                        restMethodCall=getResources().getString(R.string.rest_registerEvent);
                        helperParam.function = restMethodCall;
                        helperParam.getParams = getParams;
                        helperParam.postParams = postParams;
                        // Keeping the task in Navigator.asyncResponse lets the progress dialog's
                        // cancel listener find it and cancel it.
                        Navigator.asyncResponse =new restWebService().execute(helperParam);
                    }else
                        Toast.makeText(getApplicationContext(), "Please enter event details.", Toast.LENGTH_SHORT).show();
                }else
                    Toast.makeText(getApplicationContext(), "Please enter event type.", Toast.LENGTH_SHORT).show();
                }else
                    Toast.makeText(getApplicationContext(), "Please enter organizer name.", Toast.LENGTH_SHORT).show();
                }else
                    Toast.makeText(getApplicationContext(), "You need to login to send feedback", Toast.LENGTH_SHORT).show();
            }catch (Exception e){
                Toast.makeText(getApplicationContext(), "Unable to complete action. Please try later.", Toast.LENGTH_SHORT).show();
            }
        }
        else
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
    }
    /**
     * Sends the single request built by callService off the main thread; its callbacks work on the
     * dialog and response state held in Navigator.
     */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
        public RequestResponse tempResponse;
        public ProgressDialog aSyncProgress;

        public restWebService() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Null check because the dialog is shown only when the activity was not finishing.
            // Cancelling the dialog cancels the task, which then ends in onCancelled instead of
            // onPostExecute.
            if (Navigator.customProgressDialog != null) {
                Navigator.customProgressDialog
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface arg0) {
                                Navigator.asyncResponse.cancel(true);
                            }
                        });
            }
        }
        @Override
        protected void onCancelled() {
            // Dismisses the dialog only if it is present and showing, then hands the cancelled
            // call for this screen to Navigator.callOnCancel.
            if (Navigator.customProgressDialog != null
                    && Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }
            Navigator.callOnCancel(context,false);
            super.onCancelled();
        }
        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) throws NullPointerException {
            try {
                // Fallback returned when building the client or running the call throws; its
                // responseCode is 0, which is not the success code 11 checked in onPostExecute.
                tempResponse = new RequestResponse(EventRegister.this);
                tempResponse.responseCode = 0;
                RestClient restClient = new RestClient();
                return restClient.Execute(params[0].method, params[0].function, params[0].getParams, params[0].postParams);
            } catch (Exception e) {
                return tempResponse;
            }
        }
        @Override
        protected void onPostExecute(RequestResponse result) {
            // Keeps calling dismiss until the shared dialog no longer reports itself as showing.
            while (Navigator.customProgressDialog.isShowing())
                Navigator.customProgressDialog.dismiss();
            // The outcome is read from Navigator.requestResponse, not from result. Code 11 shows
            // its message for longer and closes the screen. Any other code shows the message
            // briefly and keeps the form open for another try.
            if(Navigator.requestResponse.responseCode==11) {
                Toast.makeText(EventRegister.this.context, Navigator.requestResponse.message,Toast.LENGTH_LONG).show();
                EventRegister.this.finish();
            }else
                Toast.makeText(EventRegister.this.context, Navigator.requestResponse.message,Toast.LENGTH_SHORT).show();
            super.onPostExecute(result);
        }
        private class closeThread implements Runnable {
            @Override
            public void run() {
                if (Navigator.httpClient != null)
                    Navigator.httpClient.getConnectionManager().shutdown();
            }
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        // Adds a "GoHome" item after inflating the main menu; onOptionsItemSelected recognises it
        // by that exact title.
        menu.add("GoHome")
                .setIcon(R.drawable.et_home)
                .setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_IF_ROOM
                                | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }
    /**
     * Needs intilization to have run first, because it uses toolbar, tabanim_tabs and type. The
     * type extra must be present, since it is dereferenced. A value of "event", in any letter
     * case, gives "Event Registration"; any other value gives "Entertainment Registration".
     */
    private void setToolbar() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(
                R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        if(type.equalsIgnoreCase("event"))
            setTitle("Event Registration");
        else setTitle("Entertainment Registration");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen. Otherwise "GoHome" starts MainActivityMaterial with
        // CLEAR_TOP, which removes any activities above an existing instance of it from the back
        // stack. Both paths still fall through to the superclass.
        if (item!=null && item.getItemId() == android.R.id.home) {
            this.finish();
        } else
        {if(item.getTitle().equals("GoHome"))
        {
            Intent intentLogin=new Intent(this,MainActivityMaterial.class);
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentLogin);
        }

        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext=this;
        if(Navigator.isMemoryCleared==null){
            Navigator.startSplash(Navigator.myContext);
            this.finish();
        }else{
            // The action bar feature has to be requested before setContentView, which is why this
            // call comes first.
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.event_register);
            // Order matters here: intilization fills the fields that setToolbar, populateScreen
            // and the click listener below rely on.
            intilization();
            setToolbar();
            populateScreen();
            callUsLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    // Calls straight away when the phone permission is held. Otherwise it asks for
                    // the permission, and onRequestPermissionsResult places the call after a
                    // grant.
                    if(PermissionsUtils.isPhoneAllowed(context))
                        proceedCalling();
                    else
                        PermissionsUtils.requestPhonePermission(context);
                }
            });
            ((Navigator) getApplication()).getTracker(Navigator.TrackerName.APP_TRACKER);
        }
    }
    /**
     * Returns without dialing if CALL_PHONE is still not granted, so a denied permission never
     * reaches startActivity.
     */
    private void proceedCalling() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + Navigator.companyPhone));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode==PermissionsUtils.ACCESS_CALL_PHONE_CODE)
        {
            // An empty grantResults array, as when the request is interrupted, is treated like a
            // denial and shows the permission message.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                proceedCalling();
            } else {
                Toast.makeText(EventRegister.this,  getResources().getString(R.string.phone_call_permission), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Only type "fun" changes the texts: the hints and the title switch to entertainment wording.
     * Any other type keeps the layout's defaults.
     */
    private void populateScreen() {
        if(type.equalsIgnoreCase("fun")){
            eventDetails.setHint("Entertainment Details");
            eventType.setHint("Entertainment Type");
            feedback_title.setText(getResources().getString(R.string.register_fun));
        }
    }
    private void intilization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        // type picks the event or entertainment wording used by setToolbar and populateScreen.
        type=getIntent().getStringExtra("type");
        feedbackLevel=getIntent().getStringExtra("feedbackType");
        context=this;
        feedback_title= (TextView) findViewById(R.id.feedback_title);
        callUsLayout=(Button)findViewById(R.id.callUsLayout);
        eventDetails = (EditText) findViewById(R.id.eventDetails);
        organizerName= (EditText) findViewById(R.id.organizerName);
        eventType  = (EditText) findViewById(R.id.eventType);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Analytics start is reported in onStart and stop here, so each visible period is paired.
        // onStart reports the start only when the cleared-memory guard passes.
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        Navigator.myContext=this;
        if(Navigator.isMemoryCleared==null ){
            Navigator.startSplash(Navigator.myContext);
            this.finish();
        }else
            GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }
}
