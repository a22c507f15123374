package pk.jalnonix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zalnevan.MoviesFragment;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.snackbar.Snackbar;
import com.utils.PermissionsUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Implements two callbacks: onMapReady, which receives the map requested in onCreate, and onInit,
 * which reports on the TextToSpeech engine created in setUpMap.
 */
public class Maps extends FragmentActivity implements TextToSpeech.OnInitListener,OnMapReadyCallback {


    /**
     * Static, so it is shared by every instance of this activity; it stays null until onMapReady
     * stores it, and setUpMap checks for null before adding anything.
     */
    private static GoogleMap map;
    View zoomControls;
    View MyLocation;
    public Dialog mapOptions;

    ImageView reportBug;
    ImageView changeView;
    Button map_Settings;
    ImageView map_ShowOptions;
    Button bt_ReRoute;
    Button bt_StartNavigation;
    Button map_CheckIn;
    Button map_CheckInBlink;
    Button map_ReRouteBlink;
    ImageView addTofav;

    public Marker currentLocationMarker;
    public Marker startMarker;
    public Marker endMarker;
    public Marker longPressedMarker;
    /**
     * Static like map; set by generateRoute, goHomeFunctionality and the Navigate here option, and
     * read by reRoute as the destination of every fetch it starts.
     */
    private static LatLng dest_LatLng;
    private AlertDialog alertialog;
    LatLng lastCameraPosition;
    String newlyAddedPlace_Title;
    ImageView longPress_markerImage;
    ListView listofvalues;
    ListView listofdirections;
    JSONObject selectedPointsForPOIs;
    LatLngBounds.Builder selectedRouteBounds;

    private ProgressDialog alertDialog;
    GMapV2Direction mapDirections;

    /**
     * Static flag set when the service connection hands over its binder; onStop unregisters the
     * handler only while it is true and then clears it.
     */
    private static Boolean mBound = false;
    /**
     * Holds the value bindService returned in onStart, so onStop unbinds only a binding that was
     * actually requested.
     */
    private boolean mBindRequested = false;
    private LocationService mService;
    LocationService.LocalBinder binder;

    ProgressDialog SpinningDialog;

    private TextToSpeech tts;

    private Intent intent;
    private Location currentBestLocation = null;

    private NearPlaces currentItem;
    ImageAdapter adapt;
    DirectionAdapter directionsAdapt;
    private int turn=0;
    /**
     * Destination coordinates from the lat and long extras; onCreate replaces these zero defaults,
     * and setUpMap places the first marker at them.
     */
    private Double lat=Double.valueOf(0),lng = Double.valueOf(0);
    private String name="Theatre";

    /**
     * Toggled by map_Settings; while true, callLocationChanged recentres the camera on each new
     * position at the current zoom.
     */
    Boolean moveCameraAlong=true;

    Location lastLocation=null;
    /**
     * Tolerance in the scaled degree units of isINCurrentStep: a point counts as on a segment when
     * its distances to the two ends, each multiplied by 1000, add up to within this amount of the
     * segment's own scaled length. The wider extendedAllowedError is the second try when no step
     * matches at .15.
     */
    Double allowedError = Double.valueOf(.15);
    Double extendedAllowedError = Double.valueOf(.3);
    private float mAccel;
    private float mAccelCurrent;
    private float mAccelLast;

    Integer Radius = 6378137;//earth radius in meters
    Integer offSetMeters = 100;
    Double offSetLat = Double.valueOf((offSetMeters / Radius) * 180 / Math.PI);
    /**
     * Span of offSetMeters in degrees of longitude at the latitude last passed to set_offSetLong.
     */
    Double offSetLong = Double.valueOf(0);

    Boolean isWhatsHereFunctionality =false;
    Boolean isReRouteRunning =false;
    Boolean ReRouteCancelled =false;
    Boolean checkInCancelled =false;
    Boolean dest_Reached =false;
    /**
     * Counts positions seen by callLocationChanged; showNextStepDirection resets it and, after a
     * failed fetch, lets the re-route blink return only once it passes 10.
     */
    Integer noOfLocationUpdates =Integer.valueOf(0);
    private LatLng currentLocation=null;
    /**
     * Origin of the routes held in listOfRoutes, published by DrawPathTask; reRoute compares the
     * current position with it, and null forces a fresh fetch.
     */
    private LatLng lastCurrentLocation=null;
    Boolean ismap_HeadingShown=false;
    Boolean isReportBug=false;
    float lastZoomLevel=14;
    LatLng tempLoc=null;
    LinearLayout map_DirectionContainerRight;
    ImageView directionImage;
    TextView directionText;
    TextView poiName;
    TextView poiAddress;
    TextView map_Remaining;
    TextView map_distanceTo;

    LinearLayout map_buttonContainer;
    RelativeLayout map_HeadingContainer;
    RelativeLayout map_OptionsContainer;
    RelativeLayout map_transparentContainer;
    RelativeLayout map_directionsContainer;
    Boolean dragStarted = false;

    String destLocationTitle;
    String searchCatagory;
    public LatLng longPressedLocation=null;
    NearPlaces currentPlace;
    /**
     * Routes from the last successful fetch; every step calculation reads only the first leg of
     * the route at selectedRouteIndex.
     */
    ArrayList<GMapV2DirectionJson.Route> listOfRoutes=null;
    List<GMapV2DirectionJson.Leg> listOfLegs=null;
    Integer selectedRouteIndex=Integer.valueOf(0);
    /**
     * Index of the step of leg 0 the user is on; -1 means the last position matched no step, which
     * showNextStepDirection treats as off route.
     */
    Integer currentStepIndex=Integer.valueOf(0);
    /**
     * Search hint for findCurrentStep: the steps around this one are probed before the full scan,
     * and each match moves it to the matched step.
     */
    Integer lastCurrentStepIndex=Integer.valueOf(0);

    Boolean remainingDistance_isOpend = true;
    private Handler mapActivityHandler;
    Dialog customDialog;
    SupportMapFragment mapFragment;
    GMapV2DirectionJson mapDirectionsJson;

