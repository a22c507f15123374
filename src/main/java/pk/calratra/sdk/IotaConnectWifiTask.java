/*
 * Runs a background task that turns Wi‑Fi on, joins a lock's access point described by an
 * IotaWifiConfig, lets a subclass talk to the lock, and then puts the phone's earlier Wi‑Fi state
 * back. doInBackground drives the flow. Subclasses supply onPreConnect to gate the run, onConnect
 * to do the work once the lock network is selected, and onConnectionFailed and onDisconnect for
 * the outcome. connectToWifi starts a WifiConnector attempt, waits on a latch for its first
 * callback, then polls connectivity until an IP appears, a failure pattern shows up or ten seconds
 * pass; on API 23 and later it also binds the process to the Wi‑Fi network. Progress and
 * lock-state messages travel through publishProgress to the delegate, while showDialogBadAuth and
 * callDisconnect carry the outcome from the worker thread to onPostExecute.
 */
package pk.calratra.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.jflavio1.wificonnector.WifiConnector;
import com.jflavio1.wificonnector.interfaces.ConnectionResultListener;

import java.io.IOException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import pk.calratra.sdk.asynTask.BaseAsyncTask;
import pk.calratra.sdk.utils.WifiConfig;
import pk.jalnonix.payninja_feature.utils.WifiUtil;

/**
 * Generic over the delegate type, so subclasses get progress and state callbacks on their own
 * delegate. The task takes String params and has no result. Each progress update is a String array
 * whose first element is a tag, DELEGATE or LOCK_STATE, that tells onProgressUpdate how to route
 * it.
 */
public abstract class IotaConnectWifiTask<Delegate extends IotaConnectWifiTask.IIotaStateChanged> extends BaseAsyncTask<String, String, Void, Delegate> {

    private static final String TAG = IotaConnectWifiTask.class.getSimpleName();

    /**
     * Progress tag for a lock-state update, which onProgressUpdate turns into the delegate's
     * onStateChanged. It is sent once per finished run from the bottom of doInBackground.
     */
    public static final String LOCK_STATE = "lock_state";
    /**
     * Progress tag for percentage updates: values[1] is the message and values[2] is a decimal
     * string that is parsed as the progress value.
     */
    private static final String DELEGATE = "delegate";
    private static final String DIALOG = "dialog";

    /**
     * Index of the message within a progress values array.
     */
    private static final int COUNT = 1;
    /**
     * Return code of onConnect that means success. It is also used as the network id passed to
     * selection checks when connectToWifi never ran and connectionState is still null.
     */
    public static final int NULL = 0;
    public static final int TRY_AGAIN_CONNECTING = 1;

    /**
     * Caps retries. tryCount starts at 0 and each retry path increments it only while it is below
     * this value, so the connect cycle runs at most three times (tryCount 0, 1, 2) before a final
     * failure.
     */
    private static final int MAX_TRY_COUNT = 2;

    public static final String ENCRYPTING = "Encrypting";
    public static final String PROCESSING = "Processing";
    public static final String AUTHENTICATING = "Authenticating";

    /**
     * Values returned by onPreConnect. PROCESS_BREAK ends doInBackground before Wi‑Fi is touched.
     */
    public static final int PROCESS_BREAK = 0;
    public static final int PROCESS_CONTINUE = 1;

    protected static final String URL = "http://192.168.4.1/";

    /**
     * Set just before onConnect is called. From then on onProgressUpdate stops forwarding DELEGATE
     * updates to the delegate.
     */
    private boolean onceComplete;
    /**
     * Written from showWifiState at each checkpoint. If it is true when doInBackground returns,
     * onPostExecute reports ERROR_BAD_AUTH instead of calling onDisconnect.
     */
    protected boolean showDialogBadAuth;
    private DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    /**
     * Cleared by the private two-argument onConnectionFailed, so a run that has already reported a
     * failure does not also get onDisconnect.
     */
    private boolean callDisconnect = true;

    /**
     * Target network. Its ssid, BSSID, capabilities (mapped to a security type) and password are
     * used to connect, to check the current selection and to remove the saved entry.
     */
    private IotaWifiConfig doorKey;

    /**
     * Failure report handed to onConnectionFailed: a reason code and an optional message. In this
     * class a message is supplied only with ERROR_MESSAGE.
     */
    public class IotaFailure {

        public static final int ERROR_BAD_AUTH = 0;
        public static final int ERROR_UNABLE_TO_REMOVE_SSIS = 1;
        public static final int ERROR_UNABLE_TO_CONNECT = 2;
        public static final int ERROR_MESSAGE = 3;

        public final int reason;
        public final String message;

        public IotaFailure(int reason) {
            this(reason, null);
        }

        public IotaFailure(int reason, String message) {
            this.reason = reason;
            this.message = message;
        }
    }


    /**
     * Receives a message plus percentage while connecting, and a callback each time a LOCK_STATE
     * update is published.
     */
    public interface IIotaStateChanged {

        void onProgressChanged(String message, int progressValue);

        void onStateChanged();
    }

    /**
     * The context is stored through BaseAsyncTask's setContext and is read back with getContext,
     * which doInBackground treats as possibly null.
     */
    public IotaConnectWifiTask(Context context, IotaWifiConfig _doorKey) {

        setContext(context);
        doorKey = _doorKey;
    }


