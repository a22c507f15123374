/*
 * Collects the fields of a new address, each behind a plain getter and setter: a numeric user id,
 * free text, house number and street, a coordinate pair and a platform name.
 */
package com.alrino.eatmubaraklibrary.model.address;

public class AddAddressRequest {
    /**
     * userId, lat and lng are primitives, so if their setters are never called they read 0 and 0.0
     * rather than null, and an unset location looks the same as the point 0.0, 0.0.
     */
    private int userId;
    private String addressText;
    private String housenum;
    private String street;
    private double lat;
    private double lng;
    private String platformName;

    public String getAddressText() {
        return addressText;
    }

    public String getHousenum() {
        return housenum;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getStreet() {
        return street;
    }

    public int getUserId() {
        return userId;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public void setHousenum(String housenum) {
        this.housenum = housenum;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
