/*
 * Shows the details of one item, named by the "movie_id" argument, and can open a map for it.
 * onCreateView finds the views, then sends a GET request through MyAsyncTaskNew, which calls back
 * into processSucess or processFailure on this fragment; populateData parses the JSON with Gson
 * and fills the list, stall cards, synopsis, participant row and cached map image. The event-map
 * button starts a location chain: permission check, then GPS state check, then either the
 * checkLocationEnabled poll on the handler or a GoogleApiClient settings check. The chain ends in
 * registerReceiver, which stores the position and calls openMapsActivity. The flags
 * isLocationEnabled, isOnResumeCalled and isViewEventMap carry that chain across pauses and
 * callbacks.
 */
package pk.jalnonix.MovieDetailNewSection;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.MovieDetailsAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.FacebookSdk;
import com.zalnevan.BaseFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.utils.PermissionsUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import pk.jalnonix.GPSTracker;
import pk.jalnonix.Maps;
import pk.jalnonix.MyAsyncResponseNew;
import pk.jalnonix.MyAsyncTaskNew;
import pk.jalnonix.Navigator;
import pk.jalnonix.Navigator.ExecuteClientParams;
import pk.jalnonix.R;
import pk.jalnonix.ShowEventMapsActivity;
import pk.jalnonix.model.KeyValueModel;
import pk.jalnonix.model.getMovieDetailsResponse.MovieDetailsResponse;

/**
 * Serves as its own delegate for the network task, the location-settings check and the
 * GoogleApiClient connection, so every result comes back to methods of this class.
 */
