/*
 * Stores a per-ticket food cart as an ORMLite row keyed by ticket_id, with amount and total ticket
 * cost as non-null columns. It also passes the whole cart, items included, through a Parcel.
 */
package com.models.foodcartNew;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class FoodCartNew extends BaseDaoEnabled<Object, Object> implements Parcelable {
    @DatabaseField (id = true )
    private String ticket_id;
    /**
     * This list has no DatabaseField annotation, so it is not a column and only the Parcel path
     * carries it. Rows loaded from the database start with an empty list.
     */
    List<FoodCartItemNew> foodCartItems=new ArrayList<>();
    @DatabaseField( canBeNull = false, useGetSet = true)
    private String amount= "";
    @DatabaseField( canBeNull = false, useGetSet = true)
    private String totalTicketsCost="";

    /**
     * ORMLite needs this no-argument constructor to build objects from rows.
     */
    public FoodCartNew() {
    }

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field order, and the Parcel constructor must follow it:
        // list, amount, ticket_id, totalTicketsCost.
        dest.writeTypedList(this.foodCartItems);
        dest.writeString(this.amount);
        dest.writeString(this.ticket_id);
        dest.writeString(this.totalTicketsCost);
    }

    protected FoodCartNew(Parcel in) {
        this.foodCartItems = in.createTypedArrayList(FoodCartItemNew.CREATOR);
        this.amount = in.readString();
        this.ticket_id = in.readString();
        this.totalTicketsCost = in.readString();
    }

    public static final Parcelable.Creator<FoodCartNew> CREATOR = new Parcelable.Creator<FoodCartNew>() {
        @Override
        public FoodCartNew createFromParcel(Parcel source) {
            return new FoodCartNew(source);
        }

        @Override
        public FoodCartNew[] newArray(int size) {
            return new FoodCartNew[size];
        }
    };
}
