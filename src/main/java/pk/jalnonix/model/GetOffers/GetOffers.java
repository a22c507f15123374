package pk.jalnonix.model.GetOffers;

/**
 * Reply of getOffers: one page of offers and the total offer count under data.
 */
public class GetOffers {

    private Data data;

    public Data getData() {
        return data;
    }
}