    /**
     * Strips any run of leading and trailing double quotes, so a saved SSID written with quotes,
     * such as "Home", and the bare name Home compare equal. An empty string is returned unchanged.
     */
    private static String trimQuotes(String s) {
        if (!s.isEmpty())
            return s.replaceAll("^\"*", "").replaceAll("\"*$", "");
        else return s;
    }

    /**
     * Called before any connection to the lock begins.
     *
     * @param params given to the Asynch task.
     * @return PROCESS_CONTINUE or PROCESS_BREAK
     */
    public abstract int onPreConnect(String... params);

    /**
     * Called on connection failed
     */
    public abstract void onConnectionFailed(IotaConnectWifiTask<Delegate>.IotaFailure iotaFailure);

    /**
     * Called on connection to the lock
     *
     * @return TRY_AGAIN_CONNECTING or NULL
     */
    public abstract int onConnect() throws IOException;

    /**
     * Called on disconnect from the lock
     */
    public abstract void onDisconnect();

    /**
     * Toggles mobile data by invoking, through reflection, a setDataEnabled(boolean) method
     * declared on the telephony service's runtime class. Any failure, such as the method not being
     * found or the call being refused, is logged and swallowed, so the caller gets no signal.
     */
    public void setMobileDataState(Context context, boolean enable) {
        try {
            TelephonyManager telephonyService = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            Method setDataEnabled;

            setDataEnabled = telephonyService.getClass().getDeclaredMethod("setDataEnabled", boolean.class);

            if (null != setDataEnabled) {
                setDataEnabled.invoke(telephonyService, enable);
            }
        } catch (Exception ex) {
            Log.e("IotaConnectWifiTask", "Error setting mobile data state", ex);
        }
    }

    /**
     * Reads the mobile data state through a reflective getDataEnabled call. Any failure is logged
     * and yields false, so false can mean either disabled or unknown.
     */
    public boolean getMobileDataState(Context context) {
        try {
            TelephonyManager telephonyService = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            Method getDataEnabled;

            getDataEnabled = telephonyService.getClass().getDeclaredMethod("getDataEnabled");

            if (null != getDataEnabled) {
                return (Boolean) getDataEnabled.invoke(telephonyService);
            }
        } catch (Exception ex) {
            Log.e("IotaConnectWifiTask", "Error getting mobile data state", ex);
        }
        return false;
    }

    public final void disconnect(){
    }




