/*
 * Shows a paged list of reviews for the movie in Navigator.selectedMovieDetailObject. onCreate
 * looks up the views, attaches the scroll listener and toolbar, then requests the first page with
 * rating id "0". Each later page is requested with the id of the last loaded rating once the list
 * is scrolled to its end. The inner AsyncTask runs the REST call, then reads the outcome from
 * Navigator's shared fields (response, requestResponse, getMovieRating) rather than from its
 * return value, appends rows to listRatings and creates or refreshes the adapter.
 * Navigator.loading is the shared flag that blocks a second page request while one is pending.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;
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

public class MyRatingActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private ListView myTicketsList;
    private TextView noTicketsFound;
    private ArrayList<RateModel> listRatings;
    private MyRatingAdapter mAdapter;
    private Activity mActivity;
    private Dialog pdDialog;
    Context context;
    private Toolbar toolbar;
    private JSONObject postParamsInvoices;
    private ProgressBar progressBar;
    /**
     * Sent as the "page" query parameter with every request.
     */
    private final String pagesize = "10";
    TabLayout tabanim_tabs;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        Navigator.myContext = this;
        // When Navigator's shared state is not set, the screen hands off to the splash and closes
        // instead of building the list, because the later steps read Navigator fields.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        } else {
            setContentView(R.layout.activity_ratings);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Must run before addEvents and setToolbar, which use the views it looks up.
            intialization();
            addEvents();
            setToolbar();
            // A rating id of "0" asks for the first page; later pages pass the last loaded id
            // instead.
            LoadPageProcessGet("0");
        }

    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("All Reviews");
    }

    private void addEvents() {
        myTicketsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The loading flag is set when a new page is requested and cleared when that
                // request ends.
                // Loads the next page only once scrolling has stopped with the last row visible.
                if (view.getLastVisiblePosition() == view.getCount() - 1 && scrollState == SCROLL_STATE_IDLE) {
                    // Pages only when more than one row is loaded, no request is pending and fewer
                    // rows are held than the server's total, e.g. with a rate count of 25 and 10
                    // rows loaded the next page is fetched. A list holding a single row never
                    // pages, and a non-numeric count makes parseInt throw.
                    if (listRatings.size() > 1 && !Navigator.loading && listRatings.size() < Integer.parseInt(Navigator.getMovieRating.getData().getRateCount())) {
                        Navigator.loading = true;
                        // The id of the last row acts as the cursor for the next page.
                        LoadPageProcessGet(listRatings.get(listRatings.size() - 1).getId());
                    }
                } else {
                    // Any other scroll state or position closes a progress dialog that is still
                    // open.
                    if (pdDialog != null)
                        pdDialog.dismiss();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * The adapter wraps listRatings itself, so later addAll calls only need notifyDataSetChanged
     * to show new rows.
     */
    private void populateMyRatingsData() {
        mAdapter = new MyRatingAdapter(mActivity, listRatings);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                myTicketsList.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onConnectionSuspended(int arg0) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult arg0) {
    }

    @Override
    public void onConnected(Bundle arg0) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        } else {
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
        myTicketsList = (ListView) findViewById(R.id.myTicketsListView);
        noTicketsFound = (TextView) findViewById(R.id.noTicketsFound);
        mActivity = this;
        context = this;
        listRatings = new ArrayList<RateModel>();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        menu.add("GoHome").setIcon(R.drawable.et_home)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the item titled "GoHome" (added in
        // onCreateOptionsMenu) returns to the main screen, clearing activities above it.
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
     * Clears the shared requestResponse, shows a progress dialog and starts the GET with rating_id
     * and page parameters. Without a network it shows "Connection Error" and clears the loading
     * flag so that a later scroll can try again.
     */
    protected void LoadPageProcessGet(String rId) {
        if (Navigator.isNetworkConnected(this)) {
            Navigator.requestResponse.clear();
            pdDialog = Navigator.showCustomProgressWebServiceDialog(this, "");
            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            postParamsInvoices = new JSONObject();
            getParams.add(new BasicNameValuePair("rating_id", rId));
            getParams.add(new BasicNameValuePair("page", pagesize));
            Navigator.ExecuteClientParams executeClientParams = new Navigator.ExecuteClientParams();
            executeClientParams.method = "GET";
            executeClientParams.function = getResources().getString(R.string.rest_getMovieRating);
            executeClientParams.getParams = getParams;
            executeClientParams.postParams = postParamsInvoices;
            // The task is kept in Navigator.asyncResponse so the dialog's cancel listener can
            // reach it.
            Navigator.asyncResponse = new restWebServiceMyInvoices().execute(executeClientParams);
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                noTicketsFound.setVisibility(View.VISIBLE);
                noTicketsFound.setText("Connection Error");
                Navigator.loading = false;
            }
        });
    }

    protected class restWebServiceMyInvoices extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        public RequestResponse tempResponse;
        public ProgressDialog aSyncProgress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pdDialog != null) {
                pdDialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // cancel(false) does not interrupt the background call, but onCancelled
                        // runs in place of onPostExecute.
                        Navigator.asyncResponse.cancel(false);
                    }
                });
            }
        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) throws NullPointerException {
            try {
                tempResponse = new RequestResponse(MyRatingActivity.this);
                tempResponse.responseCode = 0;
                RestClient restApi = new RestClient();
                // Error is set before the call, so onPostExecute treats the result as failed
                // unless it is cleared during the request.
                Navigator.response.error = true;
                restApi.setNavigationMovieDetails("", Navigator.selectedMovieDetailObject.getID());
                return restApi.Execute(params[0].method, params[0].function, params[0].getParams, params[0].postParams);
            } catch (ParseException e) {
                if (pdDialog != null)
                    pdDialog.dismiss();
            } catch (SocketTimeoutException e) {
                if (pdDialog != null)
                    pdDialog.dismiss();
            } catch (UnknownHostException e) {
                if (pdDialog != null)
                    pdDialog.dismiss();
            } catch (IOException e) {
                if (pdDialog != null)
                    pdDialog.dismiss();
            } catch (Exception e) {
                if (pdDialog != null)
                    pdDialog.dismiss();
            }
            return tempResponse;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Navigator.loading = false;
            if (pdDialog != null)
                pdDialog.dismiss();
            // Clears the loading flag and closes the dialog first, so a cancelled page can be
            // requested again by scrolling.
            Navigator.callOnCancel(mActivity, true);
        }

        @Override
        protected void onPostExecute(final RequestResponse response) {
            // Cleared before anything else so the next scroll can request another page whatever
            // the outcome.
            Navigator.loading = false;
            if (pdDialog != null)
                pdDialog.dismiss();
            if (!Navigator.response.error) {
                // Only response code 11 is handled as a page of ratings; any other code goes to
                // showErrorScreen.
                if (Navigator.requestResponse.responseCode.intValue() == 11) {
                    if (Navigator.getMovieRating.getData().getAll_user_ratings().size() == 0) {
                        // No Records Found
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showErrorScreen();
                            }
                        });
                    } else {
                        // On the first page only (listRatings empty), the user's own rating goes
                        // at the top when it exists, a non-empty ChaloUserId is stored and
                        // can_rate is set to something other than "Y".
                        if (listRatings.isEmpty() && Navigator.getMovieRating.getData().getUserRating() != null
                                && !Navigator.userInfoPrefs.getString("ChaloUserId", "").equals("")
                                && Navigator.getMovieRating.getData().getUserRating().getCan_rate() != null && !Navigator.getMovieRating.getData().getUserRating().getCan_rate().equals("Y")
                                ) {
                            listRatings.add(Navigator.getMovieRating.getData().getUserRating());
                        }
                        listRatings.addAll(Navigator.getMovieRating.getData().getAll_user_ratings());
                        // The first page creates the adapter; later pages only refresh it.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            populateMyRatingsData();
                        }
                    }
                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showErrorScreen();
                        }
                    });
                }
            } else {
                //Handle error
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With nothing loaded yet the screen shows a toast and closes; if rows are
                        // already shown, a failed page leaves them in place.
                        if (listRatings.isEmpty()) {
                            Toast.makeText(mActivity, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                            mActivity.finish();
                        }
                    }
                });

            }
            super.onPostExecute(response);
        }

        /**
         * Shows the "No Reviews Found" text only while no adapter exists, so an empty later page
         * leaves the loaded list visible.
         */
        protected void showErrorScreen() {
            if (mAdapter == null) {
                noTicketsFound.setText("No Reviews Found");
                noTicketsFound.setVisibility(View.VISIBLE);
            }
        }
    }
}
