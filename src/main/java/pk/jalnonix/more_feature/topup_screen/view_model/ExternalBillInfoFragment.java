package pk.jalnonix.more_feature.topup_screen.view_model;

import androidx.fragment.app.Fragment;

import pk.jalnonix.more_feature.BillPaymentInvoiceModel;

public class ExternalBillInfoFragment extends Fragment {
    public static ExternalBillInfoFragment getInstance(BillPaymentInvoiceModel model) {
        return new ExternalBillInfoFragment();
    }

    public void wifiStatus(boolean connected) {
    }
}
