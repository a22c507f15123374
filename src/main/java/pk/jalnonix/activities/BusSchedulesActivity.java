/*
 * Lets the user pick a departure city, an arrival city and a date for the single bus passed in
 * through the intent, then opens the timings screen with those choices. Each spinner shows a
 * prompt at position 0, so a selected position p maps to index p - 1 in the matching busData list.
 * Picking a departure asks the server for that terminal's arrival cities. Picking an arrival, when
 * the bus came with an empty date list, asks for that route's dates. Both requests run through
 * MyAsyncTaskNew and come back to processSucess or processFailure, which refill the lists and
 * rebind the adapters the spinners read.
 */
package pk.jalnonix.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.talmetec.FirebaseUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.models.BusPostData;
import com.models.GetBusArrivalsResponse.GetBusArrivalsResponse;
import com.models.GetBusDates;
import com.models.GetBusesResponse.CityObj;
import com.models.GetBusesResponse.DateBus;
import com.models.GetBusesResponse.Datum;
import com.models.GetBusesResponse.GetBusesResponse;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import pk.jalnonix.MyAsyncResponseNew;
import pk.jalnonix.MyAsyncTaskNew;
import pk.jalnonix.MyTicketsAdapter;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.RequestResponse;
import pk.jalnonix.RestClient;

public class BusSchedulesActivity extends BaseActivity implements MyAsyncResponseNew {

