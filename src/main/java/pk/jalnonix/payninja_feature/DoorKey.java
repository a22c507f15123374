/*
 * Wi-Fi config carrying a transient lockState that UnLockDoorTask updates.
 */
package pk.jalnonix.payninja_feature;

import pk.calratra.sdk.IotaWifiConfig;

public class DoorKey extends IotaWifiConfig {

    public transient int lockState;
}
