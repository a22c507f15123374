/*
 * Binds one bill-payment sub-category row: it loads the model's icon into the image view, shows
 * its name in the text view, and sends taps on the row to the click callback. Each setter and
 * property-change notice sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * takes those bits and updates only the views whose masks match. The model is observed through
 * local slot 0, so changes it reports come back through onFieldChange. The callback is read only
 * when the row is tapped.
 */
package pk.jalnonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragSubCategoryBillPaymentCatItemViewBindingImpl extends FragSubCategoryBillPaymentCatItemViewBinding implements pk.jalnonix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id lookup table, so all three bound views are found
        // only by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public FragSubCategoryBillPaymentCatItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array: index 0 is the root, 1 the category image and 2
        // the category text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragSubCategoryBillPaymentCatItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, and slot 0 is used for the selection view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags have already served their purpose in mapBindings, so they are cleared
        // here.
        this.ivCategory.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCategory.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new pk.jalnonix.generated.callback.OnClickListener(this, 1);
        // This sets only flag 0x8, yet the first pass still binds every view, because the image
        // mask 0x9 and the text mask 0xd both include 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any earlier bits are replaced by the single
                // full-rebind flag.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 40 and 2 select the callback and the model; any other id is ignored and reported as
        // not set.
        if (40 == variableId) {
            setCallback((pk.jalnonix.more_feature.billPaymentSubCategoryFeature.SubCategoryClickCallback) variable);
        }
        else if (2 == variableId) {
            setSelectionViewModel((pk.jalnonix.more_feature.billPaymentSubCategoryFeature.SubCategoryBillPayment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable pk.jalnonix.more_feature.billPaymentSubCategoryFeature.SubCategoryClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No branch in executeBindings tests 0x2, because the click stub reads mCallback at
            // tap time. A new callback therefore works without redrawing anything.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setSelectionViewModel(@Nullable pk.jalnonix.more_feature.billPaymentSubCategoryFeature.SubCategoryBillPayment SelectionViewModel) {
        // Moves the change listener in slot 0 from the old model to the new one, so later notices
        // from the model reach onFieldChange.
        updateRegistration(0, SelectionViewModel);
        this.mSelectionViewModel = SelectionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectionViewModel((pk.jalnonix.more_feature.billPaymentSubCategoryFeature.SubCategoryBillPayment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectionViewModel(pk.jalnonix.more_feature.billPaymentSubCategoryFeature.SubCategoryBillPayment SelectionViewModel, int fieldId) {
        // Field 0 means the whole object changed and sets 0x1, which refreshes both the icon and
        // the name. Field 39 sets only 0x4, and of the masks only 0xd (the text) includes it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change made during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pk.jalnonix.more_feature.billPaymentSubCategoryFeature.SubCategoryClickCallback callback = mCallback;
        pk.jalnonix.more_feature.billPaymentSubCategoryFeature.SubCategoryBillPayment selectionViewModel = mSelectionViewModel;
        java.lang.String selectionViewModelIcon = null;
        java.lang.String selectionViewModelName = null;

        // For example, flags 0x4 give 0x4 & 0xd = 4, so the name is re-read, but 0x4 & 0x9 = 0, so
        // the icon is neither read nor reloaded.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                if (selectionViewModel != null) {
                    // read selectionViewModel.icon
                    selectionViewModelIcon = selectionViewModel.getIcon();
                }
            }

                if (selectionViewModel != null) {
                    // read selectionViewModel.name
                    selectionViewModelName = selectionViewModel.getName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // With a null model, null is passed as the icon.
            pk.jalnonix.Utility.DataBindingGlideImageLoader.loadImage(this.ivCategory, selectionViewModelIcon);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes, so it is set only on a full invalidation.
            this.mboundView0.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, selectionViewModelName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        pk.jalnonix.more_feature.billPaymentSubCategoryFeature.SubCategoryClickCallback callback = mCallback;
        // selectionViewModel
        pk.jalnonix.more_feature.billPaymentSubCategoryFeature.SubCategoryBillPayment selectionViewModel = mSelectionViewModel;



        // The model is passed as it is at tap time, which is null if none has been set.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onClick(selectionViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectionViewModel
        flag 1 (0x2L): callback
        flag 2 (0x4L): selectionViewModel field 39
        flag 3 (0x8L): null
    flag mapping end*/
}
