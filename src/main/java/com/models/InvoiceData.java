/*
 * Holds the details of one booking as it moves between screens: show and theater identifiers,
 * amounts before and after a discount, buyer contact fields, the chosen payment options, and the
 * coupon, hold-seat response and seat selection. Callers fill it through setters or the public
 * fields, then pass it on as a Parcelable. writeToParcel flattens every field in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in exactly that order.
 * Amounts are kept as strings while the two discount totals are ints, and the class does no
 * arithmetic on any of them.
 */
package com.models;

import android.os.Parcel;
import android.os.Parcelable;

import pk.jalnonix.model.FunSelectedSeatData;
import pk.jalnonix.model.HoldSeats.HoldSeatsResponse;
import pk.jalnonix.model.HoldSeats.PaymentOption;

public class InvoiceData implements Parcelable {

    /**
     * isFrom and the questionnaire response id start as empty strings rather than null, so their
     * getters return "" on a new instance until a setter runs.
     */
    String isFrom = "";
    String evento_questionaire_response_id = "";
    /**
     * Left null by the no-arg constructor; it is set only through setHoldSeatsResponse, the public
     * field itself, or unparceling.
     */
    public HoldSeatsResponse holdSeatsResponse;
    private CouponData couponData;
    /**
     * Both payment options start as fresh PaymentOption objects, so their getters return non-null
     * on a new instance; the Parcel constructor replaces them with whatever was written.
     */
    private PaymentOption selectedPaymentOption = new PaymentOption();
    private PaymentOption outerPaymentOption = new PaymentOption();
    /**
     * Null until set; it is the first value written to the parcel, so it must also stay the first
     * value read.
     */
    private BusPostData busPostData;


    public String getEvento_questionaire_response_id() {
        return evento_questionaire_response_id;
    }

    public void setEvento_questionaire_response_id(String evento_questionaire_response_id) {
        this.evento_questionaire_response_id = evento_questionaire_response_id;
    }

    public String getIsFrom() {
        return isFrom;
    }

    public void setIsFrom(String isFrom) {
        this.isFrom = isFrom;
    }

    public BusPostData getBusPostData() {
        return busPostData;
    }

    public void setBusPostData(BusPostData busPostData) {
        this.busPostData = busPostData;
    }

    public PaymentOption getOuterPaymentOption() {
        return outerPaymentOption;
    }

    public void setOuterPaymentOption(PaymentOption outerPaymentOption) {
        this.outerPaymentOption = outerPaymentOption;
    }

    /**
     * fee starts empty and is the last value written and read; totalDiscount and
     * totalDiscountApplied are plain ints while every amount beside them is a String.
     */
    String fee = "";
    public int totalDiscount = 0;
    public int totalDiscountApplied;
    public String movieName;
    public String time;
    public String date;
    public String TheaterId;
    public String TheaterName;
    public String MovieTiming;
    public String seatClass;
    public String price;
    public String timeOnly;
    public String totalAmount;
    public String netAmount;
    public String totalAmountApplied;
    public String netAmountApplied;
    public String Qty;
    public String paymentMethod;
    public String OrderName;
    public String OrderEmail;
    public String OrderMobile;
    public FunSelectedSeatData funSelectedSeatData;


    public String getTimeOnly() {
        return timeOnly;
    }

    public void setTimeOnly(String timeOnly) {
        this.timeOnly = timeOnly;
    }

    public HoldSeatsResponse getHoldSeatsResponse() {
        return holdSeatsResponse;
    }

    public void setHoldSeatsResponse(HoldSeatsResponse holdSeatsResponse) {
        this.holdSeatsResponse = holdSeatsResponse;
    }

    /**
     * Creates the nested seat and coupon holders so callers can fill them without a null check,
     * while holdSeatsResponse and busPostData stay null; totalDiscount is already 0 from its
     * initializer.
     */
    public InvoiceData() {
        funSelectedSeatData = new FunSelectedSeatData();
        couponData = new CouponData();
        totalDiscount=0;
    }

    public PaymentOption getSelectedPaymentOption() {
        return selectedPaymentOption;
    }

    public void setSelectedPaymentOption(PaymentOption selectedPaymentOption) {
        this.selectedPaymentOption = selectedPaymentOption;
    }

    public String getNetAmountApplied() {
        return netAmountApplied;
    }

    public void setNetAmountApplied(String netAmountApplied) {
        this.netAmountApplied = netAmountApplied;
    }

    public int getTotalDiscountApplied() {
        return totalDiscountApplied;
    }

    public void setTotalDiscountApplied(int totalDiscountApplied) {
        this.totalDiscountApplied = totalDiscountApplied;
    }

    public String getTotalAmountApplied() {
        return totalAmountApplied;
    }

