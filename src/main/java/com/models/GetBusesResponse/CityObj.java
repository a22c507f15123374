/*
 * Carries a terminal city's id, name, phone and coordinates, and writes them into a Parcel as five
 * strings. The Parcel constructor reads them back in the same order, and CREATOR uses it to
 * rebuild instances.
 */
package com.models.GetBusesResponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bus terminal city: id and name, with the terminal's phone and location. lat and lng are kept
 * as strings; "" (the default) means no phone or location.
 */
public class CityObj implements Parcelable {

    private String id;
    private String name;
    /**
     * These "" defaults hold for objects made by the no-arg constructor. After a Parcel round
     * trip, a field that was null stays null, so "" is not guaranteed there.
     */
    private String phone = "";
    private String lat = "";
    private String lng = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
    }

    public CityObj() {
    }

    /**
     * The order must match writeToParcel: id, name, phone, lat, lng. All are strings, so a
     * mismatch would not fail but would put values in the wrong fields.
     */
    protected CityObj(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
    }

    public static final Creator<CityObj> CREATOR = new Creator<CityObj>() {
        @Override
        public CityObj createFromParcel(Parcel source) {
            return new CityObj(source);
        }

        @Override
        public CityObj[] newArray(int size) {
            return new CityObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
