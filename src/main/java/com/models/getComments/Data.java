package com.models.getComments;

import java.util.List;

/**
 * One page of a news item's comments. Here the total is a number.
 */
public class Data {

    private int totalComments;
    private List<Comment> comment;

    public int getTotalComments() {
        return totalComments;
    }

    public List<Comment> getComment() {
        return comment;
    }
}
