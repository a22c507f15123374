/*
 * Binds a bus-schedule item layout to a BusScheduleItemViewModel by turning two observable Boolean
 * fields, noBusDataFound and loading, into view visibilities. setVm and the two field-change
 * handlers only set bits in mDirtyFlags and request a rebind. executeBindings then copies and
 * clears those bits, reads only the values the bits call for, and updates only the views whose
 * inputs changed. ivNoBusFound and tvNoScheduleFound are shown only when noBusDataFound is true
 * and loading is false, while progressBar and mboundView3 follow loading alone. The constructor
 * ends with invalidateAll so that the first pass sets all four views.
 */
package pk.jalnonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pk.jalnonix.BR;
import pk.jalnonix.R;

public class FragmentBusScheduleItemBindingImpl extends FragmentBusScheduleItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of rvBusSchedules to slot 5, so mapBindings places it there by id; views with no
     * entry here are found by their tags, which the constructor later resets.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvBusSchedules, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Its visibility is written together with progressBar's and comes from the loading value
     * alone.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public FragmentBusScheduleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 6 view slots, indexed the way the private
        // constructor below reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBusScheduleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding tracks: local field 0 is noBusDataFound
        // and local field 1 is loading, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.rey.material.widget.ProgressView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Each view found through its tag has that tag reset to null; rvBusSchedules, found by id,
        // is left alone.
        this.ivNoBusFound.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        this.tvNoScheduleFound.setTag(null);
        // setRootTag records this binding on root, and invalidateAll comes last so the first
        // executeBindings finds every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits, including the all-ones starting value, with the single bit 0x8.
     * Because 0x8 is in both the 0xf and 0xe masks, the next pass re-reads both fields and sets
     * all four views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from the moment a change is recorded until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 37 is accepted and passed to setVm, which is the same id that setVm notifies. Any
     * other id returns false and changes nothing, and a value of the wrong type fails the cast
     * with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setVm((pk.jalnonix.bus.vm.BusScheduleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both masks, so the next pass moves both registrations to the new model's
     * fields. A null model is allowed: both Booleans then unbox to false and all four views become
     * GONE.
     */
    @Override
    public void setVm(@Nullable pk.jalnonix.bus.vm.BusScheduleItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * localFieldId identifies which registered observable changed, 0 for noBusDataFound and 1 for
     * loading; returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmNoBusDataFound((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0x1; any other field id is ignored. Bit 0x1 is in 0xf
     * but not in 0xe, so this change reaches the no-data views without touching the progress
     * views.
     */
    private boolean onChangeVmNoBusDataFound(androidx.databinding.ObservableField<java.lang.Boolean> VmNoBusDataFound, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in both 0xf and 0xe, so a loading change refreshes the progress views and also
     * the no-data views, whose visibility depends on loading too.
     */
    private boolean onChangeVmLoading(androidx.databinding.ObservableField<java.lang.Boolean> VmLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits added to the local dirtyFlags copy only steer this pass; they are never written back to
     * mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change recorded while the views
        // are being updated sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmNoBusDataFound = false;
        boolean vmLoading = false;
        boolean vmNoBusDataFoundAndNotLoading = false;
        androidx.databinding.ObservableField<java.lang.Boolean> VmNoBusDataFound = null;
        pk.jalnonix.bus.vm.BusScheduleItemViewModel Vm = mVm;
        int vmLoadingViewAndroidVisibleInt0ViewGONE = 0;
        java.lang.Boolean VmLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmLoading = null;
        int boolean4View = 0;

        if ((dirtyFlags & 0xfL) != 0) {



                if (Vm != null) {
                    // read Vm.noBusDataFound
                    VmNoBusDataFound = Vm.getNoBusDataFound();
                }
                // Re-points local field 0 at the current field, so later changes arrive in
                // onFieldChange as case 0. With a null model the field is null and the value
                // unboxes to false.
                updateRegistration(0, VmNoBusDataFound);


                // read Vm.noBusDataFound.get()
                vmNoBusDataFound = androidx.databinding.ViewDataBinding.safeUnbox(VmNoBusDataFound != null ? VmNoBusDataFound.get() : null);
                // A true noBusDataFound sets 0x80, which runs the block that reads loading below;
                // a false one sets 0x40, which skips it.
                if ((dirtyFlags & 0xfL) != 0) {
                    if (vmNoBusDataFound) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            // 0xe leaves out 0x1, so when only noBusDataFound changed this block is skipped and
            // the progress visibility stays as it was.
            if ((dirtyFlags & 0xeL) != 0) {


                if (Vm != null) {
                    // read Vm.loading
                    VmLoading = Vm.getLoading();
                }
                updateRegistration(1, VmLoading);


                if (VmLoading != null) {
                    // read Vm.loading.get()
                    VmLoadingGet = VmLoading.get();
                }

                // safeUnbox turns a null Boolean, coming from a null model, field or value, into
                // false, which makes the progress views GONE.
                vmLoading = androidx.databinding.ViewDataBinding.safeUnbox(VmLoadingGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmLoading) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read Vm.loading.get() ? View.VISIBLE : View.GONE
                    vmLoadingViewAndroidVisibleInt0ViewGONE = ((vmLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs only when noBusDataFound is true. It reads loading again because the 0xe block is
        // skipped when only noBusDataFound changed. Example: with loading true the result here is
        // false, so the no-data views stay GONE.
        if ((dirtyFlags & 0x80L) != 0) {
                if (Vm != null) {
                    // read Vm.loading
                    VmLoading = Vm.getLoading();
                }
                updateRegistration(1, VmLoading);


                if (VmLoading != null) {
                    // read Vm.loading.get()
                    VmLoadingGet = VmLoading.get();
                }

                vmLoading = androidx.databinding.ViewDataBinding.safeUnbox(VmLoadingGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmLoading) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read !Vm.loading.get()
                vmNoBusDataFoundAndNotLoading = !vmLoading;
        }
        // Completes noBusDataFound && !loading: when noBusDataFound is false the 0x80 block never
        // ran, and the result is forced to false here.
        if ((dirtyFlags & 0xfL) != 0) {
                // read Vm.noBusDataFound.get() && !Vm.loading.get()
                if (!vmNoBusDataFound) {
                    vmNoBusDataFoundAndNotLoading = false;
                }
                if((dirtyFlags & 0xfL) != 0) {
                    if(vmNoBusDataFoundAndNotLoading) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read Vm.noBusDataFound.get() && !Vm.loading.get() ? View.VISIBLE : View.GONE
                    boolean4View = (vmNoBusDataFoundAndNotLoading) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Both no-data views share one visibility value, so they are always shown or hidden
        // together.
        if ((dirtyFlags & 0xfL) != 0) {

            this.ivNoBusFound.setVisibility(boolean4View);
            this.tvNoScheduleFound.setVisibility(boolean4View);
        }
        // The progress views are written only when loading, the model or invalidate-all is dirty;
        // a pass caused only by noBusDataFound leaves them untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView3.setVisibility(vmLoadingViewAndroidVisibleInt0ViewGONE);
            this.progressBar.setVisibility(vmLoadingViewAndroidVisibleInt0ViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.noBusDataFound
        flag 1 (0x2L): vm.loading
        flag 2 (0x4L): vm
        flag 3 (0x8L): invalidate all
        flags 4-9: results of the visibility conditions
    flag mapping end*/
}
