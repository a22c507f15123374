/*
 * Describes one seat: its status, style, id and priority as strings, and a Position that places it
 * by area, row and column.
 */
package com.models.welleren;

//	Class name	:- 	Seat 
//  and contains   	:-	Getter and setter methods of fields of Seat class

public class Seat {
    private String Status;

    private String SeatStyle;

    /**
     * The field has the same name as its type. In type positions such as the getter's return type,
     * the name still means the Position class.
     */
    private Position Position;

    private String Id;

    private String Priority;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getSeatStyle() {
        return SeatStyle;
    }

    public void setSeatStyle(String seatStyle) {
        SeatStyle = seatStyle;
    }

    public Position getPosition() {
        return Position;
    }

    public void setPosition(Position position) {
        Position = position;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPriority() {
        return Priority;
    }

    public void setPriority(String priority) {
        Priority = priority;
    }

    @Override
    public String toString() {
        // Position is printed through its own toString, so its area number, column and row appear
        // nested inside the seat's string.
        return "ClassPojo [Status = " + Status + ", SeatStyle = " + SeatStyle + ", Position = " + Position + ", Id = " + Id + ", Priority = " + Priority + "]";
    }
}
