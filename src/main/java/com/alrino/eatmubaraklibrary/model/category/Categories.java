package com.alrino.eatmubaraklibrary.model.category;

import java.io.Serializable;

/**
 * A category of a restaurant; Serializable because TypeResponse keeps a list of these.
 */
public class Categories implements Serializable {
    private String id;

    private String name;

    private String iconURL;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", name = " + name + ", iconURL = " + iconURL + "]";
    }
}
