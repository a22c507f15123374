/*
 * Holds one menu food item and the quantity the user picked, and flattens it into a Parcel as six
 * strings. writeToParcel and the Parcel constructor use the same field order, and CREATOR uses
 * that constructor to rebuild the item on the receiving side.
 */
package com.models.FoodResponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One food item of a cinema's menu. quantity is the count the user picked, kept as text and
 * starting at "0"; isItemAdded is screen state only and is not parcelled.
 */
public class Datum implements Parcelable {

    private String id;
    private String name;
    private String desc = "";
    private String logo;
    private String price;
    /**
     * The "0" default, like desc's "", only applies to objects from the no-arg constructor. The
     * Parcel constructor overwrites it with whatever was written, which is null if the sender's
     * quantity was null.
     */
    private String quantity = "0";
    public boolean isItemAdded;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getLogo() {
        return logo;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public Datum() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Since all six are strings,
     * reordering either side would shift values silently, e.g. the name would land in id.
     */
    protected Datum(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.desc = in.readString();
        this.logo = in.readString();
        this.price = in.readString();
        this.quantity = in.readString();
    }

    /**
     * isItemAdded is not written here, so a copy rebuilt through CREATOR always starts with it
     * false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.logo);
        dest.writeString(this.price);
        dest.writeString(this.quantity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Datum> CREATOR = new Creator<Datum>() {
        @Override
        public Datum createFromParcel(Parcel source) {
            return new Datum(source);
        }

        @Override
        public Datum[] newArray(int size) {
            return new Datum[size];
        }
    };
}
