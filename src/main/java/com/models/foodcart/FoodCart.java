/*
 * Bundles a food order's total amount, kept as a string, with its list of cart items, and makes
 * the whole cart Parcelable.
 */
package com.models.foodcart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FoodCart implements Parcelable {
    String foodAmount="";
    List<FoodCartItem> foodCartItems = new ArrayList<>();

    public FoodCart() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.foodAmount);
        // Pairs with createTypedArrayList below, which rebuilds each item through
        // FoodCartItem.CREATOR; a null list is written as a marker and comes back as null, not
        // empty.
        dest.writeTypedList(this.foodCartItems);
    }

    protected FoodCart(Parcel in) {
        this.foodAmount = in.readString();
        this.foodCartItems = in.createTypedArrayList(FoodCartItem.CREATOR);
    }

    public static final Parcelable.Creator<FoodCart> CREATOR = new Parcelable.Creator<FoodCart>() {
        @Override
        public FoodCart createFromParcel(Parcel source) {
            return new FoodCart(source);
        }

        @Override
        public FoodCart[] newArray(int size) {
            return new FoodCart[size];
        }
    };
}
