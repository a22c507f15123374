package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google Analytics (the served play-services-analytics AAR lacks these classes):
 * accepts the app's calls and records and sends nothing.
 */
public final class GoogleAnalytics {
    private static GoogleAnalytics sInstance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public void reportActivityStart(Activity activity) {
    }

    public void reportActivityStop(Activity activity) {
    }

    public void dispatchLocalHits() {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
