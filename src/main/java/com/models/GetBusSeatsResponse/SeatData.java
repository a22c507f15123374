/*
 * Describes one cell of a bus seat layout: id, name, type, class, status, row and column position,
 * fare, gender selection, area category code, cell type and an approval flag that defaults to "1".
 * It is Parcelable, and its Parcel layout is twelve strings in the order writeToParcel writes
 * them. Three getters turn null into a default ("1" for the approval flag, "" for gender and area
 * category code), so callers can compare without null checks. The other getters return null as
 * stored.
 */
package com.models.GetBusSeatsResponse;

import android.os.Parcel;
import android.os.Parcelable;

public class SeatData implements Parcelable
{

    private String area_category_code ;
    /**
     * The "1" default applies to objects built by either public constructor. The Parcel
     * constructor overwrites it with whatever was written, which may be null.
     */
    private String is_approved_for_jalnonix = "1" ;
    private String coulmn ;
    private String row ;
    private String seat_id ;
    private String seat_name ;
    private String seat_type ;
    private String seat_class ;
    private String seat_status ;
    /**
     * Reached through getSeat_gender and setSeat_gender, not through accessors named after the
     * field.
     */
    private String selected_gender ;
    private String fare;
    private String cellType;
    public SeatData() {

    }

    /**
     * Reads is_approved_for_jalnonix first, ahead of area_category_code, to match writeToParcel
     * rather than the declaration order. Keep the two methods in step.
     */
    protected SeatData(Parcel in) {
        is_approved_for_jalnonix = in.readString();
        area_category_code = in.readString();
        coulmn = in.readString();
        row = in.readString();
        seat_id = in.readString();
        seat_name = in.readString();
        seat_type = in.readString();
        seat_class = in.readString();
        seat_status = in.readString();
        selected_gender = in.readString();
        fare = in.readString();
        cellType = in.readString();
    }

    public static final Creator<SeatData> CREATOR = new Creator<SeatData>() {
        @Override
        public SeatData createFromParcel(Parcel in) {
            return new SeatData(in);
        }

        @Override
        public SeatData[] newArray(int size) {
            return new SeatData[size];
        }
    };

    /**
     * Copies only seat id, type, status, name, row, column and area category code. seat_class,
     * fare, selected_gender and cellType stay null, and is_approved_for_jalnonix keeps its "1"
     * default.
     */
    public SeatData(SeatData seatData) {
        seat_id = seatData.getSeat_id();
        seat_type = seatData.getSeat_type();
        seat_status = seatData.getSeat_status();
        seat_name = seatData.getSeat_name();
        row = seatData.getRow();
        coulmn = seatData.getCoulmn();
        // Goes through getAreaCategoryCode, so a null area code in the source becomes "" in the
        // copy. The other copied fields keep null as null.
        area_category_code = seatData.getAreaCategoryCode();
    }

    public String getCellType() {
        return cellType;
    }

    public void setCellType(String cellType) {
        this.cellType = cellType;
    }

    /**
     * Falls back to "1" only when the field is null, for example after unparcelling an object
     * whose flag was written as null. An empty string is returned as it is.
     */
    public String getIsApprovedForJalnoNix() {
        if(is_approved_for_jalnonix == null)
            return "1";
        return is_approved_for_jalnonix;
    }

    public void setIsApprovedForJalnoNix(String is_approved_for_jalnonix) {
        this.is_approved_for_jalnonix = is_approved_for_jalnonix;
    }

    public String getSeat_class() {
        return seat_class;
    }

    public void setSeat_class(String seat_class) {
        this.seat_class = seat_class;
    }

    public String getFare() {
        return fare;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    /**
     * Returns "" for a null gender, so callers can compare or display the result without a null
     * check.
     */
    public String getSeat_gender() {
        if(selected_gender==null)
            return "";
        return selected_gender;
    }

    public void setSeat_gender(String selected_gender) {
        this.selected_gender = selected_gender;
    }

    /**
     * Returns "" for null, and the copy constructor depends on this when it copies the area
     * category code.
     */
    public String getAreaCategoryCode() {
        if(area_category_code == null)
            return "";
        return area_category_code;
    }

    public void setAreaCategoryCode(String area_category_code) {
        this.area_category_code = area_category_code;
    }

    public String getCoulmn() {
        return coulmn;
    }

    public void setCoulmn(String coulmn) {
        this.coulmn = coulmn;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getSeat_id() {
        return seat_id;
    }

    public void setSeat_id(String seat_id) {
        this.seat_id = seat_id;
    }

    public String getSeat_name() {
        return seat_name;
    }

    public void setSeat_name(String seat_name) {
        this.seat_name = seat_name;
    }

    public String getSeat_type() {
        return seat_type;
    }

    public void setSeat_type(String seat_type) {
        this.seat_type = seat_type;
    }

    public String getSeat_status() {
        return seat_status;
    }

    public void setSeat_status(String seat_status) {
        this.seat_status = seat_status;
    }

    /**
     * Writes the raw fields, not getter results, so a null flag, gender or area code is written as
     * null and the getters apply their defaults again after reading.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(is_approved_for_jalnonix);
        dest.writeString(area_category_code);
        dest.writeString(coulmn);
        dest.writeString(row);
        dest.writeString(seat_id);
        dest.writeString(seat_name);
        dest.writeString(seat_type);
        dest.writeString(seat_class);
        dest.writeString(seat_status);
        dest.writeString(selected_gender);
        dest.writeString(fare);
        dest.writeString(cellType);
    }

    /**
     * Returns 0 because every field is a plain string and none holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
