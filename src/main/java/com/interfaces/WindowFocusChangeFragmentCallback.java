package com.interfaces;

/**
 * Passes the host activity's window focus changes on to a fragment.
 */
public interface WindowFocusChangeFragmentCallback {

    void onWindowFocusChange(boolean hasFocus);
}
