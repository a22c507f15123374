/*
 * Describes one seat as twelve String fields: identity, type, status, name, row and column
 * position, sizes, an area category code and two availability flags, with a getter and setter for
 * each. The only declared constructor copies every field from another SeatData. Because of that,
 * the class has no no-argument constructor, and each new instance starts from an existing one.
 * toString prints all the fields for logging.
 */
package com.models.welleren.cinegold;

public class SeatData {
    private String seat_id;
    private String seat_type;
    private String seat_status;
    /**
     * Defaults to the empty string, but the copy constructor overwrites it with the source's
     * value, which can be null.
     */
    private String seat_name = "";
    private String row;
    /**
     * Sizes and positions are held as text, so callers must parse them before doing arithmetic.
     */
    private String row_size;
    private String col_size;
    private String box_size;
    private String column;
    /**
     * Both flags are Strings rather than booleans, so callers must compare text, and a null value
     * is possible.
     */
    private String isApprovedForJalnoNix;
    private String isAvailableForBooking;
    /**
     * Capitalised unlike the other fields; its setter assigns it without this because the
     * parameter name differs in case.
     */
    private String AreaCategoryCode;

    /**
     * Copies each field's reference; since Strings are immutable, later setter calls on either
     * object do not affect the other. A null argument throws NullPointerException at the first
     * getter call.
     */
    public SeatData(SeatData rowListResponse) {

        this.seat_id = rowListResponse.getSeat_id();
        this.seat_type = rowListResponse.getSeat_type();
        this.seat_status = rowListResponse.getSeat_status();
        this.seat_name = rowListResponse.getSeat_name();
        this.row = rowListResponse.getRow();
        this.row_size = rowListResponse.getRow_size();
        this.col_size = rowListResponse.getCol_size();
        this.box_size = rowListResponse.getBox_size();
        this.column = rowListResponse.getColumn();
        this.isApprovedForJalnoNix = rowListResponse.getIsApprovedForJalnoNix();
        this.isAvailableForBooking = rowListResponse.getIsAvailableForBooking();
        this.AreaCategoryCode = rowListResponse.getAreaCategoryCode();
    }

    public String getRow_size() {
        return row_size;
    }

    public void setRow_size(String row_size) {
        this.row_size = row_size;
    }

    public String getAreaCategoryCode() {
        return AreaCategoryCode;
    }

    public void setAreaCategoryCode(String areaCategoryCode) {
        AreaCategoryCode = areaCategoryCode;
    }

    public String getCol_size() {
        return col_size;
    }

    public void setCol_size(String col_size) {
        this.col_size = col_size;
    }

    public String getBox_size() {
        return box_size;
    }

    public void setBox_size(String box_size) {
        this.box_size = box_size;
    }

    public String getIsAvailableForBooking() {
        return isAvailableForBooking;
    }

    public void setIsAvailableForBooking(String isAvailableForBooking) {
        this.isAvailableForBooking = isAvailableForBooking;
    }

    public String getIsApprovedForJalnoNix() {
        return isApprovedForJalnoNix;
    }

    public void setIsApprovedForJalnoNix(String isApprovedForJalnoNix) {
        this.isApprovedForJalnoNix = isApprovedForJalnoNix;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public String getSeat_id() {
        return seat_id;
    }

    public void setSeat_id(String seat_id) {
        this.seat_id = seat_id;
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

    public String getSeat_name() {
        return seat_name;
    }

    public void setSeat_name(String seat_name) {
        this.seat_name = seat_name;
    }

    @Override
    public String toString() {
        // Lists the fields in a different order from their declaration, sizes first, under the
        // same ClassPojo label that Data's output uses.
        return "ClassPojo [row_size=" + row_size + ", col_size=" + col_size + ", box_size=" + box_size + ", seat_id=" + seat_id + ", AreaCategoryCode=" + AreaCategoryCode + ", seat_type=" + seat_type + ", seat_status=" + seat_status + ", row=" + row + ", column=" + column + ", seat_name=" + seat_name + ", isApprovedForJalnoNix=" + isApprovedForJalnoNix + ", isAvailableForBooking=" + isAvailableForBooking + "]";
    }
}
