package com.models.AddBalanceEPWallet;

/**
 * Reply of the Easypay wallet top-up: code, message and the invoice under data.
 */
public class AddBalanceEPWallet {

    private String code;
    private String msg;
    private Data data;
}
