package com.interfaces;

/**
 * Told to a tab fragment when its page becomes the visible one.
 */
public interface CallBackFragmentLifecycle {

    void isFragmentActive();
}
