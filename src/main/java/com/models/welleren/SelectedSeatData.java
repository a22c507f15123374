/*
 * Records one seat entry. It holds a status, an area category code, an area number, the row and
 * column index, a physical name, and the Android ToggleButton tied to that seat. The constructor
 * fills all seven fields at once, and each field also has a getter and setter. Area number, row
 * and column are ints here but Strings in Position, so code moving values between the two must
 * parse them.
 */
package com.models.welleren;

import android.widget.ToggleButton;

public class SelectedSeatData {
    private String seat_status;
    private String AreaCategoryCode;
    private int AreaNumber;
    /**
     * This keeps a reference to a view. Holding on to the object also keeps the button, and
     * through it its Context, reachable.
     */
    private ToggleButton seatInArea;
    private int RowIndex;
    private int  ColumnIndex;
    private String physicalName;

    @Override
    public String toString() {
        // Only the category code, area number, row and column appear in the string. The status,
        // physical name and button are left out.
        return " {AreaCategoryCode:"+AreaCategoryCode+", AreaNumber:"+AreaNumber+",RowIndex:"+RowIndex+",ColumnIndex:"
                                                        +ColumnIndex+"}";
    }

    /**
     * The constructor takes rowIndex before columnIndex and the button last. Swapping the two int
     * arguments still compiles, so argument order must be checked at each call.
     */
    public SelectedSeatData(String seat_status, String areaCategoryCode, int areaNumber,int rowIndex,int columnIndex, String physicalName, ToggleButton seatInArea) {
        this.seat_status = seat_status;
        this.AreaCategoryCode = areaCategoryCode;
        this.AreaNumber = areaNumber;
        this.seatInArea = seatInArea;
        this.RowIndex = rowIndex;
        this.ColumnIndex = columnIndex;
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
