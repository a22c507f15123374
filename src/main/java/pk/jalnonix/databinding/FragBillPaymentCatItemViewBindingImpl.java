/*
 * Wires the category row's views to a CategoryListItemViewModel. The model's image and name
 * ObservableFields are watched, and changes to them or to the model itself set bits in
 * mDirtyFlags. executeBindings later reads and clears those bits, reloads the image through
 * DataBindingGlideImageLoader, sets the label text and, on a full invalidation only, attaches the
 * row click listener. A click reaches _internalCallbackOnClick, which forwards it to the model's
 * itemClicked.
 */
package pk.jalnonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragBillPaymentCatItemViewBindingImpl extends FragBillPaymentCatItemViewBinding implements pk.jalnonix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once in the constructor with callback id 1; it routes clicks on the row back to this
     * binding's _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragBillPaymentCatItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the view array: slot 0 is the root LinearLayout, 1 the image and 2
        // the text view, located without any id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragBillPaymentCatItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 is the number of observed local fields: 0 the image field, 1 the model and 2 the
        // name field, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag each bound view carried so it could be found while the views were mapped.
        this.ivCategory.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCategory.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new pk.jalnonix.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind with only the full-invalidation bit set, which is the one pass
        // that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones initial value of
                // mDirtyFlags; bit 0x8 alone passes every mask in executeBindings, so all views
                // are rebound.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; any other id leaves the binding unchanged and returns false.
        if (2 == variableId) {
            setSelectionViewModel((pk.jalnonix.more_feature.billPaymentsFeature.CategoryListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectionViewModel(@Nullable pk.jalnonix.more_feature.billPaymentsFeature.CategoryListItemViewModel SelectionViewModel) {
        // Moves the watch on local field 1 to the new model and drops the old model's listener; a
        // null model just unregisters.
        updateRegistration(1, SelectionViewModel);
        this.mSelectionViewModel = SelectionViewModel;
        synchronized(this) {
            // Bit 0x2 lies in both the 0xb and 0xe masks, so a new model rereads both image and
            // name but does not reattach the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on the slots used in updateRegistration: slot 0 only ever holds
                // the image field and slot 2 only the name field.
                return onChangeSelectionViewModelImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSelectionViewModel((pk.jalnonix.more_feature.billPaymentsFeature.CategoryListItemViewModel) object, fieldId);
            case 2 :
                return onChangeSelectionViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectionViewModelImage(androidx.databinding.ObservableField<java.lang.String> SelectionViewModelImage, int fieldId) {
        // Only a notification with field id 0 dirties the image; any other id is ignored and false
        // is returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectionViewModel(pk.jalnonix.more_feature.billPaymentsFeature.CategoryListItemViewModel SelectionViewModel, int fieldId) {
        // A change reported on the model as a whole is handled like replacing it, so both fields
        // are reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectionViewModelName(androidx.databinding.ObservableField<java.lang.String> SelectionViewModelName, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during binding sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selectionViewModelImage = null;
        java.lang.String selectionViewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> selectionViewModelImage0 = null;
        pk.jalnonix.more_feature.billPaymentsFeature.CategoryListItemViewModel selectionViewModel = mSelectionViewModel;
        androidx.databinding.ObservableField<java.lang.String> selectionViewModelName1 = null;

        // 0xf covers every bit; with none set nothing is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                if (selectionViewModel != null) {
                    // read selectionViewModel.image
                    selectionViewModelImage0 = selectionViewModel.image;
                }
                // Runs even when the field is null, so a missing model or image field stops
                // watching the previously observed one.
                updateRegistration(0, selectionViewModelImage0);
                if (selectionViewModelImage0 != null) {
                    // read selectionViewModel.image.get()
                    selectionViewModelImage = selectionViewModelImage0.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (selectionViewModel != null) {
                    // read selectionViewModel.name
                    selectionViewModelName1 = selectionViewModel.name;
                }
                updateRegistration(2, selectionViewModelName1);
                if (selectionViewModelName1 != null) {
                    // read selectionViewModel.name.get()
                    selectionViewModelName = selectionViewModelName1.get();
                }
            }
        }
        // Example: an image change sets 0x1; 0x1 & 0xb is nonzero while 0x1 & 0xe is zero, so only
        // the image is reloaded. A null model or field passes a null string to the loader.
        if ((dirtyFlags & 0xbL) != 0) {

            pk.jalnonix.Utility.DataBindingGlideImageLoader.loadImage(this.ivCategory, selectionViewModelImage);
        }
        // Only a full invalidation sets 0x8, so the same listener instance is attached once rather
        // than on every change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, selectionViewModelName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        pk.jalnonix.more_feature.billPaymentsFeature.CategoryListItemViewModel selectionViewModel = mSelectionViewModel;
        // selectionViewModel != null
        boolean selectionViewModelJavaLangObjectNull = false;



        // The model is read at click time, so a row rebound to another model forwards to the new
        // one, and with no model the click is dropped. sourceId is not checked because 1 is the
        // only callback id.
        selectionViewModelJavaLangObjectNull = (selectionViewModel) != (null);
        if (selectionViewModelJavaLangObjectNull) {


            selectionViewModel.itemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectionViewModel.image
        flag 1 (0x2L): selectionViewModel
        flag 2 (0x4L): selectionViewModel.name
        flag 3 (0x8L): null
    flag mapping end*/
}
