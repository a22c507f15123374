/*
 * Declares the abstract binding for a selectable filter row: a CheckBox and a name TextView. The
 * row also holds item, position and callback variables, whose setters the subclass implements.
 * Static factories either inflate filter_normal_item or attach to a view already inflated from it,
 * with an optional binding component.
 */
package pk.jalnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pk.jalnonix.R;
import pk.jalnonix.bus.callback.RecyclerViewCallback;
import pk.jalnonix.bus.model.Filters;

public abstract class FilterNormalItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFilters;

  @NonNull
  public final TextView tvLabelFilterName;

  /**
   * In the implementing class this value is passed to the callback when the row is clicked; no
   * view displays it.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Filters mItem;

  /**
   * Receives row clicks. While it is null, clicks on the row do nothing.
   */
  @Bindable
  protected RecyclerViewCallback mCallback;

  /**
   * The subclass passes the views already cast, in this parameter order: the checkbox first, then
   * the label.
   */
  protected FilterNormalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbFilters, TextView tvLabelFilterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFilters = cbFilters;
    this.tvLabelFilterName = tvLabelFilterName;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItem(@Nullable Filters item);

  @Nullable
  public Filters getItem() {
    return mItem;
  }

  public abstract void setCallback(@Nullable RecyclerViewCallback callback);

  @Nullable
  public RecyclerViewCallback getCallback() {
    return mCallback;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated row is not
   * added to it.
   */
  @NonNull
  public static FilterNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterNormalItemBinding>inflateInternal(inflater, R.layout.filter_normal_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterNormalItemBinding>inflateInternal(inflater, R.layout.filter_normal_item, null, false, component);
  }

  /**
   * Attaches a binding to an existing filter_normal_item view instead of inflating a new one.
   */
  public static FilterNormalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterNormalItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterNormalItemBinding)bind(component, view, R.layout.filter_normal_item);
  }
}
