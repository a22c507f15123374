/*
 * Holds the data for a startup payment method pop-up: the discounted method id, a title, a
 * subtitle and an isFullNumber flag. Gson reads these from matching keys, and Parcelable support
 * passes them between Android components. All four values are strings, and parceling writes and
 * reads them in one fixed order.
 */
package pk.jalnonix.model.HoldSeats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreditCardPopUp implements Parcelable {
    @SerializedName("startupDiscountedPaymentMethodId")
    private String startupDiscountedPaymentMethodId;
    @SerializedName("title")
    private String title;
    @SerializedName("subTitle")
    private String subTitle;
    /**
     * isFullNumber is a string flag, so callers compare its text rather than test a boolean.
     */
    @SerializedName("isFullNumber")
    private String isFullNumber;

    /**
     * Defaults every field to an empty string. Gson uses this constructor, so keys missing from
     * the payload read back as empty rather than null.
     */
    public CreditCardPopUp() {
        this.startupDiscountedPaymentMethodId = "";
        this.title = "";
        this.subTitle = "";
        this.isFullNumber="";
    }

    /**
     * The order here must mirror writeToParcel exactly: id, title, subTitle, isFullNumber.
     * Swapping two reads would silently put each value in the wrong field.
     */
    protected CreditCardPopUp(Parcel in) {
        startupDiscountedPaymentMethodId = in.readString();
        title = in.readString();
        subTitle = in.readString();
        isFullNumber = in.readString();
    }

    public static final Creator<CreditCardPopUp> CREATOR = new Creator<CreditCardPopUp>() {
        @Override
        public CreditCardPopUp createFromParcel(Parcel in) {
            return new CreditCardPopUp(in);
        }

        @Override
        public CreditCardPopUp[] newArray(int size) {
            return new CreditCardPopUp[size];
        }
    };

    public String getStartupDiscountedPaymentMethodId() {
        return startupDiscountedPaymentMethodId;
    }

    public void setStartupDiscountedPaymentMethodId(String startupDiscountedPaymentMethodId) {
        this.startupDiscountedPaymentMethodId = startupDiscountedPaymentMethodId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIsFullNumber() {
        return isFullNumber;
    }

    public void setIsFullNumber(String isFullNumber) {
        this.isFullNumber = isFullNumber;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startupDiscountedPaymentMethodId);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(isFullNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
