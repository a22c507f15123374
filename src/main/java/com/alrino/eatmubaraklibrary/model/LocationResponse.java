/*
 * Models the geocode reply in three nested levels. The top level carries status and a list of
 * Results, each Results carries a formatted address and a list of Address_components, and each
 * component carries long and short names plus a list of type tags. Every class has only getters
 * and toString, so nothing here builds or changes the data.
 */
package com.alrino.eatmubaraklibrary.model;

import java.util.ArrayList;

/**
 * Reply of the maps geocode call; field names follow its JSON.
 */
public class LocationResponse {
    private String status;

    private ArrayList<Results> results;

    public String getStatus() {
        return status;
    }

    public ArrayList<Results> getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "ClassPojo [status = " + status + ", results = " + results + "]";
    }

    public static class Results {
        private ArrayList<Address_components> address_components;

        private String formatted_address;

        public ArrayList<Address_components> getAddress_components() {
            return address_components;
        }

        public String getFormatted_address() {
            return formatted_address;
        }

        @Override
        public String toString() {
            return "ClassPojo [formatted_address = " + formatted_address + ", address_components = " + address_components + "]";
        }
    }

    public static class Address_components {
        private String long_name;

        private String short_name;

        /**
         * A component may carry several type tags, and getTypes hands back this list itself.
         */
        private ArrayList<String> types;

        public String getLong_name() {
            return long_name;
        }

        public String getShort_name() {
            return short_name;
        }

        public ArrayList<String> getTypes() {
            return types;
        }

        @Override
        public String toString() {
            return "ClassPojo [long_name = " + long_name + ", short_name = " + short_name + ", types = " + types + "]";
        }
    }
}
