/*
 * Carries two date strings for a bus listing and lets Android pass them between components inside
 * a Parcel. writeToParcel writes date and then sdate, and the Parcel constructor, which CREATOR
 * calls, reads them back in that same order, so any field added must be written and read at the
 * same position in both.
 */
package com.models.GetBusesResponse;

import android.os.Parcel;
import android.os.Parcelable;

public class DateBus implements Parcelable {

    private  String date;

    private  String sdate;

    public String getDate () {
        return date;
    }

    public void setDate (String date) {
        this.date = date;
    }

    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString (this.date);
        dest.writeString (this.sdate);
    }

    public DateBus () {
    }

    protected DateBus (Parcel in) {
        this.date = in.readString ();
        this.sdate = in.readString ();
    }

    public static final Creator<DateBus> CREATOR = new Creator<DateBus>() {
        @Override
        public DateBus createFromParcel (Parcel source) {
            return new DateBus (source);
        }

        @Override
        public DateBus[] newArray (int size) {
            return new DateBus[size];
        }
    };

    @Override
    public int describeContents () {
        return 0;
    }
}
