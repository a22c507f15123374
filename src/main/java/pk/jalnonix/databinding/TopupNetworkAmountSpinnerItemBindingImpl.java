/*
 * Fills one amount-spinner row by writing TopUpNetworkAmountModel.getAmount into planetName,
 * rebinding when the model is replaced or reports a change. The setter registers the model as
 * local field 0 and sets dirty bit 0x1, and onChangeTopUpNetworkAmountModel sets 0x1 or 0x4 for
 * field ids 0 and 26. invalidateAll sets 0x8, and executeBindings clears the bits and refreshes
 * the text whenever any bit in 0xd is present.
 */
package pk.jalnonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pk.jalnonix.R;

public class TopupNetworkAmountSpinnerItemBindingImpl extends TopupNetworkAmountSpinnerItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only planetDistance (slot 2) is found by id; the root (slot 0) and planetName (slot 1)
        // come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.planetDistance, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TopupNetworkAmountSpinnerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * One local field, for the model. planetDistance is captured here but receives no value in
     * executeBindings.
     */
    private TopupNetworkAmountSpinnerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.planetName.setTag(null);
        setRootTag(root);
        // Starts with bit 0x8 so the first pass writes the text even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 32 matches the notifyPropertyChanged call in the model setter; any id other than 32
        // or 4 returns false.
        if (32 == variableId) {
            setTopUpNetworkAmountModel((pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel) variable);
        } else if (4 == variableId) {
            setCallBack((pk.jalnonix.more_feature.topup_screen.interfaces.IUpdateSelectedObject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopUpNetworkAmountModel(@Nullable pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel topUpNetworkAmountModel) {
        // Registering before storing routes the model's own notifications to onFieldChange slot 0.
        updateRegistration(0, topUpNetworkAmountModel);
        this.mTopUpNetworkAmountModel = topUpNetworkAmountModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setCallBack(@Nullable pk.jalnonix.more_feature.topup_screen.interfaces.IUpdateSelectedObject callBack) {
        // Only stores the callback, with no dirty bit or rebind; executeBindings does not read it.
        this.mCallBack = callBack;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopUpNetworkAmountModel((pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 (the whole object) sets 0x1 and fieldId 26 sets 0x4; both bits are inside 0xd, so
     * either one rereads the amount. Any other field id returns false and triggers nothing.
     */
    private boolean onChangeTopUpNetworkAmountModel(pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel TopUpNetworkAmountModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amountTopUpNetworkAmountModel = null;
        pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel topUpNetworkAmountModel = mTopUpNetworkAmountModel;
        // localize variables for thread safety
        // topUpNetworkAmountModel != null
        boolean topUpNetworkAmountModelJavaLangObjectNull = false;
        // topUpNetworkAmountModel.amount
        java.lang.String topUpNetworkAmountModelAmount = null;


        topUpNetworkAmountModelJavaLangObjectNull = (topUpNetworkAmountModel) != (null);
        // Example: a field-26 change gives dirtyFlags 0x4, and 0x4 & 0xd is non-zero, so getAmount
        // is read again. With a null model the read is skipped and the text is set to null.
        if (((dirtyFlags & 0xdL) != 0) && topUpNetworkAmountModelJavaLangObjectNull) {


            topUpNetworkAmountModelAmount = topUpNetworkAmountModel.getAmount();

            amountTopUpNetworkAmountModel = topUpNetworkAmountModelAmount;
        }
        // The write uses the same mask as the read, so the text is replaced whenever the value was
        // recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planetName, amountTopUpNetworkAmountModel);
        }
    }
}
