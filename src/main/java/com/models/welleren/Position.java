/*
 * Places one seat by its area number plus its row and column index within that area, each held as
 * a String.
 */
package com.models.welleren;

/*	Class name	:- 	Position 
 and contains   	:-	Getter and setter methods of fields of Position class*/
public class Position
{
    private String ColumnIndex;

    private String AreaNumber;

    private String RowIndex;

    public String getAreaNumber ()
    {
        return AreaNumber;
    }

    /**
     * This setter skips this. safely because the parameter name differs from the field in case.
     */
    public void setAreaNumber (String areaNumber)
    {
        AreaNumber = areaNumber;
    }

    public String getColumnIndex ()
    {
        return ColumnIndex;
    }

    /**
     * Here the parameter has the same name as the field, so the this. prefix is required to reach
     * the field.
     */
    public void setColumnIndex (String ColumnIndex)
    {
        this.ColumnIndex = ColumnIndex;
    }

    public String getRowIndex ()
    {
        return RowIndex;
    }

    public void setRowIndex (String RowIndex)
    {
        this.RowIndex = RowIndex;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [AreaNumber = "+AreaNumber+", ColumnIndex = "+ColumnIndex+", RowIndex = "+RowIndex+"]";
    }

}
