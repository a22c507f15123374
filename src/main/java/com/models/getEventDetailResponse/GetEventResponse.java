/*
 * Gson model for the event detail reply, with status fields and the city list read from the JSON
 * key allCities.
 */
package com.models.getEventDetailResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import pk.jalnonix.Movie_CitiesData;

@Getter
@Setter
public class GetEventResponse {
    private String code;
    private String msg;
    private String apiRespCode;
    private String apiName;

    @SerializedName("allCities")
    private List<Movie_CitiesData> listEventCities;
}
