/*
 * Carries one credit-card payment API reply and lets Android pass it between components as a
 * Parcelable. The reply holds a status code, message, response code, API name, transaction ID,
 * payment portal, a timeout value and nested Data. writeToParcel flattens the fields in a fixed
 * sequence, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence. Any field that is added or moved must therefore change in both places together.
 */
package com.models.ccPayment;

import android.os.Parcel;
import android.os.Parcelable;

public class CCPayment implements Parcelable {

    private String apiRespCode;
    private Data data;
    private String PaymentPortal;
    private String TransactionID;
    private Integer vistaTimeOut;
    private String code;
    private String msg;
    private String apiName;

    public CCPayment() {
    }

    public String getApiRespCode() {
        return apiRespCode;
    }

    public void setApiRespCode(String apiRespCode) {
        this.apiRespCode = apiRespCode;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getPaymentPortal() {
        return PaymentPortal;
    }

    public void setPaymentPortal(String paymentPortal) {
        PaymentPortal = paymentPortal;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    public Integer getVistaTimeOut() {
        return vistaTimeOut;
    }

    public void setVistaTimeOut(Integer vistaTimeOut) {
        this.vistaTimeOut = vistaTimeOut;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apiRespCode);
        // writeParcelable records Data's class name before its contents and accepts null; the
        // reader resolves that name with Data's class loader.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.PaymentPortal);
        dest.writeString(this.TransactionID);
        // writeValue is used for the boxed Integer because it writes a type tag, so a null timeout
        // comes back as null instead of failing on unboxing.
        dest.writeValue(this.vistaTimeOut);
        dest.writeString(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.apiName);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a swapped pair of readString calls would
     * silently put, say, the message into code.
     */
    protected CCPayment(Parcel in) {
        this.apiRespCode = in.readString();
        this.data = in.readParcelable(Data.class.getClassLoader());
        this.PaymentPortal = in.readString();
        this.TransactionID = in.readString();
        this.vistaTimeOut = (Integer) in.readValue(Integer.class.getClassLoader());
        this.code = in.readString();
        this.msg = in.readString();
        this.apiName = in.readString();
    }

    public static final Parcelable.Creator<CCPayment> CREATOR = new Parcelable.Creator<CCPayment>() {
        @Override
        public CCPayment createFromParcel(Parcel source) {
            return new CCPayment(source);
        }

        @Override
        public CCPayment[] newArray(int size) {
            return new CCPayment[size];
        }
    };
}
