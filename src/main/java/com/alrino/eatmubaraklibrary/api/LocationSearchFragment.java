/*
 * Shows a map screen where the user picks a location, either by searching with Place Autocomplete
 * or by panning, and stores it in AppState. setupViews adds the map fragment, connects a
 * GoogleApiClient and requests the map; onMapReady then centres the camera on AppState's
 * coordinates. Tapping add reverse-geocodes the camera centre on a background thread and writes
 * the city, area, coordinates and matched city id into AppState. It then tells the listener and
 * closes the screen with a back press. When no usable address comes back, or anything throws,
 * CityLookup takes over and onCityLookupResult finishes the same way. A suspended or failed API
 * connection pops the back stack.
 */
package com.alrino.eatmubaraklibrary.api;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.model.CityModel;
import com.alrino.eatmubaraklibrary.utilities.CustomMap_Fragment;

import java.util.List;

public class LocationSearchFragment extends Fragment implements
        View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        OnMapReadyCallback,
        CityLookup.CityLookupListener {

    /**
     * Every call site in this fragment passes true.
     */
    public static interface LocationSearchListener {
        public void onLocationSet(boolean isSet);
    }

    private GoogleApiClient apiClient;
    private LocationSearchListener listener;
    /**
     * Starts at AppState's coordinates, is replaced by a search result, and is the add target
     * while the map is not yet ready.
     */
    private LatLng selectedLatLng;

    private ProgressHud progressDialog;
    private GoogleMap map;
    /**
     * Matches the autocomplete result in onActivityResult to the request started by
     * openPlaceSearch.
     */
    private int placeRequestCode = 10234;
    /**
     * Registered in onResume and unregistered in onPause, so the fragment receives events only
     * while resumed.
     */
    private EventBus eventBus = ApiHolder.getClient();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eatmubarak_widget_fragment_location_search, container, false);
        // Posted on EventBusHolder's bus, which is separate from the eventBus field.
        EventBusHolder.getBus().post(new BusEvent("ToolBarGone"));
        this.selectedLatLng = new LatLng(AppState.latitude, AppState.longitude);
        // The hud is dismissed in onMapReady and in both connection failure callbacks.
        this.progressDialog = ProgressHud.create(getActivity())
                .setStyle(ProgressHud.HudStyle.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancelable(false)
                .setLabelStyle(2)
                .setDimAmount(0.5f);

        setupViews(view);
        return view;
    }

    private void setupViews(View view) {
        CustomMap_Fragment mapFragment = CustomMap_Fragment.newInstance();

        // The map lives in the child fragment manager under R.id.map. commitAllowingStateLoss lets
        // the commit go through even if the host's state was already saved.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.map, mapFragment)
                .commitAllowingStateLoss();

        // Connection callbacks come back to this fragment. onConnected does nothing, so only
        // suspension and failure change what happens.
        this.apiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        this.apiClient.connect();
        // onMapReady is called once the map is ready, possibly after the user has already
        // searched.
        mapFragment.getMapAsync(this);

        final RelativeLayout layout_search = view.findViewById(R.id.layout_search);
        final Button btnAdd = view.findViewById(R.id.btn_add);

        layout_search.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        // setMyLocationEnabled needs a location permission. Without either permission only the
        // location layer is left off; the camera still moves to selectedLatLng.
        if (getActivity() == null ||
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.map.setMyLocationEnabled(true);
        }

        // Zoom level 15 is used here and for search results, so both views start at the same
        // scale.
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 15f));
        progressDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == placeRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(getActivity(), intent);
                selectedLatLng = place.getLatLng();
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(selectedLatLng, 15.0f);
                // Before the map is ready, onMapReady moves the camera to selectedLatLng.
                if (map != null)
                    map.animateCamera(cameraUpdate);

            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                // On error the selection is left unchanged.
                PlaceAutocomplete.getStatus(getActivity(), intent);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.layout_search) {
            openPlaceSearch();
        } else if (viewId == R.id.btn_add) {
            // The camera centre is used rather than selectedLatLng, so panning after a search is
            // respected. Before the map is ready, selectedLatLng is where its camera will start.
            final LatLng target = this.map != null ? this.map.getCameraPosition().target : selectedLatLng;
            final Geocoder geocoder = new Geocoder(getActivity());
            // The geocoder may wait on the network, so it runs off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    geocodeLocation(geocoder, target);
                }
            }).start();
        }
    }

    /**
     * Runs off the main thread; the listener and the closing of the screen run on it. Any
     * exception, such as a geocoder failure or a non-numeric city id, falls back to lookupCity.
     */
    private void geocodeLocation(Geocoder geocoder, LatLng latLng) {
        try {
            // Asks for at most one result. The loop keeps the first one that has a street or
            // sub-locality, and otherwise falls through to lookupCity.
            List<Address> addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            Address address = null;
            for (Address a : addressList) {
                if (a.getThoroughfare() != null || a.getSubLocality() != null) {
                    address = a;
                    break;
                }
            }
            if (address != null) {

                // If getLocality returns null, the toLowerCase call below throws and the catch
                // falls back to lookupCity.
                AppState.cityName = address.getLocality();
                // A street name is preferred over the sub-locality for the area.
                if (address.getThoroughfare() != null) {
                    AppState.areaName = address.getThoroughfare();
                } else if (address.getSubLocality() != null) {
                    AppState.areaName = address.getSubLocality();
                }
                AppState.latitude = latLng.latitude;
                AppState.longitude = latLng.longitude;
                // Reset first so that no match leaves the id at 0. Matching is a case-insensitive
                // substring test, and the first city in list order wins. A geocoded "Karachi
                // Division" contains "karachi", so that city's id is taken.
                AppState.cityId = 0;
                CityModel cityModel = WidgetUtils.loadCities();
                for (CityModel.Data city :
                        cityModel.getData()) {
                    if (AppState.cityName.toLowerCase().contains(city.getName().toLowerCase())) {
                        AppState.cityId = Integer.parseInt(city.getId());
                        break;
                    }
                }

                // The listener and the back press run on the main thread. getActivity is checked
                // because the fragment may have been detached while geocoding.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onLocationSet(true);
                        }
                        if (getActivity() != null)
                            getActivity().onBackPressed();
                    }
                });
            } else {
                lookupCity(latLng);
            }
        } catch (Exception e) {
            lookupCity(latLng);
        }
    }

    /**
     * Used when CityLookup fails: the guessed city name also becomes the area, and the city id is
     * matched the same way as in geocodeLocation.
     */
    private void applyCityName(String cityName, LatLng latLng) {
        AppState.cityName = cityName;
        AppState.areaName = cityName;
        AppState.latitude = latLng.latitude;
        AppState.longitude = latLng.longitude;
        AppState.cityId = 0;
        CityModel cityModel = WidgetUtils.loadCities();
        for (CityModel.Data city :
                cityModel.getData()) {
            if (AppState.cityName.toLowerCase().contains(city.getName().toLowerCase())) {
                AppState.cityId = Integer.parseInt(city.getId());
                break;
            }
        }
        if (listener != null) {
            listener.onLocationSet(true);
        }
    }

    /**
     * A new CityLookup is made for each fallback, and its result arrives in onCityLookupResult.
     */
    private void lookupCity(LatLng latLng) {
        CityLookup cityLookup = new CityLookup();
        cityLookup.setListener(this);
        cityLookup.lookupCity(latLng);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    /**
     * Leaves the screen. getFragmentManager is null once the fragment is detached.
     */
    @Override
    public void onConnectionSuspended(int i) {
        this.progressDialog.dismiss();
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        this.progressDialog.dismiss();
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * If Play services is missing or needs repair, the exception is caught and the tap has no
     * visible effect.
     */
    public void openPlaceSearch() {
        try {
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN).build(getActivity());
            startActivityForResult(intent, placeRequestCode);
        } catch (GooglePlayServicesRepairableException e) {
        } catch (GooglePlayServicesNotAvailableException e) {
        }
    }

    public void setListener(LocationSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCityLookupResult(boolean success, LatLng latLng) {
        if (success) {
            AppState.latitude = latLng.latitude;
            AppState.longitude = latLng.longitude;
            if (listener != null) {
                listener.onLocationSet(true);
            }
        } else {
            // rough city guess from the latitude when the lookup failed
            String cityName = (int) latLng.latitude == 24 ? "Karachi" :
                    (int) latLng.latitude == 31 ? "Lahore" :
                            (int) latLng.latitude == 33 ? "Islamabad" :
                                    "N/A";
            // Here the listener is called on whatever thread CityLookup delivers on, not posted to
            // the main looper.
            applyCityName(cityName, latLng);
        }
        if (getActivity() != null)
            getActivity().onBackPressed();

    }

    @Override
    public void onPause() {
        // Paired with onResume so the bus never holds this fragment while it is paused.
        super.onPause();
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
    }
}
