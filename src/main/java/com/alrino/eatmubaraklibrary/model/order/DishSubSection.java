/*
 * A named section holding a list of Dishes. setDishs keeps the list it is given and getDishs
 * returns that same list, so the caller and this object share it.
 */
package com.alrino.eatmubaraklibrary.model.order;

import java.util.ArrayList;

/**
 * A section of a dish category with its dishes, built by DishParser.
 */
public class DishSubSection {
    /**
     * id and name are set but can only be read back through toString.
     */
    private String id;

    private String name;

    private ArrayList<Dishes> dishs;

    public ArrayList<Dishes> getDishs() {
        return dishs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDishs(ArrayList<Dishes> dishs) {
        this.dishs = dishs;
    }

    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", name = " + name + ", dishs = " + dishs + "]";
    }
}
