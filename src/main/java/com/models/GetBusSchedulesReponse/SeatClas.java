/*
 * Holds one seat class option of a bus schedule: id, name, fare, a display fare and seat
 * availability values, all as strings. Datum keeps a list of these and parcels it through CREATOR.
 * writeToParcel and the Parcel constructor both use the order id, name, fare, avaialble_seats,
 * seat_status, display_fair, and that order must stay identical in both.
 */
package com.models.GetBusSchedulesReponse;

import android.os.Parcel;
import android.os.Parcelable;

public class SeatClas implements Parcelable
{

    private String id ;
    private String name ;
    private String fare ;
    private String avaialble_seats ;
    private String seat_status ;
    /**
     * display_fair is stored apart from fare, and setting one never changes the other.
     */
    private String display_fair ;

    public String getId() {
        return id;
    }

    public String getDisplay_fair() {
        return display_fair;
    }

    public void setDisplay_fair(String display_fair) {
        this.display_fair = display_fair;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFare() {
        return fare;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public String getAvaialble_seats() {
        return avaialble_seats;
    }

    public void setAvaialble_seats(String avaialble_seats) {
        this.avaialble_seats = avaialble_seats;
    }

    public String getSeat_status() {
        return seat_status;
    }

    public void setSeat_status(String seat_status) {
        this.seat_status = seat_status;
    }

    /**
     * The Parcel constructor depends on this write order, not on the order the accessors are
     * declared in.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(fare);
        dest.writeString(avaialble_seats);
        dest.writeString(seat_status);
        dest.writeString(display_fair);
    }

    public SeatClas() {
    }

    /**
     * Reads six strings in the write order. A missing or extra read would shift every later field
     * and also misalign the next element of the Datum's seat class list.
     */
    protected SeatClas(Parcel in) {
        id = in.readString();
        name = in.readString();
        fare = in.readString();
        avaialble_seats = in.readString();
        seat_status = in.readString();
        display_fair = in.readString();
    }

    /**
     * Datum's Parcel constructor and writeTypedList go through this to rebuild each element of a
     * seat class list.
     */
    public static final Creator<SeatClas> CREATOR = new Creator<SeatClas>() {
        @Override
        public SeatClas createFromParcel(Parcel in) {
            return new SeatClas(in);
        }

        @Override
        public SeatClas[] newArray(int size) {
            return new SeatClas[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
