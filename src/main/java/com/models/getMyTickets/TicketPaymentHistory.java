/*
 * Represents one payment entry of a ticket. ORMLite stores it in its own table keyed by the string
 * id, and it travels inside a MyTicketsData parcel as one item of a typed list. writeToParcel and
 * the Parcel constructor move the nine string fields in the same fixed order, which differs from
 * the order the fields are declared in.
 */
package com.models.getMyTickets;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

public class TicketPaymentHistory extends BaseDaoEnabled<Object, Object> implements Parcelable {

    /**
     * Reads ticket_id second, right after id, because writeToParcel puts it there. The read order
     * here and the write order below must stay aligned.
     */
    protected TicketPaymentHistory(Parcel in) {
        id = in.readString();
        ticket_id = in.readString();
        ticket_price = in.readString();
        ticket_quantity = in.readString();
        fee = in.readString();
        total_price = in.readString();
        type = in.readString();
        total_paid = in.readString();
        ticket_class = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(ticket_id);
        dest.writeString(ticket_price);
        dest.writeString(ticket_quantity);
        dest.writeString(fee);
        dest.writeString(total_price);
        dest.writeString(type);
        dest.writeString(total_paid);
        dest.writeString(ticket_class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * MyTicketsData's createTypedArrayList calls this to rebuild each payment entry from the
     * shared parcel.
     */
    public static final Creator<TicketPaymentHistory> CREATOR = new Creator<TicketPaymentHistory>() {
        @Override
        public TicketPaymentHistory createFromParcel(Parcel in) {
            return new TicketPaymentHistory(in);
        }

        @Override
        public TicketPaymentHistory[] newArray(int size) {
            return new TicketPaymentHistory[size];
        }
    };

    /**
     * ORMLite creates loaded rows through this no-argument constructor and then fills the columns.
     * A fresh instance has every field null except type, which starts as an empty string.
     */
    public TicketPaymentHistory() {

    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Primary key of this table. It is a String here, unlike the Integer ticket_id of
     * MyTicketsData.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String ticket_price;
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String ticket_quantity;
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String fee;
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String total_price;
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String total_paid;
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String ticket_class;
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String type = "";
    /**
     * This annotation applies to ticket_id despite the blank line. The field holds the ticket
     * reference as text.
     */
    @DatabaseField(canBeNull = false, useGetSet = true)

    private String ticket_id;

    public String getTicket_price() {
        return ticket_price;
    }

    public void setTicket_price(String ticket_price) {
        this.ticket_price = ticket_price;
    }

    public String getTicket_quantity() {
        return ticket_quantity;
    }

    public void setTicket_quantity(String ticket_quantity) {
        this.ticket_quantity = ticket_quantity;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getTotal_paid() {
        return total_paid;
    }

    public void setTotal_paid(String total_paid) {
        this.total_paid = total_paid;
    }

    public String getTicket_class() {
        return ticket_class;
    }

    public void setTicket_class(String ticket_class) {
        this.ticket_class = ticket_class;
    }
}
