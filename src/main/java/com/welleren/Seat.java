/*
 * One seat in a row, with Status, SeatStyle, Id and Priority as Strings and a Position giving its
 * area, row and column. Status and style are compared as text, and toString prints the Position
 * inline.
 */
package com.welleren;

/**
 * Seat related Pojo
 *
 */
public class Seat {

	private String Status;

	private String SeatStyle;

	/**
	 * The field shares its type's name; the getter returns the stored Position itself, so changes
	 * made through it show here.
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
		return "ClassPojo [Status = " + Status + ", SeatStyle = " + SeatStyle + ", Position = " + Position + ", Id = " + Id + ", Priority = " + Priority + "]";
	}
}
