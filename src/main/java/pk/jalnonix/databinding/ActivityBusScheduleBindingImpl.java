/*
 * Concrete binding for activity_bus_schedule. The static tables record where the included content
 * layout sits and which view ids map to which slots. mapBindings walks the inflated tree to fill a
 * 21-entry array, and the private constructor hands those entries to the superclass by position.
 * Bits in mDirtyFlags mark pending work: invalidateAll and change reports from the content binding
 * set them, and executeBindings clears them and then runs the content binding's own pass. No
 * layout variables are declared here.
 */
package pk.jalnonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pk.jalnonix.R;

public class ActivityBusScheduleBindingImpl extends ActivityBusScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots: 0 is the root, 1 the drawer, 2 the included content, and 3 to 20 the views
        // with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits inside the view at slot 1 (the drawer), and its binding is stored at
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"bus_schedule_content"},
            new int[] {2},
            new int[] {R.layout.bus_schedule_content});
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 have no entries here
        // because they are the root, the drawer and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 3);
        sViewsWithIds.put(R.id.tvFilterHeading, 4);
        sViewsWithIds.put(R.id.tvResetAll, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.rvFilters, 7);
        sViewsWithIds.put(R.id.tvLabelHeading, 8);
        sViewsWithIds.put(R.id.rbTimings, 9);
        sViewsWithIds.put(R.id.all, 10);
        sViewsWithIds.put(R.id.morning, 11);
        sViewsWithIds.put(R.id.afternoon, 12);
        sViewsWithIds.put(R.id.evening, 13);
        sViewsWithIds.put(R.id.night, 14);
        sViewsWithIds.put(R.id.tvLabelSorting, 15);
        sViewsWithIds.put(R.id.rbSorts, 16);
        sViewsWithIds.put(R.id.bus, 17);
        sViewsWithIds.put(R.id.fare, 18);
        sViewsWithIds.put(R.id.timings, 19);
        sViewsWithIds.put(R.id.btApply, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBusScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the inflated tree, using the include and id tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityBusScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the single slot for busScheduleContent.
        // Every later argument is read from the slot set in the tables; for example, afternoon
        // comes from slot 12 and btApply from slot 20.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.Button) bindings[20]
            , (android.widget.RadioButton) bindings[17]
            , (pk.jalnonix.databinding.BusScheduleContentBinding) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the tags on the drawer and the root, the two slotted views without id entries,
        // once mapping has finished with them.
        this.drawerLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2), the general invalidate bit, and overwrites any bits already
                // present, bit 0 included.
                mDirtyFlags = 0x2L;
        }
        // The contained binding is invalidated as well, since its views are refreshed by this
        // binding's pass.
        busScheduleContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the contained content binding
        // has pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (busScheduleContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every id is reported as set and the value is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included content binding follows the same lifecycle.
        busScheduleContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the content binding; any other id is not observed and returns
                // false.
                return onChangeBusScheduleContent((pk.jalnonix.databinding.BusScheduleContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBusScheduleContent(pk.jalnonix.databinding.BusScheduleContentBinding BusScheduleContent, int fieldId) {
        // Only fieldId 0, meaning all of the content binding's properties changed, sets dirty bit
        // 0. Returning true tells the caller a rebind is needed.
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
            // Flags are read and reset under the same lock, so a change that lands during the pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in a pass is running the contained content binding's pending bindings.
        executeBindingsOn(busScheduleContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): busScheduleContent
        flag 1 (0x2L): null
    flag mapping end*/
}
