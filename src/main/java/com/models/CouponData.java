package com.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Coupon applied to an invoice. No screen reads its content yet, so it carries none; it only
 * has to travel with the parcelled InvoiceData.
 */
public class CouponData implements Parcelable {

    public CouponData() {
    }

    protected CouponData(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CouponData> CREATOR = new Creator<CouponData>() {
        @Override
        public CouponData createFromParcel(Parcel source) {
            return new CouponData(source);
        }

        @Override
        public CouponData[] newArray(int size) {
            return new CouponData[size];
        }
    };
}
