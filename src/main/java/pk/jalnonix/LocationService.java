/*
 * Tracks device position from the GPS and network providers while clients are bound, keeps the
 * best fix so far, and copies it into Navigator's shared response. onCreate gets the
 * LocationManager, builds the listener and seeds coordinates from the last known fix. onBind
 * starts updates and onUnbind stops them. Clients register a Handler with an event code through
 * LocalBinder, and each accepted fix triggers locality lookups or Handler messages according to
 * those codes.
 */
package pk.jalnonix;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LocationService extends Service{

    private Location currentBestLocation = null;
    private LocationListener locationListener;
    public static LocationManager locManager;

    /**
     * Static registry shared by all instances. Each Handler maps to the one event code it
     * registered, so registering the same Handler again replaces its old code.
     */
    static Map<Handler, Integer> callBackClients = new HashMap<Handler, Integer>();

    private final IBinder mBinder = new LocalBinder();

    public class LocalBinder extends Binder{

        public void registerMe(Handler handler, int event){

            callBackClients.put(handler, event);
        }


        public void unregisterMe(Handler handler){

            callBackClients.remove(handler);

        }

        public LocationService getService() {
            // Return this instance of LocalService so clients can call public methods
            return LocationService.this;
        }




    }

    public LocationService(){


    }


    @Override


    public IBinder onBind(Intent intent) {

        // Depends on onCreate having set locManager and locationListener. A minimum time and
        // distance of zero request every update each provider reports.
        locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
        locManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
        return mBinder;
    }



    @Override

    public void onCreate() {
        super.onCreate();


        locManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Define a listener that responds to location updates
        locationListener = new LocationListener() {

            public void onLocationChanged(Location location) {

                if ( Navigator.isBetterLocation(location, currentBestLocation)){

                    // Locality is looked up on the first accepted fix, and after that only when
                    // the new fix is more than 5000 metres from the previous best. A 4800 m move
                    // keeps the old locality, while a 5200 m move refreshes it.
                    if ( currentBestLocation == null) {
                        Navigator.getLocalityName(LocationService.this, location);
                    }else if ( location.distanceTo(currentBestLocation) > 5000){
                        Navigator.getLocalityName(LocationService.this, location);
                    }
                    currentBestLocation = location;
                    // FORMAT_DEGREES gives a decimal-degree string with up to five decimals, so
                    // 33.6844123 becomes "33.68441".
                    Navigator.response.fromLat = Location.convert(currentBestLocation.getLatitude(), Location.FORMAT_DEGREES);
                    Navigator.response.fromLong = Location.convert(currentBestLocation.getLongitude(), Location.FORMAT_DEGREES);

                    location.getAccuracy();
                    location.getSpeed();

                    // Each client registered with code 222 adds another lookup for this fix,
                    // independent of the 5000 m rule above.
                    Iterator<Handler> i = callBackClients.keySet().iterator();
                    while (i.hasNext()){

                        Handler mHandler = i.next();

                        if ( callBackClients.get(mHandler) == 222){
                            Navigator.getLocalityName(LocationService.this, location);
                        }

                    }

                    // Only GPS fixes notify clients registered with code 111, and each receives a
                    // message with what 111 and obj 100. Network fixes update state without
                    // sending anything.
                    if ( location.getProvider().equals("gps")){

                        Iterator<Handler> j = callBackClients.keySet().iterator();
                        while (j.hasNext()){

                            Handler mHandler = j.next();

                            if ( callBackClients.get(mHandler) == 111){
                                mHandler.sendMessage(mHandler.obtainMessage(111, 100));
                            }

                        }

                    }

                }



            }


            public void onStatusChanged(String provider, int status, Bundle extras) {}
            public void onProviderEnabled(String provider) {}
            public void onProviderDisabled(String provider) {}

        };


        Location loc = null;
        if ( locManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) == null){
            loc = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }else{
            loc = locManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        if ( loc != null){

            Navigator.response.fromLat = Location.convert(loc.getLatitude(), Location.FORMAT_DEGREES);
            Navigator.response.fromLong = Location.convert(loc.getLongitude(), Location.FORMAT_DEGREES);



            Log.e("synchronized", "locationPrefs - onCreate LocationService");
            // Locked on the shared preferences object. commit stores both keys in one synchronous
            // write before the lookup below.
            synchronized (Navigator.locationPrefs)
            {
                Navigator.locationPrefs.edit().putString("Lat", Navigator.response.fromLat).putString("Long", Navigator.response.fromLong).commit();

            }


            // The seed fix is not stored in currentBestLocation, so the listener's first-fix
            // branch still applies to the first accepted update.
            Navigator.getLocalityName(LocationService.this, loc);

        }


    }


    @Override
    public boolean onUnbind(Intent intent) {

        locManager.removeUpdates(locationListener);
        return super.onUnbind(intent);


    }



}
