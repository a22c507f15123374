/*
 * Holds one entry of the seat response data list, wrapping a list of SeatData seat cells that
 * stays null until set.
 */
package com.models.GetBusSeatsResponse;

import java.util.List;

public class Datum
{
        private List<SeatData> seatData = null;

        public List<SeatData> getSeatData() {
        return seatData;
        }

        public void setSeatData(List<SeatData> seatData) {
        this.seatData = seatData;
        }
    }
