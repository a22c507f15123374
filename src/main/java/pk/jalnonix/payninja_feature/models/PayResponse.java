package pk.jalnonix.payninja_feature.models;

/**
 * The lock device's answer to a payment request: code 11 when it accepted it, 18 when it
 * answered with a final result straight away.
 */
public class PayResponse {

    public int code;
}
