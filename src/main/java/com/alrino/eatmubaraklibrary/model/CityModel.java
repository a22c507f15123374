/*
 * Holds the city list as a data array of id and name pairs. There are no setters or constructor
 * arguments, so data stays null until something outside the class fills the field.
 */
package com.alrino.eatmubaraklibrary.model;

import java.util.ArrayList;

/**
 * The list of cities the widget knows, read by WidgetUtils.loadCities.
 */
public class CityModel {
    /**
     * getData returns this same list rather than a copy, so any change a caller makes to it shows
     * here too.
     */
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ClassPojo [data = " + data + "]";
    }

    public static class Data {
        private String id;

        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "ClassPojo [id = " + id + ", name = " + name + "]";
        }
    }
}
