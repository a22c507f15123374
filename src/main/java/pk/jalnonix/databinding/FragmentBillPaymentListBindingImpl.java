/*
 * Keeps the category list screen in step with its CategoryListViewModel. It gives the model's
 * adapter to the RecyclerView and uses the model's loading value as the visibility of the wait
 * view. Setting the model raises flag 0x2, and a change in its observed loading field raises 0x1.
 * executeBindings reads flags 0x1, 0x2 and 0x4 (0x7) and updates only what those bits require.
 */
package pk.jalnonix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pk.jalnonix.R;
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentAdapter;
import pk.jalnonix.more_feature.billPaymentsFeature.CategoryListViewModel;

public class FragmentBillPaymentListBindingImpl extends FragmentBillPaymentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The error and wait views are found by id at indices 2 and 3. The root and the
        // RecyclerView take indices 0 and 1 from their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorscreen, 2);
        sViewsWithIds.put(R.id.wait, 3);
    }

    public FragmentBillPaymentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBillPaymentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the index order: index 2 goes to
        // errorscreen and index 1 to rvBillCategories.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (View) bindings[2]
            , (RecyclerView) bindings[1]
            , (View) bindings[3]
            );
        // Only the tag-located views have their tags cleared; the two views found by id are left
        // as they are.
        this.categoryRoot.setTag(null);
        this.rvBillCategories.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind replaces earlier bits, and 0x4 falls inside both masks, 0x6 and
                // 0x7.
                mDirtyFlags = 0x4L;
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
        if (2 == variableId) {
            setSelectionViewModel((CategoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectionViewModel(@Nullable CategoryListViewModel SelectionViewModel) {
        // The model itself is not registered, so only its loading field is watched. Other model
        // properties are re-read only through this setter or invalidateAll.
        this.mSelectionViewModel = SelectionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectionViewModelLoading((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 on an ObservableInt is its value changing, which raises flag 0x1.
     */
    private boolean onChangeSelectionViewModelLoading(ObservableInt SelectionViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryListViewModel selectionViewModel = mSelectionViewModel;
        int selectionViewModelLoadingGetValue = 0;
        ObservableInt selectionViewModelLoading = null;
        BillPaymentAdapter selectionViewModelBillPaymentCatAdapter = null;

        // For example, flags 0x1 give 0x1 & 0x7 = 1 but 0x1 & 0x6 = 0, so loading is re-read while
        // the adapter is neither read nor set again.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                if (selectionViewModel != null) {
                    // read selectionViewModel.billPaymentCatAdapter
                    selectionViewModelBillPaymentCatAdapter = selectionViewModel.getBillPaymentCatAdapter();
                }
            }
                if (selectionViewModel != null) {
                    // read selectionViewModel.loading
                    selectionViewModelLoading = selectionViewModel.loading;
                }
                // This runs even when loading is null, so swapping models moves the listener in
                // slot 0 off the old field.
                updateRegistration(0, selectionViewModelLoading);


                if (selectionViewModelLoading != null) {
                    // read selectionViewModel.loading.get()
                    selectionViewModelLoadingGetValue = selectionViewModelLoading.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.rvBillCategories.setAdapter(selectionViewModelBillPaymentCatAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int is passed straight to setVisibility. With a null model or loading field it
            // stays 0, which is View.VISIBLE.
            this.wait.setVisibility(selectionViewModelLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectionViewModel.loading
        flag 1 (0x2L): selectionViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
