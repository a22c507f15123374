package pk.jalnonix.model.getWalletHistoryResponse;

import java.util.List;

import pk.jalnonix.HistoryData;

/**
 * Reply of the wallet history call: the user's history entries, newest first, and the balance.
 */
public class WalletHistoryResponse {

    private List<HistoryData> data;
    private String walletBalance;

    public String getWalletBalance() {
        return walletBalance;
    }

    public List<HistoryData> getData() {
        return data;
    }
}
