/*
 * Shows the timetable for one bus service across its travel dates, using a parcelled BusPostData
 * read from the launching intent. It builds one tab and one BusScheduleFragment per date inside a
 * ViewPager. The header shows the route, the bus name and the selected date, and swiping or
 * tapping a tab keeps the tab strip, the header date and busPostData's current date bus in step.
 * Header icons either dial the departure city's phone or open Maps with a route to the departure
 * city. Before opening Maps without saved coordinates, the screen asks for location permission,
 * may send the user to the GPS settings screen, and takes a one-off location fix. The dialog, the
 * location preferences and the route origin are shared through static fields on Navigator.
 */
package pk.jalnonix.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.adapter.BusSchedulePagerAdapter;
import com.bumptech.glide.Glide;
import com.zalnevan.BusScheduleFragment;
import com.google.android.material.tabs.TabLayout;
import com.models.BusPostData;
import com.models.GetBusSchedulesReponse.GetBusSchedulesResponse;
import com.models.GetBusesResponse.DateBus;
import com.utils.PermissionsUtils;

import org.json.JSONObject;

import pk.jalnonix.GPSTracker;
import pk.jalnonix.Maps;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;

public class BusScheduleTimingsActivity extends BaseActivity{

    /**
     * Hidden during initialization and shown again only when setIv_promotion_logo receives a
     * non-empty URL.
     */
    private ImageView iv_promotion_logo;

    TextView date, route, bus;
    private BusSchedulePagerAdapter adapter;
    ViewPager viewpager;
    TabLayout tabLayout;
    BusScheduleFragment[] fragments;
    /**
     * Index of the tab whose date matches busPostData's current date bus; it is set in
     * populateData and stays 0 when no date matches.
     */
    private int defaultTabSelectedPosition = 0; //0 the default position for first tab
    /**
     * Read from the intent extra "busData"; if it is null, onCreate stops right after
     * initialization.
     */
    private BusPostData busPostData;
    private JSONObject postParams;
    private TabLayout tabanim_tabs;
    private Toolbar toolbar;
    private LinearLayout busesContainer;
    private ImageView location, phone;
    /**
     * Best fix seen so far; Navigator.isBetterLocation decides whether a new reading replaces it.
     */
    private Location currentBestLocation;
    private boolean isBusChanged;
    private GetBusSchedulesResponse getBusScheduleResponse;

    /**
     * A null or empty URL hides the logo; otherwise the view is shown and Glide loads the image
     * into it asynchronously.
     */
    public void setIv_promotion_logo(String logoUrl){
        if(logoUrl!=null && !logoUrl.equals("")){
            iv_promotion_logo.setVisibility(View.VISIBLE);
            Glide.with(this).load(logoUrl).into(iv_promotion_logo);
        }
        else{
            iv_promotion_logo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_schedule_timings);

        // intilization may call finish() and leave busPostData null, and finish() does not end
        // onCreate, so this return keeps the later steps from dereferencing it.
        intilization();
        if (busPostData == null) {
            return;
        }
        setToolbar();
        addEvents();
        setToolbar();
        populateTopView();

        processData();
    }

    private void processData() {
      populateData();
    }

