package com.models.finpayWalletAuth;

/**
 * The wallet authorisation: its token and the customer it belongs to.
 */
public class Data {

    private String token;
    private String customerName;
    private String customerId;

    public String getToken() {
        return token;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerId() {
        return customerId;
    }
}
