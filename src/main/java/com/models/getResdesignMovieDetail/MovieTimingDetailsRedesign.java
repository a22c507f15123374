/*
 * Holds one theater's listing for a movie: ids, contact details, location, city and a list of show
 * timings. Gson fills it from JSON, ORMLite stores it as a row keyed by parent_id, and Android
 * passes it between components as a Parcelable. setEasy_ticket_customer reduces the flag text to
 * "1" or "0" and keeps the Boolean IsEasyTicketCustomer in step with it. getLatLng rebuilds the
 * map point from the lat/lng strings. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, because a Parcel carries no field names.
 */
package com.models.getResdesignMovieDetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

import java.util.ArrayList;
import java.util.List;

import pk.jalnonix.model.TimmingsDataModel.NewTimingDatum;

public class MovieTimingDetailsRedesign extends BaseDaoEnabled<Object, Object> implements Parcelable {

    /**
     * Primary key of the ORMLite row. Gson fills it from "parent_id", and initialize leaves it
     * unchanged.
     */
    @SerializedName("parent_id")
    @DatabaseField(id = true)
    private String parent_id = "";
    /**
     * With useGetSet = true, ORMLite reads and writes this column through getTheater_id and
     * setTheater_id, not the field. Renaming an accessor therefore breaks the column mapping. The
     * same holds for every DatabaseField below except parent_id.
     */
    @SerializedName("theater_id")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String theater_id = "";
    @SerializedName("theater_name")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String theater_name = "";
    /**
     * Has no DatabaseField, so ORMLite does not store it. It starts at (0,0), getLatLng overwrites
     * it once both coordinate strings are set, and it travels in the Parcel.
     */
    private LatLng LatLng = new LatLng(0.0, 0.0);
    @SerializedName("theater_phone")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String phone = "";

    @SerializedName("easy_ticket_customer")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String easy_ticket_customer = "";

    @SerializedName("theater_lat")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String theater_lat = "";
    @SerializedName("theater_lng")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String theater_lng = "";
    @SerializedName("theater_email")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String theater_email = "";
    @SerializedName("distance")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String distance = "";
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String et_type = "";
    @SerializedName("city")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String cityId = "";
    @SerializedName("city_name")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String city_name = "";
    @SerializedName("theater_address")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String theater_address = "";
    /**
     * Boolean copy of easy_ticket_customer, updated by setEasy_ticket_customer. It is not a
     * database column. It goes into the Parcel with writeValue, so a null survives the trip.
     */
    private Boolean IsEasyTicketCustomer = false;


    /**
     * Not a DatabaseField, so the timings exist only in the JSON and the Parcel. getNewTimingData
     * and getNewTimingDataList return this same list.
     */
    @Expose
    @SerializedName("new_timing_data")
    private List<NewTimingDatum> newTimingDataList = new ArrayList<>();
    /**
     * Android finds this static field by name to rebuild instances from a Parcel. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<MovieTimingDetailsRedesign> CREATOR = new Creator<MovieTimingDetailsRedesign>() {
        @Override
        public MovieTimingDetailsRedesign createFromParcel(Parcel in) {
            return new MovieTimingDetailsRedesign(in);
        }

        @Override
        public MovieTimingDetailsRedesign[] newArray(int size) {
            return new MovieTimingDetailsRedesign[size];
        }
    };

    /**
     * Gives ORMLite and Gson a no-argument way to create instances. The field initialisers then
     * give every String "", the point (0,0) and an empty timing list.
     */
    public MovieTimingDetailsRedesign() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field on one
     * side only shifts every later value into the wrong field. A null that was written comes back
     * as null, so fields can be null here despite their "" defaults.
     */
    protected MovieTimingDetailsRedesign(Parcel in) {
        parent_id = in.readString();
        theater_id = in.readString();
        theater_name = in.readString();
        // The LatLng class loader is passed so the nested Parcelable can be recreated.
        LatLng = in.readParcelable(com.google.android.gms.maps.model.LatLng.class.getClassLoader());
        phone = in.readString();
        easy_ticket_customer = in.readString();
        theater_lat = in.readString();
        theater_lng = in.readString();
        theater_email = in.readString();
        distance = in.readString();
        et_type = in.readString();
        cityId = in.readString();
        city_name = in.readString();
        theater_address = in.readString();
        // readValue pairs with writeValue and returns null when null was written.
        IsEasyTicketCustomer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Pairs with writeTypedList. It builds a new list with NewTimingDatum.CREATOR, or returns
        // null if a null list was written.
        newTimingDataList = in.createTypedArrayList(NewTimingDatum.CREATOR);
    }


    public List<NewTimingDatum> getNewTimingData() {
        return newTimingDataList;
    }

    public void setNewTimingData(List<NewTimingDatum> newTimingDataList) {
        this.newTimingDataList = newTimingDataList;
    }

    public String getEasy_ticket_customer() {
        return easy_ticket_customer;
    }

    /**
     * Only "1" counts as a customer. Null, "", "0", "true" and any other text store "0" and false.
     * ORMLite calls this setter when it loads the column, so loaded rows always hold "1" or "0".
     * Gson instead assigns the field directly, and this setter does not run for JSON input.
     */
    public void setEasy_ticket_customer(String easy_ticket_customer) {
        if (easy_ticket_customer != null && easy_ticket_customer.equalsIgnoreCase("1")) {
            setIsEasyTicketCustomer(true);
            this.easy_ticket_customer = "1";
        } else {
            setIsEasyTicketCustomer(false);
            this.easy_ticket_customer = "0";
        }
    }