    /**
     * Dials the departure city's phone with ACTION_CALL, which needs CALL_PHONE; callers request
     * it first, and without the grant this method returns without starting the call.
     */
    private void proceedCalling(){
        String uri = "tel:" + busPostData.getDepartureCity().getPhone() ;
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse(uri));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }
    private void getLocationIfRequired() {
        // "0" is the default for a missing preference, so a map opens directly only when both Lat
        // and Long are stored; the comparison is on strings, so a stored "0.0" counts as present.
        if (!Navigator.locationPrefs.getString("Lat", "0").equalsIgnoreCase("0") && !Navigator.locationPrefs.getString("Long", "0").equalsIgnoreCase("0")) {
            openMapsActivity();
        } else {
            statusCheck();
        }
    }

    private void buildAlertMessageNoGps() {

        // Button visibility 2 adds the "Not Now" button; type 1 is recorded in
        // Navigator.showCustomDialogType.
        showCustomDialog(BusScheduleTimingsActivity.this,"Location Unavailable",
                "Turn on your location to get routes of this place.  ",2,1);

    }

    /**
     * Replaces any earlier dialog in Navigator.customDialog. The OK button is always labelled
     * "Settings" and opens location settings with request code 101, which onActivityResult
     * handles. An empty msg1 keeps the layout's own title.
     */
    public void showCustomDialog(Activity activity, String msg1, String msg2, Integer buttonVisibility, Integer type) {
        Navigator.customDialog = new Dialog(activity, R.style.MyDialogTheme);
        Navigator.customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Navigator.customDialog.setContentView(R.layout.custom_dialog_message_material);
        Navigator.showCustomDialogType = type;
        Navigator.customDialog.getWindow().getAttributes().y = 10;

        TextView customDialog_titleText = (TextView) Navigator.customDialog.findViewById(R.id.customDialog_titleText);
        if (!msg1.equals("")) {
            customDialog_titleText.setText(msg1);
        }

        TextView movie_name = (TextView) Navigator.customDialog.findViewById(R.id.movie_name);

        movie_name.setText(msg2);
        Button customDialog_okBtn = (Button) Navigator.customDialog.findViewById(R.id.customDialog_okBtn);
        customDialog_okBtn.setText("Settings");

        customDialog_okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.customDialog.dismiss();
                startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        101);
            }
        });

        // Only the value 2 reveals the cancel button; any other value leaves it at the layout's
        // default visibility.
        if (buttonVisibility == 2) {
            Button customDialog_cancel = (Button) Navigator.customDialog.findViewById(R.id.customDialog_cancel);
            customDialog_cancel.setVisibility(View.VISIBLE);
            customDialog_cancel.setText("Not Now");
            customDialog_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Navigator.customDialog.dismiss();
                }
            });
        }


        Navigator.customDialog.show();

    }

    /**
     * Takes one reading from GPSTracker. Only a strictly positive latitude and longitude count; a
     * 0,0 reading or any negative coordinate skips both the update and openMapsActivity.
     */
    private void setCurrentLocation() {
        GPSTracker gpsTracker = new GPSTracker(this);
        double latitude = gpsTracker.getLatitude();
        double longitude = gpsTracker.getLongitude();
        if (latitude > 0 && longitude > 0) {

            Location location = new Location("");
            location.setLatitude(latitude);
            location.setLongitude(longitude);

            // The route origin in Navigator.response is overwritten by every accepted reading,
            // even one that isBetterLocation rejects.
            Navigator.response.fromLat = String.valueOf(latitude);
            Navigator.response.fromLong = String.valueOf(longitude);

            /**
             * If better location found than previously found than update it
             */
            if (Navigator.isBetterLocation(location, currentBestLocation)) {
                currentBestLocation = location;
                /**
                 * Get locality name of current location so if user search then set user's current location as landmark name
                 */
                if (Navigator.locationPrefs.getString("CurrentCity","").equalsIgnoreCase("")) {
                    Navigator.getLocalityName(BusScheduleTimingsActivity.this, currentBestLocation);

                }
            }
            openMapsActivity();
        }
    }

    /**
     * The map target is always the departure city's coordinates, passed as strings, together with
     * the datum's name and address; the "drawRoute" category asks Maps to draw a route to it.
     */
    public void openMapsActivity() {
        String lat = String.valueOf(busPostData.getDepartureCity().getLat());
        String lng = String.valueOf(busPostData.getDepartureCity().getLng());
        Intent intent = new Intent(getApplicationContext(), Maps.class);
        intent.putExtra("category", "drawRoute");
        intent.putExtra("name", busPostData.getDatum().getName());
        intent.putExtra("address", busPostData.getDatum().getAddress());
        intent.putExtra("lat", lat);
        intent.putExtra("long", lng);
        startActivity(intent);

    }
    /**
     * Checks permission first and the GPS provider second. The settings dialog appears only when
     * GPS is off and no CurrentCity is cached; otherwise a fix is taken. A missing permission is
     * requested, and the answer comes back through onRequestPermissionsResult.
     */
    public void  statusCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (PermissionsUtils.isLocationAllowed(BusScheduleTimingsActivity.this)) {
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && Navigator.locationPrefs.getString("CurrentCity","").equalsIgnoreCase("")) {
                buildAlertMessageNoGps();
            } else {
                setCurrentLocation();
            }
        } else {
            PermissionsUtils.requestLocationPermission(BusScheduleTimingsActivity.this);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionsUtils.ACCESS_FINE_LOCATION_PERMISSION_CODE) {
            // An empty grantResults array means the request was interrupted, so it is treated like
            // a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setCurrentLocation();
            } else {
                Toast.makeText(this, getResources().getString(R.string.location_permission), Toast.LENGTH_LONG).show();
            }
        }
        else if(requestCode == PermissionsUtils.ACCESS_CALL_PHONE_CODE){
            if(grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                proceedCalling();
            }
            else{
                Toast.makeText(this, getResources().getString(R.string.phone_call_permission), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen returns no result, so coming back from it arrives as
        // RESULT_CANCELED; other result codes are ignored.
        if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                // Returning from the location settings screen
                case 101:
                    final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    // If GPS is now on, a progress indicator is shown and a fix is taken;
                    // otherwise statusCheck prompts again or requests permission.
                    if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        Navigator.showCustomProgress(this, "");
                        setCurrentLocation();
                    } else {
                        statusCheck();
                    }
                    break;
            }
        }
    }

    private void addEvents() {

        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLocationIfRequired();
            }
        });

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PermissionsUtils.isPhoneAllowed(BusScheduleTimingsActivity.this)){
                    proceedCalling();
                }
                else{
                    PermissionsUtils.requestPhonePermission(BusScheduleTimingsActivity.this);
                }
            }
        });

        // Tab taps drive the pager, and the page listener below drives the tab. Selecting an
        // already selected tab fires onTabReselected rather than onTabSelected, so the two
        // listeners do not loop.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.getTabAt(position).select();

                // Keeps busPostData's current date bus following the visible page, along with the
                // header date.
                date.setText(busPostData.getDatum().getDateBuses().get(position).getSdate());
                busPostData.setDateBus(busPostData.getDatum().getDateBuses().get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void populateTopView() {
        route.setText(busPostData.getDepartureCity().getName() + " to "
                + busPostData.getArrivalCity().getName());
        date.setText(busPostData.getDateBus().getSdate());

        bus.setText(busPostData.getDatum().getName());
        // The extra buses row is built only when getAllBusData holds at least two entries.
        if(busPostData.getAllBusData().size() >= 2){
            generateBuses();
        }
    }

    private void intilization() {
        // Guards against a null intent or null extras before reading the parcel.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("busData")) {
            busPostData = getIntent().getExtras().getParcelable("busData");
        }

        if (busPostData == null) {
            Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        busesContainer = (LinearLayout) findViewById(R.id.buses_container);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);

        View headerView = findViewById(R.id.header_view);
        route = (TextView) headerView.findViewById(R.id.route);
        bus = (TextView) headerView.findViewById(R.id.bus);
        date = (TextView) headerView.findViewById(R.id.date);
        location = (ImageView) headerView.findViewById(R.id.location);
        phone = (ImageView) headerView.findViewById(R.id.phone);
        iv_promotion_logo = (ImageView) headerView.findViewById(R.id.iv_promotional_logo);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);

        iv_promotion_logo.setVisibility(View.GONE);
        // An empty latitude or longitude hides the map icon, and an empty phone number hides the
        // call icon, so neither action can run without its data.
        if(busPostData.getDepartureCity().getLat().equalsIgnoreCase("") || busPostData.getDepartureCity().getLng().equalsIgnoreCase("")){
            location.setVisibility(View.GONE);
        }
        if(busPostData.getDepartureCity().getPhone().equalsIgnoreCase("")){
            phone.setVisibility(View.GONE);
        }
    }

    /**
     * Removes tabs, then pages from the last index down, so the indices of pages not yet removed
     * stay valid while removing.
     */
    private void clearData() {
        BusScheduleTimingsActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                tabLayout.removeAllTabs();
                for (int i = fragments.length - 1; i >= 0; --i) {
                    adapter.removeTabPage(i);
                }
                adapter.finishUpdate(viewpager);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow returns RESULT_CANCELED with an empty intent and finishes the activity; the
        // item is still passed on to super.
        if (item != null && item.getItemId() == android.R.id.home) {
            Intent returnIntent = new Intent();
            setResult(RESULT_CANCELED, returnIntent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        // Hides the second tab strip; the date tabs live in tab_layout.
        tabanim_tabs.setVisibility(View.GONE);

        setTitle("Timings");
    }

    private void generateBuses() {
    }

    /**
     * Called from onCreate on the UI thread, where runOnUiThread runs the block immediately. Each
     * date bus gets a tab and a fragment, and both are stored at the same index as the pager page.
     */
    private void populateData() {
        BusScheduleTimingsActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                adapter = new BusSchedulePagerAdapter(getSupportFragmentManager());
                fragments = new BusScheduleFragment[busPostData.getDatum().getDateBuses().size()];
                for (int i = 0; i < busPostData.getDatum().getDateBuses().size(); i++) {
                    // Splits on any whitespace, comma or "=>". For example, "Mon, 12 Aug" gives
                    // "Mon", "", "12", "Aug"; that is more than three pieces, so the tab reads
                    // "12" over "Mon". Shorter dates are shown whole.
                    String splits[] = busPostData.getDatum().getDateBuses().get(i).getSdate().split("(\\s|,|=>)");
                    if (splits.length > 3) {
                        tabLayout.addTab(tabLayout.newTab().setText(splits[2] + "\n" + splits[0]));
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText(busPostData.getDatum().getDateBuses().get(i).getSdate()));
                    }
                    BusScheduleFragment fragment = BusScheduleFragment.getInstance(BusScheduleTimingsActivity.this, busPostData,
                            busPostData.getDatum().getDateBuses().get(i).getDate(),
                            isBusChanged);
                    adapter.addFragment(fragment);
                    fragments[i] = fragment;
                    // Dates are compared case-insensitively, and the last match wins.
                    if (busPostData.getDateBus().getDate().equalsIgnoreCase(busPostData.getDatum().getDateBuses().get(i).getDate())) {
                        defaultTabSelectedPosition = i;
                    }
                }

                // The adapter must be attached before setCurrentItem, or the default tab index has
                // no pages to select.
                viewpager.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                viewpager.setCurrentItem(defaultTabSelectedPosition);
                // With one date or none, the tab strip is hidden.
                if (busPostData.getDatum().getDateBuses().size() <= 1) {
                    tabLayout.setVisibility(View.GONE);
                }
            }
        });
    }

}
