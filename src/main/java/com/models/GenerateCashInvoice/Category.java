package com.models.GenerateCashInvoice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The category of a cash invoice. No screen reads its content, so it carries none; it only has
 * to travel inside the parcelled GenerateCashInvoiceData.
 */
public class Category implements Parcelable {

    public Category() {
    }

    protected Category(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
