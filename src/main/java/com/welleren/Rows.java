/*
 * Wraps the list of Row objects of an area; the setter's parameter shadows the field, hence
 * this.Row.
 */
package com.welleren;

import java.util.List;

/**
 * Rows related Pojo
 *
 */
public class Rows {
	private List<Row> Row;

	public List<Row> getRow() {
		return Row;
	}

	public void setRow(List<Row> Row) {
		this.Row = Row;
	}

	@Override
	public String toString() {
		return "ClassPojo [Row = " + Row + "]";
	}
}
