/*
 * Holds a payment discount as three strings: the original amount, the discount and the final
 * amount. It supports both Android parceling and Java serialization. Values are stored as given,
 * and nothing here computes the final amount from the other two.
 */
package pk.jalnonix.model.HoldSeats;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PaymentDiscount implements Parcelable,Serializable {
    private String amount;
    private String discountAmount;
    private String finalAmount;
    /**
     * Empty-string defaults let callers display or compare the amounts on a freshly built instance
     * without null checks.
     */
    public PaymentDiscount() {
        this.amount="";
        this.discountAmount="";
        this.finalAmount="";
    }
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(discountAmount);
        dest.writeString(finalAmount);
    }

    /**
     * Reads amount, discountAmount and finalAmount in the same order writeToParcel writes them.
     */
    protected PaymentDiscount(Parcel in) {
        amount = in.readString();
        discountAmount = in.readString();
        finalAmount = in.readString();
    }

    public static final Creator<PaymentDiscount> CREATOR = new Creator<PaymentDiscount>() {
        @Override
        public PaymentDiscount createFromParcel(Parcel in) {
            return new PaymentDiscount(in);
        }

        @Override
        public PaymentDiscount[] newArray(int size) {
            return new PaymentDiscount[size];
        }
    };
}
