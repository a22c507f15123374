/*
 * Binding for the sub-category list screen that locates its four views and stores a
 * SubCategoryListViewModel. It observes nothing and sets no view values: setting the model raises
 * no flag, and executeBindings only takes and clears the flags. Any view content must therefore be
 * supplied by code outside this binding.
 */
package pk.jalnonix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pk.jalnonix.R;

public class FragmentBillPaymentSubcategoriesListBindingImpl extends FragmentBillPaymentSubcategoriesListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The wait, error and RecyclerView views are found by id at indices 1 to 3; only the root
        // at index 0 comes from its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wait, 1);
        sViewsWithIds.put(R.id.errorscreen, 2);
        sViewsWithIds.put(R.id.rv_sub_categories, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBillPaymentSubcategoriesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBillPaymentSubcategoriesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local slots, since nothing is observed. Note the order: index 2 is errorscreen and
        // index 1 is wait.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag; it still makes hasPendingBindings true until the next pass
                // clears it.
                mDirtyFlags = 0x2L;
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
            setSelectionViewModel((pk.jalnonix.more_feature.billPaymentSubCategoryFeature.SubCategoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectionViewModel(@Nullable pk.jalnonix.more_feature.billPaymentSubCategoryFeature.SubCategoryListViewModel SelectionViewModel) {
        // Only stores the reference; no flag is set and no rebind is requested, because
        // executeBindings reads nothing from it.
        this.mSelectionViewModel = SelectionViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so every field change is reported as
        // unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared, which ends the pending state; no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
