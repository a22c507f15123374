/*
 * Loads the list of payment methods from a REST endpoint, shows a radio button for each active
 * method the layout already contains, and on "proceed" opens the screen that handles the chosen
 * method. onCreate binds the views first, because the toolbar, click handler and service call all
 * read the fields set there. callService starts the restWebService task, and its onPostExecute
 * either fills the radio group through populateData or shows the retry screen. The parsed list is
 * kept in getPaymentMethods and read again by populateData and, through the button tags, by
 * openActivity. The retry button on the error screen calls callService again, so a load can be
 * repeated any number of times.
 */
package pk.jalnonix;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.models.GetPaymentMethods.GetPaymentMethods;
import com.models.GetPaymentMethods.GetPaymentObject;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

public class AddBalanceOptionsActivity extends BaseActivity {
    private ImageView illustration;
    private View errorscreen;
    private Button errorButton;
    /**
     * Codes passed to showErrorScreen; only DONTKNOW and RETRY change the screen, and both wire
     * the button to retry the load.
     */
    private static final int ERROR_STATE_RETRY = 2;
    private static final int ERROR_STATE_DONTKNOW = 1;
    private static final int ERROR_STATE_NODATA = 0;
    private TextView subHeading;
    private TextView no_dataFound;
    /**
     * Reference to this activity, used by the inner task to post UI updates.
     */
    private AddBalanceOptionsActivity mActivity;
    private LinearLayout noDataLayout;
    private GetPaymentMethods getPaymentMethods;
    private JSONObject postParams;
    private RadioGroup radioGroup;
    private Toolbar toolbar;
    TabLayout tabanim_tabs;
    private RelativeLayout container;
    private Button proceed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_balance_options);
        intilization();
        setToolbar();
        addEvents();
        callService();
    }

    /**
     * The shared Navigator request state is cleared and the error screen hidden before a new
     * request, so a retry starts from the loading state.
     */
    protected void callService() {
        if (Navigator.isNetworkConnected(this)) {
            Navigator.requestResponse.clear();
            errorscreen.setVisibility(View.GONE);
            Navigator.showCustomProgress(mActivity, "");
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            postParams = new JSONObject();
            Navigator.ExecuteClientParams executeClientParams = new Navigator.ExecuteClientParams();
            executeClientParams.method = "GET";
            executeClientParams.function = getResources().getString(R.string.rest_getPaymentMethods);
            executeClientParams.getParams = nameValuePairs;
            executeClientParams.postParams = postParams;
            Navigator.asyncResponse = new restWebService().execute(executeClientParams);
        } else {
            // Without a network no task is started; the progress indicator is hidden and the retry
            // screen shown at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Navigator.hideProgressBar();
                    showErrorScreen(ERROR_STATE_RETRY);
                }
            });
        }
    }

    /**
     * Runs the GET on a background thread and reports the result to the UI thread in
     * onPostExecute.
     */
    protected class restWebService extends AsyncTask
            <Navigator.ExecuteClientParams, Integer, RequestResponse> {

        public ProgressDialog aSyncProgress;
        public RequestResponse tempResponse;

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... reqParams) throws NullPointerException {
            try {
                tempResponse = new RequestResponse(AddBalanceOptionsActivity.this);
                // If RestClient throws, this placeholder with response code 0 is returned in place
                // of a result, so onPostExecute still runs.
                tempResponse.responseCode = 0;
                return new RestClient().Execute(reqParams[0].method, reqParams[0].function,
                        reqParams[0].getParams, reqParams[0].postParams);
            } catch (Exception ex) {
                return tempResponse;
            }
        }

        @Override
        protected void onPostExecute(RequestResponse navResponse) {
            // Success is judged by code 11 in the shared Navigator.requestResponse, not by a field
            // of navResponse; any other code leads to the retry screen.
            if (Navigator.requestResponse.responseCode == 11) {
                if (navResponse != null) {
                    getPaymentMethods = gson.fromJson(navResponse.result, GetPaymentMethods.class);
                    if (!getPaymentMethods.getData().isEmpty()) {
                        // onPostExecute already runs on the UI thread, so runOnUiThread runs these
                        // blocks right away.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Navigator.hideProgressBar();
                                container.setVisibility(View.VISIBLE);
                                populateData();
                            }
                        });
                    } else {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showErrorScreen(ERROR_STATE_RETRY);
                            }
                        });
                    }
                }
            } else {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showErrorScreen(ERROR_STATE_RETRY);
                    }
                });
            }
            super.onPostExecute(navResponse);
        }
    }

    /**
     * Matches each radio button in the layout to a server method by resource id name and hides the
     * buttons that have no match.
     */
    private void populateData() {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View view = radioGroup.getChildAt(i);
            // RadioButton is a subclass of TextView, so this check must come before the TextView
            // branch or every radio button would be handled as a plain label.
            if (view instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) view;
                // The id's entry name is the match key; a button declared with id "bank" matches a
                // method whose type is "bank", "Bank" or "BANK".
                String field = getResources().getResourceEntryName(radioButton.getId());
                boolean found = false;
                for (int j = 0; j < getPaymentMethods.getData().size(); j++) {
                    // Only a method with isActive "Y" (any case) counts; the first match stores
                    // the whole object in the tag for openActivity and shows its name.
                    if (getPaymentMethods.getData().get(j).getType().
                            equalsIgnoreCase(field) && getPaymentMethods.getData().get(j).getIsActive().equalsIgnoreCase("Y")) {
                        found = true;
                        radioButton.setTag(getPaymentMethods.getData().get(j));
                        radioButton.setText(getPaymentMethods.getData().get(j).getName());
                        break;
                    }
                }
                if (!found) {
                    radioButton.setVisibility(View.GONE);
                }
            }else if(view instanceof TextView){
                TextView textView = (TextView) view;
                // Other text views in the group are hidden when the server returns two methods or
                // fewer, e.g. a list of exactly 2 hides them.
                if(getPaymentMethods.getData().size() <=2){
                    textView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void addEvents() {
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity();
            }
        });
    }

    /**
     * Uses the tag set in populateData to decide which screen to open for the checked button.
     */
    private void openActivity() {
        int checkedId = radioGroup.getCheckedRadioButtonId();
        // -1 means no button in the group is checked.
        if (checkedId == -1) {
            Toast.makeText(getActivity(), "Please select a payment method to proceed", Toast.LENGTH_SHORT).show();
        } else {
            RadioButton radioButton = findViewById(checkedId);
            GetPaymentObject getPaymentObject = (GetPaymentObject) radioButton.getTag();
            // The switch compares types exactly, while populateData matched them ignoring case, so
            // a type such as "Bank" shows a button but opens no screen.
            switch (getPaymentObject.getType()) {
                case "MobiCash":
                    Intent intent = new Intent(this, QuickAddMobiCashActivity.class);
                    intent.putExtra("type", getPaymentObject.getType());
                    startActivity(intent);
                    break;
                // Cash payments open the agent list with the "AllAgents" category and empty
                // sub-category and city.
                case "cash":
                    Intent intent1 = new Intent(getApplicationContext(), ShowListOfPOIsSpecific.class);
                    intent1.putExtra("category", "AllAgents");
                    intent1.putExtra("sub_category", "");
                    intent1.putExtra("city", "");
                    startActivity(intent1);
                    break;
                case "keenu":
                    startActivity(new Intent(this, QuickAddKeenuActivity.class));
                    break;
                case "bank":
                    startActivity(new Intent(this, AddBalanceActivity.class));
                    break;
                case "easypay":
                    startActivity(new Intent(this,QuickAddEasypayActivity.class));
                    break;
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("GoHome").setIcon(R.drawable.et_home).
                setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the "GoHome" item returns to the main screen,
        // and FLAG_ACTIVITY_CLEAR_TOP clears the screens stacked above it if it is already
        // running.
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getTitle().equals("GoHome")) {
            Intent intent = new Intent(this, MainActivityMaterial.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Needs intilization to have run first, since it uses the toolbar and tab fields.
     */
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon((getResources().getDrawable(R.drawable.back_arrow_new)));
        getSupportActionBar().setHomeButtonEnabled(true);
        // The shared layout has a tab bar that this screen does not use, so it is hidden.
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Add Balance");
    }

    /**
     * Every view field is bound here; the error-screen children are found inside errorscreen, not
     * the whole layout.
     */
    private void intilization() {
        container = findViewById(R.id.container);
        errorscreen = findViewById(R.id.error_screen);
        errorButton = errorscreen.findViewById(R.id.actionBtn);
        subHeading = errorscreen.findViewById(R.id.subHeading);
        no_dataFound = errorscreen.findViewById(R.id.no_dataFound);
        mActivity = this;
        noDataLayout = errorscreen.findViewById(R.id.no_data_layout);
        illustration = errorscreen.findViewById(R.id.illustration);
        this.radioGroup = findViewById(R.id.rg);
        this.toolbar = findViewById(R.id.toolbar);
        tabanim_tabs = findViewById(R.id.tabanim_tabs);
        proceed = findViewById(R.id.proceed);
    }

    /**
     * Only the retry state gets a listener; each call replaces the previous listener, so repeated
     * errors still give one reload per tap.
     */
    public void callActionButonClicked(int stateLoader) {
        if (ERROR_STATE_RETRY == stateLoader) {
            errorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callService();
                }
            });
        }
    }

    /**
     * Always hides the progress indicator first, even for a code that matches neither branch, such
     * as ERROR_STATE_NODATA.
     */
    protected void showErrorScreen(int stateLoader) {
        {
            Navigator.hideProgressBar();
            // The two states differ only in the sub-heading text; both hide the content container
            // and make the button retry.
            if (ERROR_STATE_DONTKNOW== stateLoader) {
                subHeading.setText(getResources().getString(R.string.something_wrong));
                illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.network_error_icon));
                errorscreen.setVisibility(View.VISIBLE);
                no_dataFound.setText(getResources().getString(R.string.connection_error));
                no_dataFound.setVisibility(View.VISIBLE);
                errorButton.setText(getResources().getString(R.string.no_internet_retry_button));
                container.setVisibility(View.GONE);
                callActionButonClicked(ERROR_STATE_RETRY);
            } else if (ERROR_STATE_RETRY == stateLoader) {
                subHeading.setText(getResources().getString(R.string.network_error));
                illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.network_error_icon));
                errorscreen.setVisibility(View.VISIBLE);
                no_dataFound.setText(getResources().getString(R.string.connection_error));
                no_dataFound.setVisibility(View.VISIBLE);
                errorButton.setText(getResources().getString(R.string.no_internet_retry_button));
                container.setVisibility(View.GONE);
                callActionButonClicked(ERROR_STATE_RETRY);
            }
        }
    }
}
