/*
 * Binds one bill-payment category row, holding its image and label views and the
 * CategoryListItemViewModel set on it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the frag_bill_payment_cat_item_view layout, and bind wraps
 * a view already inflated from that layout. The concrete subclass decides how the model reaches
 * the views.
 */
package pk.jalnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pk.jalnonix.R;
import pk.jalnonix.more_feature.billPaymentsFeature.CategoryListItemViewModel;

public abstract class FragBillPaymentCatItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvCategory;

  /**
   * Stored by the subclass's setter and returned as is by getSelectionViewModel; it stays null
   * until a model is set.
   */
  @Bindable
  protected CategoryListItemViewModel mSelectionViewModel;

  protected FragBillPaymentCatItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCategory, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategory = ivCategory;
    this.tvCategory = tvCategory;
  }

  /**
   * The subclass implementation also schedules the rebind that pushes the model's image and name
   * into ivCategory and tvCategory.
   */
  public abstract void setSelectionViewModel(@Nullable CategoryListItemViewModel selectionViewModel);

  @Nullable
  public CategoryListItemViewModel getSelectionViewModel() {
    return mSelectionViewModel;
  }

  @NonNull
  public static FragBillPaymentCatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragBillPaymentCatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragBillPaymentCatItemViewBinding>inflateInternal(inflater, R.layout.frag_bill_payment_cat_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragBillPaymentCatItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's layout_ attributes are not resolved against a container and
    // the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragBillPaymentCatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragBillPaymentCatItemViewBinding>inflateInternal(inflater, R.layout.frag_bill_payment_cat_item_view, null, false, component);
  }

  public static FragBillPaymentCatItemViewBinding bind(@NonNull View view) {
    // The layout id is fixed below, so the view passed in must have been inflated from
    // frag_bill_payment_cat_item_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragBillPaymentCatItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragBillPaymentCatItemViewBinding) bind(component, view, R.layout.frag_bill_payment_cat_item_view);
  }
}
