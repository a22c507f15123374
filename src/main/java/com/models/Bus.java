package com.models;

/**
 * One bus company of the bus tab, shown by name in the bus spinner.
 */
public class Bus {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
