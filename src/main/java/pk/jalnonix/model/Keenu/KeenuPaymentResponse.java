package pk.jalnonix.model.Keenu;

/**
 * Reply of keenuPayment: the gateway URL (and, read separately from the raw reply, the form
 * params to post to it) under data.
 */
public class KeenuPaymentResponse {

    private Data data;

    public Data getData() {
        return data;
    }
}
