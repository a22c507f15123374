/*
 * Wraps the list of Area objects of a layout; toString prints it as Areas [Area=...].
 */
package com.welleren;

import java.util.List;

/**
 * Areas related Pojo
 *
 */
public class Areas {
	private List<Area> Area;

	public List<Area> getArea() {
		return Area;
	}

	public void setArea(List<Area> area) {
		Area = area;
	}

	@Override
	public String toString() {
		return "Areas [Area=" + Area + "]";
	}
}
