package com.models.welleren;

import java.util.List;

//	Class name	:- 	Areas 
//  and contains   	:-	Getter and setter methods of fields of Areas class

public class Areas
{
    /**
     * This stays null until set, so getArea may return null instead of an empty list.
     */
    private List<Area> Area;

    public List<Area> getArea ()
    {
        return Area;
    }

    public void setArea (List<Area> area)
    {
        this.Area = area;
    }

	@Override
	public String toString() {
		return "Areas [Area=" + Area + "]";
	}
    
}
