/*
 * Holds one booked ticket as a record that ORMLite can store in a table keyed by ticket_id, and
 * that Android can pass between components as a Parcelable. The annotated string columns are read
 * and written through their getters and setters. The no-argument constructor fills each of them
 * with an empty string or "N", so none starts null. The payment history list and the food cart
 * have no column annotation, so only the parcel carries them. writeToParcel writes every field in
 * one fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.models.getMyTickets;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.models.foodcartNew.FoodCartNew;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseDaoEnabled so that, once a DAO is attached, the record can create, update, refresh
 * or delete itself. The Object type arguments leave the entity and id types unchecked at compile
 * time.
 */
public class MyTicketsData extends BaseDaoEnabled<Object, Object> implements Parcelable {
    /**
     * Primary key of the table. As an Integer rather than an int it can be null, and writeValue
     * and readValue carry that null through a parcel.
     */
    @DatabaseField(id = true)
    Integer ticket_id;
    /**
     * canBeNull = false makes the column NOT NULL, and useGetSet = true has ORMLite go through
     * getIsDownloadSimSim and setIsDownloadSimSim rather than the field itself. The same two
     * settings repeat on each column below.
     */
    @DatabaseField(canBeNull = false, useGetSet = true)
    String isDownloadSimSim = "";
    @DatabaseField(canBeNull = false, useGetSet = true)
    String movie_id;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String cancel_confirmation_msg;
    /**
     * Kept as a text flag. Its getter swaps a null for "N", and ORMLite reads the column through
     * that getter, so a null held here is stored as "N".
     */
    @DatabaseField(canBeNull = false, useGetSet = true)
    String can_cancel_ticket;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String customer_cnic;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String customer_name;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String et_type;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String movie_logo;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String movie_name;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String share_url;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String movie_cast;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String movie_show_date;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String movie_show_time;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String ticket_price;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String ticket_class;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String status;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String reservation_id;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String total_paid;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String total_price;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String cover_image;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String fee;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String discount;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String reservation_date;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String ticket_quantity;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String theater_name;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String physical_seats;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String theater_screen;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String evento_promotion_url;
    @DatabaseField(canBeNull = false, useGetSet = true)
    String evento_app_url;
    /**
     * Like can_cancel_ticket, this flag starts as "N" in the no-argument constructor rather than
     * as an empty string.
     */
    @DatabaseField(canBeNull = false, useGetSet = true)
    String is_conference;

    /**
     * Not a database column, so ORMLite neither stores nor loads it. It travels only inside a
     * parcel, where writeToParcel writes it last.
     */
    FoodCartNew foodCartNew;
    /**
     * Also outside the table. It is parceled as a typed list of TicketPaymentHistory, just before
     * foodCartNew.
     */
    List<TicketPaymentHistory> payment_history;


    /**
     * Android uses this to rebuild instances from a parcel. createFromParcel hands the parcel to
     * the protected constructor, and newArray supplies typed arrays when arrays of this class are
     * unparceled.
     */
    public static final Parcelable.Creator<MyTicketsData> CREATOR = new Parcelable.Creator<MyTicketsData>() {


        @Override
        public MyTicketsData createFromParcel(Parcel source) {
            return new MyTicketsData(source);
        }

        @Override
        public MyTicketsData[] newArray(int size) {
            return new MyTicketsData[size];
        }
    };


