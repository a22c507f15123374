package pk.jalnonix.model.getWalletHistoryResponse;

import java.util.List;

import pk.jalnonix.HistoryData;

/**
 * Reply of the wallet history call: the user's history entries, newest first.
 */
public class WalletHistoryResponse {

    private List<HistoryData> data;

    public List<HistoryData> getData() {
        return data;
    }
}
