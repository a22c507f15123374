/*
 * Callback that passes a chosen TopUpNetworkAmountModel to its implementer when selected.
 */
package pk.jalnonix.more_feature.topup_screen.interfaces;

import pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel;

public interface IUpdateSelectedObject {
    void updateSelectedObjet(TopUpNetworkAmountModel topUpCategory);
}
