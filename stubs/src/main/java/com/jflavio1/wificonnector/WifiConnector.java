package com.jflavio1.wificonnector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jflavio1.wificonnector.interfaces.ConnectionResultListener;

import java.util.List;

/**
 * Stand-in for the WifiConnector library (not on any registry), over WifiManager: turns wifi on,
 * connects to one SSID (adding it with its password and security type, or using the saved
 * network when no password is given) and reports the outcome to a ConnectionResultListener.
 */
public class WifiConnector {
    private static final String TAG = "WifiConnector";

    /** errorConnect codes. */
    public static final int ERROR_NETWORK_NOT_ADDED = 1;
    public static final int ERROR_ENABLE_FAILED = 2;
    public static final int ERROR_AUTHENTICATION = 3;
    public static final int ERROR_TIMEOUT = 4;

    private static final long CONNECT_TIMEOUT_MS = 30000;

    private final Context mContext;
    private final WifiManager mWifiManager;
    private final String mSsid;
    private final String mBssid;
    private final String mSecurityType;
    private final String mPassword;
    private boolean mLog;

    /** Network id of the configuration used by the last connectToWifi, -1 before or on failure. */
    public int currentNetworkId = -1;

    public WifiConnector(Context context, String ssid, String bssid, String securityType, String password) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        mSsid = ssid;
        mBssid = bssid;
        mSecurityType = securityType;
        mPassword = password;
    }

    /** True when the name is not yet wrapped in double quotes, as WifiManager reports SSIDs. */
    public static boolean isSSIDFormattingRequired(String ssid) {
        return ssid != null && !(ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\""));
    }

    public static String ssidFormat(String ssid) {
        return "\"" + ssid + "\"";
    }

    public void setLog(boolean log) {
        mLog = log;
    }

    public WifiManager getWifiManager() {
        return mWifiManager;
    }

    /**
     * Starts connecting. The listener gets supplicant state changes until the attempt ends, then
     * successfulConnect once connected to the SSID, or errorConnect on a refused network, an
     * authentication error or after 30 s. Callbacks arrive on the main thread.
     */
    public void connectToWifi(final ConnectionResultListener listener) {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
        final String quotedSsid = isSSIDFormattingRequired(mSsid) ? ssidFormat(mSsid) : mSsid;
        currentNetworkId = networkIdFor(quotedSsid);
        if (currentNetworkId == -1) {
            log("network not added: " + quotedSsid);
            listener.errorConnect(ERROR_NETWORK_NOT_ADDED);
            return;
        }

        final Attempt attempt = new Attempt(quotedSsid, listener);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mContext.registerReceiver(attempt, filter);

        if (!mWifiManager.enableNetwork(currentNetworkId, true)) {
            attempt.finish(false, ERROR_ENABLE_FAILED);
            return;
        }
        mWifiManager.reconnect();
        attempt.start();
    }

    /** One connection attempt: follows the wifi broadcasts until it succeeds, fails or times out. */
    private final class Attempt extends BroadcastReceiver {
        private final String mQuotedSsid;
        private final ConnectionResultListener mListener;
        private final Handler mMain = new Handler(Looper.getMainLooper());
        private boolean mDone;

        Attempt(String quotedSsid, ConnectionResultListener listener) {
            mQuotedSsid = quotedSsid;
            mListener = listener;
        }

        void start() {
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    // already on the network: no broadcast will follow
                    if (isConnectedTo(mQuotedSsid)) {
                        finish(true, 0);
                    }
                }
            });
            mMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish(false, ERROR_TIMEOUT);
                }
            }, CONNECT_TIMEOUT_MS);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                SupplicantState state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                log("supplicant state: " + state);
                if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                    finish(false, ERROR_AUTHENTICATION);
                } else if (state != null && !mDone) {
                    mListener.onStateChange(state);
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info != null && info.isConnected() && isConnectedTo(mQuotedSsid)) {
                    finish(true, 0);
                }
            }
        }

        synchronized void finish(boolean connected, int errorCode) {
            if (mDone) {
                return;
            }
            mDone = true;
            mMain.removeCallbacksAndMessages(null);
            try {
                mContext.unregisterReceiver(this);
            } catch (IllegalArgumentException ignored) {
                // not registered any more
            }
            if (connected) {
                log("connected: " + mSsid);
                mListener.successfulConnect(mSsid);
            } else {
                log("connect error " + errorCode);
                mListener.errorConnect(errorCode);
            }
        }
    }

    private boolean isConnectedTo(String quotedSsid) {
        WifiInfo info = mWifiManager.getConnectionInfo();
        return info != null && quotedSsid.equals(info.getSSID()) && info.getSupplicantState() == SupplicantState.COMPLETED;
    }

    /** The saved network for the SSID, updated with the password when one is given, or a new one. */
    private int networkIdFor(String quotedSsid) {
        WifiConfiguration saved = null;
        List<WifiConfiguration> configured = mWifiManager.getConfiguredNetworks();
        if (configured != null) {
            for (WifiConfiguration config : configured) {
                if (quotedSsid.equals(config.SSID)) {
                    saved = config;
                    break;
                }
            }
        }
        boolean hasPassword = mPassword != null && !mPassword.isEmpty();
        if (saved != null && !hasPassword) {
            return saved.networkId;
        }
        if (saved == null && !hasPassword && (mSecurityType == null || mSecurityType.isEmpty())) {
            return -1;
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = quotedSsid;
        if (mBssid != null && !mBssid.isEmpty()) {
            config.BSSID = mBssid;
        }
        applySecurity(config);
        if (saved != null) {
            config.networkId = saved.networkId;
            return mWifiManager.updateNetwork(config);
        }
        return mWifiManager.addNetwork(config);
    }

    private void applySecurity(WifiConfiguration config) {
        String type = mSecurityType == null ? "" : mSecurityType;
        String password = mPassword == null ? "" : mPassword;
        if (type.equals("WEP")) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            // hex keys of 10, 26 or 58 digits go unquoted
            boolean hex = password.matches("[0-9A-Fa-f]+")
                    && (password.length() == 10 || password.length() == 26 || password.length() == 58);
            config.wepKeys[0] = hex ? password : ssidFormat(password);
            config.wepTxKeyIndex = 0;
        } else if (type.equals("EAP")) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
            config.enterpriseConfig.setPassword(password);
        } else if (type.equals("WPA") || type.equals("PSK") || (!type.equals("NONE") && !password.isEmpty())) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.preSharedKey = ssidFormat(password);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
    }

    private void log(String message) {
        if (mLog) {
            Log.d(TAG, message);
        }
    }
}
