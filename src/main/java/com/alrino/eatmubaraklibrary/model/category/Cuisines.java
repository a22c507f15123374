package com.alrino.eatmubaraklibrary.model.category;

import java.io.Serializable;

/**
 * A cuisine of a restaurant; Serializable because TypeResponse keeps a list of these.
 */
public class Cuisines implements Serializable {
    private String id;

    private String name;

    public String getName() {
        return name;
    }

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
