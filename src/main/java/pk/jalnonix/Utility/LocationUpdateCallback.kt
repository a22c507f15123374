/*
 * Listener interface for location updates delivered as LatLng, and for the success or failure of a
 * location settings check.
 */
package pk.jalnonix.Utility

import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.maps.model.LatLng

interface LocationUpdateCallback{
    fun onLocationChanged(latLng :LatLng)

    fun onLocationSettingsSuccess(settingsStates: LocationSettingsStates?)
    fun onSettingsFailure(e: Exception?)

}
