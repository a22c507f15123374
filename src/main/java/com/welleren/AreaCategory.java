/*
 * Describes seat allocation for one area category code: how many seats to allocate, how many are
 * allocated and not, and the SelectedSeats for it. The counts are Strings and no toString is
 * defined, so printing it gives Object's default class-and-hash text.
 */
package com.welleren;

/**
 * AreaCategory related Pojo
 *
 */
public class AreaCategory {

	private String SeatsToAllocate;

	private String AreaCategoryCode;

	/**
	 * The field shares its type's name; in type positions SelectedSeats still means the class.
	 */
	private SelectedSeats SelectedSeats;

	private String SeatsAllocatedCount;

	private String SeatsNotAllocatedCount;

	public String getSeatsToAllocate() {
		return SeatsToAllocate;
	}

	public void setSeatsToAllocate(String seatsToAllocate) {
		SeatsToAllocate = seatsToAllocate;
	}

	public String getAreaCategoryCode() {
		return AreaCategoryCode;
	}

	public void setAreaCategoryCode(String areaCategoryCode) {
		AreaCategoryCode = areaCategoryCode;
	}

	public SelectedSeats getSelectedSeats() {
		return SelectedSeats;
	}

	public void setSelectedSeats(SelectedSeats seats) {
		SelectedSeats = seats;
	}

	public String getSeatsAllocatedCount() {
		return SeatsAllocatedCount;
	}

	public void setSeatsAllocatedCount(String seatsAllocatedCount) {
		SeatsAllocatedCount = seatsAllocatedCount;
	}

	public String getSeatsNotAllocatedCount() {
		return SeatsNotAllocatedCount;
	}

	public void setSeatsNotAllocatedCount(String seatsNotAllocatedCount) {
		SeatsNotAllocatedCount = seatsNotAllocatedCount;
	}

}
