/*
 * Shows a paged list of third-party e-tickets on the "My Orders" screen. Offline, entries are
 * built from locally stored TicketInfo rows read through the ORMLite helper. Online, the first
 * page is requested with ticket_id "0", and MyAsyncTaskNew calls back into processSucess or
 * processFailure. Every page is appended to one shared list that the adapter displays. The
 * server's total count and returned ticket_id decide whether a scroll to the last row asks for the
 * next page, gated by the static Navigator.loading flag. An error panel takes the list's place
 * when there is nothing to show or no network.
 */
package pk.jalnonix.MyOrdersScreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.models.merchantInfo.TicketInfo;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import pk.jalnonix.MyAsyncResponseNew;
import pk.jalnonix.MyAsyncTaskNew;
import pk.jalnonix.MyOrdersScreen.adapter.ThirdpartyTicketsAdapter;
import pk.jalnonix.MyOrdersScreen.model.ThirdpartyResponse;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.more_feature.third_party_e_ticket.model.ThirdPartyETickets;

public class ThirdPartyETikctesListingFragment extends Fragment implements MyAsyncResponseNew {
    /**
     * Codes for showErrorScreen, which has branches only for NODATA and RETRY, so passing DONTKNOW
     * leaves the views unchanged.
     */
    private static final int ERROR_STATE_NODATA = 0;
    private static final int ERROR_STATE_DONTKNOW = 1;
    private static final int ERROR_STATE_RETRY = 2;
    public static final int TICKET_DETAIL_SCREEN = 1;
    private ListView myTicketsList;
    private View viewContainer;
    private View errorscreen;
    Context context;
    private TextView heading;
    private ImageView illustration;
    private TextView subHeading;
    private Button action;
    private JSONObject postParamsInvoices;
    private boolean isFromSPlash;
    private ProgressBar progressBar;
    private Activity mActivity;
    private boolean fromSplash;
    /**
     * Both the offline and network paths append here, and this same list object is passed to the
     * adapter; its size compared with totCount decides whether scrolling loads more.
     */
    List<ThirdPartyETickets> thirdPartyETicketsModelList = new ArrayList<>();
    public static final String EXTRA_ID_CACHE = "EXTRA_ID_CACHE";
    public static final String EXTRA_RAM_CACHE_SIZE = "EXTRA_RAM_CACHE_SIZE";
    public static final String EXTRA_DISK_CACHE_SIZE = "EXTRA_DISK_CACHE_SIZE";
    private ThirdpartyTicketsAdapter thirdpartyTicketsAdapter;
    /**
     * Total reported by the server; it stays 0 until a response carries a nonzero total, so scroll
     * paging cannot start before the first successful page.
     */
    private int totCount = 0;
    /**
     * Paging cursor sent as the ticket_id parameter; replaced only by a non-empty ticket_id from a
     * response.
     */
    private String ticket_id = "1";
    private DatabaseHelperORMLITE databaseHelper;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Reads the flag getInstance stored under IS_FROM_SPLASH; this field is separate from
        // fromSplash, which intialization reads from a "fromSplash" key.
        isFromSPlash = getArguments().getBoolean(MyTicketsActivity.IS_FROM_SPLASH);
        if (getActivity() != null)
            getActivity().setTitle("My Orders");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        viewContainer = inflater.inflate(R.layout.activity_my_tickets,
                container, false);
        // Navigator gets the activity as its context before any Navigator helper below is called.
        Navigator.myContext = getActivity();
        // Views must be looked up before addEvent attaches the scroll listener to myTicketsList.
        intialization(viewContainer);
        addEvent();

