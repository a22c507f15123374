package com.interfaces;

/**
 * Tells the bus schedule screen whether the user picked another bus.
 */
public interface CallBackIsBusChanged {

    void isBusChanged(boolean isBusChanged);
}
