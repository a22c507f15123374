/*
 * Carries one card payment method: its type, name and id, a discount-allowed flag and a
 * PaymentDiscount. It can cross Android component boundaries as a Parcelable. writeToParcel and
 * the Parcel constructor must list the five fields in the same order, because a parcel stores
 * values by position. CREATOR is what the framework uses to rebuild instances.
 */
package pk.jalnonix.model.HoldSeats;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditCardPaymentOptions implements Parcelable {
    private PaymentDiscount discount = new PaymentDiscount();
    private String discountAllowed;
    private String paymentMethodType;
    private String paymentMethodName;
    private String paymentMethodId;
    /**
     * Sets all four strings to empty and supplies a fresh PaymentDiscount, so no getter on a newly
     * built object returns null.
     */
    public CreditCardPaymentOptions() {
        this.discountAllowed="";
        this.paymentMethodType="";
        this.paymentMethodName="";
        this.paymentMethodId="";
        this.discount=new PaymentDiscount();
    }
    public PaymentDiscount getDiscount() {
        return discount;
    }

    public void setDiscount(PaymentDiscount discount) {
        this.discount = discount;
    }

    public String getDiscountAllowed() {
        return discountAllowed;
    }

    public void setDiscountAllowed(String discountAllowed) {
        this.discountAllowed = discountAllowed;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }



    /**
     * Reads four strings and then the discount, matching writeToParcel. The discount comes back
     * null if null was written, unlike with the default constructor.
     */
    protected CreditCardPaymentOptions(Parcel in) {
        discountAllowed = in.readString();
        paymentMethodType = in.readString();
        paymentMethodName = in.readString();
        paymentMethodId = in.readString();
        discount = in.readParcelable(PaymentDiscount.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(discountAllowed);
        dest.writeString(paymentMethodType);
        dest.writeString(paymentMethodName);
        dest.writeString(paymentMethodId);
        // Written last with the caller's flags, so PaymentDiscount.writeToParcel serializes its
        // three amounts inline within this same parcel.
        dest.writeParcelable(discount, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreditCardPaymentOptions> CREATOR = new Creator<CreditCardPaymentOptions>() {


        @Override
        public CreditCardPaymentOptions createFromParcel(Parcel in) {
            return new CreditCardPaymentOptions(in);
        }

        @Override
        public CreditCardPaymentOptions[] newArray(int size) {
            return new CreditCardPaymentOptions[size];
        }
    };
}
