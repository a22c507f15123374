package pk.calratra.sdk;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

public class ApManager {
    /**
     * These match the platform's hotspot state codes from getWifiApState. FAILED is also returned
     * when reflection fails.
     */
    public static int AP_STATE_DISABLED = 11;
    public static int AP_STATE_DISABLING = 10;
    public static int AP_STATE_ENABLED = 13;
    public static int AP_STATE_ENABLING = 12;
    public static int AP_STATE_FAILED = 14;

    public static boolean isAirplaneModeOn(Context context) {
        try {
            // Before API 17 the flag lives in Settings.System, and later in Settings.Global. On
            // any exception, Global is read again, which may throw too.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0;
            }

            return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;

        } catch (Exception e) {
            return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        }
    }

    /** Returns true if Wifi Ap is enabled, read through the hidden WifiManager method via reflection.
     *
     * @param context
     * @return
     */
    public static boolean isApOn(Context context) {
        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            // If the hidden method is absent or blocked, this returns false rather than throwing.
            Method method = wifimanager.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            return (Boolean) method.invoke(wifimanager);
        } catch (Throwable ignored) {
        }
        return false;
    }

    /*{@link #AP_STATE_ENABLED}... ect using reflection method*/
    public static int getState(Context context) {
        /**
         * Acquire the private method inside WifiManager using a Reflection scheme
         * then set the access variable to true in order to use it
         * and invoke the method to read the AP state
         */
        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            Method method = wifimanager.getClass().getDeclaredMethod("getWifiApState");
            method.setAccessible(true);
            // A reflection failure is reported as AP_STATE_FAILED, the same as a real failed
            // state.
            return (int) method.invoke(wifimanager, (Object[]) null);
        } catch (Throwable ignored) {
        }
        return AP_STATE_FAILED;
    }

    /**
     * Toggles the AP state through the hidden setWifiApEnabled method by reflection
     * @param context
     * @return true if the toggle call succeeded
     */
    public static boolean configApState(Context context) {
        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            // Wi-Fi is switched off first whenever the hotspot is on. The requested AP state is
            // the inverse of isApOn read again after that.
            if(isApOn(context))
                wifimanager.setWifiEnabled(false);
            Method method =  wifimanager.getClass().getMethod("setWifiApEnabled",WifiConfiguration.class, boolean.class);
            method.invoke(wifimanager, null, !isApOn(context));
            // true only means the reflective call did not throw, not that the state changed.
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Intent getIntentResolved(Context context) {
        Intent intent=null;
        try {
            intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName("com.android.settings","com.android.settings.TetherSettings"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The intent is returned only if the settings component resolves. Otherwise null is
            // returned.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent = null;
            }

        }catch (Exception er){
        }
        return intent;
    }


    public static Intent getIntentAirPlaneResolved(Context context) {

        Intent intent = new Intent(android.provider.Settings.ACTION_AIRPLANE_MODE_SETTINGS);
        try {
            // Fall back to the wireless settings screen when airplane mode settings can't be resolved
            if (intent.resolveActivity(context.getPackageManager()) == null){
                intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    intent = null;
                }
            }
            if(intent!=null){
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }catch (ActivityNotFoundException ex){
        }
        return intent;
    }
}
