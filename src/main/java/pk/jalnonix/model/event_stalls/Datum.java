/*
 * Models one stall entry that is filled from JSON through Gson annotations, stored as an ORMLite
 * entity through BaseDaoEnabled, and passed between Android components as a Parcelable. Every
 * field is a String. Fields other than discountValue start as empty strings rather than null.
 */
package pk.jalnonix.model.event_stalls;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

public class Datum extends BaseDaoEnabled<Object, Object> implements Parcelable {

    /**
     * The only field with a DatabaseField annotation, marked as the table id, so ORMLite uses it
     * as the key. It has no Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation
     * skips it, while a default Gson still reads it.
     */
    @SerializedName("parent_id")
    @DatabaseField(id = true)
    private String parent_id = "";

    @Expose
    @SerializedName("image")
    private String image = "";
    @Expose
    @SerializedName("position")
    private String position = "";
    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("category")
    private String category = "";
    @Expose
    @SerializedName("desc")
    private String desc = "";
    @Expose
    @SerializedName("banner_img")
    private String bannerImg = "";
    @Expose
    @SerializedName("latlng")
    private String latlng = "";
    @Expose
    @SerializedName("is_discount_available")
    private String isDiscountAvailable = "";
    /**
     * Has no initializer, unlike the other fields, so it stays null when the JSON omits
     * discount_value.
     */
    @Expose
    @SerializedName("discount_value")
    private String discountValue;

    /**
     * Left empty so ORMLite and Gson can build instances by reflection before filling the fields.
     */
    public Datum() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so the two methods must
     * change together; if one is reordered, values land in the wrong fields.
     */
    protected Datum(Parcel in) {
        parent_id = in.readString();
        image = in.readString();
        position = in.readString();
        name = in.readString();
        category = in.readString();
        desc = in.readString();
        bannerImg = in.readString();
        latlng = in.readString();
        isDiscountAvailable = in.readString();
        discountValue = in.readString();

    }

    /**
     * Android looks up this static CREATOR to rebuild Datum objects and arrays of them from a
     * Parcel.
     */
    public static final Creator<Datum> CREATOR = new Creator<Datum>() {
        @Override
        public Datum createFromParcel(Parcel in) {
            return new Datum(in);
        }

        @Override
        public Datum[] newArray(int size) {
            return new Datum[size];
        }
    };

    public Datum(String parent_id, String image, String position, String name, String category, String desc, String bannerImg, String latlng,String isDiscountAvailable, String discountValue) {
        this.parent_id = parent_id;
        this.image = image;
        this.position = position;
        this.name = name;
        this.category = category;
        this.desc = desc;
        this.bannerImg = bannerImg;
        this.latlng = latlng;
        this.isDiscountAvailable = isDiscountAvailable;
        this.discountValue = discountValue;
    }

    public String getIsDiscountAvailable() {
        return isDiscountAvailable;
    }

    public void setIsDiscountAvailable(String isDiscountAvailable) {
        this.isDiscountAvailable = isDiscountAvailable;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    @Override
    public int describeContents() {
        // Returns zero because the object holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. Null values such as an
     * unset discountValue pass through writeString and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parent_id);
        dest.writeString(image);
        dest.writeString(position);
        dest.writeString(name);
        dest.writeString(category);
        dest.writeString(desc);
        dest.writeString(bannerImg);
        dest.writeString(latlng);
        dest.writeString(isDiscountAvailable);
        dest.writeString(discountValue);

    }
}
