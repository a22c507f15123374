/*
 * Declares the binding for the bill-payment category list screen. It exposes the root
 * RelativeLayout, the error and wait views, and the categories RecyclerView as final fields, and
 * holds the CategoryListViewModel a subclass binds. The static inflate and bind methods tie
 * instances to the fragment_bill_payment_list layout.
 */
package pk.jalnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pk.jalnonix.R;
import pk.jalnonix.more_feature.billPaymentsFeature.CategoryListViewModel;

public abstract class FragmentBillPaymentListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout categoryRoot;

  @NonNull
  public final View errorscreen;

  @NonNull
  public final RecyclerView rvBillCategories;

  @NonNull
  public final View wait;

  /**
   * Marked bindable so that notifyPropertyChanged with this property's id reaches any observers of
   * the binding.
   */
  @Bindable
  protected CategoryListViewModel mSelectionViewModel;

  protected FragmentBillPaymentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout categoryRoot, View errorscreen, RecyclerView rvBillCategories, View wait) {
    // _localFieldCount sets how many observable slots the subclass may register through
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRoot = categoryRoot;
    this.errorscreen = errorscreen;
    this.rvBillCategories = rvBillCategories;
    this.wait = wait;
  }

  public abstract void setSelectionViewModel(@Nullable CategoryListViewModel selectionViewModel);

  @Nullable
  public CategoryListViewModel getSelectionViewModel() {
    return mSelectionViewModel;
  }

  @NonNull
  public static FragmentBillPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the flag decides whether the inflated view is
    // attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBillPaymentListBinding>inflateInternal(inflater, R.layout.fragment_bill_payment_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentBillPaymentListBinding>inflateInternal(inflater, R.layout.fragment_bill_payment_list, null, false, component);
  }

  public static FragmentBillPaymentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillPaymentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout id and casts the result to this type.
    return (FragmentBillPaymentListBinding)bind(component, view, R.layout.fragment_bill_payment_list);
  }
}
