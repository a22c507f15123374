/*
 * Requests a password reset for an email address. forgotPwd checks the address and the network,
 * callWebService builds a POST carrying the email, and the inner AsyncTask sends it and shows the
 * server's message. The running task and the progress dialog live in static Navigator fields, so
 * the dialog's cancel listener can cancel the task. Each lifecycle entry point first checks
 * Navigator.isMemoryCleared and, when it is null, opens the splash screen and finishes.
 */
package pk.jalnonix;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;

public class ForgotPassword extends BaseActivity {
    private Toolbar toolbar;
    private ForgotPassword context;
    AutoCompleteTextView userName;
    private TabLayout tabanim_tabs;
    NearPlaces currentPlace;

    /**
     * Builds the request with an empty query list and a JSON body holding only Email. Any
     * exception, whether from JSONObject.put or from starting the task, becomes a
     * server_unreachable toast.
     */
    public void callWebService() {
        ArrayList<NameValuePair> getParams = new ArrayList<>();
        JSONObject postParams = new JSONObject();
        try {
            Navigator.ExecuteClientParams helperParam = new Navigator.ExecuteClientParams();
            String api = getResources().getString(R.string.rest_forget);
            postParams.put("Email", userName.getText().toString());
            helperParam.method = "POST";
            helperParam.function = api;
            helperParam.getParams = getParams;
            helperParam.postParams = postParams;
            Navigator.apiCalled = helperParam.function;
            // Keeping the task in Navigator.asyncResponse lets the dialog's cancel listener reach
            // it.
            Navigator.asyncResponse = new restWebService().execute(helperParam);
        } catch (Exception e) {
            Toast.makeText(context, R.string.server_unreachable,Toast.LENGTH_LONG).show();
        }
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
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
        public RequestResponse tempResponse;
        public ProgressDialog aSyncProgress;

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) throws NullPointerException {
            try {
                tempResponse = new RequestResponse(ForgotPassword.this);
                tempResponse.responseCode = 0;
                RestClient restClient = new RestClient();
                // The shared error flag is set to true for each call. onPostExecute finishes only
                // when the flag is false afterwards, so closing the screen needs both code 11 and
                // the flag being cleared while the request ran.
                Navigator.response.error = true;
                return restClient.Execute(params[0].method, params[0].function, params[0].getParams, params[0].postParams);
            } catch (Exception e) {
                return tempResponse;
            }
        }

        @Override
        protected void onPostExecute(RequestResponse result) {
            // Keeps calling dismiss until the shared dialog stops showing.
            while (Navigator.customProgressDialog.isShowing())
                Navigator.customProgressDialog.dismiss();
            // A non-empty server message is shown as it is, an empty one falls back to
            // server_unreachable, and a null result gets a generic retry message. For example,
            // code 11 with the message "Sent" and a cleared flag shows "Sent" and closes the
            // screen.
            if (result != null) {
                if (!result.message.equalsIgnoreCase(""))
                    Toast.makeText(context, result.message, Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(context, getResources().getString(R.string.server_unreachable), Toast.LENGTH_LONG).show();
                if (result.responseCode == 11 && !Navigator.response.error) {
                    finish();
                }
            }
            else
                Toast.makeText(context, "Something went wrong, please try again later.", Toast.LENGTH_LONG).show();
            super.onPostExecute(result);
        }

        @Override
        protected void onCancelled() {
            if (Navigator.customProgressDialog != null
                    && Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }
            // Besides closing the dialog, aborts Navigator.request when one is set, whereas
            // EventRegister hands its cancellation to Navigator.callOnCancel.
            if (Navigator.request != null) {
                Navigator.request.abort();
            }
            super.onCancelled();
        }

        @Override
        protected void onPreExecute() {
            // The dialog is shown here, before the listener is attached, so the null check fails
            // only if showCustomProgressDark did not create one.
            Navigator.showCustomProgressDark(
                    ForgotPassword.this, "");
            if (Navigator.customProgressDialog != null) {
                Navigator.customProgressDialog
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface arg0) {
                                Navigator.asyncResponse.cancel(true);
                            }
                        });
            }
            super.onPreExecute();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled: it closes the screen and consumes the event. Everything
        // else goes to the superclass.
        if(item!=null)
        {
            if (item.getItemId() == android.R.id.home) {
                this.finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Reset Password");
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Navigator.myContext=this;
        // Same guard as in onStart and onResume: without Navigator's static data, the screen
        // redirects to the splash screen instead of building its views.
        if(Navigator.isMemoryCleared==null){
            Navigator.startSplash(Navigator.myContext);
            this.finish();
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.changepassword);
            initlization();
            setToolbar();
            // Email suggestions come from Navigator.possibleEmail. initlization must run first,
            // because it sets userName.
            ArrayAdapter adapter = new ArrayAdapter<String>(this,R.layout.spinner_item_withoutbg_withoutdraw,Navigator.possibleEmail );
            userName.setAdapter(adapter);
        }
	}

    private void initlization() {
        context=this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        userName=(AutoCompleteTextView)findViewById(R.id.email);
    }

	@Override
	protected void onStart() {
		super.onStart();
		Navigator.myContext=this;
        if(Navigator.isMemoryCleared==null ){
            Navigator.startSplash(Navigator.myContext);
            this.finish();
        }
	}


	/**
	 * Button handler that hides the keyboard first and then requires a valid email before it
	 * checks the network, so an invalid address gets its own toast even when offline.
	 */
	public void forgotPwd(View view) {
		Navigator.hideKeyboard(context);
        if(Navigator.isValidEmail(userName.getText().toString()))
		{
            if (Navigator.isNetworkConnected(this))
                callWebService();
            else
                Toast.makeText(context, getResources()
                        .getString(R.string.network_error), Toast.LENGTH_LONG).show();
        }
        else{
            Toast.makeText(context, "Please provide a valid email address", Toast.LENGTH_LONG).show();
        }
	}
}
