/*
 * Hosts the bill-payment, top-up and food-order flows in one frame, choosing the first fragment
 * from the "type" extra read in onCreate. Bill payment and top-up show a fragment at once for a
 * logged-in user. Food ordering first needs a confirmed phone and location permission, then waits
 * until GPS is on and a fix is found before adding the food fragment. Waiting is done by a
 * main-thread Handler that reposts a Runnable, tied to the isLocationEnabled and isOnResumeCalled
 * flags that onResume also reads. A connectivity receiver, registered in onResume and removed in
 * onPause, passes network state to whichever fragment is on top of the back stack.
 */
package pk.jalnonix.more_feature.billPaymentsFeature;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.tabs.TabLayout;
import com.rey.material.widget.EditText;
import com.rey.material.widget.ProgressView;
import com.rey.material.widget.Spinner;

import java.util.List;

import pk.jalnonix.ConfirmPhoneActivity;
import pk.jalnonix.GPSTracker;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.RegisterActivity;
import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.more_feature.billPaymentSubCategoryFeature.BillPaymentSubCatFragment;
import pk.jalnonix.more_feature.eatMubarik.EatMubarikFragment;
import pk.jalnonix.more_feature.eatMubarik.UserInfo;
import pk.jalnonix.more_feature.subCategoryRefrenceFeature.SubCategoryRefrenceFragment;
import pk.jalnonix.more_feature.topup_screen.view_model.ExternalBillInfoFragment;
import pk.jalnonix.more_feature.topup_screen.view_model.FragmentTopUpPayment;

/**
 * Receives its own location-settings check result and Google API client callbacks, so the food
 * flow's settings check is driven from inside this activity.
 */
