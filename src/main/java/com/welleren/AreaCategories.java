/*
 * Wraps the list of AreaCategory entries; the getter returns the stored list itself, and toString
 * prints it under the ClassPojo label.
 */
package com.welleren;

import java.util.List;

/**
 * AreaCategories related Pojo
 *
 */
public class AreaCategories {
	private List<AreaCategory> AreaCategory;

	public List<AreaCategory> getAreaCategory() {
		return AreaCategory;
	}

	public void setAreaCategory(List<AreaCategory> areaCategory) {
		AreaCategory = areaCategory;
	}

	@Override
	public String toString() {
		return "ClassPojo [AreaCategory = " + AreaCategory + "]";
	}
}
