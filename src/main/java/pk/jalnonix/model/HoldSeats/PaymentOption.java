/*
 * Describes one selectable payment method: display names, ids, logos, an outer-method marker, a
 * discount and a list of child options of the same type, forming a tree. Gson fills it mostly by
 * field name. Parcelable support copies the whole tree recursively: writeToParcel writes twelve
 * strings, then the discount, then the subtype list, and the Parcel constructor reads them back in
 * that order. A selection flag lives on each node but is not parceled.
 */
package pk.jalnonix.model.HoldSeats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentOption implements Parcelable,Serializable {
    private String screenName,paymentMethodType,paymentMethodName;
    private String paymentAction,isOuterPaymentMethod,outerPaymentMethodName;
    private String paymentMethodId,discountAllowed,paymentMethodDesc;
    private PaymentDiscount discount = new PaymentDiscount();
    @SerializedName("shortName")
    private String shortName;
    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getMerchant_logo() {
        return merchant_logo;
    }

    public void setMerchant_logo(String merchant_logo) {
        this.merchant_logo = merchant_logo;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    private String merchant_logo;
    private String app_logo;

    public boolean isSelectedView() {
        return isSelectedView;
    }

    public void setSelectedView(boolean selectedView) {
        isSelectedView = selectedView;
    }

    /**
     * writeToParcel does not write this flag, so an option restored from a parcel always has it
     * false, whatever it held before. Gson sets it only if the payload has an isSelectedView key.
     */
    private boolean isSelectedView;

    public List<PaymentOption> getSubtype() {
        return subtype;
    }

    public void setSubtype(List<PaymentOption> subtype) {
        this.subtype = subtype;
    }

    /**
     * Child options of this option. getSubtype/setSubtype and getSubType/setSubType are two
     * accessor pairs for this same list, so either name reads or replaces it.
     */
    private List<PaymentOption> subtype;

    /**
     * Fills all twelve strings with empty values and creates a fresh discount and an empty subtype
     * list. Gson uses this constructor, so keys absent from the JSON keep these defaults.
     */
    public PaymentOption() {
        this.screenName="";
        this.paymentAction="";
        this.discountAllowed="";
        this.paymentMethodType="";
        this.paymentMethodName="";
        this.paymentMethodDesc="";
        this.isOuterPaymentMethod="";
        this.paymentMethodId="";
        this.shortName="";
        this.merchant_logo="";
        this.app_logo="";
        this.outerPaymentMethodName="";
        this.discount=new PaymentDiscount();
        this.subtype=new ArrayList<>();
    }

    /**
     * Mirrors writeToParcel's order, which differs from the field declaration order. When adding a
     * field, put it at the same position in both methods, or every later value shifts by one.
     */
    protected PaymentOption(Parcel in) {
        screenName = in.readString();
        discountAllowed = in.readString();
        paymentMethodType = in.readString();
        paymentMethodName = in.readString();
        paymentAction = in.readString();
        paymentMethodId = in.readString();
        shortName = in.readString();
        merchant_logo = in.readString();
        app_logo = in.readString();
        isOuterPaymentMethod = in.readString();
        outerPaymentMethodName = in.readString();
        paymentMethodDesc = in.readString();
        discount = in.readParcelable(PaymentDiscount.class.getClassLoader());
        // Recursion through PaymentOption.CREATOR rebuilds the nested tree. For example, an option
        // with two subtypes that have none of their own yields a list of two children whose
        // subtype lists are empty. A null list that was written comes back as null here, not as an
        // empty list.
        subtype = in.createTypedArrayList(PaymentOption.CREATOR);
    }
    public PaymentDiscount getDiscount() {
        return discount;
    }

    public void setDiscount(PaymentDiscount discount) {
        this.discount = discount;
    }
    public String getOuterPaymentMethodName() {
        return outerPaymentMethodName;
    }

    public void setOuterPaymentMethodName(String outerPaymentMethodName) {
        this.outerPaymentMethodName = outerPaymentMethodName;
    }

    public String getIsOuterPaymentMethod() {
        return isOuterPaymentMethod;
    }

    public void setIsOuterPaymentMethod(String isOuterPaymentMethod) {
        this.isOuterPaymentMethod = isOuterPaymentMethod;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getPaymentAction() {
        return paymentAction;
    }

    public void setPaymentAction(String paymentAction) {
        this.paymentAction = paymentAction;
    }

    public String getPaymentMethodDesc() {
        return paymentMethodDesc;
    }

    public void setPaymentMethodDesc(String paymentMethodDesc) {
        this.paymentMethodDesc = paymentMethodDesc;
    }

    public String getDiscountAllowed() {
        return discountAllowed;
    }

    public void setDiscountAllowed(String discountAllowed) {
        this.discountAllowed = discountAllowed;
    }

    public List<PaymentOption> getSubType() {
        return subtype;
    }

    public void setSubType(List<PaymentOption> subtype) {
        this.subtype = subtype;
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

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(screenName);
        dest.writeString(discountAllowed);
        dest.writeString(paymentMethodType);
        dest.writeString(paymentMethodName);
        dest.writeString(paymentAction);
        dest.writeString(paymentMethodId);
        dest.writeString(shortName);
        dest.writeString(merchant_logo);
        dest.writeString(app_logo);
        dest.writeString(isOuterPaymentMethod);
        dest.writeString(outerPaymentMethodName);
        dest.writeString(paymentMethodDesc);
        dest.writeParcelable(discount, flags);
        // writeTypedList calls writeToParcel on each child, so deep trees are written depth-first
        // inside this one parcel.
        dest.writeTypedList(subtype);
    }

    public static final Creator<PaymentOption> CREATOR = new Creator<PaymentOption>() {


        @Override
        public PaymentOption createFromParcel(Parcel in) {
            return new PaymentOption(in);
        }

        @Override
        public PaymentOption[] newArray(int size) {
            return new PaymentOption[size];
        }
    };
}
