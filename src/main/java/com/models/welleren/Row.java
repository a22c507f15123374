package com.models.welleren;

/*	Class name	:- 	Row 
 and contains   	:-	Getter and setter methods of fields of Row class*/
public class Row {
    private Seats Seats;

    /**
     * Seats stays null until set, so guard it before reading a row's seat list.
     */
    private String PhysicalName;


    public Seats getSeats() {
        return Seats;
    }

    public void setSeats(Seats seats) {
        Seats = seats;
    }

    public String getPhysicalName() {
        return PhysicalName;
    }

    public void setPhysicalName(String physicalName) {
        PhysicalName = physicalName;
    }

    @Override
    public String toString() {
        return "ClassPojo [Seats = " + Seats + ", PhysicalName = " + PhysicalName + "]";
    }
}
