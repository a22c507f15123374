/*
 * Describes one seat class of a screen: its name, id, ticket price, currency, available seats,
 * discount and area code, all as strings. Gson fills it from JSON, and ORMLite stores every field
 * except parent_id as a NOT NULL column, keyed by parent_id. Parcel carries it between Android
 * components, either alone or inside a Screen or Time. The Parcel constructor and writeToParcel
 * must keep the same ten-field order, which differs from the order the fields are declared in.
 */
package pk.jalnonix.model.TimmingsDataModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

public class TheaterClas extends BaseDaoEnabled<Object, Object> implements Parcelable {
    @SerializedName("parent_id")
    @DatabaseField(id = true)
    private String parent_id = "";

    @Expose
    @SerializedName("theater_class")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String theaterClass;
    @Expose
    @SerializedName("theater_class_id")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String theaterClassId;
    @Expose
    @SerializedName("ticket_price")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String ticketPrice;
    @Expose
    @SerializedName("currency_unit")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String currencyUnit;
    /**
     * Read from the available_seats JSON key even though the field has another name; the database
     * column takes the field name.
     */
    @Expose
    @SerializedName("available_seats")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String availableSeatCount;
    @Expose
    @SerializedName("class_identifier")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String classIdentifier;
    @Expose
    @SerializedName("discount_type")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String discount_type;
    @Expose
    @SerializedName("discount_val")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String discount_val;

    @Expose
    @SerializedName("area_category_code")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String area_category_code;

    /**
     * Sets five fields to empty strings. availableSeatCount, classIdentifier, the two discount
     * fields and area_category_code stay null, and their columns are NOT NULL, so they must be set
     * before the row is stored.
     */
    public TheaterClas() {
        this.parent_id = "";
        this.theaterClass = "";
        this.theaterClassId = "";
        this.ticketPrice = "";
        this.currencyUnit = "";
    }

    /**
     * Reads in write order: id, class name, class id, seat count, price, class identifier,
     * discount type, discount value, area code, then currency. Currency comes last here even
     * though it is declared before the seat count.
     */
    protected TheaterClas(Parcel in) {
        this.parent_id = in.readString();
        this.theaterClass = in.readString();
        this.theaterClassId = in.readString();
        this.availableSeatCount=in.readString();
        this.ticketPrice = in.readString();
        this.classIdentifier = in.readString();
        this.discount_type = in.readString();
        this.discount_val = in.readString();
        this.area_category_code = in.readString();
        this.currencyUnit = in.readString();
    }

    /**
     * Used when a Screen or Time is read from a Parcel, as well as for single instances; newArray
     * only allocates an empty array of the given size.
     */
    public static final Creator<TheaterClas> CREATOR = new Creator<TheaterClas>() {
        @Override
        public TheaterClas createFromParcel(Parcel in) {
            return new TheaterClas(in);
        }

        @Override
        public TheaterClas[] newArray(int size) {
            return new TheaterClas[size];
        }
    };

    public String getAvailableSeatCount() {
        return availableSeatCount;
    }

    public String getClassIdentifier() {
        return classIdentifier;
    }

    public void setClassIdentifier(String classIdentifier) {
        this.classIdentifier = classIdentifier;
    }

    public void setAvailableSeatCount(String availableSeatCount) {
        this.availableSeatCount = availableSeatCount;
    }


    public String getArea_category_code() {
        return area_category_code;
    }

    public void setArea_category_code(String area_category_code) {
        this.area_category_code = area_category_code;
    }

    public String getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getTheaterClass() {
        return this.theaterClass;
    }

    public void setTheaterClass(String theaterClass) {
        this.theaterClass = theaterClass;
    }

    public String getTheaterClassId() {
        return this.theaterClassId;
    }

    public void setTheaterClassId(String theaterClassId) {
        this.theaterClassId = theaterClassId;
    }

    public String getTicketPrice() {
        return this.ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public String getCurrencyUnit() {
        return this.currencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public String getDiscount_val() {
        return discount_val;
    }

    public void setDiscount_val(String discount_val) {
        this.discount_val = discount_val;
    }

    /**
     * Returns 0 because only strings are written, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten strings, null allowed, and ignores the flags. Any change to this order must be
     * mirrored in the Parcel constructor; otherwise, for example, the ticket price would be read
     * into availableSeatCount.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(parent_id);
        parcel.writeString(theaterClass);
        parcel.writeString(theaterClassId);
        parcel.writeString(availableSeatCount);
        parcel.writeString(ticketPrice);
        parcel.writeString(classIdentifier);
        parcel.writeString(discount_type);
        parcel.writeString(discount_val);
        parcel.writeString(area_category_code);
        parcel.writeString(currencyUnit);
    }
}
