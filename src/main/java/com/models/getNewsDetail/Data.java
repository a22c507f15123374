/*
 * Holds one news-detail payload: a count string, a News item, its list of Comment objects and a
 * total-comment string, each with a plain getter and setter. The two strings start null. news and
 * comments start as an empty News and an empty ArrayList, so their getters return objects until a
 * setter replaces them.
 */
package com.models.getNewsDetail;

import com.models.getComments.Comment;
import com.models.getNewsListing.News;

import java.util.ArrayList;
import java.util.List;

public class Data {

    private String news_count;
    private News news = new News();
    /**
     * Getters hand out this same list, so changes made through getComments() show up in this
     * object.
     */
    private List<Comment> comments = new ArrayList<>();
    private String  totalComments;

    public String getNews_count() {
        return news_count;
    }

    public void setNews_count(String news_count) {
        this.news_count = news_count;
    }

    public News getNews() {
        return news;
    }

    public void setNews(News news) {
        this.news = news;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public String getTotalComments() {
        return totalComments;
    }

    public void setTotalComments(String totalComments) {
        this.totalComments = totalComments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }
}
