/*
 * Holds an invoice number, an nic value and an amount, all as Strings, and is Parcelable so it can
 * be nested in GenerateCashInvoiceData.
 */
package com.models.GenerateCashInvoice;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceDetails implements Parcelable {

    private String invoiceNumber;
    private String nic;
    /**
     * The amount is text, so any arithmetic or formatting needs the caller to parse it first, and
     * an empty or null value passes through unchanged.
     */
    private String amount;

    public String getAmount() {
        return this.amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getInvoiceNumber() {
        return this.invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getNic() {
        return this.nic;
    }

    public void setNic(String nic) {
        this.nic = nic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is invoiceNumber, nic, amount, and the Parcel constructor reads the same sequence
        // because values are positional.
        dest.writeString(this.invoiceNumber);
        dest.writeString(this.nic);
        dest.writeString(this.amount);
    }

    public InvoiceDetails() {
    }

    protected InvoiceDetails(Parcel in) {
        this.invoiceNumber = in.readString();
        this.nic = in.readString();
        this.amount = in.readString();
    }

    public static final Parcelable.Creator<InvoiceDetails> CREATOR = new Parcelable.Creator<InvoiceDetails>() {
        @Override
        public InvoiceDetails createFromParcel(Parcel source) {
            return new InvoiceDetails(source);
        }

        @Override
        public InvoiceDetails[] newArray(int size) {
            return new InvoiceDetails[size];
        }
    };

}
