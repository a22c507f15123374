/*
 * Checks and manages the device's Wi-Fi connection and saved network configurations through the
 * WifiManager from getWifiManager. checkWifiSelection decides whether the current connection is a
 * given network, by network id, then BSSID, otherwise SSID. It counts only ASSOCIATED or COMPLETED
 * supplicant states with Wi-Fi enabled. The removal and lookup helpers scan getConfiguredNetworks
 * and match entries through compare and isAddedByMe. They read each entry's creator by reflection
 * in getCreatorName and getCreatorUid. getSecurity and getWifiSecurityType classify a scan
 * capabilities string.
 */
package pk.jalnonix.payninja_feature.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.jflavio1.wificonnector.WifiConnector;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class WifiUtil {


    /*
    *
    * If the bssid is null, we will compare SSID, else we will compare bssid
    * */
    public static boolean checkWifiSelection(Context mContext, String bssid, String ssid, int netNumber) {
        // If netNumber is positive and equals the current network id, this returns true at once
        // without checking the supplicant or Wi-Fi state. Zero or a negative value skips this
        // test.
        if(netNumber > 0) {
            WifiInfo connectionInfo = getWifiManager(mContext).getConnectionInfo();
            if (connectionInfo.getNetworkId() == netNumber) {
                Log.d("UnLockDoorSteps", "NetworkId matched " + connectionInfo.getSupplicantState());
                return true;
            }
        }
        // A null bssid, or the fixed value 02:00:00:00:00:00, is not compared as a BSSID, and the
        // SSID check decides instead.
        if(bssid == null || bssid.equals("02:00:00:00:00:00") ) {
            Log.d("UnLockDoorSteps", "bssid: " + bssid);
            return checkWifiSelectionSsid(mContext, ssid);
        }

        WifiManager wifiManager = getWifiManager(mContext);
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        // This matches only when the BSSID is equal, the supplicant is COMPLETED or ASSOCIATED,
        // and Wi-Fi is enabled. For example, the right BSSID in state SCANNING still gives false.
        if(connectionInfo.getBSSID() != null  && connectionInfo.getBSSID().equals(bssid) &&
                (connectionInfo.getSupplicantState().equals(SupplicantState.COMPLETED) ||
                        connectionInfo.getSupplicantState().equals(SupplicantState.ASSOCIATED)) &&
                wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED)  {
            return true;
        }

        Log.d("UnLockDoorSteps","false> " + connectionInfo.getBSSID() +
                ", Matched: " + (connectionInfo.getBSSID() != null  && connectionInfo.getBSSID().equals(bssid)) +
                ", State: " + connectionInfo.getSupplicantState()
        );

        return false;
    }

    private static boolean checkWifiSelectionSsid(Context mContext, String ssid) {
        // Puts ssid into WifiConnector's format when the library reports that formatting is
        // needed, so it can be compared with the value from getSSID.
        if (WifiConnector.isSSIDFormattingRequired(ssid))
            ssid = WifiConnector.ssidFormat(ssid);

        WifiManager wifiManager = getWifiManager(mContext);
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();

        return  connectionInfo.getSSID() != null  && connectionInfo.getSSID().equals(ssid) &&
                (connectionInfo.getSupplicantState().equals(SupplicantState.COMPLETED) ||
                        connectionInfo.getSupplicantState().equals(SupplicantState.ASSOCIATED)) &&
                wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED;
    }

    public static WifiManager getWifiManager(Context context) {
        // Looks up the service on the context returned by Util.getAppCxt, not directly on the
        // passed context.
        return ((WifiManager) Util.getAppCxt(context).getSystemService(Context.WIFI_SERVICE));
    }

    public static boolean addWifiSelectionTo(Context context, String shortSSID, String shortBSSID, String password, String capabilities) {
        WifiManager mWifiManager = getWifiManager(context);

        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.SSID = WifiConnector.ssidFormat(shortSSID);
        wifiConfig.BSSID = shortBSSID;

        // getSecurity picks the branch. "[WPA2-PSK-CCMP][ESS]" yields PSK and gets the pre-shared
        // key setup, while a string with none of WEP, PSK or EAP gets key management NONE.
        if(getSecurity(capabilities).equals("OPEN")) {
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            wifiConfig.preSharedKey = WifiConnector.ssidFormat(password);

            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA); // For WPA
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN); // For WPA2
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP); // For WPA
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        }

        return true;
    }

    public static boolean removeWifiSelectionTo(Context context, String shortSSID, String shortBSSID) {
        // Saved configurations hold SSIDs in double quotes, so the bare name is quoted before it
        // is compared.
        String ssid = "\"" + shortSSID + "\"";
        WifiManager wifiMan = getWifiManager(context);
        List<WifiConfiguration> configList = wifiMan.getConfiguredNetworks();
        boolean result = false;
        if (configList == null)
            return false;
        for( WifiConfiguration wifi : configList ) {
            // An entry is removed if this app created it, its SSID matches, or its BSSID is the
            // empty string.
            if (isAddedByMe(context, wifi) || compare(ssid, wifi.SSID, true) || compare("", wifi.BSSID, false)) {
                // result is overwritten on each removal. The return value reflects only the last
                // attempt, and stays false when nothing matched or the list is null.
                result = wifiMan.removeNetwork(wifi.networkId);
                Log.i("NetStateCheck",wifi.SSID + ", " + wifi.BSSID + ", " + getCreatorName(wifi) + ", " + getCreatorUid(wifi) + ", removed " + result);
            }
        }

        return result;
    }

    public static List<WifiConfiguration> getAllMatchedWifiAddedByMe(Context context, String shortSSID, String shortBSSID) {
        String ssid = "\"" + shortSSID + "\"";
        WifiManager wifiMan = getWifiManager(context);
        List<WifiConfiguration> configList = wifiMan.getConfiguredNetworks();
        List<WifiConfiguration> result = new ArrayList<WifiConfiguration>();
        if (configList == null)
            return result;
        for( WifiConfiguration wifi : configList ) {
            // No creator check is made here. Any saved entry whose quoted SSID or BSSID equals the
            // arguments is collected, and a null list gives an empty list.
            if (compare(ssid, wifi.SSID, true) || compare(shortBSSID, wifi.BSSID, false)) {
                result.add(wifi);
            }
        }

        return result;
    }

    public static boolean isUserActionRequiredToRemove(Context context, String shortSSID, String shortBSSID) {
        String ssid = "\"" + shortSSID + "\"";
        WifiManager wifiMan = getWifiManager(context);
        List<WifiConfiguration> configList = wifiMan.getConfiguredNetworks();
        // result codes: 0 means no own matching entry, 1 means a removal failed, and 2 means a
        // removal succeeded.
        int result = 0; // 0 not added
        if (configList == null)
            return false;
        // Only entries with exactly the quoted SSID, and with a non-empty creator name equal to
        // this package, are considered. Each one found is actually removed.
        for( WifiConfiguration wifi : configList ) {
            if(ssid.equals(wifi.SSID)) {
                try {
                    String creatorName = getCreatorName(wifi);
                    if (!creatorName.equals("") && context.getPackageName().equals(creatorName)) {
                        if (!wifiMan.removeNetwork(wifi.networkId)) {
                            // A failure only raises 0 to 1, while any success sets 2. For example,
                            // a failed removal followed by a successful one ends at 2 and returns
                            // false, so true needs every attempt to fail.
                            if (result == 0) {
                                result = 1;
                            }
                        } else {
                            result = 2;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result == 1;
    }

    public static boolean changeWifiSelectionTo(Context mContext, String s) {
        return false;
    }


    private static boolean addNetwork(WifiManager wm, String shortSSID, String shortBSSID, String password) {
        WifiConfiguration wc = new WifiConfiguration();
        wc.SSID = shortSSID;
        return true;
    }

    private static boolean compare(String arg1, String arg2, boolean isSsid) {
        // If either value is null the result is false, so entries with no SSID or BSSID never
        // match.
        if(arg1 == null || arg2 == null)
            return false;

        // Only SSIDs are reformatted, and only arg1, the caller's value; arg2, the stored value,
        // is compared as it is.
        if(isSsid && WifiConnector.isSSIDFormattingRequired(arg1)) {
            arg1 = WifiConnector.ssidFormat(arg1);
        }

        return arg1.equals(arg2);
    }

    private static boolean isAddedByMe(Context context, WifiConfiguration wifiConfig) {
        boolean result = false;
        try {
            String creatorName = getCreatorName(wifiConfig);
            int creatorUid = getCreatorUid(wifiConfig);
            // The creator name is used first. When it is empty, the app's uid is compared with
            // creatorUid, which getCreatorUid reports as 0 when the field can't be read. Any
            // exception leaves the result false.
            if (!"".equals(creatorName)) {
                result = context.getPackageName().equals(creatorName);
            } else {
                result = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).uid == creatorUid;
            }
        } catch (Exception e) {}

        return result;
    }

    public static String getCreatorName(Object obj) {
        String result = null;
        try {
            // getDeclaredField searches only the runtime class itself, not its superclasses. A
            // missing field, failed access or null value all give "".
            Field creatorName = obj.getClass().getDeclaredField("creatorName");
            creatorName.setAccessible(true);
            result = (String) creatorName.get(obj);
        } catch (Exception e) {}
        if (result == null)
            return "";
        return result;
    }

    public static int getCreatorUid(Object obj) {
        try {
            Field creatorUid = obj.getClass().getDeclaredField("creatorUid");
            creatorUid.setAccessible(true);
            try {
                return (Integer) creatorUid.get(obj);
            } catch (Exception e) {
                return (Integer) creatorUid.get(obj);
            }
        } catch (Exception e) {}

        return 0;
    }

    private static String getSecurity(String capabilities) {
        String[] securityModes = {"WEP", "PSK", "EAP"};
        // The loop scans from the end, so EAP wins over PSK and PSK over WEP. For example,
        // "[WPA2-EAP-CCMP]" gives EAP, and a null capabilities string throws NullPointerException.
        for (int i = securityModes.length - 1; i >= 0; i--) {
            if (capabilities.contains(securityModes[i])) {
                return securityModes[i];
            }
        }
        return "OPEN";
    }

    public static String getWifiSecurityType(String capabilities) {
        String value = "NONE";
        // Order matters: "[WPA2-PSK-CCMP]" gives WPA because WPA is tested before PSK. PSK comes
        // back only when WPA is absent, as in "[RSN-PSK-CCMP]", and no match leaves NONE.
        if(capabilities.contains("WEP")) value = "WEP";
        else if(capabilities.contains("WPA")) value = "WPA";
        else if(capabilities.contains("PSK")) value = "PSK";
        else if(capabilities.contains("EAP")) value = "EAP";
        return value;
    }

}
