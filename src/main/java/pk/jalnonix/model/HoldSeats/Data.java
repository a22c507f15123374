/*
 * Payload of a hold-seats response: session id, offer count, wallet balance, food hold details,
 * amount paid, fee, a startup payment pop-up, bill payment invoice data and the list of payment
 * options. Gson fills it from JSON, and it is Parcelable so the whole payload can be handed
 * between Android components. The Parcel constructor reads the nine values in exactly the order
 * writeToParcel writes them, and nested models are parceled through their own CREATORs or class
 * loaders.
 */
package pk.jalnonix.model.HoldSeats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pk.jalnonix.model.HoldFood.FoodInfo;
import pk.jalnonix.more_feature.BillPaymentInvoiceModel;

public class Data implements Parcelable {
    private String userSessionId;
        private String offerCount;
    @SerializedName("walletBalance")
        private String walletBalance;
    @SerializedName("holdfoodinfo")
        private FoodInfo foodInfo;
    @SerializedName("total_paid")
        private String total_paid;
    /**
     * Defaults to an empty string. The class has a no-argument constructor, so Gson keeps this
     * default when the payload has no fee key.
     */
    private String fee="";
    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
    public String getTotal_paid() {
        return total_paid;
    }
    public void setTotal_paid(String total_paid) {
        this.total_paid = total_paid;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    @SerializedName("startUpPaymentMethod")
    private CreditCardPopUp creditCardPopUp;
    @SerializedName("billpayment")
    private BillPaymentInvoiceModel billPaymentInvoiceModel;
    /**
     * Starts as an empty list, so getPaymentOptions returns a non-null list for a JSON object that
     * lacks the key. setPaymentOptions, or a parcel holding a null list, can still make it null.
     */
    private List<PaymentOption> paymentOptions = new ArrayList<>();

    public CreditCardPopUp getCreditCardPopUp() {
        return creditCardPopUp;
    }

    public void setCreditCardPopUp(CreditCardPopUp creditCardPopUp) {
        this.creditCardPopUp = creditCardPopUp;
    }

    public String getOfferCount() {
        return offerCount;
    }
    public FoodInfo getFoodInfo() {
        return foodInfo;
    }

    public void setFoodInfo(FoodInfo foodInfo) {
        this.foodInfo = foodInfo;
    }
    public void setOfferCount(String offerCount) {
        this.offerCount = offerCount;
    }





    public String getUserSessionId() {
        return userSessionId;
    }

    public void setUserSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    public List<PaymentOption> getPaymentOptions() {
        return paymentOptions;
    }

    public void setPaymentOptions(List<PaymentOption> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public  Data(){
    }
    public BillPaymentInvoiceModel getBillPaymentInvoiceModel() {
        return billPaymentInvoiceModel;
    }

    public void setBillPaymentInvoiceModel(BillPaymentInvoiceModel billPaymentInvoiceModel) {
        this.billPaymentInvoiceModel = billPaymentInvoiceModel;
    }
    protected Data(Parcel in) {
        userSessionId = in.readString();
        offerCount = in.readString();
        walletBalance = in.readString();
        foodInfo = in.readParcelable(FoodInfo.class.getClassLoader());
        total_paid = in.readString();
        creditCardPopUp = in.readParcelable(CreditCardPopUp.class.getClassLoader());
        billPaymentInvoiceModel = in.readParcelable(BillPaymentInvoiceModel.class.getClassLoader());
        // createTypedArrayList rebuilds each PaymentOption through its CREATOR, including the
        // nested subtype lists.
        paymentOptions = in.createTypedArrayList(PaymentOption.CREATOR);
        fee = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userSessionId);
        dest.writeString(offerCount);
        dest.writeString(walletBalance);
        dest.writeParcelable(foodInfo, flags);
        dest.writeString(total_paid);
        dest.writeParcelable(creditCardPopUp, flags);
        dest.writeParcelable(billPaymentInvoiceModel, flags);
        // writeTypedList calls each PaymentOption's writeToParcel, so any change to that class's
        // parcel layout applies here as well.
        dest.writeTypedList(paymentOptions);
        dest.writeString(fee);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {


        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}
