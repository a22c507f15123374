package com.models.welleren;

import java.util.List;

/*	Class name	:- 	SeatsNew   
 and contains   	:-	Getter and setter methods of fields of SeatsNew class*/
public class SeatsNew
{
    private List<Seat> Seats;

    /**
     * The accessors are named getSeat and setSeat, but they use the Seats field.
     */
    public List<Seat> getSeat ()
    {
        return Seats;
    }

    public void setSeat (List<Seat> seat)
    {
        this.Seats = seat;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Seat = "+Seats+"]";
    }
}
