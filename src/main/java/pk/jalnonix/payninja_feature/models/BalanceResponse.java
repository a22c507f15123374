package pk.jalnonix.payninja_feature.models;

/**
 * The lock device's answer to a payment poll: its code (11 paid, 12 insufficient balance,
 * 13-20 failures; 17 is also set locally for "could not connect"), a message, and for 11, 12 and
 * 15 the encrypted payment result in response.
 */
public class BalanceResponse {

    public int code;
    public String msg;
    public Response response;

    /**
     * The encrypted result (data and its key) and the transaction it belongs to.
     */
    public static class Response {

        public String data;
        public String key;
        public String transactionId;
    }
}
