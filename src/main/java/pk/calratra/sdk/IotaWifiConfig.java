/*
 * Plain holder for one Wi-Fi network's ssid, bssid, password and capabilities as public mutable
 * fields, plus three lock-state constants: LOCKED, UNLOCKING and UNLOCKED.
 */
package pk.calratra.sdk;

public class IotaWifiConfig {

    public String ssid;
    public String bssid;
    public String password;
    public String capabilities;

    public final static int LOCKED = 0;
    public final static int UNLOCKING = 1;
    public final static int UNLOCKED = 2;

    public String getBssid() {
        return bssid;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public String getPassword() {
        return password;
    }
}
