package com.interfaces;

/**
 * Told to a tab fragment when the selected city changes.
 */
public interface UpdateCityFragmentCommunicator {

    void updateCity();
}
