package pk.calratra.sdk.utils;

import android.net.wifi.WifiConfiguration;

import java.lang.reflect.Method;

/**
 * Reads the hidden network selection status of a saved Wi-Fi network.
 */
public class WifiConfig {

    /**
     * Why the system stopped selecting this network (3 is an authentication failure, that is a
     * wrong password). 0 (enabled) when the status cannot be read.
     */
    public static int getNetworkSelectionDisableReason(WifiConfiguration config) {
        try {
            Method getStatus = WifiConfiguration.class.getMethod("getNetworkSelectionStatus");
            Object status = getStatus.invoke(config);
            Method getReason = status.getClass().getMethod("getNetworkSelectionDisableReason");
            return (Integer) getReason.invoke(status);
        } catch (Exception e) {
            return 0;
        }
    }
}
