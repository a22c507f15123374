package pk.jalnonix.more_feature.topup_screen.view_model;

import androidx.fragment.app.Fragment;

public class FragmentTopUpPayment extends Fragment {
    public String getStrTitle() {
        return "";
    }

    public void wifiStatus(boolean connected) {
    }
}
