package com.getBanksData;

import java.util.List;

/**
 * Bank list reply; the banks come under data.
 */
public class GetBanksData {

    private List<BankObject> data;

    public List<BankObject> getData() {
        return data;
    }
}
