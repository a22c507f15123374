/*
 * ORMLite entity for a bus trip schedule row in the "BusSchedule" table. It keeps route, bus,
 * fare, seat-count and timing values, all as strings. Rows are keyed by id. Every other column is
 * non-null and is read and written by ORMLite through the get/set methods below, so field names
 * and accessor names must stay paired. Rows are built with the positional constructor or filled
 * through setters, and ORMLite uses the empty constructor when loading rows.
 */
package pk.jalnonix.bus.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The table name differs from the class name, so queries and other code that name the table must
 * use "BusSchedule".
 */
@DatabaseTable(tableName = "BusSchedule")
public class BusSchedule2 {


    /**
     * Primary key column. ORMLite reads and writes it directly because it lacks useGetSet.
     * Creating a second row with the same id fails; createOrUpdate replaces the existing row
     * instead.
     */
    @DatabaseField(id = true)
    String id = "";

    /**
     * The annotation applies to every variable in this declaration. canBeNull=false makes each
     * column NOT NULL, so an insert fails if any of them is null. useGetSet makes ORMLite call
     * "get"/"set" plus the capitalised field name, for example getBus_name. Renaming a field
     * without renaming its accessors makes ORMLite fail when it configures the table.
     */
    @DatabaseField(canBeNull = false, useGetSet = true)
    String bus_name = "", bus_image = "", scheduleTimecode = "", departureSeq = "", scheduleCode = "", arrivalSeq = "",
            busTypeId = "", departure_time = "", scheduleRoute = "", busTypeName = "",
            discount = "", fare = "", org_fare = "", busType = "", route = "", departure = "", arrival = "";


    /**
     * Seat counts are stored as text. Code that needs numbers must parse them, and sorting these
     * columns in SQL compares strings, so "10" sorts before "9".
     */
    @DatabaseField(canBeNull = false, useGetSet = true)
    String total_seats = "";

    @DatabaseField(canBeNull = false, useGetSet = true)
    String staff_seats = "";

    @DatabaseField(canBeNull = false, useGetSet = true)
    String available_seats = "";

    @DatabaseField(canBeNull = false, useGetSet = true)
    String reserved_seats = "";

    @DatabaseField(canBeNull = false, useGetSet = true)
    String purchased_seats = "";

    @DatabaseField(canBeNull = false, useGetSet = true)
    String max_allowed_seats = "";

    @DatabaseField(canBeNull = false, useGetSet = true)
    String trip_status = "";

    @DatabaseField(canBeNull = false, useGetSet = true)
    String arrival_time = "";
    @DatabaseField(canBeNull = false, useGetSet = true)
    String reservation_date = "";
    @DatabaseField(canBeNull = false, useGetSet = true)
    String fee = "";


    /**
     * ORMLite needs this no-argument constructor to create objects when it maps query results.
     */
    public BusSchedule2() {

    }

    /**
     * Takes all 28 columns positionally. Every parameter is a String, so swapped arguments still
     * compile. Values are stored as given, and a null here makes a later insert fail on the NOT
     * NULL columns.
     */
    public BusSchedule2(String id, String bus_name, String bus_image, String scheduleTimecode, String departureSeq,
                        String scheduleCode, String arrivalSeq, String busTypeId, String departure_time, String scheduleRoute,
                        String busTypeName, String discount, String fare, String org_fare, String busType, String route,
                        String departure, String arrival,
                        String total_seats
            , String staff_seats,
                        String available_seats,
                        String reserved_seats,
                        String purchased_seats,
                        String max_allowed_seats,
                        String trip_status,
                        String arrival_time,
                        String reservation_date,
                        String fee

    ) {
        this.id = id;
        this.bus_name = bus_name;
        this.bus_image = bus_image;
        this.scheduleTimecode = scheduleTimecode;
        this.departureSeq = departureSeq;
        this.scheduleCode = scheduleCode;
        this.arrivalSeq = arrivalSeq;
        this.busTypeId = busTypeId;
        this.departure_time = departure_time;
        this.scheduleRoute = scheduleRoute;
        this.busTypeName = busTypeName;
        this.discount = discount;
        this.fare = fare;
        this.org_fare = org_fare;
        this.busType = busType;
        this.route = route;
        this.departure = departure;
        this.arrival = arrival;


        this.total_seats = total_seats;
        this.staff_seats = staff_seats;
        this.available_seats = available_seats;
        this.reserved_seats = reserved_seats;
        this.purchased_seats = purchased_seats;
        this.max_allowed_seats = max_allowed_seats;
        this.trip_status = trip_status;
        this.arrival_time = arrival_time;
        this.reservation_date = reservation_date;
        this.fee = fee;

    }

    /**
     * The id accessors are for application code; ORMLite touches id through the field itself.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accessor names keep the field's underscore because useGetSet looks them up by the exact
     * field name.
     */
    public String getBus_name() {
        return bus_name;
    }

    public void setBus_name(String bus_name) {
        this.bus_name = bus_name;
    }

    public String getBus_image() {
        return bus_image;
    }

    public void setBus_image(String bus_image) {
        this.bus_image = bus_image;
    }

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

    public String getDeparture_time() {
        return departure_time;
    }

    public void setDeparture_time(String departure_time) {
        this.departure_time = departure_time;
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

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getFare() {
        return fare;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public String getOrg_fare() {
        return org_fare;
    }

    public void setOrg_fare(String org_fare) {
        this.org_fare = org_fare;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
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


    /**
     * The seat accessors return the raw stored text and do no parsing or range checks.
     */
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

    /**
     * trip_status is stored and returned as given; this class defines no set of allowed values.
     */
    public String getTrip_status() {
        return trip_status;
    }

    public void setTrip_status(String trip_status) {
        this.trip_status = trip_status;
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

    public String getFee() {
        return fee;
    }

    /**
     * Like the other setters, it accepts null, which the NOT NULL column then rejects when the row
     * is saved.
     */
    public void setFee(String fee) {
        this.fee = fee;
    }

}
