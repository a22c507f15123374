package pk.jalnonix.model.GetOffers;

import java.util.List;

/**
 * One page of offers. offerCount is the total number of offers, kept as text.
 */
public class Data {

    private String offerCount;
    private List<Offer> offers;

    public String getOfferCount() {
        return offerCount;
    }

    public List<Offer> getOffers() {
        return offers;
    }
}
