/*
 * Mutable holder for one delivery address, with getters and setters for most fields. Every value
 * is kept as a string, including the ids and the lat and long_ coordinates, so any numeric use
 * needs parsing by the caller.
 */
package com.alrino.eatmubaraklibrary.model.address;

/**
 * A saved delivery address, filled by AddressParser. An address has either addressText or the
 * structured area, city, state and country fields.
 */
public class AddressData {
    private String addressText;

    private String area;

    /**
     * Each named place sits beside an id: area with areaId, city with cityId, and so on. The
     * setters take any string, and nothing ties a name to its id.
     */
    private String areaId;

    private String city;

    private String cityId;

    private String country;

    private String countryId;

    private String state;

    private String stateId;

    /**
     * House number stays text, so values such as "12-B" keep their letters.
     */
    private String houseNum;

    private String id;

    private String userId;

    /**
     * Latitude kept as text, paired with long_; neither value is checked for range or format here.
     */
    private String lat;

    /**
     * Longitude; the JSON key is "lng".
     */
    private String long_;

    private String street;

    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLong_() {
        return long_;
    }

    public void setLong_(String long_) {
        this.long_ = long_;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * Lists every field in a fixed order starting with the ids, including the id fields that have
     * setters but no getters.
     */
    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", userId = " + userId + ", houseNum = " + houseNum + ", street = " + street + ", addressText = " + addressText + ", area = " + area + ", areaId = " + areaId + ", city = " + city + ", cityId = " + cityId + ", state = " + state + ", stateId = " + stateId + ", country = " + country + ", countryId = " + countryId + ", lat = " + lat + ", long_ = " + long_ + "]";
    }
}
