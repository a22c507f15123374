/*
 * Holds one bus schedule entry with route, timing, bus, fare and seat-count values, all kept as
 * strings, plus a list of SeatClas entries. An instance is either built empty and filled through
 * setters, or rebuilt from a Parcel by CREATOR, which calls the protected Parcel constructor.
 * Parcel data carries no field names, so writeToParcel and that constructor must handle the same
 * 27 values in the same order. The seat class list is the twelfth value in both, and it is written
 * and read through SeatClas.CREATOR. GetBusSchedulesResponse carries a list of these entries and
 * parcels them the same way.
 */
package com.models.GetBusSchedulesReponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Datum implements  Parcelable
{

    /**
     * The camel-case fields down to busType open the Parcel layout in this order, then seatClass,
     * then the block from route to reservation_date.
     */
    private String scheduleTimecode ;
    private String departureSeq ;
    private String scheduleCode ;
    private String reservationDate ;
    private String arrivalSeq ;
    private String busTypeId ;
    private String departureTime ;
    private String scheduleRoute ;
    private String busTypeName ;
    private String fare ;
    private String busType ;
    private String bus_imageUrl ;
    private String bus_name ;
    private String bus_price ;
    private String bus_discount_price ;

    public String getBusVendorName() {
        return busVendorName;
    }

    public void setBusVendorName(String busVendorName) {
        this.busVendorName = busVendorName;
    }

    /**
     * Although declared here, busVendorName is the last value in the Parcel layout, after
     * reservation_date, in both writeToParcel and the Parcel constructor.
     */
    private String busVendorName;

    /**
     * Starts as null. writeTypedList writes a null list as a negative length, and
     * createTypedArrayList turns that back into null, so callers must null-check getSeatClass even
     * on an unparcelled copy.
     */
    private List<SeatClas> seatClass = null;
    private String route ;
    private String departure ;
    private String arrival ;
    /**
     * Seat counts are held as text, so any arithmetic on them needs the caller to parse the string
     * first.
     */
    private String total_seats ;
    private String staff_seats ;
    private String fee ;
    private String available_seats ;
    private String reserved_seats ;
    private String purchased_seats ;
    private String max_allowed_seats ;
    private String trip_status ;
    /**
     * departure_time and departureTime are separate fields with their own accessors and Parcel
     * slots, and so are reservation_date and reservationDate. Setting one leaves the other
     * unchanged.
     */
    private String departure_time ;
    private String arrival_time ;
    private String reservation_date ;

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }


    /**
     * Leaves every field null, so every getter returns null until its setter is called.
     */
    public Datum() {

    }

    /**
     * Reads the 27 values in exactly the order writeToParcel writes them. A new field must go at
     * the same position in both methods, or every later value is read into the wrong field.
     */
    protected Datum(Parcel in) {
        scheduleTimecode = in.readString();
        departureSeq = in.readString();
        scheduleCode = in.readString();
        reservationDate = in.readString();
        arrivalSeq = in.readString();
        busTypeId = in.readString();
        departureTime = in.readString();
        scheduleRoute = in.readString();
        busTypeName = in.readString();
        fare = in.readString();
        busType = in.readString();
        // Reads the length that writeTypedList wrote and rebuilds each element through
        // SeatClas.CREATOR, so SeatClas must also keep its read and write order in step.
        seatClass = in.createTypedArrayList(SeatClas.CREATOR);
        route = in.readString();
        departure = in.readString();
        arrival = in.readString();
        total_seats = in.readString();
        staff_seats = in.readString();
        fee = in.readString();
        available_seats = in.readString();
        reserved_seats = in.readString();
        purchased_seats = in.readString();
        max_allowed_seats = in.readString();
        trip_status = in.readString();
        departure_time = in.readString();
        arrival_time = in.readString();
        reservation_date = in.readString();
        busVendorName = in.readString();
    }

    /**
     * The Android framework uses this to rebuild instances, and so does createTypedArrayList in
     * GetBusSchedulesResponse. newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<Datum> CREATOR = new Creator<Datum>() {
        @Override
        public Datum createFromParcel(Parcel in) {
            return new Datum(in);
        }

        @Override
        public Datum[] newArray(int size) {
            return new Datum[size];
        }
    };

    public String getScheduleTimecode() {
        return scheduleTimecode;
    }

    public void setScheduleTimecode(String scheduleTimecode) {
        this.scheduleTimecode = scheduleTimecode;
    }

    public String getDepartureSeq() {
        return departureSeq;
    }

    public void setDepartureSeq(String departureSeq) {
        this.departureSeq = departureSeq;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public void setScheduleCode(String scheduleCode) {
        this.scheduleCode = scheduleCode;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public String getArrivalSeq() {
        return arrivalSeq;
    }

    public void setArrivalSeq(String arrivalSeq) {
        this.arrivalSeq = arrivalSeq;
    }

    public String getBusTypeId() {
        return busTypeId;
    }

    public void setBusTypeId(String busTypeId) {
        this.busTypeId = busTypeId;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getScheduleRoute() {
        return scheduleRoute;
    }

    public void setScheduleRoute(String scheduleRoute) {
        this.scheduleRoute = scheduleRoute;
    }

    public String getBusTypeName() {
        return busTypeName;
    }

    public void setBusTypeName(String busTypeName) {
        this.busTypeName = busTypeName;
    }

    public String getFare() {
        return fare;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    /**
     * Returns the field itself, not a copy, so changes the caller makes to the list show up in
     * this object and in any later writeToParcel.
     */
    public List<SeatClas> getSeatClass() {
        return seatClass;
    }

    public void setSeatClass(List<SeatClas> seatClass) {
        this.seatClass = seatClass;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public String getTotal_seats() {
        return total_seats;
    }

    public void setTotal_seats(String total_seats) {
        this.total_seats = total_seats;
    }

    public String getStaff_seats() {
        return staff_seats;
    }

    public void setStaff_seats(String staff_seats) {
        this.staff_seats = staff_seats;
    }

    public String getAvailable_seats() {
        return available_seats;
    }

    public void setAvailable_seats(String available_seats) {
        this.available_seats = available_seats;
    }

    public String getReserved_seats() {
        return reserved_seats;
    }

    public void setReserved_seats(String reserved_seats) {
        this.reserved_seats = reserved_seats;
    }

    public String getPurchased_seats() {
        return purchased_seats;
    }

    public void setPurchased_seats(String purchased_seats) {
        this.purchased_seats = purchased_seats;
    }

    public String getMax_allowed_seats() {
        return max_allowed_seats;
    }

    public void setMax_allowed_seats(String max_allowed_seats) {
        this.max_allowed_seats = max_allowed_seats;
    }

    public String getTrip_status() {
        return trip_status;
    }

    public void setTrip_status(String trip_status) {
        this.trip_status = trip_status;
    }

    public String getDeparture_time() {
        return departure_time;
    }

    public void setDeparture_time(String departure_time) {
        this.departure_time = departure_time;
    }

    public String getArrival_time() {
        return arrival_time;
    }

    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    public String getReservation_date() {
        return reservation_date;
    }

    public void setReservation_date(String reservation_date) {
        this.reservation_date = reservation_date;
    }

    /**
     * Ignores flags. Every value is written as a string except seatClass, which writeTypedList
     * writes as a length followed by each SeatClas's own writeToParcel output. This order defines
     * the layout the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scheduleTimecode);
        dest.writeString(departureSeq);
        dest.writeString(scheduleCode);
        dest.writeString(reservationDate);
        dest.writeString(arrivalSeq);
        dest.writeString(busTypeId);
        dest.writeString(departureTime);
        dest.writeString(scheduleRoute);
        dest.writeString(busTypeName);
        dest.writeString(fare);
        dest.writeString(busType);
        dest.writeTypedList(seatClass);
        dest.writeString(route);
        dest.writeString(departure);
        dest.writeString(arrival);
        dest.writeString(total_seats);
        dest.writeString(staff_seats);
        dest.writeString(fee);
        dest.writeString(available_seats);
        dest.writeString(reserved_seats);
        dest.writeString(purchased_seats);
        dest.writeString(max_allowed_seats);
        dest.writeString(trip_status);
        dest.writeString(departure_time);
        dest.writeString(arrival_time);
        dest.writeString(reservation_date);
        dest.writeString(busVendorName);
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
