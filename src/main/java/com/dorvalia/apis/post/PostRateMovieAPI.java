/*
 * Declares a Retrofit POST to rateMovie/ whose RateMovieQuery body is serialized by the Retrofit
 * converter, with the reply read as a RateModelResponse.
 */
package com.dorvalia.apis.post;

import com.models.RateModelResponse;
import com.dorvalia.queries.post.RateMovieQuery;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Query for rate a movie
 *
 */
public interface PostRateMovieAPI {
    @POST("rateMovie/")
    Call<RateModelResponse> callService(@Body RateMovieQuery rateMovieQuery);
}
