/*
 * Loads a movie's user ratings page by page into a list and appends a new page when the user
 * scrolls to the bottom. Each request runs in an AsyncTask through RestClient, with the next page
 * keyed by the id of the last rating already shown. Paging and results go through static Navigator
 * state: the loading flag blocks overlapping requests, asyncResponse holds the running task so its
 * progress dialog can cancel it, and onPostExecute reads the shared response, requestResponse and
 * getMovieRating fields rather than the task's return value. The host activity must be a
 * MovieDetailUpdatedActivity, because the analytics calls cast the context to it.
 */
package pk.jalnonix.MovieDetailNewSection.testingClasses;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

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

import pk.jalnonix.MovieDetailNewSection.MovieDetailUpdatedActivity;
import pk.jalnonix.MyRatingAdapter;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.RequestResponse;
import pk.jalnonix.RestClient;

public class TabFragment extends Fragment implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private ListView myTicketsList;
    private TextView noTicketsFound;
    private JSONObject postParamsInvoices;
    /**
     * Sent as the "page" query parameter of every request.
     */
    private final String pagesize = "10";
    private Dialog pdDialog;
    private MyRatingAdapter mAdapter;
    private Activity mActivity;
    /**
     * Holds every rating loaded so far; later pages are appended here and the adapter is then
     * notified.
     */
    private ArrayList<RateModel> listRatings;
    private Toolbar toolbar;
    private ProgressBar progressBar;

    // Tabs
    TabLayout tabanim_tabs;

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View viewContainer = inflater.inflate(
                R.layout.activity_ratings, container, false);

        // Must run before addEvents and the first load, which use the list view, context and
        // ratings list it sets up.
        intialization(viewContainer);

        addEvents();
        // Load the first page of ratings

        LoadPageProcessGet("0");

        return viewContainer;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        Navigator.myContext = context;
    }

    private void addEvents() {

        myTicketsList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(final AbsListView view,
                    final int scrollState) {

                // The shared loading flag is set below when another page is requested and is
                // cleared when that request ends.

                if (view.getLastVisiblePosition() == view.getCount() - 1
                        && scrollState == 0) {
                    // Asks for another page only when more than one rating is loaded, no request
                    // is running, and fewer ratings are held than the total rate count.
                    if (listRatings.size() > 1 && !Navigator.loading) {
                        // Example: with a rate count of "25" and 20 ratings held, 20 < 25, so the
                        // next page is requested; at 25 held, paging stops.
                        if (listRatings.size() < Integer
                                .parseInt(Navigator.getMovieRating.getData()
                                        .getRateCount())) {
                            Navigator.loading = true;
                            // The last loaded rating's id becomes rating_id, so the server returns
                            // the ratings after it.
                            LoadPageProcessGet(listRatings.get(
                                    listRatings.size() - 1).getId());
                        }
                    }
                } else {
                    // Any scroll that is not an idle stop on the last row closes a progress dialog
                    // that may still be showing.
                    if (pdDialog != null) {
                        pdDialog.dismiss();
                    }
                }
            }

            @Override
            public void onScroll(final AbsListView view,
                    final int firstVisibleItem, final int visibleItemCount,
                    final int totalItemCount) {
            }
        });
    }

    /**
     * This function will call to render data on list.
     */
    private void populateMyRatingsData() {
        // A new adapter is built only for the first page that has ratings; later pages reuse it
        // and only notify it.
        mAdapter = new MyRatingAdapter(mActivity, listRatings);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                myTicketsList.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Points the shared Navigator context at this fragment's activity before analytics reads it.
     */
    public void onStart() {
        Navigator.myContext = context;
        super.onStart();
        GoogleAnalytics.getInstance(Navigator.myContext).reportActivityStart(
                (MovieDetailUpdatedActivity) context);
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(context).reportActivityStop(
                (MovieDetailUpdatedActivity) context);
    }

    @Override
    public void onResume() {
        super.onResume();

        Navigator.myContext = context;
    }

    Context context;

    /**
     * This method will initialize all the components (Views and fields) in this
     * fragment.
     */
    private void intialization(View viewContainer) {

        myTicketsList = (ListView) viewContainer
                .findViewById(R.id.myTicketsListView);
        noTicketsFound = (TextView) viewContainer
                .findViewById(R.id.noTicketsFound);

        // mActivity and context both hold the same host activity, so they are null until this runs
        // from onCreateView.
        mActivity = getActivity();

        context = getActivity();
        listRatings = new ArrayList<RateModel>();

    }

    /**
     * Loads a page of movie ratings starting after the given rating id.
     * 
     * @param pageCount
     */

    protected void LoadPageProcessGet(final String pageCount) {
        // Offline, no request is made and the connection error text is shown instead.
        if (Navigator.isNetworkConnected(context)) {
            // Clears the shared response so that data from an earlier request is not read as this
            // one's.
            Navigator.requestResponse.clear();
            pdDialog = Navigator.showCustomProgressWebServiceDialog(context,
                    "");
            final ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            postParamsInvoices = new JSONObject();
            // "0" is passed for the first page; later calls pass the id of the last loaded rating.
            getParams.add(new BasicNameValuePair("rating_id", pageCount));
            getParams.add(new BasicNameValuePair("page", pagesize));

            final Navigator.ExecuteClientParams cp = new Navigator.ExecuteClientParams();
            cp.method = "GET";
            cp.function = getResources().getString(
                    R.string.rest_getMovieRating);
            cp.getParams = getParams;
            cp.postParams = postParamsInvoices;
            // Keeps the running task in Navigator so that the dialog's cancel listener can reach
            // it.
            Navigator.asyncResponse = new restWebServiceMyInvoices()
                    .execute(cp);

        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    noTicketsFound.setVisibility(View.VISIBLE);
                    noTicketsFound.setText("Connection Error");
                    // Clears the loading flag so that a later scroll to the bottom can try again.
                    Navigator.loading = false;

                }
            });

        }
    }

    /**
     * Sends one GET request and then updates the list on the UI thread according to the shared
     * Navigator response state.
     */
    protected class restWebServiceMyInvoices extends
            AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        public RequestResponse tempResponse;
        public ProgressDialog aSyncProgress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (pdDialog != null) {
                pdDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Passing false cancels the task without interrupting it; AsyncTask then
                        // calls onCancelled instead of onPostExecute.
                        Navigator.asyncResponse.cancel(false);
                    }
                });
            }

        }

        @Override
        protected RequestResponse doInBackground(
                final Navigator.ExecuteClientParams... params)
                throws NullPointerException {
            try {
                tempResponse = new RequestResponse(context);
                // If the request throws, this response with code 0 is what gets returned.
                tempResponse.responseCode = 0;
                final RestClient restClient = new RestClient();
                // The shared error flag is set before the request, so onPostExecute takes the
                // error branch unless it is cleared while the request runs.
                Navigator.response.error = true;

                // Set movie details
                restClient
                        .setNavigationMovieDetails("",
                                Navigator.selectedMovieDetailObject.getID());

                // Uses only the first parameter object; LoadPageProcessGet always passes exactly
                // one.
                tempResponse = restClient.Execute(params[0].method,
                        params[0].function, params[0].getParams,
                        params[0].postParams);

            } catch (ParseException e) {
                // Every failure type is handled the same way: the dialog is dismissed and the
                // default response is returned.
                if (pdDialog != null) {
                    pdDialog.dismiss();
                }
            } catch (SocketTimeoutException e) {
                if (pdDialog != null) {
                    pdDialog.dismiss();
                }

            } catch (UnknownHostException e) {
                if (pdDialog != null) {
                    pdDialog.dismiss();
                }
            } catch (IOException e) {
                if (pdDialog != null) {
                    pdDialog.dismiss();
                }
            } catch (Exception e) {
                if (pdDialog != null) {
                    pdDialog.dismiss();
                }
            }

            return tempResponse;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            // Clears the loading flag when the task is cancelled, so paging is not blocked
            // afterwards.
            Navigator.loading = false;

            if (pdDialog != null) {
                pdDialog.dismiss();
            }

            Navigator.callOnCancel(mActivity, true);
        }

        @Override
        protected void onPostExecute(final RequestResponse tempresponse) {

            // Clears the loading flag before the result is handled, so the next scroll can request
            // more.
            Navigator.loading = false;

            if (pdDialog != null) {
                pdDialog.dismiss();
            }
            if (!Navigator.response.error) {

                // Only response code 11 is treated as a ratings payload; any other code goes to
                // the no-reviews path.
                if (Navigator.requestResponse.responseCode == 11) {

                    /**
                     * Show error message when no ratings were returned
                     */
                    if (Navigator.getMovieRating.getData().getAll_user_ratings()
                            .size() == 0) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showErrorScreen();
                            }
                        });
                    } else {
                        // The user's own rating is added only for the first page, when the list is
                        // still empty, so it is not repeated on later pages.
                        if (listRatings.isEmpty()) {

                            // Put the signed-in user's own rating first
                            if (Navigator.getMovieRating.getData()
                                    .getUserRating() != null) {
                                // Needs a stored user id and a can_rate value that is present and
                                // not "Y" before the user rating is put first.
                                if (!Navigator.userInfoPrefs.getString(
                                        "ChaloUserId", "").equals("")) {
                                    if (Navigator.getMovieRating.getData()
                                            .getUserRating().getCan_rate() != null) {
                                        if (!Navigator.getMovieRating.getData()
                                                .getUserRating().getCan_rate()
                                                .equals("Y")) {
                                            listRatings.add(Navigator.getMovieRating
                                                    .getData().getUserRating());
                                        }
                                    }
                                }
                            }
                        }

                        // The page's ratings are appended after anything already in the list,
                        // which keeps the scroll position's order.
                        listRatings.addAll(Navigator.getMovieRating.getData()
                                .getAll_user_ratings());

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
                // A server-side error shows a toast only when nothing has loaded yet; failures on
                // later pages leave the list as it is.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Something went wrong at server side

                        if (listRatings.isEmpty()) {
                            // Only shown while nothing has been loaded yet
                            Toast.makeText(
                                    mActivity,
                                    getResources().getString(
                                            R.string.something_wrong),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            super.onPostExecute(tempresponse);
        }

        protected void showErrorScreen() {

            // Shown only before any adapter exists, so an empty or failed later page leaves the
            // ratings already shown in place.
            if (mAdapter == null) {
                noTicketsFound.setText("No Reviews Found");
                noTicketsFound.setVisibility(View.VISIBLE);
            }
        }
    };

    // Google API related methods
    @Override
    public void onConnected(final Bundle connectionHint) {

    }

    @Override
    public void onConnectionSuspended(final int cause) {

    }

    @Override
    public void onConnectionFailed(final ConnectionResult result) {

    }

}
