/*
 * Groups one city's theaters under the city's id and name, with fields mapped to JSON keys for
 * Gson.
 */
package com.models.getEventDetailResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import pk.jalnonix.Movie_Theaters;

public class TheaterData {
    @SerializedName("city_id")
    private String cityId;
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("theaters")
    private ArrayList<Movie_Theaters> cityYheaters;

    /**
     * Starts with empty strings and an empty list so a fresh object returns no nulls; Gson, using
     * this constructor, then overwrites the fields it finds.
     */
    public TheaterData() {
        cityYheaters=new ArrayList<>();
        setCityId("");
        setCityName("");
        cityYheaters.clear();
    }
    public void clear()
    {
        cityYheaters.clear();
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public ArrayList<Movie_Theaters> getCityYheaters() {
        return cityYheaters;
    }

    /**
     * Copies the given theaters into the existing list rather than keeping the argument, so a list
     * obtained earlier from the getter sees the new contents.
     */
    public void setCityYheaters(ArrayList<Movie_Theaters> cityYheaters) {
        this.cityYheaters.clear();
        this.cityYheaters.addAll(cityYheaters);
    }
    public void addCityTHeaters(Movie_Theaters cityTHeaters) {
        this.cityYheaters.add(cityTHeaters);
    }
}
