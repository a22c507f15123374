/*
 * Shows the user's tickets in a paged list, filled from the server or, when offline, from an
 * ORMLite cache. The data lives in static Navigator fields shared with the adapter and the request
 * task: Navigator.listgetMyTickets holds the rows, Navigator.loading blocks overlapping page
 * requests, and Navigator.response and Navigator.requestResponse carry the server outcome.
 * onCreateView picks the source. A scroll to the bottom or the retry button calls
 * LoadPageProcessGet, whose AsyncTask outcome is shown through populateMyTicketsData and written
 * back by createOrUpdateCache. Empty or failed loads swap the list for an error panel.
 */
package pk.jalnonix.MyOrdersScreen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.db.DatabaseHelperORMLITE;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.models.foodcartNew.FoodCartItemNew;
import com.models.foodcartNew.FoodCartNew;
import com.models.getMyTickets.MyTicketsData;
import com.models.getMyTickets.TicketPaymentHistory;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import pk.jalnonix.MyTicketsAdapter;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.RequestResponse;
import pk.jalnonix.RestClient;

/**
 * The GoogleApiClient callbacks it implements have empty bodies, so connection events change
 * nothing on this screen.
 */
public class MyTicketsFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private boolean isFromSPlash;
    /**
     * Both flags come from the arguments in onCreate; isFragExist set to true stops onCreateView
     * from requesting the first page.
     */
    private boolean isFragExist;
    public final static int TICKET_DETAIL_SCREEN = 1;

    Context context;
    /**
     * Set only in intialization, and only when the arguments hold a "fromSplash" key, so it is
     * false by default. When true, onCreateView shows the no-data panel instead of loading, and
     * onResume skips its isMemoryCleared check.
     */
    private boolean fromSplash;
    private View viewContainer;
    private JSONObject postParamsInvoices;
    private ListView myTicketsList;
    private View errorscreen;
    private TextView heading;
    private ImageView illustration;
    private TextView subHeading;
    private Button action;
    private ProgressBar progressBar;
    /**
     * Codes for showErrorScreen. Only NODATA and RETRY have branches there, so
     * ERROR_STATE_DONTKNOW produces no change.
     */
    private final static int ERROR_STATE_NODATA = 0;
    private final static int ERROR_STATE_DONTKNOW = 1;
    private final static int ERROR_STATE_RETRY = 2;
    /**
     * Built once by populateMyTicketsData and bound to whatever list object
     * Navigator.listgetMyTickets held at that moment.
     */
    public MyTicketsAdapter mAdapter;

    public final static String EXTRA_RAM_CACHE_SIZE = "EXTRA_RAM_CACHE_SIZE";
    public final static String EXTRA_ID_CACHE = "EXTRA_ID_CACHE";
    public final static String EXTRA_DISK_CACHE_SIZE = "EXTRA_DISK_CACHE_SIZE";
    private Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // getArguments() is used without a null check, so the fragment needs arguments, as
        // getInstance supplies.
        isFromSPlash = getArguments().getBoolean(MyTicketsActivity.IS_FROM_SPLASH);
        isFragExist = getArguments().getBoolean(MyTicketsActivity.IS_FRAG_EXISTS);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewContainer = inflater.inflate(R.layout.activity_my_tickets, container, false);
        Navigator.myContext = getActivity();
        // A fresh empty list on every view creation, so rows from an earlier view are dropped
        // before either source fills it.
        Navigator.listgetMyTickets = new ArrayList<MyTicketsData>();
        intialization(viewContainer);

        addEvent();

        // Offline reads the cache. Online with fromSplash true shows the no-data panel with no
        // request. Otherwise the first page is fetched with ticket id "0", unless isFragExist is
        // true.
        if (!Navigator.isNetworkConnected(getActivity())) {

            fetchAndCallEngineToPopulate();

        } else if (fromSplash) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showErrorScreen(0);
                }
            });
        } else {
            // Cleared because this is a first load, not one started by scrolling.
            Navigator.isMyTicketScrolling = false;
            if(!isFragExist)
                LoadPageProcessGet("0");
        }
        return viewContainer;
    }

    /**
     * Packs the two flags under MyTicketsActivity's keys, where onCreate reads them back.
     */
    public static MyTicketsFragment getInstance(boolean itemLadnImpressionsApproved, boolean myTicketExist)
    {
        MyTicketsFragment f=new MyTicketsFragment();
        Bundle b=new Bundle();
        b.putBoolean(MyTicketsActivity.IS_FROM_SPLASH, itemLadnImpressionsApproved);
        b.putBoolean(MyTicketsActivity.IS_FRAG_EXISTS, myTicketExist);
        f.setArguments(b);
        return f;
    }

    private void addEvent() {
        myTicketsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                  // The flag is cleared when the page request ends.
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires when scrolling stops with the last row visible. The list must hold fewer
                // tickets than Navigator.totalTicketsCount, and no page request may still be
                // running.
                if ((view.getLastVisiblePosition() == view.getCount() - 1) && (!Navigator.loading)) {
                	if(Navigator.listgetMyTickets.size() < Navigator.totalTicketsCount) {
                        Navigator.isMyTicketScrolling = true;
                        // The last visible row's ticket id is sent as ticket_id. For example, with
                        // 20 rows of totalTicketsCount 35 and row 19 last visible, the id at
                        // get(19) is sent.
                        LoadPageProcessGet(String.valueOf(Navigator.listgetMyTickets.get(view.getLastVisiblePosition()).getTicket_id()));
                        // Set after the task starts and cleared in onPostExecute or onCancelled.
                        // Until then this listener ignores further bottom hits.
                        Navigator.loading = true;
                    }
                }
             }
        });
    }

    /**
     * Offline load. It reads cached tickets, then rebuilds each ticket's payment history and food
     * cart from their own tables, joined on ticket_id.
     */
    private void fetchAndCallEngineToPopulate() {
        try {
            QueryBuilder<MyTicketsData, Integer> builder = getHelper().getMyTicketsDataDAO().queryBuilder();
            getHelper().getMyTicketsDataDAO();
            // false means descending, so ticket 42 is listed before ticket 17.
            builder.orderBy("ticket_id", false);
            Navigator.listgetMyTickets = builder.query();
            // All carts are read once here and searched for each ticket below.
            List<FoodCartNew> list = getHelper().getMyFoodCartNewDAO().queryBuilder().query();

            if (Navigator.listgetMyTickets.size() >= 1) {
                FoodCartNew fcNew = null;
                for (int q = 0; q < Navigator.listgetMyTickets.size(); q++) {
                    fcNew = null;
                    // This lookup runs before the null and zero check below, and it parses the
                    // id's string form.
                    List<TicketPaymentHistory> listTicketPaymentHistory= getHelper().getTicketPaymentHistoryDAO()
                            .queryForEq("ticket_id", Integer.parseInt(Navigator.listgetMyTickets.get(q).getTicket_id().toString()));
                    if(Navigator.listgetMyTickets.get(q) != null && Navigator.listgetMyTickets.get(q).getTicket_id() != null && Navigator.listgetMyTickets.get(q).getTicket_id() != 0) {

                        List<FoodCartItemNew> listItemsFoodCart = getHelper().getMyFoodCartItemNewDAO().queryForEq("ticket_id", Integer.parseInt(Navigator.listgetMyTickets.get(q).getTicket_id().toString()));

                        if(listItemsFoodCart != null && listItemsFoodCart.size()>0) {
                            for (int i = 0; i < list.size(); i++) {
                                // Ids are compared as strings: ticket id 42 matches a cart whose
                                // ticket_id is "42", the form createOrUpdateCache writes.
                                if(String.valueOf(Navigator.listgetMyTickets.get(q).getTicket_id()).equals(list.get(i).getTicket_id())) {
                                    fcNew = list.get(i);
                                    fcNew.setFoodCartItems(listItemsFoodCart);
                                    break;
                                }
                            }

                         }
                    }
                    // Set for every ticket, even when the history list comes back empty.
                    Navigator.listgetMyTickets.get(q).setPayment_history(listTicketPaymentHistory);
                    // A cart is attached only when a matching cart row exists and it got items
                    // above.
                    if(fcNew != null && fcNew.getFoodCartItems().size() > 0){
                        Navigator.listgetMyTickets.get(q).setFoodCartNew(fcNew);
                    }
                }
            } else {
                // An empty cache shows the no-data panel, yet populateMyTicketsData still runs
                // below with the empty list.
                showErrorScreen(ERROR_STATE_NODATA);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        populateMyTicketsData(Navigator.listgetMyTickets);
    }

    /**
     * Works on Navigator.listgetMyTickets rather than the data argument. The first call builds the
     * adapter and attaches it on the UI thread; later calls only notify. That shows changes to the
     * list object the adapter was built with, not to a list assigned to Navigator.listgetMyTickets
     * afterwards.
     */
    private void populateMyTicketsData(List<MyTicketsData> data) {
        if (mAdapter == null) {
            mAdapter = new MyTicketsAdapter(mActivity, Navigator.listgetMyTickets, fromSplash);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myTicketsList.setAdapter(mAdapter);
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private boolean isDataCached() {
        if (isMyTicketInCached()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when the cached ticket table has at least one row. A SQLException is logged and
     * counts as no cache.
     */
    private boolean isMyTicketInCached() {
        try {
            List<MyTicketsData> data = getHelper().getMyTicketsDataDAO().queryForAll();
            if (!data.isEmpty()) {
                return true;
            } else {
                return false;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Rewrites the cache from Navigator.listgetMyTickets after a successful page load. The clear
     * runs first; then each ticket is saved with its cart, cart items and payment history, all
     * keyed by ticket id so fetchAndCallEngineToPopulate can join them back.
     */
    private void createOrUpdateCache() {
    	
    	getHelper().ClearCacheOfMyTicketsData();
    	
        for (MyTicketsData data : Navigator.listgetMyTickets){
            try {
                 getHelper().getMyTicketsDataDAO().createOrUpdate(data);

                FoodCartNew fc = data.getFoodCartNew();
                // Stamped as a string, the form the offline loader compares against.
                if (fc != null)
                    fc.setTicket_id(String.valueOf(data.getTicket_id()));
                List<FoodCartItemNew> fc1 = fc != null ? fc.getFoodCartItems() : null;
                if(fc1!=null && fc.getFoodCartItems().size()>0) {

                    for (int m = 0; m < fc.getFoodCartItems().size(); m++){
                        FoodCartItemNew foodCartItem = fc.getFoodCartItems().get(m);
                        foodCartItem.setTicket_id(String.valueOf(data.getTicket_id()));
                        getHelper().getMyFoodCartItemNewDAO().createOrUpdate(foodCartItem);
                    }
                    // The cart row is written only when it has items, which matches the offline
                    // loader attaching carts only with items.
                    getHelper().getMyFoodCartNewDAO().createOrUpdate(fc);
                }

                for (int k = 0; k < data.getPayment_history().size(); k++)
                    getHelper().getTicketPaymentHistoryDAO().createOrUpdate(data.getPayment_history().get(k));

            } catch (SQLException e) {
                // The try sits inside the loop, so a SQLException on one ticket is logged and the
                // remaining tickets are still written.
                e.printStackTrace();            
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared scroll flag so a later instance does not start in scrolling mode.
        Navigator.isMyTicketScrolling = false;
    }

    public DatabaseHelperORMLITE getHelper(){
        // Uses context, which intialization sets, so this must not run before onCreateView.
        return OpenHelperManager.getHelper(context, DatabaseHelperORMLITE.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        Navigator.myContext = getActivity();

        // A null Navigator.isMemoryCleared sends the user back through the splash screen and
        // closes this activity. Otherwise the start is reported to Google Analytics.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            getActivity().finish();
        } else
            GoogleAnalytics.getInstance(getActivity()).reportActivityStart(getActivity());


    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(getActivity()).reportActivityStop(getActivity());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent iData) {
        super.onActivityResult(requestCode, resultCode, iData);
        // Replaces one ticket with the updated copy from the detail screen; both extras must be
        // present. For pos 3, index 3 is removed and the returned ticket is inserted at 3, keeping
        // the order.
        if (resultCode == Activity.RESULT_OK && requestCode == TICKET_DETAIL_SCREEN) {
            if (iData.hasExtra("pos") && iData.hasExtra("data")) {
                int position = iData.getIntExtra("pos", 0);
                MyTicketsData dt = iData.getParcelableExtra("data");
                Navigator.listgetMyTickets.remove(position);
                Navigator.listgetMyTickets.add(position, dt);
                mAdapter.notifyDataSetChanged();
            }
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Repeats onStart's isMemoryCleared check, but only when fromSplash is false.
        if (!fromSplash) {
            Navigator.myContext = getActivity();
            if (Navigator.isMemoryCleared == null) {
                Navigator.startSplash(Navigator.myContext);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
    }

    /**
     * The error panel's parts are looked up inside errorscreen. The activity is kept in mActivity
     * and context, which getHelper and the UI-thread calls rely on.
     */
    private void intialization(View rootView) {
        myTicketsList = (ListView) rootView.findViewById(R.id.myTicketsListView);
        errorscreen = rootView.findViewById(R.id.errorscreen);
        heading = (TextView) errorscreen.findViewById(R.id.heading);
        illustration = (ImageView) errorscreen.findViewById(R.id.illustration);
        subHeading = (TextView) errorscreen.findViewById(R.id.subHeading);
        action = (Button) errorscreen.findViewById(R.id.actionBtn);
        mActivity = getActivity();
        this.context = getActivity();
        if (getArguments() != null && getArguments().containsKey("fromSplash"))
            fromSplash = this.getArguments().getBoolean("fromSplash");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * When online, clears the shared response, shows the progress dialog and sends a GET with page
     * "20", the given ticket_id and an empty JSON body. The task is stored in
     * Navigator.asyncResponse so the dialog's cancel listener can reach it. Callers pass "0" for
     * the first load, the last visible id when scrolling, and an empty string from retry. Offline,
     * the retry panel is shown instead.
     */
    protected void LoadPageProcessGet(String Ticket_id) {
            if (Navigator.isNetworkConnected(getActivity())) {
                 Navigator.requestResponse.clear();
                Navigator.showCustomProgress(getActivity(), "");
                ArrayList<NameValuePair> getInvoicesParams = new ArrayList<NameValuePair>();
                postParamsInvoices = new JSONObject();
                getInvoicesParams.add(new BasicNameValuePair("page", "20"));
                getInvoicesParams.add(new BasicNameValuePair("ticket_id", Ticket_id));
                Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
                params.method = "GET";
                params.function = getResources().getString(R.string.rest_getMyTickets);
                params.getParams = getInvoicesParams;
                params.postParams = postParamsInvoices;
                Navigator.asyncResponse = new restWebServiceMyInvoices().execute(params);

            } else {
                getActivity().runOnUiThread(() -> showErrorScreen(ERROR_STATE_RETRY));
            }
    }

    /**
     * Both branches show the panel and hide the list. NODATA also hides the subheading and button.
     * RETRY sets the button's text and click handler but leaves its visibility and the
     * subheading's as an earlier call left them.
     */
    protected void showErrorScreen(final int status){

        if(status == ERROR_STATE_NODATA){

            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.ticket_not_found));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.no_tickets_found));
            subHeading.setText(getResources().getString(R.string.no_tickets_subheading));
            myTicketsList.setVisibility(View.GONE);
            subHeading.setVisibility(View.GONE);
            action.setVisibility(View.GONE);

        } else if(status == ERROR_STATE_RETRY){

            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.network_error_icon));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.oops));
            subHeading.setText(getResources().getString(R.string.network_error));
            myTicketsList.setVisibility(View.GONE);
            action.setText(getResources().getString(R.string.no_internet_retry_button));
            callActionButonClicked(status);
        }
    }

    /**
     * Only the retry state gets a listener; a tap requests again with an empty ticket id.
     */
    private void callActionButonClicked(int status){
        if(status == ERROR_STATE_RETRY){
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadPageProcessGet("");
                }
            });
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }
    @Override
    public void onConnectionFailed(ConnectionResult result) {

    }

    // Fetches a page of the user's tickets from the server
    protected class restWebServiceMyInvoices extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        /**
         * The fallback result, with responseCode 0, returned when RestClient throws.
         */
        public RequestResponse tempResponse;
        public ProgressDialog aSyncProgress;
        private MyTicketsAdapter mAdapter;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cancelling the dialog cancels this task without interrupting it, so onCancelled runs
            // in place of onPostExecute.
            Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Navigator.asyncResponse.cancel(false);
                }
            });
        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) throws NullPointerException {
            try {
                tempResponse = new RequestResponse(getActivity());
                tempResponse.responseCode = 0;
                RestClient webServiceClient = new RestClient();
                // Set to true before the call; onPostExecute treats the request as successful only
                // if it reads false afterwards.
                Navigator.response.error = true;
                return webServiceClient.Execute(params[0].method, params[0].function, params[0].getParams, params[0].postParams);
            } catch (ParseException e) {
                // Every failure closes the dialog and falls through to return tempResponse.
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
            // Clearing loading lets scrolling request again. The dialog is dismissed until it
            // reports not showing, then Navigator.callOnCancel handles the rest.
            Navigator.loading = false;
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }
            Navigator.callOnCancel(mActivity, true);
        }

        @Override
        protected void onPostExecute(RequestResponse result) {
            // The outcome comes from Navigator.response and Navigator.requestResponse, not from
            // result. Response code 11 with a non-empty list shows the tickets and refreshes the
            // cache. Code 11 with an empty list, or any other code, shows the no-data panel. An
            // error flag shows a toast and closes the activity.
            Navigator.loading = false;
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }
            if (!Navigator.response.error) {
                if (Navigator.requestResponse.responseCode == 11) {
                    if (Navigator.listgetMyTickets.size() == 0) {

                        // onPostExecute already runs on the UI thread, so runOnUiThread runs these
                        // panels at once.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showErrorScreen(ERROR_STATE_NODATA);
                            }
                        });
                    } else {
                        errorscreen.setVisibility(View.GONE);
                        myTicketsList.setVisibility(View.VISIBLE);
                        populateMyTicketsData(Navigator.listgetMyTickets);
                        // Runs after the list is shown, so the stored copy holds every page loaded
                        // so far.
                        createOrUpdateCache();

                    }
                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showErrorScreen(ERROR_STATE_NODATA);
                        }
                    });

                }
            } else {
                mActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(mActivity, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                        mActivity.finish();
                    }
                });
            }

            super.onPostExecute(result);
        }
    }
}
