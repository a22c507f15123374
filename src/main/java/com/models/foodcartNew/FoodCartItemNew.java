package com.models.foodcartNew;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One food line of a ticket's cart: item id, name, price and quantity (all text), stored with
 * ORMLite under its ticket_id and sent with the hold request. A line of type "header" is the
 * column header row of the cart list.
 */
@DatabaseTable
public class FoodCartItemNew extends BaseDaoEnabled<Object, Object> implements Parcelable {

    /**
     * Row key only; the same food item may appear in several tickets' carts.
     */
    @DatabaseField(generatedId = true)
    private Integer auto_id;
    @DatabaseField
    private String ticket_id;
    @DatabaseField
    private String id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String price;
    @DatabaseField
    private String quantity;
    @DatabaseField
    private String type;

    /**
     * ORMLite needs this no-arg constructor to build objects from rows.
     */
    public FoodCartItemNew() {
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ticket_id);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeString(this.quantity);
        dest.writeString(this.type);
    }

    protected FoodCartItemNew(Parcel in) {
        this.ticket_id = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.price = in.readString();
        this.quantity = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<FoodCartItemNew> CREATOR = new Parcelable.Creator<FoodCartItemNew>() {
        @Override
        public FoodCartItemNew createFromParcel(Parcel source) {
            return new FoodCartItemNew(source);
        }

        @Override
        public FoodCartItemNew[] newArray(int size) {
            return new FoodCartItemNew[size];
        }
    };
}
