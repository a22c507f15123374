/*
 * Declares the view handles and the single bindable view model for the
 * categories_reference_no_fragment layout, plus static entry points that inflate or bind that
 * layout. Views are resolved before construction and stored as final fields. The view model lives
 * in a protected field that a subclass writes through setSelectionViewModel, and
 * getSelectionViewModel only returns it. Overloads without a component forward to ones that pass
 * DataBindingUtil's default component; those ask the base ViewDataBinding for the layout's binding
 * and cast it to this type.
 */
package pk.jalnonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pk.jalnonix.R;
import pk.jalnonix.more_feature.subCategoryRefrenceFeature.SubCategoryRefrenceViewModel;

public abstract class CategoriesReferenceNoFragmentBinding extends ViewDataBinding {
    /**
     * Views from the layout, each stored exactly as passed to the constructor.
     */
    @NonNull
    public final android.widget.EditText etReferenceNo;
    @NonNull
    public final android.widget.Button movieDetailsLayout;
    @NonNull
    public final android.widget.RelativeLayout rlMobileParent;
    @NonNull
    public final android.widget.LinearLayout tvSelect;
    @NonNull
    public final android.widget.TextView tvSelectedCategory;
    /**
     * wait is typed only as View, so a caller must cast it to reach any widget-specific methods.
     */
    @NonNull
    public final View wait;
    /**
     * May be null until the subclass setter runs; the getter returns whatever was stored last.
     */
    @Bindable
    protected SubCategoryRefrenceViewModel mSelectionViewModel;

    protected CategoriesReferenceNoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etReferenceNo
        , android.widget.Button movieDetailsLayout
        , android.widget.RelativeLayout rlMobileParent
        , android.widget.LinearLayout tvSelect
        , android.widget.TextView tvSelectedCategory
        , View wait
    ) {
        // _localFieldCount goes to the base class, which uses it to size its table of observed
        // fields. The views are then assigned without checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.etReferenceNo = etReferenceNo;
        this.movieDetailsLayout = movieDetailsLayout;
        this.rlMobileParent = rlMobileParent;
        this.tvSelect = tvSelect;
        this.tvSelectedCategory = tvSelectedCategory;
        this.wait = wait;
    }
    /**
     * The subclass decides which dirty bits and rebinds a new view model triggers.
     */
    public abstract void setSelectionViewModel(@Nullable SubCategoryRefrenceViewModel selectionViewModel);
    @Nullable
    public SubCategoryRefrenceViewModel getSelectionViewModel() {
        return mSelectionViewModel;
    }
    @NonNull
    public static CategoriesReferenceNoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CategoriesReferenceNoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast throws
        // ClassCastException if that layout yields another binding type.
        return (CategoriesReferenceNoFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.categories_reference_no_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static CategoriesReferenceNoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the returned root view
        // itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CategoriesReferenceNoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root, LayoutInflater applies no parent layout params to the inflated root.
        return (CategoriesReferenceNoFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.categories_reference_no_fragment, null, false, component);
    }
    public static CategoriesReferenceNoFragmentBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CategoriesReferenceNoFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the base bind which binding to create for the view, and the result
        // is cast to this type.
        return (CategoriesReferenceNoFragmentBinding)bind(component, view, R.layout.categories_reference_no_fragment);
    }
}