    public void setTotalAmountApplied(String totalAmountApplied) {
        this.totalAmountApplied = totalAmountApplied;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public CouponData getCouponData() {
        return couponData;
    }

    public void setCouponData(CouponData couponData) {
        this.couponData = couponData;
    }

    public String getTime() {

        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTheaterId() {
        return TheaterId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getSeatClass() {
        return seatClass;
    }

    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public String getOrderName() {
        return OrderName;
    }

    public void setOrderName(String orderName) {
        OrderName = orderName;
    }

    public String getOrderEmail() {
        return OrderEmail;
    }

    public void setOrderEmail(String orderEmail) {
        OrderEmail = orderEmail;
    }

    public String getOrderMobile() {
        return OrderMobile;
    }

    public void setOrderMobile(String orderMobile) {
        OrderMobile = orderMobile;
    }

    public FunSelectedSeatData getFunSelectedSeatData() {
        return funSelectedSeatData;
    }

    public void setFunSelectedSeatData(FunSelectedSeatData funSelectedSeatData) {
        this.funSelectedSeatData = funSelectedSeatData;
    }

    public void setTheaterId(String theaterId) {
        TheaterId = theaterId;
    }

    public String getMovieTiming() {
        return MovieTiming;
    }

    public void setMovieTiming(String movieTiming) {
        MovieTiming = movieTiming;
    }

    public String getTheaterName() {
        return TheaterName;
    }

    public void setTheaterName(String theaterName) {
        TheaterName = theaterName;
    }


    /**
     * Rebuilds an instance from a parcel made by writeToParcel, so every read must match the write
     * at the same position and of the same type. For example, inserting a writeString before
     * timeOnly without a matching readString here would put that value into timeOnly and shift
     * each later string one slot down. Field initializers still run before this body, but the
     * no-arg constructor does not, and every field is overwritten from the parcel.
     */
    protected InvoiceData(Parcel in) {
        // Each nested Parcelable is read with its own class loader so readParcelable can load the
        // class recorded in the parcel.
        busPostData = in.readParcelable(BusPostData.class.getClassLoader());
        couponData = in.readParcelable(CouponData.class.getClassLoader());
        // The two discount ints come right after the two leading Parcelables, matching their place
        // in writeToParcel.
        totalDiscount = in.readInt();
        totalDiscountApplied = in.readInt();
        selectedPaymentOption = in.readParcelable(PaymentOption.class.getClassLoader());
        outerPaymentOption = in.readParcelable(PaymentOption.class.getClassLoader());
        holdSeatsResponse = in.readParcelable(HoldSeatsResponse.class.getClassLoader());
        timeOnly = in.readString();
        totalAmountApplied = in.readString();
        netAmountApplied = in.readString();
        totalAmount = in.readString();
        netAmount = in.readString();
        movieName = in.readString();
        time = in.readString();
        TheaterId = in.readString();
        MovieTiming = in.readString();
        TheaterName = in.readString();
        date = in.readString();
        Qty = in.readString();
        paymentMethod = in.readString();
        seatClass = in.readString();
        OrderName = in.readString();
        OrderEmail = in.readString();
        OrderMobile = in.readString();
        price = in.readString();
        isFrom = in.readString();
        evento_questionaire_response_id = in.readString();
        // funSelectedSeatData sits between the last two strings in the stream, mirroring its
        // position in writeToParcel.
        funSelectedSeatData = in.readParcelable(FunSelectedSeatData.class.getClassLoader());
        fee = in.readString();
    }

    public int getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(int totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    /**
     * Android looks up this static field by name to unparcel the class; createFromParcel delegates
     * to the Parcel constructor and newArray returns an array filled with nulls.
     */
    public static final Creator<InvoiceData> CREATOR = new Creator<InvoiceData>() {
        @Override
        public InvoiceData createFromParcel(Parcel in) {
            return new InvoiceData(in);
        }

        @Override
        public InvoiceData[] newArray(int size) {
            return new InvoiceData[size];
        }
    };

    /**
     * Returning 0 marks that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four Parcelables and two ints first, then twenty strings, then funSelectedSeatData,
     * and finally fee, the same sequence the Parcel constructor reads. The flags value i is passed
     * unchanged to each nested writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeParcelable(busPostData, i);
        parcel.writeParcelable(couponData, i);
        parcel.writeInt(totalDiscount);
        parcel.writeInt(totalDiscountApplied);
        parcel.writeParcelable(selectedPaymentOption, i);
        parcel.writeParcelable(outerPaymentOption, i);
        parcel.writeParcelable(holdSeatsResponse, i);
        parcel.writeString(timeOnly);
        parcel.writeString(totalAmountApplied);
        parcel.writeString(netAmountApplied);
        parcel.writeString(totalAmount);
        parcel.writeString(netAmount);
        parcel.writeString(movieName);
        parcel.writeString(time);
        parcel.writeString(TheaterId);
        parcel.writeString(MovieTiming);
        parcel.writeString(TheaterName);
        parcel.writeString(date);
        parcel.writeString(Qty);
        parcel.writeString(paymentMethod);
        parcel.writeString(seatClass);
        parcel.writeString(OrderName);
        parcel.writeString(OrderEmail);
        parcel.writeString(OrderMobile);
        parcel.writeString(price);
        parcel.writeString(isFrom);
        parcel.writeString(evento_questionaire_response_id);
        parcel.writeParcelable(funSelectedSeatData, i);
        parcel.writeString(fee);
    }
}
