/*
 * Bill-payment invoice record filled from JSON by Gson through the @SerializedName keys and made
 * Parcelable so it can travel in intents and bundles. The Parcel constructor and writeToParcel
 * must stay mirror images: they handle four strings, then the three fee ints, then three more
 * strings, in one fixed order, and Parcel keeps no field names, so reordering or adding a field in
 * one method but not the other shifts every later value into the wrong field. The three int fees
 * stay 0 when the JSON lacks them.
 */
package pk.jalnonix.more_feature;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillPaymentInvoiceModel implements Parcelable {

    @SerializedName("service")
    private String service;
    @SerializedName("biller_company")
    private String biller_company;
    @SerializedName("biller_code")
    private String biller_code;
    @SerializedName("telcoMsg")
    private String telcoMsg;
    @Expose
    @SerializedName("telcoMinFee")
    private int telcoMinFee = 0;
    @Expose
    @SerializedName("telcoMaxFee")
    private int telcoMaxFee = 0;
    @Expose
    @SerializedName("telcoMultiples")
    private int telcoMultiples = 0;
    @SerializedName("consumer_number")
    private String consumer_number;
    @SerializedName("due_date")
    private String due_date;
    @SerializedName("total_paid")
    private String total_paid;


    public String getTelcoMsg() {
        return telcoMsg;
    }

    public void setTelcoMsg(String telcoMsg) {
        this.telcoMsg = telcoMsg;
    }

    /**
     * No-arg constructor, which Gson uses when it builds instances, so the field initializers run
     * before JSON values are applied.
     */
    public BillPaymentInvoiceModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; for example, telcoMinFee is the fifth value
     * on both sides, after service, biller_company, biller_code and telcoMsg.
     */
    protected BillPaymentInvoiceModel(Parcel in) {
        service = in.readString();
        biller_company = in.readString();
        biller_code = in.readString();
        telcoMsg = in.readString();
        telcoMinFee = in.readInt();
        telcoMaxFee = in.readInt();
        telcoMultiples = in.readInt();
        consumer_number = in.readString();
        due_date = in.readString();
        total_paid = in.readString();
    }

    /**
     * Android finds this through reflection, so it must stay public static final and be named
     * exactly CREATOR.
     */
    public static final Creator<BillPaymentInvoiceModel> CREATOR = new Creator<BillPaymentInvoiceModel>() {
        @Override
        public BillPaymentInvoiceModel createFromParcel(Parcel in) {
            return new BillPaymentInvoiceModel(in);
        }

        @Override
        public BillPaymentInvoiceModel[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the framework then fills.
            return new BillPaymentInvoiceModel[size];
        }
    };

    public String getBiller_code() {
        return biller_code;
    }

    public void setBiller_code(String biller_code) {
        this.biller_code = biller_code;
    }

    public String getTotal_paid() {
        return total_paid;
    }

    public void setTotal_paid(String total_paid) {
        this.total_paid = total_paid;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getBiller_company() {
        return biller_company;
    }

    public void setBiller_company(String biller_company) {
        this.biller_company = biller_company;
    }

    public String getConsumer_number() {
        return consumer_number;
    }

    public void setConsumer_number(String consumer_number) {
        this.consumer_number = consumer_number;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public int getTelcoMinFee() {
        return telcoMinFee;
    }

    public void setTelcoMinFee(int telcoMinFee) {
        this.telcoMinFee = telcoMinFee;
    }

    public int getTelcoMaxFee() {
        return telcoMaxFee;
    }

    public void setTelcoMaxFee(int telcoMaxFee) {
        this.telcoMaxFee = telcoMaxFee;
    }

    public int getTelcoMultiples() {
        return telcoMultiples;
    }

    public void setTelcoMultiples(int telcoMultiples) {
        this.telcoMultiples = telcoMultiples;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here and come back as null from readString on the other side.
        dest.writeString(service);
        dest.writeString(biller_company);
        dest.writeString(biller_code);
        dest.writeString(telcoMsg);
        dest.writeInt(telcoMinFee);
        dest.writeInt(telcoMaxFee);
        dest.writeInt(telcoMultiples);
        dest.writeString(consumer_number);
        dest.writeString(due_date);
        dest.writeString(total_paid);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }
}