    /**
     * Stores the map in the static field before setUpMap, which adds markers and listeners to it;
     * every other use of map depends on this having run.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map=googleMap;

        setUpMap();

    }

    /**
     * Replaces everything on the map with the route at the given index: home marker, start and end
     * markers on the first and last polyline points, then the polyline. It also records the index
     * and rebuilds selectedRouteBounds, which hideListOfRoutes reuses, so drawRoute must run
     * before that method. The route's point list must not be empty, because get(0) is read for the
     * start marker.
     */
    public  void drawRoute(Integer indexofselectedRoute){

        ArrayList<LatLng> arrayPoints=listOfRoutes.get(indexofselectedRoute).getPoints();
        // The width comes from a string resource parsed as an integer; a resource that is not a
        // whole number throws NumberFormatException here.
        Integer width = Integer.valueOf(getResources().getString(R.string.route_width));
        PolylineOptions polyLineOptions = new PolylineOptions().width(width).color(Color.parseColor("#00AFF0"));

        BitmapDescriptor bmd = BitmapDescriptorFactory.fromResource(R.drawable.path_seperator);
        Integer colorIndex=Integer.valueOf(0);
        selectedRouteIndex = indexofselectedRoute;
        selectedPointsForPOIs=new JSONObject();
        selectedRouteBounds=new LatLngBounds.Builder();


        // Clearing also removes the home marker and any earlier route, which is why drawHomeMarker
        // is called again right after.
        map.clear();

        //draw home marker in case home address is set
        drawHomeMarker();

        drawCurrentLocationMarker();


        polyLineOptions.addAll(arrayPoints);

        startMarker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.marker_start))).position(arrayPoints.get(0))
                .title("Current Location"));
        startMarker.setSnippet("");

        BitmapDescriptor bmd1 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.marker_end));

        MarkerOptions markerOptions2 = new MarkerOptions().icon(bmd1).position(arrayPoints.get(arrayPoints.size()-1))
                .title(destLocationTitle);


        endMarker = map.addMarker(markerOptions2);
        endMarker.setSnippet("");

        // Every polyline point goes into the bounds, so the camera fit below covers the whole
        // route and not just its two ends.
        for(int i = 0;i<arrayPoints.size();i++){
            selectedRouteBounds.include(arrayPoints.get(i));
        }
        // Fits the camera to the route with 20 pixels of padding; the maps library accepts this
        // form of update only once the map view has been laid out.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(selectedRouteBounds.build(), 20));



        map.addPolyline(polyLineOptions);


    }


    /**
     * Sets offSetLong to the degrees of longitude that span offSetMeters at this latitude, since a
     * degree of longitude shrinks with the cosine of latitude. Example: at latitude 60 the cosine
     * is 0.5, so 100 / (6378137 * 0.5) = 3.136e-5 radians, or about 0.0018 degrees.
     */
    void set_offSetLong(Double lat){
        offSetLong = (offSetMeters/(Radius*Math.cos(Math.PI*lat/180)))*180/Math.PI;
    }

    /**
     * Great-circle distance in kilometres by the haversine formula on a sphere of radius 6371 km.
     * Example: two points 0.01 degrees of latitude apart give dLat = 1.745e-4 rad, a = 7.6e-9 and
     * c = 1.745e-4, so about 1.11 km. Callers compare the result with thresholds in km, such as
     * 0.1, 0.2 and 0.5, or multiply it by 1000 for metres.
     */
    public double CalculateStraightLineDistance(Double lat1, Double lon1, Double lat2, Double lon2){
        double R = 6371; // km
        double dLat = Math.toRadians(lat2-lat1);
        double dLon = Math.toRadians(lon2-lon1);
        // The latitudes are turned into radians only after dLat and dLon are taken, because those
        // differences are computed from the degree values.
        lat1 = Math.toRadians(lat1);
        lat2 = Math.toRadians(lat2);

        double a = Math.sin(dLat/2) * Math.sin(dLat/2) +
                Math.sin(dLon/2) * Math.sin(dLon/2) * Math.cos(lat1) * Math.cos(lat2);
        double c = 2 * Math.asin(Math.sqrt(a));

        Double distance_centralAddedMarkerMap = R * c;
        // The formatted kilometre and metre values only feed the log line; the method returns the
        // unrounded R * c.
        DecimalFormat twoDForm = new DecimalFormat("####");
        Integer kmDistance = Integer.valueOf((twoDForm.format(distance_centralAddedMarkerMap/1)));
        Integer meterDistance = Integer.valueOf((twoDForm.format(distance_centralAddedMarkerMap % 1000)));

        Log.i("Radius Value",""+ distance_centralAddedMarkerMap+"   KM  "+kmDistance + " Meter   " + meterDistance);
        return R * c;
    }

    /**
     * Straight Euclidean distance in raw degrees with no correction for latitude, so it serves
     * only as a relative measure. Example: from (0, 0) to (0.003, 0.004) it returns 0.005.
     * isINCurrentStep and findCurrentStep multiply it by 1000 and compare sums of such values
     * along short segments.
     */
    public double calculateComparativeDistance(Double lat1, Double lon1, Double lat2, Double lon2){

        return Math.sqrt((lat2-lat1)*(lat2-lat1)+(lon2-lon1)*(lon2-lon1));

    }

    public void drawCurrentLocationMarker(){

    }

    /**
     * Rebuilds Navigator.home_LatLng from the HOME_LAT and HOME_LONG strings in Navigator.appPrefs
     * on each call, null when either is empty, and adds a home marker with both coordinates to
     * four decimals in the snippet. Callers run it after each map.clear(), since clearing removes
     * the marker. A stored value that is not a number makes Double.valueOf throw.
     */
    public void drawHomeMarker(){

        if((Navigator.appPrefs.getString("HOME_LAT", "").equals(""))||(Navigator.appPrefs.getString("HOME_LONG", "").equals("")))
            Navigator.home_LatLng=null;
        else
            Navigator.home_LatLng=new LatLng(Double.valueOf(Navigator.appPrefs.getString("HOME_LAT", "")),Double.valueOf(Navigator.appPrefs.getString("HOME_LONG", "")));


        if(Navigator.home_LatLng!=null){
            map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.marker_home)).position(Navigator.home_LatLng)
                    .title("My Home").snippet("Lat="+String.format("%.4f", Navigator.home_LatLng.latitude)+", Long="
                            +String.format("%.4f", Navigator.home_LatLng.longitude)));
        }

    }

    /**
     * Builds a new GMapV2DirectionJson in mapDirectionsJson, gets the route JSON for driving mode
     * and parses it into routes. Only the parse step sits inside the try, so a parse failure
     * returns null, which DrawPathTask reports as a failed fetch. It runs from doInBackground, off
     * the main thread.
     */
    public ArrayList<GMapV2DirectionJson.Route> getRoutes(LatLng currentPosition,LatLng destLatLng){

        mapDirectionsJson = new GMapV2DirectionJson();
        String jsonValues = mapDirectionsJson.getJsonString(currentPosition, destLatLng, "driving");
        try {
            return mapDirectionsJson.parse(jsonValues,Maps.this, currentPosition, destLatLng);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Fetches routes between an origin and a destination on a background thread and hands them to
     * the main thread. reRoute and goHomeFunctionality start it with exactly two LatLng values and
     * keep the returned task in Navigator.findRouteAsyncTask, which the progress dialog's cancel
     * listener uses to stop it.
     */
    class DrawPathTask extends AsyncTask<LatLng, Void, Boolean> {

        private ArrayList<GMapV2DirectionJson.Route> fetchedRoutes=null;
        private LatLng fetchedFrom=null;

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        /**
         * Shows Navigator's custom progress dialog; cancelling it cancels the running fetch and
         * restores the re-route button here, since a cancelled AsyncTask does not reach
         * onPostExecute.
         */
        @Override
        protected void onPreExecute() {
            Navigator.showCustomProgress(Maps.this,"");
            Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Navigator.findRouteAsyncTask.cancel(true);
                    bt_ReRoute.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.reroute), null, null);
                    bt_ReRoute.setEnabled(true);
                }
            });
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(LatLng... params) {
            ArrayList<GMapV2DirectionJson.Route> tempRoutes= getRoutes(params[0],params[1]);
            if(tempRoutes!=null){
                // Kept on the task and published in onPostExecute. lastCurrentLocation records where
                // this fetch started, so reRoute can decide whether the cached routes are still usable.
                fetchedRoutes=tempRoutes;
                fetchedFrom=currentLocation;
                return true;
            }
            return false;
        }


        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(null);

            // Both progress dialogs are closed whatever the result: Navigator's custom one and the
            // one from showProgressDialog.
            if(Navigator.customProgressDialog.isShowing()){
                Navigator.customProgressDialog.cancel();
            }

            // Once hideProgressDialog has dismissed the dialog, isShowing turns false and the loop
            // breaks, so it runs at most twice; with no dialog created it does not run at all.
            while(alertDialog!=null) {
                if (alertDialog.isShowing()) {
                    hideProgressDialog();
                } else {
                    break;
                }
            }

            // On success the new routes replace the old ones, selection and step tracking restart
            // at 0, and Start stays disabled until showListOfRoutes settles on a route.
            if(result){

                listOfRoutes=fetchedRoutes;
                lastCurrentLocation=fetchedFrom;
                selectedRouteIndex=Integer.valueOf(0);
                currentStepIndex=Integer.valueOf(0);
                lastCurrentStepIndex=currentStepIndex;
                map.clear();


                bt_StartNavigation.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.start_orange), null, null);
                bt_StartNavigation.setEnabled(false);

                //draw home marker in case home address is set
                drawHomeMarker();

                drawCurrentLocationMarker();

                showListOfRoutes();


            }else{
                // On failure isReRouteRunning is released so callLocationChanged resumes, and both
                // cancel flags are set: ReRouteCancelled holds back the re-route blink in
                // showNextStepDirection, and checkInCancelled keeps the check-in button from being
                // shown or blinking.
                if(isReRouteRunning){
                    isReRouteRunning =false;
                }

                ReRouteCancelled =true;
                checkInCancelled =true;
            }




        }



    }



    /**
     * Switches from route browsing to turn-by-turn mode for the route already chosen. With the GPS
     * provider off it only asks Navigator.toggleGPS to prompt and returns; with no routes loaded
     * it does nothing. Otherwise it hides the browsing controls, shows the directions panel, zooms
     * to the current location and picks the starting step before the first instruction is shown.
     */
    public void startNavigation(View v){

        LocationManager mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Navigator.toggleGPS(Maps.this,true,getResources().getString(R.string.GPS_not_found));
            return;
        }

        if(listOfRoutes!=null){
            // ORed with the earlier value, so a control hidden by an earlier call is still
            // remembered as shown; reportBug reads isReportBug to decide whether feedback is about
            // the place.
            ismap_HeadingShown= map_HeadingContainer.isShown()||ismap_HeadingShown;
            isReportBug= reportBug.isShown()||isReportBug;

            dest_Reached=false;
            map_HeadingContainer.setVisibility(View.GONE);
            reportBug.setVisibility(View.GONE);
            changeView.setVisibility(View.GONE);
            map_ShowOptions.setVisibility(View.GONE);
            map_buttonContainer.setVisibility(View.GONE);
            map_directionsContainer.setVisibility(View.VISIBLE);

            Boolean isAvailableForCheckIn=true;
            // For the house category, check-in is allowed only when the first entry of
            // Navigator.myPlaces has a non-empty getChalo_url value. searchCatagory comes from the
            // category extra and must be set by now.
            if(searchCatagory.equalsIgnoreCase("house")){
                isAvailableForCheckIn=false;

                if(Navigator.myPlaces.size()>0){
                    currentPlace=new NearPlaces();
                    currentPlace=Navigator.myPlaces.get(0);
                    if(!currentPlace.getChalo_url().equals(""))
                        isAvailableForCheckIn=true;
                }
            }

            // The headings Navigate here and My Home come from the long-press and go-home flows,
            // so check-in is offered only for places reached through the other flows.
            if((!checkInCancelled)&&!(poiName.getText().toString().equals("Navigate here"))&&!(poiName.getText().toString().equals("My Home"))&&(isAvailableForCheckIn)){
                map_CheckIn.setVisibility(View.VISIBLE);
            }


            // Tapping the directions panel opens the full step list for the selected route.
            map_directionsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showListOfDirections(selectedRouteIndex);
                }
            });


            //find out the user's current step on the route

            longPress_markerImage.setVisibility(View.GONE);

            // The camera's zoom and target from before the zoom-in are kept in lastZoomLevel and
            // lastCameraPosition.
            lastZoomLevel=map.getCameraPosition().zoom;
            lastCameraPosition=map.getCameraPosition().target;

            float zoomVal = 16;
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, zoomVal));

            // Two passes with growing tolerance, then step 0 as a last resort, so navigation
            // always starts on a step rather than in the off-route state. Example: a position
            // 0.0005 degrees to the side of the midpoint of a segment 0.002 degrees long misses at
            // .15, matches at .3 and returns that step.
            Integer currentStepTemp = findCurrentStep(currentLocation,allowedError);
            if(currentStepTemp==-1) {
                currentStepTemp = findCurrentStep(currentLocation,extendedAllowedError);
                if(currentStepTemp==-1){
                    currentStepTemp = Integer.valueOf(0);
                }
            }

            currentStepIndex=currentStepTemp;
            // lastStep is the index of the final step of leg 0, for example 7 for a leg of 8
            // steps.
            showNextStepDirection(currentStepIndex, listOfLegs.get(0).getSteps().size()-1, currentLocation);

            show_hide_remainingDistance(null);

        }



    }


    /**
     * Routes from the current position to the saved home address. It reloads home from the
     * preferences and gives up with a toast when no home is set or when Navigator.response still
     * holds the string 0 for either current coordinate. Otherwise it clears the map, hides any
     * route list, makes home the destination and starts DrawPathTask directly, without reRoute's
     * cached-route check.
     */
    public void goHomeFunctionality(){

        setMapHeadingBar("My Home","",false);

        if((Navigator.appPrefs.getString("HOME_LAT", "").equals(""))||(Navigator.appPrefs.getString("HOME_LONG", "").equals("")))
            Navigator.home_LatLng=null;
        else
            Navigator.home_LatLng=new LatLng(Double.valueOf(Navigator.appPrefs.getString("HOME_LAT", "")),Double.valueOf(Navigator.appPrefs.getString("HOME_LONG", "")));


        if((Navigator.home_LatLng==null)||(Navigator.response.fromLat.equals("0"))||(Navigator.response.fromLong.equals("0")) ){

            if(Navigator.home_LatLng==null)
                Toast.makeText(getApplicationContext(),"Home address is not set.",Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(getApplicationContext(),"Your current location is not available.  Please check GPS settings.",Toast.LENGTH_SHORT).show();
            return;
        }

        map.clear();

        bt_StartNavigation.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.start_orange), null, null);
        bt_StartNavigation.setEnabled(false);

        drawCurrentLocationMarker();

        // The list is hidden and its reference dropped, so a later showListOfRoutes looks the view
        // up again.
        if((listofvalues!=null)&&(listofvalues.isShown())){
            listofvalues.setVisibility(View.GONE);
            listofvalues=null;
        }

        destLocationTitle="My Home";
        dest_LatLng=Navigator.home_LatLng;
        currentLocation=new LatLng(Double.valueOf(Navigator.response.fromLat),Double.valueOf(Navigator.response.fromLong));

        Navigator.findRouteAsyncTask = new DrawPathTask().execute(currentLocation, Navigator.home_LatLng);


    }

    /**
     * Returns the camera target as lat , lng with five decimals, plus the typed house or building
     * number, to the calling activity and finishes. String.format uses the default locale here, so
     * the decimal separator follows the device's setting.
     */
    public void etDone(View v){

        EditText etHouseBuildingNo=(EditText) findViewById(R.id.map_etHouseBuildingNo);

        LatLng latLng = map.getCameraPosition().target;
        String currentLoc=String.format("%.5f",latLng.latitude)+" , "+String.format("%.5f",latLng.longitude);


        Intent returnIntent = new Intent();
        returnIntent.putExtra("location",currentLoc);
        returnIntent.putExtra("houseNo",etHouseBuildingNo.getText().toString());


        setResult(RESULT_OK,returnIntent);
        finish();
    }


    /**
     * Enters pick-a-point mode: shows the long-press marker image, stores the point in
     * longPressedLocation, which the Set as home, Navigate here and What's here options read, and
     * zooms to it at level 16.
     */
    public void maplongPressfunctionality(LatLng latLng,String title, String snippet,Integer resourceId){

        longPress_markerImage.setVisibility(View.VISIBLE);

        longPressedLocation=latLng;
        float zoomVal = 16;
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(longPressedLocation, zoomVal));


    }


    /**
     * Decides how to present listOfRoutes. With several routes it shows a selectable list and
     * draws the selected one; with exactly one it draws it and enables navigation at once; with
     * none, or null, it falls back to getLocationIfRequired. In both route cases, if the
     * directions panel is already showing, it also finds the user's step again so navigation
     * continues on the new route.
     */
    void showListOfRoutes(){
        if((listOfRoutes!=null)&&(listOfRoutes.size()>0)) {
            // listOfLegs always mirrors the selected route, and all step logic reads its first
            // leg.
            listOfLegs=listOfRoutes.get(selectedRouteIndex).getLegs();
            if (listOfRoutes.size() > 1) {
                adapt = new ImageAdapter(Maps.this, listOfRoutes, "listOfRoutes");

                listofvalues = (ListView) findViewById(R.id.listOfRoutes);
                listofvalues.setVisibility(View.VISIBLE);
                Animation slide_up = AnimationUtils.loadAnimation(Maps.this, R.anim.slide_in_top);
                listofvalues.startAnimation(slide_up);
                listofvalues.clearChoices();
                listofvalues.setAdapter(adapt);
                // drawRoute runs later from the list view's message queue rather than inside this
                // call, after the list set up above has been handled.
                listofvalues.post(new Runnable() {
                    @Override
                    public void run() {
                        drawRoute(selectedRouteIndex);
                    }
                });

                // A tap makes that route current: it is drawn, Start is enabled, listOfLegs
                // follows it and the list closes.
                listofvalues.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {

                        bt_StartNavigation.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.start_white), null, null);
                        bt_StartNavigation.setEnabled(true);
                        drawRoute(position);
                        selectedRouteIndex = position;
                        listOfLegs = listOfRoutes.get(selectedRouteIndex).getLegs();
                        if (listofvalues.isShown()) {
                            listofvalues.setVisibility(View.GONE);

                            // Queued on the list view before the field is nulled below; nulling
                            // the field does not remove this queued runnable.
                            listofvalues.post(new Runnable() {
                                @Override
                                public void run() {


                                    hideListOfRoutes();

                                    if(map_directionsContainer.isShown()){
                                        if(isReRouteRunning)
                                            isReRouteRunning=false;

                                        float zoomVal = 16;
                                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, zoomVal));

                                        // Unlike startNavigation there is no fallback to 0 here,
                                        // so a position off every step leaves -1 and
                                        // showNextStepDirection takes its off-route branch.
                                        Integer currentStepTemp = findCurrentStep(currentLocation,allowedError);
                                        if(currentStepTemp==-1) {
                                            currentStepTemp = findCurrentStep(currentLocation,extendedAllowedError);

                                        }

                                        currentStepIndex=currentStepTemp;
                                        showNextStepDirection(currentStepIndex, listOfLegs.get(0).getSteps().size() - 1, currentLocation);
                                    }


                                }
                            });
                            listofvalues = null;

                        }

                    }
                });
            }else if(listOfRoutes.size()==1){

                // Only while navigating: the single route replaces the old one, so the user's step
                // is located again on it.
                if(map_directionsContainer.isShown()){
                    float zoomVal = 16;
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, zoomVal));

                    Integer currentStepTemp = findCurrentStep(currentLocation,allowedError);
                    if(currentStepTemp==-1) {
                        currentStepTemp = findCurrentStep(currentLocation,extendedAllowedError);

                    }
                    currentStepIndex=currentStepTemp;
                    showNextStepDirection(currentStepIndex, listOfLegs.get(0).getSteps().size() - 1, currentLocation);

                    if(isReRouteRunning)
                        isReRouteRunning=false;
                }

                bt_ReRoute.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.reroute), null, null);
                bt_ReRoute.setEnabled(true);

                bt_StartNavigation.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.start_white), null, null);
                bt_StartNavigation.setEnabled(true);

                // drawRoute must come first, because it builds selectedRouteBounds, which
                // hideListOfRoutes fits the camera to.
                drawRoute(0);
                hideListOfRoutes();

            }
        }else{
            // Reached with a null list and also when a fetch returned an empty one.
            getLocationIfRequired();

        }



    }

    /**
     * Re-runs the location check only when no position has been stored, that is when
     * Navigator.locationPrefs holds 0, its default, for Lat or Long.
     */
    private void getLocationIfRequired() {

        if (Navigator.locationPrefs.getString("Lat", "0").equalsIgnoreCase("0") ||
                        Navigator.locationPrefs.getString("Long", "0").equalsIgnoreCase("0")) {
            statusCheck();
        }
    }



    /**
     * Reads one position from a new GPSTracker and, if usable, makes it the current location and
     * starts the category's flow through generateRoute. Only a reading with both latitude and
     * longitude above zero is used; any other reading, zero included, leaves every field unchanged
     * and generateRoute is not called. The locality lookup runs only when no CurrentCity is stored
     * yet.
     */
    private void setCurrentLocation() {
        GPSTracker gps = new GPSTracker(this);
        double lat=gps.getLatitude();
        double lon=gps.getLongitude();
        if(lat>0&&lon>0){

            Location location_new=new Location("");
            location_new.setLatitude(lat);
            location_new.setLongitude(lon);
            Navigator.response.fromLat=String.valueOf(lat);
            Navigator.response.fromLong=String.valueOf(lon);
            currentLocation=new LatLng(lat,lon);

            if (Navigator.isBetterLocation(location_new, currentBestLocation)) {

                if(Navigator.locationPrefs.getString("CurrentCity", "").equalsIgnoreCase(""))
                    Navigator.getLocalityName(this, location_new);

            }

            generateRoute();

            hideProgressDialog();

        }

    }


    /**
     * Closes any earlier dialog first so alertDialog refers only to the one showing; the back key
     * can cancel it.
     */
    private void showProgressDialog() {

        hideProgressDialog();
        alertDialog = new ProgressDialog(this);
        alertDialog.setMessage("Please wait.. Picking up your location");
        alertDialog.setCancelable(true);
        alertDialog.show();

    }

    /**
     * dismiss() removes the dialog's window. showProgressDialog creates a new dialog when needed.
     */
    private void hideProgressDialog() {

        if (alertDialog != null && alertDialog.isShowing()) {

            alertDialog.dismiss();

        }

    }



    /**
     * Asks the user to turn on location only when the GPS provider is off and no CurrentCity has
     * been stored; in every other case it tries setCurrentLocation straight away.
     */
    public void statusCheck() {

        final LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );

        if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER )&&(Navigator.locationPrefs.getString("CurrentCity", "").equalsIgnoreCase(""))) {

            buildAlertMessageNoGps();

        }else{
            setCurrentLocation();
        }
    }

    /**
     * Passes 2 as isCheckInCancel so the dialog gets a Not Now button, and 1 as the dialog type
     * kept in Navigator.showCustomDialogType.
     */
    private void buildAlertMessageNoGps() {

        showCustomDialog(this,"Location Unavailable","Turn on your location to get routes of this place.  ",2,1);

    }

    /**
     * Shows a message that back and outside taps cannot dismiss, so the user must pick a button.
     * Settings opens the system location settings with request code 101, which onActivityResult
     * answers by retrying setCurrentLocation whatever the result. An empty title keeps the
     * layout's own title text.
     */
    public void showCustomDialog(Activity activity, String title, final String message,Integer isCheckInCancel,Integer showCustomDialogType) {


        customDialog=new Dialog(activity,R.style.MyDialogTheme);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.custom_dialog_message_material);
        Navigator.showCustomDialogType=showCustomDialogType;

        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);

        customDialog.getWindow().getAttributes().y=10;

        TextView dialogTitle=(TextView) customDialog.findViewById(R.id.customDialog_titleText);

        if(!title.equals(""))
            dialogTitle.setText(title);

        TextView dialogText=(TextView) customDialog.findViewById(R.id.movie_name);
        dialogText.setText(message);

        Button dialogButton = (Button) customDialog.findViewById(R.id.customDialog_okBtn);
        dialogButton.setText("Settings");
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 101);


            }
        });


        // Only type 2 adds the second button, Not Now, which closes the dialog and finishes the
        // activity.
        if(isCheckInCancel==2){

            Button bt_Cancel = (Button) customDialog.findViewById(R.id.customDialog_cancel);
            bt_Cancel.setVisibility(View.VISIBLE);
            bt_Cancel.setText("Not Now");
            bt_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    finish();


                }
            });
        }

        customDialog.show();

    }



    /**
     * Toggles the options panel together with its transparent backdrop, choosing by the panel's
     * current visibility, and plays the matching left slide on the panel.
     */
    public void openCloseOptions(View v){

        AnimationSet set = new AnimationSet(false);
        Animation itemsAnim_options = null;

        if(map_OptionsContainer.isShown()){

            itemsAnim_options = AnimationUtils.loadAnimation(this,R.anim.slide_out_bottom);
            Animation itemsAnim_options_hor = AnimationUtils.loadAnimation(this,R.anim.slide_out_left);

            set.addAnimation(itemsAnim_options);
            set.addAnimation(itemsAnim_options_hor);

            map_transparentContainer.setVisibility(View.GONE);
            map_OptionsContainer.setVisibility(View.GONE);
            map_OptionsContainer.startAnimation(itemsAnim_options_hor);


        }else{

            itemsAnim_options = AnimationUtils.loadAnimation(this,R.anim.slide_in_bottom);
            Animation itemsAnim_options_hor = AnimationUtils.loadAnimation(this,R.anim.slide_in_left);

            set.addAnimation(itemsAnim_options);
            set.addAnimation(itemsAnim_options_hor);

            map_transparentContainer.setVisibility(View.VISIBLE);
            map_OptionsContainer.setVisibility(View.VISIBLE);
            map_OptionsContainer.startAnimation(itemsAnim_options_hor);


        }


    }


    /**
     * Shows every step of leg 0 in the same ListView used for the route list, highlighting the
     * step in currentStepIndex; tapping any row just closes the list. Nothing happens while no
     * route has been loaded.
     */
    void showListOfDirections(Integer indexofselectedRoute){
        if(listOfLegs!=null) {

            map_ShowOptions.setVisibility(View.GONE);

            directionsAdapt = new DirectionAdapter(Maps.this, listOfLegs.get(0), "listOfRoutes");

            listofdirections = (ListView) findViewById(R.id.listOfRoutes);
            listofdirections.setVisibility(View.VISIBLE);
            Animation slide_up = AnimationUtils.loadAnimation(Maps.this, R.anim.slide_in_top);
            listofdirections.startAnimation(slide_up);
            listofdirections.clearChoices();
            listofdirections.setAdapter(directionsAdapt);
            listofdirections.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {

                    map_ShowOptions.setVisibility(View.GONE);

                    listofdirections.setVisibility(View.GONE);

                    listofdirections = null;

                }
            });

        }

    }

    /**
     * Returns to the chosen-route state: both buttons enabled and the camera fitted to the bounds
     * drawRoute built. It then sets Navigator.apiCalled to the fourth slash-separated piece of a
     * string resource, for example x/y/z/GetThing gives GetThing; with fewer than four pieces the
     * index fails, the exception is printed and apiCalled keeps its old value.
     */
    void hideListOfRoutes(){
        bt_ReRoute.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.re_route), null, null);
        bt_ReRoute.setEnabled(true);

        bt_StartNavigation.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.start_white), null, null);
        bt_StartNavigation.setEnabled(true);

        map.moveCamera(CameraUpdateFactory.newLatLngBounds(selectedRouteBounds.build(), 20));

        try {
            Navigator.apiCalled = getResources().getString(R.string.soap_action_GetPOIs).split("/")[3];
        } catch (Exception e) {
            e.printStackTrace();

        }


    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
    /**
     * Builds the long-press menu for the point in longPressedLocation. Each option first checks
     * its own key in Navigator.featuresPrefs for the value allowed, in any case, and otherwise
     * shows the stored msg text or featureNotAvailable. Tapping outside closes the menu.
     */
    public void showMapOptionsDialog(Activity activty)
    {
        mapOptions=new Dialog(activty,R.style.customDialogTheme);
        mapOptions.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mapOptions.setContentView(R.layout.map_options);



        mapOptions.setCanceledOnTouchOutside(true);

        mapOptions.findViewById(R.id.mapOptions_AddPlace).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (Navigator.featuresPrefs.getString("AddPlace", "").equalsIgnoreCase("allowed")) {
                    // Adding a place also needs a login type of 1, 2 or 3; any other value,
                    // including the default 0, only shows a toast.
                    if ((Navigator.userInfoPrefs.getInt("loginType", 0) == 1) || (Navigator.userInfoPrefs.getInt("loginType", 0) == 2) || (Navigator.userInfoPrefs.getInt("loginType", 0) == 3)) {
                        mapOptions.cancel();
                        Navigator.addPlace(Maps.this);
                        longPress_markerImage.setVisibility(View.GONE);

                        addPlaceFunctionality(1);

                    } else {
                        Toast.makeText(getApplicationContext(), "Please login to add places.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), Navigator.featuresPrefs.getString("msg", getResources().getString(R.string.featureNotAvailable)), Toast.LENGTH_SHORT).show();
                }

            }
        });
        mapOptions.findViewById(R.id.mapOptions_setAsHome).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (Navigator.featuresPrefs.getString("SetHomeAddress", "").equalsIgnoreCase("allowed")) {
                    // drawHomeMarker reads these two preferences back, so both are written before
                    // it runs.
                    Navigator.home_LatLng=longPressedLocation;

                    Navigator.appPrefs.edit().putString("HOME_LAT", String.valueOf(longPressedLocation.latitude)).commit();
                    Navigator.appPrefs.edit().putString("HOME_LONG", String.valueOf(longPressedLocation.longitude)).commit();

                    longPress_markerImage.setVisibility(View.GONE);

                    mapOptions.cancel();

                    //draw home marker on map in case home address is set
                    drawHomeMarker();

                    Toast.makeText(getApplicationContext(),"Home address is now set.",Toast.LENGTH_SHORT).show();



                } else {
                    Toast.makeText(getApplicationContext(), Navigator.featuresPrefs.getString("msg", getResources().getString(R.string.featureNotAvailable)), Toast.LENGTH_SHORT).show();
                }

            }
        });
        mapOptions.findViewById(R.id.mapOptions_finddirections).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                if (Navigator.featuresPrefs.getString("NavigateHere", "").equalsIgnoreCase("allowed")) {

                    reportBug.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams_changeView = (RelativeLayout.LayoutParams) changeView.getLayoutParams();
                    changeView.setLayoutParams(layoutParams_changeView);

                    setMapHeadingBar("Navigate here","",false);



                    // The pressed point becomes the destination, and nulling lastCurrentLocation
                    // makes reRoute skip its cached-route reuse and fetch fresh routes for it.
                    dest_LatLng=longPressedLocation;



                    longPress_markerImage.setVisibility(View.GONE);

                    destLocationTitle="Destination";

                    lastCurrentLocation=null;
                    // Runs the Re-route button's click handler for the destination just set.
                    bt_ReRoute.performClick();
                    mapOptions.cancel();

                } else {
                    Toast.makeText(getApplicationContext(), Navigator.featuresPrefs.getString("msg", getResources().getString(R.string.featureNotAvailable)), Toast.LENGTH_SHORT).show();
                }

            }
        });
        mapOptions.findViewById(R.id.mapOptions_whatshere).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                if (Navigator.featuresPrefs.getString("WhatsHere", "").equalsIgnoreCase("allowed")) {

                    // A non-zero resource id makes whatsHereButtonFunctionality clear the map and
                    // mark the pressed point.
                    whatsHereButtonFunctionality(longPressedLocation, "0.5", "Location",R.drawable.marker_whatshere);


                    mapOptions.cancel();

                } else {
                    Toast.makeText(getApplicationContext(), Navigator.featuresPrefs.getString("msg", getResources().getString(R.string.featureNotAvailable)), Toast.LENGTH_SHORT).show();
                }

            }
        });
        mapOptions.show();
    }

    /**
     * For a logged-in user, login type 1, 2 or 3, whose place is not yet among the local
     * favourites, queues a pair of place id and flag in Navigator.plcs: 0 when the place already
     * reports isFavorite, 1 otherwise. currentPlace must be set, as generateRoute does for the
     * house and default categories.
     */
    public void toggleFavorite(View view) {

        if((Navigator.userInfoPrefs.getInt("loginType", 0)==1)||(Navigator.userInfoPrefs.getInt("loginType", 0)==2)||(Navigator.userInfoPrefs.getInt("loginType", 0)==3)) {

            Boolean isAlreadyFavorite = Navigator.IsLocalFavourties(currentPlace.getID());

            if(!isAlreadyFavorite){
                if (!isAlreadyFavorite) {
                    BasicNameValuePair favNameValuePair = new BasicNameValuePair(currentPlace.getID(), "1");
                    BasicNameValuePair delFavNameValuePair = new BasicNameValuePair(currentPlace.getID(), "0");


                    if (currentPlace.isFavorite()) {

                        Navigator.plcs.add(delFavNameValuePair);

                    } else {

                        Navigator.plcs.add(favNameValuePair);
                    }

                }
            }


        }else{
            Toast.makeText(getApplicationContext(),"Please login to add favorite places.",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Closes the options panel if open, then flips moveCameraAlong and swaps the button icon to
     * match; off stops callLocationChanged from following the user.
     */
    public void map_Settings(View v){

        if(map_OptionsContainer.isShown()){
            openCloseOptions(v);
        }

        if(moveCameraAlong)
        {
            moveCameraAlong=false;
            map_Settings.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.map_settings_off), null, null);
        }else{
            moveCameraAlong=true;
            map_Settings.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.map_settings_on), null, null);
        }



    }


    /**
     * Sets the heading to Nearby Places. A resourceId of 0, used by the showmap flow, stops there;
     * any other value clears the map, disables Start and Re-route, redraws the home marker and
     * adds a marker of that icon at latLng with its coordinates to four decimals.
     */
    public void whatsHereButtonFunctionality(LatLng latLng,String radius,String title,Integer resourceId){

        setMapHeadingBar("Nearby Places","",false);

        if(resourceId!=0) {

            if (longPress_markerImage.isShown()) {
                longPress_markerImage.setVisibility(View.GONE);
            }

            map.clear();
            bt_StartNavigation.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.start_orange), null, null);
            bt_StartNavigation.setEnabled(false);
            bt_ReRoute.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.re_route_p), null, null);
            bt_ReRoute.setEnabled(false);
            drawHomeMarker();
            drawCurrentLocationMarker();
            map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                    .fromResource(resourceId)).position(latLng).title(title)
                    .snippet("Lat="+String.format("%.4f", latLng.latitude)+", Long="+String.format("%.4f", latLng.longitude)));
        }

    }

    /**
     * Handles three child results. Request 1 with RESULT_OK marks the newly added place at
     * longPressedLocation with the returned place_name; request 101, from the location-settings
     * dialog, retries the location whatever the result; request 2 when cancelled passes
     * RESULT_CANCELED on to this activity's caller and finishes. Every result first plays a slide
     * transition.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);


        if (resultCode == RESULT_OK) {
            if (requestCode == 1) // When child activity resultCode is OK.
            {

                if (resultCode == RESULT_OK) {
                    // longPressedLocation must still hold the point chosen before the add-place
                    // screen opened.
                    map.addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marker_other)))
                            .position(longPressedLocation)
                            .title(data.getStringExtra("place_name")))
                            .setSnippet("New place added, needs approval");

                    newlyAddedPlace_Title=data.getStringExtra("place_name");
                }else{
                    Toast.makeText(this, "Action cancelled.", Toast.LENGTH_SHORT).show();
                }
            }else if(requestCode == 101){
                showProgressDialog();
                setCurrentLocation();
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == 1) // When child activity resultCode is Cancel.
            {
                if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "Action cancelled.", Toast.LENGTH_SHORT).show();
                }
            }else if(requestCode == 101){
                showProgressDialog();
                setCurrentLocation();
            }else if(requestCode == 2){

                if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "Action cancelled.", Toast.LENGTH_SHORT).show();
                    Intent returnIntent = new Intent();

                    setResult(RESULT_CANCELED,returnIntent);
                    finish();
                }else{
                    Toast.makeText(this, "Action cancelled.", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * Lays out the activity, binds the views, requests the map and reads the destination extras.
     * If Navigator.isMemoryCleared is null, Navigator's static state has not been set up, so the
     * activity restarts through the splash screen and finishes before any layout happens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        Navigator.myContext = Maps.this;

        // Colouring the status bar needs API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status_bar));
        }

        if(Navigator.isMemoryCleared==null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.map_activity);
        // bindViews creates the location handler and looks up every widget; later code uses these
        // fields without null checks.
        bindViews();


        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);


        if (getIntent() != null) {
            // The lat and long extras are required: a missing one throws from requireNonNull and a
            // non-numeric one from parseDouble. setUpMap reads lat, lng and name once the map is
            // ready.
            lat = Double.parseDouble(Objects.requireNonNull(getIntent().getStringExtra("lat")));
            lng = Double.parseDouble(Objects.requireNonNull(getIntent().getStringExtra("long")));
            name = getIntent().getStringExtra("name");
            intent = getIntent();
            searchCatagory = intent.getStringExtra("category");
        }else{
            Toast.makeText(this, "intent is null", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A grant re-runs setUpMap; a denial or an empty result array ends the activity with a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionsUtils.ACCESS_FINE_LOCATION_PERMISSION_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setUpMap();
            } else {
                Toast.makeText(this, getResources().getString(R.string.location_permission), Toast.LENGTH_LONG).show();
                finish();

            }
        }
    }

    /**
     * Sets MoviesFragment.LOCATION_THREAD_TIME to 1 and creates a TextToSpeech engine that reports
     * to onInit. With the map ready it marks the destination at zoom 14, installs the long-press
     * menu and starts the location check that leads to generateRoute.
     */
    public void setUpMap() {
        MoviesFragment.LOCATION_THREAD_TIME = 1;
        tts = new TextToSpeech(this, this);


        if (map != null) {
            if (lat != null && lng != null) {
                LatLng latLng = new LatLng(lat, lng);
                MarkerOptions m = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_context)).position(latLng).title(name);
                map.addMarker(m);
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                // A long press offers the map's options for the pressed point.
                map.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
                    @Override
                    public void onMapLongClick(LatLng latLng) {
                        maplongPressfunctionality(latLng, "", "", R.drawable.marker_addplace);
                        showMapOptionsDialog(Maps.this);
                    }
                });
                // Where the device is decides the route to the place.
                statusCheck();
            } else {
                Snackbar.make(getWindow().getDecorView().getRootView(), "Lat lng is null", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs the flow chosen by the category extra, compared ignoring case. The two add-place
     * categories and sethome enter pick-a-point mode at the current location; showmap only sets
     * the heading; drawRoute and house take the destination from the intent or from
     * Navigator.response and click Re-route; gohome routes home; any other value uses the place at
     * Navigator.currentItemPosition in Navigator.myPlaces.
     */
    private void generateRoute(){
        if( searchCatagory.equalsIgnoreCase("checkin_addplace") ){

            maplongPressfunctionality(currentLocation,"Place marker by moving with your finger","", R.drawable.marker_addplace);
            setMapHeadingBar("Add Place","", false);

        }else if( searchCatagory.equalsIgnoreCase("addplace") ){

            maplongPressfunctionality(currentLocation,"Place marker by moving with your finger","", R.drawable.marker_addplace);

            setMapHeadingBar("Add Place","", false);


        }else if(searchCatagory.equalsIgnoreCase("showmap")){

            whatsHereButtonFunctionality(currentLocation, "0.5", "Current Location",0);

        }else if(searchCatagory.equalsIgnoreCase("drawRoute")){

            poiName.setText(intent.getStringExtra("name"));
            poiAddress.setText(intent.getStringExtra("address"));
            addTofav.setVisibility(View.INVISIBLE);

            destLocationTitle=intent.getStringExtra("name");
            // The drawRoute category needs numeric lat and long extras; the zoom-10 view of the
            // destination shows while routes load.
            dest_LatLng = new LatLng(Double.parseDouble(intent.getStringExtra("lat"))
                    , Double.parseDouble(intent.getStringExtra("long")));

            if (dest_LatLng != null) {
                map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.marker_context)).position(dest_LatLng)
                        .title(intent.getStringExtra("name")).snippet(""));

            }

            map.animateCamera(CameraUpdateFactory.newLatLngZoom(dest_LatLng, 10.0f));
            // Runs the Re-route button's click handler for this destination.
            bt_ReRoute.performClick();

            TextView map_etHeading=(TextView) findViewById(R.id.map_etHeading);
            map_etHeading.setVisibility(View.GONE);
            RelativeLayout map_etfooter=(RelativeLayout) findViewById(R.id.map_etfooter);
            map_etfooter.setVisibility(View.GONE);

        }else if(searchCatagory.equalsIgnoreCase("house")){

            // The houseNo extra is used as the title; the destination comes from the toLat and
            // toLong strings in Navigator.response.
            poiName.setText(intent.getStringExtra("houseNo"));
            poiAddress.setText(intent.getStringExtra("address"));
            addTofav.setVisibility(View.INVISIBLE);

            if(Navigator.myPlaces.size()>0){
                currentPlace=new NearPlaces();
                currentPlace=Navigator.myPlaces.get(0);
                // The favourite star appears only when the first place has a place type, and its
                // image follows isFavorite.
                if(!currentPlace.getPlaceType().equals("")){
                    addTofav.setVisibility(View.VISIBLE);
                    if(currentPlace.isFavorite()){
                        addTofav.setImageDrawable(getResources().getDrawable(R.drawable.star24_added));
                    }else{
                        addTofav.setImageDrawable(getResources().getDrawable(R.drawable.star24));
                    }
                }
            }

            destLocationTitle="Destination";

            dest_LatLng=new LatLng(Double.parseDouble(Navigator.response.toLat),Double.parseDouble(Navigator.response.toLong));

            bt_ReRoute.performClick();
        }else if(searchCatagory.equalsIgnoreCase("sethome")){

            maplongPressfunctionality(currentLocation,"Place marker by moving with your finger","", R.drawable.marker_addplace);

            setMapHeadingBar("Set Current Location","", false);


        }else if(searchCatagory.equalsIgnoreCase("gohome") ){

            goHomeFunctionality();

        }else{

            currentPlace=new NearPlaces();
            currentPlace=Navigator.myPlaces.get(Navigator.currentItemPosition);
            currentItem = Navigator.myPlaces.get(Navigator.currentItemPosition);
            destLocationTitle = currentItem.getName();
            // getLatLng holds both coordinates as one comma-separated string; for example
            // 10.5,20.25 splits into 10.5 and 20.25.
            dest_LatLng = new LatLng(Double.parseDouble(currentItem.getLatLng().split(",")[0])
                    , Double.parseDouble(currentItem.getLatLng().split(",")[1]));

            poiName.setText(currentPlace.getName());
            poiAddress.setText(currentPlace.getAddress());
            if(currentPlace.isFavorite()){
                addTofav.setImageDrawable(getResources().getDrawable(R.drawable.star24_added));
            }else{
                addTofav.setImageDrawable(getResources().getDrawable(R.drawable.star24));
            }

            RelativeLayout.LayoutParams layoutParams_reportBug = (RelativeLayout.LayoutParams) reportBug.getLayoutParams();
            reportBug.setLayoutParams(layoutParams_reportBug);
            reportBug.setVisibility(View.VISIBLE);


            bt_ReRoute.performClick();
        }




    }


    /**
     * Undoes onStart: unregisters the handler from the binder while still connected, unbinds if
     * onStart's bind was requested, and clears both flags so the next onStart begins afresh.
     */
    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
        if (mBound) {
            binder.unregisterMe(mapActivityHandler);
        }
        if (mBindRequested) {
            unbindService(mConnection);
            mBindRequested = false;
        }
        mBound = false;
    }

    /**
     * The location service reports each better GPS fix (event 111) with the fix in
     * Navigator.response; the route panel follows it.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            binder = (LocationService.LocalBinder) service;
            mService = binder.getService();
            // The code 111 matches the what check in mapActivityHandler, which then reads the
            // position from Navigator.response.
            binder.registerMe(mapActivityHandler, 111);
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mBound = false;
        }
    };

    private void bindViews() {
        // Built with a callback on the looper of the thread running bindViews, the main thread
        // from onCreate, so callLocationChanged runs where it may touch views. The message carries
        // no position; the handler rebuilds it from the strings in Navigator.response and returns
        // true for every message.
        mapActivityHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 111) {
                    callLocationChanged(new LatLng(Double.valueOf(Navigator.response.fromLat), Double.valueOf(Navigator.response.fromLong)));
                }
                return true;
            }
        });
        map_HeadingContainer = (RelativeLayout) findViewById(R.id.map_HeadingContainer);
        poiName = (TextView) findViewById(R.id.map_poiName);
        poiAddress = (TextView) findViewById(R.id.map_poiAddress);
        addTofav = (ImageView) findViewById(R.id.map_addTofav);
        map_directionsContainer = (RelativeLayout) findViewById(R.id.map_directionsContainer);
        directionImage = (ImageView) findViewById(R.id.map_directionImage);
        directionText = (TextView) findViewById(R.id.map_directionText);
        map_DirectionContainerRight = (LinearLayout) findViewById(R.id.map_DirectionContainerRight);
        map_distanceTo = (TextView) findViewById(R.id.map_distanceTo);
        map_Remaining = (TextView) findViewById(R.id.map_Remaining);
        reportBug = (ImageView) findViewById(R.id.map_reportBug);
        changeView = (ImageView) findViewById(R.id.map_changeView);
        map_ShowOptions = (ImageView) findViewById(R.id.map_ShowOptions);
        longPress_markerImage = (ImageView) findViewById(R.id.map_longPressMarker);
        map_transparentContainer = (RelativeLayout) findViewById(R.id.map_transparentContainer);
        map_OptionsContainer = (RelativeLayout) findViewById(R.id.map_OptionsContainer);
        map_Settings = (Button) findViewById(R.id.map_Settings);
        map_buttonContainer = (LinearLayout) findViewById(R.id.map_buttonContainer);
        bt_ReRoute = (Button) findViewById(R.id.map_ReRoute);
        bt_StartNavigation = (Button) findViewById(R.id.map_StartNavigation);
        map_CheckIn = (Button) findViewById(R.id.map_CheckIn);
        map_ReRouteBlink = (Button) findViewById(R.id.map_ReRouteBlink);
        map_CheckInBlink = (Button) findViewById(R.id.map_CheckInBlink);
    }

    /**
     * Repeats the splash check because onStart also runs when the activity comes back, then starts
     * analytics tracking and binds LocationService, creating it if needed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Navigator.myContext = Maps.this;

        if(Navigator.isMemoryCleared==null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }

        GoogleAnalytics.getInstance(this).reportActivityStart(this);
        mBindRequested = bindService(new Intent(this, LocationService.class), mConnection, Context.BIND_AUTO_CREATE);
    }



    /**
     * Processes one position from LocationService. While a re-route fetch is in progress it only
     * counts it. Otherwise it stores it as the current location and, when the directions panel is
     * showing, follows it with the camera and updates the step: a fresh search when the step is -1
     * or the user left the current step, and a refresh of instruction and totals otherwise.
     */
    void callLocationChanged(LatLng location){
        noOfLocationUpdates++;

        if(!isReRouteRunning){

            Navigator.response.fromLat=String.valueOf(location.latitude);
            Navigator.response.fromLong=String.valueOf(location.longitude);
            currentLocation=new LatLng(Double.valueOf(Navigator.response.fromLat),Double.valueOf(Navigator.response.fromLong));

            if(map_directionsContainer.isShown()){

                // Keeps the user's zoom and moves only the centre.
                float zoomVal = map.getCameraPosition().zoom;

                if(moveCameraAlong){
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.latitude,location.longitude), zoomVal));
                }

                Boolean updateDataInformation = false;

                if(listOfLegs!=null){
                    if(currentStepIndex==-1){
                        Integer currentStepTemp = findCurrentStep(location,allowedError);
                        if(currentStepTemp==-1) {
                            currentStepTemp = findCurrentStep(location,extendedAllowedError);

                        }
                        currentStepIndex=currentStepTemp;

                        showNextStepDirection(currentStepIndex, listOfLegs.get(0).getSteps().size()-1, location);
                    }else if(!isINCurrentStep(currentStepIndex,location,allowedError)) {
                        Integer currentStepTemp = findCurrentStep(location,allowedError);
                        if(currentStepTemp==-1) {
                            currentStepTemp = findCurrentStep(location,extendedAllowedError);

                        }

                        currentStepIndex=currentStepTemp;
                        showNextStepDirection(currentStepIndex, listOfLegs.get(0).getSteps().size()-1, location);
                    }else{

                        // On the first or last step showNextStepDirection handles the special
                        // cases, step 0 advancing only after isCurrentStepChanged and the last
                        // step showing the destination; middle steps are refreshed inline below
                        // with the same rules.
                        if(currentStepIndex==0){

                            showNextStepDirection(currentStepIndex, listOfLegs.get(0).getSteps().size()-1, location);

                        }else if(currentStepIndex==listOfLegs.get(0).getSteps().size()-1){
                            showNextStepDirection(currentStepIndex, listOfLegs.get(0).getSteps().size()-1, location);
                        }else{

                            Integer TEMPCurrentStepIndex = currentStepIndex;
                            if(currentStepIndex==0){
                                if(isCurrentStepChanged(location)&&currentStepIndex<listOfLegs.get(0).getSteps().size()-1){
                                    TEMPCurrentStepIndex = currentStepIndex+1;
                                }
                            }else{
                                // For a middle step the instruction shown is always the next
                                // step's, so on step 3 of steps 0 to 7 the text comes from step 4.
                                if(currentStepIndex<listOfLegs.get(0).getSteps().size()-1){
                                    TEMPCurrentStepIndex = currentStepIndex+1;
                                }
                            }

                            String instructionsNext = "";
                            LatLng start_locationNext = listOfRoutes.get(selectedRouteIndex).getLegs().get(0).getSteps().get(TEMPCurrentStepIndex).getStartLocation();
                            Double distanceNext = CalculateStraightLineDistance(location.latitude, location.longitude, start_locationNext.latitude, start_locationNext.longitude);
                            instructionsNext = listOfRoutes.get(selectedRouteIndex).getLegs().get(0).getSteps().get(TEMPCurrentStepIndex).getHtmlInstructions();
                            // A distant turn is announced as continuing straight, with 0.5 km
                            // taken off. Example: the next step starts 0.8 km away and says Turn
                            // left, so Continue straight and 0.3 km show. Instructions containing
                            // head, continue straight or continue onto stay as they are.
                            if(distanceNext>0.5&&!(instructionsNext.toLowerCase().contains("head")||instructionsNext.toLowerCase().contains("continue straight")||instructionsNext.toLowerCase().contains("continue onto"))){
                                instructionsNext = "Continue straight";
                                distanceNext = distanceNext - 0.5;
                            }

                            // Compared as plain text before the new text is set, so the spoken cue
                            // is sent only when the instruction changes.
                            if(!directionText.getText().toString().equals(Html.fromHtml(instructionsNext).toString())){
                                updateDataInformation=true;
                            }

                            directionText.setText(Html.fromHtml(instructionsNext));

                            directionImage.setVisibility(View.VISIBLE);
                            directionImage.setImageResource(Navigator.retutnDirectionImage(Html.fromHtml(instructionsNext).toString(),"white"));
                            // Under 0.1 km the distance shows in metres, for example 0.045 gives
                            // 45 meters; between 0.1 and 10 km with one decimal, so 2.34 gives 2.3
                            // KM; at 10 km and above in whole kilometres. The newline separates
                            // number and unit for updateDistance.
                            updateDistance(distanceNext<.1?String.format("%.0f",distanceNext*1000) + "\nmeters":
                                    distanceNext>.1&&distanceNext<10? String.format("%.1f",distanceNext) + "\nKM": String.format("%.0f",distanceNext) + "\nKM");

                            showRemainingDistance_Time(currentStepIndex, listOfLegs.get(0).getSteps().size()-1, location);

                            if(updateDataInformation){
                                String distertoat = "";
                                if(map_distanceTo.getVisibility() == View.VISIBLE)
                                    distertoat = map_distanceTo.getText().toString();
                                // The text passed to speakOut joins the instruction with the
                                // visible distance, or with nothing when the distance box is
                                // hidden.
                                speakOut(Navigator.retutnDirectionSpeech(directionText.getText().toString(),distertoat));
                            }

                        }

                    }
                }
            }

        }
    }



    private void speakOut(String text) {

    }

    /**
     * Called once the engine created in setUpMap is ready; it selects US English, and a missing or
     * unsupported language is only logged.
     */
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    /**
     * Rotates the camera to the bearing while keeping its target, zoom and tilt.
     */
    private void updateCamera(float bearing) {
        CameraPosition cameraPosition = CameraPosition.builder(map.getCameraPosition()).bearing(bearing).build();
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }


    /**
     * Writes the distance and time left on the route into map_Remaining. It adds the full metres
     * and seconds of every step after the current one, then the part of the current step not yet
     * covered, estimated as the straight-line distance from the step's start over the step's route
     * length, capped at 100%. Nothing is written when the step is -1.
     */
    void showRemainingDistance_Time(Integer currentStepIndex,Integer lastStepIndex,LatLng currentLocation){

        Double distanceRemaining=Double.valueOf(0);
        Double durationRemaining=Double.valueOf(0);

        if(currentStepIndex!=-1){
            if(currentStepIndex<lastStepIndex){

                for(Integer p = currentStepIndex + 1; p<=lastStepIndex; p++){
                    Double stepDistance = (double)listOfRoutes.get(selectedRouteIndex).getLegs().get(0).getSteps().get(p).getDistance().getValue();
                    distanceRemaining = distanceRemaining + stepDistance;
                    Double stepDuration = (double)listOfRoutes.get(selectedRouteIndex).getLegs().get(0).getSteps().get(p).getDuration().getValue();
                    durationRemaining = durationRemaining + stepDuration;
                }
            }

            LatLng start_location = listOfLegs.get(0).getSteps().get(currentStepIndex).getStartLocation();
            LatLng end_location = listOfLegs.get(0).getSteps().get(currentStepIndex).getEndLocation();
            long distanceStep = listOfLegs.get(0).getSteps().get(currentStepIndex).getDistance().getValue();
            long durationStep = listOfLegs.get(0).getSteps().get(currentStepIndex).getDuration().getValue();
            Double distance = CalculateStraightLineDistance(currentLocation.latitude, currentLocation.longitude, start_location.latitude, start_location.longitude)*1000;
            Double distance2 = CalculateStraightLineDistance(currentLocation.latitude, currentLocation.longitude, end_location.latitude, end_location.longitude)*1000;
            // Example: a step of 800 m and 120 s, with the user 200 m from its start, is 25% done,
            // leaving 600 m and 90 s; with later steps worth 5000 m and 600 s the totals are 5600
            // m and 690 s.
            Double percentageCompleted = distance/distanceStep*100;
            if(percentageCompleted>100)
                percentageCompleted=Double.valueOf(100);
            Double distanceRemainingInThisRoute = distanceStep - (distanceStep*percentageCompleted)/100;
            Double durationRemainingInThisRoute = durationStep - (durationStep*percentageCompleted)/100;
            distanceRemaining=distanceRemaining + distanceRemainingInThisRoute;
            durationRemaining=durationRemaining + durationRemainingInThisRoute;

            Double kilometersRemaining = distanceRemaining/1000;
            Double minutesRemaining = durationRemaining/60;
            // Same thresholds as the step distance: 5600 m gives 5.6km, 60 m gives 60m and 12 km
            // gives 12km.
            String kmRemainingString = (kilometersRemaining<.1? String.format("%.0f",kilometersRemaining*1000) + "m":
                    kilometersRemaining>.1&&kilometersRemaining<10? String.format("%.1f",kilometersRemaining) + "km":
                            String.format("%.0f",kilometersRemaining) + "km");
            if(minutesRemaining<1)
                minutesRemaining=1.0;
            // Continuing the example, 690 s is 11.5 minutes, which %.0f rounds half up to 12min.
            // Above 60 minutes the time splits into hours and minutes, so 135 minutes gives 2hr
            // 15min. Anything under a minute was raised to 1 just above, so the display never
            // reads 0min.
            String minRemainingString = (minutesRemaining<1||(minutesRemaining>=1&&minutesRemaining<=60)? String.format("%.0f",minutesRemaining) + "min":
                    String.format("%.0f",Math.floor(minutesRemaining/60)) + "hr " + String.format("%.0f",Double.valueOf(String.format("%.0f",minutesRemaining%60))) + "min");

            map_Remaining.setText(kmRemainingString + " / " + minRemainingString);


        }
    }

    /**
     * Only ever sets map_Remaining visible; callers pass null for the view.
     */
    public void show_hide_remainingDistance(View view){
        map_Remaining.setVisibility(View.VISIBLE);
    }


    /**
     * Updates the directions panel for a step of leg 0, where currentStep -1 means the user is off
     * route. Off route, it may start the blinking re-route button. On route, it clears that state,
     * then shows either the arrival message for the last step or the next instruction and its
     * distance, sends a changed instruction to speakOut and refreshes the remaining totals.
     */
    void showNextStepDirection(Integer currentStep,Integer lastStep,LatLng currentLocation){

        Boolean isDirectionChanged =false;
        directionText.clearAnimation();

        if(currentStep==-1){

            // The blink is held back after a failed fetch until more than 10 positions have been
            // counted, and always once the destination is reached. Example: after a failure with
            // the counter at 0, off-route positions 1 to 10 show nothing, and at the 11th the
            // blink starts and resets both the flag and the counter.
            if(((!ReRouteCancelled)||(ReRouteCancelled&&(noOfLocationUpdates>10)))&&(!dest_Reached)) {
                Animation anim = new AlphaAnimation(1.0f, 0.0f);
                anim.setDuration(500); //You can manage the time of the blink with this parameter
                anim.setInterpolator(new LinearInterpolator());
                anim.setRepeatCount(Animation.INFINITE);
                anim.setRepeatMode(Animation.REVERSE);

                // The check-in blink and the re-route blink are never shown together; starting
                // this one stops the other.
                if(map_CheckInBlink.isShown()){
                    map_CheckInBlink.setVisibility(View.GONE);
                    map_CheckInBlink.clearAnimation();
                    show_hide_remainingDistance(null);
                }


                map_ReRouteBlink.setVisibility(View.VISIBLE);
                map_ReRouteBlink.startAnimation(anim);

                ReRouteCancelled =false;
                noOfLocationUpdates=Integer.valueOf(0);

            }


        }else {

            // Back on a step: the counter and cancel flag restart, so the next off-route stretch
            // can blink at once.
            ReRouteCancelled=false;
            noOfLocationUpdates=Integer.valueOf(0);



            if(map_ReRouteBlink.isShown()) {

                map_ReRouteBlink.setVisibility(View.GONE);
                show_hide_remainingDistance(null);
                map_ReRouteBlink.clearAnimation();
            }

            Integer TEMPcurrentStep = currentStep;




            if(currentStep==lastStep){
                String nextDirection="";
                // A route of several steps gets the fixed arrival text; a one-step route keeps its
                // own instruction instead.
                if(listOfRoutes.get(selectedRouteIndex).getLegs().get(0).getSteps().size()>1)//CUSTOM MESSAGE
                    nextDirection="Your destination is ahead";
                else
                    nextDirection=Html.fromHtml(listOfRoutes.get(selectedRouteIndex).getLegs().get(0).getSteps().get(currentStep).getHtmlInstructions()).toString();

                if(!directionText.getText().toString().equals(nextDirection)){
                    isDirectionChanged=true;
                }

                directionText.setText(nextDirection);

                LatLng next_location = listOfRoutes.get(selectedRouteIndex).getLegs().get(0).getSteps().get(currentStep).getEndLocation();
                Double distance = CalculateStraightLineDistance(currentLocation.latitude, currentLocation.longitude, next_location.latitude, next_location.longitude);
                // Within 0.1 km of the last step's end the destination counts as reached, which
                // stops later off-route positions from starting the re-route blink.
                if(distance<.1){

                    dest_Reached=true;

                }



                // Same check-in rule as startNavigation; here passing it makes the check-in button
                // blink.
                Boolean isAvailableForCheckIn=true;
                if(searchCatagory.equalsIgnoreCase("house")){
                    isAvailableForCheckIn=false;

                    if(Navigator.myPlaces.size()>0){
                        currentPlace=new NearPlaces();
                        currentPlace=Navigator.myPlaces.get(0);
                        if(!currentPlace.getChalo_url().equals(""))
                            isAvailableForCheckIn=true;
                    }
                }


                if((!checkInCancelled)&&!(poiName.getText().toString().equals("Navigate here"))&&!(poiName.getText().toString().equals("My Home"))&&(isAvailableForCheckIn)){
                    Animation anim = new AlphaAnimation(1.0f, 0.0f);
                    anim.setDuration(500); //You can manage the time of the blink with this parameter
                    anim.setInterpolator(new LinearInterpolator());
                    anim.setRepeatCount(Animation.INFINITE);
                    anim.setRepeatMode(Animation.RESTART);
                    map_CheckInBlink.startAnimation(anim);
                    checkInCancelled =false;
                }


                updateDistance(distance<.1?String.format("%.0f",distance*1000) + "\nmeters":
                        distance>.1&&distance<10? String.format("%.1f",distance) + "\nKM": String.format("%.0f",distance) + "\nKM");


                // The flag icon marks the final step whatever its instruction says.
                map_DirectionContainerRight.setVisibility(View.VISIBLE);
                directionImage.setVisibility(View.VISIBLE);
                directionImage.setImageResource(R.drawable.flag);

            }else {

                // On step 0 the next instruction appears only once isCurrentStepChanged reports
                // the user well into the step, and until then step 0's own instruction shows. On
                // later steps the next one always shows; the last step was handled above.
                if(currentStep==0){
                    if(isCurrentStepChanged(currentLocation)&&currentStep<lastStep){
                        TEMPcurrentStep = currentStep+1;
                    }
                }else{
                    if(currentStep<lastStep){
                        TEMPcurrentStep = currentStep+1;
                    }
                }

                LatLng next_location = listOfRoutes.get(selectedRouteIndex).getLegs().get(0).getSteps().get(TEMPcurrentStep).getStartLocation();
                Double distance = CalculateStraightLineDistance(currentLocation.latitude, currentLocation.longitude, next_location.latitude, next_location.longitude);
                String nextDirection = listOfRoutes.get(selectedRouteIndex).getLegs().get(0).getSteps().get(TEMPcurrentStep).getHtmlInstructions();
                // Same distant-turn rule as in callLocationChanged.
                if(distance>0.5&&!(nextDirection.toLowerCase().contains("head")||nextDirection.toLowerCase().contains("continue straight")||nextDirection.toLowerCase().contains("continue onto"))){
                    nextDirection = "Continue straight";
                    distance = distance - 0.5;
                }

                if(!directionText.getText().toString().equals(Html.fromHtml(nextDirection).toString())){
                    isDirectionChanged=true;
                }

                directionText.setText(Html.fromHtml(nextDirection));


                directionImage.setVisibility(View.VISIBLE);
                directionImage.setImageResource(Navigator.retutnDirectionImage(Html.fromHtml(nextDirection).toString(),"white"));

                // When the instruction shown is step 0's own, the distance box is hidden.
                if(TEMPcurrentStep==0){

                    map_DirectionContainerRight.setVisibility(View.GONE);
                }else{
                    updateDistance(distance<.1?String.format("%.0f",distance*1000) + "\nmeters":
                            distance>.1&&distance<10? String.format("%.1f",distance) + "\nKM": String.format("%.0f",distance) + "\nKM");
                }

            }
            if(isDirectionChanged){
                String distertoat = "";
                if(map_distanceTo.getVisibility() == View.VISIBLE)
                    distertoat = map_distanceTo.getText().toString();
                speakOut(Navigator.retutnDirectionSpeech(directionText.getText().toString(),distertoat));
            }

            // Uses the field currentStepIndex, which every caller either sets to currentStep
            // before the call or passes as currentStep.
            showRemainingDistance_Time(currentStepIndex, lastStep, currentLocation);

        }

    }


    /**
     * Shows a distance made of a number and a unit separated by a newline, with the unit at half
     * size and in italics. Example: for 2.3\nKM both spans run from index 3, the newline, to the
     * end. The text must contain a newline, as every caller's does; otherwise lastIndexOf gives -1
     * and setSpan throws.
     */
    void updateDistance(String dist){

        map_DirectionContainerRight.setVisibility(View.VISIBLE);

        SpannableString spannable = new SpannableString(dist);
        spannable.setSpan(new RelativeSizeSpan(0.5f), dist.lastIndexOf("\n"), dist.length(), 0);

        spannable.setSpan(new StyleSpan(Typeface.ITALIC), dist.lastIndexOf("\n"), dist.length(), 0);
        map_distanceTo.setText(spannable);

    }

    //checks whether the location lies on any segment of the given step within the allowed error
    Boolean isINCurrentStep(Integer stepIndex, LatLng location, Double allowedError){
        Boolean isInStep = false;
        Double segmentLength;
        Double distanceFromStart;
        Double distanceFromEnd;
        // A step needs at least two points to form a segment; with fewer the loop does not run and
        // the result is false. The loop stops at the first matching segment.
        for(int i = 0; i < listOfLegs.get(0).getSteps().get(stepIndex).getPoints().size()-1 && !isInStep; i++){
            LatLng segmentStart = listOfLegs.get(0).getSteps().get(stepIndex).getPoints().get(i);
            LatLng segmentEnd = listOfLegs.get(0).getSteps().get(stepIndex).getPoints().get(i+1);
            segmentLength = calculateComparativeDistance(segmentStart.latitude, segmentStart.longitude, segmentEnd.latitude, segmentEnd.longitude)*1000;
            distanceFromStart = calculateComparativeDistance(segmentStart.latitude, segmentStart.longitude, location.latitude, location.longitude)*1000;
            distanceFromEnd = calculateComparativeDistance(segmentEnd.latitude, segmentEnd.longitude, location.latitude, location.longitude)*1000;
            // On-segment test from the triangle inequality: the distances to the two ends add up
            // to the segment length only for points on it. Example in scaled units: a segment
            // 0.002 degrees long measures 2; its midpoint gives 1 + 1 = 2 and matches; a point
            // 0.0003 degrees to the side gives 1.044 twice, 2.088, off by 0.088 and inside .15; at
            // 0.0005 it gives 2.236, which matches only at .3.
            isInStep = segmentLength >= distanceFromStart + distanceFromEnd - allowedError && segmentLength <= distanceFromStart + distanceFromEnd + allowedError;
        }
        return isInStep;
    }

    /**
     * Reports whether the user has moved well into the current step: at least 15% of the step's
     * route length from its start, in a straight line, and at most 85% of it from its end. Example
     * for a 1000 m step: 200 m from the start and 800 m from the end gives 20% and 80%, so true;
     * 100 m from the start gives 10%, so false. currentStepIndex must not be -1.
     */
    Boolean isCurrentStepChanged(LatLng location){
        boolean isChanged = false;
        LatLng start_location = listOfLegs.get(0).getSteps().get(currentStepIndex).getStartLocation();
        LatLng end_location = listOfLegs.get(0).getSteps().get(currentStepIndex).getEndLocation();
        long distanceStep = listOfLegs.get(0).getSteps().get(currentStepIndex).getDistance().getValue();
        Double distanceFromStart = CalculateStraightLineDistance(location.latitude, location.longitude, start_location.latitude, start_location.longitude)*1000;
        Double distanceFromEnd = CalculateStraightLineDistance(location.latitude, location.longitude, end_location.latitude, end_location.longitude)*1000;
        if(distanceFromStart/distanceStep*100 >= 15){
            if(distanceFromEnd/distanceStep*100 <= 85){
                isChanged = true;
            }
        }
        return isChanged;
    }

    //checks the steps around the last known step first, then all remaining steps
    Integer findCurrentStep(LatLng location, Double allowedError){
        ArrayList<Integer> checkedSteps = new ArrayList<Integer>();
        Integer foundStep;
        Boolean isFound = false;
        Integer lastStep = listOfLegs.get(0).getSteps().size()-1;

        // Probe order around the hint, e.g. hint 3 on a leg of steps 0 to 6: 4, 3, 2, 5, 1, then
        // the full scan over 0 and 6. The > 0 guards keep step 0 out of the nearby probes, so only
        // the full scan reaches it. Each nearby hit moves lastCurrentStepIndex to the matched
        // step.
        if(!isFound && lastCurrentStepIndex+1 <= lastStep){
            checkedSteps.add(lastCurrentStepIndex+1);
            isFound = isINCurrentStep(lastCurrentStepIndex+1, location, allowedError);
            if(isFound)
                lastCurrentStepIndex = lastCurrentStepIndex+1;
        }
        if(!isFound && lastCurrentStepIndex != -1){
            checkedSteps.add(lastCurrentStepIndex);
            isFound = isINCurrentStep(lastCurrentStepIndex, location, allowedError);
        }
        if(!isFound && lastCurrentStepIndex-1 > 0){
            checkedSteps.add(lastCurrentStepIndex-1);
            isFound = isINCurrentStep(lastCurrentStepIndex-1, location, allowedError);
            if(isFound)
                lastCurrentStepIndex = lastCurrentStepIndex-1;
        }
        if(!isFound && lastCurrentStepIndex+2 <= lastStep){
            checkedSteps.add(lastCurrentStepIndex+2);
            isFound = isINCurrentStep(lastCurrentStepIndex+2, location, allowedError);
            if(isFound)
                lastCurrentStepIndex = lastCurrentStepIndex+2;
        }
        if(!isFound && lastCurrentStepIndex-2 > 0){
            checkedSteps.add(lastCurrentStepIndex-2);
            isFound = isINCurrentStep(lastCurrentStepIndex-2, location, allowedError);
            if(isFound)
                lastCurrentStepIndex = lastCurrentStepIndex-2;
        }

        // Full scan in step order over the steps not yet probed, stopping at the first matching
        // segment with the same test as isINCurrentStep. It returns -1 and leaves the hint
        // unchanged when nothing matches.
        if(!isFound){
            foundStep = -1;
            for(int step = 0; step < listOfLegs.get(0).getSteps().size() && foundStep == -1; step++){
                if(!checkedSteps.contains(step)){
                    for(int i = 0; i < listOfLegs.get(0).getSteps().get(step).getPoints().size()-1 && foundStep == -1; i++){
                        LatLng segmentStart = listOfLegs.get(0).getSteps().get(step).getPoints().get(i);
                        LatLng segmentEnd = listOfLegs.get(0).getSteps().get(step).getPoints().get(i+1);
                        Double segmentLength = calculateComparativeDistance(segmentStart.latitude, segmentStart.longitude, segmentEnd.latitude, segmentEnd.longitude)*1000;
                        Double distanceFromStart = calculateComparativeDistance(segmentStart.latitude, segmentStart.longitude, location.latitude, location.longitude)*1000;
                        Double distanceFromEnd = calculateComparativeDistance(segmentEnd.latitude, segmentEnd.longitude, location.latitude, location.longitude)*1000;
                        if(segmentLength >= distanceFromStart + distanceFromEnd - allowedError && segmentLength <= distanceFromStart + distanceFromEnd + allowedError){
                            foundStep = step;
                        }else{
                            foundStep = -1;
                        }
                    }
                }
            }
            if(foundStep != -1)
                lastCurrentStepIndex = foundStep;
        }else{
            // After a nearby hit the hint already holds the matched step, so it is the answer.
            foundStep = lastCurrentStepIndex;
        }
        return foundStep;
    }

    /**
     * Ray-casting test: counts the edges crossed by a ray running east from tap, and an odd count
     * means inside. Edges join consecutive vertices only, so a closed polygon must repeat its
     * first vertex at the end. Example with (lat, lng) vertices (0,0), (2,1), (0,2), (0,0) and tap
     * (0.5,1): only the edge from (2,1) to (0,2) is crossed, at longitude 1.75, so the count is 1
     * and the tap is inside.
     */
    private boolean isPointInPolygon(LatLng tap, ArrayList<LatLng> vertices){
        int intersectCount = 0;
        for(int j = 0; j < vertices.size()-1; j++){
            if(rayCastIntersect(tap, vertices.get(j), vertices.get(j+1))){
                intersectCount++;
            }
        }
        return intersectCount % 2 == 1;
    }

    /**
     * Skips edges lying wholly north, south or west of the tap, then finds the edge's longitude at
     * the tap's latitude from its slope and intercept, and reports a crossing when that longitude
     * lies east of the tap. For the edge (2,1) to (0,2) and tap latitude 0.5: m = -2, bee = 4, x =
     * 1.75, east of longitude 1.
     */
    private boolean rayCastIntersect(LatLng tap, LatLng vertA, LatLng vertB){
        double aY = vertA.latitude;
        double bY = vertB.latitude;
        double aX = vertA.longitude;
        double bX = vertB.longitude;
        double pY = tap.latitude;
        double pX = tap.longitude;

        if((aY > pY && bY > pY) || (aY < pY && bY < pY) || (aX < pX && bX < pX)){
            return false;
        }

        double m = (aY - bY) / (aX - bX);
        double bee = (-aX) * m + aY;
        double x = (pY - bee) / m;
        return x > pX;
    }


    /**
     * List adapter for the steps of one leg, used by showListOfDirections; each row shows the
     * instruction, its distance and duration texts and a direction icon.
     */
    public class DirectionAdapter extends BaseAdapter
    {
        ArrayList<GMapV2DirectionJson.Step> listOfItems = new ArrayList<GMapV2DirectionJson.Step>();

        private LayoutInflater mInflater;
        String listType;

        public DirectionAdapter(Context context, GMapV2DirectionJson.Leg old_steps,String listType) {
            // Cache the LayoutInflate to avoid asking for a new one each time.
            mInflater = LayoutInflater.from(context);
            listOfItems=old_steps.getSteps();
            this.listType=listType;

        }

        /**
         * The number of items in the list is the number of steps of the leg.
         *
         * @see android.widget.ListAdapter#getCount()
         */
        public int getCount() {
            return listOfItems.size();
        }

        public Object getItem(int position) {
            return "";
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Make a view to hold each row.
         *
         * @see android.widget.ListAdapter#getView(int, android.view.View,
         *      android.view.ViewGroup)
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A ViewHolder keeps references to children views to avoid unneccessary calls
            // to findViewById() on each row.
            ViewHolder holder;
            // When convertView is not null, we can reuse it directly, there is no need
            // to re-inflate it. We only inflate a new View when the convertView supplied
            // by ListView is null.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.direction_list_item, null);

                // Creates a ViewHolder and store references to the children views
                // we want to bind data to.
                holder = new ViewHolder();
                holder.directionImage = (ImageView) convertView.findViewById(R.id.directionImage);
                holder.directionSummary = (TextView) convertView.findViewById(R.id.directionSummary);
                holder.directionInfo = (TextView) convertView.findViewById(R.id.directionInfo);


                convertView.setTag(holder);
            } else {
                // Get the ViewHolder back to get fast access to the TextViews.
                holder = (ViewHolder) convertView.getTag();
            }

            String nextDirection=listOfItems.get(position).getHtmlInstructions();
            holder.directionSummary.setText(Html.fromHtml(nextDirection));
            String nextDirectionInfo=listOfItems.get(position).getDistance().getText()+" / "+listOfItems.get(position).getDuration().getText();
            holder.directionInfo.setText(nextDirectionInfo);
            holder.directionImage.setImageResource(Navigator.retutnDirectionImage(Html.fromHtml(nextDirection).toString(),"blue"));

            // The row of the user's current step is highlighted, and with -1 none is. The index is
            // read as each row is bound, so the highlight changes only when the list rebinds its
            // rows.
            Integer selectedColorIndex = Integer.valueOf(currentStepIndex);
            if(position == selectedColorIndex)
                convertView.setBackgroundColor(getResources().getColor(R.color.gray_lighter));
            else
                convertView.setBackgroundResource(R.drawable.selector_graytowhite);


            return convertView;
        }

        class ViewHolder {
            ImageView directionImage;
            TextView directionSummary;
            TextView directionInfo;

        }
    }



    /**
     * List adapter for the fetched routes, used by showListOfRoutes. getCount reads the list it
     * was given while getView reads the activity's listOfRoutes; showListOfRoutes passes
     * listOfRoutes itself, so both are the same list.
     */
    public class ImageAdapter extends BaseAdapter
    {
        ArrayList<GMapV2DirectionJson.Route> listOfItems = new ArrayList<GMapV2DirectionJson.Route>();

        private LayoutInflater mInflater;
        String listType;

        public ImageAdapter(Context context, ArrayList<GMapV2DirectionJson.Route> old_routes,String listType) {
            // Cache the LayoutInflate to avoid asking for a new one each time.
            mInflater = LayoutInflater.from(context);
            listOfItems=old_routes;
            this.listType=listType;

        }

        /**
         * The number of items in the list is the number of routes.
         *
         * @see android.widget.ListAdapter#getCount()
         */
        public int getCount() {
            return listOfItems.size();
        }

        public Object getItem(int position) {
            return "";
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Make a view to hold each row.
         *
         * @see android.widget.ListAdapter#getView(int, android.view.View,
         *      android.view.ViewGroup)
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A ViewHolder keeps references to children views to avoid unneccessary calls
            // to findViewById() on each row.
            ViewHolder holder;
            // When convertView is not null, we can reuse it directly, there is no need
            // to re-inflate it. We only inflate a new View when the convertView supplied
            // by ListView is null.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.route_list_item, null);

                // Creates a ViewHolder and store references to the two children views
                // we want to bind data to.
                holder = new ViewHolder();
                holder.routeSummary = (TextView) convertView.findViewById(R.id.routeSummary);
                holder.routeInfo = (TextView) convertView.findViewById(R.id.routeInfo);


                convertView.setTag(holder);
            } else {
                // Get the ViewHolder back to get fast access to the TextViews.
                holder = (ViewHolder) convertView.getTag();
            }

            // An empty route summary becomes Route plus its 1-based position, Route 1 for the
            // first row; the info line shows leg 0's distance and duration texts.
            String summary=listOfRoutes.get(position).getSummary().equals("")?"Route "+(position+1):listOfRoutes.get(position).getSummary();
            holder.routeSummary.setText(summary);
            String summaryInfo=listOfRoutes.get(position).getLegs().get(0).getDistance().getText()+" / "+listOfRoutes.get(position).getLegs().get(0).getDuration().getText();
            holder.routeInfo.setText(summaryInfo);



            // The selected route's row gets the highlight colour; the others use the gray-to-white
            // selector.
            if(position == selectedRouteIndex)
                convertView.setBackgroundColor(getResources().getColor(R.color.gray_lighter));
            else
                convertView.setBackgroundResource(R.drawable.selector_graytowhite);


            return convertView;
        }

        class ViewHolder {
            TextView routeSummary;
            TextView routeInfo;
            TextView startNavigation;

        }
    }

    public void checkIn(View v){

    }
    public void drawNearByPois(){

    }


    /**
     * Opens the feedback screen, toggling the options panel first when the directions panel shows.
     * When startNavigation has set isReportBug, the feedback is about the current place and
     * carries its id and name, so currentPlace must be set; otherwise it is about the application.
     */
    public void reportBug(View v){

        if(map_directionsContainer.isShown()){
            openCloseOptions(v);
        }

        Intent i = new Intent(getApplicationContext(), feedback_screen.class);

        if(isReportBug) {
            i.putExtra("feedbackType", "place");
            i.putExtra("placeId", currentPlace.getID());
            i.putExtra("placeName", currentPlace.getName());

        }else{
            i.putExtra("feedbackType","application");
        }

        startActivity(i);

    }


    //change map view i.e. map type normal, satellite, hybrid
    public void changeView(View v){

        // Cycles normal, satellite, hybrid and back to normal; any other type, such as terrain,
        // also goes back to normal.
        if (Navigator.featuresPrefs.getString("ChangeMapView", "").equalsIgnoreCase("allowed")) {

            if(map_directionsContainer.isShown()){
                openCloseOptions(v);
            }

            if(map.getMapType() == GoogleMap.MAP_TYPE_NORMAL)
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            else if(map.getMapType() == GoogleMap.MAP_TYPE_SATELLITE)
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            else
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        } else {
            Toast.makeText(getApplicationContext(), Navigator.featuresPrefs.getString("msg", Navigator.featuresPrefs.getString("msg", getResources().getString(R.string.featureNotAvailable)))
                    , Toast.LENGTH_SHORT).show();
        }


    }

    //share location
    public void shareLocation(View v){
        // Sends the current coordinates as plain text to any app that handles ACTION_SEND;
        // currentLocation must be set.
        if(map_directionsContainer.isShown()){
            openCloseOptions(v);
        }

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        LatLng shareableLocation = currentLocation;
        sendIntent.putExtra(Intent.EXTRA_TEXT, "http://www.location-share.example/location/my/?lat="
                + String.valueOf(shareableLocation.latitude)+ "&lng=" + String.valueOf(shareableLocation.longitude));
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }


    /**
     * Fetches routes from the current position to dest_LatLng, or shows the cached ones again when
     * that is enough. When the blinking re-route button is showing during navigation,
     * isReRouteRunning is set so callLocationChanged ignores positions until showListOfRoutes or a
     * failed fetch clears it.
     */
    public void reRoute(View v){

        if(map_directionsContainer.isShown()){
            if(map_OptionsContainer.isShown()){
                openCloseOptions(v);
            }

            if(map_ReRouteBlink.isShown()){
                isReRouteRunning=true;
                map_ReRouteBlink.setVisibility(View.GONE);
                map_ReRouteBlink.clearAnimation();
                show_hide_remainingDistance(null);
            }
        }



        // The current position is rebuilt from Navigator.response's strings, the latest stored
        // location.
        currentLocation=new LatLng(Double.valueOf(Navigator.response.fromLat),Double.valueOf(Navigator.response.fromLong));


        if(lastCurrentLocation!=null){

            Double distance = CalculateStraightLineDistance( Double.valueOf(currentLocation.latitude) , Double.valueOf(currentLocation.longitude) , Double.valueOf(lastCurrentLocation.latitude) , Double.valueOf(lastCurrentLocation.longitude) );

            // The cached routes are shown again without a fetch when they started within 0.2 km of
            // here, there are several to pick from and the user is not navigating. Example: 150 m
            // moved gives 0.15, so the list reappears; 300 m, or a single cached route, fetches
            // anew.
            if((distance<.2)&&(listOfRoutes.size()>1)&&(!map_directionsContainer.isShown())){
                currentStepIndex=Integer.valueOf(0);
                lastCurrentStepIndex = currentStepIndex;
                map.clear();

                bt_StartNavigation.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.start_orange), null, null);
                bt_StartNavigation.setEnabled(false);

                //draw home marker in case home address is set
                drawHomeMarker();

                drawCurrentLocationMarker();

                showListOfRoutes();
            }else {
                Navigator.findRouteAsyncTask = new DrawPathTask().execute(currentLocation, dest_LatLng);
            }
        }else {
            Navigator.findRouteAsyncTask = new DrawPathTask().execute(currentLocation, dest_LatLng);
        }




    }


    /**
     * Fills the heading bar: the star only when isFavRequired, the title always, and the second
     * line only for non-empty infoText, which otherwise hides that line while keeping its space.
     */
    public void setMapHeadingBar(String title,String infoText,Boolean isFavRequired){


        if(isFavRequired){
            addTofav.setVisibility(View.VISIBLE);
        }else{
            addTofav.setVisibility(View.GONE);
        }

        poiName.setText(title);

        if(!infoText.equals("")){
            poiAddress.setText(infoText);
        }else{
            poiAddress.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void onDestroy() {

        // Don't forget to shutdown tts!
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Same splash check as onCreate and onStart, done before Navigator's data call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = Maps.this;

        if(Navigator.isMemoryCleared==null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }

        Navigator.crawlLatestDataIfTimeOver(this);
    }

    /**
     * Orders keys by their values in base, largest first. It never returns 0, so two keys with
     * equal values each sort before the other. Example: with a = 2.0 and b = 5.0, compare(a, b)
     * returns 1 and b comes first. Every compared key must be in base, since a missing one unboxes
     * null.
     */
    class ValueComparator implements Comparator<String> {

        Map<String, Double> base;

        public ValueComparator(Map<String, Double> base) {
            this.base = base;
        }

        // Note: this comparator imposes orderings that are inconsistent with
        // equals.
        public int compare(String a, String b) {
            if (base.get(a) >= base.get(b)) {
                return -1;
            } else {
                return 1;
            } // returning 0 would merge keys
        }
    }

    /**
     * True when ConnectivityManager reports an active network, false when it reports none.
     */
    protected boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return true;
    }
    float mDeclination;


    float[] mRotationMatrix;

    private float[] mGravity;

    public void addPlaceFunctionality(Integer goto_CheckIn_addPlace){}

}
