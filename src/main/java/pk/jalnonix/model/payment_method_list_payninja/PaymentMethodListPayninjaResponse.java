package pk.jalnonix.model.payment_method_list_payninja;

/**
 * Reply of getPaymentMethodForPayNinja: the wallet balance and the payment options under data.
 */
public class PaymentMethodListPayninjaResponse {

    private Data data;

    public Data getData() {
        return data;
    }
}
