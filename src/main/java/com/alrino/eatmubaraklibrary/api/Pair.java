package com.alrino.eatmubaraklibrary.api;

/**
 * This holds two untyped values. The fields are final, so the references cannot be reassigned.
 */
public class Pair {
    /** First object in this pair. */
    public final Object first;

    /** Second object in this pair. */
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

}
