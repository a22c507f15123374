package com.models.welleren.cinegold;

import android.content.Context;
import android.util.AttributeSet;

import pl.polidea.view.ZoomView;

/**
 * The zoomable seat plan container of the seating layout (R.id.SeaingLayout). It is a ZoomView
 * that can be declared in XML.
 */
public class ZoomViewCustom extends ZoomView {

    public ZoomViewCustom(Context context) {
        super(context);
    }

    public ZoomViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
