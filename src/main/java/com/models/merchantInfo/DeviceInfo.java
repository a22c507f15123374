/*
 * Defines an ORMLite row type whose column names are public constants, so the field annotations
 * and any query code share one spelling. Rows are filled through the no-argument constructor and
 * the setters, and read back through the getters.
 */
package com.models.merchantInfo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

/**
 * The Wi-Fi device of a merchant, stored in the local database: the access point's ssid, bssid,
 * security capabilities and password, and the merchant it belongs to. Queries filter by the
 * column constants.
 */
public class DeviceInfo extends BaseDaoEnabled<Object, Object> {

    public static final String ID = "id";
    public static final String SSID = "ssid";
    public static final String BSSID = "bssid";
    public static final String CAPABILITIES = "capabilities";
    public static final String PASSWORD = "password";
    public static final String MERCHANT_ID = "merchant_id";

    /**
     * The key is not generated (id = true without generatedId), so setId must be called before the
     * row is created, and two devices with the same id map to one row.
     */
    @DatabaseField(columnName = ID, id = true)
    private String id;
    @DatabaseField(columnName = SSID)
    private String ssid;
    @DatabaseField(columnName = BSSID)
    private String bssid;
    @DatabaseField(columnName = CAPABILITIES)
    private String capabilities;
    @DatabaseField(columnName = PASSWORD)
    private String password;
    /**
     * The Java field is merchantId but the column is merchant_id, so a query must use MERCHANT_ID
     * rather than the field name.
     */
    @DatabaseField(columnName = MERCHANT_ID)
    private String merchantId;

    /**
     * ORMLite builds each row it reads through this no-argument constructor.
     */
    public DeviceInfo() {
    }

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

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
