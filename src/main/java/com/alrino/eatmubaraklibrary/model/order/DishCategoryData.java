/*
 * Holds one dish category as plain text fields: an id, a name, an availability window and one
 * field per weekday, each with a getter and setter that read or replace it with no checks. Every
 * field is null until its setter runs, and nothing here parses the times or weekday values or
 * checks that the window's start comes before its end. toString prints all eleven fields under a
 * fixed "ClassPojo" label rather than the class name.
 */
package com.alrino.eatmubaraklibrary.model.order;

public class DishCategoryData
{
    /**
     * availableFrom and availableTill stay as text; the getters return them exactly as set, in
     * whatever format the setter received.
     */
    private String availableFrom;

    private String availableTill;

    private String fri;

    private String id;

    private String mon;

    private String name;

    private String sat;

    private String sun;

    private String thurs;

    private String tues;

    private String wed;

    public String getAvailableFrom ()
    {
        return availableFrom;
    }

    public String getAvailableTill ()
    {
        return availableTill;
    }

    public String getFri ()
    {
        return fri;
    }

    public String getId ()
    {
        return id;
    }

    public String getMon ()
    {
        return mon;
    }

    public String getName ()
    {
        return name;
    }

    public String getSat ()
    {
        return sat;
    }

    public String getSun ()
    {
        return sun;
    }

    public String getThurs ()
    {
        return thurs;
    }

    public String getTues ()
    {
        return tues;
    }

    public String getWed ()
    {
        return wed;
    }

    public void setAvailableFrom (String availableFrom)
    {
        this.availableFrom = availableFrom;
    }

    public void setAvailableTill (String availableTill)
    {
        this.availableTill = availableTill;
    }

    public void setFri (String fri)
    {
        this.fri = fri;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public void setMon (String mon)
    {
        this.mon = mon;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    public void setSat (String sat)
    {
        this.sat = sat;
    }

    public void setSun (String sun)
    {
        this.sun = sun;
    }

    public void setThurs (String thurs)
    {
        this.thurs = thurs;
    }

    public void setTues (String tues)
    {
        this.tues = tues;
    }

    public void setWed (String wed)
    {
        this.wed = wed;
    }

    /**
     * Fields appear in this fixed order, not declaration order, and a null field prints as the
     * word null through string concatenation.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [id = "+id+", availableTill = "+availableTill+", sat = "+sat+", name = "+name+", wed = "+wed+", tues = "+tues+", availableFrom = "+availableFrom+", mon = "+mon+", thurs = "+thurs+", sun = "+sun+", fri = "+fri+"]";
    }
}