    Spinner dateSpinner;
    /**
     * Created once in intilization and then cleared and refilled in place by generateDataArrival,
     * so an adapter already wrapping it shows new cities after notifyDataSetChanged.
     */
    private ArrayList<String> arrivalList;
    /**
     * deptList and dateList are replaced by a new list each time they are generated, so their
     * adapters must be rebuilt to show the new contents.
     */
    private ArrayList<String> deptList;
    private ArrayList<String> dateList;
    private JSONObject postParams;
    SearchableSpinner departureSpinner;
    private SearchableSpinner arrivalSpinner;
    private ArrayAdapter<String> spinnerArrivalAdapter;
    private ArrayAdapter<String> spinnerDateAdapter;
    private ArrayAdapter<String> spinnerDeptAdapter;
    private Button findBus;
    private Toolbar toolbar;
    private TabLayout tabanim_tabs;
    /**
     * The bus chosen on the previous screen. Its s_cities, d_cities and dateBuses back the three
     * spinners, and server responses overwrite d_cities and dateBuses.
     */
    private Datum busData;
    /**
     * The whole buses response from the intent; it is only handed on to the timings screen through
     * prepareData.
     */
    private GetBusesResponse data;
    private BusPostData busPostData;
    private TextView tv_marketing_message;
    /**
     * True only when the bus arrived with a non-null but empty date list; dates are then fetched
     * per route after an arrival is picked, otherwise the dates passed in are kept.
     */
    boolean isCallBusDates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_schedules);
        // intilization must run first because populateData reads busData and the views it looks
        // up; listeners are attached last, after setDefaultData has preselected a departure.
        intilization();
        populateData();
        setToolbar();
        addEvents();

    }

    private void addEvents() {
        // The marketing banner is shown only for a non-null, non-empty message, otherwise it takes
        // no space.
        if (busData != null && busData.getMarketing_message() != null && !busData.getMarketing_message().equalsIgnoreCase("")) {
            tv_marketing_message.setVisibility(View.VISIBLE);
            tv_marketing_message.setText(busData.getMarketing_message());
        } else tv_marketing_message.setVisibility(View.GONE);

        findBus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDataValid()) {
                    // prepareData indexes with position - 1, so it runs only after isDataValid has
                    // confirmed all three spinners are past their prompts.
                    prepareData();
                    Intent i = new Intent(BusSchedulesActivity.this, BusScheduleTimingsActivity.class);
                    i.putExtra("busData", busPostData);
                    startActivity(i);

                    Bundle bundle = new Bundle();
                    bundle.putString("bus_departure", busPostData.getDepartureCity().getName());
                    bundle.putString("bus_arrival",busPostData.getArrivalCity().getName());
                    bundle.putString("bus_date",busPostData.getDateBus().getSdate());
                    // Joins the three values with spaces, e.g. departure A, arrival B and date D
                    // give "A B D".
                    bundle.putString("bus_dep_arvl_date",busPostData.getDepartureCity().getName()+" "+ busPostData.getArrivalCity().getName()+" "+ busPostData.getDateBus().getSdate());
                    FirebaseUtils.addToFirebaseAnalyticsContentType("bus_schedual",bundle);
                }
            }
        });

        departureSpinner.setTitle("Select Departure City");
        arrivalSpinner.setTitle("Select Arrival City");
        departureSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt and triggers nothing. The arrival selection is put back
                // on its prompt before the fetch because its list is about to be replaced for the
                // new departure.
                if (position > 0) {
                    arrivalSpinner.setSelection(0, false);
                    callService();
                }
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        arrivalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Dates are fetched only for buses that came without them; otherwise the date
                // spinner keeps the dates passed in.
                if (position > 0 && isCallBusDates) {
                    callServiceDates();
                }
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Checks departure, then arrival, then date, and shows a toast only for the first one still on
     * its prompt; returns true only when all three are past position 0.
     */
    private boolean isDataValid() {
        if (departureSpinner.getSelectedItemPosition() > 0) {
            if (arrivalSpinner.getSelectedItemPosition() > 0) {
                if (dateSpinner.getSelectedItemPosition() > 0) {
                    return true;
                } else {
                    Toast.makeText(BusSchedulesActivity.this, "Select a selectedDate", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(BusSchedulesActivity.this, "Select your arrival city", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(BusSchedulesActivity.this, "Select your departure city", Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            switch (item.getItemId()) {
                case android.R.id.home: {
                    // Home sends RESULT_CANCELED with an empty intent and finishes; the call still
                    // falls through to super afterwards.
                    Intent intent = new Intent();
                    setResult(RESULT_CANCELED, intent);
                    finish();

                    break;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns spinner positions into list entries, e.g. arrival position 3 picks d_cities index 2;
     * the arrival list used is the one last loaded from the server.
     */
    private void prepareData() {
        busPostData = new BusPostData();
        busPostData.setDatum(busData);
        busPostData.setAllBusData(data.getData());
        busPostData.setArrivalCity(busData.getD_cities().get(arrivalSpinner.getSelectedItemPosition() - 1));
        busPostData.setDateBus(busData.getDateBuses().get(dateSpinner.getSelectedItemPosition() - 1));
        busPostData.setDepartureCity(busData.getS_cities().get(departureSpinner.getSelectedItemPosition() - 1));

    }

    private void callService() {
        if (Navigator.isNetworkConnected(getActivity())) {
            Dialog progressDialog;
            Dialog dialog = Navigator.showCustomProgressWebServiceDialog(getActivity(), "");
            // When no progress dialog can be shown, the request is not sent at all.
            if (dialog == null) {
                return;
            } else {
                progressDialog = dialog;
                progressDialog.setCancelable(true);
            }
            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            postParams = new JSONObject();
            // An exception while building the parameters is swallowed, so the request goes out
            // with whichever parameters were added before it.
            try {
                getParams.add(new BasicNameValuePair("s_terminalId", busData.getS_cities().get(departureSpinner.getSelectedItemPosition() - 1).getId().toString()));
                getParams.add(new BasicNameValuePair("bus_id", busData.getId()));
            } catch (Exception e) {

            }
            Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
            params.method = "GET";
            params.function = getResources().getString(R.string.rest_getBusArrivals);
            params.getParams = getParams;
            params.postParams = postParams;
            // The function name is stored globally in Navigator and on the task; processSucess
            // uses it to tell the arrivals reply from the dates reply.
            Navigator.apiCalled = params.function;
            MyAsyncTaskNew myAsyncTask = new MyAsyncTaskNew();
            myAsyncTask.setDelegate(this);
            myAsyncTask.setProgressDialog(dialog);
            myAsyncTask.apiCalled = params.function;
            myAsyncTask.execute(params);
        } else {
            Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            // Offline, the arrival list is reset so cities from an earlier departure do not
            // linger.
            resetDestTerminals();
        }
    }

    /**
     * Same flow as callService, but sends both terminal ids (keys spelled with lower-case "id")
     * and asks for the dates of that route.
     */
    private void callServiceDates() {
        if (Navigator.isNetworkConnected(getActivity())) {
            Dialog progressDialog;
            Dialog dialog = Navigator.showCustomProgressWebServiceDialog(getActivity(), "");
            if (dialog == null) {
                return;
            } else {
                progressDialog = dialog;
                progressDialog.setCancelable(true);
            }
            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            postParams = new JSONObject();
            try {
                getParams.add(new BasicNameValuePair("s_terminalid", busData.getS_cities().get(departureSpinner.getSelectedItemPosition() - 1).getId().toString()));
                getParams.add(new BasicNameValuePair("d_terminalid", busData.getD_cities().get(arrivalSpinner.getSelectedItemPosition() - 1).getId().toString()));
                getParams.add(new BasicNameValuePair("bus_id", busData.getId()));
            } catch (Exception e) {

            }
            Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
            params.method = "GET";
            params.function = getResources().getString(R.string.rest_getBusDates);
            params.getParams = getParams;
            params.postParams = postParams;
            Navigator.apiCalled = params.function;
            MyAsyncTaskNew myAsyncTask = new MyAsyncTaskNew();
            myAsyncTask.setDelegate(this);
            myAsyncTask.setProgressDialog(dialog);
            myAsyncTask.apiCalled = params.function;
            myAsyncTask.execute(params);
        } else {
            Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            resetDestTerminals();
        }
    }

    @Override
    public void processSucess(String string, String originalRequest, int requestCode, String function, String response) {
        Gson gson = new Gson();
        // The function name passed back by the task decides which parser and which spinner the
        // reply feeds.
        if (function.equalsIgnoreCase(getResources().getString(R.string.rest_getBusArrivals))) {
            GetBusArrivalsResponse getBusArrivalsResponse = gson.fromJson(string, GetBusArrivalsResponse.class);
            // Only the code "11" counts as success; any other code shows the generic error and
            // leaves the lists as they were.
            if (getBusArrivalsResponse.getCode().equalsIgnoreCase("11")) {
                // arrivalList is refilled before d_cities is replaced, then a fresh adapter is
                // bound to the arrival spinner.
                generateDataArrival(getBusArrivalsResponse.getData());
                busData.setD_cities(getBusArrivalsResponse.getData());
                setAdapterArrival();
                spinnerArrivalAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(BusSchedulesActivity.this, getString(R.string.oops), Toast.LENGTH_SHORT).show();
            }
        } else if (function.equalsIgnoreCase(getResources().getString(R.string.rest_getBusDates))) {
            GetBusDates getBusDates = gson.fromJson(string, GetBusDates.class);
            if (getBusDates.getCode().equalsIgnoreCase("11")) {
                // The route's dates become the bus's, which prepareData and the timings read.
                busData.setDateBuses(getBusDates.getData().getDates());
                // generateDateArrival builds a new list, so a new adapter is set rather than only
                // notifying the old one.
                generateDateArrival(getBusDates.getData().getDates());
                setAdapterDate();
                spinnerDateAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(BusSchedulesActivity.this, getString(R.string.oops), Toast.LENGTH_SHORT).show();
            }
        }


    }

    @Override
    public void processFailure(String originalRequest, String result, String function, String error, int code) {
        // Any failure first clears the arrival cities; the toast shows the server's error text
        // when there is one, otherwise the generic message.
        resetDestTerminals();
        if (error != null && !error.equalsIgnoreCase("")) {
            Toast.makeText(BusSchedulesActivity.this, error, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(BusSchedulesActivity.this, getString(R.string.oops), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears busData's destination terminals and rebuilds arrivalList from what d_cities then
     * holds; if that is empty, generateDataArrival also puts the departure spinner back on its
     * prompt.
     */
    private void resetDestTerminals() {
        busData.clearDestTerminalList();
        generateDataArrival(busData.getD_cities());
        if (spinnerArrivalAdapter != null) spinnerArrivalAdapter.notifyDataSetChanged();
    }

    /**
     * Runs one request through RestClient and, on response code 11, loads the result as arrival
     * cities in the same way processSucess handles getBusArrivals.
     */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
        public RequestResponse tempResponse;
        public ProgressDialog aSyncProgress;
        private MyTicketsAdapter mAdapter;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) throws NullPointerException {
            try {
                tempResponse = new RequestResponse(getActivity());
                tempResponse.responseCode = 0;
                RestClient client = new RestClient();
                Navigator.response.error = true;
                return client.Execute(params[0].method, params[0].function, params[0].getParams, params[0].postParams);
            } catch (ParseException e) {
                Navigator.customProgressDialog.dismiss();
            } catch (SocketTimeoutException e) {
                Navigator.customProgressDialog.dismiss();
            } catch (UnknownHostException e) {
                Navigator.customProgressDialog.dismiss();
            } catch (IOException e) {
                Navigator.customProgressDialog.dismiss();
            } catch (Exception e1) {
                Navigator.customProgressDialog.dismiss();
            }

            return tempResponse;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Navigator.callOnCancel(getActivity(), true);
        }

        @Override
        protected void onPostExecute(RequestResponse response) {

            // Keeps dismissing until the shared dialog reports it is no longer showing.
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }
            // Success is judged from the shared Navigator flags, not from the passed-in response;
            // only the parsing reads response.result.
            if (!Navigator.response.error) {

                if (Navigator.requestResponse.responseCode.intValue() == 11) {

                    Gson gson = new Gson();
                    GetBusArrivalsResponse getBusArrivalsResponse = gson.fromJson(response.result, GetBusArrivalsResponse.class);
                    if (getBusArrivalsResponse.getCode().equalsIgnoreCase("11")) {
                        generateDataArrival(getBusArrivalsResponse.getData());
                        busData.setD_cities(getBusArrivalsResponse.getData());
                        setAdapterArrival();
                        spinnerArrivalAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(BusSchedulesActivity.this, getString(R.string.oops), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(BusSchedulesActivity.this, getString(R.string.oops), Toast.LENGTH_SHORT).show();
                }
                super.onPostExecute(response);
            } else {
                Toast.makeText(BusSchedulesActivity.this, getString(R.string.oops), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Lists are built before the adapters that wrap them, and adapters are set before
     * setDefaultData selects a position in one.
     */
    private void populateData() {
        generateData();
        setAdapterDeparture();
        setAdapterArrival();
        setAdapterDate();
        setDefaultData();
    }

    private void setDefaultData() {
        // Selects the departure whose name matches the stored current city, ignoring case, at i +
        // 1 to skip the prompt; with no stored value "Lahore" is matched, repeated names leave the
        // last match selected, and no match leaves the prompt.
        for (int i = 0; i < busData.getS_cities().size(); i++) {
            if (Navigator.locationPrefs.getString("CurrentCity", "Lahore").equalsIgnoreCase(busData.getS_cities().get(i).getName())) {
                departureSpinner.setSelection(i + 1, false);
            }
        }
    }

    private void setAdapterDate() {
        spinnerDateAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_withoutbg, dateList);
        spinnerDateAdapter.setDropDownViewResource(R.layout.spinner_simple_drop_down);
        dateSpinner.setAdapter(spinnerDateAdapter);
    }

    private void setAdapterDeparture() {
        spinnerDeptAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_withoutbg, deptList);
        spinnerDeptAdapter.setDropDownViewResource(R.layout.spinner_simple_drop_down);
        departureSpinner.setAdapter(spinnerDeptAdapter);
    }

    private void setAdapterArrival() {
        spinnerArrivalAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_withoutbg, arrivalList);
        spinnerArrivalAdapter.setDropDownViewResource(R.layout.spinner_simple_drop_down);
        arrivalSpinner.setAdapter(spinnerArrivalAdapter);
    }

    private void generateData() {
        generateDataDeparture();
        generateDataDeparture();
        generateDataArrival(busData.getD_cities());
        generateDateArrival(busData.getDateBuses());

        // Delayed by 500 ms so it runs after setDefaultData has had its chance to select a
        // departure; if one is selected while the bus has no destination cities, the arrivals are
        // fetched.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (busData.getD_cities().size() <= 0 && departureSpinner.getSelectedItemPosition() > 0) {
                    callService();
                }
            }
        }, 500);

    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        // The shared layout's tab strip is not used on this screen.
        tabanim_tabs.setVisibility(View.GONE);

        this.setTitle("Schedules");
    }

    private void generateDataDeparture() {
        deptList = new ArrayList<>();
        deptList.add("Select Departure City");
        for (CityObj cityObj : busData.getS_cities()
        ) {
            deptList.add(cityObj.getName());
        }
    }

    /**
     * Labels each date with getSdate behind a prompt, keeping list position p at dateBuses index p
     * - 1.
     */
    private void generateDateArrival(List<DateBus> dateBuses) {
        dateList = new ArrayList<>();
        dateList.add("Select Departure Date");
        for (DateBus dateBus : dateBuses
        ) {
            dateList.add(dateBus.getSdate());
        }
    }

    /**
     * Refills the shared arrivalList rather than replacing it. An empty input leaves only the
     * prompt and sends the departure spinner back to its prompt, so no departure stays selected
     * without destinations.
     */
    private void generateDataArrival(List<CityObj> cityObjs) {
        arrivalList.clear();
        arrivalList.add("Select Arrival City");
        for (CityObj cityObj : cityObjs
        ) {
            arrivalList.add(cityObj.getName());
        }
        if (cityObjs.size() <= 0) {
            departureSpinner.setSelection(0, false);
        }
    }

    private void intilization() {
        // busData and data are read only when a busData extra exists; otherwise both stay null.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("busData")) {
            busData = getIntent().getExtras().getParcelable("busData");
            data = getIntent().getExtras().getParcelable("data");
        }
        if (busData != null && busData.getDateBuses() != null && busData.getDateBuses().size() == 0)
            isCallBusDates = true;


        departureSpinner = (SearchableSpinner) findViewById(R.id.departure);
        arrivalSpinner = (SearchableSpinner) findViewById(R.id.arrival);
        dateSpinner = (Spinner) findViewById(R.id.date);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        findBus = (Button) findViewById(R.id.findbus);
        tv_marketing_message = (TextView) findViewById(R.id.tv_marketing_message);

        // Created here because generateDataArrival clears this list instead of creating it.
        arrivalList = new ArrayList<String>();

    }

}
