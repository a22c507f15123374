/*
 * Lists the nearest places of one category, requested from the server a page at a time and shown
 * nearest first. onCreate reads the extras, resets the shared paging state and calls loadPage.
 * loadPage starts a PlacesWebService task. When the reply arrives, its places are added to the
 * places list and the adapter is refreshed. Scrolling to the last row requests the next page while
 * the shared response reports more pages. The loading flag keeps only one request running at a
 * time, and gameOver stops a late reply from touching a destroyed screen.
 */
package pk.jalnonix;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import org.json.JSONObject;

import java.util.ArrayList;

import pk.jalnonix.activities.BaseActivity;

/**
 * Nearest branches or agents of one category (e.g. the cash channel of an invoice: "Easypay",
 * "OMNI"), nearest first, from the places API ("searchNearest"), a page at a time as the list is
 * scrolled. A row shows name, address and distance; its phone icon calls the place and a tap
 * opens directions to it.
 * Extras: "category", "sub_category" (name filter, may be empty), "heading" (title) and "city"
 * (empty means the server's default city).
 */
public class ShowListOfPOIs extends BaseActivity {

    /**
     * Grows by one page per reply and is never cleared, so row numbers and the empty check cover
     * every page loaded so far.
     */
    private final ArrayList<NearPlaces> places = new ArrayList<NearPlaces>();
    private String category = "";
    private String subCategory = "";
    private String searchCity = "";
    private Toolbar toolbar;
    private ListView listOfPOIs;
    private ProgressBar loadingMore;
    private PlacesAdapter adapter;
    /**
     * True from loadPage until onPostExecute, so the scroll listener cannot start a second request
     * while one is in flight.
     */
    private boolean loading;
    /**
     * Set in onDestroy and read by onPostExecute, which then leaves views and dialogs alone.
     */
    private boolean gameOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // A null isMemoryCleared means the shared home data is not loaded, and the splash screen
        // sets it back to null when a load fails. The app restarts from the splash screen, and the
        // return skips building this screen.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_show_list_of_pois);

        Intent intent = getIntent();
        if (intent.getStringExtra("category") != null) {
            category = intent.getStringExtra("category");
        }
        if (intent.getStringExtra("sub_category") != null) {
            subCategory = intent.getStringExtra("sub_category");
        }
        if (intent.getStringExtra("city") != null) {
            searchCity = intent.getStringExtra("city");
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        listOfPOIs = (ListView) findViewById(R.id.ListOfPOIs);
        loadingMore = (ProgressBar) findViewById(R.id.loadingMore);
        // "heading" is read here and not stored; setToolbar falls back to a category-based title
        // when it is null or empty.
        setToolbar(intent.getStringExtra("heading"));

        adapter = new PlacesAdapter();
        listOfPOIs.setAdapter(adapter);
        addEvents();

        readLocationIfNotSaved();
        // Resets the shared paging state before the first request, because the scroll check reads
        // pageNumber and totalPages from this same shared response object.
        Navigator.response.setPagesInfo("0:0");
        loadPage();
    }

