/*
 * Reads and changes the device's Wi-Fi hotspot and airplane-mode state, and builds intents that
 * open the matching system settings screens. Hotspot state is read and toggled by looking up
 * WifiManager methods by name through reflection. When the lookup or the call throws, each of
 * those methods falls back to a fixed result: false, AP_STATE_FAILED or a false return. The intent
 * builders return null instead of an intent that no activity can handle, so callers must check for
 * null before starting one.
 */
package pk.jalnonix.payninja_feature;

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
     * Hotspot state codes returned by getState. Of these, only AP_STATE_FAILED is produced by this
     * class itself, as the fallback when the reflective call fails.
     */
    public static int AP_STATE_DISABLING = 10;
    public static int AP_STATE_DISABLED = 11;
    public static int AP_STATE_ENABLING = 12;
    public static int AP_STATE_ENABLED = 13;
    public static int AP_STATE_FAILED = 14;

    public static boolean isAirplaneModeOn(Context context) {

        try {
            // Chooses the settings table by API level. If either read throws, the catch retries
            // through Settings.Global.
            if (Build.VERSION.SDK_INT < 17)
                return Settings.System.getInt(context.getContentResolver(),
                        Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
            else
                return Settings.Global.getInt(context.getContentResolver(),
                        Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        } catch (Exception e) {
            return Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        }

    }

    public static boolean isApOn(Context context) {
        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            Method method = wifimanager.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            // The unboxing cast throws if the call returns null, and the catch also turns that
            // into false.
            return (Boolean) method.invoke(wifimanager);
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static int getState(Context context) {
        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            Method method = wifimanager.getClass().getDeclaredMethod("getWifiApState");
            method.setAccessible(true);
            return (Integer) method.invoke(wifimanager, (Object[])null);
        } catch (Throwable ignored) {
        }
        return AP_STATE_FAILED;
    }

    public static boolean configApState(Context context) {
        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {

            // Wi-Fi is switched off only when the hotspot is currently off, that is, just before
            // it gets turned on.
            if (!isApOn(context)) {
                wifimanager.setWifiEnabled(false);
            }
            Method method = wifimanager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            // Toggles the hotspot: its state is read again and the opposite is requested, with a
            // null configuration. True means only that the call did not throw, not that the state
            // changed.
            method.invoke(wifimanager, null, !isApOn(context));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Intent getIntentResolved(Context context) {
        Intent intent = null;
        try {
            intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Returning null when the explicit component does not resolve keeps callers from
            // hitting ActivityNotFoundException.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent = null;
            }
        }
        catch(Exception e){}
        return intent;
    }

    public static Intent getIntentAirPlaneResolved(Context context) {
        Intent intent = null;
        try {
            intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            // Falls back to the wireless settings screen when no activity handles the
            // airplane-mode action, and to null when neither resolves.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                Intent intentWireless = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                if (intentWireless.resolveActivity(context.getPackageManager()) != null) {
                    intent = intentWireless;
                } else {
                    intent = null;
                }
            }
            if (intent != null) {
                // NEW_TASK lets the intent be started from a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        catch(ActivityNotFoundException e){}

        return intent;
    }




}
