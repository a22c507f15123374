package com.models.welleren.cinegold;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Seat plan reply for a "superSoft" (CineGold) show: one Data per row and the show id that the
 * order is later placed against.
 */
public class CineGoldSeating {

    @SerializedName("CineGoldShowId")
    private String cineGoldShowId;

    private List<Data> data;

    public String getCineGoldShowId() {
        return cineGoldShowId;
    }

    public List<Data> getData() {
        return data;
    }
}
