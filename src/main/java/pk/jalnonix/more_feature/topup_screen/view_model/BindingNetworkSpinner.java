/*
 * Connects the two top-up spinners to observable fields in both directions. The static binding
 * adapters select the bound item in the spinner and install a listener that tells data binding to
 * read the spinner back through the capture methods. The value read back is stored in the fields.
 * The field callbacks set up in the constructor then forward a non-null network to
 * IUpdateAmountSpinner and a non-null amount to IUpdateSelectedObject.
 */
package pk.jalnonix.more_feature.topup_screen.view_model;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import pk.jalnonix.more_feature.topup_screen.interfaces.IUpdateAmountSpinner;
import pk.jalnonix.more_feature.topup_screen.interfaces.IUpdateSelectedObject;
import pk.jalnonix.more_feature.topup_screen.model.TopUpCategory;
import pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel;

/**
 * Two-way binding of the top-up screen's spinners: topUpScreenDataList holds the network picked
 * on sp_network and obvSelectedNetworkAmount_ the amount picked on sp_amount. The static methods
 * are the binding adapters TopupFragmentBindingImpl calls; a new pick is passed on to the
 * callbacks given to the constructor.
 */
public class BindingNetworkSpinner {

    public final ObservableField<TopUpCategory> topUpScreenDataList = new ObservableField<>();
    public final ObservableField<TopUpNetworkAmountModel> obvSelectedNetworkAmount_ = new ObservableField<>();

    public BindingNetworkSpinner(final IUpdateAmountSpinner networkPicked, final IUpdateSelectedObject amountPicked) {
        // ObservableField raises this callback only when set receives a different object. Setting
        // the network that is already held therefore does not call updateAmountSpinner again.
        topUpScreenDataList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A cleared selection (null) is not passed on to the callback.
                if (networkPicked != null && topUpScreenDataList.get() != null) {
                    networkPicked.updateAmountSpinner(topUpScreenDataList.get());
                }
            }
        });
        obvSelectedNetworkAmount_.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (amountPicked != null && obvSelectedNetworkAmount_.get() != null) {
                    amountPicked.updateSelectedObjet(obvSelectedNetworkAmount_.get());
                }
            }
        });
    }

    /** Shows the bound network as the spinner's selection and reports the user's picks. */
    public static void bindSelectedNetwork(AppCompatSpinner spinner, TopUpCategory selected, InverseBindingListener changed) {
        bindSelection(spinner, selected, changed);
    }

    public static TopUpCategory captureSelectedNetwork(AppCompatSpinner spinner) {
        Object item = spinner.getSelectedItem();
        // The instanceof check turns an empty spinner's null item, or an item of another type,
        // into null, which the field callbacks then ignore.
        return item instanceof TopUpCategory ? (TopUpCategory) item : null;
    }

    /** Shows the bound amount as the spinner's selection and reports the user's picks. */
    public static void bindSelectedNetworkAmount(AppCompatSpinner spinner, TopUpNetworkAmountModel selected,
                                                 InverseBindingListener changed) {
        bindSelection(spinner, selected, changed);
    }

    public static TopUpNetworkAmountModel captureSelectedNetworkAmount(AppCompatSpinner spinner) {
        Object item = spinner.getSelectedItem();
        return item instanceof TopUpNetworkAmountModel ? (TopUpNetworkAmountModel) item : null;
    }

    private static void bindSelection(AppCompatSpinner spinner, Object selected, final InverseBindingListener changed) {
        // The listener is replaced on every binding pass, so only the latest
        // InverseBindingListener hears of picks. onNothingSelected also reports, which lets the
        // capture method store null.
        if (changed != null) {
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    changed.onChange();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    changed.onChange();
                }
            });
        }
        SpinnerAdapter adapter = spinner.getAdapter();
        if (selected == null || adapter == null) {
            return;
        }
        // Items are matched by identity, not equals. The bound object must be the same instance
        // the adapter holds, otherwise the current selection is left as it is.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == selected) {
                // Skipping setSelection when the position is already selected avoids another
                // onItemSelected call and another round trip through the binding.
                if (spinner.getSelectedItemPosition() != i) {
                    spinner.setSelection(i);
                }
                return;
            }
        }
    }
}
