/*
 * Carries one merchant's text fields and its device record as plain private fields, each read and
 * written through a getter and setter pair. No setter checks or converts its argument, and nothing
 * sets a default, so any field not filled stays null.
 */
package pk.jalnonix.payninja_feature.models;

/**
 * One merchant of the home reply's "merchants" list, with its device.
 */
public class MerchantInfoResponse {

    private String merchantId;
    private String merchantName;
    private String merchantCategory;
    private String merchantSubCategory;
    private String merchantLocation;
    private String merchantLogo;
    /**
     * The only nested object: the lock's access point and id are reached through
     * getDeviceInfoResponse(), and callers must allow for null when no device was set.
     */
    private DeviceInfoResponse deviceInfoResponse;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantCategory() {
        return merchantCategory;
    }

    public void setMerchantCategory(String merchantCategory) {
        this.merchantCategory = merchantCategory;
    }

    public String getMerchantSubCategory() {
        return merchantSubCategory;
    }

    public void setMerchantSubCategory(String merchantSubCategory) {
        this.merchantSubCategory = merchantSubCategory;
    }

    public String getMerchantLocation() {
        return merchantLocation;
    }

    public void setMerchantLocation(String merchantLocation) {
        this.merchantLocation = merchantLocation;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public DeviceInfoResponse getDeviceInfoResponse() {
        return deviceInfoResponse;
    }

    public void setDeviceInfoResponse(DeviceInfoResponse deviceInfoResponse) {
        this.deviceInfoResponse = deviceInfoResponse;
    }
}
