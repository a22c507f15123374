/*
 * Binds the more screen's list to its view model by setting moreListview's adapter from the view
 * model's feature adapter. The view model is observed through local field slot 0. Setting it, or a
 * change it reports with field id 0, sets bit 0x1 and requests a rebind. executeBindings then
 * reads getFeatureAdapter again. The three other variables are only stored and cause no rebind.
 */
package pk.jalnonix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pk.jalnonix.R;

public class MoreFragmentLayoutBindingImpl extends MoreFragmentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root RelativeLayout and moreListview takes slot 1 without an id entry.
        // Only errorscreen and wait are placed by id, at slots 2 and 3, hence four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorscreen, 2);
        sViewsWithIds.put(R.id.wait, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MoreFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MoreFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, the single slot that setMoreViewModel registers.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreListview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of the 0x11 mask, so the first pass after construction sets the
                // adapter even if no view model was set; the adapter is then null.
                mDirtyFlags = 0x10L;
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
            if (23 == variableId) {
                setETAddress((android.widget.TextView) variable);
            }
            else if (45 == variableId) {
                setMoreViewModel((pk.jalnonix.more_feature.MoreItemsViewModel) variable);
            }
            else if (10 == variableId) {
                setRVMorelist((androidx.recyclerview.widget.RecyclerView) variable);
            }
            else if (15 == variableId) {
                setETMobileNo((android.widget.EditText) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setETAddress(@Nullable android.widget.TextView ETAddress) {
        // Only stored: no dirty bit is set and no rebind is requested, so nothing in the layout
        // reacts.
        this.mETAddress = ETAddress;
    }

    @Override
    public void setMoreViewModel(@Nullable pk.jalnonix.more_feature.MoreItemsViewModel MoreViewModel) {
        // Points slot 0 at this view model so its change reports reach onChangeMoreViewModel.
        updateRegistration(0, MoreViewModel);
        this.mMoreViewModel = MoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setRVMorelist(@Nullable androidx.recyclerview.widget.RecyclerView RVMorelist) {
        this.mRVMorelist = RVMorelist;
    }

    @Override
    public void setETMobileNo(@Nullable android.widget.EditText ETMobileNo) {
        this.mETMobileNo = ETMobileNo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMoreViewModel((pk.jalnonix.more_feature.MoreItemsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoreViewModel(pk.jalnonix.more_feature.MoreItemsViewModel MoreViewModel, int fieldId) {
        // Reports with any other field id are ignored and do not refresh the adapter.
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
        pk.jalnonix.more_feature.MoreItemsViewModel moreViewModel = mMoreViewModel;
        pk.jalnonix.more_feature.MoreFeatureAdapter moreViewModelFeatureAdapter = null;

        if ((dirtyFlags & 0x11L) != 0) {



                if (moreViewModel != null) {
                    // read moreViewModel.featureAdapter
                    moreViewModelFeatureAdapter = moreViewModel.getFeatureAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // Runs whenever bit 0x1 or 0x10 was set, even if the adapter is the same object, so
            // every view model change reassigns it.
            this.moreListview.setAdapter(moreViewModelFeatureAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moreViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
