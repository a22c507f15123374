/*
 * Shows an event's venue map. onCreate reads the extras and registers for the download broadcast;
 * onMapReady positions the camera, adds the floor plan and then requests the event detail; the
 * detail reply fills stalls, which drawStalls turns into markers. addGroundOverlay is called both
 * from onMapReady and from the broadcast. It does nothing while the map is missing and nothing
 * once groundOverlay is set, so the plan is added at most once, whichever comes first.
 * markerStalls links each marker to its stall for info window clicks.
 */
package pk.jalnonix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.db.DatabaseHandler;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.interfaces.IMovieTimmingData;
import com.models.getResdesignMovieDetail.GetRedesignMovieDeatil;
import com.utils.PermissionsUtils;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pk.jalnonix.MovieDetailNewSection.MovieDetailFragment;
import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.model.event_stalls.Datum;
import pk.jalnonix.model.getMovieDetailsResponse.MapDetail;

/**
 * The venue map of an event: its floor plan image laid over the Google map where MapDetail places
 * it, and a marker per stall of the event. A stall's info window opens its details. The plan is
 * the image the detail screen downloads; if that download finishes after this screen opened, its
 * "pk.jalnonix.map.downloaded" broadcast adds the plan then.
 * Extras: "movie_id" (the event) and "MapDetail".
 */
public class ShowEventMapsActivity extends BaseActivity implements OnMapReadyCallback, IMovieTimmingData, MyAsyncResponseNew {

    // File the detail screen saves the plan image to.
    private static final String MAP_IMAGE_FILE = "google_map_gound_overlay.png";
    private static final String MAP_DOWNLOADED_ACTION = "pk.jalnonix.map.downloaded";
    /**
     * Zoom used when map_zoom is missing or not a number.
     */
    private static final float DEFAULT_ZOOM = 18f;

