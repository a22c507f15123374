package pk.jalnonix.more_feature.topup_screen.view_model;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import pk.jalnonix.more_feature.topup_screen.model.TopUpCategory;
import pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel;

public class BindingNetworkSpinner {
    public final ObservableField<TopUpCategory> topUpScreenDataList = new ObservableField<>();
    public final ObservableField<TopUpNetworkAmountModel> obvSelectedNetworkAmount_ = new ObservableField<>();

    public static void bindSelectedNetwork(AppCompatSpinner spinner, TopUpCategory selected, InverseBindingListener listener) {
    }

    public static TopUpCategory captureSelectedNetwork(AppCompatSpinner spinner) {
        return (TopUpCategory) spinner.getSelectedItem();
    }

    public static void bindSelectedNetworkAmount(AppCompatSpinner spinner, TopUpNetworkAmountModel selected, InverseBindingListener listener) {
    }

    public static TopUpNetworkAmountModel captureSelectedNetworkAmount(AppCompatSpinner spinner) {
        return (TopUpNetworkAmountModel) spinner.getSelectedItem();
    }
}
