package com.models.welleren;

import java.util.List;

/*	Class name	:- 	AreaCategories  
 and contains   	:-	Getter and setter methods of fields of AreaCategories  class*/
public class AreaCategories {
    /**
     * The field shares its element type's name. Inside this class, AreaCategory in an expression
     * resolves to the field, not the type.
     */
    private List<AreaCategory> AreaCategory;

    public List<AreaCategory> getAreaCategory() {
        return AreaCategory;
    }

    public void setAreaCategory(List<AreaCategory> areaCategory) {
        this.AreaCategory = areaCategory;
    }

    @Override
    public String toString() {
        return "ClassPojo [AreaCategory = " + AreaCategory + "]";
    }
}
