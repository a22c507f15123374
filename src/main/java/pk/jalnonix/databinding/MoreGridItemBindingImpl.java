/*
 * Binds a grid card: the name TextView shows the feature list object's tab name, and a click on
 * the inner RelativeLayout is forwarded to the item view model's itemClicked. Setters write their
 * field, set a bit in mDirtyFlags and request a rebind. executeBindings later takes the flags
 * under the lock and updates only the views whose bits are set. The item view model is also
 * registered as observable in slot 0, so its change events set the same bit as its setter.
 */
package pk.jalnonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pk.jalnonix.R;

public class MoreGridItemBindingImpl extends MoreGridItemBinding implements pk.jalnonix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_more, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public MoreGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 views, which the private constructor casts by index:
        // card at 0, relative layout at 1, name text at 2, icon at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MoreGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The views at indexes 0–2 have their tags cleared once mapping is done, and the root tag
        // is then set for this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new pk.jalnonix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "all" bit; because 0x8 & 0xc is non-zero, executeBindings treats it
                // as covering both the click listener and the text.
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
        // Returns false for an unknown id, so the caller can tell the variable does not belong to
        // this layout; a value of the wrong type for a known id fails the cast with
        // ClassCastException.
        if (42 == variableId) {
            setPosition((android.content.Intent) variable);
        }
        else if (21 == variableId) {
            setGridViewModel((pk.jalnonix.more_feature.MoreFeatureListBO) variable);
        }
        else if (46 == variableId) {
            setObject((pk.jalnonix.more_feature.MoreSingleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable android.content.Intent Position) {
        this.mPosition = Position;
    }
    @Override
    public void setGridViewModel(@Nullable pk.jalnonix.more_feature.MoreFeatureListBO GridViewModel) {
        this.mGridViewModel = GridViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setObject(@Nullable pk.jalnonix.more_feature.MoreSingleItemViewModel Object) {
        // Moves the slot 0 observer from the old view model to the new one before the field
        // changes, so change events from the replaced object stop marking this binding.
        updateRegistration(0, Object);
        this.mObject = Object;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObject((pk.jalnonix.more_feature.MoreSingleItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObject(pk.jalnonix.more_feature.MoreSingleItemViewModel Object, int fieldId) {
        // Only fieldId 0 marks the item dirty; returning false for any other field tells the
        // caller that no rebind is needed.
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
            // Because the flags are copied and zeroed under the lock, a setter that runs during
            // the view updates sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gridViewModelTabName = null;
        pk.jalnonix.more_feature.MoreFeatureListBO gridViewModel = mGridViewModel;
        pk.jalnonix.more_feature.MoreSingleItemViewModel object = mObject;

        // Example: after setGridViewModel alone the flags are 0x4, and 0x4 & 0xc is non-zero, so
        // the tab name is read. After setObject alone they are 0x1, 0x1 & 0xc is 0, and neither
        // the text nor the listener is touched.
        if ((dirtyFlags & 0xcL) != 0) {
                // A null gridViewModel leaves the name null, and that null is still passed to the
                // text adapter rather than skipped.
                if (gridViewModel != null) {
                    gridViewModelTabName = gridViewModel.getTabName();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is installed only on a full invalidate, since it depends on no
            // variable.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, gridViewModelTabName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mObject is read at click time, so the most recently set model is the one notified; a
        // null model makes the click do nothing.
        pk.jalnonix.more_feature.MoreSingleItemViewModel object = mObject;
        boolean objectJavaLangObjectNull = false;

        objectJavaLangObjectNull = (object) != (null);
        if (objectJavaLangObjectNull) {
            object.itemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: object
        0x4L: gridViewModel
        0x8L: all
    flag mapping end*/
}
