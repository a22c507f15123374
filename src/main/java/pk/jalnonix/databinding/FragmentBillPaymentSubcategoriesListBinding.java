/*
 * Declares the binding for the bill-payment sub-category list screen. It exposes the error view,
 * the wait view and the sub-category RecyclerView as final fields, and holds the
 * SubCategoryListViewModel set through the abstract setter. The static inflate and bind methods
 * tie instances to the fragment_bill_payment_subcategories_list layout.
 */
package pk.jalnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pk.jalnonix.R;
import pk.jalnonix.more_feature.billPaymentSubCategoryFeature.SubCategoryListViewModel;

public abstract class FragmentBillPaymentSubcategoriesListBinding extends ViewDataBinding {
  @NonNull
  public final View errorscreen;

  @NonNull
  public final RecyclerView rvSubCategories;

  @NonNull
  public final View wait;

  /**
   * Bindable property backing getSelectionViewModel; the subclass's setter decides whether storing
   * it triggers a rebind.
   */
  @Bindable
  protected SubCategoryListViewModel mSelectionViewModel;

  protected FragmentBillPaymentSubcategoriesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View errorscreen, RecyclerView rvSubCategories, View wait) {
    // _localFieldCount tells the base class how many observable slots to allocate for
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorscreen = errorscreen;
    this.rvSubCategories = rvSubCategories;
    this.wait = wait;
  }

  public abstract void setSelectionViewModel(@Nullable SubCategoryListViewModel selectionViewModel);

  @Nullable
  public SubCategoryListViewModel getSelectionViewModel() {
    return mSelectionViewModel;
  }

  @NonNull
  public static FragmentBillPaymentSubcategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and lets attachToRoot decide whether the view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillPaymentSubcategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout fragment_bill_payment_subcategories_list and returns the binding that
    // matches it.
    return ViewDataBinding.<FragmentBillPaymentSubcategoriesListBinding>inflateInternal(inflater, R.layout.fragment_bill_payment_subcategories_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillPaymentSubcategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillPaymentSubcategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view stays detached and the caller must attach it.
    return ViewDataBinding.<FragmentBillPaymentSubcategoriesListBinding>inflateInternal(inflater, R.layout.fragment_bill_payment_subcategories_list, null, false, component);
  }

  public static FragmentBillPaymentSubcategoriesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillPaymentSubcategoriesListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated from this layout and casts the result to this binding
    // type.
    return (FragmentBillPaymentSubcategoriesListBinding)bind(component, view, R.layout.fragment_bill_payment_subcategories_list);
  }
}
