/*
 * Holds one area category code with three seat counts, each stored as a String: seats already
 * allocated, seats not allocated, and seats still to allocate.
 */
package com.models.welleren;

/*	Class name	:- 	AreaCategory  
 and contains   	:-	Getter and setter methods of fields of AreaCategory  class*/

public class AreaCategory
{
    private String SeatsAllocatedCount;

    private String SeatsNotAllocatedCount;

    private String AreaCategoryCode;

    private String SeatsToAllocate;


    public String getSeatsToAllocate() {
        return SeatsToAllocate;
    }

    public void setSeatsToAllocate(String seatsToAllocate) {
        SeatsToAllocate = seatsToAllocate;
    }

    public String getAreaCategoryCode ()
    {
        return AreaCategoryCode;
    }

    /**
     * The parameter has the field's name, so the this. prefix is required here. Without it the
     * parameter would be assigned to itself and the field would never change.
     */
    public void setAreaCategoryCode (String AreaCategoryCode)
    {
        this.AreaCategoryCode = AreaCategoryCode;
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
