/*
 * Item view model for one category row. setBillCategory stores a category in an observable field,
 * and a callback registered in the constructor copies the category's name and icon into the name
 * and image fields the row binds to. When the category is null, it empties both fields instead.
 * itemClicked opens the billers list for the stored category on top of the current screen.
 */
package pk.jalnonix.more_feature.billPaymentsFeature;

import android.content.Context;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import pk.jalnonix.R;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.more_feature.BaseViewModel;
import pk.jalnonix.more_feature.billPaymentSubCategoryFeature.BillPaymentSubCatFragment;

public class CategoryListItemViewModel extends BaseViewModel {

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> image = new ObservableField<>();

    private final ObservableField<BillCategory> mBillCategoryObservable = new ObservableField<>();
    public Context context;


    public CategoryListItemViewModel(Context context) {
        super(context);
        this.context=context;
        // ObservableField.set notifies only when a different object is stored, so setting the same
        // category again does not rerun this callback.
        mBillCategoryObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                BillCategory billCategory = mBillCategoryObservable.get();
                if (billCategory != null) {
                    name.set(billCategory.getName());

                    image.set(billCategory.getIcon());

                } else {
                    name.set("");
                    image.set("");
                }
            }
        });
    }

    /**
     * Sets the bill category; the name and image fields follow it.
     */
    public void setBillCategory(BillCategory billCategory) {
        this.mBillCategoryObservable.set(billCategory);
    }

    public void itemClicked(){
        BillPaymentSubCatFragment fragment;
        // Needs a category to have been set. The list is shown on the home screen and in
        // BillPaymentActivity; either host adds the billers over it.
        fragment = BillPaymentSubCatFragment.getInstance(mBillCategoryObservable.get().getId(), mBillCategoryObservable.get().getName());
        // The host is chosen by type: a BillPaymentActivity context uses its own addFragment, and
        // any other context is cast to MainActivityMaterial. Both add into R.id.categoryRoot with
        // the same tag and back-stack name.
        if (getContext() instanceof BillPaymentActivity) {
            ((BillPaymentActivity) getContext()).addFragment(R.id.categoryRoot,
                    fragment, "BillPaymentSubCatFragment", "BillPaymentSubCatFragment");
        } else {
            ((MainActivityMaterial) getContext()).addFragment(R.id.categoryRoot,
                    fragment, "BillPaymentSubCatFragment", "BillPaymentSubCatFragment");
        }
    }

}
