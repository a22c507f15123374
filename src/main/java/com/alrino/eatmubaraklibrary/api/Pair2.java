package com.alrino.eatmubaraklibrary.api;

/**
 * This holds two untyped values. The fields are final, so the references cannot be reassigned.
 */
public class Pair2 {
    /** First object in this pair. */
    public final Object first;

    /** Second object in this pair. */
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

}
