package com.interfaces;

/**
 * Told to a bill-payment fragment when the Wi-Fi connection state changes.
 */
public interface WifiConnectionStatus {

    void wifiStatus(boolean connected);
}
