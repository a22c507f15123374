/*
 * Shows agent locations from a web service as a numbered list and as matching markers on a Google
 * Map, either searched by category near the user or loaded from the user's favourites. onCreate
 * reads the intent extras and waits for the map, through the permission flow if needed. onMapReady
 * then calls setUpMap, which starts a ChaloWebService request. That task's result is parsed by
 * populateData into the static myPlaces list, and findandShowPOIs binds that list to ImageAdapter
 * and draws the markers through drawNearByPois. Shared state lives in static Navigator fields
 * (current item position, paging, loading flag, running tasks, progress dialog) and in myPlaces,
 * which each instance points back at its own list in onResume. Long-pressing a row opens an
 * options dialog whose favourite action sends the change through ChaloWebService_Multipart.
 */
package pk.jalnonix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;
import com.rey.material.widget.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.utils.PermissionsUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;

import org.apache.http.NameValuePair;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

/**
 * Activity that is also the map callback; everything that touches the GoogleMap waits until
 * onMapReady has stored it.
 */
public class ShowListOfPOIsSpecific extends BaseActivity implements OnMapReadyCallback {

    //MULTIPART_DATA
    public static MultipartEntity outEntity =
            new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, "~~~", Charset.forName("UTF-8"));
    /**
     * Places currently shown. The adapter, the markers, the dialogs and the task results all index
     * into this list, and Navigator.currentItemPosition and the MarkerDetails values are positions
     * in it.
     */
    public static ArrayList<NearPlaces> myPlaces = new ArrayList<NearPlaces>();
    /**
     * This instance's own list, put back into myPlaces by onResume after another instance of this
     * screen has replaced it.
     */
    private ArrayList<NearPlaces> ownPlaces;
    /**
     * Static so the button listeners created inside showCustomDialog can dismiss the dialog
     * currently shown.
     */
    private static Dialog customDialog;
    public ProgressView loadingData;
    public static Dialog poiDialogOptions;

    LinearLayout ListOfPOIs_Container;
    /**
     * Collects every marker position in drawNearByPois; openCloseMap reuses it to fit the camera
     * to all places.
     */
    LatLngBounds.Builder bounds;
    ImageLoader imageLoader = new ImageLoader(this);
    Dialog longClickDialog;
    TabLayout tabanim_tabs;
    String category;
    String searchCity = "";
    String isInCurrentCity = "";
    String city_id = "";
    String subCategory;
    /**
     * True while the list container is hidden and the map fills the screen; openCloseMap flips it
     * on each call.
     */
    Boolean isMapOpened = false;
    Bitmap markerNumberBmp = null;
    /**
     * Maps each marker to its index in myPlaces so an info-window click can find the place behind
     * the marker.
     */
    HashMap<Marker, Integer> MarkerDetails = new HashMap<Marker, Integer>();
    Marker lastOpened = null;
    static final CharSequence[] poiDialogOptionitems = {"Show Details",
            "Get Directions"};
    /**
     * Last fix accepted by statusCheck; a newer fix is compared with it to decide whether to look
     * up the locality again.
     */
    private Location currentBestLocation = null;
    private LinearLayout mainContainer;
    private ImageAdapter adapt;
    private FloatingActionButton fab;
    private Toolbar toolbar;
    private ListView searchList;
    private ProgressDialog progress;
    /**
     * Set to this in onCreate; showUI and buildAlertMessageNoGps use it as the activity reference.
     */
    private ShowListOfPOIsSpecific context;
    /**
     * Set in onDestroy; ChaloWebService.onPostExecute checks it so a late result does not touch
     * the views of a destroyed screen.
     */
    private boolean gameOver;
    private GoogleMap map;
    private SupportMapFragment mapFragment;
    LatLng currentLocation;

    /**
     * Reached through getMapAsync, called from onCreate when permission is already granted or from
     * onRequestPermissionsResult after the user grants it.
     */
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        setUpMap();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super so any request still running drops its result instead of updating this
        // screen.
        gameOver = true;
    }

    /**
     * Posts to the UI thread so it works from any thread; the container becomes visible only once
     * ChaloWebService has at least one place to show.
     */
    private void showUI() {
        context.runOnUiThread(new Runnable() {
            public void run() {
                mainContainer.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Returns a new 32x32 ARGB bitmap: c is scaled to fill it, then s is drawn on top at offset
     * (4, 2) at its own size, so any part of s past 28x30 pixels is cut off.
     */
    public Bitmap combineImages(Bitmap c, Bitmap s) {
        Bitmap cs = null;

        int width, height = 0;

        width = 32;
        height = 32;

        cs = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Bitmap scaled_c = Bitmap.createScaledBitmap(c, 32, 32, true);
        Canvas comboImage = new Canvas(cs);

        comboImage.drawBitmap(scaled_c, 0f, 0f, null);
        final float scale = getBaseContext().getResources().getDisplayMetrics().density;
        comboImage.drawBitmap(s, 4f, 2f, null);
        return cs;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionsUtils.ACCESS_FINE_LOCATION_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mapFragment.getMapAsync(this);
            } else {
                // Permission was denied or request was cancelled
                Toast.makeText(this, getResources().getString(R.string.location_permission), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * Rebuilds all markers from myPlaces and refits the camera. A place with a logo uses it as its
     * icon. Otherwise index i below 100 uses the drawable named "marker_" + (i + 1), so index 0
     * gets marker_1 and index 99 gets marker_100, and from index 100 on the plain marker drawable
     * is used.
     */
    public void drawNearByPois() {


        Bitmap bmp1 = null;
        Integer key = 0;
        Integer count = 0;
        NearPlaces item;

        // Clearing first keeps markers from piling up when the method runs again after paging or
        // after a favourite is removed.
        map.clear();
        bounds = new LatLngBounds.Builder();

        for (Integer i = 0; i < myPlaces.size(); i++) {
            item = myPlaces.get(i);

            // latLng is stored as "lat,long"; for example "24.8,67.0" splits into latitude 24.8
            // and longitude 67.0.
            String latlng[] = item.getLatLng().toString().split(",");
            MarkerOptions opt = new MarkerOptions().position(new LatLng(Double.valueOf(latlng[0]), Double.valueOf(latlng[1])))
                    .title(item.getName()).snippet(item.getAddress());

            if (item.getLogo() != null) {
                opt.icon(BitmapDescriptorFactory.fromBitmap(item.getLogo()));
            } else {
                opt.icon(i < 100 ?
                        BitmapDescriptorFactory.fromResource(getResources().getIdentifier("marker_" + (i + 1), "drawable", getPackageName()))
                        : BitmapDescriptorFactory.fromResource(R.drawable.marker));
            }
            Marker marker = map.addMarker(opt);
            bounds.include(new LatLng(Double.valueOf(latlng[0]), Double.valueOf(latlng[1])));

            // Stores the list index for this marker; onInfoWindowClick reads it back.
            MarkerDetails.put(marker, i);
        }

        // Guarded because building bounds with no points included throws, so an empty list leaves
        // the camera where it is.
        if (myPlaces.size() > 0) {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 5));
        }
    }

    /**
     * On the first page it finds the list views, attaches a new ImageAdapter and installs the
     * long-click and scroll listeners. On later pages the adapter already reads myPlaces directly,
     * so only a data-change notice is needed. In both cases it then redraws the markers, keeps the
     * scroll position and dismisses the shared progress dialog.
     */
    public void findandShowPOIs() {
        // initilization
        if (Navigator.response.pageNumber == 1) {
            loadingData = (ProgressView) findViewById(R.id.progressBar);
            searchList = (ListView) findViewById(R.id.ListOfPOIs);
            searchList.clearChoices();
            searchList.setSelected(true);

            adapt = new ImageAdapter(this);
            searchList.setAdapter(adapt);

            Navigator.myContext = this;
            searchList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> arg0,
                                               View arg1, int pos, long id) {
                    // The long-pressed row index goes into the shared
                    // Navigator.currentItemPosition, which itemLongClickListener, toggleFavorite
                    // and the multipart result handler all read.
                    Navigator.currentItemPosition = pos;
                    itemLongClickListener(ShowListOfPOIsSpecific.this);
                    return true;
                }
            });

            searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                }
            });

            searchList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {

                    // A larger item count after a nearest-places request means the next page has
                    // been added to the list. The loading flag is cleared and the new count is
                    // recorded so another page can be requested.
                    if (Navigator.apiCalled.equalsIgnoreCase("searchNearest")) {
                        if (totalItemCount > Navigator.lastItemCount) {
                            Navigator.loading = false;
                            Navigator.lastItemCount = totalItemCount;
                            loadingData.setVisibility(View.GONE);
                        }
                    }

                }

                @Override
                public void onScrollStateChanged(AbsListView v, int scrollState) {
                    // Asks for the next page when the last row is visible, no request is in flight
                    // and pages remain; for example with page 2 of 5 a request starts, and at page
                    // 5 of 5 none does.
                    if (v.getLastVisiblePosition() == v.getCount() - 1) {
                        if (!Navigator.loading && Navigator.response.pageNumber < Navigator.response.totalPages) {
                            loadingData.setVisibility(View.VISIBLE);
                            // The API name is the fourth slash-separated part (index 3) of the
                            // SOAP action string resource.
                            Navigator.apiCalled = getResources().getString(R.string.soap_action_searchNearest).split("/")[3];

                            Navigator.chaloResponse = new ChaloWebService()
                                    .execute(Navigator.searchType, Navigator.searchName, "");
                            // Set after the task starts; until onScroll sees more items or the
                            // error path clears it, further scrolls send no duplicate requests.
                            Navigator.loading = true;
                        }
                    }
                }
            });
        } else {
            if (adapt != null)
                adapt.notifyDataSetChanged();
        }

        drawNearByPois();

        // Posted so it runs after the list has laid out the changed data; reselecting the first
        // visible row keeps the user's place.
        searchList.post(new Runnable() {
            public void run() {
                searchList.setSelection(searchList.getFirstVisiblePosition());
            }
        });

        // Dismisses repeatedly until the dialog reports it is no longer showing.
        while (Navigator.customProgressDialog.isShowing()) {
            Navigator.customProgressDialog.dismiss();
        }
    }

    /**
     * Lays v out at the width and height from its LayoutParams, so v must have layout params, and
     * draws it into a 32x32 bitmap; anything drawn past 32 pixels is cropped.
     */
    public Bitmap loadBitmapFromView(View v) {

        Bitmap b = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, v.getLayoutParams().width, v.getLayoutParams().height);
        v.draw(c);
        return b;
    }

    /**
     * Reads the intent extras, sets up the layout and toolbar, then either asks the map for its
     * callback or requests location permission. The data request itself starts later, in setUpMap.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Gettingg extras passed from previous activity such as category name
        Intent intent = getIntent();

        // myPlaces is static and shared with every instance of this screen. Each screen gets its
        // own list, which onResume makes current again, so other screens' places stay separate.
        myPlaces = new ArrayList<NearPlaces>();
        ownPlaces = myPlaces;

        Navigator.myContext = this;
        // A null Navigator.isMemoryCleared sends the user to the splash screen. finish() only
        // schedules closing, so the rest of onCreate still runs.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        }

        category = intent.getStringExtra("category");
        // getStringExtra returns null when the extra is missing; callService relies on that null
        // to choose the shorter argument list.
        isInCurrentCity = intent.getStringExtra("isInCurrentCity");
        city_id = intent.getStringExtra("city_id");
        context = this;
        subCategory = intent.getStringExtra("sub_category");

        if (intent.hasExtra("city")) {
            searchCity = intent.getStringExtra("city");
        }

        // Locked to portrait so a rotation does not recreate the activity while a request is
        // running.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.showlistofpois_layout);

        // Must run before setToolbar, which uses the toolbar and tab views that intilization looks
        // up.
        intilization();
        setToolbar();

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);


        // With permission the map loads at once; otherwise the flow resumes in
        // onRequestPermissionsResult.
        if (PermissionsUtils.isLocationAllowed(this)) {
            mapFragment.getMapAsync(this);
        } else {
            PermissionsUtils.requestLocationPermission(this);
        }

    }

    /**
     * Centres the camera at zoom 10 on Navigator.response.fromLat and fromLong, which must hold
     * numeric strings, and installs the map listeners. It then starts the data request: favourites
     * directly, or a nearest-places search that first needs a saved location and a network
     * connection.
     */
    public void setUpMap() {
        ListOfPOIs_Container = (LinearLayout) findViewById(R.id.ListOfPOIs_Container);

        if (map != null) {
            currentLocation = new LatLng(Double.valueOf(Navigator.response.fromLat),
                    Double.valueOf(Navigator.response.fromLong));

            map.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 10));
            map.setInfoWindowAdapter(new BalloonAdapter(getLayoutInflater(), getApplicationContext()));
            map.setMyLocationEnabled(true);
        }

        // Tapping the map switches between map and list; the new TextView only fills
        // openCloseMap's View parameter, which that method does not read.
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                openCloseMap(new TextView(getApplicationContext()));

            }
        });

        // Finds the place behind the tapped info window through MarkerDetails, makes it the
        // current item and opens Maps in "drawRoute" mode with its name, address and the two
        // halves of its "lat,long" string.
        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

            @Override
            public void onInfoWindowClick(Marker marker) {
                Intent myIntent = new Intent(ShowListOfPOIsSpecific.this, Maps.class);

                Integer key = MarkerDetails.get(marker);
                Navigator.currentItemPosition = key;
                myIntent.putExtra("category", "drawRoute");
                myIntent.putExtra("name", myPlaces.get(key).getName());
                myIntent.putExtra("address", myPlaces.get(key).getAddress());
                myIntent.putExtra("lat", myPlaces.get(key).getLatLng().split(",")[0]);
                myIntent.putExtra("long", myPlaces.get(key).getLatLng().split(",")[1]);

                startActivity(myIntent);
            }
        });

        // Hides the map overlay on the first camera move, then removes itself so later moves do
        // not run it.
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition arg0) {
                ((TextView) findViewById(R.id.mapOverlay)).setVisibility(View.GONE);
                // Remove listener after the first camera change.
                map.setOnCameraChangeListener(null);
            }
        });
        //----- display specfic agents location/s
        if (category.equals("FetchFavorites")) {
            // Resets Navigator's paging info with "0:0" before the first request of this screen.
            Navigator.response.setPagesInfo("0:0");
            Navigator.apiCalled = getResources().getString(R.string.soap_action_FetchFavorites).split("/")[3];
            // With args ("FetchFavorites", "") ChaloWebService uses args[0] as the list title
            // because args[1] is empty.
            Navigator.chaloResponse = new ChaloWebService().execute("FetchFavorites", "");
        } else {
            Navigator.response.setPagesInfo("0:0");
            Navigator.apiCalled = getResources().getString(R.string.soap_action_searchNearest).split("/")[3];
            // Without stored coordinates statusCheck tries to get a GPS fix first; with them the
            // search starts at once if the network is up, or a message is shown.
            if (!isLocationSaved()) {
                statusCheck();
            } else {
                if (Navigator.isNetworkConnected(this)) {
                    callService();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.no_interent), Toast.LENGTH_SHORT).show();
                }
            }
        }

        ((Navigator) getApplication()).getTracker(Navigator.TrackerName.APP_TRACKER);

    }

    /**
     * Appends one NearPlaces per entry of the "locations" object, reading keys "0", "1", … up to
     * the number of names, so the keys must run consecutively from 0. Places are added without
     * clearing the list, which lets each page extend it. Any exception, such as a missing required
     * field or a gap in the keys, ends parsing silently and keeps the places added so far.
     */
    private void populateData(JSONObject JSONresp) {
        try {
            JSONObject locationsJsonObject = JSONresp.getJSONObject("locations");
            JSONObject poisJsonObject;
            NearPlaces place;

            for (int index = 0; index < locationsJsonObject.names().length(); index++) {
                poisJsonObject = locationsJsonObject.getJSONObject(Integer.toString(index));
                place = new NearPlaces();

                place.setID(Long.toString(poisJsonObject.getLong("id")));
                place.setIsFavorite(poisJsonObject.getInt("isFavorite"));
                place.setUserRating(String.valueOf(poisJsonObject.getString("user_rating")));
                place.setAverageRating(String.valueOf(poisJsonObject.getString("avg_rating")));
                place.setInvoice_type(poisJsonObject.getString("invoice_type"));
                place.setLatLng(poisJsonObject.getString("latlng"));
                place.setName(poisJsonObject.getString("name"));
                place.setAddress(poisJsonObject.getString("address"));
                // The server's value gets a unit suffix, so "2.5" is shown as "2.5 km".
                place.setDistance(poisJsonObject.getString("distance") + " km");
                place.setPhone(poisJsonObject.getString("phone"));
                place.setCatId(poisJsonObject.getString("category_id"));
                place.setCatName(poisJsonObject.getString("category_name"));
                place.setGroupName(poisJsonObject.getString("group_name"));

                place.setSubCatId(poisJsonObject.getString("sub_category_id"));
                place.setSubCatName(poisJsonObject.getString("sub_category_name"));

                if (poisJsonObject.has("type")) {
                    place.setPlaceType(poisJsonObject.getString("type"));
                }

                if (poisJsonObject.has("hasAtm")) {
                    place.setHasATM(Boolean.parseBoolean(poisJsonObject.getString("hasAtm")));
                }

                if (poisJsonObject.has("url")) {
                    place.setChalo_url(poisJsonObject.getString("url"));
                }

                if (poisJsonObject.has("logo")) {
                    // decodeByteArray returns null for bytes that are not an image, leaving the
                    // logo null so drawNearByPois falls back to a numbered marker. Invalid Base64
                    // throws instead, which ends the whole parse.
                    byte[] decodedString = Base64.decode(poisJsonObject.getString("logo"), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    place.setLogo(decodedByte);
                }

                if (poisJsonObject.has("logo_url")) {
                    place.setLogoUrl(poisJsonObject.getString("logo_url"));
                }
                if (poisJsonObject.has("place_email")) {
                    place.setPlaceEmail(poisJsonObject.getString("place_email"));
                }
                if (poisJsonObject.has("creator_email")) {
                    place.setCreatorEmail(poisJsonObject.getString("creator_email"));
                }
                if (poisJsonObject.has("logo_detail")) {
                    place.setLogoDetail(poisJsonObject.getString("logo_detail"));
                }

                myPlaces.add(place);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Sets up the back arrow and hides the tabs. The title is chosen from the category ignoring
     * case: two categories have their own titles, and every other value, including
     * "FetchFavorites", gets the third.
     */
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);

        if (category.equalsIgnoreCase("OMNI")) {
            setTitle("Omni Agents");
        } else if (category.equalsIgnoreCase("Easypay")) {
            setTitle("EasyPaisa Agents");
        } else {
            setTitle("Cash Agents");
        }
    }

    /**
     * Missing keys default to "0", so the result is false when either coordinate was never saved
     * or was saved as "0".
     */
    private boolean isLocationSaved() {
        if (Navigator.locationPrefs.getString("Lat", "0").equalsIgnoreCase("0")
                || Navigator.locationPrefs.getString("Long", "0").equalsIgnoreCase("0")) {

            return false;
        }

        return true;
    }

    private void intilization() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
    }

    /**
     * When the screen was opened with "isInCurrentCity", six arguments are sent: category,
     * subCategory, two empty strings, the flag and city_id. Otherwise only category, subCategory
     * and an empty string are sent.
     */
    private void callService() {
        if (isInCurrentCity != null) {
            Navigator.chaloResponse = new ChaloWebService().
                    execute(category, subCategory, "", "", isInCurrentCity, city_id);
        } else {
            Navigator.chaloResponse = new ChaloWebService().
                    execute(category, subCategory, "");
        }
    }


    /**
     * With the GPS provider off, it asks the user to turn location on. Otherwise it reads a fix
     * from GPSTracker; a nonzero fix is saved, becomes the route origin in Navigator.response and
     * leads to the search, while a zero fix brings up the same location dialog.
     */
    public void statusCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else {

            GPSTracker gps = new GPSTracker(ShowListOfPOIsSpecific.this);

            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();

            Location temp_location = new Location("");
            temp_location.setLatitude(latitude);
            temp_location.setLongitude(longitude);

            // Coordinates are saved when both are nonzero. The request below also runs only when
            // both are nonzero; without a fix the location dialog is shown instead.
            if (latitude != 0 && longitude != 0) {
                Navigator.locationPrefs.edit().putString("Lat", String.valueOf(latitude)).commit();
                Navigator.locationPrefs.edit().putString("Long", String.valueOf(longitude)).commit();
            }

            if (latitude != 0 && longitude != 0) {

                Navigator.response.fromLat = String.valueOf(latitude);
                Navigator.response.fromLong = String.valueOf(longitude);

                // A locality lookup runs when no current city is stored yet, or when the new fix
                // is more than 5000 m from the previous best.
                if (Navigator.isBetterLocation(temp_location, currentBestLocation)) {

                    if (Navigator.locationPrefs.getString("CurrentCity", "").equalsIgnoreCase("")) {
                        Navigator.getLocalityName(this, temp_location);
                    } else if (currentBestLocation != null) {
                        // For example, a fix 6 km from the last best one triggers a new lookup,
                        // and one 3 km away does not.
                        if (temp_location.distanceTo(currentBestLocation) > 5000) {
                            Navigator.getLocalityName(this, temp_location);
                        }
                    }
                    currentBestLocation = temp_location;
                }
                callService();
            } else {
                buildAlertMessageNoGps();
            }
        }
    }

    /**
     * Request code 1 comes from the settings screen opened by the dialog's OK button. Result code
     * 0 is RESULT_CANCELED, which that screen returns on back, so the location check runs again
     * after the user comes back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 0 && requestCode == 1) {
            statusCheck();
        }
    }

    /**
     * Shows a dialog that only its buttons can close. OK opens the system location settings with
     * request code 1, whose return lands in onActivityResult. When buttons is 2, a cancel button
     * is added that skips location and sends the request anyway. An empty title leaves the
     * layout's own title text.
     */
    public void showCustomDialog(Activity activty, String title, String message,
                                 Integer buttons, Integer type) {
        customDialog = new Dialog(activty, R.style.MyDialogTheme);

        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.custom_dialog_message_material);

        // The dialog type is recorded in a shared Navigator field.
        Navigator.showCustomDialogType = type;
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.getWindow().getAttributes().y = 10;

        TextView customDialog_titleText = (TextView) customDialog.findViewById(R.id.customDialog_titleText);
        if (!title.equals(""))
            customDialog_titleText.setText(title);

        TextView movie_name = (TextView) customDialog.findViewById(R.id.movie_name);
        movie_name.setText(message);

        Button buttonOK = (Button) customDialog.findViewById(R.id.customDialog_okBtn);

        buttonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
            }
        });

        if (buttons == 2) {
            Button cancelButton = (Button) customDialog
                    .findViewById(R.id.customDialog_cancel);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();

                    callService();
                }
            });
        }
        customDialog.show();
    }

    /**
     * Two buttons and type 1: the user can fix location through settings or carry on without it.
     */
    private void buildAlertMessageNoGps() {
        // GPS dialog box
        showCustomDialog(context, "Location Unavailable",
                "Unable to determine your current location. Please turn your location on.", 2, 1);
    }

    /**
     * Works on the place at Navigator.currentItemPosition. A place stored as a local favourite is
     * deleted locally and taken off the list and the map with no server call. Otherwise its id is
     * queued with "1" to favourite it or "0" to unfavourite it, and all queued pairs are sent in
     * one multipart request.
     */
    public void toggleFavorite() {
        boolean isLocalFavourite = Navigator.IsLocalFavourties(""
                + myPlaces.get(Navigator.currentItemPosition).getID());
        if (isLocalFavourite) {
            Navigator.removeFavourtiesFromLocalDb(""
                    + myPlaces.get(Navigator.currentItemPosition).getID());
            myPlaces.remove(Navigator.currentItemPosition);
            adapt.notifyDataSetChanged();
            drawNearByPois();

        } else if (!isLocalFavourite) {

            BasicNameValuePair favoriteBasicNameValuePair = new BasicNameValuePair(
                    myPlaces.get(Navigator.currentItemPosition).getID(), "1");
            BasicNameValuePair unFavoriteBasicNameValuePair = new BasicNameValuePair(
                    myPlaces.get(Navigator.currentItemPosition).getID(), "0");

            if (myPlaces.get(Navigator.currentItemPosition).isFavorite()) {
                Navigator.plcs.add(unFavoriteBasicNameValuePair);

            } else {
                Navigator.plcs.add(favoriteBasicNameValuePair);

            }


            // Build the favourites payload for the server
            if (Navigator.plcs.size() > 0) {
                try {
                    Navigator.apiCalled = getResources().getString(R.string.soap_action_MyFavorite).split("/")[3];

                    JSONObject t = new JSONObject();
                    ListIterator<NameValuePair> iter = Navigator.plcs.listIterator();

                    // Each queued pair becomes one JSON member, so place 42 being favourited gives
                    // {"42":"1"}. A later pair for the same id overwrites an earlier one.
                    while (iter.hasNext()) {

                        NameValuePair pair = iter.next();
                        t.put(pair.getName(), pair.getValue());
                    }
                    outEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, "~~~", Charset.forName("UTF-8"));
                    outEntity.addPart("Places", new StringBody(t.toString()));
                    // The page part is one more than the current page number, so page 1 sends "2".
                    outEntity.addPart("Page", new StringBody(Integer.toString((Navigator.response.pageNumber + 1)), Charset.forName("UTF-8")));
                    // The queue is emptied before sending and in the catch block, so a failed
                    // update is not resent with the next toggle.
                    Navigator.plcs.clear();
                    Navigator.chaloResponse2 = new ChaloWebService_Multipart().execute(outEntity);

                } catch (Exception e) {
                    Toast.makeText(this, "Favourties could not be updated",
                            Toast.LENGTH_SHORT).show();

                    Navigator.plcs.clear();
                }
            }
        }

    }

    /**
     * Builds the options dialog for the long-pressed place. On the favourites screen the
     * item_remove entry is shown as a remove option. Elsewhere it is relabelled "Add to
     * favourites" and shown only when the place is not yet a favourite. Either way, tapping it
     * calls toggleFavorite, and report opens the feedback screen for the place.
     */
    public void itemLongClickListener(Activity activity) {
        longClickDialog = new Dialog(activity,
                R.style.customDialogTheme);
        longClickDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        longClickDialog
                .setContentView(R.layout.showlistofpois_optiondialog);

        if (category.equals("FetchFavorites")) {
            TextView removeFav = (TextView) longClickDialog
                    .findViewById(R.id.item_remove);
            removeFav.setVisibility(View.VISIBLE);
        } else if (!myPlaces.get(Navigator.currentItemPosition).isFavorite()) {
            // Elsewhere the same item marks a place that is not yet a favourite.
            TextView addFav = (TextView) longClickDialog
                    .findViewById(R.id.item_remove);
            addFav.setText("Add to favourites");
            addFav.setVisibility(View.VISIBLE);
        }

        // Places whose type contains "building" get no edit option.
        if (myPlaces.get(Navigator.currentItemPosition).getPlaceType().contains("building")) {
            TextView editPlace = (TextView) longClickDialog
                    .findViewById(R.id.item_editPlace);
            editPlace.setVisibility(View.GONE);
        }

        longClickDialog.setCanceledOnTouchOutside(true);

        longClickDialog.findViewById(R.id.item_remove)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog is cancelled before toggleFavorite runs, so it is gone before
                        // any progress dialog appears.
                        longClickDialog.cancel();

                        toggleFavorite();
                    }
                });

        longClickDialog.findViewById(R.id.item_reportBug)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        longClickDialog.cancel();

                        Intent intentFeedBack = new Intent(getApplicationContext(),
                                feedback_screen.class);
                        intentFeedBack.putExtra("feedbackType", "place");
                        intentFeedBack.putExtra("placeId", myPlaces.get(Navigator.currentItemPosition).getID());
                        intentFeedBack.putExtra("placeName", myPlaces.get(Navigator.currentItemPosition).getName());

                        startActivity(intentFeedBack);

                    }
                });
        longClickDialog.show();

    }

    /**
     * Switches between the full map and the list. Opening fits the camera to all markers, slides
     * the list out and the map in, and shows the close button. Closing zooms to the first place at
     * level 10, so myPlaces must not be empty then, and slides the list back.
     */
    public void openCloseMap(View view) {

        ImageView mapBtn = (ImageView) findViewById(R.id.map_OpenClose);

        if (!isMapOpened) {

            if (myPlaces.size() > 0) {
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 5));
            }

            ListOfPOIs_Container.setVisibility(View.GONE);
            Animation animUp = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
            ListOfPOIs_Container.startAnimation(animUp);

            LinearLayout fragmentLayout = (LinearLayout) findViewById(R.id.showlistofpois_fragmentLayout);
            Animation animDown = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
            fragmentLayout.startAnimation(animDown);

            mapBtn.setVisibility(View.VISIBLE);
            isMapOpened = true;
        } else {
            String[] latlng = myPlaces.get(0).getLatLng().toString().split(",");
            LatLng ll = new LatLng(Double.valueOf(latlng[0]), Double.valueOf(latlng[1]));

            map.animateCamera(CameraUpdateFactory.newLatLngZoom(ll, 10));

            ListOfPOIs_Container.setVisibility(View.VISIBLE);
            Animation animUp = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
            ListOfPOIs_Container.startAnimation(animUp);

            LinearLayout fragmentLayout = (LinearLayout) findViewById(R.id.showlistofpois_fragmentLayout);
            Animation animDown = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
            fragmentLayout.startAnimation(animDown);

            mapBtn.setVisibility(View.GONE);

            isMapOpened = false;
        }

    }

    /**
     * Adds two items that have only a title, no id; onOptionsItemSelected tells them apart by that
     * title text.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.add("Invoices");
        item.setIcon(R.drawable.invoice_menu);


        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
                | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        menu.add("Favourites");
        return true;
    }

    /**
     * Back finishes the screen. The other items are matched by title, so these strings must equal
     * the menu titles exactly. "Favourites" opens a new instance of this screen, which sets up its
     * own myPlaces in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getTitle().equals("Invoices")) {

            Intent invoiceScreenIntent = new Intent(this,
                    CashInvoicesOnlyActivity.class);
            invoiceScreenIntent.putExtra("type", "all");
            startActivity(invoiceScreenIntent);
        } else if (item.getTitle().equals("Favourites")) {
            Intent favouritesIntent = new Intent(this, ShowListOfPOIsSpecific.class);
            favouritesIntent.putExtra("category", "FetchFavorites");
            startActivity(favouritesIntent);
        } else if (item.getTitle().equals("GoHome")) {
            Intent mainScreenIntent = new Intent(this,
                    MainActivityMaterial.class);
            mainScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainScreenIntent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Points myPlaces back at this instance's list, because another instance, such as the
     * favourites screen opened from the menu, may have replaced it. A favourites screen that
     * already has places redraws its list and markers.
     */
    @Override
    protected void onResume() {
        super.onResume();
        myPlaces = ownPlaces;
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        }
        if (category.equals("FetchFavorites") && myPlaces.size() > 0) {
            findandShowPOIs();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with reportActivityStart in onStart so analytics sees when this screen is
        // visible.
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        }
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    /**
     * Downloads the image at params[0] and stores it under params[1] plus ".jpg", returning the
     * saved path or "" on failure. Either way the Maps screen then opens with this screen's
     * category.
     */
    protected class fetchImage extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {

            try {
                String path = Navigator.downloadImageFromUrl_logo(getApplicationContext(),
                        params[0], params[1] + ".jpg");

                return path;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return "";
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);

            Intent myIntent = new Intent(ShowListOfPOIsSpecific.this, Maps.class);
            myIntent.putExtra("category", category);
            startActivity(myIntent);
        }
    }

    /**
     * Reads the static myPlaces on every call, so it shows whichever list is current and must be
     * notified after that list changes. Each row is numbered from 1, matching the marker_N icons
     * on the map.
     */
    public class ImageAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Integer[] mThumbIds = {R.drawable.ic_launcher};

        public ImageAdapter(Context c) {
            mInflater = LayoutInflater.from(c);
        }

        @Override
        public int getCount() {
            return myPlaces.size();
        }

        @Override
        public Object getItem(int position) {
            return myPlaces.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; rows are identified only by position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder; //If we have nothing to recycle, the convertview will be null and we'll need to inflate a new layout.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.showlistofpois_list_item, null);
                holder = new ViewHolder(); //We'll use a viewholder class to save the TextViews into
                holder.POIImage = (ImageView) convertView.findViewById(R.id.POIItem_Image);
                // POIImage and POIItem_Image hold the same view, looked up by the same id.
                holder.POIItem_Image = (ImageView) convertView.findViewById(R.id.POIItem_Image);
                holder.POIItem_ImageCount = (ImageView) convertView.findViewById(R.id.POIItem_ImageCount);

                holder.POICount = (TextView) convertView.findViewById(R.id.POIItem_TextViewCount);
                holder.POIName = (TextView) convertView.findViewById(R.id.POIItem_POIName);
                holder.POIAddress = (TextView) convertView.findViewById(R.id.POIItem_POIAddress);
                holder.POIDistance = (TextView) convertView.findViewById(R.id.POIItem_Distance);
                holder.RL = (RelativeLayout) convertView.findViewById(R.id.POIItem_PhoneContainer);
                holder.POIPhone = (ImageView) convertView.findViewById(R.id.POIItem_Phone);

                convertView.setTag(holder); //With this each layout has its own ViewHolder that holds the TextViews.
            } else {    //Recycle existing view
                holder = (ViewHolder) convertView.getTag();
            }

            //Now that we have a viewholder, we can do our bookkeeping...
            final NearPlaces currentPlace = myPlaces.get(position); //First off obtain the place shown in this row.

            // Set on every bind because rows are recycled; tapping a row opens the invoice screen
            // with the invoice type of the place shown in it.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent invoiceScreenIntent = new Intent(ShowListOfPOIsSpecific.this, CashInvoicesActivity.class);
                    invoiceScreenIntent.putExtra("type", currentPlace.getInvoice_type());
                    startActivity(invoiceScreenIntent);
                }
            });

            // Colours and backgrounds are set on every bind so a recycled row does not keep
            // another row's look.
            holder.POICount.setTextColor(getResources().getColor(R.color.black));
            holder.POIDistance.setTextColor(getResources().getColor(R.color.black));

            holder.POIDistance.setBackgroundColor(getResources().getColor(R.color.light_gray_easypay));
            holder.POIItem_ImageCount.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_ep));

            // Each of three invoice types, matched ignoring case, gets its own logo background.
            if (currentPlace.getInvoice_type().equalsIgnoreCase("OMNI")) {
                holder.POIImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.omnilogo));

            } else if (currentPlace.getInvoice_type().equalsIgnoreCase("Easypay")) {

                holder.POIImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.easypaylogo));

            } else if (currentPlace.getInvoice_type().equalsIgnoreCase("MobiCash")) {
                holder.POIImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.jazz_cash));
            }

            holder.POIName.setText(currentPlace.getName());
            holder.POIAddress.setText(currentPlace.getAddress());
            // Distances are shown only once a location is saved; otherwise the row shows "N/A".
            if (isLocationSaved()) {
                holder.POIDistance.setText(currentPlace.getDistance());
            } else {

                holder.POIDistance.setText("N/A");
            }
            // Position 0 is shown as 1, matching marker_1 on the map.
            holder.POICount.setText(String.valueOf(position + 1));

            // disabling if no phone no is given
            if (currentPlace.getPhone().equals("")) {
                holder.POIPhone.setBackgroundResource(R.drawable.phone_icon_omni_g);
                holder.RL.setEnabled(false);
            } else {
                holder.RL.setEnabled(true);
                holder.POIPhone.setBackgroundResource(R.drawable.phone_icon_omni);

                // Pressing swaps the phone icon; releasing restores it and dials the first entry
                // of a comma-separated phone field, so "a,b" dials "a". ACTION_CALL needs the
                // CALL_PHONE permission. Returning true keeps the touch from also reaching the
                // row's click listener.
                holder.RL.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            holder.POIPhone.setImageDrawable(getResources().getDrawable(R.drawable.phone_icon_w));
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {

                            holder.POIPhone.setImageDrawable(getResources().getDrawable(R.drawable.phone_icon_omni));
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:"
                                    + currentPlace.getPhone().split(",")[0]));
                            startActivity(intent);
                        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                            holder.POIPhone.setImageDrawable(getResources().getDrawable(R.drawable.phone_icon_omni));
                        }


                        return true;
                    }
                });
            }
            return convertView;
        }

        /**
         * Cached on each row through setTag so recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView POICount;
            TextView POIName;
            TextView POIAddress;
            TextView POIDistance;
            ImageView POIImage;
            ImageView POIItem_Image;
            ImageView POIItem_ImageCount;
            RelativeLayout RL;
            ImageView POIPhone;
        }
    }

    /**
     * Sends a multipart body and handles the favourite update reply. The result is applied to the
     * place at Navigator.currentItemPosition as it stands when the reply arrives.
     */
    protected class ChaloWebService_Multipart extends
            AsyncTask<MultipartEntity, Integer, AddressBook> {
        public AddressBook tempResponse;
        public AddressBook response;

        protected AddressBook doInBackground(MultipartEntity... multipartEntities)
                throws NullPointerException {

            try {

                // Prefilled as an error with the server-unreachable message and returned when the
                // request throws.
                tempResponse = new AddressBook(ShowListOfPOIsSpecific.this);
                tempResponse.error = true;
                tempResponse.setFaultString(getResources().getString(
                        R.string.server_unreachable));

                return JSONhandler.getJSONfromURL(multipartEntities);

            } catch (Exception e) {
            }
            return tempResponse;
        }

        @Override
        protected void onPostExecute(AddressBook result) {
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }

            if (result != null) {
                if (!result.error) {

                    // Redraws the markers when the last API call was a POI fetch.
                    if (Navigator.apiCalled.contains("GetPOIs")) {
                        drawNearByPois();
                    }

                    if (result.responseType
                            .equalsIgnoreCase("MyFavorite")) {
                        // A place that was a favourite has its flag cleared and is removed from
                        // the list. If the list is then empty the screen closes; otherwise the
                        // list and markers are refreshed. A place that was not a favourite is
                        // simply marked as one.
                        if ((myPlaces.get(Navigator.currentItemPosition)
                                .isFavorite())) {
                            myPlaces.get(Navigator.currentItemPosition)
                                    .setIsFavorite(0);
                            myPlaces.remove(Navigator.currentItemPosition);

                            if (myPlaces.size() == 0) {
                                finish();
                            } else {
                                adapt.notifyDataSetChanged();

                                /** Show locations on Google Map **/
                                drawNearByPois();
                            }

                        } else {

                            myPlaces.get(Navigator.currentItemPosition)
                                    .setIsFavorite(1);
                        }
                    }
                } else {

                    if (result.responseType
                            .equalsIgnoreCase("MyFavorite")) {
                        Toast.makeText(Navigator.myContext, "Favorites could not be updated.", Toast.LENGTH_SHORT).show();
                    }
                    // The error flag is reset after the message so the same result object is not
                    // treated as failed again.
                    result.error = false;
                }
            }

            super.onPostExecute(result);

        }

        @Override
        protected void onCancelled() // IMP:: task cancel here
        {

            // Aborts the shared Navigator.httpPost request; the screen closes if nothing has been
            // loaded yet.
            Navigator.httpPost.abort();

            if (myPlaces.size() == 0) {
                finish();
            }

            super.onCancelled();
        }

        @Override
        protected void onPreExecute() {

            // Only favourite updates show the shared progress dialog. The cancel listener is still
            // set on Navigator.customProgressDialog, which must already exist, and cancelling it
            // cancels Navigator.chaloResponse2, the task started in toggleFavorite.
            if (Navigator.apiCalled.contains("MyFavorite")) {
                Navigator.showCustomProgress(ShowListOfPOIsSpecific.this, "");
            }

            Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Navigator.chaloResponse2.cancel(true);

                }
            });

            super.onPreExecute();
        }

    }

    /**
     * Runs a service request and shows its result. Arguments differ by caller: ("FetchFavorites",
     * ""), (category, subCategory, "", …) or, for paging, (searchType, searchName, ""). The list
     * title is args[1] unless it is empty, or args[0] when only one argument is given.
     */
    protected class ChaloWebService extends
            AsyncTask<String, Integer, AddressBook> {

        public AddressBook tempResponse;
        public String listTitle;

        @Override
        protected AddressBook doInBackground(String... args) throws NullPointerException {

            try {
                listTitle = (args[1].equalsIgnoreCase(""))
                        ? args[0] : args[1];
            } catch (ArrayIndexOutOfBoundsException e) {
                listTitle = args[0];
            }

            // for temporary use in case of error later
            tempResponse = new AddressBook(ShowListOfPOIsSpecific.this);
            tempResponse.error = true;
            tempResponse.setFaultString("invalid response from server");

            try {
                return JSONhandler.getJSONfromURL(args);
            } catch (IOException exception) {
                Navigator.customProgressDialog.dismiss();
                // For an IOException the fault text is what follows the first colon, so
                // "java.net.UnknownHostException: host" gives " host"; text with no colon gets the
                // fixed message. A JSONException keeps "invalid response from server".
                tempResponse.setFaultString((exception.toString().contains(":")
                        ? exception.toString().split(":", 2)[1]
                        : "Failed to Connect to Server"));

            } catch (JSONException exception) {
                Navigator.customProgressDialog.dismiss();
            }
            return tempResponse;
        }

        @Override
        protected void onPostExecute(AddressBook result) {

            // The screen is already destroyed, so the result is dropped without touching views.
            if (gameOver) {
                return;
            }

            if (result != null) {
                if (!result.error) {


                    // Only nearest-search and favourites replies are parsed; any other reply goes
                    // straight to the place count check.
                    if (result.responseType
                            .equalsIgnoreCase("searchNearest")
                            || result.responseType
                            .equalsIgnoreCase("FetchFavorites")
                            ) {

                        populateData(AddressBook.JSONResp);
                    }

                    // With places loaded the UI is shown and the list filled; with none the user
                    // is told and the screen closes.
                    if (myPlaces.size() > 0) {
                        showUI();
                        findandShowPOIs();
                    } else {
                        while (Navigator.customProgressDialog.isShowing()) {
                            Navigator.customProgressDialog.dismiss();
                        }
                        Toast.makeText(getApplicationContext(),
                                "Sorry! No results found.",
                                Toast.LENGTH_LONG).show();
                        finish();
                    }


                } else {

                    // The null check guards this loop; after it the message is shown and the error
                    // flag reset.
                    while (Navigator.customProgressDialog != null
                            && Navigator.customProgressDialog
                            .isShowing()) {
                        Navigator.customProgressDialog.dismiss();
                    }

                    Toast.makeText(getApplicationContext(),
                            "Unable to get your location. Please try again later",
                            Toast.LENGTH_SHORT).show();


                    result.error = false;
                    // A first load that fails leaves no places, so the screen closes; a failed
                    // later page keeps the list already shown.
                    if (myPlaces.size() == 0) {

                        finish();
                    }
                    // Clears the paging flag and hides the footer spinner so scrolling to the end
                    // can request the page again.
                    if (Navigator.loading) {
                        Navigator.loading = false;
                        loadingData.setVisibility(View.GONE);
                    }
                }

                while (Navigator.customProgressDialog.isShowing()) {
                    Navigator.customProgressDialog.dismiss();
                }

            }
            super.onPostExecute(result);
        }

        @Override
        protected void onCancelled() // IMP:: task cancel here
        {
            // Cancelling before any place has loaded hands off to Navigator.callOnCancel; with
            // places already shown the list stays.
            if (myPlaces.size() == 0)
                Navigator.callOnCancel(context, true);

            super.onCancelled();

        }

        @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(ShowListOfPOIsSpecific.this);

            // The full progress dialog appears only for the first load; later pages use the
            // loadingData spinner at the bottom of the list.
            if (myPlaces.size() == 0) {

                Navigator.showCustomProgress(ShowListOfPOIsSpecific.this, "");
            }

            // Cancelling the shared progress dialog cancels Navigator.chaloResponse, the search
            // task stored by the caller.
            Navigator.customProgressDialog
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            Navigator.chaloResponse.cancel(true);
                        }
                    });


            super.onPreExecute();
        }

    }

}
