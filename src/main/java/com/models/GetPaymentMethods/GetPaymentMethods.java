package com.models.GetPaymentMethods;

import java.util.List;

/**
 * Reply of getPaymentMethods: the ways to add balance.
 */
public class GetPaymentMethods {

    private List<GetPaymentObject> data;

    public List<GetPaymentObject> getData() {
        return data;
    }
}
