/*
 * Gives typed access to the more_grid_item layout: the icon and name views, plus three bindable
 * variables (an Intent position, a single-item view model and a feature list object). Every static
 * inflate and bind overload ends in ViewDataBinding, which builds the concrete binding for
 * R.layout.more_grid_item. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract so the subclass can mark dirty
 * state and schedule a rebind, while the getters only return the protected fields those setters
 * write.
 */
package pk.jalnonix.databinding;

import android.content.Intent;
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
import pk.jalnonix.more_feature.MoreFeatureListBO;
import pk.jalnonix.more_feature.MoreSingleItemViewModel;

public abstract class MoreGridItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected Intent mPosition;

  @Bindable
  protected MoreSingleItemViewModel mObject;

  @Bindable
  protected MoreFeatureListBO mGridViewModel;

  /**
   * The caller supplies views already looked up from the inflated layout; _localFieldCount is how
   * many observable variables the subclass watches for changes.
   */
  protected MoreGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.tvName = tvName;
  }

  public abstract void setPosition(@Nullable Intent position);

  @Nullable
  public Intent getPosition() {
    return mPosition;
  }

  public abstract void setObject(@Nullable MoreSingleItemViewModel object);

  @Nullable
  public MoreSingleItemViewModel getObject() {
    return mObject;
  }

  public abstract void setGridViewModel(@Nullable MoreFeatureListBO gridViewModel);

  @Nullable
  public MoreFeatureListBO getGridViewModel() {
    return mGridViewModel;
  }

  @NonNull
  public static MoreGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MoreGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreGridItemBinding>inflateInternal(inflater, R.layout.more_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static MoreGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MoreGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoreGridItemBinding>inflateInternal(inflater, R.layout.more_grid_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from more_grid_item instead of inflating a new one.
   */
  public static MoreGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MoreGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MoreGridItemBinding)bind(component, view, R.layout.more_grid_item);
  }
}
