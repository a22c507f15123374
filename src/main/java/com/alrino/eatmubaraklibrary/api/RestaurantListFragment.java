/*
 * Lists nearby restaurants for the location held in AppState, one page at a time, and lets the
 * user open a branch's menu, search, or pick another location. onCreateView names the current
 * position (Geocoder first, then CityLookup, then a whole-degree latitude guess), requests the
 * first page from AddressApi and shows a blocking ProgressHud. onResult appends each page, drops
 * repeated ids and decides whether more pages can follow, and scrolling near the bottom of
 * CustomScrollView asks for the next page from the running offset. Choosing a location resets the
 * list and offset and reloads it; choosing a restaurant hands the branch and its delivery terms to
 * OrderMenuFragment.
 */
package com.alrino.eatmubaraklibrary.api;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.avi.AVLoadingIndicatorView;
import com.alrino.eatmubaraklibrary.model.CityModel;
import com.alrino.eatmubaraklibrary.model.category.IndividualCategoryResponse;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranchDeliveryRadiuses;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranches;
import com.alrino.eatmubaraklibrary.model.category.TypeResponse;
import com.alrino.eatmubaraklibrary.utilities.CustomScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RestaurantListFragment extends Fragment implements View.OnClickListener,
        LocationSearchFragment.LocationSearchListener, CityLookup.CityLookupListener
        , RestaurantListAdapter.RestaurantClickListener, AddressApi.ApiCallback, CustomScrollView.ScrollViewListener {

    private View v;
    private TextView titleView;
    private RecyclerView recyclerView;

    private RestaurantListAdapter adapter;
    /**
     * The adapter keeps this same list, so it is cleared and appended to in place and then
     * refreshed with notifyDataSetChanged, never replaced.
     */
    private ArrayList<TypeResponse> restaurants = new ArrayList<>();
    private AddressApi loader;
    private LinearLayout errorLayout;
    private ProgressHud loadingDialog;
    private AVLoadingIndicatorView progressView;

    /**
     * offset counts the items received so far and is the start of the next request.
     * lastPageReached starts true, so scrolling loads nothing until a full first page has arrived.
     */
    private int pageSize = 10;
    private int offset = 0;
    private boolean lastPageReached = true;

    /**
     * Asks the Geocoder for one address and takes the first one that has a thoroughfare or a
     * sub-locality, preferring the thoroughfare as the area name. If no address qualifies, or any
     * call throws, the position is named through resolveLocation instead.
     */
    private void reverseGeocode(LatLng coordinates) {
        Geocoder gc = new Geocoder(getActivity());
        try {

            List<Address> addressList = gc.getFromLocation(coordinates.latitude, coordinates.longitude, 1);
            Address rightAddress = null;
            for (Address address : addressList) {
                if (address.getThoroughfare() != null || address.getSubLocality() != null) {

                    rightAddress = address;
                    break;
                }
            }
            if (rightAddress != null) {
                AppState.cityName = rightAddress.getLocality();
                if (rightAddress.getThoroughfare() != null) {
                    AppState.areaName = rightAddress.getThoroughfare();
                } else if (rightAddress.getSubLocality() != null) {
                    AppState.areaName = rightAddress.getSubLocality();

                }
                AppState.latitude = coordinates.latitude;
                AppState.longitude = coordinates.longitude;
                AppState.cityId = 0;
                // Takes the first known city whose name appears, ignoring case, inside the
                // locality. For example, a locality of "Lahore Cantt" contains "lahore" and so
                // picks that city's id; the id stays 0 when nothing matches.
                for (CityModel.Data data : WidgetUtils.loadCities().getData()) {
                    if (AppState.cityName.toLowerCase().contains(data.getName().toLowerCase())) {
                        AppState.cityId = Integer.parseInt(data.getId());
                        break;
                    }
                }
                titleView.setText(AppState.areaName);

            } else {
                resolveLocation(coordinates);
            }

        } catch (Exception e) {
            resolveLocation(coordinates);
        }
    }

    /**
     * Used when only a city name is known. The name also serves as the area title, and cityId is
     * matched the same way as in reverseGeocode.
     */
    private void setLocation(String cityName, LatLng latlng) {
        AppState.cityName = cityName;
        AppState.areaName = cityName;

        AppState.latitude = latlng.latitude;
        AppState.longitude = latlng.longitude;
        AppState.cityId = 0;
        for (CityModel.Data data : WidgetUtils.loadCities().getData()) {
            if (AppState.cityName.toLowerCase().contains(data.getName().toLowerCase())) {
                AppState.cityId = Integer.parseInt(data.getId());
                break;
            }
        }
        titleView.setText(AppState.areaName);
    }

    /**
     * Collects every element whose id has already been seen earlier in the list, then removes
     * those elements in one removeAll call. The id check scans a list, so the cost grows with the
     * square of the list length.
     */
    private void removeDuplicateTypes(ArrayList<TypeResponse> restaurants) {
        ArrayList<String> idList = new ArrayList<>();
        ArrayList<TypeResponse> restaurantsToBeRemoved = new ArrayList<>();
        for (TypeResponse restaurant : restaurants) {
            if (!idList.contains(restaurant.getId())) {
                idList.add(restaurant.getId());
            } else {
                restaurantsToBeRemoved.add(restaurant);
            }
        }
        restaurants.removeAll(restaurantsToBeRemoved);
    }

    private void initViews() {
        CustomScrollView sv = v.findViewById(R.id.scrollView);
        progressView = v.findViewById(R.id.progress_loading);
        sv.setScrollViewListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(llm);
        // The list sits inside CustomScrollView. With nested scrolling off, the outer view scrolls
        // the whole list, and that is the position onScrollChanged measures.
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is given the fragment's own list, which is why onResult can append to it
        // directly.
        adapter = new RestaurantListAdapter(getActivity(), restaurants);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);


        RelativeLayout rlParent = v.findViewById(R.id.parent_layout);
        errorLayout = v.findViewById(R.id.layout_error);
        LinearLayout layoutLocation = v.findViewById(R.id.layout_location);
        ImageView ivBack = v.findViewById(R.id.btn_back);
        ImageView ivSearch = v.findViewById(R.id.btn_search);
        titleView = v.findViewById(R.id.main_title);
        layoutLocation.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        // Paints the parent layout a solid light grey given as an opaque ARGB value.
        rlParent.setBackgroundColor(0xffe9e9e9);
    }

    /**
     * The answer comes back through onCityLookupResult.
     */
    private void resolveLocation(LatLng coordinates) {
        CityLookup cityLookup = new CityLookup();
        cityLookup.setListener(this);
        cityLookup.lookupCity(coordinates);
    }


    private void showLoading(boolean flag) {
        if (flag) {
            progressView.show();
        } else {
            progressView.hide();
        }
    }

    /**
     * Requests pageSize items starting at offset, using the location, search radius and payment
     * method currently held in AppState.
     */
    public void loadNextPage() {
        loader.getNearbyCategories(AppState.latitude, AppState.longitude, AppState.searchRadius, 11, offset, pageSize, AppState.paymentMethod);
        showLoading(true);
    }


    @Override
    public void onResult(int key, Object data) {
        if(getActivity() == null)
            return;

        try {
            switch (key) {
                case 3:
                    IndividualCategoryResponse response = (IndividualCategoryResponse) data;
                    if (response.getResponse().getStatus().equalsIgnoreCase("200")) {

                        Gson gson = new Gson();
                        JsonElement obj = gson.toJsonTree(response.getResponse().getData());
                        lastPageReached = false;
                        // A full page means more may follow. With pageSize 10, a page of 10 keeps
                        // scrolling loads enabled, while a page of 7, or data that is not an
                        // array, marks the end.
                        if (!obj.isJsonArray() || ((JsonArray) obj).size() < pageSize) {
                            lastPageReached = true;
                        }
                        showLoading(true);
                        TypeResponseParser p = new TypeResponseParser();
                        ArrayList<TypeResponse> restaurantResponses = p.parseTypeResponses(obj);
                        // The offset grows by the parsed count before duplicates are dropped, so
                        // it keeps following the server's positions even when the list shrinks.
                        offset = offset + restaurantResponses.size();
                        restaurants.addAll(restaurantResponses);
                        removeDuplicateTypes(restaurants);
                        adapter.notifyDataSetChanged();
                        // The inline indicator stays visible while more pages can come and is
                        // hidden only on the last page.
                        if (lastPageReached) {
                            showLoading(false);
                        }
                    }else
                    {
                        // The error layout appears only when nothing has been listed yet, so a
                        // failed later page keeps the rows already shown.
                        if(restaurants.size() == 0)
                            errorLayout.setVisibility(View.VISIBLE);

                        showLoading(false);
                    }
                    break;
                case 0:
                    showLoading(false);
                    Toast.makeText(getActivity(), (String) data, Toast.LENGTH_SHORT).show();
                    break;
            }
        }catch (Exception e)
        {
            showLoading(false);
            Toast.makeText(getActivity(), "Unable to process data.", Toast.LENGTH_SHORT).show();
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onRestaurantClick(TypeResponse type, int restaurantIndex) {
        RestaurantBranches branch = type.getRestaurantBranches().get(restaurantIndex);
        FragmentTransaction ft;
        HashMap<String, String> map = new HashMap<>();
        map.put("LAT", branch.getLat());
        map.put("LNG", branch.getLng());
        map.put("DISTANCE", type.getDistance());
        map.put("BRANCH_ID", branch.getId());
        map.put("RESTAURANT_ID", type.getId());
        map.put("BRANCH_INDEX", String.valueOf(restaurantIndex));


        ArrayList<RestaurantBranchDeliveryRadiuses> radii = WidgetUtils.sortByRadius(branch.getRestaurantBranchDeliveryRadiuses());
        Double distance = WidgetUtils.haversineDistance(AppState.latitude, AppState.longitude, Double.parseDouble(branch.getLat()), Double.parseDouble(branch.getLng()));
        for(RestaurantBranchDeliveryRadiuses r : radii)
        {
            if(Double.parseDouble(r.getRadius()) > distance)
            {
                map.put("DELIVERY_TIME", r.getMaxDeliveryTime());
                map.put("DELIVERY_CHARGE", r.getDeliveryCharges());
                map.put("MIN_ORDER", r.getMinOrder());
                break;
            }
        }

        // The menu is added on top of this fragment and put on the back stack, so going back
        // returns to the list as it was.
        ft = getFragmentManager().beginTransaction().addToBackStack("RestaurantListFragment").add(R.id.frameLayout, OrderMenuFragment.newInstance(type, restaurantIndex, map));
        ft.commitAllowingStateLoss();
    }


    @Override
    public void onScrollChanged(CustomScrollView v, int l, int t, int oldl, int oldt) {
        // diff is how far the content's bottom lies below the visible bottom. A bottom of 2000 px,
        // a height of 800 and a scrollY of 1170 give 30 px, which is under the 50 dp threshold on
        // most screens.
        View view = v.getChildAt(v.getChildCount() - 1);
        int diff = (view.getBottom() - (v.getHeight() + v.getScrollY()));

        // load the next page once the list is scrolled close to its end
        if (!lastPageReached && diff < WidgetUtils.dpToPx(getActivity(), 50)) {
            // Set before requesting, so further scroll events do not fetch the same offset again.
            // onResult clears it only after a full page.
            lastPageReached = true;
            loadNextPage();
        }

    }

    @Override
    public void onLocationSet(boolean status) {
        if (status) {
            titleView.setText(AppState.areaName == null ? "N/A" : AppState.areaName);
            restaurants.clear();
            adapter.notifyDataSetChanged();
            offset = 0;
            lastPageReached = true;
            errorLayout.setVisibility(View.GONE);
            loader.getNearbyCategories(AppState.latitude, AppState.longitude, AppState.searchRadius, 11, offset, pageSize, AppState.paymentMethod);
            loadingDialog.show();
        }
    }

    @Override
    public void onCityLookupResult(boolean status, LatLng coordinates) {
        if (status) {
            AppState.latitude = coordinates.latitude;
            AppState.longitude = coordinates.longitude;
            titleView.setText(AppState.areaName);
        } else {
            // guess the city from the whole-degree latitude
            String cityName = "N/A";
            // The int cast truncates toward zero, so a latitude of 24.86 gives 24.
            if ((int) coordinates.latitude == 24) {
                cityName = "Karachi";
            } else if ((int) coordinates.latitude == 31) {
                cityName = "Lahore";
            } else if ((int) coordinates.latitude == 33) {
                cityName = "Islamabad";
            }
            setLocation(cityName, coordinates);
        }
    }

    @Override
    public void onClick(View view) {
        FragmentTransaction ft;
        int id = view.getId();
        if (id == R.id.btn_back) {
            getActivity().onBackPressed();
        } else if (id == R.id.btn_search) {
            ft = getFragmentManager().beginTransaction().addToBackStack("RestaurantListFragment").add(R.id.frameLayout, new SearchFragment());
            ft.commitAllowingStateLoss();
        } else if (id == R.id.layout_location) {
            LocationSearchFragment locationSearch = new LocationSearchFragment();
            locationSearch.setListener(this);
            ft = getFragmentManager().beginTransaction().setCustomAnimations(R.anim.eatmubarak_widget_animate_open_top, R.anim.eatmubarak_widget_animator_close_top).addToBackStack("RestaurantListFragment").add(R.id.frameLayout, locationSearch);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.eatmubarak_widget_fragment_restaurant_list, container, false);
        WidgetUtils.setTitleBar("Restaurants", false);
        EventBusHolder.getBus().post(new BusEvent("ToolBarGone"));
        initViews();
        reverseGeocode(new LatLng(AppState.latitude, AppState.longitude));
        loader = new AddressApi();
        loader.setListener(this);
        loader.getNearbyCategories(AppState.latitude, AppState.longitude, AppState.searchRadius, 11, offset, pageSize, AppState.paymentMethod);
        showLoading(false);
        loadingDialog = ProgressHud.create(getActivity())
                .setStyle(ProgressHud.HudStyle.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancelable(false)
                .setLabelStyle(2)
                .setDimAmount(0.5f);
        loadingDialog.show();
        return v;
    }

}
