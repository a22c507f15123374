package com.models.FoodResponse;

import java.util.List;

/**
 * Reply of the food list call: one page of items, the total item count (as text) and the
 * transaction fee percentage charged on food.
 */
public class FoodResponse {

    private List<Datum> data;
    private String food_count;
    private String transactionFee;

    public List<Datum> getData() {
        return data;
    }

    public String getFood_count() {
        return food_count;
    }

    public String getTransactionFee() {
        return transactionFee;
    }
}
