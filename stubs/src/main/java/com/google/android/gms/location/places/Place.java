package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the legacy Places API (play-services-places is not served): a picked place. The
 * stand-in has no place picker, so no Place is ever produced.
 */
public interface Place {
    LatLng getLatLng();

    CharSequence getAddress();
}
