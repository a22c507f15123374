/*
 * Stores a merchant as one row of a local ORMLite table, and lets the same object be passed
 * between Android components as a Parcelable. The @DatabaseField annotations map each field to the
 * column named by a constant. writeToParcel and the Parcel constructor copy all seven fields in
 * one fixed order, and CREATOR is what Android calls to rebuild instances from a parcel.
 */
package com.models.merchantInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

/**
 * Info of merchants which will be store in local database.
 */
public class MerchantInfo  extends BaseDaoEnabled<Object, Object> implements Parcelable {
    /**
     * Column names are public constants so query code can use the same strings the annotations
     * use. Changing one renames the column, and the existing table must match.
     */
    public static final String MERCHANT_ID = "merchant_id";
    public static final String DEVICE_ID = "device_id";
    public static final String MERCHANT_NAME = "merchant_name";
    public static final String MERCHANT_CATEGORY = "merchant_category";
    public static final String MERCHANT_SUB_CATEGORY = "merchant_subcategory";
    public static final String MERCHANT_LOCATION = "merchant_location";
    public static final String MERCHANT_LOGO = "merchant_logo";

    /**
     * merchant_id is the table's id column, so ids must be unique across rows. For the other
     * columns, useGetSet makes ORMLite go through the getter and setter.
     */
    @DatabaseField(columnName = MERCHANT_ID,id = true)
    private String merchanId;
    /**
     * This column and the ones below are declared not null, so writing a row with null in any of
     * them fails in the database.
     */
    @DatabaseField(columnName = DEVICE_ID,canBeNull = false,useGetSet = true)
    private String deviceId;
    @DatabaseField(columnName = MERCHANT_NAME,canBeNull = false,useGetSet = true)
    private String merchantName;
    @DatabaseField(columnName = MERCHANT_CATEGORY,canBeNull = false,useGetSet = true)
    private String merchantCategory;
    @DatabaseField(columnName = MERCHANT_SUB_CATEGORY,canBeNull = false,useGetSet = true)
    private String merchantSubCategory;
    @DatabaseField(columnName = MERCHANT_LOCATION,canBeNull = false,useGetSet = true)
    private String merchantLocation;
    @DatabaseField(columnName = MERCHANT_LOGO,canBeNull = false,useGetSet = true)
    private String merchantLogo;


    public String getMerchanId() {
        return merchanId;
    }

    public void setMerchanId(String merchanId) {
        this.merchanId = merchanId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantCategory() {
        return merchantCategory;
    }

    public void setMerchantCategory(String merchantCategory) {
        this.merchantCategory = merchantCategory;
    }

    public String getMerchantSubCategory() {
        return merchantSubCategory;
    }

    public void setMerchantSubCategory(String merchantSubCategory) {
        this.merchantSubCategory = merchantSubCategory;
    }

    public String getMerchantLocation() {
        return merchantLocation;
    }

    public void setMerchantLocation(String merchantLocation) {
        this.merchantLocation = merchantLocation;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    /**
     * ORMLite needs a no-argument constructor to build the objects it reads back.
     */
    public MerchantInfo() {
    }

    /**
     * @param merchanId Id of the merchant.
     * @param merchantName Name of the merchant.
     */
    public MerchantInfo(String merchanId, String merchantName) {
        // Only the id and name are set here. Device id, category, sub-category, location and logo
        // stay null and must be set before this object is saved to the table.
        this.merchanId = merchanId;
        this.merchantName = merchantName;
    }

    /**
     * Reads the seven strings in the order writeToParcel writes them, so a new field must be added
     * at the same position in both.
     */
    protected MerchantInfo(Parcel in) {
        merchanId = in.readString();
        deviceId = in.readString();
        merchantName = in.readString();
        merchantCategory = in.readString();
        merchantSubCategory = in.readString();
        merchantLocation = in.readString();
        merchantLogo = in.readString();
    }

    public static final Creator<MerchantInfo> CREATOR = new Creator<MerchantInfo>() {
        @Override
        public MerchantInfo createFromParcel(Parcel in) {
            return new MerchantInfo(in);
        }

        @Override
        public MerchantInfo[] newArray(int size) {
            return new MerchantInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchanId);
        dest.writeString(deviceId);
        dest.writeString(merchantName);
        dest.writeString(merchantCategory);
        dest.writeString(merchantSubCategory);
        dest.writeString(merchantLocation);
        dest.writeString(merchantLogo);
    }
}
