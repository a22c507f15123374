/*
 * Callback that hands a TopUpCategory to its implementer to refresh amounts.
 */
package pk.jalnonix.more_feature.topup_screen.interfaces;

import pk.jalnonix.more_feature.topup_screen.model.TopUpCategory;

public interface IUpdateAmountSpinner {
    void updateAmountSpinner(TopUpCategory topUpCategory);
}
