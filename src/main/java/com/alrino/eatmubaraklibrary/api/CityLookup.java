/*
 * Turns a coordinate into a city by calling a remote reverse-geocoding endpoint through
 * RetrofitClients, copying city, area, address and city id into AppState, and reporting the
 * outcome to a single listener. The call is asynchronous: lookupCity returns at once and the
 * listener hears back from the Retrofit callback, so setListener must be called before the
 * response arrives or the result is dropped.
 */
package com.alrino.eatmubaraklibrary.api;

import com.google.android.gms.maps.model.LatLng;
import com.alrino.eatmubaraklibrary.EatMubarakWidget;
import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.model.CityModel;
import com.alrino.eatmubaraklibrary.model.LocationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityLookup {

    private CityLookupListener listener;

    public void lookupCity(LatLng latLng) {
        // Needs EatMubarakWidget.currentActivity to be set, since the API key is read from that
        // activity's resources.
        String googleMapKey = EatMubarakWidget.currentActivity.getString(R.string.google_maps_key);
        // Joined as latitude,longitude, e.g. 1.5 and 2.25 give "1.5,2.25".
        String latLngStr = latLng.latitude + "," + latLng.longitude;

        RetrofitClients.getMapsApi()
                .geocodeLocation(latLngStr, "false", googleMapKey)
                .enqueue(new Callback<LocationResponse>() {
                    @Override
                    public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                        LocationResponse locationResponse = response.body();

                        // A missing body or any status other than OK, in any letter case, is
                        // reported as failure without touching AppState.
                        if (locationResponse != null && locationResponse.getStatus().equalsIgnoreCase("OK")) {
                            boolean cityFound = false;

                            // The first result that has a locality component wins; cityFound stops
                            // this outer loop once it is set.
                            for (LocationResponse.Results result : locationResponse.getResults()) {
                                for (LocationResponse.Address_components component : result.getAddress_components()) {
                                    if (component.getTypes().contains("locality")) {
                                        AppState.cityName = component.getShort_name();

                                        // Area is the first component of the same result carrying
                                        // any of these types; if none does, areaName keeps its
                                        // earlier value.
                                        for (LocationResponse.Address_components areaComponent : result.getAddress_components()) {
                                            if (areaComponent.getTypes().contains("route") ||
                                                    areaComponent.getTypes().contains("neighborhood") ||
                                                    areaComponent.getTypes().contains("sublocality") ||
                                                    areaComponent.getTypes().contains("political")) {
                                                AppState.areaName = areaComponent.getLong_name();
                                                break;
                                            }
                                        }

                                        AppState.formattedAddress = result.getFormatted_address();
                                        // Reset before matching so that an unmatched city leaves 0
                                        // instead of a previous or default id.
                                        AppState.cityId = 0;

                                        CityModel cityList = WidgetUtils.loadCities();
                                        for (CityModel.Data city : cityList.getData()) {
                                            // Substring test, first match wins: a cityName of
                                            // "north town" matches a loaded city named "town", so
                                            // list order decides among overlapping names.
                                            if (AppState.cityName.toLowerCase().contains(city.getName().toLowerCase())) {
                                                AppState.cityId = Integer.parseInt(city.getId());
                                                break;
                                            }
                                        }

                                        cityFound = true;
                                        break;
                                    }
                                }
                                if (cityFound) break;
                            }

                            // Success means a locality was found, even when cityId stayed 0.
                            if (listener != null) listener.onCityLookupResult(cityFound, latLng);
                        } else {
                            if (listener != null) listener.onCityLookupResult(false, latLng);
                        }
                    }

                    @Override
                    public void onFailure(Call<LocationResponse> call, Throwable t) {
                        // Transport failures look the same to the listener as a result with no
                        // locality.
                        if (listener != null) listener.onCityLookupResult(false, latLng);
                    }
                });
    }

    public void setListener(CityLookupListener listener) {
        this.listener = listener;
    }

    public interface CityLookupListener {
        void onCityLookupResult(boolean success, LatLng latLng);
    }
}
