package pk.jalnonix.payninja_feature.models;

/**
 * The "device" of a merchant in the home reply: the lock's Wi-Fi access point (ssid, bssid,
 * capabilities, password) and its id.
 */
public class DeviceInfoResponse {

    private String id;
    private String ssid;
    private String bssid;
    private String capabilities;
    private String password;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
