package com.models.GetBusSeatsResponse;

import java.util.List;

/**
 * Seat-level discount of a bus trip: the fare of each further seat in pricesArray, and the
 * amounts shown in the bottom panel as text.
 */
public class DiscountDetail {

    private List<String> pricesArray;
    private String ticketAmount;
    private String discountAmount;
    private String displayText;
    private String fees;

    public List<String> getPricesArray() {
        return pricesArray;
    }

    public String getTicketAmount() {
        return ticketAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getFees() {
        return fees;
    }
}
