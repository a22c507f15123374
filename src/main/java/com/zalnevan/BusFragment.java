/*
 * Fetches a list of buses from a REST endpoint and shows it in a RecyclerView, or shows an error
 * panel when there is no data or no network. onViewCreated binds the views and then calls
 * callService, which sends a GET request through MyAsyncTaskNew with this fragment as its
 * delegate. processSucess parses the reply with Gson into getBusesResponse. That response is kept
 * so that a tap on a bus can pass both the item and the whole response to BusSchedulesActivity.
 * processFailure and the offline branch show a retry panel, and its button runs callService again.
 * The inner restWebService task runs RestClient itself and reads the outcome from Navigator's
 * shared response state.
 */
package com.zalnevan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.BusesAdapter;
import com.talmetec.FirebaseUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.models.GetBusesResponse.Datum;
import com.models.GetBusesResponse.GetBusesResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.json.JSONObject;

import pk.jalnonix.MyAsyncResponseNew;
import pk.jalnonix.MyAsyncTaskNew;
import pk.jalnonix.MyTicketsAdapter;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.RequestResponse;
import pk.jalnonix.RestClient;
import pk.jalnonix.activities.BusSchedulesActivity;

public class BusFragment extends Fragment implements BusesAdapter.OnItemCheckListener, MyAsyncResponseNew {

