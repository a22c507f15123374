/*
 * Holds one offer variant's title and discount figures as four strings and flattens them into a
 * Parcel. writeToParcel and the Parcel constructor share the order title, discountAmount,
 * discountValue, finalAmount, and CREATOR rebuilds the variant from that order.
 */
package com.models.getOffersInvoice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One variant of an offer: its title, the discount (amount and value as shown) and the final
 * amount. It goes back to the invoice screen as the "type" extra.
 */
public class SubType implements Parcelable {

    /**
     * All the amounts stay as text, exactly as received. Nothing here parses them, so no
     * arithmetic or rounding happens in this class.
     */
    private String title;
    private String discountAmount;
    private String discountValue;
    private String finalAmount;

    public String getTitle() {
        return title;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public SubType() {
    }

    /**
     * Reading out of order would swap values silently, e.g. discountValue ending up in
     * discountAmount, because all four fields are strings.
     */
    protected SubType(Parcel in) {
        this.title = in.readString();
        this.discountAmount = in.readString();
        this.discountValue = in.readString();
        this.finalAmount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.discountAmount);
        dest.writeString(this.discountValue);
        dest.writeString(this.finalAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubType> CREATOR = new Creator<SubType>() {
        @Override
        public SubType createFromParcel(Parcel source) {
            return new SubType(source);
        }

        @Override
        public SubType[] newArray(int size) {
            return new SubType[size];
        }
    };
}
