/*
 * Pairs a quantity, kept as a string, with one food item from the food response, and moves both
 * through a Parcel.
 */
package com.models.foodcart;

import android.os.Parcel;
import android.os.Parcelable;

import com.models.FoodResponse.Datum;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FoodCartItem implements Parcelable {
    String quantity;
    Datum foodItem;


    /**
     * There is no no-argument constructor, so callers must supply both values; otherwise an item
     * is built only by the Parcel constructor.
     */
    public FoodCartItem(String quantity, Datum foodItem) {
        this.quantity = quantity;
        this.foodItem = foodItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.quantity);
        dest.writeParcelable(this.foodItem, flags);
    }

    protected FoodCartItem(Parcel in) {
        this.quantity = in.readString();
        // Datum's class loader is passed so the Parcel can find that class when the item is
        // rebuilt in another component.
        this.foodItem = in.readParcelable(Datum.class.getClassLoader());
    }

    public static final Parcelable.Creator<FoodCartItem> CREATOR = new Parcelable.Creator<FoodCartItem>() {
        @Override
        public FoodCartItem createFromParcel(Parcel source) {
            return new FoodCartItem(source);
        }

        @Override
        public FoodCartItem[] newArray(int size) {
            return new FoodCartItem[size];
        }
    };
}