public class BillPaymentActivity extends BaseActivity implements ResultCallback<LocationSettingsResult>,
        GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    public static final String TAG = BillPaymentActivity.class.getSimpleName();
    private Toolbar toolbar;
    private EditText etSelectComp, etAccountNumber;
    private ProgressView progressBar;
    private Spinner spSource;
    private View pbView, pbSubView;

    /**
     * Holds both the fragment tag and the back-stack name, so onBackPressed and the connectivity
     * receiver can find a fragment again with findFragmentByTag(backEntry.getName()).
     */
    String FragTAG = "";
    private int intentCode = 11;
    private String type;

    /**
     * Set true by every onResume; the polling Runnable adds the food fragment only while it is
     * true, and clears it once it has done so.
     */
    boolean isOnResumeCalled;
    /**
     * onConnected builds the settings request from this, so it must be assigned by the time that
     * callback runs.
     */
    protected LocationRequest locationRequest;
    protected GoogleApiClient mGoogleApiClient;
    /**
     * Shared by both dialog builders; each call replaces it, and the button listeners dismiss
     * whichever dialog was built last.
     */
    private Dialog customDialog;
    /**
     * Request codes for permission, settings-screen and child results; onActivityResult and
     * onRequestPermissionsResult switch on them.
     */
    private static final int RC_LOCATION_PERMISSION = 0;
    private static final int RC_LOCATION_STATE = 1;
    private static final int RC_LOCATION_STATE_LOLIPOP = 12;
    public static final int RC_USER_CONTACTS = 1134;
    private static final int REQUEST_CHECK_SETTINGS = 100;
    public static final int RC_EAT_MUBARAK = 66670;
    /**
     * Values compared case-insensitively against the "type" extra to pick the flow in
     * openFragment.
     */
    public static final String BILL_PAYMENT = "Bill Payments";
    public static final String TOP_UP = "Topups";
    public static final String FOOD_EAT_MUBARAK = "food";
    public static final String VOUCHER = "Vouchers";
    public static final String BILL_PAYMENT_TYPE_KEY = "";
    public static final String BILL_PAYMENT_TYPE_FOOD = "FOOD";
    public static final String BILL_PAYMENT_TYPE_POSTPAID = "POSTPAID";
    public static final String BILL_PAYMENT_TYPE_PREPAID = "PREPAID";
    public static final String IS_THIRD_PARTY_HOLD = "third_party_hold";
    public static final String IS_CALL_MAIN_CATEGORY_WEB_SERVICE = "call_main_category_web_service";
    /**
     * Signals that location has become usable; set by the permission result, the settings results
     * or the polling Runnable, and consumed by onResume, which then tries to add the food
     * fragment.
     */
    private boolean isLocationEnabled;
    private boolean permissionDenied;
    /**
     * Created only in the food flow, so every use checks for null; a fix counts only when latitude
     * and longitude are both greater than zero.
     */
    private GPSTracker gps;
    /**
     * Read when forwarding RC_EAT_MUBARAK results, which attach this id to the returned Intent.
     */
    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    /**
     * Overwritten in onCreate by the "category_id" extra; if that extra is absent the field
     * becomes null rather than staying empty.
     */
    private String category_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_payment_activity);
        initialization();
        setToolbar();
        Intent intent = getIntent();
        // openFragment calls equalsIgnoreCase on this, so the launching Intent must supply a
        // non-null "type" extra.
        type = intent.getStringExtra("type");
        category_id = intent.getStringExtra("category_id");
        if (category_id != null && !category_id.equals("")){
            setCategory_id(category_id);
        }
        // Must run after initialization, because the food flow later reads pbView and progressBar.
        openFragment();

        // Runs the connectivity receiver once by hand; it never reads its Intent, so passing null
        // is allowed.
        wifiChangeListener.onReceive(BillPaymentActivity.this, null);
    }

    /**
     * For an unknown type, or a user who is not logged in, no fragment is added and the frame
     * stays empty.
     */
    private void openFragment() {
        Fragment fragment = null;
        if (type.equalsIgnoreCase(BILL_PAYMENT)) {
            if (isUserLogedIN()){
                fragment = BillPaymentFragment.getInstance(true);
                FragTAG = "BillPaymentFragment";
            }

        } else if (type.equalsIgnoreCase(TOP_UP)) {
            if (isUserLogedIN()){
                fragment = new FragmentTopUpPayment();
                FragTAG = "FragmentTopUpPayment";
            }

        }
         else if (type.equalsIgnoreCase(FOOD_EAT_MUBARAK)) {
            setTitle("Order Food");
            if (isUserLogedIN()){
                gps = new GPSTracker(BillPaymentActivity.this);
                // A value of "no" blocks the flow behind a dialog that can't be dismissed with
                // back; its OK leads to ConfirmPhoneActivity and its Cancel closes this activity.
                if (Navigator.is_phone_confirmed.equalsIgnoreCase("no")) {
                    showDialogForPhoneVerification(BillPaymentActivity.this, "Attention", "Phone number verification is required before proceeding.", 2, 2);
                } else {
                    checkPermissionAndEnableLocation();
                }
            }
            FragTAG = "EatMubarikFragment";
        }

        // fragment stays null for the food flow and for a failed login check, so this skips the
        // transaction in both cases.
        if (fragment != null) {
            addFragment(R.id.bill_frame, fragment, FragTAG, FragTAG);
        }
    }


    /**
     * cancelable equal to 2 adds a Cancel button that finishes the activity; dialogType 2 also
     * blocks the back key, and dialogType 3 makes OK only dismiss instead of starting phone
     * confirmation.
     */
    public void showDialogForPhoneVerification(Activity context, String title, String msg, Integer cancelable, Integer dialogType) {
        customDialog = new Dialog(context);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.custom_dialog_message_material);
        Navigator.showCustomDialogType = dialogType;
        if (dialogType == 2) {
            customDialog.setCancelable(false);
        }
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.getWindow().getAttributes().y = 10;

        TextView tvTitle = (TextView) customDialog.findViewById(R.id.customDialog_titleText);
        // An empty title leaves the layout's own title text in place.
        if (!title.equals(""))
            tvTitle.setText(title);
            TextView tvMsg = (TextView) customDialog.findViewById(R.id.movie_name);
            tvMsg.setText(msg);
        Button btnOk = (Button) customDialog.findViewById(R.id.customDialog_okBtn);

        if (dialogType == 3) {
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                }
            });
        } else {
            // Prefills the confirm screen with the stored verified number when one exists; the
            // answer comes back through onActivityResult as CONFIRM_PHONE.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                    Intent intent = new Intent(BillPaymentActivity.this, ConfirmPhoneActivity.class);
                    if (!Navigator.userInfoPrefs.getString("verified_phoneno", "").equalsIgnoreCase("")) {
                        intent.putExtra("number", Navigator.userInfoPrefs.getString("verified_phoneno", ""));
                    }
                    startActivityForResult(intent, CONFIRM_PHONE);
                }
            });
        }

        if (cancelable == 2) {
            Button btnCancel = (Button) customDialog.findViewById(R.id.customDialog_cancel);
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                    finish();
                }
            });
        }

        customDialog.show();
    }
    /**
     * Request code for ConfirmPhoneActivity; an instance field, so it is set before any dialog
     * button can use it.
     */
    protected final int CONFIRM_PHONE = 101;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Empty grantResults means the request was cancelled, which is handled the same as a
            // denial: a toast, then finish.
            case RC_LOCATION_PERMISSION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // If a fix already exists, only the flag is set, and onResume then adds the
                    // food fragment; otherwise the GPS state check runs.
                    if (gps !=null && gps.getLatitude() > 0 && gps.getLongitude() > 0) {
                        isLocationEnabled = true;
                    } else {
                        checkLocationStateAndEnableLocation();
                    }
                } else {
                    // Permission was denied or request was cancelled
                    permissionDenied = true;
                    Toast.makeText(BillPaymentActivity.this, getString(R.string.em_location_permission_required_scan_wifi), Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }


    @Override
    public void onConnected(Bundle bundle) {
        // Asks the settings API whether the high-accuracy request built in
        // checkLocationStateAndEnableLocation can be met; the answer arrives in onResult.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // Marks location as required, which changes how the system settings dialog is worded.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(this);
    }


    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            // SUCCESS runs the state check again, which either adds the fragment or keeps polling.
            case LocationSettingsStatusCodes.SUCCESS:
                checkLocationStateAndEnableLocation();
                break;
            // The user's choice returns as REQUEST_CHECK_SETTINGS; only a cancel is handled there,
            // and an accepted change is picked up by the polling Runnable once the GPS provider
            // turns on.
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                    status.startResolutionForResult(BillPaymentActivity.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    // Ignore the error.
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Location settings are not satisfied. However, we have no way to fix the
                // settings so we won't show the dialog.
                break;
        }
    }


    /**
     * Runtime permission exists only from API 23; below that the permission comes with
     * installation, so the code goes straight to the state check.
     */
    private void checkPermissionAndEnableLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, RC_LOCATION_PERMISSION);
            } else {
                checkLocationStateAndEnableLocation();
            }
        } else {
            checkLocationStateAndEnableLocation();
        }
    }


    /**
     * From API 23 the GPS provider state decides the path; below that only an existing positive
     * fix counts, and without one the user is sent to system settings.
     */
    private void checkLocationStateAndEnableLocation() {
        int versionCode = Build.VERSION.SDK_INT;
        if (versionCode >= Build.VERSION_CODES.M) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                registerReceiver();
            } else {
                // GPS is off: start the settings check through the Google API client and begin
                // polling every 100 ms for the provider to turn on.
                mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API)
                        .addConnectionCallbacks(BillPaymentActivity.this)
                        .addOnConnectionFailedListener(BillPaymentActivity.this)
                        .build();
                mGoogleApiClient.connect();
                locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setInterval(30 * 1000);
                locationRequest.setFastestInterval(5 * 1000);
                // Skips starting the poll when the flag is already set, since onResume will handle
                // that case.
                if (!isLocationEnabled) {
                    handler.postDelayed(checkLocationEnabled, 100);
                }
            }
        } else {
            if (gps != null && gps.getLatitude() > 0 && gps.getLongitude() > 0) {
                registerReceiver();
            } else {
                buildAlertMessageNoGps();
            }
        }
    }


    /**
     * The dialog has a Cancel button (cancelable 2); its OK opens the system location screen,
     * whose result is checked as RC_LOCATION_STATE_LOLIPOP.
     */
    private void buildAlertMessageNoGps() {
        showCustomDialog(BillPaymentActivity.this, "Location Unavailable", "Unable to determine your current location. Please turn your location on.", 2, 1);
    }


    /**
     * Unlike the phone dialog, this one can never be dismissed with back or an outside touch,
     * whatever dialogType is.
     */
    public void showCustomDialog(Activity context, String title, String msg, Integer cancelable, Integer dialogType) {
        customDialog = new Dialog(context, R.style.MyDialogTheme);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.custom_dialog_message_material);

        Navigator.showCustomDialogType = dialogType;
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.getWindow().getAttributes().y = 10;

        TextView tvTitle = (TextView) customDialog.findViewById(R.id.customDialog_titleText);
        if (!title.equals(""))
            tvTitle.setText(title);
        TextView tvMsg = (TextView) customDialog.findViewById(R.id.movie_name);
        tvMsg.setText(msg);
        Button btnOk = (Button) customDialog.findViewById(R.id.customDialog_okBtn);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                // On return, onActivityResult reads the system location mode rather than the
                // result code, since that screen returns no result of its own.
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), RC_LOCATION_STATE_LOLIPOP);

            }
        });

        if (cancelable == 2) {
            Button btnCancel = (Button) customDialog.findViewById(R.id.customDialog_cancel);
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                    Toast.makeText(BillPaymentActivity.this, getString(R.string.location_permission), Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }
        customDialog.show();
    }


    /**
     * Builds the food user's details from stored preferences and the current fix, hides the
     * progress overlay and adds the food fragment with them.
     */
    private void registerReceiver() {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserName(Navigator.userInfoPrefs.getString("name", ""));
        userInfo.setUserContact(Navigator.userInfoPrefs.getString("verified_phoneno", ""));
        userInfo.setUserEmail(Navigator.userInfoPrefs.getString("email", ""));
        // Without a positive fix, it retries through the polling Runnable after one second instead
        // of adding the fragment.
        if (gps!=null && gps.getLatitude() > 0 && gps.getLongitude() > 0){
            userInfo.setLatitude(gps.getLatitude());
            userInfo.setLongitude(gps.getLongitude());
            pbView.setVisibility(View.GONE);
            EatMubarikFragment eatMubarikFragment = EatMubarikFragment.getInstance(userInfo);
            FragTAG = "EatMubarikFragment";
            addFragment(R.id.bill_frame, eatMubarikFragment, FragTAG, FragTAG);

        }else {
            handler.postDelayed(checkLocationEnabled, 1000);
        }

    }


    /**
     * pbView is the full-screen wait overlay; the progress widget is found inside its nested
     * layout.
     */
    private void initialization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        pbView = findViewById(R.id.wait);
        pbSubView = pbView.findViewById(R.id.customprogress_progress);
        progressBar = (ProgressView) pbSubView.findViewById(R.id.progressBar);
    }

    TabLayout tabanim_tabs;

    /**
     * The tab bar from the shared toolbar layout is hidden because this screen has no tabs.
     */
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
    }

    /**
     * Every menu item, not only home, is handled as back navigation before the default handling
     * runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses add rather than replace, so earlier fragments stay underneath; the back-stack name
     * equals the tag so the entry can be mapped back to its fragment.
     */
    public void addFragment(int id, Fragment fragment, String tag, String backStack) {
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_to_right, R.anim.right_to_left).add(id, fragment, tag).addToBackStack(backStack)
                .commit();
    }

    /**
     * Stops any location polling first, so the Runnable cannot add the food fragment after the
     * user has left.
     */
    @Override
    public void onBackPressed() {
        if (checkLocationEnabled != null) {
            handler.removeCallbacks(checkLocationEnabled);
        }
        // With one entry or none, the activity finishes instead of popping, so the frame is never
        // left empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // Looks at the entry just below the top, the one that becomes visible after the pop,
            // to restore its title; with entries [BillPaymentFragment, BillPaymentSubCatFragment],
            // count 2 gives index 0, and the bill fragment's title is set.
            FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 2);
            String stackTitle = backEntry.getName();
            Fragment frag = getSupportFragmentManager().findFragmentByTag(stackTitle);
            if (frag != null) {
                getSupportFragmentManager().popBackStack();
                if (frag instanceof BillPaymentFragment) {
                    setTitle(((BillPaymentFragment) frag).getTittle());
                } else if (frag instanceof BillPaymentSubCatFragment) {
                    String str =((BillPaymentSubCatFragment) frag).getTittle();
                    setTitle(((BillPaymentSubCatFragment) frag).getTittle());
                } else if (frag instanceof SubCategoryRefrenceFragment) {
                    setTitle(((SubCategoryRefrenceFragment) frag).getTittle());
                } else if (frag instanceof FragmentTopUpPayment){
                    setTitle(((FragmentTopUpPayment) frag).getStrTitle());
                }
            } else if (frag instanceof EatMubarikFragment) {
                finish();
            }
        } else {

            finish();
        }
    }


    /**
     * Runs after permission and settings screens return, so this is where a location flag set by
     * their results turns into adding the food fragment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // registerReceiver either adds the fragment now or restarts polling one second later; both
        // flags are cleared so the same event is not handled twice.
        if (isLocationEnabled) {
            handler.removeCallbacks(checkLocationEnabled);
            registerReceiver();
            isLocationEnabled = false;
            isOnResumeCalled = false;
        }
        // Set again unconditionally after the reset above, so the polling Runnable may add the
        // fragment from here on.
        isOnResumeCalled = true;

        // Registered here and removed in onPause, so network changes reach the fragments only
        // while the activity is in the foreground.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(wifiChangeListener, intentFilter);
    }


    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(wifiChangeListener);
    }


    /**
     * Removes pending polling so the Runnable does not touch views after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(checkLocationEnabled);
        super.onDestroy();
    }


    /**
     * Returns 0 when the setting is missing, which the RC_LOCATION_STATE_LOLIPOP branch treats as
     * a failure; the context argument is not used.
     */
    public int getLocationMode(Context context) {
        try {
            return Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Each branch either moves the location flow on, finishes the activity, or passes the result
     * to the first matching child fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Reads the shared confirmation flag rather than resultCode; anything other than "yes"
            // closes the activity.
            case CONFIRM_PHONE:
                if (Navigator.is_phone_confirmed.equalsIgnoreCase("yes")) {
                    checkPermissionAndEnableLocation();
                } else {
                    finish();
                }
                break;

            // Only a cancel is acted on; RESULT_OK falls through, and the polling Runnable started
            // earlier sees the provider turn on.
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_CANCELED:
                        permissionDenied = true;
                        Toast.makeText(BillPaymentActivity.this, getString(R.string.location_permission), Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
                break;

            // RESULT_OK sets the flag that onResume consumes; anything else shows a toast and
            // finishes.
            case RC_LOCATION_STATE:
                if (resultCode == Activity.RESULT_OK) {
                    isLocationEnabled = true;
                } else {
                    Toast.makeText(BillPaymentActivity.this, getString(R.string.location_permission), Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;

            // Only a location mode of exactly 3 is accepted; any other value, including the 0 for
            // a missing setting, shows a toast and closes the activity.
            case RC_LOCATION_STATE_LOLIPOP:
                int gpsLocationStateCode = getLocationMode(BillPaymentActivity.this);
                if (gpsLocationStateCode == 3) {
                    isLocationEnabled = true;
                } else {
                    Toast.makeText(BillPaymentActivity.this, getString(R.string.location_permission), Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;

            // Passes the result to the first top-up or food fragment found in the manager's list
            // and stops there; no fragment gets it when the back stack is empty.
            case RC_USER_CONTACTS:
                if (((BillPaymentActivity) getActivity()).getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    List<Fragment> fragList = ((BillPaymentActivity) getActivity()).getSupportFragmentManager().getFragments();


                    for (int i = 0; i < fragList.size(); i++) {
                        Fragment frg = fragList.get(i);
                        if (frg instanceof FragmentTopUpPayment){
                            frg.onActivityResult(requestCode, resultCode, data);
                            return;
                        } else if (frg instanceof EatMubarikFragment){
                            frg.onActivityResult(requestCode, resultCode, data);
                            return;
                        }
                    }

                }
                break;

            // Same routing as RC_USER_CONTACTS, except that the food fragment also receives this
            // activity's category id inside the returned data.
            case RC_EAT_MUBARAK:
                if (((BillPaymentActivity) getActivity()).getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    List<Fragment> fragList = ((BillPaymentActivity) getActivity()).getSupportFragmentManager().getFragments();


                    for (int i = 0; i < fragList.size(); i++) {
                        Fragment frg = fragList.get(i);
                        if (frg instanceof FragmentTopUpPayment){
                            frg.onActivityResult(requestCode, resultCode, data);
                            return;
                        } else if (frg instanceof EatMubarikFragment){
                            // A null data Intent is passed on unchanged, without the category id.
                            if (data!= null){
                                data.putExtra("category_id", getCategory_id());
                            }
                            frg.onActivityResult(requestCode, resultCode, data);
                            return;
                        }
                    }

                }
                break;

        }
    }

    /**
     * Created on the main thread with the activity, so posted Runnables run on the UI thread and
     * may touch views.
     */
    private Handler handler = new Handler();

    /**
     * Polls every 100 ms until the GPS provider is on, then every second until a positive fix
     * exists and the fragment is added. If isOnResumeCalled is false, it stops posting and leaves
     * isLocationEnabled true for onResume to act on.
     */
    private Runnable checkLocationEnabled = new Runnable() {
        @Override
        public void run() {
            LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                pbView.setVisibility(View.VISIBLE);
                progressBar.start();
                // A fresh tracker is built on each pass once GPS is on, so later passes read a
                // newly started tracker rather than the one from openFragment.
                gps =new GPSTracker(BillPaymentActivity.this);
                isLocationEnabled = true;
                // Clearing both flags after registerReceiver keeps onResume and later passes from
                // adding a second food fragment.
                if (isOnResumeCalled && isLocationEnabled) {
                    if (gps!=null && gps.getLatitude() > 0 && gps.getLongitude() > 0) {
                        registerReceiver();
                        isOnResumeCalled = false;
                        isLocationEnabled = false;
                    }else{
                        handler.postDelayed(this, 1000);
                    }
                }
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };


    /**
     * loginType values 1, 2 and 3 count as logged in; a missing key reads as 0. Otherwise the user
     * is sent to RegisterActivity and false is returned, but this activity stays open.
     */
    private boolean isUserLogedIN() {
        if (Navigator.userInfoPrefs.getInt("loginType", 0) == 1 || Navigator.userInfoPrefs.getInt("loginType", 0) == 2 || Navigator.userInfoPrefs.getInt("loginType", 0) == 3) {
            return true;
        } else {
            Intent intent = new Intent(BillPaymentActivity.this, RegisterActivity.class);
            intent.putExtra("fromOrderScreen", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return false;
        }
    }
    /**
     * Reports connectivity only to the fragment on top of the back stack, found by the name of the
     * last entry; only the bill-payment and subcategory fragments also get their title restored
     * here.
     */
    private BroadcastReceiver wifiChangeListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast Intent is ignored; the current state is queried again each time, which
            // is why onCreate can call this with null.
            boolean connected = Navigator.isNetworkConnected(BillPaymentActivity.this);
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);
                String stackTitle = backEntry.getName();
                Fragment frag = getSupportFragmentManager().findFragmentByTag(stackTitle);
                if (frag != null) {
                    if (frag instanceof BillPaymentFragment) {
                        setTitle(((BillPaymentFragment) frag).getTittle());
                        ((BillPaymentFragment) frag).wifiStatus(connected);
                    } else if (frag instanceof BillPaymentSubCatFragment) {
                        ((BillPaymentSubCatFragment) frag).wifiStatus(connected);
                        setTitle(((BillPaymentSubCatFragment) frag).getTittle());
                    } else if (frag instanceof SubCategoryRefrenceFragment) {
                        ((SubCategoryRefrenceFragment) frag).wifiStatus(connected);
                    } else if (frag instanceof FragmentTopUpPayment){
                        ((FragmentTopUpPayment) frag).wifiStatus(connected);
                    } else if(frag instanceof ExternalBillInfoFragment){
                        ((ExternalBillInfoFragment) frag).wifiStatus(connected);
                    }
                }
            }
        }
    };
}
