/*
 * Fetches the bus timings for one route, date and bus, lists them, and then takes the user through
 * choosing a seat count and a seat class before opening seat selection or registration. The route,
 * bus and date come in through the getInstance arguments, which initlization reads into data and
 * dateId. onResume calls callService until a reply has been parsed, and the reply returns through
 * processSucess or processFailure, which either fill the list or show an error layout. Tapping a
 * row stores that schedule in data, and the quantity dialog writes the seat count and class into
 * the same BusPostData before it is sent on as the "busData" extra.
 */
package com.zalnevan;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.BusScheduleAdapter;
import com.talmetec.FirebaseUtils;
import com.google.gson.Gson;
import com.interfaces.CallBackIsBusChanged;
import com.models.BusPostData;
import com.models.GetBusSchedulesReponse.Datum;
import com.models.GetBusSchedulesReponse.GetBusSchedulesResponse;
import com.models.GetBusSchedulesReponse.SeatClas;
import com.prisavex.UserData;
import com.utils.SimpleDividerItemDecoration;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import pk.jalnonix.MyAsyncResponseNew;
import pk.jalnonix.MyAsyncTaskNew;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.RegisterActivity;
import pk.jalnonix.RequestResponse;
import pk.jalnonix.RestClient;
import pk.jalnonix.SeatingBus;
import pk.jalnonix.activities.BusScheduleTimingsActivity;

