package com.models.getOffersInvoice;

/**
 * Reply of the invoice offers call: the offers under data.offers.
 */
public class GetOffersInvoice {

    private Datum data;

    public Datum getData() {
        return data;
    }
}
