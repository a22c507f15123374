/*
 * Serializable entry with a days string and four hour strings, paired by name as opening/closing
 * and dinner opening/closing; RestaurantBranches holds a list of these.
 */
package com.alrino.eatmubaraklibrary.model.category;

import java.io.Serializable;

public class RestaurantBranchTimings implements Serializable {
    /**
     * Stored and returned exactly as given, with no parsing, format check or ordering check, and
     * any hour left unset reads back as null.
     */
    private String dinnerClosingHour;

    private String openingHour;

    private String days;

    private String closingHour;

    private String dinnerOpeningHour;
    public String getDinnerClosingHour ()
    {
        return dinnerClosingHour;
    }

    public String getOpeningHour ()
    {
        return openingHour;
    }

    public String getDays ()
    {
        return days;
    }

    public String getClosingHour ()
    {
        return closingHour;
    }

    public String getDinnerOpeningHour ()
    {
        return dinnerOpeningHour;
    }

    public void setDinnerClosingHour (String dinnerClosingHour)
    {
        this.dinnerClosingHour = dinnerClosingHour;
    }

    public void setOpeningHour (String openingHour)
    {
        this.openingHour = openingHour;
    }

    public void setDays (String days)
    {
        this.days = days;
    }

    public void setClosingHour (String closingHour)
    {
        this.closingHour = closingHour;
    }

    public void setDinnerOpeningHour (String dinnerOpeningHour)
    {
        this.dinnerOpeningHour = dinnerOpeningHour;
    }

    @Override
    public String toString()
    {
        // Prints all five fields, with null for any that are unset.
        return "ClassPojo [dinnerClosingHour = "+dinnerClosingHour+", openingHour = "+openingHour+", days = "+days+", closingHour = "+closingHour+", dinnerOpeningHour = "+dinnerOpeningHour+"]";
    }
}
