/*
 * Binds the bus-schedules layout to a BusScheduleViewModel whose arrival, departure and
 * selectedDate are LiveData. The change handlers and setVm record bits in mDirtyFlags and request
 * a rebind. executeBindings copies and clears those bits and reads only the LiveData the bits call
 * for. It then sets tvDate from the selected date and tvDepartureToArrival from the toFrom string
 * built from the departure and arrival names. The constructor ends with invalidateAll so that both
 * texts are filled on the first pass.
 */
package pk.jalnonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pk.jalnonix.BR;
import pk.jalnonix.R;

public class FragmentBusSchedulesBindingImpl extends FragmentBusSchedulesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Five views are placed by id into slots 3 to 7; the root RelativeLayout, tvDate and
        // tvDepartureToArrival take slots 0, 2 and 1 through their tags.
        sViewsWithIds.put(R.id.llFilters, 3);
        sViewsWithIds.put(R.id.tvBusOperators, 4);
        sViewsWithIds.put(R.id.spBusOperators, 5);
        sViewsWithIds.put(R.id.tbBusSchedule, 6);
        sViewsWithIds.put(R.id.vpBusSchedule, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBusSchedulesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 slots, one for each view the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBusSchedulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local fields: 0 is arrival, 1 is selectedDate and 2 is departure, numbered
        // as in onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvDepartureToArrival.setTag(null);
        setRootTag(root);
        // invalidateAll runs last so that the first pass finds every view field assigned.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, which is part of every mask (0x1f, 0x1d and 0x1a), so the next pass
     * rebuilds both texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 37 reaches setVm; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (37 == variableId) {
            setVm((pk.jalnonix.bus.vm.BusScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in both 0x1d and 0x1a, so a new model re-reads all three LiveData and rewrites
     * both texts. With null, tvDate receives null and both names are passed as null.
     */
    @Override
    public void setVm(@Nullable pk.jalnonix.bus.vm.BusScheduleViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * localFieldId picks the LiveData that changed; a true result asks the base class for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmArrival((androidx.lifecycle.MutableLiveData<pk.jalnonix.bus.model.Arrival>) object, fieldId);
            case 1 :
                return onChangeVmSelectedDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDeparture((androidx.lifecycle.MutableLiveData<pk.jalnonix.bus.model.Departure>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the three handlers sets its own bit only for a BR._all notification and ignores any
     * other field id.
     */
    private boolean onChangeVmArrival(androidx.lifecycle.MutableLiveData<pk.jalnonix.bus.model.Arrival> VmArrival, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is only in 0x1a, so a new selected date rewrites tvDate and leaves the route text as
     * it is.
     */
    private boolean onChangeVmSelectedDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, like arrival's 0x1, is only in 0x1d, so a change at either end of the route
     * rebuilds tvDepartureToArrival.
     */
    private boolean onChangeVmDeparture(androidx.lifecycle.MutableLiveData<pk.jalnonix.bus.model.Departure> VmDeparture, int fieldId) {
        if (fieldId == BR._all) {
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
        // The flags are copied and cleared under the lock, so changes made during this pass keep
        // their bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pk.jalnonix.bus.vm.BusScheduleViewModel Vm = mVm;
        java.lang.String vmDepartureName = null;
        java.lang.String stringFormatTvDepartureToArrivalAndroidStringToFromVmDepartureNameVmArrivalName = null;
        androidx.lifecycle.MutableLiveData<pk.jalnonix.bus.model.Arrival> VmArrival = null;
        java.lang.String vmSelectedDateValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedDate = null;
        androidx.lifecycle.MutableLiveData<pk.jalnonix.bus.model.Departure> VmDeparture = null;
        pk.jalnonix.bus.model.Departure vmDepartureValue = null;
        pk.jalnonix.bus.model.Arrival vmArrivalValue = null;
        java.lang.String vmArrivalName = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d is arrival 0x1 + departure 0x4 + vm 0x8 + invalidate 0x10. Example: a departure
            // change alone gives 0x4, which passes this test but fails the 0x1a test, so tvDate is
            // not touched.
            if ((dirtyFlags & 0x1dL) != 0) {

                if (Vm != null) {
                    // read Vm.arrival
                    VmArrival = Vm.getArrival();
                    // read Vm.departure
                    VmDeparture = Vm.getDeparture();
                }
                // Both LiveData are registered together, so a change in either one re-runs this
                // block; the binding only receives LiveData updates while it has a lifecycle
                // owner.
                updateLiveDataRegistration(0, VmArrival);
                updateLiveDataRegistration(2, VmDeparture);


                if (VmArrival != null) {
                    // read Vm.arrival.getValue()
                    vmArrivalValue = VmArrival.getValue();
                }
                if (VmDeparture != null) {
                    // read Vm.departure.getValue()
                    vmDepartureValue = VmDeparture.getValue();
                }


                // A missing model, LiveData or value leaves the matching name null, and the string
                // is still built; the names go into R.string.toFrom departure first, then arrival.
                if (vmArrivalValue != null) {
                    // read Vm.arrival.getValue().getName()
                    vmArrivalName = vmArrivalValue.getName();
                }
                if (vmDepartureValue != null) {
                    // read Vm.departure.getValue().getName()
                    vmDepartureName = vmDepartureValue.getName();
                }


                // read @string/toFrom
                stringFormatTvDepartureToArrivalAndroidStringToFromVmDepartureNameVmArrivalName = tvDepartureToArrival.getResources().getString(R.string.toFrom, vmDepartureName, vmArrivalName);
            }
            // 0x1a is selectedDate 0x2 + vm 0x8 + invalidate 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {


                if (Vm != null) {
                    // read Vm.selectedDate
                    VmSelectedDate = Vm.getSelectedDate();
                }
                updateLiveDataRegistration(1, VmSelectedDate);


                if (VmSelectedDate != null) {
                    // read Vm.selectedDate.getValue()
                    vmSelectedDateValue = VmSelectedDate.getValue();
                }
            }
        }
        // Each text is written under the same mask that computed it, so a view is never set from a
        // variable that still holds its null default.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, vmSelectedDateValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureToArrival, stringFormatTvDepartureToArrivalAndroidStringToFromVmDepartureNameVmArrivalName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.arrival
        flag 1 (0x2L): vm.selectedDate
        flag 2 (0x4L): vm.departure
        flag 3 (0x8L): vm
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
