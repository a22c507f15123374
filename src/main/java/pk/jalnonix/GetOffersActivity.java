/*
 * Shows a paged list of promotions. onCreate first checks Navigator.isMemoryCleared and, when it
 * is null, sends the user back to the splash screen. Otherwise it binds the views, the scroll
 * listener and the toolbar, then requests the first page with offer id "0". Each request runs
 * through MyAsyncTaskNew with this activity as delegate. processSucess appends the offers to
 * listRatings and creates or refreshes the adapter, and processFailure switches to the error
 * screen. Scrolling to the last row requests the next page, keyed by the last loaded offer's id;
 * the shared Navigator.loading flag blocks further requests until a response clears it.
 */
package pk.jalnonix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.adapter.OffersAdapter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.utils.OnDialogCloseListener;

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
import pk.jalnonix.model.GetOffers.GetOffers;
import pk.jalnonix.model.GetOffers.Offer;

public class GetOffersActivity extends BaseActivity implements MyAsyncResponseNew,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * These values are passed to showErrorScreen; only NODATA and RETRY have a layout branch
     * there.
     */
    private static final int ERROR_STATE_DONTKNOW = 1;
    private static final int ERROR_STATE_RETRY = 2, ERROR_STATE_NODATA = 0;
    /**
     * Sent as the "page" query parameter on every request.
     */
    private final String pagesize = "10";
    ImageView illustration;
    Button action;
    TabLayout tabanim_tabs;

    private View errorscreen;
    private TextView heading, subHeading;
    private Toolbar toolbar;
    private ListView myTicketsList;
    private OffersAdapter mAdapter;
    private Activity mActivity;
    private GetOffers getOffers;
    /**
     * Holds the offers of all loaded pages and is the list the adapter displays, so it is changed
     * in place and never replaced.
     */
    private ArrayList<Offer> listRatings;
    private JSONObject postParamsInvoices;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // A null isMemoryCleared means the app's static state is gone, so the activity restarts at
        // the splash screen; the return skips the layout setup.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }

        setContentView(R.layout.activity_offers);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        /**
         * Initialize all components
         */
        intialization();

        addEvents();
        setToolbar();
        // Offer id "0" marks the first page, which is the only request that shows a progress
        // dialog.
        LoadPageProcessGet("0");

    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Promotions");
    }

    private void addEvents() {
        myTicketsList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The loading flag is cleared when the page response arrives, which re-enables the
                // next-page check below.
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // The next page loads only when the last row is visible, a response is held, no
                // request is running, more than one offer is loaded and the loaded count is below
                // the server's offer count. For example, with 10 loaded and a count of "25", pages
                // are requested at 10 and 20 and stop at 25.
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (getOffers != null && getOffers.getData() != null && !Navigator.loading && listRatings.size() > 1) {
                        if (listRatings.size() < Integer.parseInt(getOffers.getData().getOfferCount())) {
                            LoadPageProcessGet(listRatings.get(listRatings.size() - 1).getOffferId());
                            // onScroll fires many times while the list moves, so this flag stops
                            // the same page from being requested again before a response arrives.
                            Navigator.loading = true;
                        }
                    }
                }
            }
        });

    }

    private void populateOffersData() {
        // The adapter wraps the shared list, so later pages only need notifyDataSetChanged.
        // Attaching it runs on the UI thread because it can be called from response callbacks.
        mAdapter = new OffersAdapter(mActivity, listRatings);
        mActivity.runOnUiThread(new Runnable() {

            @Override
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
            return;
        }

        GoogleAnalytics.getInstance(this).reportActivityStart(this);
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
        // This is the same guard as in onCreate; no return is needed because nothing follows it.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        }
    }

    private void intialization() {
        errorscreen = findViewById(R.id.error_screen);
        heading = (TextView) errorscreen.findViewById(R.id.heading);
        illustration = (ImageView) errorscreen.findViewById(R.id.illustration);
        subHeading = (TextView) errorscreen.findViewById(R.id.subHeading);
        action = (Button) errorscreen.findViewById(R.id.actionBtn);
        myTicketsList = (ListView) findViewById(R.id.myTicketsListView);
        mActivity = this;
        listRatings = new ArrayList<Offer>();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // onOptionsItemSelected recognises this item by its title, so the two strings must match.
        MenuItem item = menu.add("GoHome");
        // Set an icon in the ActionBar
        item.setIcon(R.drawable.et_home).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM
                        | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen. "GoHome" returns to the main screen and clears the
        // activities above it.
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getTitle().equals("GoHome")) {
            Intent intent = new Intent(this, MainActivityMaterial.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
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

    /**
     * With "0" the request shows a cancelable progress dialog and stops if no dialog could be
     * created; later pages load without one. Closing the dialog with intentType 2 finishes the
     * activity only on the first page, leaving already loaded pages on screen otherwise.
     */
    protected void LoadPageProcessGet(final String last_rating_id) {
        if (Navigator.isNetworkConnected(this)) {
            Dialog progressDialog = null;
            if (last_rating_id.equals("0")) {
                progressDialog = Navigator.showCustomProgressWebServiceDialog(getActivity(), "");
                if (progressDialog == null) {
                    return;
                }
                progressDialog.setCancelable(true);
            }

            ArrayList<NameValuePair> getParams = new ArrayList<>();
            // The request is a GET, so an empty JSON body is passed.
            postParamsInvoices = new JSONObject();

            getParams.add(new BasicNameValuePair("offer_id", last_rating_id));
            getParams.add(new BasicNameValuePair("page", pagesize));

            Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
            params.method = "GET";
            params.function = getResources().getString(R.string.rest_getOffers);
            params.getParams = getParams;
            params.postParams = postParamsInvoices;
            // The function name is recorded globally in Navigator and on the task before the call
            // starts.
            Navigator.apiCalled = params.function;
            MyAsyncTaskNew matn = new MyAsyncTaskNew();
            matn.setDelegate(this);
            if (last_rating_id.equals("0")) {
                matn.setProgressDialog(progressDialog);
            }
            matn.setOnDialogCloseListener(new OnDialogCloseListener() {
                @Override
                public void onClose(DialogInterface dialog, int intentType) {
                    // 2: the request was cancelled from the dialog
                    if (intentType == 2 && getActivity() != null && last_rating_id.equals("0")) {
                        finish();
                    }
                }
            });

            matn.apiCalled = params.function;
            matn.execute(params);
        } else {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    showErrorScreen(ERROR_STATE_RETRY);

                }
            });

        }
    }

    /**
     * The no-data state hides the list and the action button. The retry state also hides the list,
     * but shows the button and wires it to reload.
     */
    protected void showErrorScreen(int errorstate) {
        if (errorstate == ERROR_STATE_NODATA) {
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.no_promotion_found));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.no_promotions_found));
            subHeading.setText(getResources().getString(R.string.no_promotions_subheading));
            myTicketsList.setVisibility(View.GONE);
            subHeading.setVisibility(View.VISIBLE);
            action.setVisibility(View.GONE);

        } else if (errorstate == ERROR_STATE_RETRY) {
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.network_error_icon));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.oops));
            subHeading.setText(getResources().getString(R.string.network_error));
            myTicketsList.setVisibility(View.GONE);
            action.setText(getResources().getString(R.string.no_internet_retry_button));
            callActionButonClicked(ERROR_STATE_RETRY);

        }
    }

    /**
     * Retrying clears the loaded offers and refreshes the adapter so the list shows empty, then
     * requests the first page again.
     */
    private void callActionButonClicked(final int errorStateRetry) {
        if (errorStateRetry == ERROR_STATE_RETRY) {
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorscreen.setVisibility(View.GONE);
                    myTicketsList.setVisibility(View.VISIBLE);
                    listRatings.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    LoadPageProcessGet("0");

                }
            });
        }

    }


    /**
     * An alternative request path that calls RestClient directly and parses the result itself. It
     * depends on Navigator.customProgressDialog being non-null in all of its callbacks.
     */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
        public ProgressDialog aSyncProgress;
        public RequestResponse tempResponse;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Cancelling the global progress dialog cancels the task held in
            // Navigator.asyncResponse.
            Navigator.customProgressDialog.setOnCancelListener(
                    new Dialog.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            Navigator.asyncResponse.cancel(false);
                        }
                    });

        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... args)
                throws NullPointerException {

            try {
                tempResponse = new RequestResponse(GetOffersActivity.this);
                tempResponse.responseCode = 0;
                RestClient huc = new RestClient();
                // The global error flag is set before the call. Any exception only dismisses the
                // dialog and returns tempResponse with response code 0.
                Navigator.response.error = true;
                return huc.Execute(args[0].method, args[0].function, args[0].getParams,
                        args[0].postParams);

            } catch (ParseException e) {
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
            // Dismissing repeatedly until the dialog stops showing ensures no dialog is left over
            // after cancellation.
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }

            Navigator.callOnCancel(mActivity, true);
        }

        @Override
        protected void onPostExecute(RequestResponse result) {

            /**
             * Confirming, if custom progress is showing, we need to dismiss it.
             * After any process completed from the back-end, we don't need
             * progress dialog.
             */
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }


            // Results are parsed only when the global error flag is clear and
            // Navigator.requestResponse reports code 11; the code is read from Navigator, not from
            // result.
            if (!Navigator.response.error) {


                if (Navigator.requestResponse.responseCode == 11) {
                    Gson gson = new Gson();
                    getOffers = gson.fromJson(result.result, GetOffers.class);
                    if (getOffers.getData().getOffers().size() == 0) {
                        mActivity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                showErrorScreen(ERROR_STATE_NODATA);
                            }
                        });
                    } else {

                        listRatings.addAll(getOffers.getData().getOffers());

                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            populateOffersData();
                        }
                    }
                } else {
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            showErrorScreen(ERROR_STATE_DONTKNOW);
                        }
                    });
                }
            } else {
                // On error the error screen is shown only when nothing has loaded yet, so a failed
                // later page keeps the rows already on screen.
                mActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (listRatings.isEmpty()) {
                            showErrorScreen(ERROR_STATE_DONTKNOW);
                        }
                    }
                });
            }
            super.onPostExecute(result);
        }

    }

    @Override
    public void processSucess(final String output,
                              String methodName,
                              int responseCode,
                              String responseMessage,
                              String isDataValid) {
        // Loading is cleared first on every success so scrolling can request further pages.
        Navigator.loading = false;
        Gson gson = new Gson();
        getOffers = gson.fromJson(output, GetOffers.class);
        // A page that returns no offers switches to the no-data screen. A response without data
        // skips the append but still creates or refreshes the adapter.
        if (getOffers != null && getOffers.getData() != null && getOffers.getData().getOffers().size() == 0) {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    showErrorScreen(ERROR_STATE_NODATA);
                }
            });
        } else {

            if (getOffers != null && getOffers.getData() != null && getOffers.getData().getOffers().size() > 0) {
                listRatings.addAll(getOffers.getData().getOffers());
            }

            // The adapter is created on the first successful response; later pages only notify it
            // of the appended offers.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            } else {
                populateOffersData();
            }
        }
    }

    @Override
    public void processFailure(String output,
                               String api,
                               String responseMessage,
                               String isNewVersion,
                               int responseCode) {
        // Loading is also cleared on failure, so the next scroll to the end can try again.
        Navigator.loading = false;
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                showErrorScreen(ERROR_STATE_DONTKNOW);
            }
        });
    }
}
