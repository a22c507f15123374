package com.dorvalia.queries.post;

/**
 * Body of the rateMovie request: the movie and the user's title, rating and comment. Field names
 * are the JSON keys.
 */
public class RateMovieQuery {

    public String movieId;
    public String title;
    public String rating;
    public String comment;

    public RateMovieQuery(String movieId, String title, String rating, String comment) {
        this.movieId = movieId;
        this.title = title;
        this.rating = rating;
        this.comment = comment;
    }
}
