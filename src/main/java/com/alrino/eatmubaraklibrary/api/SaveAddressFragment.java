/*
 * Lets the user enter a delivery address and save it to the server. The area field and the saved
 * coordinates come from whichever source ran last: a Places autocomplete picker, a
 * reverse-geocoded device location or a city lookup. On save, the three text fields are checked
 * and an AddAddressRequest is passed to AddressApi. A progress HUD that cannot be cancelled stays
 * up until AddressApi answers through onResult. A successful answer carries the updated address
 * list, which goes to the registered OnAddressSavedListener before the fragment closes itself with
 * a back press.
 */
package com.alrino.eatmubaraklibrary.api;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.model.address.AddAddressRequest;
import com.alrino.eatmubaraklibrary.model.address.AddressData;
import com.alrino.eatmubaraklibrary.model.address.GetAddressResponse;

import java.util.ArrayList;

public class SaveAddressFragment extends Fragment implements View.OnClickListener, LocationFinder.LocationResultListener, AddressApi.ApiCallback {

    private EditText areaEditText, houseNumEditText, streetEditText;
    private LocationFinder locationHelper;
    /**
     * Written by onLocationFound, onActivityResult or onCityFound. If none of them has run, both
     * keep their default 0.0, and that is what gets saved.
     */
    private double latitude, longitude;
    /**
     * Matched in onActivityResult to recognise results from the autocomplete activity started in
     * launchPlaceAutocomplete.
     */
    private int placeAutocompleteRequestCode = 10234;

    /**
     * Built in onCreateView, shown when a save request is sent and dismissed in onResult, so the
     * view must exist before any API answer arrives.
     */
    private ProgressHud progressDialog;
    private OnAddressSavedListener addressSavedListener;

    private void initViews(View view) {
        locationHelper = new LocationFinder(getActivity());
        Button saveButton = (Button) view.findViewById(R.id.btn_save);

        ImageView locationIcon = (ImageView) view.findViewById(R.id.icon_location);

        areaEditText = (EditText) view.findViewById(R.id.editText_area);
        houseNumEditText = (EditText) view.findViewById(R.id.editText_house_num);
        streetEditText = (EditText) view.findViewById(R.id.editText_street);
        locationHelper.setListener(this);
        // Tapping the area field opens the autocomplete picker; onClick routes each tap by view
        // id.
        areaEditText.setOnClickListener(this);

        saveButton.setOnClickListener(this);
        locationIcon.setOnClickListener(this);
    }

    public void launchPlaceAutocomplete() {
        Intent intent;
        try {
            intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                    .build(getActivity());
            startActivityForResult(intent, placeAutocompleteRequestCode);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            // Play Services unavailable: the picker is simply not shown.
        }
    }

