/*
 * Holds the movie-detail payload, which Gson reads from the JSON key "movieDetail", next to a
 * TheaterClas and a seat count. The payload starts as an empty MovieDetailRedesign rather than
 * null.
 */
package com.models.getResdesignMovieDetail;

import com.google.gson.annotations.SerializedName;

import pk.jalnonix.model.TimmingsDataModel.TheaterClas;

public class Data {

    TheaterClas theaterClas;
    /**
     * A primitive, so it reads 0 until setTotalSeats or parsing assigns it.
     */
    int totalSeats;

    /**
     * The JSON key differs from the field name, so renaming the field is harmless but changing
     * this string changes which key is read.
     */
    @SerializedName("movieDetail")
    private MovieDetailRedesign movieDetailRedesign = new MovieDetailRedesign();

    public MovieDetailRedesign getMovieDetailRedesign() {
        return movieDetailRedesign;
    }

    public void setMovieDetailRedesign(MovieDetailRedesign movieDetailRedesign) {
        this.movieDetailRedesign = movieDetailRedesign;
    }

    public TheaterClas getTheaterClas() {
        return theaterClas;
    }

    public void setTheaterClas(TheaterClas theaterClas) {
        this.theaterClas = theaterClas;
    }

    public int getTotalSeats() {
        return totalSeats;
    }

    public void setTotalSeats(int totalSeats) {
        this.totalSeats = totalSeats;
    }
}
