/*
 * Maps a rating reply: the current user's own RateModel, a list of every user's RateModel, and the
 * average and count as strings. @SerializedName ties each field to its snake_case JSON key, so a
 * field can be renamed in Java but a changed key stops that value from parsing. allUserRatings
 * stays null when its key is absent.
 */
package com.models.user_rating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.models.RateModel;

import java.util.List;

public class Data {

    @SerializedName("user_rating")
    @Expose
    private RateModel userRating;

    public List<RateModel> getAllUserRatings() {
        return allUserRatings;
    }

    public void setAllUserRatings(List<RateModel> allUserRatings) {
        this.allUserRatings = allUserRatings;
    }

    @SerializedName("all_user_ratings")
    @Expose
    private List<RateModel> allUserRatings = null;

    public RateModel getUserRating() {
        return userRating;
    }

    public void setUserRating(RateModel userRating) {
        this.userRating = userRating;
    }

    public String getAvgRating() {
        return avgRating;
    }

    public void setAvgRating(String avgRating) {
        this.avgRating = avgRating;
    }

    public String getRateCount() {
        return rateCount;
    }

    public void setRateCount(String rateCount) {
        this.rateCount = rateCount;
    }

    /**
     * Holds the average as text, so callers must parse it before comparing or formatting it.
     */
    @SerializedName("avg_rating")
    @Expose
    private String avgRating;

    @SerializedName("rate_count")
    @Expose
    private String rateCount;

}
