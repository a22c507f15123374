package com.models.getNewsListing;

/**
 * Reply of getNewsListing: one page of news under data.
 */
public class GetNewsListing {

    private Data data;

    public Data getData() {
        return data;
    }
}
