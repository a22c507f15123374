package com.models.finpayWalletAuth;

/**
 * Reply of finpayWalletAuth: code "11" on success, the message, and the token and customer to
 * send with the OTP verification.
 */
public class FinpayWalletAuth {

    private String code;
    private String msg;
    private Data data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
