package com.alrino.eatmubaraklibrary.api;

import android.content.Context;

/**
 * Utility class for converting density-independent pixels (dp)
 * to actual pixels (px), etc.
 */
public class DensityUtils {
    // The screen density factor. Cached to avoid multiple retrievals.
    private static float density;

    /**
     * Converts dp to px.
     *
     * @param dp      The density-independent pixels.
     * @param context The context to access resources.
     * @return The equivalent pixel value.
     */
    public static int dpToPx(float dp, Context context) {
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return (int) (dp * density);
    }
}
