package com.alrino.eatmubaraklibrary.api;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

/**
 * Custom FrameLayout that detects double-tap gestures using GestureDetectorCompat
 * and posts a BusEvent when the user double-taps on the map area.
 */
public class DoubleTapFrameLayout extends FrameLayout {
    private GestureDetectorCompat gestureDetector;

    private final GestureDetector.SimpleOnGestureListener tapListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // Notify the event bus when a double tap occurs.
            EventBusHolder.getBus().post(new BusEvent("double_tapped_map"));
            return true;
        }
    };

    public DoubleTapFrameLayout(Context context) {
        super(context);
        gestureDetector = new GestureDetectorCompat(context, tapListener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.onInterceptTouchEvent(event);
    }

}
