/*
 * One row of seats, holding its Seats and the PhysicalName text for the row; toString prints the
 * seats nested inside.
 */
package com.welleren;

/**
 * Row related Pojo
 *
 */
public class Row {

	private Seats Seats;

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
