package com.models.welleren;

import java.util.List;

/*	Class name	:- 	Seats   
 and contains   	:-	Getter and setter methods of fields of Seats class*/
public class Seats {
    private List<Seat> Seat;

    public List<Seat> getSeat() {
        return Seat;
    }

    /**
     * There is no no-argument constructor, and the given list is stored as is.
     */
    public Seats(List<Seat> seat) {
        Seat = seat;
    }

    public void setSeat(List<Seat> seat) {
        this.Seat = seat;
    }

    @Override
    public String toString() {
        return "ClassPojo [Seat = " + Seat + "]";
    }
}
