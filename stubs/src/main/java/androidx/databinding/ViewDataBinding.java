package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served).
 * Base class of the generated bindings: finds a layout's views by their "binding_N" tags and ids,
 * binds included layouts, observes the Observables and LiveData the bindings register and re-runs
 * executeBindings (posted to the main looper) whenever one of them changes.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    /*
     * Key of the view tag that ties a root view to its binding. View.setTag(int, Object) only wants
     * a key outside the framework's package (high byte >= 2); no resource uses package 0x7e.
     */
    private static final int BINDING_TAG_KEY = 0x7e0d0001;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final View mRoot;
    private final FieldListener[] mLocalFieldListeners;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private StartObserver mStartObserver;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    // Set while a LiveData registered by executeBindings is being observed: its first delivery
    // only repeats the value that executeBindings reads next.
    private boolean mInLiveDataRegistration;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // While the owner is stopped, the bindings wait for ON_START.
            if (mLifecycleOwner != null && !isStarted(mLifecycleOwner)) {
                return;
            }
            executePendingBindings();
        }
    };

    /** bindingComponent: the DataBindingComponent the binding was created with; no adapter needs it. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldListeners = new FieldListener[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /**
     * Sets the layout variable with this BR id; false when the layout has no such variable. Not
     * abstract: a binding of a layout without variables need not override it.
     */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    protected abstract void executeBindings();

    /**
     * Marks what the change of the observable in slot localFieldId dirties; true when a rebind is
     * needed. Not abstract: a binding that observes nothing need not override it.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Runs the pending bindings now; a contained binding runs its container's. */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            // a change made while binding is bound in the next pass
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Executes an included binding as part of its container's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Schedules a pass on the main looper, once, unless the lifecycle owner is stopped. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null && !isStarted(mLifecycleOwner)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mMainHandler.post(mRebindRunnable);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * LiveData is observed only with a lifecycle owner; while the owner is not started, rebinding
     * waits for ON_START.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mStartObserver != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mStartObserver == null) {
                mStartObserver = new StartObserver(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mStartObserver);
        }
        for (FieldListener listener : mLocalFieldListeners) {
            if (listener != null && listener.mTarget instanceof LiveData) {
                listener.detach();
                // the value may have changed while nothing observed it: its delivery rebinds
                listener.attach(false);
            }
        }
    }

    /** Observes observable in slot localFieldId instead of what the slot held; null clears it. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateSlot(localFieldId, observable);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return updateSlot(localFieldId, observable);
    }

    private boolean updateSlot(int localFieldId, Object target) {
        FieldListener listener = mLocalFieldListeners[localFieldId];
        if (target == null) {
            return unregisterFrom(localFieldId);
        }
        if (listener != null && listener.mTarget == target) {
            return false;
        }
        unregisterFrom(localFieldId);
        listener = new FieldListener(this, localFieldId, target);
        mLocalFieldListeners[localFieldId] = listener;
        listener.attach(true);
        return true;
    }

    protected boolean unregisterFrom(int localFieldId) {
        FieldListener listener = mLocalFieldListeners[localFieldId];
        if (listener == null) {
            return false;
        }
        listener.detach();
        mLocalFieldListeners[localFieldId] = null;
        return true;
    }

    private void handleFieldChange(int localFieldId, Object sender, int fieldId) {
        if (mInLiveDataRegistration) {
            return;
        }
        if (onFieldChange(localFieldId, sender, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Collects a layout's views into an array of numBindings slots: the root and views tagged
     * "binding_N" go to slot N, untagged views whose id is in viewsWithIds to that slot, and the
     * root of a layout included below a slotted view is bound and its binding put in its slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapView(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
            index = parseIndex(tagString, tagString.lastIndexOf('_') + 1);
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(tagString, BINDING_TAG_PREFIX.length());
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index >= 0 && includes != null && bindInclude(bindingComponent, child, bindings, includes, index)) {
                continue;
            }
            mapView(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Binds child when it is the root of a layout included under slot parentIndex. */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        String[] layouts = includes.layouts[parentIndex];
        Object tag = child.getTag();
        if (layouts == null || !(tag instanceof String) || !((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
            return false;
        }
        String tagString = (String) tag;
        int end = tagString.lastIndexOf('_');
        if (end <= LAYOUT_TAG_PREFIX.length()) {
            return false;
        }
        String layoutName = tagString.substring(LAYOUT_TAG_PREFIX.length(), end);
        for (int k = 0; k < layouts.length; k++) {
            int slot = includes.indexes[parentIndex][k];
            if (layouts[k].equals(layoutName) && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][k]);
                return true;
            }
        }
        return false;
    }

    private static int parseIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    private static boolean isStarted(LifecycleOwner owner) {
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /** Layouts included in this one: for a parent slot, their names, slots and layout ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Watches one registered Observable or LiveData for a slot. It holds its binding weakly, so an
     * observable that outlives the views does not keep them.
     */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback implements Observer<Object> {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        final Object mTarget;
        private LifecycleOwner mObservedWith;

        FieldListener(ViewDataBinding binding, int localFieldId, Object target) {
            mBinding = new WeakReference<ViewDataBinding>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        /** ignoreFirstDelivery: executeBindings reads the value right after registering. */
        @SuppressWarnings("unchecked")
        void attach(boolean ignoreFirstDelivery) {
            if (mTarget instanceof Observable) {
                ((Observable) mTarget).addOnPropertyChangedCallback(this);
                return;
            }
            ViewDataBinding binding = mBinding.get();
            if (binding == null || binding.mLifecycleOwner == null) {
                return;
            }
            mObservedWith = binding.mLifecycleOwner;
            binding.mInLiveDataRegistration = ignoreFirstDelivery;
            try {
                ((LiveData<Object>) mTarget).observe(mObservedWith, this);
            } finally {
                binding.mInLiveDataRegistration = false;
            }
        }

        void detach() {
            if (mTarget instanceof Observable) {
                ((Observable) mTarget).removeOnPropertyChangedCallback(this);
            } else if (mObservedWith != null) {
                ((LiveData<?>) mTarget).removeObserver(this);
                mObservedWith = null;
            }
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                detach();
                return;
            }
            binding.handleFieldChange(mLocalFieldId, sender, propertyId);
        }

        @Override
        public void onChanged(Object value) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                detach();
                return;
            }
            binding.handleFieldChange(mLocalFieldId, mTarget, 0);
        }
    }

    /** Runs the bindings that waited while the lifecycle owner was stopped. */
    private static final class StartObserver implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> mBinding;

        StartObserver(ViewDataBinding binding) {
            mBinding = new WeakReference<ViewDataBinding>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                source.getLifecycle().removeObserver(this);
                return;
            }
            if (event == Lifecycle.Event.ON_START && binding.hasPendingBindings()) {
                binding.requestRebind();
            }
        }
    }
}