    /**
     * @return The parent_id
     */
    public String getParent_id() {
        return parent_id;
    }

    /**
     * @param parent_id The parent_id
     */
    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getTheater_id() {
        return theater_id;
    }

    public void setTheater_id(String theater_id) {
        this.theater_id = theater_id;
    }

    /**
     * @return The theater_name
     */
    public String getTheater_name() {
        return theater_name;
    }

    /**
     * @param theater_name The theater_name
     */
    public void setTheater_name(String theater_name) {
        this.theater_name = theater_name;
    }

    public List<NewTimingDatum> getNewTimingDataList() {
        return newTimingDataList;
    }

    public void setNewTimingDataList(List<NewTimingDatum> newTimingDataList) {
        this.newTimingDataList = newTimingDataList;
    }

    /**
     * @return The theater_lat
     */
    public String getTheater_lat() {
        return theater_lat;
    }

    /**
     * @param theater_lat The theater_lat
     */
    public void setTheater_lat(String theater_lat) {
        this.theater_lat = theater_lat;
    }

    /**
     * @return The theater_lng
     */
    public String getTheater_lng() {
        return theater_lng;
    }

    /**
     * @param theater_lng The theater_lng
     */
    public void setTheater_lng(String theater_lng) {
        this.theater_lng = theater_lng;
    }

    public String getTheater_email() {
        return theater_email;
    }

    public void setTheater_email(String theater_email) {
        this.theater_email = theater_email;
    }

    /**
     * @return The city
     */
    public String getCityId() {
        return cityId;
    }

    /**
     * @return The city_name
     */
    public String getCity_name() {
        return city_name;
    }

    /**
     * @param city_name The city_name
     */
    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * @return The theater_address
     */
    public String getTheater_address() {
        return theater_address;
    }

    /**
     * @param theater_address The theater_address
     */
    public void setTheater_address(String theater_address) {
        this.theater_address = theater_address;
    }


    /**
     * @return The IsEasyTicketCustomer
     */
    public Boolean getEasyTicketCustomer() {
        return IsEasyTicketCustomer;
    }

    /**
     * @param EasyTicketCustomer The EasyTicketCustomer
     */
    public void setEasyTicketCustomer(Boolean EasyTicketCustomer) {
        this.IsEasyTicketCustomer = EasyTicketCustomer;
    }

    public String getEt_type() {
        return et_type;
    }

    public void setEt_type(String et_type) {
        this.et_type = et_type;
    }

    /**
     * Each time both strings are non-null and non-empty, parses them with Double.valueOf and
     * stores the result in the field. For example, "24.86" and "67.01" give LatLng(24.86, 67.01).
     * Otherwise it returns the last stored point, which is (0,0) until set. A non-numeric string
     * throws NumberFormatException.
     */
    public LatLng getLatLng() {
        if (getTheater_lat() != null && !getTheater_lat().equalsIgnoreCase("")
                && getTheater_lng() != null && !getTheater_lng().equalsIgnoreCase("")) {
            this.LatLng = new LatLng(Double.valueOf(getTheater_lat()), Double.valueOf(getTheater_lng()));
        }
        return this.LatLng;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Returns the same field as getCityId. Likewise, getTheater_Address matches
     * getTheater_address, and getIsEasyTicketCustomer matches getEasyTicketCustomer.
     */
    public String getCity() {
        return cityId;
    }

    public String getPhone() {
        return phone;
    }

    public String getTheater_Address() {
        return theater_address;
    }

    public Boolean getIsEasyTicketCustomer() {
        return IsEasyTicketCustomer;
    }

    /**
     * Clears the display fields to "", the point to (0,0), the flag text to "0" and the timings to
     * a new empty list. parent_id and IsEasyTicketCustomer are not touched.
     */
    public void initialize() {
        this.theater_name = "";
        this.LatLng = new LatLng(0.0, 0.0);
        this.distance = "";
        this.phone = "";
        this.et_type = "";
        this.easy_ticket_customer = "0";
        this.cityId = "";
        this.city_name = "";
        this.theater_email = "";
        this.theater_id = "";
        this.theater_lat = "";
        this.theater_lng = "";
        this.theater_address = "";
        this.newTimingDataList = new ArrayList<>();
    }

    public void setLatLng(LatLng latLng) {
        this.LatLng = latLng;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Writes theater_address, the same field that setTheater_address sets.
     */
    public void setTheaterAddress(String theaterAddress) {
        this.theater_address = theaterAddress;
    }

    public void setIsEasyTicketCustomer(Boolean isEasyTicketCustomer) {
        this.IsEasyTicketCustomer = isEasyTicketCustomer;
    }


    /**
     * Write order is the contract that the Parcel constructor reads back. writeValue and
     * writeTypedList both accept null, so a null Boolean or list is carried as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parent_id);
        dest.writeString(theater_id);
        dest.writeString(theater_name);
        dest.writeParcelable(LatLng, flags);
        dest.writeString(phone);
        dest.writeString(easy_ticket_customer);
        dest.writeString(theater_lat);
        dest.writeString(theater_lng);
        dest.writeString(theater_email);
        dest.writeString(distance);
        dest.writeString(et_type);
        dest.writeString(cityId);
        dest.writeString(city_name);
        dest.writeString(theater_address);
        dest.writeValue(IsEasyTicketCustomer);
        dest.writeTypedList(newTimingDataList);
    }

    /**
     * Returns 0 because the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