    private void setToolbar(String heading) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        if (heading != null && !heading.equals("")) {
            setTitle(heading);
        } else if (category.equalsIgnoreCase("OMNI")) {
            setTitle(getString(R.string.poi_title_omni));
        } else if (category.equalsIgnoreCase("Easypay")) {
            setTitle(getString(R.string.poi_title_easypay));
        } else {
            setTitle(getString(R.string.poi_title_cash));
        }
    }

    private void addEvents() {
        listOfPOIs.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The next page is asked for once the last row is on screen and the server has
                // more pages.
                if (view.getLastVisiblePosition() == view.getCount() - 1 && !loading
                        && Navigator.response.pageNumber < Navigator.response.totalPages) {
                    loadPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Distances are measured from the saved position ("Lat"/"Long"); without one the current fix
     * is saved first, when there is one.
     */
    private void readLocationIfNotSaved() {
        // "0" is the default for a missing key, so the saved position counts only when both
        // latitude and longitude are set to something other than "0".
        if (!Navigator.locationPrefs.getString("Lat", "0").equalsIgnoreCase("0")
                && !Navigator.locationPrefs.getString("Long", "0").equalsIgnoreCase("0")) {
            return;
        }
        GPSTracker gps = new GPSTracker(this);
        // A zero coordinate is treated as having no fix, and nothing is saved then.
        if (gps.getLatitude() != 0 && gps.getLongitude() != 0) {
            Navigator.locationPrefs.edit().putString("Lat", String.valueOf(gps.getLatitude())).commit();
            Navigator.locationPrefs.edit().putString("Long", String.valueOf(gps.getLongitude())).commit();
        }
    }

    private void loadPage() {
        if (!Navigator.isNetworkConnected(this)) {
            Toast.makeText(this, getResources().getString(R.string.no_interent), Toast.LENGTH_SHORT).show();
            // Offline with nothing on screen leaves an empty list, so the screen closes. If rows
            // are already shown, they stay and only the toast appears.
            if (places.isEmpty()) {
                finish();
            }
            return;
        }
        loading = true;
        // Takes the fourth "/"-separated segment of the searchNearest soap action string; the
        // string must have at least four segments, or this index throws.
        Navigator.apiCalled = getResources().getString(R.string.soap_action_searchNearest).split("/")[3];
        // The three arguments reach JSONhandler.getJSONfromURL in this order, so category,
        // sub-category and city must stay in these positions.
        new PlacesWebService().execute(category, subCategory, searchCity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A task that is still running finishes after this, and its onPostExecute returns early on
        // this flag.
        gameOver = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the reply's "locations" object, keyed "0", "1", ... in distance order.
     */
    private void addPlaces(JSONObject reply) {
        try {
            JSONObject locations = reply.getJSONObject("locations");
            // An empty "locations" object has no names, and names() then returns null, so the null
            // check is needed before reading its length.
            if (locations.names() == null) {
                return;
            }
            // Only the count of names is used; the keys themselves are rebuilt as "0" up to count
            // minus one. If a number in that range is missing, getJSONObject throws, and the
            // places added before it are kept.
            for (int index = 0; index < locations.names().length(); index++) {
                JSONObject poi = locations.getJSONObject(Integer.toString(index));
                NearPlaces place = new NearPlaces();
                place.setID(poi.optString("id"));
                place.setName(poi.optString("name"));
                place.setAddress(poi.optString("address"));
                place.setLatLng(poi.optString("latlng"));
                // optString gives an empty string for a missing distance, so such a row shows just
                // " km".
                place.setDistance(poi.optString("distance") + " km");
                place.setPhone(poi.optString("phone"));
                place.setInvoice_type(poi.optString("invoice_type"));
                places.add(place);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openDirections(NearPlaces place) {
        String[] latlng = place.getLatLng().split(",");
        // A "lat,lng" value without a comma gives one part, and tapping the row then does nothing.
        if (latlng.length < 2) {
            return;
        }
        Intent intent = new Intent(this, Maps.class);
        intent.putExtra("category", "drawRoute");
        intent.putExtra("name", place.getName());
        intent.putExtra("address", place.getAddress());
        intent.putExtra("lat", latlng[0]);
        intent.putExtra("long", latlng[1]);
        startActivity(intent);
    }

    private class PlacesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return places.size();
        }

        @Override
        public Object getItem(int position) {
            return places.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(ShowListOfPOIs.this).inflate(R.layout.row_list_of_pois, parent, false);
                holder = new ViewHolder();
                holder.count = (TextView) convertView.findViewById(R.id.POIItem_TextViewCount);
                holder.name = (TextView) convertView.findViewById(R.id.POIItem_POIName);
                holder.address = (TextView) convertView.findViewById(R.id.POIItem_POIAddress);
                holder.distance = (TextView) convertView.findViewById(R.id.POIItem_Distance);
                holder.phoneContainer = (RelativeLayout) convertView.findViewById(R.id.POIItem_PhoneContainer);
                holder.phone = (ImageView) convertView.findViewById(R.id.POIItem_Phone);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final NearPlaces place = places.get(position);
            // Positions run across all loaded pages, so the first row of the second page continues
            // the numbering, for example 11 after a first page of ten.
            holder.count.setText(String.valueOf(position + 1));
            holder.name.setText(place.getName());
            holder.address.setText(place.getAddress());
            holder.distance.setText(place.getDistance());
            // Row views are recycled, so both branches set the icon, the enabled state and the
            // listener. Otherwise a row with no phone could keep the dial action of an earlier
            // row.
            if (place.getPhone() == null || place.getPhone().equals("")) {
                holder.phone.setImageResource(R.drawable.phone_icon_omni_g);
                holder.phoneContainer.setEnabled(false);
                holder.phoneContainer.setOnClickListener(null);
            } else {
                holder.phone.setImageResource(R.drawable.phone_icon_omni);
                holder.phoneContainer.setEnabled(true);
                holder.phoneContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the first of several comma-separated numbers is dialled.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + place.getPhone().split(",")[0])));
                    }
                });
            }
            // Set again on every bind because the listener captures this position's place, and a
            // recycled view would otherwise open the old place.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDirections(place);
                }
            });
            return convertView;
        }
    }

    static class ViewHolder {
        TextView count;
        TextView name;
        TextView address;
        TextView distance;
        RelativeLayout phoneContainer;
        ImageView phone;
    }

    private class PlacesWebService extends AsyncTask<String, Integer, AddressBook> {

        @Override
        protected void onPreExecute() {
            // The first page shows a full-screen progress indicator; later pages show only the
            // footer spinner under the list.
            if (places.isEmpty()) {
                Navigator.showCustomProgress(ShowListOfPOIs.this, "");
            } else {
                loadingMore.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected AddressBook doInBackground(String... args) {
            try {
                return JSONhandler.getJSONfromURL(args);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(AddressBook result) {
            // Cleared before the gameOver check so the flag never stays set, even for a screen
            // that is gone.
            loading = false;
            if (gameOver) {
                return;
            }
            Navigator.hideProgressBar();
            loadingMore.setVisibility(View.GONE);
            // A reply is used only without an error and only when its responseType says it answers
            // searchNearest. Any other reply adds nothing.
            if (result != null && !result.error && result.responseType.equalsIgnoreCase("searchNearest")) {
                addPlaces(AddressBook.JSONResp);
                adapter.notifyDataSetChanged();
            }
            // Runs after failed replies too. A first page that fails or is empty closes the screen
            // with the no-results toast. A failed later page leaves the list as it is.
            if (places.isEmpty()) {
                Toast.makeText(getApplicationContext(), getString(R.string.poi_no_results), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }
}