    /**
     * Used when building a new record, and by ORMLite, which creates each loaded row through a
     * no-argument constructor and then sets the annotated columns from the row. A fresh object
     * therefore has no null columns, an empty payment list and an empty food cart.
     */
    public MyTicketsData() {
        ticket_id = 0;
        movie_id = "";
        movie_logo = "";
        movie_name = "";
        share_url = "";
        isDownloadSimSim = "";
        movie_cast = "";
        movie_show_date = "";
        movie_show_time = "";
        ticket_price = "";
        ticket_class = "";
        status = "";
        reservation_id = "";
        customer_name = "";
        status = "";
        reservation_id = "";
        total_paid = "";
        // These two flags default to "N" rather than to an empty string, which matches the
        // fallback in getCan_cancel_ticket.
        can_cancel_ticket = "N";
        customer_cnic = "";
        cancel_confirmation_msg = "";
        total_price = "";
        fee = "";
        discount = "";
        et_type = "";
        reservation_date = "";
        ticket_quantity = "";
        physical_seats = "";
        theater_name = "";
        cover_image = "";
        theater_screen = "";
        is_conference = "N";
        evento_app_url = "";
        evento_promotion_url = "";

        // These two are not persisted, so an object loaded from the database keeps the empty
        // defaults set here.
        payment_history = new ArrayList<>();
        foodCartNew = new FoodCartNew();
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method without the other shifts every later read onto the wrong value.
     * Example: if writeToParcel wrote movie_id before isDownloadSimSim, movie_id would come back
     * holding the download flag, and the flag would come back holding movie_id.
     */
    protected MyTicketsData(Parcel in) {
        // readValue returns whatever writeValue stored, including null. The cast therefore keeps a
        // null id rather than failing on unboxing.
        ticket_id = (Integer) in.readValue(Integer.class.getClassLoader());
        isDownloadSimSim = in.readString();
        movie_id = in.readString();
        cancel_confirmation_msg = in.readString();
        can_cancel_ticket = in.readString();
        customer_cnic = in.readString();
        customer_name = in.readString();
        et_type = in.readString();
        movie_logo = in.readString();
        movie_name = in.readString();
        share_url = in.readString();
        movie_cast = in.readString();
        movie_show_date = in.readString();
        movie_show_time = in.readString();
        ticket_price = in.readString();
        ticket_class = in.readString();
        status = in.readString();
        reservation_id = in.readString();
        total_paid = in.readString();
        total_price = in.readString();
        cover_image = in.readString();
        fee = in.readString();
        discount = in.readString();
        reservation_date = in.readString();
        ticket_quantity = in.readString();
        theater_name = in.readString();
        physical_seats = in.readString();
        theater_screen = in.readString();
        is_conference = in.readString();
        evento_promotion_url = in.readString();
        evento_app_url = in.readString();
        // createTypedArrayList rebuilds each entry through TicketPaymentHistory.CREATOR. It
        // returns null if writeTypedList was given a null list, so payment_history can be null
        // after unparceling even though the no-argument constructor never leaves it null.
        payment_history = in.createTypedArrayList(TicketPaymentHistory.CREATOR);
        // FoodCartNew's own class loader lets the parcel instantiate that class. It must match the
        // writeParcelable call at the end of writeToParcel.
        foodCartNew = in.readParcelable(FoodCartNew.class.getClassLoader());
    }

    public String getEvento_promotion_url() {
        return evento_promotion_url;
    }

    public void setEvento_promotion_url(String evento_promotion_url) {
        this.evento_promotion_url = evento_promotion_url;
    }

    public String getEvento_app_url() {
        return evento_app_url;
    }

    public void setEvento_app_url(String evento_app_url) {
        this.evento_app_url = evento_app_url;
    }

    public String getIs_conference() {
        return is_conference;
    }

    public void setIs_conference(String is_conference) {
        this.is_conference = is_conference;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCancel_confirmation_msg() {
        return cancel_confirmation_msg;
    }

    public void setCancel_confirmation_msg(String cancel_confirmation_msg) {
        this.cancel_confirmation_msg = cancel_confirmation_msg;
    }

    /**
     * Turns a missing value into "N" and stores it back in the field. After one call the field
     * stays non-null for later reads, for persistence and for parceling.
     */
    public String getCan_cancel_ticket() {
        if (can_cancel_ticket == null) {
            can_cancel_ticket = "N";
        }

        return can_cancel_ticket;
    }

    public void setCan_cancel_ticket(String can_cancel_ticket) {
        this.can_cancel_ticket = can_cancel_ticket;
    }

    public String getCustomer_cnic() {
        return customer_cnic;
    }

    public void setCustomer_cnic(String customer_cnic) {
        this.customer_cnic = customer_cnic;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getIsDownloadSimSim() {
        return isDownloadSimSim;
    }

    public void setIsDownloadSimSim(String isDownloadSimSim) {
        this.isDownloadSimSim = isDownloadSimSim;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers show up in this object and in
     * the next parcel written from it.
     */
    public List<TicketPaymentHistory> getPayment_history() {
        return payment_history;
    }

    public void setPayment_history(List<TicketPaymentHistory> payment_history) {
        this.payment_history = payment_history;
    }

    public String getEt_type() {
        return et_type;
    }

    public void setEt_type(String et_type) {
        this.et_type = et_type;
    }


    public String getTheater_screen() {
        return theater_screen;
    }

    public void setTheater_screen(String theater_screen) {
        this.theater_screen = theater_screen;
    }


    public Integer getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(Integer ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getPhysical_seats() {
        return physical_seats;
    }

    public String getTicket_class() {
        return ticket_class;
    }

    public void setTicket_class(String ticket_class) {
        this.ticket_class = ticket_class;
    }

    public void setPhysical_seats(String physical_seats) {
        this.physical_seats = physical_seats;
    }

    public String getTheater_name() {
        return theater_name;
    }

    public void setTheater_name(String theater_name) {
        this.theater_name = theater_name;
    }

    public String getTotal_paid() {
        return total_paid;
    }

    public void setTotal_paid(String total_paid) {
        this.total_paid = total_paid;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getReservation_date() {
        return reservation_date;
    }

    public void setReservation_date(String reservation_date) {
        this.reservation_date = reservation_date;
    }

    public String getTicket_quantity() {
        return ticket_quantity;
    }

    public void setTicket_quantity(String ticket_quantity) {
        this.ticket_quantity = ticket_quantity;
    }

    public String getMovie_id() {
        return movie_id;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public String getMovie_logo() {
        return movie_logo;
    }

    public void setMovie_logo(String movie_logo) {
        this.movie_logo = movie_logo;
    }

    public String getMovie_name() {
        return movie_name;
    }

    public void setMovie_name(String movie_name) {
        this.movie_name = movie_name;
    }

    public String getMovie_cast() {
        return movie_cast;
    }

    public void setMovie_cast(String movie_cast) {
        this.movie_cast = movie_cast;
    }

    public String getMovie_show_date() {
        return movie_show_date;
    }

    public void setMovie_show_date(String movie_show_date) {
        this.movie_show_date = movie_show_date;
    }

    public String getMovie_show_time() {
        return movie_show_time;
    }

    public void setMovie_show_time(String movie_show_time) {
        this.movie_show_time = movie_show_time;
    }

    public String getTicket_price() {
        return ticket_price;
    }

    public void setTicket_price(String ticket_price) {
        this.ticket_price = ticket_price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReservation_id() {
        return reservation_id;
    }

    public void setReservation_id(String reservation_id) {
        this.reservation_id = reservation_id;
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format that the Parcel constructor reads, so the two methods must
     * change together. flags is passed on to the nested food cart so that it is written in the
     * same context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used rather than writeInt so that a null ticket_id survives the round
        // trip.
        dest.writeValue(this.ticket_id);
        dest.writeString(this.isDownloadSimSim);
        dest.writeString(this.movie_id);
        dest.writeString(this.cancel_confirmation_msg);
        dest.writeString(this.can_cancel_ticket);
        dest.writeString(this.customer_cnic);
        dest.writeString(this.customer_name);
        dest.writeString(this.et_type);
        dest.writeString(this.movie_logo);
        dest.writeString(this.movie_name);
        dest.writeString(this.share_url);
        dest.writeString(this.movie_cast);
        dest.writeString(this.movie_show_date);
        dest.writeString(this.movie_show_time);
        dest.writeString(this.ticket_price);
        dest.writeString(this.ticket_class);
        dest.writeString(this.status);
        dest.writeString(this.reservation_id);
        dest.writeString(this.total_paid);
        dest.writeString(this.total_price);
        dest.writeString(this.cover_image);
        dest.writeString(this.fee);
        dest.writeString(this.discount);
        dest.writeString(this.reservation_date);
        dest.writeString(this.ticket_quantity);
        dest.writeString(this.theater_name);
        dest.writeString(this.physical_seats);
        dest.writeString(this.theater_screen);
        dest.writeString(this.is_conference);
        dest.writeString(this.evento_promotion_url);
        dest.writeString(this.evento_app_url);
        // Each entry writes itself through its own writeToParcel. A null list is written as a
        // marker, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.payment_history);
        dest.writeParcelable(this.foodCartNew, flags);
    }


    public FoodCartNew getFoodCartNew() {
        return foodCartNew;
    }

    public void setFoodCartNew(FoodCartNew foodCartNew) {
        this.foodCartNew = foodCartNew;
    }

}