public class MovieDetailFragment extends BaseFragment implements MyAsyncResponseNew,
        ResultCallback<LocationSettingsResult>,
        GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    private static final String DETAIL_TYPE_KEY = "detailType";
    /**
     * Same value as the literal 0 passed to requestPermissions in
     * checkPermissionAndEnableLocation; onRequestPermissionsResult reacts only to this code.
     */
    private static final int RC_LOCATION_PERMISSION = 0;
    /**
     * onActivityResult acts only on this request code.
     */
    private static final int RC_LOCATION_STATE = 1;
    private static final int RC_LOCATION_STATE_LOLIPOP = 12;
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Static, so it is shared by every instance. It is true when the cached overlay URL matches
     * the response or a download has finished, and false while a download is pending or no URL is
     * given.
     */
    public static boolean isMapImageDownloaded = false;
    public static final String SELECTED_TIME_DATA_OBJ = "selected_time_object";
    MovieDetailUpdatedActivity activity;
    MovieTimmingAdapter adapt;
    private BroadcastReceiver broadcastReceiver;
    private Button btnBookNow;
    private Button btnShowEventMap;
    private LinearLayout castLayout;
    private Location currentBestLocation;
    private Dialog customDialog;
    private GPSTracker gps;

    /**
     * Set true in onCreateView once the view is inflated.
     */
    private boolean isFragAttached;
    /**
     * Set true by the poll once the GPS provider is on, or by a granted permission when a fix
     * already exists. onResume or the poll consumes it and clears it.
     */
    private boolean isLocationEnabled;


    /**
     * Stays true after the first onResume. The poll moves on to registerReceiver only while it is
     * true.
     */
    boolean isOnResumeCalled;
    /**
     * Chooses the target in openMapsActivity: true opens the event map, false opens the theater
     * route. It is cleared after the event map is launched.
     */
    boolean isViewEventMap;
    ArrayList<KeyValueModel> keyValueModelArrayList;
    private LinearLayout llStallLayout;
    private LinearLayout llStallViewParent;
    protected LocationRequest locationRequest;
    protected GoogleApiClient mGoogleApiClient;
    private ListView movieDetailList;
    private MovieDetailsResponse movieDetailResponse;
    private MovieDetailsAdapter movieListAdapter;
    private TextView movie_selectAShow;
    private View pbView;
    private boolean permissionDenied;
    private RelativeLayout progressBar;
    private TextView promotionalMsg;
    public RecyclerView recyclerView;
    private RelativeLayout rlBookNow;
    private View rootView;
    private RelativeLayout scrollView;
    private TextView summary;
    private View synopsisSeprator;
    private TextView synopsisTV;
    private TextView tvStallHeader;
    private View topBilledSeprator;
    private TextView topBilledText;
    Context myContext = null;
    private String phoneNumber = "";
    private String type = "";
    private String movie_id = "";
    private Bitmap bitMap = null;
    /**
     * Created during field initialisation, so it posts to the looper of the thread that builds the
     * fragment. onDestroy removes its pending checkLocationEnabled callbacks.
     */
    private Handler handler = new Handler();
    /**
     * Assigned in onAttach only when the host is a MovieDetailUpdatedActivity. The book-now click
     * relies on it.
     */
    MovieDetailUpdatedActivity movieDetailUpdatedActivity;

    public boolean isFragAttached() {
        return isFragAttached;
    }

    public void setFragAttached(boolean fragAttached) {
        isFragAttached = fragAttached;
    }

    /**
     * The id must be read here, before onCreateView sends the request with it. The cast below
     * throws ClassCastException if the host is any other activity type.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myContext = getActivity();
        activity = (MovieDetailUpdatedActivity)getActivity();
        if (getArguments() != null && getArguments().containsKey("movie_id")) {
            movie_id = getArguments().getString("movie_id");
        }
        type = "movie";

    }

    /**
     * Order matters here: the views must be found before LoadPageProcessGet shows progressBar, and
     * before addEvent sets listeners on the buttons.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_movie_detail_section, container, false);

        setFragAttached(true);
        initializeUIResources(rootView);
        LoadPageProcessGet(rootView,movie_id);
        addEvent();
        return rootView;
    }

    private void addEvent(){
        btnShowEventMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Makes openMapsActivity pick the event map rather than the theater route when the
                // location chain completes.
                isViewEventMap = true;
                // A tracker is created before the permission check so that the later fix checks
                // (positive latitude and longitude) have something to read.
                gps = new GPSTracker(myContext);
                checkPermissionAndEnableLocation();


            }
        });

        btnBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Booking is handed to the host activity's tabSelection.
                movieDetailUpdatedActivity.tabSelection();
            }
        });
    }

    /**
     * Sends a GET to the detail endpoint with movie_id as its only parameter. The response arrives
     * in processSucess or processFailure, because the task's delegate is this fragment.
     */
    protected void LoadPageProcessGet(View rootview, String movie_id) {
        if (Navigator.isNetworkConnected(getActivity())) {
            Navigator.requestResponse.clear();
            progressBar.setVisibility(View.VISIBLE);
            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            getParams.add(new BasicNameValuePair("movie_id", movie_id));
            String resturl = getResources().getString(R.string.rest_getMovieDetail_new_design);
            ExecuteClientParams params = new ExecuteClientParams();
            params.method = "GET";
            params.function = resturl;
            params.getParams = getParams;
            params.postParams = null;

            // The endpoint string is stored both in Navigator.apiCalled and on the task, so the
            // shared state and the callback both see which call is running.
            Navigator.apiCalled = resturl;
            MyAsyncTaskNew asyncob = new MyAsyncTaskNew();
            asyncob.setDelegate((MyAsyncResponseNew) this);
            asyncob.apiCalled = getResources().getString(R.string.rest_getMovieDetail_new_design);
            asyncob.execute(new ExecuteClientParams[]{params});
        } else {
            // When offline, a toast is the only effect. No request is sent, progressBar stays
            // hidden and nothing retries.
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }



    /**
     * On API 23 and later with GPS on, goes straight to registerReceiver, which keeps polling
     * until a fix appears. With GPS off, it builds a fresh GoogleApiClient whose onConnected
     * checks the settings against locationRequest. connect() returns before onConnected runs, so
     * locationRequest is assigned in time. Below API 23 it needs an existing fix, or else it shows
     * the no-GPS dialog.
     */
    private void checkLocationStateAndEnableLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocationManager lm = (LocationManager) myContext.getSystemService(Context.LOCATION_SERVICE);
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                registerReceiver();
            } else {
                // The previous client is disconnected first so that repeated taps do not leave
                // several clients connected.
                if (mGoogleApiClient != null) {
                    mGoogleApiClient.disconnect();
                }
                mGoogleApiClient = new GoogleApiClient.Builder(myContext)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this).build();
                mGoogleApiClient.connect();
                locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                // Values are in milliseconds: a 30 second interval with a 5 second fastest
                // interval.
                locationRequest.setInterval(30 * 1000);
                locationRequest.setFastestInterval(5 * 1000);

                // Starts the poll 100 ms later, unless an earlier pass has already flagged the
                // provider as enabled.
                if (!isLocationEnabled) {
                    handler.postDelayed(checkLocationEnabled, 100);
                }
            }
        } else {
            // Only a strictly positive latitude and longitude count as a fix. A value of 0.0 or
            // any negative coordinate falls through to the dialog.
            if (gps != null && gps.getLatitude() > 0.0 && gps.getLongitude() > 0.0) {
                registerReceiver();
            } else {
                buildAlertMessageNoGps();
            }
        }
    }

    // Polls until GPS is switched on and a position fix is available.
    private Runnable checkLocationEnabled = new Runnable() {
        @Override
        public void run() {
            // Polls every 100 ms while the provider is off and every 1000 ms while it is on but
            // has no fix. If isOnResumeCalled is false, nothing is reposted, and onResume finishes
            // the work through registerReceiver.
            LocationManager locationManager = (LocationManager) myContext.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                pbView.setVisibility(View.VISIBLE);
                // A new tracker is built on each pass with the provider on, so the fix is read
                // from a tracker created after GPS was switched on.
                gps = new GPSTracker(getActivity());
                isLocationEnabled = true;
                if (isOnResumeCalled && isLocationEnabled) {
                    if (gps != null && gps.getLatitude() > 0.0 && gps.getLongitude() > 0.0) {
                        registerReceiver();
                        // Both flags are cleared so that the next onResume does not call
                        // registerReceiver a second time.
                        isOnResumeCalled = false;
                        isLocationEnabled = false;
                    } else {
                        handler.postDelayed(this, 1000);
                    }
                }
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (isLocationEnabled) {
            registerReceiver();
            isLocationEnabled = false;
            isOnResumeCalled = false;
        }
        isOnResumeCalled = true;
    }

    @Override
    public void onDestroy() {
        // Pending polls are removed so the runnable cannot reach pbView or myContext after
        // destruction.
        handler.removeCallbacks(checkLocationEnabled);
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * With a fix, saves the coordinates as strings under "Lat" and "Long" using commit, which
     * writes synchronously. It then hides the spinner and opens the map. Without a fix, it
     * schedules the poll again after 1 second.
     */
    private void registerReceiver() {
        if (gps != null && gps.getLatitude() > 0.0 && gps.getLongitude() > 0.0) {
            Navigator.locationPrefs.edit().putString("Lat", String.valueOf(gps.getLatitude())).commit();
            Navigator.locationPrefs.edit().putString("Long", String.valueOf(gps.getLongitude())).commit();
            pbView.setVisibility(View.GONE);
            openMapsActivity();
        } else {
            handler.postDelayed(checkLocationEnabled, 1000);
        }
    }

    private void getLocationIfRequired() {
        // "0" is the default used when nothing is stored. The map opens directly only when both
        // stored values differ from it.
        if (!Navigator.locationPrefs.getString("Lat", "0").equalsIgnoreCase("0") && !Navigator.locationPrefs.getString("Long", "0").equalsIgnoreCase("0")) {
            openMapsActivity();
        } else {
            statusCheck();
        }
    }

    /**
     * With permission, the no-GPS dialog appears only when GPS is off and a CurrentCity is already
     * stored. In every other case setCurrentLocation runs. Without permission, the request is left
     * to PermissionsUtils.
     */
    public void statusCheck() {
        LocationManager manager = (LocationManager) myContext.getSystemService(Context.LOCATION_SERVICE);
        if (PermissionsUtils.isLocationAllowed(getActivity())) {
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !Navigator.locationPrefs.getString("CurrentCity", "").equalsIgnoreCase("")) {
                buildAlertMessageNoGps();
            } else {
                setCurrentLocation();
            }
        } else {
            PermissionsUtils.requestLocationPermission(getActivity());
        }
    }


    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * movie_id is stored in the arguments Bundle, so it survives recreation of the fragment;
     * onCreate reads it back.
     */
    public static MovieDetailFragment getNewInstance(String movie_id) {
        MovieDetailFragment frag = new MovieDetailFragment();
        Bundle args = new Bundle();
        args.putString("movie_id", movie_id);
        frag.setArguments(args);
        return frag;
    }

    private void buildAlertMessageNoGps() {
        // Two buttons, which adds "Not Now", and dialog type 1, which is stored in
        // Navigator.showCustomDialogType.
        showCustomDialog(getActivity(), "Location Unavailable", "Turn on your location to get routes of this place.  ", 2, 1);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MovieDetailUpdatedActivity) {
            movieDetailUpdatedActivity = (MovieDetailUpdatedActivity) activity;
        }
    }

    /**
     * An empty title keeps the layout's default title text. The OK button always reads "Settings"
     * and opens the system location settings with request code 101. The cancel button is shown
     * only when buttons is 2; the Integer is unboxed for that comparison.
     */
    public void showCustomDialog(Activity activity, String title, String msg, Integer buttons, Integer dialogType) {
        customDialog = new Dialog(activity,
                R.style.MyDialogTheme);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.custom_dialog_message_material);

        Navigator.showCustomDialogType = dialogType;
        customDialog.getWindow().getAttributes().y = 10;

        TextView customDialog_titleText = (TextView) customDialog.findViewById(R.id.customDialog_titleText);
        if (!title.equals("")) {
            customDialog_titleText.setText(title);
        }
        TextView message = (TextView) customDialog.findViewById(R.id.movie_name);
        message.setText(msg);

        Button dialogButton = (Button) customDialog.findViewById(R.id.customDialog_okBtn);
        dialogButton.setText("Settings");
        dialogButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                customDialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 101);
            }
        });

        if (buttons == 2) {
            Button cancel = (Button) customDialog.findViewById(R.id.customDialog_cancel);
            cancel.setVisibility(View.VISIBLE);
            cancel.setText("Not Now");
            cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    customDialog.dismiss();
                }
            });
        }

        customDialog.show();
    }

    /**
     * Only resultCode 0, which is Activity.RESULT_CANCELED, together with RC_LOCATION_STATE is
     * handled. If GPS is now on, a progress indicator is shown and setCurrentLocation runs;
     * otherwise statusCheck runs again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0 && requestCode == RC_LOCATION_STATE) {
            LocationManager manager = (LocationManager) myContext.getSystemService(Context.LOCATION_SERVICE);
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Navigator.showCustomProgress(getActivity(), "");
                setCurrentLocation();
            } else {
                statusCheck();
            }
        }
    }


    /**
     * Must run before any other method touches these fields. topBilledSeprator is not assigned
     * here, so it stays null and checkCastIsNotEmpty skips it.
     */
    private void initializeUIResources(View v) {
        castLayout = (LinearLayout) v.findViewById(R.id.castLayout);
        movieDetailList = (ListView)v.findViewById(R.id.movieDetailList);
        promotionalMsg = (TextView) v.findViewById(R.id.promotionalMsg);
        synopsisSeprator = v.findViewById(R.id.synopsisSepratorView);
        synopsisTV = (TextView) v.findViewById(R.id.synopsisTV);
        summary = (TextView) v.findViewById(R.id.summary);
        scrollView = (RelativeLayout) v.findViewById(R.id.scrollView);

        recyclerView = v.findViewById(R.id.rv_participant);
        // The participant row scrolls horizontally.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        btnShowEventMap = v.findViewById(R.id.btn_show_event_map);
        llStallViewParent = v.findViewById(R.id.llStallViewParent);
        llStallLayout = v.findViewById(R.id.llStallLayout);
        tvStallHeader = v.findViewById(R.id.tvStallHeader);

        castLayout = (LinearLayout) v.findViewById(R.id.castLayout);
        topBilledText = (TextView) v.findViewById(R.id.topBilledText);

        pbView = v.findViewById(R.id.wait);
        // The wait view stays hidden until the location chain needs it.
        pbView.setVisibility(View.GONE);

        btnBookNow = v.findViewById(R.id.btnBookNow);
        rlBookNow = v.findViewById(R.id.rl_book_now);
        progressBar = v.findViewById(R.id.movieDetailProgress);
    }

    @Override
    public void processFailure(String response, String apiCalled, String responseCode, String statusMessage, int flag) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(myContext, statusMessage != null && !statusMessage.equals("") ? statusMessage : myContext.getString(R.string.network_error), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void processSucess(String response, String apiCalled, int responseCode, String statusMessage, String extraField) {
        progressBar.setVisibility(View.GONE);
        populateData(response);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == RC_LOCATION_PERMISSION) {
            if (grantResults.length == 0) {
                return;
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (gps != null && gps.getLatitude() > 0.0 && gps.getLongitude() > 0.0) {
                    isLocationEnabled = true;
                } else {
                    checkLocationStateAndEnableLocation();
                }
                return;
            } else {
                permissionDenied = true;
                Toast.makeText(myContext, getString(R.string.em_location_permission_required_scan_wifi), Toast.LENGTH_SHORT).show();
                getActivity().finish();
                return;
            }
        }
    }

    /**
     * Writes a PNG to app-private internal storage and replaces any file with the same name. The
     * quality value 100 has no effect for PNG. Any exception is logged and swallowed.
     */
    public void saveImage(Context context, Bitmap b, String imageName) {
        FileOutputStream foStream;
        try {
            foStream = context.openFileOutput(imageName, Context.MODE_PRIVATE);
            b.compress(Bitmap.CompressFormat.PNG, 100, foStream);
            foStream.close();
        } catch (Exception e) {
            Log.d("saveImage", "Exception 2, Something went wrong!");
            e.printStackTrace();
        }
    }

    /**
     * Fetches the overlay image in the background. onPostExecute runs on the UI thread. A failed
     * download returns null, which leaves the flag false and writes nothing.
     */
    private class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        private String TAG = "DownloadImage";

        private Bitmap downloadImageBitmap(String sUrl) {
            Bitmap bitmap = null;
            try {
                InputStream inputStream = new URL(sUrl).openStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (Exception e) {
                Log.d(TAG, "Exception 1, Something went wrong!");
                e.printStackTrace();
            }
            return bitmap;
        }

        protected Bitmap doInBackground(String... strings) {
            return downloadImageBitmap(strings[0]);
        }

        protected void onPostExecute(Bitmap result) {
            if (result != null) {
                // Marks the image as available in the parsed MapDetail and saves it. It records
                // the URL in appPrefs so that populateData skips the download next time, then
                // announces it with the "pk.jalnonix.map.downloaded" broadcast.
                isMapImageDownloaded = true;
                movieDetailResponse.getData().getMapDetail().setMapImageShow(isMapImageDownloaded);
                saveImage(myContext, result, "google_map_gound_overlay.png");
                Navigator.appPrefs.edit().putString("ground_overlay_map_image_url", movieDetailResponse.getData().getMapDetail().getMap_image_url()).commit();
                if (Navigator.myContext != null) {
                    Intent intent = new Intent("pk.jalnonix.map.downloaded");
                    Navigator.myContext.sendBroadcast(intent);
                }
            }
        }
    }

    /**
     * The event-map branch passes movie_id and the parsed MapDetail, so populateData must have run
     * first. The route branch uses the first timing entry of Navigator.selectedMovieDetailObject;
     * get(0) throws if that list is empty. Coordinates are passed as strings.
     */
    public void openMapsActivity() {
        if (isViewEventMap) {
            Intent i = new Intent(FacebookSdk.getApplicationContext(), ShowEventMapsActivity.class);
            i.putExtra("movie_id", movie_id);
            i.putExtra("MapDetail", movieDetailResponse.getData().getMapDetail());
            startActivity(i);
            isViewEventMap = false;
        } else {
            String selectedTheaterLat = String.valueOf(Navigator.selectedMovieDetailObject.getMovieTiming().get(0).getLatLng().latitude);
            String selectedTheaterLong = String.valueOf(Navigator.selectedMovieDetailObject.getMovieTiming().get(0).getLatLng().longitude);
            Intent i = new Intent(FacebookSdk.getApplicationContext(), Maps.class);
            i.putExtra("category", "drawRoute");
            i.putExtra("name", Navigator.selectedMovieDetailObject.getMovieTiming().get(0).getName());
            i.putExtra("address", Navigator.selectedMovieDetailObject.getMovieTiming().get(0).getTheater_Address());
            i.putExtra("lat", selectedTheaterLat);
            i.putExtra("long", selectedTheaterLong);
            startActivity(i);
        }
    }


    /**
     * Besides answering, hides the participant header, separator and layout when there are no
     * participant images.
     */
    protected boolean checkCastIsNotEmpty() {
        if (movieDetailResponse.getData().getNewMovieDetail().getListOfParticipants().getImages().size() > 0) {
            return true;
        }
        if (topBilledSeprator != null) {
            topBilledSeprator.setVisibility(View.GONE);
        }
        topBilledText.setVisibility(View.GONE);
        castLayout.setVisibility(View.GONE);
        return false;
    }

    protected void populateData(String response) {
        // Every later section reads this parsed object.
        movieDetailResponse = new Gson().fromJson(response,MovieDetailsResponse.class);
        movieListAdapter = new MovieDetailsAdapter(activity, movieDetailResponse.getData().getNewMovieDetail().getListOfValues());
        movieDetailList.setAdapter(movieListAdapter);


        // Stall availability is matched case-insensitively against "Y". When it matches, the
        // event-map button replaces the promotional message. Otherwise the promotional message,
        // together with the booking bar, is shown only when the message is non-empty.
        if (movieDetailResponse.getData().getIs_stalls_location_available() != null && movieDetailResponse.getData().getIs_stalls_location_available().equalsIgnoreCase("Y")) {
            promotionalMsg.setVisibility(View.GONE);
            btnShowEventMap.setVisibility(View.VISIBLE);
        } else {
            btnShowEventMap.setVisibility(View.GONE);
            // The stall-images check below always sets llStallViewParent again, so this value
            // never survives.
            llStallViewParent.setVisibility(View.VISIBLE);
            if (movieDetailResponse.getData() != null && movieDetailResponse.getData().getPromotionalMsg() != null && !movieDetailResponse.getData().getPromotionalMsg().equalsIgnoreCase("")) {
                promotionalMsg.setText(movieDetailResponse.getData().getPromotionalMsg());
                promotionalMsg.setVisibility(View.VISIBLE);
                btnShowEventMap.setVisibility(View.GONE);
                rlBookNow.setVisibility(View.VISIBLE);
            } else {
                promotionalMsg.setVisibility(View.GONE);
                rlBookNow.setVisibility(View.GONE);
            }
        }

        // Stall cards are built only for a non-null, non-empty list. A null or empty heading gives
        // a blank header.
        if (movieDetailResponse.getData().getStall_images() != null && movieDetailResponse.getData().getStall_images().size() > 0) {
            llStallViewParent.setVisibility(View.VISIBLE);
            if (movieDetailResponse.getData().getStall_heading() != null && !movieDetailResponse.getData().getStall_heading().equalsIgnoreCase("")) {
                tvStallHeader.setText(movieDetailResponse.getData().getStall_heading());
            } else {
                tvStallHeader.setText("");
            }
            populateStallsViews();
        }else{
            llStallViewParent.setVisibility(View.GONE);
        }

        // The synopsis is hidden when no description exists or both its value and caption are
        // empty. Otherwise the value is rendered as legacy-mode HTML.
        if (movieDetailResponse.getData().getNewMovieDetail().getNewDescription() == null || (movieDetailResponse.getData().getNewMovieDetail().getNewDescription().getValue().equalsIgnoreCase("") && movieDetailResponse.getData().getNewMovieDetail().getNewDescription().getCaption().equalsIgnoreCase(""))) {
            synopsisIsEmpty();
        } else {
            synopsisTV.setText(movieDetailResponse.getData().getNewMovieDetail().getNewDescription().getCaption());
            summary.setText(HtmlCompat.fromHtml(movieDetailResponse.getData().getNewMovieDetail().getNewDescription().getValue(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        // Download the map overlay image only when its URL changed since the last cached copy.
        if (movieDetailResponse.getData().getMapDetail().getMap_image_url() != null && !movieDetailResponse.getData().getMapDetail().getMap_image_url().equalsIgnoreCase("")) {
            if (!Navigator.appPrefs.getString("ground_overlay_map_image_url", "").equalsIgnoreCase(movieDetailResponse.getData().getMapDetail().getMap_image_url())) {
                new DownloadImage().execute(movieDetailResponse.getData().getMapDetail().getMap_image_url());
                // Stays false until DownloadImage succeeds.
                isMapImageDownloaded = false;
            } else {
                isMapImageDownloaded = true;
            }
        } else if (Navigator.myContext != null) {
            Navigator.myContext.deleteFile("google_map_gound_overlay.png");
            isMapImageDownloaded = false;
        }
        // Participants are bound only after checkCastIsNotEmpty has hidden the section when the
        // list is empty.
        if (checkCastIsNotEmpty()) {
            recyclerView.setAdapter(new ParticipantsRecyclerAdapter(getActivity(), movieDetailResponse.getData().getNewMovieDetail().getListOfParticipants().getImages()));
            topBilledText.setText(movieDetailResponse.getData().getNewMovieDetail().getListOfParticipants().getCaption());
        }
        // The content container is shown only once every section has been set.
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWindowFocusChange(boolean hasFocus) {
        if (movieDetailList != null) {
            Navigator.setListViewHeightBasedOnChildren(movieDetailList, 0, scrollView);
        }
    }

    /**
     * Clears the layout first so repeated calls do not stack cards. It inflates one card per
     * participant, and Glide shows the poster placeholder until each image loads.
     */
    protected void pouplateCastLayout() {
        LayoutInflater mInflater = getLayoutInflater();
        if (castLayout.getChildCount() > 0) {

            castLayout.removeAllViews();
        }

        for (int j = 0; j < movieDetailResponse.getData().getNewMovieDetail().getListOfParticipants().getImages().size(); j++) {
            CardView castView = (CardView) mInflater.inflate(R.layout.movie_grid_item, castLayout, false);

            TextView castName = (TextView) castView.findViewById(R.id.castName);
            ImageView castImage = (ImageView) castView.findViewById(R.id.movieImage);
            castName.setVisibility(View.VISIBLE);
            castName.setText(movieDetailResponse.getData().getNewMovieDetail().getListOfParticipants().getImages().get(j).getName());
            Glide.with(getActivity())
                    .load(movieDetailResponse.getData().getNewMovieDetail().getListOfParticipants().getImages().get(j).getImage())
                    .apply(new RequestOptions().placeholder(R.drawable.poster_place))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(castImage);

            castLayout.addView(castView);
        }
    }

    protected void synopsisIsEmpty() {
        synopsisTV.setVisibility(View.GONE);
        synopsisSeprator.setVisibility(View.GONE);
        summary.setVisibility(View.GONE);
    }

    /**
     * Uses the same pattern as pouplateCastLayout, with stall images and the stall placeholder.
     */
    protected void populateStallsViews() {
        LayoutInflater mInflater = getLayoutInflater();
        if (llStallLayout.getChildCount() > 0) {
            llStallLayout.removeAllViews();
        }

        for (int j = 0; j < movieDetailResponse.getData().getStall_images().size(); j++) {
            CardView castView = (CardView) mInflater.inflate(R.layout.movie_grid_item, llStallLayout, false);

            TextView castName = castView.findViewById(R.id.castName);
            ImageView castImage = castView.findViewById(R.id.movieImage);
            castName.setVisibility(View.VISIBLE);
            castName.setText(movieDetailResponse.getData().getStall_images().get(j).getName());
            Glide.with(getActivity())
                    .load(movieDetailResponse.getData().getStall_images().get(j).getImage())
                    .apply(new RequestOptions().placeholder(R.drawable.stalls_place_holder))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(castImage);

            llStallLayout.addView(castView);
        }
    }

    private void setCurrentLocation() {
        // This local tracker hides the gps field, so the field is not updated here.
        GPSTracker gps = new GPSTracker(myContext);
        double destLatitude = gps.getLatitude();
        double destLongitude = gps.getLongitude();
        if (destLatitude > 0.0 && destLongitude > 0.0) {
            // The position is stored in Navigator.response even when isBetterLocation later
            // rejects it.
            Navigator.response.fromLat = String.valueOf(destLatitude);
            Navigator.response.fromLong = String.valueOf(destLongitude);
            Location location = new Location("");
            location.setLatitude(destLatitude);
            location.setLongitude(destLongitude);
            // Only a location judged better than the current best is kept. The locality is
            // resolved only when no CurrentCity is stored yet. The global progress bar is hidden
            // only on this path, so a progress indicator shown by onActivityResult stays up
            // otherwise.
            if (Navigator.isBetterLocation(location, this.currentBestLocation)) {
                this.currentBestLocation = location;
                if (Navigator.locationPrefs.getString("CurrentCity", "").equalsIgnoreCase("")) {
                    Navigator.getLocalityName(myContext, this.currentBestLocation);
                }
                Navigator.hideProgressBar();
            }
        }
    }

    private void checkPermissionAndEnableLocation() {
        // A runtime request is needed only from API 23 on. The result arrives in
        // onRequestPermissionsResult, which reruns checkLocationStateAndEnableLocation when a fix
        // is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        } else {
            checkLocationStateAndEnableLocation();
        }
    }

    public static int convertDpToPixels(float dp, Context context) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. For example, 15 dp at density 1.5 gives 22.5, and
        // the int cast truncates it to 22.
        return (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * Connection failures are ignored, so the settings check never starts and the chain stops.
     */
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    public void onConnected(Bundle arg0) {
        // setAlwaysShow(true) asks for the settings dialog to appear without a "never" choice. The
        // check result comes back through onResult.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(this.locationRequest);
        builder.setAlwaysShow(true);
        LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build()).setResultCallback(this);
    }

    public void onConnectionSuspended(int i) {

    }

    /**
     * SUCCESS runs the GPS check again: if the provider is on, registerReceiver follows; otherwise
     * a new client is built. RESOLUTION_REQUIRED shows the system dialog through the host activity
     * with request code 100. All other codes, and a failed send, end the chain silently.
     */
    public void onResult(LocationSettingsResult locationSettingsResult) {
        Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                checkLocationStateAndEnableLocation();
                return;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                    return;
                } catch (IntentSender.SendIntentException e) {
                    return;
                }
            default:
                return;
        }
    }
}
