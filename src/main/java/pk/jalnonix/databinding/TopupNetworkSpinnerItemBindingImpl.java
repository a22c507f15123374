/*
 * Concrete binding for the spinner row that shows the selected TopUpCategory's name in planetName.
 * Each input change sets a bit in mDirtyFlags and schedules a rebind. Setting the network also
 * registers that object as observed slot 0, so later property changes come back through
 * onFieldChange and set more bits. executeBindings takes the mask and clears it under the lock,
 * then rewrites the text only when a relevant bit is set.
 */
package pk.jalnonix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pk.jalnonix.BR;
import pk.jalnonix.R;
import pk.jalnonix.more_feature.topup_screen.interfaces.IUpdateAmountSpinner;
import pk.jalnonix.more_feature.topup_screen.model.TopUpCategory;

public class TopupNetworkSpinnerItemBindingImpl extends TopupNetworkSpinnerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, with their slot in the bindings
        // array; planetDistance goes to slot 2, which the constructor casts to a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.planetDistance, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits used here: 0x1 means a new or wholly changed topUpNetwork, 0x4 means its property 39
     * changed, and 0x8 means a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public TopupNetworkSpinnerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 3: slot 0 is the root LinearLayout,
        // slot 1 is planetName, and slot 2 is planetDistance.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopupNetworkSpinnerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only topUpNetwork is observed; the views go in the
        // order the parent constructor expects, planetDistance first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.planetName.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so planetName is set even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by 0x8 alone, which still
                // passes the 0xd test in executeBindings.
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
        // Id 34 goes to setTopUpNetwork and id 40 to setCallback; any other id returns false,
        // telling the caller this binding has no such variable.
        if (34 == variableId) {
            setTopUpNetwork((TopUpCategory) variable);
        }
        else if (40 == variableId) {
            setCallback((pk.jalnonix.more_feature.topup_screen.interfaces.IUpdateAmountSpinner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopUpNetwork(@Nullable TopUpCategory TopUpNetwork) {
        // Moves observation to the new object in slot 0, so its later property changes arrive
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, TopUpNetwork);
        this.mTopUpNetwork = TopUpNetwork;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls can share one rebind.
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable IUpdateAmountSpinner Callback) {
        // Only stored: no dirty bit is set and no rebind is requested, so a new callback does not
        // by itself cause executeBindings.
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopUpNetwork((TopUpCategory) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopUpNetwork(TopUpCategory TopUpNetwork, int fieldId) {
        // BR._all means the whole object changed and is treated like a new value (bit 0x1);
        // property 39 sets 0x4; any other property returns false and causes no rebind.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during the bind set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fetch dirty values once
        String topUpNetworkName = null;
        TopUpCategory topUpNetwork = mTopUpNetwork;

        // Check dirty flags once
        if ((dirtyFlags & 0xdL) != 0) {
        // Read fields
        if ((dirtyFlags & 0xdL) != 0) {
            // Read dirty values
            if (topUpNetwork != null) {
                // A null network leaves topUpNetworkName null, and that null is what setText
                // receives for planetName.
                topUpNetworkName = topUpNetwork.getName();
            }
        }


        // Publish dirty values
        if ((dirtyFlags & 0xdL) != 0) {
            // Set dirty values
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planetName, topUpNetworkName);
        };
    };
    }

}
