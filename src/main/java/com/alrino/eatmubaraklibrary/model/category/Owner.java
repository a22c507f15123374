package com.alrino.eatmubaraklibrary.model.category;

import java.io.Serializable;

/**
 * An owner of a branch; Serializable because RestaurantBranches keeps a list of these.
 */
public class Owner implements Serializable {
    private String id;

    private String name;

    private String type;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", name = " + name + ", type = " + type + "]";
    }
}
