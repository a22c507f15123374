/*
 * Holds a set of verification requirement flags tied to a parent key, stored through ORMLite and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the same five values in the same order. CREATOR is how Android rebuilds instances from a
 * Parcel.
 */
package com.models.getMovies;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

public class Validation  extends BaseDaoEnabled<Object, Object> implements Parcelable {

    @DatabaseField(canBeNull = false, useGetSet = true)
    @SerializedName("parent_id")
    private String parent_id="";

    @DatabaseField(canBeNull = false, useGetSet = true)
    @SerializedName("isCNICVerification")
    public String isCNICVerification;

    @DatabaseField(canBeNull = false, useGetSet = true)
    @SerializedName("isTermsApplicable")
    public String isTermsApplicable;

    @DatabaseField(canBeNull = false, useGetSet = true)
    @SerializedName("isPhotoVerificationRequired")
    public String isPhotoVerificationRequired;

    @DatabaseField(id = true)
    Integer auto_id;

    public Integer getAuto_id() {

        return auto_id;
    }

    public void setAuto_id(Integer auto_id) {

        this.auto_id = auto_id;
    }

    /**
     * Starts every text column at an empty string so the non-null columns can be saved straight
     * away; auto_id stays null and must be set before create.
     */
    public Validation(){
        this.parent_id = "";
        this.isCNICVerification = "";
        this.isTermsApplicable = "";
        this.isPhotoVerificationRequired= "";
    }

    protected Validation(Parcel in) {
        // The read order mirrors writeToParcel exactly. Reading with readValue lets a null auto_id
        // written by writeValue come back as null instead of failing. The DAO from BaseDaoEnabled
        // is not carried over, so a rebuilt copy needs one set before it can save itself.
        auto_id=(Integer) in.readValue(Integer.class.getClassLoader());
        parent_id = in.readString();
        isCNICVerification = in.readString();
        isTermsApplicable =  in.readString();
        isPhotoVerificationRequired =  in.readString();
    }

    public String getIsPhotoVerificationRequired() {
        return isPhotoVerificationRequired;
    }

    public void setIsPhotoVerificationRequired(String isPhotoVerificationRequired) {
        this.isPhotoVerificationRequired = isPhotoVerificationRequired;
    }

    public String getIsCNICVerification() {
        return isCNICVerification;
    }

    public void setIsCNICVerification(String isCNICVerification) {
        this.isCNICVerification = isCNICVerification;
    }

    public String getIsTermsApplicable() {
        return isTermsApplicable;
    }

    public void setIsTermsApplicable(String isTermsApplicable) {
        this.isTermsApplicable = isTermsApplicable;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be written here and read at the same position in the
        // Parcel constructor, or every later value shifts and comes back wrong.
        dest.writeValue(auto_id);
        dest.writeString(parent_id);
        dest.writeString(isCNICVerification);
        dest.writeString(isTermsApplicable);
        dest.writeString(isPhotoVerificationRequired);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    public static final Creator<Validation> CREATOR = new Creator<Validation>() {
        @Override
        public Validation createFromParcel(Parcel in) {
            return new Validation(in);
        }

        @Override
        public Validation[] newArray(int size) {
            return new Validation[size];
        }
    };

}