        // Without a network the list comes only from the local database, and no request is made.
        if (!Navigator.isNetworkConnected(getActivity())) {
            fetchTicketInfoPopulate();
        } else {
            // When fromSplash is set, no request is made and the empty-state panel is shown at
            // once.
            if (fromSplash) {
                ((getActivity())).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showErrorScreen(ERROR_STATE_NODATA);

                    }
                });
            } else {
                // The first page is requested with cursor "0" and the scrolling flag reset,
                // marking this as an initial load rather than a scroll load.
                Navigator.isMyTicketScrolling = false;
                LoadPageProcessGet("0");

            }
        }
        return viewContainer;
    }

    private void fetchTicketInfoPopulate() {
        List<TicketInfo> ticketInfoList = new ArrayList<>();

        // On SQLException the list stays empty, so the method falls through to the no-data panel.
        try {
            ticketInfoList = getHelper().getTicketDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (ticketInfoList.size() >= 1) {
            for (int i = 0; i < ticketInfoList.size(); i++) {
                ThirdPartyETickets thirdPartyETicketsModel = new ThirdPartyETickets();
                thirdPartyETicketsModel.setTotal_paid(ticketInfoList.get(i).getAmount());
                thirdPartyETicketsModel.setEstimated_time_arrival(ticketInfoList.get(i).getDateTime());
                // The merchant name is also used for restaurant_name and address, because
                // TicketInfo supplies no separate values here.
                thirdPartyETicketsModel.setRestaurant_name(ticketInfoList.get(i).getMerchantName());
                thirdPartyETicketsModel.setMerchant_name(ticketInfoList.get(i).getMerchantName());
                thirdPartyETicketsModel.setMerchant_category(ticketInfoList.get(i).getMerchant_category());
                thirdPartyETicketsModel.setOrder_id(ticketInfoList.get(i).getTicketId());
                thirdPartyETicketsModel.setAddress(ticketInfoList.get(i).getMerchantName());
                // getDateTime must hold epoch milliseconds or parseLong throws. The pattern yields
                // text like "dd/MM/yyyy 4:7:9 PM "; splitting on whitespace gives the date at
                // index 0 and "4:7:9" at index 1, so the AM/PM marker is dropped.
                thirdPartyETicketsModel.setDate(splitDate(timeStamp(Long.parseLong(ticketInfoList.get(i).getDateTime()), "dd/MM/yyyy h:m:s a ")));
                thirdPartyETicketsModel.setTime(splitTime(timeStamp(Long.parseLong(ticketInfoList.get(i).getDateTime()), "dd/MM/yyyy h:m:s a ")));
                thirdPartyETicketsModel.setHeading_1("Thank you!");
                thirdPartyETicketsModel.setType("payninja");
                thirdPartyETicketsModelList.add(thirdPartyETicketsModel);
                // Runs for each row: the first call creates the adapter, and later calls only
                // notify it.
                populateMyTicketsData(thirdPartyETicketsModelList);
            }

        } else {
            showErrorScreen(ERROR_STATE_NODATA);

        }
    }

    /**
     * Formats in the device's default time zone and locale, with a new formatter per call.
     */
    public String timeStamp(long dateTime, String dateFormat) {
        SimpleDateFormat dateFormat1 = new SimpleDateFormat(dateFormat);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateTime);
        return dateFormat1.format(cal.getTime());
    }

    /**
     * Index 1 of the whitespace split; a string with no whitespace throws
     * ArrayIndexOutOfBoundsException.
     */
    public String splitTime(String timeStamp) {
        return timeStamp.split("\\s+")[1];
    }

    public String splitDate(String timeStamp) {
        return timeStamp.split("\\s+")[0];
    }

    /**
     * Acquires the helper lazily, once per fragment; it uses context, which intialization sets,
     * and onDestroy releases it.
     */
    public DatabaseHelperORMLITE getHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelperORMLITE.class);
        }
        return databaseHelper;
    }

    public static ThirdPartyETikctesListingFragment getInstance(boolean isFromSplash) {
        ThirdPartyETikctesListingFragment fragment = new ThirdPartyETikctesListingFragment();
        Bundle args = new Bundle();
        args.putBoolean(MyTicketsActivity.IS_FROM_SPLASH, isFromSplash);
        fragment.setArguments(args);
        return fragment;
    }

    private void addEvent() {

        myTicketsList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The in-flight flag is cleared when the page response or failure arrives.

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads more only when the last adapter row is visible, no request is in flight,
                // and fewer items are held than the server's total.
                if ((view.getLastVisiblePosition() == view.getCount() - 1)
                        && !Navigator.loading && thirdPartyETicketsModelList.size() < totCount) {
                    Navigator.isMyTicketScrolling = true;
                    LoadPageProcessGet(String.valueOf(ticket_id));
                    // Set after the request is started; processSucess and processFailure clear it,
                    // so at most one scroll load runs at a time.
                    Navigator.loading = true;
                }

            }
        });
    }


    private void populateMyTicketsData(List<ThirdPartyETickets> thirdPartyETicketsModelList) {
        myTicketsList.setVisibility(View.VISIBLE);
        errorscreen.setVisibility(View.GONE);
        // A new adapter is attached only on the first call; after that the adapter is only
        // notified that the list grew.
        if (thirdpartyTicketsAdapter == null) {
            thirdpartyTicketsAdapter = new ThirdpartyTicketsAdapter(getActivity(), thirdPartyETicketsModelList, fromSplash);
            getActivity().runOnUiThread(() -> myTicketsList.setAdapter(thirdpartyTicketsAdapter));


        } else {
            thirdpartyTicketsAdapter.notifyDataSetChanged();

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the helper only if getHelper acquired it, keeping acquire and release paired.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop so analytics tracks the host activity's visible
        // span.
        GoogleAnalytics.getInstance(getActivity()).reportActivityStart(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(getActivity()).reportActivityStop(getActivity());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void intialization(View view) {
        myTicketsList = (ListView) view.findViewById(R.id.myTicketsListView);
        errorscreen = view.findViewById(R.id.inc_errorscreen);
        // The error panel's subviews are found inside the included inc_errorscreen view, not the
        // root layout.
        heading = (TextView) errorscreen.findViewById(R.id.heading);
        illustration = (ImageView) errorscreen.findViewById(R.id.illustration);
        subHeading = (TextView) errorscreen.findViewById(R.id.subHeading);
        action = (Button) errorscreen.findViewById(R.id.actionBtn);
        mActivity = getActivity();
        context = getActivity();


        // fromSplash stays false unless the arguments contain the "fromSplash" key.
        if (getArguments() != null) {
            if (getArguments().containsKey("fromSplash")) {
                fromSplash = getArguments().getBoolean("fromSplash");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    protected void LoadPageProcessGet(String ordersUrl) {
        if (Navigator.isNetworkConnected(getActivity())) {
            // Shared request state in Navigator is cleared before each call; the progress dialog
            // is passed to the task.
            Navigator.requestResponse.clear();
            Dialog progressDialog = Navigator.showCustomProgress(getActivity(), "", false);
            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            postParamsInvoices = new JSONObject();
            // Sends "page" as 20 together with the ticket_id cursor as GET parameters; the JSON
            // body stays empty.
            getParams.add(new BasicNameValuePair("page", "20"));
            getParams.add(new BasicNameValuePair("ticket_id", ordersUrl));
            Navigator.ExecuteClientParams executeClientParams = new Navigator.ExecuteClientParams();
            executeClientParams.method = "GET";
            executeClientParams.function = getResources().getString(R.string.rest_getThirdparty);
            executeClientParams.getParams = getParams;
            executeClientParams.postParams = postParamsInvoices;
            MyAsyncTaskNew myAsyncTask = new MyAsyncTaskNew();
            myAsyncTask.setDelegate(this);
            myAsyncTask.setProgressDialog(progressDialog);
            // apiCalled is set to the endpoint name taken from R.string.rest_getThirdparty.
            myAsyncTask.apiCalled = executeClientParams.function;

            myAsyncTask.execute(executeClientParams);
        } else {
            ((getActivity())).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // No network switches to the retry panel, whose button reissues the request.
                    showErrorScreen(ERROR_STATE_RETRY);

                }
            });
        }
    }

    @Override
    public void processSucess(String response, String apiCalled, int code, String pagination, String errorbody) {
        // Cleared first so a later scroll can page again, whatever the response holds.
        Navigator.loading = false;

        ThirdpartyResponse thirdpartyResponse = new Gson().fromJson(response, ThirdpartyResponse.class);

        if (thirdpartyResponse.getData() != null) {
            // Appends new items, so if a page returns items already held, they appear twice.
            thirdPartyETicketsModelList.addAll(thirdpartyResponse.getData());
        }
        // An empty page after earlier pages still shows the list, because the accumulated size is
        // checked, not this page.
        if (thirdPartyETicketsModelList != null && thirdPartyETicketsModelList.size() > 0) {
            populateMyTicketsData(thirdPartyETicketsModelList);

        } else {
            showErrorScreen(ERROR_STATE_NODATA);

        }
        // A zero total does not overwrite an earlier nonzero one.
        if (thirdpartyResponse.getTotCount() != 0) {
            totCount = thirdpartyResponse.getTotCount();
        }

        // Keeps the previous cursor when the response's ticket_id is null or empty, so the next
        // scroll resends it.
        if (thirdpartyResponse.getTicket_id() != null && !thirdpartyResponse.getTicket_id().equalsIgnoreCase("")) {
            ticket_id = thirdpartyResponse.getTicket_id();
        }


    }

    @Override
    public void processFailure(String response, String apiCalled, String strResponse, String reqFailureMsg, int statusCode) {
        Navigator.loading = false;
        // When items are already shown, a failure only shows a toast with reqFailureMsg and keeps
        // the list; with none, the empty-state panel replaces it.
        if (thirdPartyETicketsModelList != null && thirdPartyETicketsModelList.size() > 0) {
            Toast.makeText(FacebookSdk.getApplicationContext(), reqFailureMsg, Toast.LENGTH_LONG).show();
        } else {
            showErrorScreen(ERROR_STATE_NODATA);

        }

    }

    protected void showErrorScreen(int code) {

        // NODATA hides the subheading and action button, leaving only the illustration and
        // heading.
        if (code == ERROR_STATE_NODATA) {
            illustration.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.ticket_not_found));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.no_tickets_found));
            subHeading.setText(getResources().getString(
                    R.string.no_tickets_subheading));
            myTicketsList.setVisibility(View.GONE);
            subHeading.setVisibility(View.GONE);
            action.setVisibility(View.GONE);

        } else if (code == ERROR_STATE_RETRY) {
            illustration.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.network_error_icon));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.oops));
            subHeading.setText(getResources().getString(
                    R.string.network_error));
            myTicketsList.setVisibility(View.GONE);
            action.setText(getResources().getString(
                    R.string.no_internet_retry_button));
            // RETRY shows the network-error text and wires the action button to reload.
            callActionButonClicked(ERROR_STATE_RETRY);

        }
    }

    private void callActionButonClicked(int code) {
        if (code == ERROR_STATE_RETRY) {
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry requests with an empty ticket_id rather than the stored cursor.
                    LoadPageProcessGet("");
                }
            });
        }
    }


}