    /**
     * Runs the whole connect cycle on the worker thread. It enables Wi‑Fi, then loops: let the
     * supplicant settle, connect to the lock if it is not already selected, wait for the selection
     * to settle, verify it, and call onConnect. A failing step either retries through continue
     * tryLoop while tryCount is below MAX_TRY_COUNT or cleans up, reports, and returns null.
     */
    @Override
    protected Void doInBackground(String... values) {
        // Cleared only when onConnect() reports success; otherwise the added wifi is cleaned up at the end
        boolean isError = true;
        Context context = getContext();
        Log.d("UnLockDoorSteps", "Start: " + Thread.currentThread().getId() + " ====");
        // When onPreConnect answers PROCESS_BREAK, nothing is changed; onPostExecute still runs
        // and calls onDisconnect, because callDisconnect is still true.
        if (onPreConnect(values) == PROCESS_BREAK)
            return null;

        WifiManager mWifiManager = WifiUtil.getWifiManager(context);
        // Remembered so Wi‑Fi can be switched back off on the way out if it was off when the run
        // began.
        final boolean wifiManagerEnabled = mWifiManager.isWifiEnabled();
        mWifiManager.setWifiEnabled(true);

        if (!wifiManagerEnabled) {
            threadSleep(200);
        }

        publishProgress(DELEGATE, ENCRYPTING, "100");

        mWifiManager = WifiUtil.getWifiManager(context);
        int tryCount = 0;
        // Polls every 200 ms and asks for Wi‑Fi to be enabled again at tryCount 0, 3, 6 and 9. On
        // the eleventh poll, about 2.2 s in, it gives up: the failure carries the disable_hotspot
        // message if ApManager reports the hotspot on, and is ERROR_UNABLE_TO_CONNECT otherwise.
        while (!mWifiManager.isWifiEnabled()) {
            threadSleep(200);

            if (tryCount < 10) {
                if (tryCount % 3 == 0) {
                    mWifiManager.setWifiEnabled(true);
                    Log.i("UnLockDoorSteps", "try to enable again");
                }
                Log.i("UnLockDoorSteps", "tryAgain");
                tryCount++;
            } else {
                Log.i("UnLockDoorSteps", "don't try again");
                if (ApManager.isApOn(context)) {
                    onConnectionFailed(new IotaFailure(IotaFailure.ERROR_MESSAGE, getString(R.string.disable_hotspot)), true);
                } else {

                    onConnectionFailed();
                }
                WifiUtil.removeWifiSelectionTo(context, doorKey.ssid, doorKey.getBssid());
                return null;
            }
        }
        publishProgress(DELEGATE, AUTHENTICATING, "15");


        Log.d("UnLockDoorSteps", "Wifi state checked");

        // tryCount is reset here and from now on counts connect attempts against MAX_TRY_COUNT.
        tryCount = 0;
        // Captured only once, before the first connect attempt, and kept across retries, so
        // removeAddedWifi can reconnect to whatever network the phone was on before the run.
        android.net.wifi.WifiInfo currentWifiInfo = null;
        // Stays null when the lock network was already selected and connectToWifi never ran. Later
        // checks then pass NULL (0) as the network id.
        ConnectionState connectionState = null;
        tryLoop:
        while (true) {
            Log.d("UnLockDoorSteps", "Try# " + tryCount);
            // On a retry, first stop if showWifiState detects the condition that onPostExecute
            // reports as ERROR_BAD_AUTH, then drop the current association before trying again.
            if (tryCount > 0) {
                showDialogBadAuth = showWifiState(getContext(), doorKey.ssid, doorKey.getBssid());
                Log.d("showWifi State700", "" + showDialogBadAuth);
                if (showDialogBadAuth) {
                    WifiUtil.removeWifiSelectionTo(context, doorKey.ssid, doorKey.getBssid());
                    return null;
                }
                mWifiManager = WifiUtil.getWifiManager(context);
                mWifiManager.disconnect();

                // On the last attempt the saved lock entry is removed first. If WifiUtil says the
                // user must remove it by hand, the run fails with ERROR_UNABLE_TO_REMOVE_SSIS.
                if (tryCount == MAX_TRY_COUNT) {
                    WifiUtil.removeWifiSelectionTo(context, doorKey.ssid, doorKey.getBssid());
                    if (WifiUtil.isUserActionRequiredToRemove(context, doorKey.ssid, doorKey.getBssid())) {
                        onConnectionFailed(new IotaFailure(IotaFailure.ERROR_UNABLE_TO_REMOVE_SSIS), true);
                        return null;
                    }
                }
            }

            // Waits for the supplicant to reach a resting state, so the selection check below does
            // not read a half-finished association.
            waitUntilWifiStateStable(context);
            publishProgress(DELEGATE, AUTHENTICATING, "25");

            // If the lock is not the current selection, any stale saved entry is removed and a
            // fresh connect is made; otherwise the flow goes straight to verification.
            if (!WifiUtil.checkWifiSelection(context, doorKey.getBssid(), doorKey.ssid, 0)) {
                Log.d("UnLockDoorSteps", "not connected");
                WifiUtil.removeWifiSelectionTo(context, doorKey.ssid, doorKey.getBssid());
                threadSleep(100);
                publishProgress(DELEGATE, AUTHENTICATING, "35");

                if (currentWifiInfo == null)
                    currentWifiInfo = WifiUtil.getWifiManager(context).getConnectionInfo();
                Log.d("UnLockDoorSteps", "connecting");
                // Blocks this thread until connectToWifi has had a first callback and its polling
                // has ended, which takes up to about ten seconds after that callback.
                connectionState = connectToWifi(context, doorKey.ssid, doorKey.getBssid(), WifiUtil.getWifiSecurityType(doorKey.getCapabilities()), doorKey.getPassword());
                publishProgress(DELEGATE, AUTHENTICATING, "75");

                showDialogBadAuth = showWifiState(getContext(), doorKey.ssid, doorKey.getBssid());
                Log.d("showWifi State701", "" + showDialogBadAuth);
                if (showDialogBadAuth) {
                    unBind(context, connectionState);
                    WifiUtil.removeWifiSelectionTo(context, doorKey.ssid, doorKey.getBssid());
                    return null;
                }
                Log.d("UnLockDoorSteps", "isConnected: " + connectionState.isConnected + ", isAddedByMe: " + connectionState.isAddedByMe);
                // Only a failed attempt on a network not created by this app has its selection
                // re-checked here and possibly retried. A connected result, or a failure on an
                // app-added network, falls through to the settle-and-verify steps below.
                if (!connectionState.isConnected && !connectionState.isAddedByMe) {
                    Log.d("UnLockDoorSteps", "isconnected check passed");
                    if (!WifiUtil.checkWifiSelection(context, doorKey.getBssid(), doorKey.ssid, connectionState.networkId)) {
                        if (tryCount < MAX_TRY_COUNT) {
                            tryCount++;
                            Log.i("UnLockDoorSteps", "tryAgain");
                            continue tryLoop;
                        } else {
                            showDialogBadAuth = showWifiState(getContext(), doorKey.ssid, doorKey.getBssid());
                            Log.d("showWifi State702", "" + showDialogBadAuth);
                            if (showDialogBadAuth) {
                                unBind(context, connectionState);
                                WifiUtil.removeWifiSelectionTo(context, doorKey.ssid, doorKey.getBssid());
                                return null;
                            } else {
                                Log.i("UnLockDoorSteps", "don't try again");
                                onConnectionFailed();
                                unBind(context, connectionState);
                                WifiUtil.removeWifiSelectionTo(context, doorKey.ssid, doorKey.getBssid());
                                return null;
                            }
                        }
                    } else {
                        Log.d("UnLockDoorSteps", "connected again");
                    }
                } else {
                    Log.d("UnLockDoorSteps", "check failed");
                }
            }
            Log.d("UnLockDoorSteps", "hit api");

            // Context is read again after the long waits. If getContext now returns null, the run
            // stops quietly with no cleanup or report.
            context = getContext();

            if (context == null)
                return null;

            mWifiManager = WifiUtil.getWifiManager(context);

            // Gives the selection up to 20 polls of 150 ms, about 3 s, to settle. The loop also
            // stops at once when the target SSID or the reported SSID is null.
            for (int i = 0; i < 20 && !WifiUtil.checkWifiSelection(context, doorKey.getBssid(), doorKey.ssid, connectionState == null ? NULL : connectionState.networkId); i++) {

                threadSleep(150);

                android.net.wifi.WifiInfo wifiInfo2ChkSuppState = mWifiManager.getConnectionInfo();
                Log.d("UnLockDoorSteps", "WifiInfo: " + wifiInfo2ChkSuppState.getBSSID() + " And SSID: " + wifiInfo2ChkSuppState.getSSID() + "XXXXXXXXXX");
                if (doorKey.ssid == null || wifiInfo2ChkSuppState.getSSID() == null)
                    break;
                String ssid = doorKey.ssid;
                // The target name is put into WifiConnector's format when it says formatting is
                // required, so it compares with the string reported by getSSID.
                if (WifiConnector.isSSIDFormattingRequired(ssid))
                    ssid = WifiConnector.ssidFormat(ssid);
                // Keep waiting only while the target SSID is reported with an all-zero BSSID
                if (!ssid.equals(wifiInfo2ChkSuppState.getSSID()) || wifiInfo2ChkSuppState.getBSSID() == null || !wifiInfo2ChkSuppState.getBSSID().equals("00:00:00:00:00:00"))
                    break;
            }
            publishProgress(DELEGATE, AUTHENTICATING, "80");

            android.net.wifi.WifiInfo wifiInfo2Chk = mWifiManager.getConnectionInfo();
            Log.d("UnLockDoorSteps", "Check before hit Connected to BSSID: " + wifiInfo2Chk.getBSSID() + " And SSID: " + wifiInfo2Chk.getSSID());
            // Final check before onConnect: if the lock is not selected, retry, or at the limit
            // report either the ERROR_BAD_AUTH condition or ERROR_UNABLE_TO_CONNECT, undoing the
            // binding and the saved entry.
            if (!WifiUtil.checkWifiSelection(context, doorKey.getBssid(), doorKey.ssid, connectionState == null ? NULL : connectionState.networkId)) {
                if (tryCount < MAX_TRY_COUNT) {
                    tryCount++;
                    Log.i("UnLockDoorSteps", "tryAgain");
                    continue tryLoop;
                } else {
                    showDialogBadAuth = showWifiState(getContext(), doorKey.ssid, doorKey.getBssid());
                    Log.d("showWifi State703", "" + showDialogBadAuth);
                    if (showDialogBadAuth) {
                        unBind(context, connectionState);
                        WifiUtil.removeWifiSelectionTo(context, doorKey.ssid, doorKey.getBssid());
                        return null;
                    } else {
                        Log.i("UnLockDoorSteps", "don't try again");
                        onConnectionFailed();
                        unBind(context, connectionState);
                        WifiUtil.removeWifiSelectionTo(context, doorKey.ssid, doorKey.getBssid());
                        return null;
                    }
                }
            }

            publishProgress(DELEGATE, AUTHENTICATING, "100");
            publishProgress(DELEGATE, PROCESSING, "0");

            // Stops further DELEGATE progress from reaching the delegate once the lock
            // conversation starts.
            onceComplete = true;
            Log.d(TAG, "Connected");
            // Value published with LOCK_STATE: null on success, a string resource text on final
            // failure, or left empty when onConnect returns a code with no case below; in that
            // last case isError stays true and cleanup runs.
            String errorResponse = "";
            try {
                switch (onConnect()) {
                    case NULL:
                        // Success: the lock entry is removed and the earlier network restored, the
                        // process binding is released, and Wi‑Fi is turned off again if it started
                        // off.
                        removeAddedWifi(getContext(), currentWifiInfo, doorKey, connectionState == null ? NULL : connectionState.networkId);
                        unBind(getContext(), connectionState);
                        if (!wifiManagerEnabled)
                            WifiUtil.getWifiManager(context).setWifiEnabled(false);
                        errorResponse = null;
                        isError = false;
                        break;
                    case TRY_AGAIN_CONNECTING:
                        // The lock answered badly. Retry after 200 ms while attempts remain; at
                        // the limit fall through to pick an error text.
                        if (tryCount < MAX_TRY_COUNT) {
                            tryCount++;
                            Log.i("UnLockDoorSteps", "tryAgain");
                            threadSleep(200);
                            continue tryLoop;
                        } else {

                            showDialogBadAuth = showWifiState(getContext(), doorKey.ssid, doorKey.getBssid());
                            Log.d("showWifi State704", "" + showDialogBadAuth);
                            if (showDialogBadAuth) {
                                unBind(context, connectionState);
                                WifiUtil.removeWifiSelectionTo(context, doorKey.ssid, doorKey.getBssid());
                                return null;
                            }

                            Log.i("UnLockDoorSteps", "don't try again");
                            // Picks the text by whether the lock is still selected: not selected
                            // gives unable_to_connect_lock, still selected gives unable_to_unlock.
                            if (!WifiUtil.checkWifiSelection(context, doorKey.getBssid(), doorKey.ssid, connectionState == null ? NULL : connectionState.networkId)) {
                                errorResponse = getString(R.string.unable_to_connect_lock);
                            } else {
                                errorResponse = getString(R.string.unable_to_unlock);
                            }
                            break;
                        }
                }
            } catch (Exception e) {
                // Any exception from onConnect, including IOException, leads to a retry after a
                // disconnect and a 200 ms pause. At the limit it returns early on the
                // ERROR_BAD_AUTH condition, or else reports unable_to_connect_lock followed by the
                // exception's message.
                if (tryCount < MAX_TRY_COUNT) {
                    tryCount++;
                    Log.i("UnLockDoorSteps", "tryAgain");
                    mWifiManager = WifiUtil.getWifiManager(getContext());
                    mWifiManager.disconnect();
                    Log.i("UnLockDoorSteps", "disconnect");
                    threadSleep(200);
                    continue tryLoop;
                } else {

                    showDialogBadAuth = showWifiState(getContext(), doorKey.ssid, doorKey.getBssid());
                    Log.d("showWifi State705", "" + showDialogBadAuth);
                    if (showDialogBadAuth) {
                        unBind(context, connectionState);
                        WifiUtil.removeWifiSelectionTo(context, doorKey.ssid, doorKey.getBssid());
                        return null;
                    }
                }

                Log.i("UnLockDoorSteps", "don't try again");
                errorResponse = getString(R.string.unable_to_connect_lock) + e.getMessage();
                e.printStackTrace();
            }

            Log.d("UnLockDoorSteps", errorResponse + " ----------------------> ");
            // Published once per finished run. onProgressUpdate delivers it on the main thread as
            // onStateChanged.
            publishProgress(LOCK_STATE, errorResponse);
            // Failure path: same cleanup as on success, except the process binding is released
            // just below.
            if (isError) {
                removeAddedWifi(getContext(), currentWifiInfo, doorKey, connectionState == null ? NULL : connectionState.networkId);
                if (!wifiManagerEnabled)
                    WifiUtil.getWifiManager(context).setWifiEnabled(false);
            }
            // After the success path this does nothing on API 23 and later, because the first
            // unBind already cleared isBound.
            unBind(getContext(), connectionState);

            return null;
        }
    }

