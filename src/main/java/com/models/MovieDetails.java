/*
 * Carries a movie's poster, name, physical seats, screen, and show date and time between screens
 * as a Parcelable. writeToParcel writes the six string fields in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must change
 * together.
 */
package com.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MovieDetails implements Parcelable {


    public String poster;
    /**
     * Only movie_name has a default; the other strings are null until set, and unparceling
     * replaces the default with whatever was written, including null.
     */
    public String movie_name = "";
    String physical_seats;
    String theater_screen;
    String movie_show_date;
    String movie_show_time;

    public MovieDetails() {
    }

    /**
     * Because all six fields are strings, swapping two reads here would not fail; it would
     * silently exchange those two fields' values.
     */
    protected MovieDetails(Parcel in) {
        poster = in.readString();
        movie_name = in.readString();
        physical_seats = in.readString();
        theater_screen = in.readString();
        movie_show_date = in.readString();
        movie_show_time = in.readString();
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getMovie_name() {
        return movie_name;
    }

    public void setMovie_name(String movie_name) {
        this.movie_name = movie_name;
    }

    public String getPhysical_seats() {
        return physical_seats;
    }

    public void setPhysical_seats(String physical_seats) {
        this.physical_seats = physical_seats;
    }

    public String getTheater_screen() {
        return theater_screen;
    }

    public void setTheater_screen(String theater_screen) {
        this.theater_screen = theater_screen;
    }

    public String getMovie_show_date() {
        return movie_show_date;
    }

    public void setMovie_show_date(String movie_show_date) {
        this.movie_show_date = movie_show_date;
    }

    public String getMovie_show_time() {
        return movie_show_time;
    }

    public void setMovie_show_time(String movie_show_time) {
        this.movie_show_time = movie_show_time;
    }

    /**
     * Android uses this to rebuild instances; createFromParcel delegates to the Parcel constructor
     * above.
     */
    public static final Creator<MovieDetails> CREATOR = new Creator<MovieDetails>() {
        @Override
        public MovieDetails createFromParcel(Parcel in) {
            return new MovieDetails(in);
        }

        @Override
        public MovieDetails[] newArray(int size) {
            return new MovieDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument goes unused because only strings are written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(poster);
        parcel.writeString(movie_name);
        parcel.writeString(physical_seats);
        parcel.writeString(theater_screen);
        parcel.writeString(movie_show_date);
        parcel.writeString(movie_show_time);
    }
}
