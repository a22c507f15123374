/*
 * Stores one ticket purchase as a row of a local ORMLite table, and carries it between Android
 * components as a Parcelable. Besides the amount, date-time and transaction id, each row keeps its
 * own copy of the merchant's id, name, category, sub-category and logo as plain strings, with no
 * link to a MerchantInfo object. The annotations map the fields to the column constants. CREATOR
 * and the Parcel constructor rebuild what writeToParcel flattens.
 */
package com.models.merchantInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

/**
 * Info of ticket which will be store in local database.
 */
public class TicketInfo extends BaseDaoEnabled<Object, Object> implements Parcelable {
    /**
     * Several merchant column names repeat the strings of MerchantInfo's constants, but here they
     * name columns of the ticket table. The two classes share no constants, so renaming a column
     * in one does not change the other.
     */
    public static final String TICKET_ID = "ticket_id";
    public static final String MERCHANT_ID = "merchant_id";
    public static final String MERCHANT_NAME = "merchant_name";
    public static final String MERCHANT_CATEGORY = "merchant_category";
    public static final String MERCHANT_SUB_CATEGORY = "merchant_subcategory";
    public static final String MERCHANT_LOGO = "merchant_logo";
    public static final String AMOUNT = "amount";
    public static final String DATE_TIME = "date_time";
    public static final String TRANSACTION_ID = "transaction_id";

    /**
     * ticket_id is the id column, so each stored ticket needs a distinct, non-null id. The
     * remaining columns are declared not null and are read through their getters and setters.
     */
    @DatabaseField(columnName = TICKET_ID, id = true)
    private String ticketId;
    @DatabaseField(columnName = MERCHANT_ID, canBeNull = false, useGetSet = true)
    private String merchantId;
    @DatabaseField(columnName = MERCHANT_NAME, canBeNull = false, useGetSet = true)
    private String merchantName;
    @DatabaseField(columnName = MERCHANT_CATEGORY, canBeNull = false, useGetSet = true)
    private String merchant_category;
    @DatabaseField(columnName = MERCHANT_SUB_CATEGORY, canBeNull = false, useGetSet = true)
    private String merchant_sub_category;
    @DatabaseField(columnName = MERCHANT_LOGO, canBeNull = false, useGetSet = true)
    private String merchant_logo;
    /**
     * The amount and date-time are stored as text, so any database ordering or comparison on them
     * is by string, not by number or time.
     */
    @DatabaseField(columnName = AMOUNT, canBeNull = false, useGetSet = true)
    private String amount;
    @DatabaseField(columnName = DATE_TIME, canBeNull = false, useGetSet = true)
    private String dateTime;
    @DatabaseField(columnName = TRANSACTION_ID, canBeNull = false, useGetSet = true)
    private String transactionID;

    /**
     * The accessors for the underscore-named fields keep those names. useGetSet finds getters and
     * setters from the field name, so rename a field and its accessors together.
     */
    public String getMerchant_logo() {
        return merchant_logo;
    }

    public void setMerchant_logo(String merchant_logo) {
        this.merchant_logo = merchant_logo;
    }

    public String getMerchant_category() {
        return merchant_category;
    }

    public void setMerchant_category(String merchant_category) {
        this.merchant_category = merchant_category;
    }

    public String getMerchant_sub_category() {
        return merchant_sub_category;
    }

    public void setMerchant_sub_category(String merchant_sub_category) {
        this.merchant_sub_category = merchant_sub_category;
    }

    /**
     * ORMLite uses this no-argument constructor to create objects for the rows it reads.
     */
    public TicketInfo() {
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * Must read the same nine strings in the same order writeToParcel writes them: ticket id,
     * merchant id, amount, date-time, transaction id, merchant name, category, sub-category, logo.
     */
    protected TicketInfo(Parcel in) {
        ticketId = in.readString();
        merchantId = in.readString();
        amount = in.readString();
        dateTime = in.readString();
        transactionID = in.readString();
        merchantName = in.readString();
        merchant_category = in.readString();
        merchant_sub_category = in.readString();
        merchant_logo = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild a TicketInfo from a parcel and to size arrays of them.
     */
    public static final Creator<TicketInfo> CREATOR = new Creator<TicketInfo>() {
        @Override
        public TicketInfo createFromParcel(Parcel in) {
            return new TicketInfo(in);
        }

        @Override
        public TicketInfo[] newArray(int size) {
            return new TicketInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only strings are written, with no file descriptors.
        return 0;
    }

    /**
     * Merchant name, category, sub-category and logo are written after the other five fields,
     * so a TicketInfo rebuilt from a parcel keeps all its columns.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticketId);
        dest.writeString(merchantId);
        dest.writeString(amount);
        dest.writeString(dateTime);
        dest.writeString(transactionID);
        dest.writeString(merchantName);
        dest.writeString(merchant_category);
        dest.writeString(merchant_sub_category);
        dest.writeString(merchant_logo);
    }
}
