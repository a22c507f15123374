package com.models.getMovieRating;

/**
 * Reply of a movie rating call: the message to show and the ratings under data.
 */
public class GetMovieRating {

    private String msg;
    private Data data;

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
