/*
 * Describes one screen of a show time: its pricing, ordering and discount settings as strings,
 * plus the seat classes offered on it. Gson fills it from JSON, ORMLite stores the scalar fields
 * as columns keyed by parent_id, and Parcel carries it between Android components. The
 * theaterClass list has no column, so it survives JSON and Parcel transfer but not a database
 * round trip. writeToParcel and the Parcel constructor share one fixed field order that ends with
 * the list, which is rebuilt through TheaterClas.CREATOR.
 */
package pk.jalnonix.model.TimmingsDataModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

import java.util.List;

public class Screen extends BaseDaoEnabled<Object, Object> implements Parcelable {
    @SerializedName("parent_id")
    @DatabaseField(id = true)
    private String parent_id = "";
    /**
     * Each column marked canBeNull = false is NOT NULL in the table, so its field needs a value
     * before the row is written. useGetSet makes ORMLite go through the getter and setter instead
     * of the field itself.
     */
    @Expose
    @SerializedName("theaterScreen")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String theaterScreen;
    /**
     * Not a database column. It stays null until Gson, the setter or the Parcel constructor fills
     * it, so readers of getTheaterClass can get null.
     */
    @Expose
    @SerializedName("theater_class")
    private List<TheaterClas> theaterClass = null;
    @Expose
    @SerializedName("st_code")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String stCode;
    @Expose
    @SerializedName("shipping_charges")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String shippingCharges;
    @Expose
    @SerializedName("shipping_percentage")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String shippingPercentage;
    @Expose
    @SerializedName("area_category_code")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String areaCategoryCode;
    @Expose
    @SerializedName("order_days")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String orderDays;
    @Expose
    @SerializedName("can_order_status")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String canOrderStatus;
    @Expose
    @SerializedName("class_identifier")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String classIdentifier;
    /**
     * Gson matches the key disount_value exactly, so changing its spelling stops this field from
     * being filled.
     */
    @Expose
    @SerializedName("disount_value")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String disountValue;
    @Expose
    @SerializedName("disount_type")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String disountType;
    @Expose
    @SerializedName("theater_type")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String theaterType;
    @Expose
    @SerializedName("theater_width")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String theaterWidth;

    /**
     * Used by the ORM to build rows read from the database.
     */
    public Screen() {
    }

    /**
     * Reads thirteen strings and then the list, in exactly the order writeToParcel writes them.
     * Moving, adding or dropping a read on only one side shifts every later value into the wrong
     * field.
     */
    protected Screen(Parcel in) {
        this.parent_id = in.readString();
        this.theaterScreen = in.readString();
        this.stCode = in.readString();
        this.shippingCharges = in.readString();
        this.shippingPercentage = in.readString();
        this.areaCategoryCode = in.readString();
        this.orderDays = in.readString();
        this.canOrderStatus = in.readString();
        this.classIdentifier = in.readString();
        this.disountValue = in.readString();
        this.disountType = in.readString();
        this.theaterType = in.readString();
        this.theaterWidth = in.readString();
        // Rebuilds the seat classes through TheaterClas.CREATOR; a list written as null comes back
        // as null.
        this.theaterClass = in.createTypedArrayList(TheaterClas.CREATOR);
    }

    /**
     * Lets Android rebuild a Screen, or allocate an array of them, from a Parcel; the Parcelable
     * contract requires the name CREATOR.
     */
    public static final Creator<Screen> CREATOR = new Creator<Screen>() {
        @Override
        public Screen createFromParcel(Parcel in) {
            return new Screen(in);
        }

        @Override
        public Screen[] newArray(int size) {
            return new Screen[size];
        }
    };

    public String getTheaterScreen() {
        return this.theaterScreen;
    }

    public String getTheaterWidth() {
        return theaterWidth;
    }

    public void setTheaterWidth(String theaterWidth) {
        this.theaterWidth = theaterWidth;
    }

    public void setTheaterScreen(String theaterScreen) {
        this.theaterScreen = theaterScreen;
    }

    public String getStCode() {
        return stCode;
    }

    public void setStCode(String stCode) {
        this.stCode = stCode;
    }

    public String getShippingCharges() {
        return shippingCharges;
    }

    public void setShippingCharges(String shippingCharges) {
        this.shippingCharges = shippingCharges;
    }

    public String getShippingPercentage() {
        return shippingPercentage;
    }

    public void setShippingPercentage(String shippingPercentage) {
        this.shippingPercentage = shippingPercentage;
    }

    public String getAreaCategoryCode() {
        return areaCategoryCode;
    }

    public void setAreaCategoryCode(String areaCategoryCode) {
        this.areaCategoryCode = areaCategoryCode;
    }

    public String getOrderDays() {
        return orderDays;
    }

    public void setOrderDays(String orderDays) {
        this.orderDays = orderDays;
    }

    public String getCanOrderStatus() {
        return canOrderStatus;
    }

    public void setCanOrderStatus(String canOrderStatus) {
        this.canOrderStatus = canOrderStatus;
    }

    public String getClassIdentifier() {
        return classIdentifier;
    }

    public void setClassIdentifier(String classIdentifier) {
        this.classIdentifier = classIdentifier;
    }

    public String getDisountValue() {
        return disountValue;
    }

    public void setDisountValue(String disountValue) {
        this.disountValue = disountValue;
    }

    public String getDisountType() {
        return disountType;
    }

    public void setDisountType(String disountType) {
        this.disountType = disountType;
    }

    public String getTheaterType() {
        return theaterType;
    }

    public void setTheaterType(String theaterType) {
        this.theaterType = theaterType;
    }

    public List<TheaterClas> getTheaterClass() {
        return this.theaterClass;
    }

    public void setTheaterClass(List<TheaterClas> theaterClass) {
        this.theaterClass = theaterClass;
    }


    public String getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused. Every field goes out as a string, null included, and the
     * seat-class list goes last so it lines up with the final read in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(parent_id);
        parcel.writeString(theaterScreen);
        parcel.writeString(stCode);
        parcel.writeString(shippingCharges);
        parcel.writeString(shippingPercentage);
        parcel.writeString(areaCategoryCode);
        parcel.writeString(orderDays);
        parcel.writeString(canOrderStatus);
        parcel.writeString(classIdentifier);
        parcel.writeString(disountValue);
        parcel.writeString(disountType);
        parcel.writeString(theaterType);
        parcel.writeString(theaterWidth);
        // Each element is written by its own writeToParcel, in the order TheaterClas defines.
        parcel.writeTypedList(theaterClass);
    }
}
