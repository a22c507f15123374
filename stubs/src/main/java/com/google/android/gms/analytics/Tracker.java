package com.google.android.gms.analytics;

/**
 * Stand-in for Google Analytics (the served play-services-analytics AAR lacks these classes): a
 * tracker that records nothing.
 */
public class Tracker {
    Tracker() {
    }
}
