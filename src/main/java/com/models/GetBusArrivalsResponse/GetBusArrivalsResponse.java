package com.models.GetBusArrivalsResponse;

import com.models.GetBusesResponse.CityObj;

import java.util.List;

/**
 * Reply of the bus arrivals call: code "11" on success and the destination cities under data.
 */
public class GetBusArrivalsResponse {

    private String code;
    private List<CityObj> data;

    public String getCode() {
        return code;
    }

    public List<CityObj> getData() {
        return data;
    }
}
