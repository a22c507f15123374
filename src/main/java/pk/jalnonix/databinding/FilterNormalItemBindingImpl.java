/*
 * Implements the selectable filter row. The Filters item's selected flag sets the CheckBox and its
 * name fills the label. A click anywhere on the root layout calls the RecyclerViewCallback with
 * the row's position. Each setter sets its own dirty bit, notifies the change and requests a
 * rebind, and executeBindings then reads and clears the bits and updates only the views whose
 * inputs match the mask. The callback and position are read at click time, not captured during
 * binding, so replacing either takes effect on the next click without reattaching the listener.
 */
package pk.jalnonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pk.jalnonix.bus.model.Filters;

public class FilterNormalItemBindingImpl extends FilterNormalItemBinding implements pk.jalnonix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FilterNormalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 3: slot 0 is the root RelativeLayout, slot 1 the CheckBox and slot 2
        // the label TextView, all found by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterNormalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cbFilters.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLabelFilterName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new pk.jalnonix.generated.callback.OnClickListener(this, 1);
        // The click listener above has id 1, is created once, and is attached to the root during
        // the first bind that this call schedules.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind bit here, because 0x1, 0x2 and 0x4 belong to item,
                // position and callback.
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
        // Id 25 is the item, 42 the position and 40 the callback; any other id returns false.
        if (25 == variableId) {
            setItem((Filters) variable);
        }
        else if (42 == variableId) {
            setPosition((Integer) variable);
        }
        else if (40 == variableId) {
            setCallback((pk.jalnonix.bus.callback.RecyclerViewCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Filters Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Bit 0x2 triggers a rebind, but executeBindings has no branch that uses the position;
        // only the click handler reads it.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable pk.jalnonix.bus.callback.RecyclerViewCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        boolean itemIsSelected = false;
        java.lang.Integer position = mPosition;
        java.lang.String itemName = null;
        pk.jalnonix.bus.callback.RecyclerViewCallback callback = mCallback;
        pk.jalnonix.bus.model.Filters item = mItem;

        // Mask 0x9 means the item changed (0x1) or a full rebind is due (0x8). For example, after
        // setCallback the flags are 0x4, and 0x4 & 0x9 is 0, so neither the checkbox nor the label
        // is touched. A null item leaves selected false and the name null, so the box is
        // unchecked.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.selected
                    itemIsSelected = item.isSelected();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The checked state flows only from the item to the box; nothing here writes a tap on
            // the box back into the item.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFilters, itemIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelFilterName, itemName);
        }
        // The root listener is attached only on a full rebind, because mCallback10 never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        java.lang.Integer position = mPosition;
        // callback
        pk.jalnonix.bus.callback.RecyclerViewCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // With no callback set, the click is ignored. Otherwise the position held at click time,
        // which may be null, is passed on.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onListItemClicked(position);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): callback
        flag 3 (0x8L): null
    flag mapping end*/
}
