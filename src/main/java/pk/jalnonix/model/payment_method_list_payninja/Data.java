package pk.jalnonix.model.payment_method_list_payninja;

import java.util.List;

import pk.jalnonix.model.HoldSeats.PaymentOption;

/**
 * The user's wallet balance (as text) and the payment options offered for a PayNinja payment.
 */
public class Data {

    private String balance;
    private List<PaymentOption> paymentOptions;

    public String getBalance() {
        return balance;
    }

    public List<PaymentOption> getPaymentOptionsList() {
        return paymentOptions;
    }
}
