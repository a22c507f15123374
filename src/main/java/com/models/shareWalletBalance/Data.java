/*
 * Holds one UserData and one HistoryData as a pair; neither is created by default, so each getter
 * returns null until its setter is called.
 */
package com.models.shareWalletBalance;

import pk.jalnonix.HistoryData;

public class Data {

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    private UserData userData;

    public HistoryData getWalletData() {
        return walletData;
    }

    public void setWalletData(HistoryData walletData) {
        this.walletData = walletData;
    }

    private HistoryData walletData;
}
