/*
 * Carries five string fields and lets Android pass them between components as a Parcel. Every
 * getter replaces a null field with an empty string before returning it, so callers never see
 * null, even after unparceling a field that was written as null. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, or values land in the wrong fields.
 */
package com.models.security;

import android.os.Parcel;
import android.os.Parcelable;

public class SecurityData implements Parcelable{

    public String getMobileAccountNumber() {
        // Writes "" back through the setter, so the field stays non-null after the first read.
        if(mobileAccountNumber == null) setMobileAccountNumber("");
        return mobileAccountNumber;
    }

    public void setMobileAccountNumber(String mobileAccountNumber) {
        this.mobileAccountNumber = mobileAccountNumber;
    }

    private String mobileAccountNumber;

    public String getPrivateKey() {
        if(privateKey == null) setPrivateKey("");
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    private String privateKey;


    public String getCustomerId() {
        if(customerId == null) setCustomerId("");
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    private String customerId;

    public String getCustomerName() {
        if(customerName == null) setCustomerName("");
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    private String customerName;

    public String getPublicKey() {
        if(publicKey == null) setPublicKey("");
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    private String publicKey;

    public SecurityData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is privateKey, publicKey, customerName, customerId, mobileAccountNumber, and
        // the Parcel constructor reads in exactly this order; a new field must go at the same
        // position in both.
        dest.writeString(this.privateKey);
        dest.writeString(this.publicKey);
        dest.writeString(this.customerName);
        dest.writeString(this.customerId);
        dest.writeString(this.mobileAccountNumber);
    }

    /**
     * A field written as null reads back as null; the getters turn it into an empty string.
     */
    protected SecurityData(Parcel in) {
        this.privateKey = in.readString();
        this.publicKey = in.readString();
        this.customerName = in.readString();
        this.customerId = in.readString();
        this.mobileAccountNumber = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances; newArray only allocates an array of
     * null slots.
     */
    public static final Parcelable.Creator<SecurityData> CREATOR = new Parcelable.Creator<SecurityData>() {
        @Override
        public SecurityData createFromParcel(Parcel source) {
            return new SecurityData(source);
        }

        @Override
        public SecurityData[] newArray(int size) {
            return new SecurityData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }
}
