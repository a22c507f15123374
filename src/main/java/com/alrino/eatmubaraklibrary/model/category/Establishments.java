package com.alrino.eatmubaraklibrary.model.category;

import java.io.Serializable;

/**
 * An establishment type of a branch; Serializable because RestaurantBranches keeps a list of these.
 */
public class Establishments implements Serializable {
    private String id;

    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", name = " + name + "]";
    }
}