    @Override
    public void onResult(int requestCode, Object responseObject) {
        // If the fragment is detached when the API answers, the method returns early and the HUD
        // is not dismissed here.
        if (getActivity() == null) {
            return;
        }

        // 0: failed request, 14: address list response
        switch (requestCode) {
            case 14:
                GetAddressResponse getAddressResponse = (GetAddressResponse) responseObject;


                // Only a status string of "200", compared case-insensitively, counts as success.
                // Any other status skips to dismissing the HUD with no message.
                if (getAddressResponse.getResponse().getStatus().equalsIgnoreCase("200")) {
                    // The data payload is turned back into a Gson JSON tree so AddressParser can
                    // read it into a list of AddressData.
                    JsonElement jsonElement = new Gson().toJsonTree(getAddressResponse.getResponse().getData());
                    AddressParser parser = new AddressParser();

                    if (addressSavedListener != null) {
                        addressSavedListener.onAddressSaved(parser.parseAddresses(jsonElement));
                    }
                    getActivity().onBackPressed();
                }
                break;
            case 0:
                Toast.makeText(getActivity(), "Please try again.", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }

        // Reached for every request code once the activity is present, so the HUD closes on
        // success, failure and unknown codes alike.
        progressDialog.dismiss();
    }

    @Override
    public void onLocationFound(Address address) {
        if (address != null) {
            //location found
            CharSequence formattedAddress;
            // Parts are joined with ", " in street, sub-locality, locality, admin-area, country
            // order, and null parts are skipped. When the thoroughfare is null the text starts
            // empty, so a sub-locality "A" and country "B" give ", A, B".
            if (address.getThoroughfare() != null) {
                formattedAddress = address.getThoroughfare();
            } else {
                formattedAddress = "";
            }
            if (address.getSubLocality() != null) {
                formattedAddress = TextUtils.concat(formattedAddress, ", ", address.getSubLocality());
            }
            if (address.getLocality() != null) {
                formattedAddress = TextUtils.concat(formattedAddress, ", ", address.getLocality());
            }
            if (address.getAdminArea() != null) {
                formattedAddress = TextUtils.concat(formattedAddress, ", ", address.getAdminArea());
            }
            formattedAddress = TextUtils.concat(formattedAddress, ", ", address.getCountryName());

            String area = formattedAddress.toString();
            areaEditText.setText(area);
            latitude = address.getLatitude();
            longitude = address.getLongitude();
        }
    }

    @Override
    public void onLocationUnavailable() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == placeAutocompleteRequestCode) {

            if (resultCode == Activity.RESULT_OK) {
                // getPlace reads the picked place from the result intent; its coordinates replace
                // any set by an earlier location lookup.
                Place place = PlaceAutocomplete.getPlace(getActivity(), data);
                LatLng latLng = place.getLatLng();
                latitude = latLng.latitude;
                longitude = latLng.longitude;
                areaEditText.setText(place.getAddress().toString());

            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                PlaceAutocomplete.getStatus(getActivity(), data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        WidgetUtils.hideKeyboard(getActivity());

        int id = v.getId();
        if (id == R.id.btn_save) {
            // The test compares against an empty string, so a field holding only spaces counts as
            // filled.
            if (areaEditText.getText().toString().equalsIgnoreCase("") ||
                    houseNumEditText.getText().toString().equalsIgnoreCase("") ||
                    streetEditText.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getActivity(), "Field cannot be left empty.", Toast.LENGTH_SHORT).show();
                return;
            }

            //create addaddress request
            AddAddressRequest addAddressRequest = new AddAddressRequest();
            addAddressRequest.setUserId(AppState.orderStatus);
            addAddressRequest.setPlatformName(AppState.paymentMethod);
            addAddressRequest.setAddressText(areaEditText.getText().toString());
            addAddressRequest.setStreet(streetEditText.getText().toString());
            addAddressRequest.setHousenum(houseNumEditText.getText().toString());
            addAddressRequest.setLat(latitude);
            addAddressRequest.setLng(longitude);

            //call addAddress
            AddressApi ViewOrderApi = new AddressApi();
            ViewOrderApi.setListener(this);
            // The response comes back through onResult, which dismisses the HUD shown next.
            ViewOrderApi.addAddress(addAddressRequest);

            progressDialog.show();
        } else if (id == R.id.icon_location) {
            locationHelper.requestLocationPermission();
        } else if (id == R.id.editText_area) {
            launchPlaceAutocomplete();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.eatmubarak_widget_fragment_address_save, container, false);
        WidgetUtils.setTitleBar("My Address", false);

        initViews(rootView);

        // The HUD cannot be cancelled, so the user cannot dismiss it while a save is pending. It
        // closes only in onResult.
        progressDialog = ProgressHud.create(getActivity())
                .setStyle(ProgressHud.HudStyle.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancelable(false)
                .setLabelStyle(2)
                .setDimAmount(.5f);

        return rootView;
    }

    @Override
    public void onCityFound(boolean b, LatLng area) {
        // When b is true, the area text comes from AppState: the formatted address if it is
        // non-empty, otherwise the area name and city name joined by a comma.
        if (b)
            areaEditText.setText(!TextUtils.isEmpty(AppState.formattedAddress) ? AppState.formattedAddress : AppState.areaName + ", " + AppState.cityName);
        else {
            String cityName;

            // whole-degree latitude picks the city
            if ((int) area.latitude == 24) {
                cityName = "Karachi";
            } else if ((int) area.latitude == 31) {
                cityName = "Lahore";
            } else if ((int) area.latitude == 33) {
                cityName = "Islamabad";
            } else {
                cityName = "N/A";
            }

            areaEditText.setText(cityName);
        }
        // Coordinates are taken from area in both branches, so either outcome overwrites a
        // location picked earlier.
        latitude = area.latitude;
        longitude = area.longitude;
    }

    public void setAddressSavedListener(OnAddressSavedListener addressSavedListener) {
        this.addressSavedListener = addressSavedListener;
    }

    /**
     * Implemented by the host to receive the refreshed address list after a successful save. If it
     * is not set before saving, the list is dropped and the screen still closes.
     */
    public interface OnAddressSavedListener {

        void onAddressSaved(ArrayList<AddressData> addressDataArrayList);
    }
}
