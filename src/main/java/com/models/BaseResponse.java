package com.models;

/**
 * The common reply shape: code "11" on success, the message to show and, where the call changed
 * it, the user's wallet balance.
 */
public class BaseResponse {

    private String code;
    private String msg;
    private String walletBalance;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getWalletBalance() {
        return walletBalance;
    }
}
