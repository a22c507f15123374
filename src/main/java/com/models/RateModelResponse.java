package com.models;

/**
 * Reply of the rateMovie call: code, message and the saved rating with the movie's new totals.
 */
public class RateModelResponse {

    private String code;
    private String msg;
    private com.models.getMovieRating.Data data;
}
