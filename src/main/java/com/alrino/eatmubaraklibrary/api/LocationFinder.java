/*
 * Finds the device's position through a chain of fallbacks, then names it. startLocationUpdates
 * asks the fused provider for one fix with a 10-second timeout; on timeout or an empty result
 * requestSingleLocation asks LocationManager for a single update with an 8-second timeout, which
 * falls back to the fused last location and then the GPS and passive last-known fixes. Any fix
 * goes to handleLocation, which stores the coordinates in AppState and reverse-geocodes them on a
 * worker thread, answering through onLocationFound or, via CityLookup, onCityFound. The progress
 * HUD is shown when the chain starts and dismissed when a result or a null address is reported,
 * and callbacks and timers run on the constructing thread's looper.
 */
package com.alrino.eatmubaraklibrary.api;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public class LocationFinder implements CityLookup.CityLookupListener{

    private ProgressHud progressDialog;
    private Activity activity;
    private FusedLocationProviderClient fusedClient;
    private LocationCallback locationCallback;

    /**
     * Captured at construction, so the object must be built on a thread that has a Looper; timers,
     * geocoding results and LocationManager updates are delivered there.
     */
    private Looper looper = Looper.myLooper();
    private Handler handler = new Handler(looper);
    /**
     * The one pending timeout; each stage replaces it before posting, and removeCallbacks on this
     * field cancels whichever stage is waiting.
     */
    private Runnable timeoutTask = null;
    private LocationResultListener listener;

    public LocationFinder(Activity activity) {
        this.activity = activity;

        // Built once and not user-cancellable; ensureLocationEnabled shows it, and it stays up
        // until a path that reports a result dismisses it.
        progressDialog = ProgressHud
                .create(activity)
                .setStyle(ProgressHud.HudStyle.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancelable(false)
                .setLabelStyle(2)
                .setDimAmount(0.5f);

    }

    private void handleLocation(final Location location) {
        // Coordinates are stored before geocoding, so AppState holds them even when naming the
        // place fails.
        AppState.latitude = location.getLatitude();
        AppState.longitude = location.getLongitude();

        final Geocoder geocoder = new Geocoder(activity);

        // The platform Geocoder blocks on its lookup, so it runs on a new thread and posts its
        // result back to the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> found = null;
                try {
                    // At most one address is requested, so the list holds zero or one entries.
                    found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                } catch (Exception e) {
                    // Left null; the loop below then falls back to the remote lookup
                }
                final List<Address> addressList = found;

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Address address = null;

                            // An empty list leaves address null and goes to the remote lookup; a
                            // null list throws here and reaches the same fallback through the
                            // catch.
                            for (Address addr : addressList) {
                                // Accepted only if it names a street or a sub-locality; an address
                                // with neither is treated as not found.
                                if (addr.getThoroughfare() != null || addr.getSubLocality() != null) {
                                    address = addr;
                                    break;
                                }
                            }

                            if (address != null) {
                                if (listener != null) listener.onLocationFound(address);
                                progressDialog.dismiss();
                            }else{
                                requestCityFromLocation(location);
                            }
                        } catch (Exception e) {
                            // Geocoder failed; fall back to the remote geocoding lookup
                            requestCityFromLocation(location);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The remote answer comes back through onCityLookupResult on this object, which forwards it
     * and dismisses the HUD.
     */
    private void requestCityFromLocation(Location location) {
        CityLookup cityLookup = new CityLookup();
        cityLookup.setListener(this);
        cityLookup.lookupCity(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    /**
     * Requires both fine and coarse permission, otherwise it does nothing; a null fix or a failed
     * task moves on to fallbackToLastKnown.
     */
    private void requestLastLocation() {
        // Request the fused provider's last known location
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            fusedClient = LocationServices.getFusedLocationProviderClient(activity);
            fusedClient.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        // Helper called only from onSuccess; a null location, as the fused client
                        // gives when it has no cached fix, falls through to the next stage.
                        public void onLastLocation(Location location) {
                            if (location != null) {
                                handleLocation(location);
                            } else {
                                fallbackToLastKnown();
                            }
                        }

                        @Override
                        public void onSuccess(Location location) {
                            onLastLocation(location);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            fallbackToLastKnown();
                        }
                    });
        }
    }

    /**
     * Last stage of the chain: tries the GPS provider's cached fix, then the passive one, and
     * reports a null address when neither exists or the system service is unavailable.
     */
    private void fallbackToLastKnown() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

            if (locationManager != null) {
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                    handleLocation(location);
                    // Returns early because handleLocation's paths dismiss the HUD later.
                    return;
                }

                location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                if (location != null) {
                    handleLocation(location);
                    return;
                }

                if (listener != null) listener.onLocationFound(null);
            } else {
                if (listener != null) listener.onLocationFound(null);
            }

            // Reached only after a null address was reported; hides the HUD once the chain has
            // given up.
            progressDialog.dismiss();
        }
    }

    /**
     * Prefers GPS with fine accuracy, else the network provider with coarse accuracy; with neither
     * enabled it skips straight to requestLastLocation and arms no timeout.
     */
    private void requestSingleLocation() {
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            final LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

            boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            final LocationListener locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Cancels the 8-second timer so it cannot start a second fallback after this
                    // fix.
                    handler.removeCallbacks(timeoutTask);

                    if (location != null) {
                        handleLocation(location);
                    } else {
                        requestLastLocation();
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {}

                @Override
                public void onProviderEnabled(String provider) {}

                @Override
                public void onProviderDisabled(String provider) {
                    // A provider turning off ends the chain here: the timer is cancelled, a null
                    // address is reported and the HUD is hidden.
                    handler.removeCallbacks(timeoutTask);
                    if (listener != null) listener.onLocationFound(null);
                    progressDialog.dismiss();
                }
            };

            // Timeout after 8 seconds — attempt fallback to last known location
            timeoutTask = new Runnable() {
                @Override
                public void run() {
                    // Unregistering first keeps a late fix from reaching handleLocation after the
                    // fallback has started.
                    locationManager.removeUpdates(locationListener);
                    requestLastLocation();
                }
            };

            if (isGpsEnabled) {
                // GPS is on — request a single fine fix
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                // Passing the captured looper delivers the update on the same thread as the timer,
                // so the two cannot run at once.
                locationManager.requestSingleUpdate(criteria, locationListener, looper);
            } else if (isNetworkEnabled) {
                // GPS is off but network location is available
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                locationManager.requestSingleUpdate(criteria, locationListener, looper);
            } else {
                // No location providers available — try last known location directly
                requestLastLocation();
                return;
            }

            // Armed only after an update was requested, since the no-provider branch returned
            // above.
            handler.postDelayed(timeoutTask, 8000);
        }
    }

    private void startLocationUpdates() {
        fusedClient = LocationServices.getFusedLocationProviderClient(activity);

        // High accuracy, updates every 1000 ms with batching up to 10000 ms; the callback stops
        // updates after its first result, so only one fix is used.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        locationRequest.setMaxWaitTime(10000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
        settingsClient.checkLocationSettings(locationSettingsRequest);

        // Returns only when both permissions are denied; holding either one lets the request go
        // ahead.
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Removes itself on the first result, so the repeating request yields a single fix; the
        // timer is cancelled first so the fallback cannot also run.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                handler.removeCallbacks(timeoutTask);

                if (locationResult == null) {
                    // No result — fall back to a single LocationManager update
                    fusedClient.removeLocationUpdates(locationCallback);
                    requestSingleLocation();
                    return;
                }

                fusedClient.removeLocationUpdates(locationCallback);
                // The first location in the delivered batch is the one used.
                Location location = locationResult.getLocations().get(0);
                handleLocation(location);
            }
        };

        // A null looper makes the fused client call back on the calling thread's looper, which is
        // the handler's thread when this runs there.
        fusedClient.requestLocationUpdates(locationRequest, locationCallback, null);

        // If no update arrives within 10 seconds, fall back to a single LocationManager update
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                fusedClient.removeLocationUpdates(locationCallback);
                requestSingleLocation();
            }
        };

        // Posted after registering; when this runs on the looper thread, callbacks come on that
        // same looper, so none can run before timeoutTask has been assigned above.
        handler.postDelayed(timeoutTask, 10000);
    }

    /**
     * Checks fine before coarse and asks the system for only the first one missing, reporting
     * onLocationUnavailable first; e.g. fine granted but coarse denied requests coarse alone. The
     * grant arrives in the activity's onRequestPermissionsResult, so the caller must start again
     * from there; with both granted it goes straight to ensureLocationEnabled.
     */
    public void requestLocationPermission() {

        int PERMISSION_ALL = 64056;

        int locationPermissionFine = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);

        int locationPermissionCoarse = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);

        if (locationPermissionFine != PackageManager.PERMISSION_GRANTED) {
            if (listener != null) listener.onLocationUnavailable();

            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSION_ALL
            );
        } else if (locationPermissionCoarse != PackageManager.PERMISSION_GRANTED) {
            if (listener != null) listener.onLocationUnavailable();

            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSION_ALL
            );
        } else {

            ensureLocationEnabled();
        }
    }

    public void setListener(LocationResultListener listener) {
        this.listener = listener;
    }

    /**
     * Ends the remote-geocoding path: forwards the flag and coordinates, then hides the HUD.
     */
    @Override
    public void onCityLookupResult(boolean success, LatLng latLng) {
        if (listener != null) listener.onCityFound(success, latLng);
        progressDialog.dismiss();
    }

    /**
     * A provider check that throws counts as disabled. With both GPS and network off it reports
     * onLocationUnavailable and offers the system location settings; otherwise it shows the HUD
     * and starts the fused request at the head of the chain.
     */
    public void ensureLocationEnabled() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        boolean isGpsEnabled = false;
        boolean isNetwordEnabled = false;

        try {
            isGpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }catch (Exception e){}

        try {
            isNetwordEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }catch (Exception e){}

        if(!isGpsEnabled && !isNetwordEnabled){
            if (listener != null) listener.onLocationUnavailable();

            AlertDialog.Builder dialog;

            // The Material alert theme exists only from API 21 (LOLLIPOP), hence the version
            // check.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                dialog = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert);
            }else{
                dialog = new AlertDialog.Builder(activity);
            }

            String msg1 = "To continue, let your device turn on location, which uses Google's location service";
            String ok = "Ok";
            String cancel = "Cancel";

            dialog.setMessage(msg1);
            dialog.setPositiveButton(ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    paramDialogInterface.dismiss();
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The settings screen's result goes to the activity under request code 64112;
                    // nothing here restarts the search when the user returns.
                    activity.startActivityForResult(myIntent, 64112);
                }
            });

            dialog.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    paramDialogInterface.dismiss();
                }
            });

            dialog.show();
        }else {
            progressDialog.show();
            startLocationUpdates();
        }
    }

    /**
     * onLocationFound gets an address, or null when no fix could be obtained or a provider was
     * switched off; onCityFound follows a remote lookup; onLocationUnavailable means a permission
     * is missing or location is off.
     */
    public interface LocationResultListener{
        public void onLocationFound(Address address);
        public void onCityFound(boolean status, LatLng latLng);
        public void onLocationUnavailable();
    }

}
