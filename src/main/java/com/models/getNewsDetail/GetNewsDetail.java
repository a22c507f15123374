package com.models.getNewsDetail;

/**
 * Reply of getNewsDetail: the news item with its first page of comments under data.
 */
public class GetNewsDetail {

    private Data data;

    public Data getData() {
        return data;
    }
}
