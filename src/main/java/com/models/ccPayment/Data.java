package com.models.ccPayment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "data" block of a card-payment reply. No screen reads its content, so it carries none; it
 * only has to travel inside the parcelled CCPayment.
 */
public class Data implements Parcelable {

    public Data() {
    }

    protected Data(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel source) {
            return new Data(source);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}
