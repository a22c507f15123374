package com.models.getComments;

/**
 * Reply of getNewsComments: the next page of comments under data.
 */
public class GetComments {

    private Data data;

    public Data getData() {
        return data;
    }
}
