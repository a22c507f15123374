/*
 * Binds the bus-selection layout to a BusSelectionViewModel through one observable Boolean,
 * isError, which switches between errorLayout and the LinearLayout in slot 1: when one is VISIBLE
 * the other is GONE. setVm and the isError handler set bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears those bits before writing both visibilities. setView only
 * stores its View, and executeBindings never reads it.
 */
package pk.jalnonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pk.jalnonix.BR;
import pk.jalnonix.R;

public class FragmentBusSelectionBindingImpl extends FragmentBusSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ten views are placed by id into slots 2 to 11; slot 0 (relativeLayout) and slot 1
        // (mboundView1) are found by their tags, which the constructor then resets.
        sViewsWithIds.put(R.id.errorLayout, 2);
        sViewsWithIds.put(R.id.spDepartureCity, 3);
        sViewsWithIds.put(R.id.textView19, 4);
        sViewsWithIds.put(R.id.spArrivalCity, 5);
        sViewsWithIds.put(R.id.textView20, 6);
        sViewsWithIds.put(R.id.spDepartureDate, 7);
        sViewsWithIds.put(R.id.textView21, 8);
        sViewsWithIds.put(R.id.spBusOperators, 9);
        sViewsWithIds.put(R.id.bFindSchedule, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentBusSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 12 slots, indexed the way the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBusSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, isError, registered as number 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.view.View) bindings[2]
            , (com.rey.material.widget.ProgressView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs last so that the first pass finds every view field assigned.
        invalidateAll();
    }

    /**
     * Bit 0x8 is in the mask 0xb (0x1 + 0x2 + 0x8), so the next pass re-reads isError and sets
     * both views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 37 goes to setVm and id 16 to setView; any other id returns false.
        if (37 == variableId) {
            setVm((pk.jalnonix.bus.vm.BusSelectionViewModel) variable);
        }
        else if (16 == variableId) {
            setView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in 0xb, so a new or null model re-registers isError. With null the value is
     * false, which shows mboundView1 and hides errorLayout.
     */
    @Override
    public void setVm(@Nullable pk.jalnonix.bus.vm.BusSelectionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Only stores the view: no dirty bit is set and no rebind is requested, so this call alone
     * never causes executeBindings to run.
     */
    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is set only for a BR._all notification, and since 0x1 is in 0xb an isError change
     * rewrites both visibilities.
     */
    private boolean onChangeVmIsError(androidx.databinding.ObservableField<java.lang.Boolean> VmIsError, int fieldId) {
        if (fieldId == BR._all) {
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
        // The flags are copied and cleared under the lock, so a change made during this pass keeps
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsErrorGet = false;
        pk.jalnonix.bus.vm.BusSelectionViewModel Vm = mVm;
        int viewViewAndroidVisibleInt0ViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> VmIsError = null;
        int viewViewAndroidVisibleInt0ViewVISIBLE = 0;

        if ((dirtyFlags & 0xbL) != 0) {



                if (Vm != null) {
                    // read Vm.isError
                    VmIsError = Vm.isError();
                }
                // Points local field 0 at the current isError field so that its changes arrive in
                // onFieldChange as case 0.
                updateRegistration(0, VmIsError);


                // A null model, field or value leaves vmIsErrorGet false.
                if (VmIsError != null) {
                    // read Vm.isError.get()
                    vmIsErrorGet = androidx.databinding.ViewDataBinding.safeUnbox(VmIsError.get());
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmIsErrorGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read Vm.isError.get() ? View.VISIBLE : View.GONE
                    viewViewAndroidVisibleInt0ViewGONE = ((vmIsErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read Vm.isError.get() ? View.GONE : View.VISIBLE
                    viewViewAndroidVisibleInt0ViewVISIBLE = ((vmIsErrorGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: isError true makes errorLayout VISIBLE and mboundView1 GONE, and false does the
        // reverse, so exactly one of the two is shown.
        if ((dirtyFlags & 0xbL) != 0) {

            this.errorLayout.setVisibility(viewViewAndroidVisibleInt0ViewGONE);
            this.mboundView1.setVisibility(viewViewAndroidVisibleInt0ViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isError
        flag 1 (0x2L): vm
        flag 3 (0x8L): invalidate all
        flags 4-7: result of vm.isError.get()
    flag mapping end*/
}
