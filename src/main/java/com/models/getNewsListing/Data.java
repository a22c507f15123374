package com.models.getNewsListing;

import java.util.List;

/**
 * One page of the news list. news_count is the total number of news items, kept as text.
 */
public class Data {

    private String news_count;
    private List<News> news;

    public String getnews_count() {
        return news_count;
    }

    public List<News> getNews() {
        return news;
    }
}
