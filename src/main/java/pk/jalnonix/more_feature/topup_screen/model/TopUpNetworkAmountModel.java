package pk.jalnonix.more_feature.topup_screen.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * One top-up amount a network offers, as text. The TopUpNetworkAmountModel variable of
 * topup_network_amount_spinner_item.
 */
public class TopUpNetworkAmountModel extends BaseObservable {

    private String amount;

    public TopUpNetworkAmountModel(String amount) {
        this.amount = amount;
    }

    @Bindable
    public String getAmount() {
        return amount;
    }
}
