/*
 * Converts dp to pixels for the given context by delegating to DensityUtils.dpToPx.
 */
package com.alrino.eatmubaraklibrary.api;

import android.content.Context;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * Converts density-independent pixels to pixels.
     */
    public static int dp2px(Context context, int dp) {
        return DensityUtils.dpToPx(dp, context);
    }
}
