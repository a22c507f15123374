/*
 * Locates a seat by area number, row index and column index, all held as Strings; SelectedSeatData
 * keeps the same three as ints, so copying between them needs Integer.parseInt, which throws on
 * null or non-numeric text.
 */
package com.welleren;

/**
 * Position related Pojo
 *
 */
public class Position {

	private String AreaNumber;

	private String ColumnIndex;

	private String RowIndex;

	public String getAreaNumber() {
		return AreaNumber;
	}

	public void setAreaNumber(String areaNumber) {
		AreaNumber = areaNumber;
	}

	public String getColumnIndex() {
		return ColumnIndex;
	}

	public void setColumnIndex(String columnIndex) {
		ColumnIndex = columnIndex;
	}

	public String getRowIndex() {
		return RowIndex;
	}

	public void setRowIndex(String rowIndex) {
		RowIndex = rowIndex;
	}

	@Override
	public String toString() {
		return "ClassPojo [AreaNumber = " + AreaNumber + ", ColumnIndex = " + ColumnIndex + ", RowIndex = " + RowIndex + "]";
	}
}
