/*
 * Wraps the list of Seat objects in a row; getSeat returns that list itself, not a copy.
 */
package com.welleren;

import java.util.List;

/**
 * Seats related Pojo
 *
 */
public class Seats {
	private List<Seat> Seat;

	public List<Seat> getSeat() {
		return Seat;
	}

	public void setSeat(List<Seat> seat) {
		Seat = seat;
	}

	@Override
	public String toString() {
		return "ClassPojo [Seat = " + Seat + "]";
	}
}
