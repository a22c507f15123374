/*
 * Wraps a list of OffersInvoice entries. The list starts empty, so getOffers() returns a list
 * until setOffers replaces it.
 */
package com.models.getOffersInvoice;

import java.util.ArrayList;
import java.util.List;

public class Datum {

    private List<OffersInvoice> offers  = new ArrayList<>();

    public List<OffersInvoice> getOffers() {
        return offers;
    }

    public void setOffers(List<OffersInvoice> offers) {
        this.offers = offers;
    }
}
