/*
 * Gives out the same EventBus instance that ApiHolder holds, read once when the class initializes.
 */
package com.alrino.eatmubaraklibrary.api;

public class EventBusHolder {
    private static final EventBus bus = ApiHolder.getClient();

    public static EventBus getBus() {
        return bus;
    }
}
