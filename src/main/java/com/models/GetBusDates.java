package com.models;

import com.models.GetBusesResponse.DateBus;

import java.util.List;

/**
 * Reply of the bus dates call: code "11" on success and the travel dates under data.dates.
 */
public class GetBusDates {

    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<DateBus> dates;

        public List<DateBus> getDates() {
            return dates;
        }
    }
}
