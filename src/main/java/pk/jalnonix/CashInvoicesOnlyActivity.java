/*
 * Shows a paged list of invoices filtered by the "type" intent extra, fetched from a REST endpoint
 * one page at a time, each page keyed by the id of the last invoice already loaded. onCreate
 * checks shared Navigator state and, if it was cleared, sends the user to the splash screen;
 * otherwise it binds views, installs the scroll listener, sets up the toolbar and requests the
 * first page. Responses come back through processSucess or processFailure. These append rows to
 * listInvoices behind a single InvoicesAdapter, or switch to the error view. The shared
 * Navigator.loading flag keeps the scroll listener from starting another request while one is in
 * flight.
 */
package pk.jalnonix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.adapter.InvoicesAdapter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.models.GetInvoices.GetInvoices;
import com.models.GetInvoices.MyInvoicesData;
import com.models.RateModel;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

/**
 * Receives request results as the MyAsyncResponseNew delegate; the GoogleApiClient callbacks are
 * empty.
 */
public class CashInvoicesOnlyActivity extends BaseActivity implements MyAsyncResponseNew, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {


    Context context;
    private ProgressBar progressBar;
    private Activity mActivity;
    private RateModel userRating;
    /**
     * Sent as the "page" query parameter with the value "10" on every request.
     */
    private final String pagesize = "10";
    private JSONObject postParamsInvoices;
    private Toolbar toolbar;
    private TextView heading, subHeading, action;
    private View errorscreen;
    /**
     * Compared in showErrorScreen; a value outside 0 to 2 changes nothing on screen.
     */
    private static final int ERROR_STATE_DONTKNOW = 1;
    private static final int ERROR_STATE_RETRY = 2;
    private static final int ERROR_STATE_NODATA = 0;
    /**
     * Holds the most recently parsed response; onScroll reads its data size and total count, so it
     * stays null until the first response arrives.
     */
    private GetInvoices getInvoices;
    private String type;
    private TextView noTicketsFound;
    private ListView myTicketsList;
    /**
     * Accumulates every page in arrival order; the adapter is built over this same list, so
     * appending and then calling notifyDataSetChanged shows the new rows.
     */
    private ArrayList<MyInvoicesData> listInvoices;
    private InvoicesAdapter mAdapter;
    ImageView illustration;
    TabLayout tabanim_tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // A null isMemoryCleared sends the user to the splash screen and finishes before any
        // layout is inflated, so none of the view fields are set on this path.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        } else {
            setContentView(R.layout.activity_cash_invoices_only);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // intialization must run first because addEvents and setToolbar use myTicketsList,
            // toolbar and tabanim_tabs, which it assigns.
            intialization();
            addEvents();
            setToolbar();
            // "-1" marks the first page: it gets the progress dialog, and it is also what the
            // retry button sends.
            LoadPageProcessGet("-1");
        }
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Cash Invoices");
    }

    private void addEvents() {

        myTicketsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The flag set after a page request is cleared only when that request's response
                // arrives, so the next end-of-list check can request again.
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last row is visible; for example, with 10 rows loaded, a last
                // visible position of 9 triggers the check.
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (getInvoices != null && !Navigator.loading) {
                        // A previous page with one item or none stops any further page requests.
                        if (getInvoices.getData().size() >1) {
                            // With 10 rows loaded and a total count of "25", the next page is
                            // requested after the last loaded invoice id; at 25 rows requests
                            // stop. A non-numeric total throws NumberFormatException.
                            if ((listInvoices.size()) < Integer.parseInt(getInvoices.getTotalCount())) {
                                LoadPageProcessGet(listInvoices.get(listInvoices.size() - 1).getInvoice_id());
                                // Cleared again in processSucess or processFailure, so only one
                                // page request is outstanding from scrolling.
                                Navigator.loading = true;
                            }
                        }
                    }
                }
            }
        });

    }


    private void populateOffersData() {
        // Runs only when no adapter exists yet; later pages only notify the existing adapter.
        mAdapter = new InvoicesAdapter(mActivity, listInvoices);
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                myTicketsList.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        } else {
            // Analytics start is reported only when the activity is not redirecting to the splash
            // screen.
            GoogleAnalytics.getInstance(this).reportActivityStart(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        }
    }

    private void intialization() {
        // Passed unchanged as the "type" query parameter; it is null if the launching intent has
        // no such extra.
        type = getIntent().getStringExtra("type");
        myTicketsList = (ListView) findViewById(R.id.invoiceList);
        noTicketsFound = (TextView) findViewById(R.id.noTicketsFound);
        mActivity = this;
        context = this;
        listInvoices = new ArrayList<>();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        errorscreen = findViewById(R.id.error_screen);
        // The error screen's children are looked up inside errorscreen, so these ids must exist in
        // that included layout.
        heading = (TextView) errorscreen.findViewById(R.id.heading);
        illustration = (ImageView) errorscreen.findViewById(R.id.illustration);
        subHeading = (TextView) errorscreen.findViewById(R.id.subHeading);
        action = (TextView) errorscreen.findViewById(R.id.actionBtn);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // onOptionsItemSelected matches this item by its title, so the title string must stay the
        // same in both places.
        menu.add("GoHome")
                .setIcon(R.drawable.et_home)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen, while GoHome uses CLEAR_TOP to return to
        // MainActivityMaterial, removing the activities above it.
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getTitle().equals("GoHome")) {
            Intent it = new Intent(this, MainActivityMaterial.class);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    // *** WEBSERVICE CALLS ***

    @SuppressWarnings({"unchecked"})
    protected void LoadPageProcessGet(String invoice_id) {

        Dialog mProgressDialog = null;
        // When there is no network, no request is made and the retry error screen is shown
        // instead.
        if (Navigator.isNetworkConnected(CashInvoicesOnlyActivity.this)) {

            // Only the first page shows a progress dialog
            if (invoice_id.equals("-1")) {
                mProgressDialog = Navigator.showCustomProgressWebServiceDialog(getActivity(), "");
                // If the dialog cannot be shown, the first-page request is dropped and no request
                // is sent.
                if (mProgressDialog == null)
                    return;
                mProgressDialog.setCancelable(true);
            }

            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            // Always an empty JSON object; for this GET request the data travels in the query
            // parameters.
            postParamsInvoices = new JSONObject();
            params.add(new BasicNameValuePair("invoice_id", invoice_id));
            params.add(new BasicNameValuePair("type", type));
            params.add(new BasicNameValuePair("page", pagesize));


            Navigator.ExecuteClientParams rmp = new Navigator.ExecuteClientParams();
            rmp.method = "GET";
            rmp.function = getResources().getString(R.string.rest_getInvoices);
            rmp.getParams = params;
            rmp.postParams = postParamsInvoices;
            // Records the endpoint in shared Navigator state as well as on the task itself.
            Navigator.apiCalled = rmp.function;
            MyAsyncTaskNew asyncTask = new MyAsyncTaskNew();
            // assign listener
            asyncTask.setDelegate(this);
            if (invoice_id.equals("-1")) {
                asyncTask.setProgressDialog(mProgressDialog);
            }
            asyncTask.apiCalled = rmp.function;
            asyncTask.execute(rmp);

        } else {
            showErrorScreen(ERROR_STATE_RETRY);
        }

    }

    @Override
    public void processSucess(String result, String function, int resultCode, String asyncTag, String StatusVal) {
        // Clears the flag first so the scroll listener can request the next page.
        Navigator.loading = false;
        Gson gson = new Gson();
        getInvoices = gson.fromJson(result, GetInvoices.class);
        // An empty page that still has a code switches to the no-data screen, which hides the list
        // even if earlier pages were loaded.
        if (getInvoices != null && getInvoices.getCode() != null && getInvoices.getData().size() == 0) {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    showErrorScreen(ERROR_STATE_NODATA);
                }
            });
        } else {
            // If parsing gives null or the code is null, nothing is appended, but the adapter is
            // still created or refreshed below.
            if (getInvoices != null && getInvoices.getCode() != null && getInvoices.getData().size() > 0) {
                listInvoices.addAll(getInvoices.getData());
                // Restores the list after an earlier error or no-data screen hid it.
                errorscreen.setVisibility(View.GONE);
                myTicketsList.setVisibility(View.VISIBLE);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            } else {
                populateOffersData();
            }
        }
    }

    @Override
    public void processFailure(String result, String function, String header, String asyncTag, int resultCode) {
        Navigator.loading = false;
        // With nothing loaded, a failure replaces the list with the retry screen; if rows are
        // already shown, only a toast appears and the rows stay.
        if (listInvoices.isEmpty()) {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    showErrorScreen(ERROR_STATE_DONTKNOW);
                }
            });
        } else {
            Toast.makeText(mActivity, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * NODATA, RETRY and DONTKNOW change the screen. The no-data view also hides the subheading and the
     * action button.
     */
    protected void showErrorScreen(int state) {
        if (state == ERROR_STATE_NODATA) {
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.no_invoice_illustration));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.no_invoices_found));
            subHeading.setText(getResources().getString(R.string.no_tickets_subheading));
            myTicketsList.setVisibility(View.GONE);
            // Only the no-data state hides the subheading and button; the other states do not make
            // them visible again.
            subHeading.setVisibility(View.GONE);
            action.setVisibility(View.GONE);
        } else if (state == ERROR_STATE_RETRY) {
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.network_error_icon));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.oops));
            subHeading.setText(getResources().getString(R.string.network_error));
            myTicketsList.setVisibility(View.GONE);
            action.setText(getResources().getString(R.string.no_internet_retry_button));
            // Both RETRY and DONTKNOW pass ERROR_STATE_RETRY, so both install the same reload
            // listener.
            callActionButonClicked(ERROR_STATE_RETRY);
        } else if (state == ERROR_STATE_DONTKNOW) {
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.network_error_icon));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.oops));
            subHeading.setText(getResources().getString(R.string.something_wrong));
            myTicketsList.setVisibility(View.GONE);
            action.setText(getResources().getString(R.string.no_internet_retry_button));
            callActionButonClicked(ERROR_STATE_RETRY);
        }
    }

    private void callActionButonClicked(int state) {
        // Only the RETRY state installs a listener; any other value leaves the button's current
        // listener in place.
        if (state == ERROR_STATE_RETRY) {
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the list before reloading from "-1" so the first page is not appended
                    // twice, and notifies the adapter so it stops showing the old rows.
                    listInvoices.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    LoadPageProcessGet("-1");
                }
            });
        }
    }

    /**
     * Performs the request with RestClient directly and reads Navigator's shared response fields
     * instead of going through the delegate callbacks. Every callback uses
     * Navigator.customProgressDialog, so that dialog must be non-null whenever this task runs.
     */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        public RequestResponse tempResponse;
        public ProgressDialog aSyncProgress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Set cancel listener
            Navigator.customProgressDialog
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling the dialog cancels the task held in
                            // Navigator.asyncResponse without interrupting its thread.
                            Navigator.asyncResponse.cancel(false);
                        }
                    });
        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... rmp) throws NullPointerException {

            try {
                tempResponse = new RequestResponse(CashInvoicesOnlyActivity.this);
                // A fallback response with code 0, returned only when Execute throws.
                tempResponse.responseCode = 0;


                RestClient rc = new RestClient();
                // Set to true before the request; onPostExecute takes its success branch only if
                // this shared flag is false by then.
                Navigator.response.error = true;
                return rc.Execute(rmp[0].method, rmp[0].function,
                        rmp[0].getParams, rmp[0].postParams);
            } catch (ParseException e) {
                // Each caught exception dismisses the dialog and falls through to return
                // tempResponse.
                Navigator.customProgressDialog.dismiss();
            } catch (SocketTimeoutException e) {
                Navigator.customProgressDialog.dismiss();
            } catch (UnknownHostException e) {
                Navigator.customProgressDialog.dismiss();
            } catch (IOException e) {
                Navigator.customProgressDialog.dismiss();
            } catch (Exception e) {
                Navigator.customProgressDialog.dismiss();
            }

            return tempResponse;
        }

        @Override
        protected void onCancelled() {

            super.onCancelled();

            // Hide progress dialog
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }

            Navigator.callOnCancel(mActivity, true);
        }

        @Override
        protected void onPostExecute(RequestResponse result) {
            // Hide progress dialog
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }

            if (!Navigator.response.error) {
                // The body is parsed only when the shared Navigator.requestResponse code is 11;
                // any other code shows the retry screen.
                if (Navigator.requestResponse.responseCode == 11) {
                    Gson gson = new Gson();
                    getInvoices = gson.fromJson(result.result, GetInvoices.class);
                    if (getInvoices.getData().size() == 0) {
                        mActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                showErrorScreen(ERROR_STATE_NODATA);
                            }
                        });
                    } else {
                        listInvoices.addAll(getInvoices.getData());
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            populateOffersData();
                        }
                    }
                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            showErrorScreen(ERROR_STATE_DONTKNOW);
                        }
                    });
                }
            } else {
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        // On error the screen closes with a toast only when nothing has been
                        // loaded; otherwise the existing rows stay and no message is shown.
                        if (listInvoices.isEmpty()) {
                            Toast.makeText(mActivity, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                            mActivity.finish();
                        }
                    }
                });
            }
            super.onPostExecute(result);
        }

    }
}
