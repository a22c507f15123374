/*
 * Keeps the location dialog's texts and button clicks in step with its view model and callback,
 * using a long of dirty bits. Setters and observable-change hooks OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, then updates only the views whose
 * inputs changed. Each button gets a listener, created once in the constructor, that routes clicks
 * back through _internalCallbackOnClick by source id.
 */
package pk.jalnonix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LocationSetupDialogFragmentBindingImpl extends LocationSetupDialogFragmentBinding implements pk.jalnonix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public LocationSetupDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so all four bound views come from the layout itself and fill
        // slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LocationSetupDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved: slot 0 for vm.positiveButtonText and slot 1 for
        // vm.message, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.bNegativeButton.setTag(null);
        this.bPositiveButton.setTag(null);
        this.rlContainer.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new pk.jalnonix.generated.callback.OnClickListener(this, 2);
        mCallback8 = new pk.jalnonix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, which every mask in executeBindings includes, so a full pass
                // re-reads both texts and reattaches the click listeners.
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
            // Ids 37 and 40 are the ones setVm and setCallback report to notifyPropertyChanged.
            // Any other id leaves both variables untouched and returns false.
            if (37 == variableId) {
                setVm((pk.jalnonix.PermissionViewModel) variable);
            }
            else if (40 == variableId) {
                setCallback((pk.jalnonix.PermissionDialogCallback) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable pk.jalnonix.PermissionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls inside both 0x15 and 0x16, so a new view model refreshes both texts
            // and moves both observable registrations to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable pk.jalnonix.PermissionDialogCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x8 is in no mask of executeBindings, so the rebind this requests changes no
            // view; clicks read mCallback directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPositiveButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPositiveButtonText(androidx.databinding.ObservableField<java.lang.String> VmPositiveButtonText, int fieldId) {
        // Only a notification with field id 0 marks the text dirty; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMessage(androidx.databinding.ObservableField<java.lang.String> VmMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.String vmMessageGet = null;
        java.lang.String vmPositiveButtonTextGet = null;
        pk.jalnonix.PermissionViewModel vm = mVm;
        pk.jalnonix.PermissionDialogCallback callback = mCallback;
        androidx.databinding.ObservableField<java.lang.String> vmPositiveButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> vmMessage = null;

        // 0x17 covers the two text bits, the vm bit and the invalidate bit, so these reads are
        // skipped when only the callback changed.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.positiveButtonText
                    vmPositiveButtonText = vm.getPositiveButtonText();
                }
                // Re-registers slot 0 on every pass through this branch, passing null when vm is
                // null, so the slot follows whichever field the current vm exposes.
                updateRegistration(0, vmPositiveButtonText);


                if (vmPositiveButtonText != null) {
                    // read vm.positiveButtonText.get()
                    vmPositiveButtonTextGet = vmPositiveButtonText.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    // read vm.message
                    vmMessage = vm.getMessage();
                }
                updateRegistration(1, vmMessage);


                if (vmMessage != null) {
                    // read vm.message.get()
                    vmMessageGet = vmMessage.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full pass, since neither the buttons nor the
            // listener objects ever change.
            this.bNegativeButton.setOnClickListener(mCallback8);
            this.bPositiveButton.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // For example, after a message change only bit 0x2 is set; 0x2 & 0x15 is 0, so the
            // button text is left alone while the 0x16 branch below updates tvMessage.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bPositiveButton, vmPositiveButtonTextGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, vmMessageGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                pk.jalnonix.PermissionDialogCallback callback = mCallback;



                // A click before setCallback, or after it is set to null, does nothing.
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onNegativeButtonClicked();
                }
                break;
            }
            case 2: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                pk.jalnonix.PermissionDialogCallback callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onPositiveButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.positiveButtonText
        flag 1 (0x2L): vm.message
        flag 2 (0x4L): vm
        flag 3 (0x8L): callback
        flag 4 (0x10L): null
    flag mapping end*/
}