    private Toolbar toolbar;
    private GoogleMap map;
    private MapDetail mapDetail;
    private String movieId = "";
    /**
     * Non-null once the plan is on the map. addGroundOverlay checks it so the plan is never added
     * twice.
     */
    private GroundOverlay groundOverlay;
    private final List<Datum> stalls = new ArrayList<Datum>();
    /**
     * Rebuilt by drawStalls on each reply. The info window listener looks up the clicked marker's
     * stall here.
     */
    private final HashMap<Marker, Datum> markerStalls = new HashMap<Marker, Datum>();
    private BroadcastReceiver mapDownloadedReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_show_event_maps);

        // movieId stays "" when the extra is missing, and that empty id is what loadDetail sends.
        if (getIntent().getStringExtra("movie_id") != null) {
            movieId = getIntent().getStringExtra("movie_id");
        }
        mapDetail = getIntent().getParcelableExtra("MapDetail");
        // Substituting an empty MapDetail lets onMapReady and addGroundOverlay call its getters
        // without a null check.
        if (mapDetail == null) {
            mapDetail = new MapDetail();
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(getString(R.string.event_map_title));

        // Registered before the map is ready. A broadcast that arrives earlier finds map null and
        // does nothing, and onMapReady tries the plan again.
        mapDownloadedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                addGroundOverlay();
            }
        };
        registerReceiver(mapDownloadedReceiver, new IntentFilter(MAP_DOWNLOADED_ACTION));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later in onMapReady, and map stays null until then.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // The my-location layer is turned on only when location permission is granted.
        if (PermissionsUtils.isLocationAllowed(this)) {
            map.setMyLocationEnabled(true);
        }
        // Focus falls back from map_focus_latlng to map_start_latlng. If neither parses, the
        // camera keeps its default view and no distance limit is set.
        LatLng focus = parseLatLng(mapDetail.getMap_focus_latlng());
        if (focus == null) {
            focus = parseLatLng(mapDetail.getMap_start_latlng());
        }
        if (focus != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(focus, parseFloat(mapDetail.getMap_zoom(), DEFAULT_ZOOM)));
            keepCameraNear(focus);
        }
        // Tried once the map exists. It may still be skipped here, for example when the image is
        // not yet saved, and be added later by the broadcast.
        addGroundOverlay();

        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                Datum stall = markerStalls.get(marker);
                // A stall opens only when show_event_details is "Y" in either case. Markers with
                // no stall entry are ignored.
                if (stall != null && "Y".equalsIgnoreCase(mapDetail.getShow_event_details())) {
                    openStall(stall);
                }
            }
        });

        // The event's stalls come with its detail data.
        loadDetail(movieId);
    }

    @Override
    public void getMovieTimmingData(GetRedesignMovieDeatil getRedesignMovieDeatil) {
        // The list is replaced, not appended to. If any level of the reply chain is missing, it
        // stays empty and drawStalls removes every marker.
        stalls.clear();
        if (getRedesignMovieDeatil != null && getRedesignMovieDeatil.getData() != null
                && getRedesignMovieDeatil.getData().getMovieDetailRedesign() != null
                && getRedesignMovieDeatil.getData().getMovieDetailRedesign().getStallDataList() != null) {
            stalls.addAll(getRedesignMovieDeatil.getData().getMovieDetailRedesign().getStallDataList());
        }
        drawStalls();
    }

    private void drawStalls() {
        if (map == null) {
            return;
        }
        // Old markers are removed first so a second reply does not leave duplicates.
        for (Marker marker : markerStalls.keySet()) {
            marker.remove();
        }
        markerStalls.clear();
        for (Datum stall : stalls) {
            LatLng position = parseLatLng(stall.getLatlng());
            // Stalls without a parsable "lat,lng" get no marker.
            if (position == null) {
                continue;
            }
            Marker marker = map.addMarker(new MarkerOptions().position(position)
                    .title(stall.getName()).snippet(stall.getCategory()));
            markerStalls.put(marker, stall);
        }
    }

    private void openStall(Datum stall) {
        Intent intent = new Intent(this, StallsDetailActivity.class);
        // The stall description is HTML, which the details screen renders.
        intent.putExtra("url", stall.getDesc());
        intent.putExtra("cover_image", stall.getBannerImg());
        intent.putExtra("offer", stall.getName());
        // Stalls are opened with an empty share_url.
        intent.putExtra("share_url", "");
        startActivity(intent);
    }

    /**
     * The plan's top-left corner is at map_start_latlng; it is map_width by map_height metres (the
     * height follows the image when not given) and turned by map_angel degrees clockwise.
     */
    private void addGroundOverlay() {
        if (map == null || groundOverlay != null) {
            return;
        }
        // The plan is drawn if MapDetail asks for it or the detail screen has flagged the download
        // as done. With neither, nothing is drawn.
        if (!mapDetail.isMapImageShow() && !MovieDetailFragment.isMapImageDownloaded) {
            return;
        }
        LatLng start = parseLatLng(mapDetail.getMap_start_latlng());
        float width = parseFloat(mapDetail.getMap_width(), 0f);
        // Without a start corner or a positive width there is nothing to place.
        if (start == null || width <= 0) {
            return;
        }
        Bitmap plan = null;
        try {
            // Reads the image from the app's private files. If the file is missing or unreadable,
            // plan stays null and groundOverlay stays null, so a later broadcast can try again.
            FileInputStream in = openFileInput(MAP_IMAGE_FILE);
            plan = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (plan == null) {
            return;
        }
        GroundOverlayOptions options = new GroundOverlayOptions()
                .image(BitmapDescriptorFactory.fromBitmap(plan))
                .anchor(0f, 0f)
                .bearing(parseFloat(mapDetail.getMap_angel(), 0f));
        // Example: width 120 with an empty height gives position(start, 120), and the image's own
        // aspect ratio sets the height. Width 120 with height 80 stretches the image to 120 by 80
        // metres. Anchor (0, 0) pins the image's top-left corner to start.
        float height = parseFloat(mapDetail.getMap_height(), 0f);
        if (height > 0) {
            options.position(start, width, height);
        } else {
            options.position(start, width);
        }
        groundOverlay = map.addGroundOverlay(options);
    }

    /**
     * With a maxDistance (metres), the camera is brought back to the venue once it settles
     * farther away than that.
     */
    private void keepCameraNear(final LatLng focus) {
        // A missing, blank or non-positive maxDistance means no limit, so no listener is set.
        final float maxDistance = parseFloat(mapDetail.getMaxDistance(), 0f);
        if (maxDistance <= 0) {
            return;
        }
        map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                LatLng target = map.getCameraPosition().target;
                float[] distance = new float[1];
                // Example: with maxDistance 500, the user pans and the camera settles 650 m from
                // focus. Since 650 > 500 the camera animates back, and the idle after that
                // animation measures about 0 m, so it stays there.
                Location.distanceBetween(focus.latitude, focus.longitude, target.latitude, target.longitude, distance);
                if (distance[0] > maxDistance) {
                    map.animateCamera(CameraUpdateFactory.newLatLng(focus));
                }
            }
        });
    }

    // "lat,lng", or null when empty or malformed.
    private static LatLng parseLatLng(String latlng) {
        if (latlng == null) {
            return null;
        }
        // Example: "31.5, 74.3" gives LatLng(31.5, 74.3), while "31.5" has one part and gives
        // null. Parts after the second are ignored.
        String[] parts = latlng.split(",");
        if (parts.length < 2) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static float parseFloat(String value, float defaultValue) {
        // Example: " 18.5 " gives 18.5, while null, "" and "abc" give defaultValue.
        if (value == null || value.trim().equals("")) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        // The same splash guard runs on each return to the screen.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate returned early through the splash guard, in which case nothing was
        // registered.
        if (mapDownloadedReceiver != null) {
            unregisterReceiver(mapDownloadedReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Asks for the title's detail reply; DatabaseHandler hands its data back to getMovieTimmingData. */
    private void loadDetail(String id) {
        // Without a connection no request is made, so no stall markers appear.
        if (!Navigator.isNetworkConnected(this)) {
            return;
        }
        java.util.ArrayList<org.apache.http.NameValuePair> getParams = new java.util.ArrayList<org.apache.http.NameValuePair>();
        getParams.add(new org.apache.http.message.BasicNameValuePair("movie_id", id));
        Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
        params.method = "GET";
        params.function = getString(R.string.rest_getMovieDetail_new_design);
        params.getParams = getParams;
        MyAsyncTaskNew task = new MyAsyncTaskNew();
        // Results come back to processSucess or processFailure on this screen.
        task.setDelegate(this);
        task.apiCalled = params.function;
        task.execute(params);
    }

    @Override
    public void processSucess(String output, String message, int responseCode, String apiCalled, String params) {
        // The raw reply goes to DatabaseHandler, with this screen passed as the listener for the
        // parsed data.
        new DatabaseHandler(this).saveDetailPageData(output, this);
    }

    @Override
    public void processFailure(String output, String apiCalled, String params, String message, int responseCode) {
    }
}
