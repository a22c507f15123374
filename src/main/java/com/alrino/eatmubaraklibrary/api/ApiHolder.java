/*
 * Holds a single static EventBus, built with ThreadEnforcer.noOp, that getClient hands out to
 * every caller.
 */
package com.alrino.eatmubaraklibrary.api;

public final class ApiHolder {
    private static final EventBus client = new EventBus(ThreadEnforcer.noOp);

    public static EventBus getClient() {
        return client;
    }
}
