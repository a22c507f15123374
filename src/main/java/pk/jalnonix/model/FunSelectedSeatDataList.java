/*
 * Describes one priced line of a seat selection: a discount value and mode, a unit price, a timing
 * id, a quantity held as text, and a name. It is Parcelable so it can travel inside
 * FunSelectedSeatData. writeToParcel and the Parcel constructor use their own field order, which
 * differs from the declaration order, and the two must stay in step.
 */
package pk.jalnonix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FunSelectedSeatDataList implements Parcelable {
    int discountValue;
    private String discountMode;
    private int unitPrice;
    /**
     * Both constructors overwrite this value, so the empty-string default is never what an
     * instance ends up with.
     */
    private String movietimingid = "";
    private String qunatity;
    private String name;

    /**
     * The argument order is discount_value, discountMode, discount_price, movitimingid, quantity,
     * name, and discount_price is stored as unitPrice. A call such as (10, mode, 500, id, "2",
     * name) gives discountValue 10 and unitPrice 500.
     */
    public FunSelectedSeatDataList(int discount_value, String discountMode, int discount_price ,String movitimingid,String quantity,String name) {

        discountValue = discount_value;
        this.discountMode = discountMode;
        this.unitPrice = discount_price;
        this.movietimingid = movitimingid;
        this.qunatity = quantity;
        this.name = name;
    }

    public int getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(int discountValue) {
        this.discountValue = discountValue;
    }

    public String getDiscountMode() {
        return discountMode;
    }

    public void setDiscountMode(String discountMode) {
        this.discountMode = discountMode;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMovietimingid() {
        return movietimingid;
    }

    public void setMovietimingid(String movietimingid) {
        this.movietimingid = movietimingid;
    }

    public String getQunatity() {
        return qunatity;
    }

    public void setQunatity(String qunatity) {
        this.qunatity = qunatity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is movietimingid, discountMode, discountValue, qunatity, name,
        // unitPrice. If a field is added or moved here, make the same change in the Parcel
        // constructor, or values will be read into the wrong fields.
        dest.writeString(movietimingid);
        dest.writeString(discountMode);
        dest.writeInt(discountValue);
        dest.writeString(qunatity);
        dest.writeString(name);
        dest.writeInt(unitPrice);
    }


    public static final Creator<FunSelectedSeatDataList> CREATOR = new Creator<FunSelectedSeatDataList>() {
        @Override
        public FunSelectedSeatDataList createFromParcel(Parcel in) {
            return new FunSelectedSeatDataList(in);
        }

        @Override
        public FunSelectedSeatDataList[] newArray(int size) {
            return new FunSelectedSeatDataList[size];
        }
    };

    /**
     * Mirrors writeToParcel step by step: three strings and an int are read in the order they were
     * written, ending with unitPrice.
     */
    protected FunSelectedSeatDataList(Parcel in) {
        movietimingid = in.readString();
        discountMode = in.readString();
        discountValue = in.readInt();
        qunatity = in.readString();
        name = in.readString();
        unitPrice = in.readInt();
    }
}
