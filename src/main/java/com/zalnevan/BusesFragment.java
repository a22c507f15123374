/*
 * Lets the user pick a bus from a spinner filled from Navigator.tabsData, then fetches that bus's
 * cities from a REST endpoint into a second spinner. onCreateView finds the views, fills the bus
 * spinner and attaches the selection listener. A selection calls callServiceForCitites, which
 * hands a GET request to MyAsyncTaskNew with this fragment as the delegate. The task reports back
 * through processSucess, which parses the reply into cityData and rebuilds the city spinner. The
 * endpoint string resource is both the request target and the key that identifies the reply.
 */
package com.zalnevan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.adapter.BusNamesSpinnerAdapter;
import com.adapter.CityNamesSpinnerAdapter;
import com.models.Bus;
import com.models.City;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.MyAsyncResponseNew;
import pk.jalnonix.MyAsyncTaskNew;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;

public class BusesFragment extends Fragment implements MyAsyncResponseNew {

    /**
     * Index into Navigator.tabsData that chooses which entry's bus list fills the bus spinner.
     */
    private int index;
    private Spinner busNamesSpinner, busCitiesSpinner, busFromSpinner,
            busToSpinner;
    private BusNamesSpinnerAdapter busNamesAdapter;
    private CityNamesSpinnerAdapter cityNamesAdapter;
    /**
     * City list shown by the city spinner. processSucess swaps in a fresh list on each reply, so
     * populateSpinner has to run after that swap to show it.
     */
    private List<City> cityData = new ArrayList<City>();
    private Context context = getActivity();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // the fragment is not attached yet when fields are initialized
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_buses, container, false);
        // Views must be found first, because setAdapter and addEvents both use the spinners.
        initilization(view);
        setAdapter();
        addEvents();
        return view;

    }

    private void addEvents() {
        busNamesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 never starts a request, so only picks from index 1 upward fetch
                // cities.
                if (position > 0) {
                    Bus bus = busNamesAdapter.getItem(position);
                    callServiceForCitites(bus);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds the city request for the chosen bus and starts it asynchronously. When offline it
     * shows a toast and sends nothing. The result arrives later in processSucess, not as a return
     * value.
     */
    protected void callServiceForCitites(Bus bus) {

        final long timestamp = System.currentTimeMillis();
        // Check value sent alongside the timestamp: nine times the timestamp plus two, so a
        // timestamp of 1000 gives 9002.
        long num = 9 * timestamp + 2;
        if (!Navigator.isNetworkConnected(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        Navigator.requestResponse.clear();
        ArrayList<NameValuePair> getParamList = new ArrayList<>();
        JSONObject postParamList = new JSONObject();
        getParamList.add(new BasicNameValuePair("AppId", "1"));
        getParamList.add(new BasicNameValuePair("TimeStamp", String.valueOf(timestamp)));
        getParamList.add(new BasicNameValuePair("Value",
                String.valueOf(num)));
        getParamList.add(new BasicNameValuePair("DeviceId",
                Navigator.deviceID));
        getParamList.add(new BasicNameValuePair("AppKey", "YOUR_APP_KEY"));
        getParamList.add(new BasicNameValuePair("ApplicationKey", "12345"));
        getParamList.add(new BasicNameValuePair("UserId",
                Navigator.userInfoPrefs.getString("ChaloUserId", "")));
        getParamList.add(new BasicNameValuePair("City", ""));

        // Email is sent only when one is stored. An empty preference leaves the parameter out
        // entirely, unlike City, which is sent blank.
        if (!Navigator.userInfoPrefs.getString("email", "").equals("")) {
            getParamList.add(new BasicNameValuePair("Email", Navigator.userInfoPrefs.getString("email", "")));
        }
        getParamList.add(new BasicNameValuePair("bus_id", bus.getId()));

        String apiURL = getResources().getString(R.string.rest_getCities);

        try {

            Navigator.ExecuteClientParams executeClientParams = new Navigator.ExecuteClientParams();
            executeClientParams.method = "GET";
            executeClientParams.function = apiURL;
            executeClientParams.getParams = getParamList;
            executeClientParams.postParams = postParamList;
            // The global Navigator.apiCalled and the task's own apiCalled both carry the endpoint,
            // and processSucess compares the reply's apiCalled against that same resource string.
            Navigator.apiCalled = apiURL;

            MyAsyncTaskNew mAsyncTask = new MyAsyncTaskNew();
            // The task reports to this fragment through processSucess or processFailure when it
            // finishes.
            mAsyncTask.setDelegate(BusesFragment.this);
            mAsyncTask.apiCalled = apiURL;
            mAsyncTask.execute(executeClientParams);

        } catch (Exception e) {

        }

    }

    private void setAdapter() {

        // The bus list comes straight from the tabsData entry at index, and the adapter is built
        // once per view creation.
        busNamesAdapter = new BusNamesSpinnerAdapter(context, R.layout.spinner_item_withoutbg, Navigator.tabsData.get(index).getBus());
        busNamesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        busNamesSpinner.setBackgroundDrawable(getResources().getDrawable(R.drawable.input));
        busNamesSpinner.setAdapter(busNamesAdapter);
    }

    private void initilization(View view) {
        busNamesSpinner = (Spinner) view.findViewById(R.id.busNamesSpinner);
        busCitiesSpinner = (Spinner) view.findViewById(R.id.busCitiesSpinner);
        busFromSpinner = (Spinner) view.findViewById(R.id.busFromSpinner);
        busToSpinner = (Spinner) view.findViewById(R.id.busToSpinner);
    }

    /**
     * Builds a fresh adapter over the current cityData each time, so it must be called after
     * cityData is reassigned.
     */
    private void populateSpinner() {

        cityNamesAdapter = new CityNamesSpinnerAdapter(context, R.layout.spinner_item_withoutbg, cityData);
        cityNamesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        busCitiesSpinner.setBackgroundDrawable(getResources().getDrawable(R.drawable.input));
        busCitiesSpinner.setAdapter(cityNamesAdapter);

    }

    @Override
    public void processSucess(String data, String methodName, int statusCode, String apiCalled, String info) {
        // Replies for other endpoints are ignored. The match is case-insensitive against the same
        // string resource used to send the request.
        if (apiCalled.equalsIgnoreCase(context.getString(R.string.rest_getCities))) {
            try {
                JSONObject json = new JSONObject(data);
                // A reply without a cities key leaves cityData and the spinner unchanged. An empty
                // array yields an empty city spinner.
                if (json.has("cities")) {
                    JSONArray JCityNames = json.getJSONArray("cities");
                    cityData = new ArrayList<City>();

                    for (int i = 0; i < JCityNames.length(); i++) {

                        JSONObject JCityNamesObject = JCityNames.getJSONObject(i);

                        City city = new City();
                        // getString throws if id or name is missing, which jumps to the catch.
                        // cityData then holds only the cities parsed so far, and the spinner is
                        // not rebuilt.
                        city.setId(JCityNamesObject.getString("id"));
                        city.setName(JCityNamesObject.getString("name"));

                        cityData.add(city);
                    }
                    populateSpinner();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void processFailure(String methodName, String requestName,
                               String statusCode, String errorMessage, int httpResponseCode) {

    }
}
