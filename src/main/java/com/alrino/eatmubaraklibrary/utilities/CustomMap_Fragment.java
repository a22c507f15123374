/*
 * Wraps the map fragment's view in a DoubleTapFrameLayout and, when the fragment is nested inside
 * a parent fragment that implements MapReadyCallback, tells that parent during view creation.
 */
package com.alrino.eatmubaraklibrary.utilities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.SupportMapFragment;
import com.alrino.eatmubaraklibrary.api.DoubleTapFrameLayout;

public class CustomMap_Fragment extends SupportMapFragment {

    DoubleTapFrameLayout mTouchView;

    public static CustomMap_Fragment newInstance() {
        return new CustomMap_Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        // The parent is notified as soon as the map view exists and before the wrapper is built. A
        // top-level fragment, or one whose parent lacks the interface, gets no call.
        Fragment fragment = getParentFragment();

        if (fragment != null) {
            if (fragment instanceof MapReadyCallback) {
                MapReadyCallback callback = (MapReadyCallback) fragment;
                callback.onMapReady();
            }
        }

        // The wrapper, not the map's own view, becomes the fragment's root, so touch events pass
        // through it before reaching the map.
        mTouchView = new DoubleTapFrameLayout(getActivity());
        mTouchView.addView(view);
        return mTouchView;
    }


    public interface MapReadyCallback {
        void onMapReady();
    }


}
