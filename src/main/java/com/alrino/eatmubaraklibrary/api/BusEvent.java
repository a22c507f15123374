/*
 * Carries an event name and an ordered map of string extras for posting on the bus.
 */
package com.alrino.eatmubaraklibrary.api;

import java.util.LinkedHashMap;

public class BusEvent {
    public String name = "";
    /**
     * Extras start as an empty map; the map-taking constructors store the caller's map reference
     * itself, and the extras-only constructor leaves name as "".
     */
    private LinkedHashMap<String, String> extras = new LinkedHashMap<>();

    public BusEvent(String event_name) {
        this.name = event_name;
    }

    public BusEvent(String event_name, LinkedHashMap<String, String> extras) {
        this.name = event_name;
        this.extras = extras;
    }

    public BusEvent(LinkedHashMap<String, String> extras) {
        this.extras = extras;
    }

    public LinkedHashMap<String, String> getExtras() {
        return extras;
    }
}
