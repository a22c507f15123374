/*
 * Maps the movie detail section's views into the base binding's fields but pushes no data into
 * them. sViewsWithIds gives each view id its slot in the view array, and the constructor hands
 * those slots to the base class. The dirty-flag bookkeeping only keeps invalidateAll and
 * hasPendingBindings consistent; executeBindings just clears the flags, and the Data set through
 * setMainDataObject is stored but never read here.
 */
package pk.jalnonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pk.jalnonix.R;

public class FragMovieDetailSectionBindingImpl extends FragMovieDetailSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array built by mapBindings; slot 0, the
        // root, and slot 1, scrollView, have no entry and are found through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.movieDetailProgress, 2);
        sViewsWithIds.put(R.id.wait, 3);
        sViewsWithIds.put(R.id.rl_book_now, 4);
        sViewsWithIds.put(R.id.promotionalMsg, 5);
        sViewsWithIds.put(R.id.btn_show_event_map, 6);
        sViewsWithIds.put(R.id.btnBookNow, 7);
        sViewsWithIds.put(R.id.movieDetailLayout, 8);
        sViewsWithIds.put(R.id.movie_time, 9);
        sViewsWithIds.put(R.id.movieDetailList, 10);
        sViewsWithIds.put(R.id.topbilledSeprator, 11);
        sViewsWithIds.put(R.id.topBilledText, 12);
        sViewsWithIds.put(R.id.rv_participant, 13);
        sViewsWithIds.put(R.id.llStallViewParent, 14);
        sViewsWithIds.put(R.id.stallSeprator, 15);
        sViewsWithIds.put(R.id.tvStallHeader, 16);
        sViewsWithIds.put(R.id.hsvStall, 17);
        sViewsWithIds.put(R.id.llStallLayout, 18);
        sViewsWithIds.put(R.id.synopsisSepratorView, 19);
        sViewsWithIds.put(R.id.synopsisTV, 20);
        sViewsWithIds.put(R.id.summary, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragMovieDetailSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slots 0 to 21, where 21 is the highest slot put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragMovieDetailSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observables, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ListView) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag by which scrollView was located during mapping.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it keeps hasPendingBindings true until
                // executeBindings clears it, and it replaces the all-ones initial value of
                // mDirtyFlags.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 33 maps to the Data object; any other id returns false and changes nothing.
        if (33 == variableId) {
            setMainDataObject((pk.jalnonix.model.getMovieDetailsResponse.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainDataObject(@Nullable pk.jalnonix.model.getMovieDetailsResponse.Data MainDataObject) {
        // Only stores the value: no dirty bit, change notification or rebind follows, so setting
        // the Data leaves the views as they are.
        this.mMainDataObject = MainDataObject;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so the switch has nothing to match and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the pending state; no view is written, whatever bits were set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainDataObject
        flag 1 (0x2L): null
    flag mapping end*/
}
