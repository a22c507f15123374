/*
 * Holds one biller sub-category for the reference-number screen. Gson fills the annotated fields
 * from JSON, and data binding reads them through the @Bindable getters. Two click flags carry UI
 * events that the fragment's observer reads. Extending BaseObservable lets bound views refresh,
 * but only setConsumer_number sends a change notification; the other setters update their field
 * silently. Parcelable support lets the whole object, flags included, travel in a fragment's
 * arguments, and writeToParcel and the Parcel constructor must keep the same field order.
 */
package pk.jalnonix.more_feature.subCategoryRefrenceFeature;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

public class SubCategoryRefrenceModel extends BaseObservable implements Parcelable {

    @SerializedName("biller_company_name")
    private String biller_company_name;
    @SerializedName("hint")
    private String hint;
    @SerializedName("type")
    private String type;
    @SerializedName("biller_company")
    private String biller_company;
    @SerializedName("consumer_number")
    private String consumer_number;
    @SerializedName("biller_code")
    private String biller_code;
    @SerializedName("service")
    private String service;
    @SerializedName("parent_id")
            private String parent_id;
    /**
     * Not annotated, so Gson maps these by field name; they are still written to and read from a
     * Parcel.
     */
    private boolean isButtonClicked;
    private boolean isProceedButtonClicked;

    @Bindable
    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public boolean isProceedButtonClicked() {
        return isProceedButtonClicked;
    }

    public void setProceedButtonClicked(boolean proceedButtonClicked) {
        isProceedButtonClicked = proceedButtonClicked;
    }

    public boolean isButtonClicked() {
        return isButtonClicked;
    }

    public void setButtonClicked(boolean buttonClicked) {
        isButtonClicked = buttonClicked;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    @Bindable
    public String getBiller_company_name() {
        return biller_company_name;
    }

    public void setBiller_company_name(String biller_company_name) {
        this.biller_company_name = biller_company_name;
    }

    @Bindable
    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Bindable
    public String getBiller_company() {
        return biller_company;
    }

    public void setBiller_company(String biller_company) {
        this.biller_company = biller_company;
    }

    @Bindable
    public String getConsumer_number() {
        return consumer_number;
    }

    /**
     * Views bound to consumer_number refresh on each call because this setter notifies. The other
     * setters do not, so their bound views keep old values until rebound.
     */
    public void setConsumer_number(String consumer_number) {
        this.consumer_number = consumer_number;
        // data-binding property id of consumer_number
        notifyPropertyChanged(9);
    }

    @Bindable
    public String getBiller_code() {
        return biller_code;
    }

    public void setBiller_code(String biller_code) {
        this.biller_code = biller_code;
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as one byte, 1 or 0, followed by eight strings in a fixed order;
     * writeString accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isButtonClicked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isProceedButtonClicked ? (byte) 1 : (byte) 0);
        dest.writeString(this.parent_id);
        dest.writeString(this.type);
        dest.writeString(this.biller_company_name);
        dest.writeString(this.biller_company);
        dest.writeString(this.consumer_number);
        dest.writeString(this.hint);
        dest.writeString(this.biller_code);
        dest.writeString(this.service);
    }

    /**
     * Needed by Gson and for creating an empty model in code.
     */
    public SubCategoryRefrenceModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping two reads would put, for example,
     * the type value into parent_id.
     */
    protected SubCategoryRefrenceModel(Parcel in) {
        this.isButtonClicked = in.readByte() != 0;
        this.isProceedButtonClicked = in.readByte() != 0;
        this.parent_id = in.readString();
        this.type = in.readString();
        this.biller_company_name = in.readString();
        this.biller_company = in.readString();
        this.consumer_number = in.readString();
        this.hint = in.readString();
        this.biller_code = in.readString();
        this.service = in.readString();
    }

    /**
     * Required by Parcelable; getParcelable uses it to rebuild the object from the arguments
     * bundle.
     */
    public static final Parcelable.Creator<SubCategoryRefrenceModel> CREATOR = new Parcelable.Creator<SubCategoryRefrenceModel>() {
        @Override
        public SubCategoryRefrenceModel createFromParcel(Parcel source) {
            return new SubCategoryRefrenceModel(source);
        }

        // Used by the framework when reading arrays of this type.
        @Override
        public SubCategoryRefrenceModel[] newArray(int size) {
            return new SubCategoryRefrenceModel[size];
        }
    };
}
