/*
 * Holds a rating summary: the current user's rating, the average, the count and every user's
 * rating.
 */
package com.models.getMovieRating;

import com.models.RateModel;

import java.util.ArrayList;
import java.util.List;

public class Data {

    private RateModel user_rating = new RateModel();

    /**
     * Average and count are kept as strings starting at "0", so they read as zero before any data
     * arrives.
     */
    private String avg_rating = "0";

    private String rate_count = "0";

    private List<RateModel> all_user_ratings = new ArrayList<>();

    /**
     * These accessors use camelCase names while the fields use underscores; the list accessors
     * keep the underscore form.
     */
    public RateModel getUserRating() {
        return user_rating;
    }

    public void setUserRating(RateModel user_rating) {
        this.user_rating = user_rating;
    }

    public String getAvgRating() {
        return avg_rating;
    }

    public void setAvgRating(String avg_rating) {
        this.avg_rating = avg_rating;
    }

    public String getRateCount() {
        return rate_count;
    }

    public void setRateCount(String rate_count) {
        this.rate_count = rate_count;
    }

    public List<RateModel> getAll_user_ratings() {
        return all_user_ratings;
    }

    public void setAll_user_ratings(List<RateModel> all_user_ratings) {
        this.all_user_ratings = all_user_ratings;
    }
}
