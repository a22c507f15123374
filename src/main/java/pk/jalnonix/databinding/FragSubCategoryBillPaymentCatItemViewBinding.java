/*
 * Declares the sub-category bill-payment row binding: an image view and a label view plus two
 * bindable variables, the SubCategoryBillPayment shown in the row and a SubCategoryClickCallback.
 * Both variables are written only through abstract setters, so how they reach the views or react
 * to clicks is left to the subclass. Every inflate and bind overload targets
 * frag__sub_category_bill_payment_cat_item_view.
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
import pk.jalnonix.more_feature.billPaymentSubCategoryFeature.SubCategoryBillPayment;
import pk.jalnonix.more_feature.billPaymentSubCategoryFeature.SubCategoryClickCallback;

public abstract class FragSubCategoryBillPaymentCatItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvCategory;

  /**
   * Returned unchanged by getSelectionViewModel; null until the subclass setter stores a value.
   */
  @Bindable
  protected SubCategoryBillPayment mSelectionViewModel;

  /**
   * Held separately from the row model and null until setCallback is called.
   */
  @Bindable
  protected SubCategoryClickCallback mCallback;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the two views are assigned once
   * and never replaced.
   */
  protected FragSubCategoryBillPaymentCatItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCategory, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategory = ivCategory;
    this.tvCategory = tvCategory;
  }

  public abstract void setSelectionViewModel(@Nullable SubCategoryBillPayment selectionViewModel);

  @Nullable
  public SubCategoryBillPayment getSelectionViewModel() {
    return mSelectionViewModel;
  }

  public abstract void setCallback(@Nullable SubCategoryClickCallback callback);

  @Nullable
  public SubCategoryClickCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragSubCategoryBillPaymentCatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSubCategoryBillPaymentCatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragSubCategoryBillPaymentCatItemViewBinding>inflateInternal(inflater, R.layout.frag__sub_category_bill_payment_cat_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragSubCategoryBillPaymentCatItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached for the caller to add to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSubCategoryBillPaymentCatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragSubCategoryBillPaymentCatItemViewBinding>inflateInternal(inflater, R.layout.frag__sub_category_bill_payment_cat_item_view, null, false, component);
  }

  public static FragSubCategoryBillPaymentCatItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragSubCategoryBillPaymentCatItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is fixed, so the view must have been inflated from
    // frag__sub_category_bill_payment_cat_item_view.
    return (FragSubCategoryBillPaymentCatItemViewBinding) bind(component, view, R.layout.frag__sub_category_bill_payment_cat_item_view);
  }
}
