package com.models.PostSendOTPHBLResponse;

/**
 * The order the OTP was sent for and the bank's transaction reference.
 */
public class Data {

    private String order_id;
    private String txnRefNo;

    public String getOrder_id() {
        return order_id;
    }

    public String getTxnRefNo() {
        return txnRefNo;
    }
}
