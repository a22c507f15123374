package com.models.getComments;

/**
 * One user comment on a news item: the text, who wrote it (name and picture) and when.
 */
public class Comment {

    private String id;
    private String comment;
    private String image;
    private String userName;
    private String date;

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getImage() {
        return image;
    }

    public String getuserName() {
        return userName;
    }

    public String getDate() {
        return date;
    }
}