public class BusScheduleFragment extends Fragment implements
        MyAsyncResponseNew, BusScheduleAdapter.ItemClickListner, CallBackIsBusChanged {
    private View view;
    private GetBusSchedulesResponse getBusScheduleResponse;
    private View progressBar;
    private RelativeLayout container;
    /**
     * isWebServiceCalled turns true only once processSucess gets status code 11, and from then on
     * onResume stops calling the service again.
     */
    private boolean isBroadcastRegisterd, isWebServiceCalled;
    private RecyclerView listView;
    private JSONObject postParams;
    /**
     * Holds the latest request task so that onPause, onDetach and onDestroy can cancel it. Each
     * callService call replaces it.
     */
    private MyAsyncTaskNew ast;
    private String session_id = "", dateId, is_here;
    private boolean loading;
    private Integer total_attendees;

    private LinearLayoutManager mLayoutManager;

    View errorscreen;
    ImageView illustration;
    private TextView heading, subHeading;
    Button action;
    /**
     * Shared booking state: it arrives from the arguments, and onItemClick and the quantity dialog
     * then fill in the selected schedule, class and seat count before openSeating passes it on.
     */
    private BusPostData data;
    BusScheduleTimingsActivity busScheduleTimingsActivity;
    private BusScheduleAdapter busScheduleAdapter;
    private Dialog dialoRateSession;
    //<editor-fold desc="Constants">
    private static final int ERROR_STATE_NODATA = 0;
    /**
     * Error states read by showErrorScreen. Callers also pass a literal 0, which matches
     * ERROR_STATE_NODATA.
     */
    private static final int ERROR_STATE_DONTKNOW = 1;
    private static final int ERROR_STATE_RETRY = 2;
    EditText search;
    private ImageButton searchBtn;
    private Dialog dialogQuantity;
    private TextView proceedQuantity;
    Handler handler = new Handler();
    /**
     * When true, callService adds isBusChanged=Y to the request. It is set from the arguments and
     * can later be changed through the isBusChanged callback.
     */
    private boolean isBusChangedManually = false;

    //</editor-fold>

    //<editor-fold desc="Fragment Life cycle">
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached, so inflation and initlization happen only once per fragment
        // instance, even when the view is created again after being destroyed.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_bus_schedule, container, false);
            initlization(view);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Packs the route data, date id and bus-changed flag under the keys that initlization reads
     * back. A new fragment with arguments is used instead of constructor parameters, so the values
     * survive recreation.
     */
    public static BusScheduleFragment getInstance(Context context, BusPostData data, String dateid, Boolean isBusChanged) {
        Bundle bundle = new Bundle();
        BusScheduleFragment busInfoFragment = new BusScheduleFragment();
        bundle.putParcelable("data", data);
        bundle.putString("dateId", dateid);
        bundle.putBoolean("isBusChanged", isBusChanged);
        busInfoFragment.setArguments(bundle);

        return busInfoFragment;
    }

    /**
     * Builds a new adapter over the parsed response data and sets up a vertical layout manager. It
     * must run only after getBusScheduleResponse has been assigned.
     */
    private void populateListData() {
        //list of data
        busScheduleAdapter = new BusScheduleAdapter(this, busScheduleTimingsActivity,
                getBusScheduleResponse.getData(), this);
        listView.setAdapter(busScheduleAdapter);

        mLayoutManager = new LinearLayoutManager(busScheduleTimingsActivity,
                LinearLayoutManager.VERTICAL, false);
        listView.setNestedScrollingEnabled(false);
        listView.setHasFixedSize(false);
        listView.addItemDecoration(new SimpleDividerItemDecoration(busScheduleTimingsActivity,
                R.drawable.line_divider));
        mLayoutManager.setAutoMeasureEnabled(true);
        listView.setLayoutManager(mLayoutManager);

    }

    /**
     * Guards against a dialog that was never created or is already closed, so it is safe to call
     * from both onDestroy and the class-row click.
     */
    private void dismissDialog() {
        if (dialogQuantity != null && dialogQuantity.isShowing())
            dialogQuantity.dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a BusScheduleTimingsActivity host is stored. Under any other host the field stays
        // null, and the calls that use it as a Context would then fail.
        if (activity instanceof BusScheduleTimingsActivity) {
            busScheduleTimingsActivity = (BusScheduleTimingsActivity) activity;
        }


    }
    //</editor-fold>

    //<editor-fold desc="Initialization">
    public void initlization(View view) {
        container = (RelativeLayout) view.findViewById(R.id.container);
        errorscreen = view.findViewById(R.id.error_screen);
        heading = (TextView) errorscreen.findViewById(R.id.noSessionFoundtext);
        illustration = (ImageView) errorscreen.findViewById(R.id.illustration);
        subHeading = (TextView) errorscreen.findViewById(R.id.subHeading);
        action = (Button) errorscreen.findViewById(R.id.actionBtn);
        listView = (RecyclerView) view.findViewById(R.id.listView);
        progressBar = view.findViewById(R.id.progressBar);

        Bundle bundle = getArguments();

        // data and dateId are read only when the "data" key is present, so callService depends on
        // these arguments having been set by getInstance.
        if (bundle != null && bundle.containsKey("data")) {
            data = bundle.getParcelable("data");
            dateId = bundle.getString("dateId");
        }

        if (bundle != null && bundle.containsKey("isBusChanged")) {
            isBusChangedManually = bundle.getBoolean("isBusChanged");

        }


    }
    //</editor-fold>

    //<editor-fold desc="Populate fragment data">
    public void populateData() {

        populateListData();

        container.setVisibility(View.VISIBLE);
        errorscreen.setVisibility(View.GONE);

        listView.setVisibility(View.VISIBLE);

        // The promotion logo is pushed to the host only when the host is the timings activity and
        // the response has a logo.
        if (getActivity() != null && getActivity() instanceof BusScheduleTimingsActivity) {

            if (getBusScheduleResponse != null && getBusScheduleResponse.getNotification_logo() != null) {
                ((BusScheduleTimingsActivity) getActivity()).setIv_promotion_logo(
                        getBusScheduleResponse.getNotification_logo());
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the quantity dialog from outliving the fragment. Cancelling ast
        // stops a pending reply from reaching a destroyed view.
        dismissDialog();
        if (ast != null) {
            ast.cancel(true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (ast != null) {
            ast.cancel(true);
        }
    }

    //</editor-fold>

    //<editor-fold desc="Call Web Service">
    private void callService() {
        // Without a connection no request is made, and the retry screen is shown with its button
        // wired back to this method.
        if (Navigator.isNetworkConnected(busScheduleTimingsActivity)) {
            progressBar.setVisibility(View.VISIBLE);

            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            JSONObject postParams = new JSONObject();
            getParams.add(new BasicNameValuePair("s_terminalId", data.getDepartureCity().getId().toString()));
            getParams.add(new BasicNameValuePair("d_terminalId", data.getArrivalCity().getId()));
            getParams.add(new BasicNameValuePair("s_date", dateId));
            getParams.add(new BasicNameValuePair("bus_id", data.getDatum().getId()));
            getParams.add(new BasicNameValuePair("s_terminal", data.getDepartureCity().getName()));
            getParams.add(new BasicNameValuePair("d_terminal", data.getArrivalCity().getName()));
            // The flag is sent only when true. When false, the key is left out entirely instead of
            // being sent as "N".
            if (isBusChangedManually) {
                getParams.add(new BasicNameValuePair("isBusChanged", "Y"));
            }

            String ApiName = busScheduleTimingsActivity.getResources().getString(R.string.rest_getBusSchedules);


            try {
                Navigator.ExecuteClientParams executeClientParams = new Navigator.ExecuteClientParams();
                executeClientParams.method = "GET";
                executeClientParams.function = ApiName;
                executeClientParams.getParams = getParams;
                executeClientParams.postParams = postParams;
                // The API name is stored on both Navigator and the task, so the reply callbacks
                // can tell which call they belong to.
                Navigator.apiCalled = ApiName;
                ast = new MyAsyncTaskNew();
                ast.setDelegate(this);
                ast.apiCalled = ApiName;
                ast.execute(executeClientParams);
                Navigator.executeTaskEss(ast, executeClientParams);

            } catch (Exception ex) {

            }

        } else {
            showErrorScreen(ERROR_STATE_RETRY, "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause cancels any request still in flight, so this check makes the request run again
        // on every resume until one has succeeded.
        if (!isWebServiceCalled) {
            callService();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ast != null) {

            ast.cancel(true);
        }
    }

    //</editor-fold>

    //<editor-fold desc="ServiceCalled Listener">
    @Override
    public void processSucess(String output, String error,
                              int statusCode, String apiCalled, String isAlreadyRunning) {

        progressBar.setVisibility(View.GONE);
        // Only status code 11 leads to parsing. The body must then carry code "11" too; otherwise
        // the no-data screen is shown. Any other status shows state 1, which in showErrorScreen
        // only hides the progress bar.
        if (statusCode == 11) {

            Gson gson1 = new Gson();
            isWebServiceCalled = true;
            getBusScheduleResponse = gson1.fromJson(output, GetBusSchedulesResponse.class);
            if (getBusScheduleResponse.getCode().equalsIgnoreCase("11")) {
                populateData();

            } else {
                showErrorScreen(0, error);
            }

        } else {
            showErrorScreen(ERROR_STATE_DONTKNOW, error);
        }
    }

    @Override
    public void processFailure(String output, String error,
                               String errorCode, String apiCalled, int statusCode) {

        progressBar.setVisibility(View.GONE);
        // showErrorScreen calls getResources(), which throws once the fragment is detached, so the
        // error screen is shown only while it is still added.
        if (isAdded()) {

            showErrorScreen(0, apiCalled);
        }

    }
    //</editor-fold>

    //<editor-fold desc="Async Task for service call">
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
        public ProgressDialog aSyncProgress;
        public RequestResponse tempResponse;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... getParams) throws NullPointerException {
            try {
                // A placeholder response with code 0 is prepared first, so any caught exception
                // still returns a non-null result to onPostExecute.
                tempResponse = new RequestResponse(busScheduleTimingsActivity);
                tempResponse.responseCode = 0;
                RestClient restClient = new RestClient();
                // The shared error flag is set to true before the call, so onPostExecute sees an
                // error unless something clears it during the request.
                Navigator.response.error = true;
                return restClient.Execute(getParams[0].method,
                        getParams[0].function,
                        getParams[0].getParams,
                        getParams[0].postParams);

            } catch (ParseException | SocketTimeoutException | UnknownHostException pe) {
                Navigator.customProgressDialog.dismiss();
            } catch (IOException e) {
                Navigator.customProgressDialog.dismiss();
            } catch (Exception e) {
                Navigator.customProgressDialog.dismiss();
            }

            return tempResponse;
        }

        /**
         * On cancel, the host activity is passed to Navigator.callOnCancel.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            Navigator.callOnCancel(busScheduleTimingsActivity, true);
        }

        @Override
        protected void onPostExecute(RequestResponse result) {
            // The fragment must still be added and have its host activity, because the branches
            // below touch views and resources.
            if (!isAdded()) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            if (busScheduleTimingsActivity == null) {
                return;
            }
            if (!Navigator.response.error) {
                if (Navigator.requestResponse.responseCode.intValue() == 11) {
                    Gson gson1 = new Gson();

                    getBusScheduleResponse = gson1.fromJson(result.result, GetBusSchedulesResponse.class);
                    if (getBusScheduleResponse.getCode().equalsIgnoreCase("11")) {
                        // An empty or null data list counts as no schedules, so the no-data screen
                        // is shown instead of an empty list.
                        if (getBusScheduleResponse.getData() != null && getBusScheduleResponse.getData().size() > 0)
                            populateData();
                        else
                            showErrorScreen(0, "");


                    } else {
                        showErrorScreen(ERROR_STATE_DONTKNOW, "");
                    }

                } else {
                    showErrorScreen(ERROR_STATE_DONTKNOW, "");
                }
            } else {
                showErrorScreen(ERROR_STATE_DONTKNOW, "");
                super.onPostExecute(result);
            }

        }
    }

    //</editor-fold>

    @Override
    public void onItemClick(Datum data) {
        // The previous class choice is cleared so that isSeatsAvailable does not check the new
        // schedule against an old class.
        this.data.setSelectedBusSchedule(data);
        this.data.setSelectedClass(null);

        // The quantity dialog opens only when the schedule reports at least one free seat.
        if (isAnySeatAvailable())
            showDilaogQuantity();
    }

    private boolean isSeatsAvailable() {
        // Fails when the chosen class, if any, or the schedule has fewer free seats than
        // requested. For example, 3 seats requested on a schedule with "2" available shows a toast
        // starting with "3" and returns false. Integer.parseInt throws on a non-numeric seat
        // string.
        if ((data.getSelectedClass() != null && Integer.parseInt(data.getSelectedClass().getAvaialble_seats())
                < data.getTotalSeats()) || Integer.parseInt(data.getSelectedBusSchedule().getAvailable_seats())
                < data.getTotalSeats()) {
            Toast.makeText(busScheduleTimingsActivity,
                    data.getTotalSeats() + " " +
                            busScheduleTimingsActivity.getResources()
                                    .getQuantityString(R.plurals.seats_not_available_bus, data.getTotalSeats())
                    , Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }

    private boolean isAnySeatAvailable() {
        // A seat count of "0" or any negative value gives the no-seat toast and blocks the dialog.
        if (Integer.parseInt(data.getSelectedBusSchedule().getAvailable_seats()) <= 0) {
            Toast.makeText(busScheduleTimingsActivity,
                    busScheduleTimingsActivity.getResources().getString(R.string.no_seat_avaialable), Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }

    private void openSeating() {

        // A logged-in user goes straight to seat selection, and that choice is logged as an
        // analytics event with the departure time. Otherwise registration opens with the same
        // booking data and a fromOrderScreen flag.
        if (UserData.isUserLoggedIn()) {
            Intent i = new Intent(busScheduleTimingsActivity, SeatingBus.class);
            i.putExtra("busData", data);
            startActivity(i);
            FirebaseUtils.addToFirebaseAnalyticsContentType("bus_timing", "button",
                    data.getSelectedBusSchedule().getDeparture_time());
        } else {
            Intent i = new Intent(busScheduleTimingsActivity, RegisterActivity.class);
            i.putExtra("fromOrderScreen", true);
            i.putExtra("busData", data);
            // CLEAR_TOP removes the activities above an existing RegisterActivity in the task, so
            // the user does not return into a stale screen stack.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }

    }

    @Override
    public void isBusChanged(boolean isBusChanged) {
        // Only the flag is updated here. The new value takes effect on the next callService call.
        isBusChangedManually = isBusChanged;
    }

    /**
     * State 0 shows the no-schedules layout with its subheading and action button hidden, so the
     * message passed in is set but not shown. State 2 shows the network error with a retry button.
     * Any other state only hides the progress bar.
     */
    protected void showErrorScreen(int errorState, String message) {
        if (errorState == 0) {
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.no_bus_timing_found));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.no_schedules_found));
            subHeading.setText(message);
            listView.setVisibility(View.GONE);
            subHeading.setVisibility(View.GONE);
            action.setVisibility(View.GONE);
        } else if (errorState == ERROR_STATE_RETRY) {

            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.network_error_icon));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.oops));

            subHeading.setText(getResources().getString(R.string.network_error));

            listView.setVisibility(View.GONE);
            action.setText(getResources().getString(R.string.no_internet_retry_button));
            callActionButonClicked(ERROR_STATE_RETRY);
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Only the retry state gets a click listener, and it calls callService again.
     */
    private void callActionButonClicked(int errorState) {
        if (errorState == ERROR_STATE_RETRY) {
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    callService();
                }
            });
        }
    }

    private void showDilaogQuantity() {

        dialogQuantity = new Dialog(busScheduleTimingsActivity, R.style.MyDialogTheme);
        dialogQuantity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogQuantity.setContentView(R.layout.custom_dialog_quantity);
        dialogQuantity.setCancelable(true);
        dialogQuantity.setCanceledOnTouchOutside(true);

        TextView status = (TextView) dialogQuantity.findViewById(R.id.status);
        RadioGroup radioGroupQuantity = (RadioGroup) dialogQuantity.findViewById(R.id.radiogroup);
        ImageView quantityImage = (ImageView) dialogQuantity.findViewById(R.id.icon);
        LinearLayout classesLayout = (LinearLayout) dialogQuantity.findViewById(R.id.classes);
        proceedQuantity = (TextView) dialogQuantity.findViewById(R.id.proceed);
        TextView tvBusStatus = (TextView) dialogQuantity.findViewById(R.id.bus_status);

        // An empty trip status hides the status line. The text is still set below, so a non-empty
        // status is simply shown.
        if (data.getSelectedBusSchedule().getTrip_status().equalsIgnoreCase("")) {
            tvBusStatus.setVisibility(View.GONE);
        }
        tvBusStatus.setText(data.getSelectedBusSchedule().getTrip_status());
        radioGroupQuantity.removeAllViews();
        // With more than one class, the proceed button is hidden and the user must tap a class row
        // instead. With one class or none, proceed stays visible.
        if (data.getSelectedBusSchedule().getSeatClass().size() > 1) {
            proceedQuantity.setVisibility(View.GONE);
        } else {
            proceedQuantity.setVisibility(View.VISIBLE);
        }

        // One radio button is added for each seat allowed, and its id is its zero-based index.
        // Button id 2 therefore stands for 3 seats. The first button starts checked, and the seat
        // count defaults to 1.
        for (int index = 0; index < Integer.parseInt(data.getSelectedBusSchedule().getMax_allowed_seats()); index++) {
            View radioView = LayoutInflater.from(busScheduleTimingsActivity).inflate(R.layout.quantity_radio, null);
            RadioButton radioButton = (RadioButton) radioView.findViewById(R.id.radioButton);
            if (index == 0) {

                radioButton.setChecked(true);
                data.setTotalSeats(1);

            }
            radioButton.setId(index);
            radioButton.setText("" + (index + 1));
            radioGroupQuantity.addView(radioView);

        }

        generateClasses(classesLayout, radioGroupQuantity);
        proceedQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isSeatsAvailable()) {
                    dialogQuantity.dismiss();
                    // When the schedule has exactly one class, it becomes the selected class
                    // automatically, since no class row had to be tapped.
                    if (data.getSelectedBusSchedule().getSeatClass() != null && data.getSelectedBusSchedule().getSeatClass().size() == 1) {
                        data.setSelectedClass(data.getSelectedBusSchedule().getSeatClass().get(0));
                    }
                    openSeating();
                }
            }
        });


        radioGroupQuantity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId equals the button index, because ids were set from the loop index. The
                // new count is applied and the class rows are rebuilt.
                applyQuantityImage(quantityImage, checkedId, classesLayout, radioGroupQuantity);
            }
        });


        dialogQuantity.show();
    }

    private void generateClasses(LinearLayout classesLayout, RadioGroup radioGroup) {

        // Old rows are removed first, so calling this again after each quantity change leaves a
        // single up-to-date row per class instead of duplicates.
        classesLayout.removeAllViews();
        if (data.getSelectedBusSchedule().getSeatClass().size() > 0) {
            for (int classIndex = 0; classIndex < data.getSelectedBusSchedule().getSeatClass().size(); classIndex++) {
                View classView = LayoutInflater.from(busScheduleTimingsActivity).inflate(R.layout.item_class_dialog, null);
                setClassViewData(classView, data.getSelectedBusSchedule().getSeatClass().get(classIndex), radioGroup);
                classView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records the tapped class, then opens seating and closes the dialog
                        // only when enough seats remain.
                        data.setSelectedClass((SeatClas) view.getTag());
                        if (isSeatsAvailable()) {
                            openSeating();
                            dismissDialog();
                        }
                    }
                });
                classesLayout.addView(classView);
            }
        } else {
            // With no classes, the whole class section is hidden, and only the proceed button can
            // move on.
            classesLayout.setVisibility(View.GONE);
        }
    }

    private View setClassViewData(View classView, SeatClas data, RadioGroup radioGroup) {
        TextView className = (TextView) classView.findViewById(R.id.class_name);
        TextView className_price = (TextView) classView.findViewById(R.id.class_price);
        TextView className_status = (TextView) classView.findViewById(R.id.class_status);

        className.setText(data.getName());
        className_price.setText(data.getFare());
        // The checked button id plus one is the requested seat count. For example, id 3 means 4
        // seats, and a class with "3" available is then marked Not Available. With nothing
        // checked, RadioGroup returns -1, so the count becomes 0.
        if (radioGroup.getCheckedRadioButtonId() + 1 > Integer.parseInt(data.getAvaialble_seats())) {
            className_status.setText("Not Available");
        } else {
            className_status.setText("Available");
        }
        // The SeatClas is stored as the row's tag, so the row click handler can read the chosen
        // class back without any index lookup.
        classView.setTag(data);

        return classView;
    }

    private void applyQuantityImage(ImageView imageView, int quantity, LinearLayout classesLayout, RadioGroup radioGroup) {
        // Changes are ignored unless the dialog is showing. The seat count is the zero-based index
        // plus one.
        if (dialogQuantity != null && dialogQuantity.isShowing()) {
            data.setTotalSeats(quantity + 1);
            // Indexes 0 to 2 get pictures for 1 to 3 seats. Any larger index shares the "more"
            // picture.
            switch (quantity) {
                case 0:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.quantity_1));
                    break;
                case 1:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.quantity_2));
                    break;
                case 2:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.quantity_3));
                    break;
                default:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.quantity_more));
                    break;

            }

            // The class rows are rebuilt so their Available or Not Available labels follow the new
            // seat count.
            generateClasses(classesLayout, radioGroup);
        }
    }
}
