package com.jflavio1.wificonnector.interfaces;

import android.net.wifi.SupplicantState;

/**
 * Stand-in for the WifiConnector library (not on any registry): told how a connection attempt
 * of WifiConnector.connectToWifi went.
 */
public interface ConnectionResultListener {
    void successfulConnect(String ssid);

    void errorConnect(int errorCode);

    void onStateChange(SupplicantState supplicantState);
}
