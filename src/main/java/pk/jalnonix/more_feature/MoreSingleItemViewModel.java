/*
 * View model for one grid cell. setMoreFeatureItems stores the item in an observable field whose
 * change callback copies the tab name and icon into the bound name and image fields, and
 * itemClicked uses the stored item's tab type and the global phone-confirmation flag to decide
 * whether to open BillPaymentActivity or broadcast a request to confirm the phone number.
 */
package pk.jalnonix.more_feature;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import pk.jalnonix.Navigator;
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentActivity;

public class MoreSingleItemViewModel extends BaseViewModel {

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> image = new ObservableField<>();

    private final ObservableField<MoreFeatureListBO> listBO = new ObservableField<MoreFeatureListBO>();
    private final ObservableField<MoreFeatureModelObj> moreFeatureModelObj = new ObservableField<MoreFeatureModelObj>();
    public Context context;

    public MoreSingleItemViewModel(Context context) {
        super(context);
        this.context = context;

        // ObservableField notifies only when set receives a different reference, so setting the
        // same item again does not refresh name and image; setting null clears both to empty
        // strings.
        listBO.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                MoreFeatureListBO moreFeatures = listBO.get();
                if (moreFeatures != null) {
                    name.set(moreFeatures.getTabName());
                    image.set(moreFeatures.getTabIcon());
                } else {
                    name.set("");
                    image.set("");
                }
            }
        });
    }

    public void setMoreFeatureItems(MoreFeatureListBO list) {
        this.listBO.set(list);
    }

    /**
     * Needs an item set first and a non-null tab type; comparisons ignore case, so for example
     * type "VOUCHER" with is_phone_confirmed "no" takes the broadcast branch.
     */
    public void itemClicked() {
        if (listBO.get().getTabType().equalsIgnoreCase("voucher") && Navigator.is_phone_confirmed.equalsIgnoreCase("yes")) {
            Intent intent = new Intent(context, BillPaymentActivity.class);
            intent.putExtra("type", listBO.get().getTabType());
            intent.putExtra("category_id", listBO.get().getId());
            context.startActivity(intent);
        } else if (listBO.get().getTabType().equalsIgnoreCase("voucher") && !(Navigator.is_phone_confirmed.equalsIgnoreCase("yes"))) {
            // Implicit broadcast with only an action; any receiver registered for
            // "updatePhoneNoStatus" gets the same type and category_id extras that the activity
            // would have received.
            Intent intent = new Intent("updatePhoneNoStatus");
            intent.putExtra("type", listBO.get().getTabType());
            intent.putExtra("category_id", listBO.get().getId());
            context.sendBroadcast(intent);
        } else {
            // Any tab type other than voucher opens BillPaymentActivity without checking phone
            // confirmation.
            Intent intent = new Intent(context, BillPaymentActivity.class);
            intent.putExtra("type", listBO.get().getTabType());
            intent.putExtra("category_id", listBO.get().getId());
            context.startActivity(intent);
        }
    }
}
