package com.models;

/**
 * One user's rating of a movie: title, comment, rating (a number kept as text), who wrote it and
 * when. can_rate "N" means the user has already rated this movie.
 */
public class RateModel {

    private String id;
    private String title;
    private String comment;
    private String rating;
    private String can_rate;
    private String pic;
    private String name;
    private String date;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getComment() {
        return comment;
    }

    public String getRating() {
        return rating;
    }

    public String getCan_rate() {
        return can_rate;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }
}
