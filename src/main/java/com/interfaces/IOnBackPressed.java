package com.interfaces;

/**
 * A fragment that may consume the back press; returns true when it did.
 */
public interface IOnBackPressed {

    boolean onBackPressed();
}
