/*
 * Parcelable record of a bus booking in progress. It carries the chosen bus and the full bus list,
 * the departure and arrival cities, the travel date, the schedule, the seat class, the seat count
 * and the picked seats. Each screen sets its part and passes the whole object on. writeToParcel
 * and the Parcel constructor must write and read the same fields in the same order, or values land
 * in the wrong fields when the object is rebuilt.
 */
package com.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.models.GetBusSchedulesReponse.SeatClas;
import com.models.GetBusSeatsResponse.SeatData;
import com.models.GetBusesResponse.CityObj;
import com.models.GetBusesResponse.DateBus;
import com.models.GetBusesResponse.Datum;

import java.util.ArrayList;
import java.util.List;

/**
 * The bus booking built up screen by screen (bus, route, date, schedule, class, seat count,
 * seats) and passed between them as the "busData" extra. selectedSeats starts empty, so seats
 * can be added to it directly.
 */
public class BusPostData implements Parcelable {

    /**
     * The selected bus entry; allBusData is a list of this same Datum type.
     */
    private Datum datum;
    private List<Datum> allBusData;
    private CityObj departureCity;
    private CityObj arrivalCity;
    private DateBus dateBus;
    /**
     * Fully qualified because the schedule response has its own Datum class, distinct from the
     * imported bus Datum.
     */
    private com.models.GetBusSchedulesReponse.Datum selectedBusSchedule;
    private SeatClas selectedClass;
    /**
     * Stays 0 until set, and nothing here checks it against the size of selectedSeats.
     */
    private int totalSeats;
    /**
     * There is no setter, so callers add and remove seats on the list that getSelectedSeats
     * returns.
     */
    private List<SeatData> selectedSeats = new ArrayList<>();

    public BusPostData() {
    }

    public Datum getDatum() {
        return datum;
    }

    public void setDatum(Datum datum) {
        this.datum = datum;
    }

    public List<Datum> getAllBusData() {
        return allBusData;
    }

    public void setAllBusData(List<Datum> allBusData) {
        this.allBusData = allBusData;
    }

    public CityObj getDepartureCity() {
        return departureCity;
    }

    public void setDepartureCity(CityObj departureCity) {
        this.departureCity = departureCity;
    }

    public CityObj getArrivalCity() {
        return arrivalCity;
    }

    public void setArrivalCity(CityObj arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public DateBus getDateBus() {
        return dateBus;
    }

    public void setDateBus(DateBus dateBus) {
        this.dateBus = dateBus;
    }

    public com.models.GetBusSchedulesReponse.Datum getSelectedBusSchedule() {
        return selectedBusSchedule;
    }

    public void setSelectedBusSchedule(com.models.GetBusSchedulesReponse.Datum selectedBusSchedule) {
        this.selectedBusSchedule = selectedBusSchedule;
    }

    public SeatClas getSelectedClass() {
        return selectedClass;
    }

    public void setSelectedClass(SeatClas selectedClass) {
        this.selectedClass = selectedClass;
    }

    public int getTotalSeats() {
        return totalSeats;
    }

    public void setTotalSeats(int totalSeats) {
        this.totalSeats = totalSeats;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<SeatData> getSelectedSeats() {
        return selectedSeats;
    }

    /**
     * Nested objects go through writeParcelable, which also records their class name. The lists go
     * through writeTypedList, which writes only their contents, so the reader must supply the
     * matching CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.datum, flags);
        // A null allBusData is written as a null marker and read back as null by
        // createTypedArrayList.
        dest.writeTypedList(this.allBusData);
        dest.writeParcelable(this.departureCity, flags);
        dest.writeParcelable(this.arrivalCity, flags);
        dest.writeParcelable(this.dateBus, flags);
        dest.writeParcelable(this.selectedBusSchedule, flags);
        dest.writeParcelable(this.selectedClass, flags);
        dest.writeInt(this.totalSeats);
        dest.writeTypedList(this.selectedSeats);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A new field must be added at
     * the same position in both methods.
     */
    protected BusPostData(Parcel in) {
        // Each type's class loader lets readParcelable find the recorded class when rebuilding the
        // object.
        this.datum = in.readParcelable(Datum.class.getClassLoader());
        this.allBusData = in.createTypedArrayList(Datum.CREATOR);
        this.departureCity = in.readParcelable(CityObj.class.getClassLoader());
        this.arrivalCity = in.readParcelable(CityObj.class.getClassLoader());
        this.dateBus = in.readParcelable(DateBus.class.getClassLoader());
        this.selectedBusSchedule = in.readParcelable(com.models.GetBusSchedulesReponse.Datum.class.getClassLoader());
        this.selectedClass = in.readParcelable(SeatClas.class.getClassLoader());
        this.totalSeats = in.readInt();
        // Replaces the initial empty list. If an empty list was written, an empty list comes back;
        // if null was written, the field becomes null.
        this.selectedSeats = in.createTypedArrayList(SeatData.CREATOR);
    }

    /**
     * Android uses CREATOR to rebuild the object from an Intent extra or a Bundle, so it must stay
     * public static final under this name.
     */
    public static final Creator<BusPostData> CREATOR = new Creator<BusPostData>() {
        @Override
        public BusPostData createFromParcel(Parcel source) {
            return new BusPostData(source);
        }

        @Override
        public BusPostData[] newArray(int size) {
            return new BusPostData[size];
        }
    };

    /**
     * 0 means the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
