/*
 * Holds two public string fields, a reference message and a wallet balance, each also reachable
 * through a getter and setter.
 */
package com.models.postUpdateInstallationSource;

public class Data {
    public String refMsg;

    /**
     * These accessors are named wallet_balance but read and write the walletBalance field.
     */
    public String getWallet_balance() {
        return walletBalance;
    }

    public void setWallet_balance(String wallet_balance) {
        this.walletBalance = wallet_balance;
    }

    public String walletBalance;


    public String getRefMsg() {
        return refMsg;
    }

    public void setRefMsg(String refMsg) {
        this.refMsg = refMsg;
    }


}
