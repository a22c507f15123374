/*
 * Declares the abstract binding for one filter header row. It holds a single heading TextView plus
 * the item and position variables the row can carry. Static factories either inflate
 * filter_header_item or attach to a view already inflated from it. The setters and the view
 * updates live in the implementing subclass.
 */
package pk.jalnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pk.jalnonix.R;
import pk.jalnonix.bus.model.Filters;

public abstract class FilterHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLabelHeading;

  /**
   * FilterHeaderItemBindingImpl only stores this value, and no view reads it.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Filters mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the header subclass
   * passes 0.
   */
  protected FilterHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabelHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabelHeading = tvLabelHeading;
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

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the row is not added to it.
   */
  @NonNull
  public static FilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterHeaderItemBinding>inflateInternal(inflater, R.layout.filter_header_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterHeaderItemBinding>inflateInternal(inflater, R.layout.filter_header_item, null, false, component);
  }

  /**
   * Binds to a view already inflated from filter_header_item instead of inflating a new one.
   */
  public static FilterHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterHeaderItemBinding)bind(component, view, R.layout.filter_header_item);
  }
}
