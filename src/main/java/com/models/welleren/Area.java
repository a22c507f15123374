/*
 * Describes one seating area as string fields for its placement, size, counts and flags, plus a
 * Rows object that nests its rows and their seats. Every numeric value is held as a String,
 * including top, left, width, height and the row, column and seat counts, so readers must parse
 * them before doing arithmetic. The two flags are strings as well. Getters and setters only pass
 * references through, and toString joins all fourteen fields into one line.
 */
package com.models.welleren;

/*	Class name	:- 	Area 
 and contains   	:-	Getter and setter methods of fields of Area class*/

public class Area {
    private String Top;

    private String AreaCategoryCode;

    private String Description;

    /**
     * The field has the same name as its type, Rows. In expressions such as the setter's
     * assignment, Rows means this field, while in type positions like the getter's return type it
     * still means the class.
     */
    private Rows Rows;

    private String DescriptionAlt;

    private String Number;

    private String RowCount;

    private String Height;

    private String NumberOfSeats;

    private String ColumnCount;

    private String Left;

    private String HasSofaSeatingEnabled;

    private String IsAllocatedSeating;

    private String Width;


    public String getTop() {
        return Top;
    }

    public void setTop(String top) {
        // The setters assign to the capitalised field without this, which works only because each
        // parameter name starts lower case and so differs from the field.
        Top = top;
    }


    public String getAreaCategoryCode() {
        return AreaCategoryCode;
    }

    public void setAreaCategoryCode(String areaCategoryCode) {
        AreaCategoryCode = areaCategoryCode;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public Rows getRows() {
        return Rows;
    }

    public void setRows(Rows rows) {
        Rows = rows;
    }

    public String getDescriptionAlt() {
        return DescriptionAlt;
    }

    public void setDescriptionAlt(String descriptionAlt) {
        DescriptionAlt = descriptionAlt;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getRowCount() {
        return RowCount;
    }

    public void setRowCount(String rowCount) {
        RowCount = rowCount;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public String getNumberOfSeats() {
        return NumberOfSeats;
    }

    public void setNumberOfSeats(String numberOfSeats) {
        NumberOfSeats = numberOfSeats;
    }

    public String getColumnCount() {
        return ColumnCount;
    }

    public void setColumnCount(String columnCount) {
        ColumnCount = columnCount;
    }

    public String getLeft() {
        return Left;
    }

    public void setLeft(String left) {
        Left = left;
    }

    public String getHasSofaSeatingEnabled() {
        return HasSofaSeatingEnabled;
    }

    public void setHasSofaSeatingEnabled(String hasSofaSeatingEnabled) {
        HasSofaSeatingEnabled = hasSofaSeatingEnabled;
    }

    public String getIsAllocatedSeating() {
        return IsAllocatedSeating;
    }

    public void setIsAllocatedSeating(String isAllocatedSeating) {
        IsAllocatedSeating = isAllocatedSeating;
    }

    public String getWidth() {
        return Width;
    }

    public void setWidth(String width) {
        Width = width;
    }

    @Override
    public String toString() {
        // Rows is printed through its own toString, so the nested rows and seats appear inline in
        // this string. Any null field prints as null.
        return "ClassPojo [Top = " + Top + ", AreaCategoryCode = " + AreaCategoryCode + ", Description = " + Description + ", Rows = " + Rows + ", DescriptionAlt = " + DescriptionAlt + ", Number = " + Number + ", RowCount = " + RowCount + ", Height = " + Height + ", NumberOfSeats = " + NumberOfSeats + ", ColumnCount = " + ColumnCount + ", Left = " + Left + ", HasSofaSeatingEnabled = " + HasSofaSeatingEnabled + ", IsAllocatedSeating = " + IsAllocatedSeating + ", Width = " + Width + "]";
    }
}