    private RecyclerView busesList;
    /**
     * Holds the last parsed reply and stays null until the first parse. It is sent whole as the
     * "data" extra when a bus is tapped.
     */
    private GetBusesResponse getBusesResponse;
    private TextView heading, subHeading;
    private View errorscreen;
    ImageView illustration;
    /**
     * These are the modes passed to showErrorScreen. 0 shows the no-bus panel and 2 shows the
     * network panel with a retry button. 1 matches neither branch there, so that call leaves the
     * screen as it is.
     */
    private static final int ERROR_STATE_DONTKNOW = 1;
    private static final int ERROR_STATE_NODATA = 0;
    private static final int ERROR_STATE_RETRY = 2;
    Button action;
    View wait;
    private JSONObject postParamsInvoices;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_bus, container, false);
        // The request starts in onViewCreated, after the views are bound; results arrive in
        // processSucess or processFailure.
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before callService runs, because its offline branch writes to
        // the error panel views straight away.
        intilization(view);
        callService();
    }

    private void intilization(View view) {
        busesList = view.findViewById(R.id.buses_listview);
        errorscreen = view.findViewById(R.id.errormessage);
        heading = errorscreen.findViewById(R.id.tvHeading);
        illustration = errorscreen.findViewById(R.id.illustration);
        subHeading = errorscreen.findViewById(R.id.subHeading);
        action = errorscreen.findViewById(R.id.actionBtn);
        wait = view.findViewById(R.id.wait);
    }

    private void callService() {
        // Connectivity is checked first; when offline, no request is made and the retry panel is
        // shown instead.
        if (Navigator.isNetworkConnected(Navigator.myContext)) {

            // The request carries no query parameters and an empty JSON body; only the method and
            // the URL from string resources vary.
            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            JSONObject postParams = new JSONObject();
            String url = getResources().getString(R.string.rest_getBuses);

            Navigator.ExecuteClientParams clientParams = new Navigator.ExecuteClientParams();
            try {
                clientParams.method = "GET";
                clientParams.function = url;
                clientParams.getParams = getParams;
                clientParams.postParams = postParams;

                // The URL is stored both in Navigator's shared apiCalled field and on the task
                // itself.
                Navigator.apiCalled = url;
                MyAsyncTaskNew asyncTask = new MyAsyncTaskNew();
                asyncTask.setDelegate(BusFragment.this);
                asyncTask.apiCalled = url;
                asyncTask.execute(clientParams);
            } catch (Exception ex) {
            }
        } else {
            showErrorScreen(ERROR_STATE_RETRY);
        }
    }

    /**
     * Shows the error panel and hides the list and the wait view. NODATA shows the no-bus
     * illustration and heading and hides the subheading and button. RETRY fills in the network
     * error text and labels the button, then wires it to retry. Any other status changes nothing.
     */
    protected void showErrorScreen(int status) {
        if (status == ERROR_STATE_NODATA) {
            illustration.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.no_bus_found));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getActivity().getResources().getString(R.string.no_bus_found));
            busesList.setVisibility(View.GONE);
            subHeading.setVisibility(View.GONE);
            action.setVisibility(View.GONE);
            wait.setVisibility(View.GONE);
        } else if (status == ERROR_STATE_RETRY) {
            illustration.setBackground(getResources().getDrawable(R.drawable.network_error_icon));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getActivity().getResources().getString(R.string.oops));
            subHeading.setText(getActivity().getResources().getString(R.string.network_error));
            busesList.setVisibility(View.GONE);
            action.setText(getActivity().getResources().getString(R.string.no_internet_retry_button));
            // The click listener is set again each time the retry panel appears, and
            // setOnClickListener replaces the old one, so one click starts one request.
            callActionButonClicked(ERROR_STATE_RETRY);
            wait.setVisibility(View.GONE);
        }
    }

    /**
     * Only RETRY attaches a listener. A click restarts callService, which checks connectivity
     * again and either sends the request or shows this same panel.
     */
    private void callActionButonClicked(int status) {
        if (status == ERROR_STATE_RETRY) {
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callService();
                }
            });
        }
    }

    @Override
    public void onItemClick(Datum item) {
        // The tapped Datum and the whole last response both go to the schedule screen as extras,
        // so putExtra only accepts them because both types are Serializable or Parcelable.
        Intent intent = new Intent(getActivity(), BusSchedulesActivity.class);
        intent.putExtra("busData", item);
        intent.putExtra("data", getBusesResponse);
        startActivity(intent);

        // After the screen is started, a bus_content event is logged with the item's id and name,
        // and then a content-type event is logged through FirebaseUtils.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, item.getId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getName());
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "bus");
        FirebaseAnalytics firebaseAnalyticsInstance = Navigator.getFirebaseAnalyticsInstance();
        firebaseAnalyticsInstance.logEvent("bus_content", params);
        FirebaseUtils.addToFirebaseAnalyticsContentType("bus", "bus", item.getName());

    }

    @Override
    public void processSucess(String result, String message, int requestCode, String apiCalled, String extra) {

        // This returns only when getActivity() is null and the fragment is also not added; in
        // every other case the view updates below run.
        if (getActivity() == null && !isAdded())
            return;
        // Request code 11 marks the bus list reply, and any other code gets the no-data panel.
        if (requestCode == 11) {       // Bus Api
            Gson gson = new Gson();
            getBusesResponse = gson.fromJson(result, GetBusesResponse.class);
            // The list is shown only if parsing produced a response whose code equals "11",
            // ignoring case, and whose data has at least one entry. For example, code "11" with
            // zero buses, or code "12" with buses, both lead to the no-data panel.
            if (getBusesResponse != null && getBusesResponse.getCode().equalsIgnoreCase("11") && getBusesResponse.getData().size() > 0) {

                // The error panel is hidden here because a retry may have left it visible before
                // this reply arrived.
                errorscreen.setVisibility(View.GONE);
                busesList.setVisibility(View.VISIBLE);
                wait.setVisibility(View.GONE);

                populateBusesData();

            } else {

                showErrorScreen(ERROR_STATE_NODATA);
            }
        } else {

            showErrorScreen(ERROR_STATE_NODATA);
        }
    }

    @Override
    public void processFailure(String result, String message, String apiCalled, String extra, int requestCode) {
        // The panel is shown only while the fragment is attached, because showErrorScreen reads
        // resources through getActivity().
        if (isAdded())
            showErrorScreen(ERROR_STATE_RETRY);
    }

    /**
     * Each success sets a new adapter and layout manager, which replaces any earlier list. The
     * fragment is the click listener, so taps go to onItemClick.
     */
    private void populateBusesData() {
        BusesAdapter adapter = new BusesAdapter(getActivity(), getBusesResponse.getData(), this);
        busesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        busesList.setAdapter(adapter);
    }

    /**
     * Runs RestClient.Execute on a background thread using the first params object. The outcome is
     * judged through Navigator's shared response and requestResponse fields rather than the
     * delegate callbacks.
     */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        public ProgressDialog aSyncProgress;
        private MyTicketsAdapter mAdapter;
        public RequestResponse tempResponse;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params)
                throws NullPointerException {
            try {
                // tempResponse has responseCode 0 and is returned whenever an exception is caught.
                tempResponse = new RequestResponse(getActivity());
                tempResponse.responseCode = 0;
                RestClient restclient = new RestClient();
                // The shared error flag is set to true before the call, and onPostExecute reads it
                // to choose between parsing the reply and the error path.
                Navigator.response.error = true;
                return restclient.Execute(params[0].method, params[0].function,
                        params[0].getParams, params[0].postParams);
            } catch (ParseException e) {
                // Every caught failure dismisses the shared progress dialog and then falls through
                // to return tempResponse.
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

            // On cancellation the activity is passed to Navigator.callOnCancel with the flag true.
            Navigator.callOnCancel(getActivity(), true);
        }

        @Override
        protected void onPostExecute(RequestResponse response) {

            // The result is dropped when there is no activity, because every branch below touches
            // views or getActivity().
            if (getActivity() == null)
                return;
            if (!Navigator.response.error) {
                // The code checked comes from Navigator.requestResponse, not from the response
                // argument; 11 marks the bus list reply.
                if (Navigator.requestResponse.responseCode == 11) {       //Bus Api

                    Gson gson = new Gson();
                    getBusesResponse = gson.fromJson(response.result, GetBusesResponse.class);
                    // The acceptance rule is the same as in processSucess: code "11" and a
                    // non-empty data list.
                    if (getBusesResponse != null && getBusesResponse.getCode().equalsIgnoreCase("11") && getBusesResponse.getData().size() > 0) {
                        busesList.setVisibility(View.VISIBLE);
                        wait.setVisibility(View.GONE);
                        populateBusesData();

                    } else {

                        showErrorScreen(ERROR_STATE_NODATA);


                    }
                } else {

                    showErrorScreen(ERROR_STATE_NODATA);

                }
            } else {
                // The error path posts to the UI thread and passes ERROR_STATE_DONTKNOW to
                // showErrorScreen.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        showErrorScreen(ERROR_STATE_DONTKNOW);
                    }
                });
            }
            super.onPostExecute(response);

        }

    }


}
