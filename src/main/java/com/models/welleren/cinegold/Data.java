/*
 * Holds an id together with a list of SeatData records through plain getters and setters; the list
 * is stored and returned by reference and stays null until set.
 */
package com.models.welleren.cinegold;

import java.util.List;

public class Data {
    private String id;

    private List<SeatData> seatData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<SeatData> getSeatData() {
        return seatData;
    }

    public void setSeatData(List<SeatData> seatData) {
        this.seatData = seatData;
    }

    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", seatData = " + seatData + "]";
    }
}
