package com.models.welleren;

import java.util.List;

/*	Class name	:- 	Rows   
 and contains   	:-	Getter and setter methods of fields of Rows class*/
public class Rows {
    /**
     * This may be null when unset. The list is returned as stored, not copied.
     */
    private List<Row> Row;

    public List<Row> getRow() {
        return Row;
    }

    public void setRow(List<Row> row) {
        this.Row = row;
    }

    @Override
    public String toString() {
        return "ClassPojo [Row = " + Row + "]";
    }
}
