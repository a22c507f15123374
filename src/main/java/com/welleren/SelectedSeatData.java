/*
 * Records one seat the user picked: status, category code, area number, row and column indexes,
 * physical name and the ToggleButton showing it. The indexes are ints, unlike the String fields of
 * Position. toString emits only the category code and the three numbers in a brace fragment.
 */
package com.welleren;

import android.widget.ToggleButton;

/**
 * Selected Seat related Pojo
 *
 */
public class SelectedSeatData {

    private String seat_status;

    private String AreaCategoryCode;

    private int AreaNumber;

    private int RowIndex;


    /**
     * A ToggleButton holds its Context, so keeping this object keeps that view and its screen
     * reachable.
     */
    private ToggleButton seatInArea;

    private int ColumnIndex;

    private String physicalName;

    @Override
    public String toString() {
        // Example: code "A1", area 1, row 2, column 5 gives " {AreaCategoryCode:A1,
        // AreaNumber:1,RowIndex:2,ColumnIndex:5}", with a leading space and unquoted keys.
        return " {AreaCategoryCode:" + AreaCategoryCode + ", AreaNumber:" + AreaNumber + ",RowIndex:" + RowIndex + ",ColumnIndex:" + ColumnIndex + "}";
    }
    /**
     * Row comes before column and both are ints, so swapping them compiles without error; the
     * button comes last among the arguments although it is stored between area number and row.
     */
    public SelectedSeatData(String seat_status, String AreaCategoryCode, int AreaNumber, int RowIndex, int ColumnIndex, String physicalName, ToggleButton seatInArea) {
        this.seat_status = seat_status;
        this.AreaCategoryCode = AreaCategoryCode;
        this.AreaNumber = AreaNumber;
        this.seatInArea = seatInArea;
        this.RowIndex = RowIndex;
        this.ColumnIndex = ColumnIndex;
        this.physicalName = physicalName;
    }

    public String getSeat_status() {
        return seat_status;
    }

    public void setSeat_status(String seat_status) {
        this.seat_status = seat_status;
    }

    public ToggleButton getSeatInArea() {
        return seatInArea;
    }

    public void setSeatInArea(ToggleButton seatInArea) {
        this.seatInArea = seatInArea;
    }

    public String getPhysicalName() {
        return physicalName;
    }

    public void setPhysicalName(String physicalName) {
        this.physicalName = physicalName;
    }

    public String getAreaCategoryCode() {
        return AreaCategoryCode;
    }

    public void setAreaCategoryCode(String areaCategoryCode) {
        AreaCategoryCode = areaCategoryCode;
    }

    public int getAreaNumber() {
        return AreaNumber;
    }

    public void setAreaNumber(int areaNumber) {
        AreaNumber = areaNumber;
    }

    public int getRowIndex() {
        return RowIndex;
    }

    public void setRowIndex(int rowIndex) {
        RowIndex = rowIndex;
    }

    public int getColumnIndex() {
        return ColumnIndex;
    }

    public void setColumnIndex(int columnIndex) {
        ColumnIndex = columnIndex;
    }
}
