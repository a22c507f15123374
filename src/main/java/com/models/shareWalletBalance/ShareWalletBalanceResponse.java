package com.models.shareWalletBalance;

/**
 * Reply of shareWalletBalance: the new wallet history entry and the user's details under data.
 */
public class ShareWalletBalanceResponse {

    private Data data;

    public Data getData() {
        return data;
    }
}