    /**
     * Runs on the main thread. A detected ERROR_BAD_AUTH condition takes priority and is reported
     * directly, since the call is already on the main thread. Otherwise onDisconnect runs unless a
     * failure was already reported.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (showDialogBadAuth) {
            onConnectionFailed(new IotaFailure(IotaFailure.ERROR_BAD_AUTH), false);
        } else if (callDisconnect) {
            onDisconnect();
        }
    }

    /**
     * Checks whether any matching network added by this app has network selection disable reason 3.
     */
    private static boolean showWifiState(Context context, String wifiState, String bssid) {
        Log.i("700", "wifiState: " + wifiState);
        // wifiState is passed through as the SSID to match. The method returns true at the first
        // app-added configuration whose network selection disable reason is 3, and false when none
        // match or none exist.
        for (WifiConfiguration wifiConfig : WifiUtil.getAllMatchedWifiAddedByMe(context, wifiState, bssid)) {
            if (WifiConfig.getNetworkSelectionDisableReason(wifiConfig) == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports ERROR_UNABLE_TO_CONNECT, posted to the main thread.
     */
    private void onConnectionFailed() {
        onConnectionFailed(new IotaFailure(IotaFailure.ERROR_UNABLE_TO_CONNECT), true);
    }

    /**
     * Clears callDisconnect first, so onPostExecute will not also call onDisconnect. With
     * isOnScreen true the abstract callback is posted to the main looper, for callers on the
     * worker thread; with false it runs on the calling thread.
     */
    private void onConnectionFailed(final IotaConnectWifiTask<Delegate>.IotaFailure iotaFailure, boolean isOnScreen) {
        callDisconnect = false;
        if (isOnScreen) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onConnectionFailed(iotaFailure);
                }
            });
        } else {
            onConnectionFailed(iotaFailure);
        }
    }

    /**
     * Undoes the bindProcessToNetwork made in connectToWifi by binding to null, which puts the
     * process back on default routing. It does nothing for a null context or state, when not
     * bound, or below API 23, where this class never binds.
     */
    public static void unBind(Context context, ConnectionState connectionState) {
        if (context != null && connectionState != null && connectionState.isBound) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                manager.bindProcessToNetwork(null);
                connectionState.isBound = false;
            }
        }
    }

    /**
     * Result of connectToWifi, written by both its listener callbacks and its polling loop.
     * isBound records the process binding for unBind, and networkId is WifiConnector's
     * currentNetworkId at the end.
     */
    public static class ConnectionState {
        public boolean isConnected;
        public boolean isAddedByMe;
        public boolean isBound;
        public String SSID;
        public int networkId;
    }

    /**
     * Starts connecting to the given wifi and waits until it has an IP address,
     * fails, or the wait times out.
     */
    public static ConnectionState connectToWifi(final Context context, final String ssid, final String bssid, final String securityType, final String password) {
        final ConnectionState connectionState = new ConnectionState();
        // A count of 1, so the first of the three callbacks releases the wait. Later callbacks
        // count down to no effect but can still overwrite isConnected and SSID.
        final CountDownLatch cdConnectWifi = new CountDownLatch(1);
        final WifiConnector mWifiConnector = new WifiConnector(context, ssid, bssid, securityType, password);
        mWifiConnector.setLog(false);

        mWifiConnector.connectToWifi(new ConnectionResultListener() {
            @Override
            public void successfulConnect(String ssidSuccessfullyConnected) {
                Log.i("NetStateCheck", "successfulConnect: " + ssidSuccessfullyConnected + ", " + ssid);
                Log.d("WifiConnection800", ssidSuccessfullyConnected);
                connectionState.isConnected = true;
                connectionState.SSID = ssidSuccessfullyConnected;
                cdConnectWifi.countDown();
            }

            @Override
            public void errorConnect(int i) {
                Log.i("NetStateCheck", "errorConnect: " + i);
                Log.d("WifiConnection801", String.valueOf(i));
                connectionState.isConnected = false;
                cdConnectWifi.countDown();
            }

            @Override
            public void onStateChange(SupplicantState supplicantState) {
                Log.i("NetStateCheck", "errorConnect: " + supplicantState);
                Log.d("WifiConnection802", String.valueOf(supplicantState));
                // A supplicant state change counts as a first answer too and marks the state not
                // connected.
                connectionState.isConnected = false;
                cdConnectWifi.countDown();
            }
        });

        try {
            // Waits without a timeout. An interrupt is only logged, and polling begins anyway.
            cdConnectWifi.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


        // The previous poll's WifiInfo. isAddedByMe is judged from it when a failure is detected.
        WifiInfo wi1 = null;
        int failedCount = 0;
        int continuousDisconnectCount = 0;
        SupplicantState previousSupplicantState = null;
        int continuousScanCount = 0;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectionState.isAddedByMe = true; // assumed unless the failure check below finds otherwise
        // Formatted forms of ssid and bssid, compared below with each network's extra info to find
        // the network to bind.
        String formattedSsid = WifiConnector.isSSIDFormattingRequired(ssid) ? WifiConnector.ssidFormat(ssid) : "";
        String formattedBssid = WifiConnector.isSSIDFormattingRequired(bssid) ? WifiConnector.ssidFormat(bssid) : "";

        // Polling ends ten seconds after this moment at the latest.
        long startWaitTime = System.currentTimeMillis();
        while (true) {
            NetworkInfo ni2 = cm.getActiveNetworkInfo();
            String networkInfoList = "";
            Network networkToBind = null;
            int apiVersion = Build.VERSION.SDK_INT;
            // On API 21 and later, takes the first network in getAllNetworks order whose extra
            // info equals a formatted name, or which is Wi‑Fi and has no extra info.
            // networkInfoList only feeds the log.
            if (apiVersion >= 21) {
                Network[] allNetworks = cm.getAllNetworks();
                for (Network netInfo : allNetworks) {
                    NetworkInfo newinfo = cm.getNetworkInfo(netInfo);
                    if (newinfo != null) {
                        if (networkInfoList.equals(""))
                            networkInfoList += newinfo.getTypeName() + ", " + newinfo.getExtraInfo();
                        else
                            networkInfoList += " - " + newinfo.getTypeName() + ", " + newinfo.getExtraInfo();
                        if (newinfo.getExtraInfo() != null) {
                            if ((newinfo.getExtraInfo()).equals(formattedSsid) || (newinfo.getExtraInfo()).equals(formattedBssid)) {
                                networkToBind = netInfo;
                                break;
                            }
                        } else if (newinfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            networkToBind = netInfo;
                            break;
                        }
                    } else {
                        Log.i("NetStateCheck", "NetworkInfo1 null");
                    }

                }
            }


            WifiInfo wi2 = mWifiConnector.getWifiManager().getConnectionInfo();
            Log.i("NetStateCheck", wi2.getBSSID() + ", " + wi2.getSupplicantState() + ", " + (ni2 != null ? ni2.getTypeName() : "null") + " (" + networkInfoList + ") " + wi2.getIpAddress() + ", " + wi2.getLinkSpeed() + ", failedCount: " + failedCount + ", continuousDisconnectCount: " + continuousDisconnectCount);


            // On API 23 and later the process is bound to the chosen network. If binding works,
            // the IP is checked up to 5 times 50 ms apart, and an address ends the wait. A failed
            // bind or no IP keeps the loop polling.
            if (networkToBind != null && apiVersion >= 23) {

                connectionState.isBound = cm.bindProcessToNetwork(networkToBind);
                Log.d("NetStateCheck", connectionState.isBound + "");
                if (connectionState.isBound) {
                    boolean isIpFound = false;
                    for (int i = 0; i < 5; i++) {
                        wi2 = mWifiConnector.getWifiManager().getConnectionInfo();
                        if (wi2.getIpAddress() != 0) {
                            isIpFound = true;
                            int ip = wi2.getIpAddress();
                            // getIpAddress packs the address with the first octet in the low byte,
                            // so 0x0104A8C0 prints as 192.168.4.1.
                            String ipString = String.format("%d.%d.%d.%d", (ip & 0xff), (ip >> 8 & 0xff), (ip >> 16 & 0xff), (ip >> 24 & 0xff));
                            Log.i("NetStateCheck", "Ip: " + ipString);
                            break;
                        } else {
                            threadSleep(50);
                        }
                    }
                    if (isIpFound)
                        break;
                }
            } else if (ni2 != null && ni2.getType() == ConnectivityManager.TYPE_MOBILE) {
                // mobile data is the active network; keep waiting for the wifi
            } else if (wi2.getIpAddress() != 0) {
                int ip = wi2.getIpAddress();
                String ipString = String.format("%d.%d.%d.%d", (ip & 0xff), (ip >> 8 & 0xff), (ip >> 16 & 0xff), (ip >> 24 & 0xff));
                Log.i("NetStateCheck", "Ip: " + ipString);
                break;
            }

            String bssidToConnect = wi2.getBSSID();


            // Failure tracking applies only while the reported BSSID is the target's or one of the
            // two fixed values listed. A null target or reported BSSID skips tracking entirely.
            if (bssid != null && bssidToConnect != null && (bssid.equals(bssidToConnect) || bssidToConnect.equals("00:00:00:00:00:00") || bssidToConnect.equals("02:00:00:00:00:00"))) {
                SupplicantState supplicantState = wi2.getSupplicantState();
                if (previousSupplicantState != null && previousSupplicantState.equals(SupplicantState.DISCONNECTED) && supplicantState != null && supplicantState.equals(SupplicantState.DISCONNECTED)) {
                    continuousDisconnectCount++;
                } else {
                    continuousDisconnectCount = 0;
                }
                // A counter reaches 50 only after 51 consecutive samples in the same state, about
                // five seconds at the 100 ms poll. The SCANNING counter below works the same way.
                if (continuousDisconnectCount >= 50) {
                    failedCount++;
                }
                if (previousSupplicantState != null && previousSupplicantState.equals(SupplicantState.SCANNING) && supplicantState != null && supplicantState.equals(SupplicantState.SCANNING)) {
                    continuousScanCount++;
                } else {
                    continuousScanCount = 0;
                }
                if (continuousScanCount >= 50) {
                    failedCount++;
                }
                // Once the previous state becomes FOUR_WAY_HANDSHAKE it is no longer updated, so
                // any later DISCONNECTED sample counts as a failure. For example, the sequence
                // ASSOCIATED, FOUR_WAY_HANDSHAKE, COMPLETED, DISCONNECTED ends polling.
                if (previousSupplicantState != null && previousSupplicantState.equals(SupplicantState.FOUR_WAY_HANDSHAKE)) {

                    if (supplicantState != null && supplicantState.equals(SupplicantState.DISCONNECTED)) {
                        failedCount++;
                    }

                } else {
                    previousSupplicantState = supplicantState;
                }

            }
            // A single failure ends polling. On the first pass wi1 is still null, so isAddedByMe
            // keeps its starting value of true.
            if (failedCount >= 1) {
                connectionState.isConnected = false;
                if (wi1 != null) {
                    connectionState.isAddedByMe = isAddedByMe(context, mWifiConnector, wi1);
                }
                break;
            }

            wi1 = wi2;
            threadSleep(100);
            // Also stops early when the lock network shows the disable reason that showWifiState
            // tests.
            if (showWifiState(context, ssid, bssid))
                break;
            if (startWaitTime + 10000 <= System.currentTimeMillis())
                break;
        }
        WifiInfo wi2 = mWifiConnector.getWifiManager().getConnectionInfo();
        Log.i("NetStateCheck", "connectionState return: " + wi2.getSSID() + ", NetworkId: " + mWifiConnector.currentNetworkId);
        // Callers pass this id to WifiUtil.checkWifiSelection and removeAddedWifi.
        connectionState.networkId = mWifiConnector.currentNetworkId;

        return connectionState;
    }

    /**
     * On cancel, onPostExecute does not run, so only the saved lock entry is removed, with no
     * failure report and no onDisconnect.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();

        Context mContext = getContext();
        if (mContext != null) {
            WifiUtil.removeWifiSelectionTo(mContext, doorKey.ssid, doorKey.getBssid());
        }
    }

    /**
     * An interrupt is logged and swallowed, so the sleep can end early and the thread's
     * interrupted status is cleared.
     */
    public static void threadSleep(int iMilli) {
        Log.i("NetStateCheck", "wait milli seconds: " + iMilli);
        try {
            Thread.sleep(iMilli);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Polls every 200 ms until an IP appears or the supplicant is in any state other than
     * DISCONNECTED. On the first DISCONNECTED reading it issues one disconnect and reconnect, then
     * just keeps waiting.
     */
    private static void waitUntilDisconnectStateChanged(WifiConnector mWifiConnector) {
        boolean disconnectRepeated = false;
        while (true) {
            threadSleep(200);
            WifiInfo wi1 = mWifiConnector.getWifiManager().getConnectionInfo();
            Log.i("NetStateCheck", "wud: " + wi1.getBSSID() + ", " + wi1.getSupplicantState() + ", " + wi1.getIpAddress() + ", " + wi1.getLinkSpeed());

            if (wi1.getIpAddress() != 0) {
                int ip = wi1.getIpAddress();
                String ipString = String.format("%d.%d.%d.%d", (ip & 0xff), (ip >> 8 & 0xff), (ip >> 16 & 0xff), (ip >> 24 & 0xff));
                Log.i("NetStateCheck", "Ip: " + ipString);
                break;
            }
            SupplicantState supplicantState = wi1.getSupplicantState();
            if (supplicantState != null && supplicantState.equals(SupplicantState.DISCONNECTED)) {

                if (!disconnectRepeated) {
                    mWifiConnector.getWifiManager().disconnect();
                    mWifiConnector.getWifiManager().reconnect();
                    disconnectRepeated = true;
                }
            } else {
                break;
            }
        }
    }

    /**
     * Returns once the supplicant is in one of the listed resting states. In any other state, such
     * as AUTHENTICATING, it polls every 200 ms and forces a disconnect after the 5th, 10th and
     * every later fifth poll, about once a second.
     */
    private static void waitUntilWifiStateStable(Context context) {
        int count = 1;
        WifiManager mWifiManager = WifiUtil.getWifiManager(context);
        while (true) {

            WifiInfo wi1 = mWifiManager.getConnectionInfo();
            Log.i("NetStateCheck", "wuwss: " + wi1.getBSSID() + ", " + wi1.getSupplicantState() + ", " + wi1.getIpAddress() + ", " + wi1.getLinkSpeed());

            SupplicantState supplicantState = wi1.getSupplicantState();
            if (supplicantState != null && (supplicantState.equals(SupplicantState.DISCONNECTED) || supplicantState.equals(SupplicantState.COMPLETED) || supplicantState.equals(SupplicantState.ASSOCIATED) || supplicantState.equals(SupplicantState.SCANNING) || supplicantState.equals(SupplicantState.INVALID) || supplicantState.equals(SupplicantState.UNINITIALIZED) || supplicantState.equals(SupplicantState.INACTIVE))) {
                break;
            }
            threadSleep(200);
            if (count % 5 == 0) {
                mWifiManager.disconnect();
                Log.i("NetStateCheck", "Disconnect executed");
            }
            count++;
        }
    }

    /**
     * Looks at saved configurations matching wi1's SSID or BSSID. Those with a creator name set
     * flags for a creator containing "system" or equal to this package. The first match with an
     * empty creator name decides at once by comparing its creator uid with this app's uid.
     * Exceptions on one configuration are logged and that configuration is skipped.
     */
    private static boolean isAddedByMe(Context context, WifiConnector mWifiConnector, WifiInfo wi1) {


        String ssid = wi1.getSSID();
        String bssid = wi1.getBSSID();
        boolean systemAdded = false;
        boolean appAdded = false;
        List<WifiConfiguration> wifiConfigurations = mWifiConnector.getWifiManager().getConfiguredNetworks();
        for (WifiConfiguration wifiConfiguration : wifiConfigurations) {
            if ((wifiConfiguration.SSID != null && wifiConfiguration.SSID.equals(ssid)) || (wifiConfiguration.BSSID != null && wifiConfiguration.BSSID.equals(bssid))) {
                try {
                    String className = WifiUtil.getCreatorName(wifiConfiguration);
                    int uid = WifiUtil.getCreatorUid(wifiConfiguration);
                    if (!className.equals("")) {
                        if (!systemAdded)
                            systemAdded = className.contains("system");
                        if (!appAdded)
                            appAdded = context.getPackageName().equals(className);
                    } else {
                        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                        if (applicationInfo.uid == uid)
                            return true;
                        else
                            return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Without such a uid decision, the result is true only if wi1 was DISCONNECTED, some match
        // was created by this package and none by a "system" creator.
        return wi1.getSupplicantState().equals(SupplicantState.DISCONNECTED) && !systemAdded && appAdded;
    }


    /**
     * Removes the added lock wifi and reconnects to the previously connected wifi.
     */
    public static void removeAddedWifi(Context context, WifiInfo connectedTo, IotaWifiConfig doorKey, int networkId) {

        // Acts only while the lock is still the current selection for networkId. Then it removes
        // the lock entry and, if the earlier SSID has a saved configuration, starts connecting to
        // it without waiting; the listener ignores every result.
        if (context != null && WifiUtil.checkWifiSelection(context, doorKey.getBssid(), doorKey.ssid, networkId)) {
            WifiUtil.removeWifiSelectionTo(context, doorKey.ssid, doorKey.getBssid());
            if (connectedTo != null && getNetworkId(context, connectedTo.getSSID()) != -1) {
                WifiConnector mWifiConnector = new WifiConnector(context, connectedTo.getSSID(), "", "", "");
                mWifiConnector.setLog(true);
                mWifiConnector.connectToWifi(new ConnectionResultListener() {
                    @Override
                    public void successfulConnect(String ssid) {
                    }

                    @Override
                    public void errorConnect(int errorCode) {
                    }

                    @Override
                    public void onStateChange(SupplicantState supplicantState) {
                    }
                });
            }
        }
    }

    /**
     * Runs on the main thread. DELEGATE updates reach onProgressChanged only before onceComplete
     * and need a numeric third element, because it goes through Integer.parseInt. LOCK_STATE
     * updates reach onStateChanged whenever a delegate is set.
     */
    @Override
    protected final void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        Context context = getContext();
        if (values[0].equals(DELEGATE) && getDelegate() != null && !onceComplete) {
            getDelegate().onProgressChanged(values[1], Integer.parseInt(values[2]));
        }

        if (context != null && values.length > COUNT) {
            String message = values[COUNT];
        }
        if (values[0].equals(LOCK_STATE)) {
            Delegate lockState = getDelegate();
            if (lockState != null) {
                lockState.onStateChanged();
            }
        }
    }

    /**
     * Returns the network id of the first saved configuration whose SSID matches once quotes are
     * stripped on both sides, so a saved "Office" matches a reported Office. Returns -1 when there
     * is no match or the list is null or empty.
     */
    private static int getNetworkId(Context context, String ssid) {

        WifiManager mWifiManager = WifiUtil.getWifiManager(context);

        List<WifiConfiguration> configList = mWifiManager.getConfiguredNetworks();
        if (configList != null && configList.size() > 0) {

            for (WifiConfiguration config : configList) {
                if (trimQuotes(config.SSID).equals(trimQuotes(ssid))) {
                    return config.networkId;
                }
            }

        }
        return -1;
    }
}
