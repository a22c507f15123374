/*
 * Declares the binding for one bus-schedule page. It exposes the no-bus image, progress view,
 * schedule RecyclerView and no-schedule text as final fields, and holds the
 * BusScheduleItemViewModel set through the abstract setVm. The static inflate and bind methods tie
 * instances to the fragment_bus_schedule_item layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import pk.jalnonix.R;
import pk.jalnonix.bus.vm.BusScheduleItemViewModel;

public abstract class FragmentBusScheduleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoBusFound;

  @NonNull
  public final ProgressView progressBar;

  @NonNull
  public final RecyclerView rvBusSchedules;

  @NonNull
  public final TextView tvNoScheduleFound;

  /**
   * Bindable property backing getVm; what setVm does with it, such as rebinding, is left to the
   * subclass.
   */
  @Bindable
  protected BusScheduleItemViewModel mVm;

  protected FragmentBusScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoBusFound, ProgressView progressBar, RecyclerView rvBusSchedules,
      TextView tvNoScheduleFound) {
    // _localFieldCount sizes the observable slots a subclass can register, and the four views are
    // stored as they are passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoBusFound = ivNoBusFound;
    this.progressBar = progressBar;
    this.rvBusSchedules = rvBusSchedules;
    this.tvNoScheduleFound = tvNoScheduleFound;
  }

  /**
   * Each concrete subclass must supply this setter and decide how a new view model reaches the
   * views.
   */
  public abstract void setVm(@Nullable BusScheduleItemViewModel vm);

  @Nullable
  public BusScheduleItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentBusScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; attachToRoot decides whether the view joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBusScheduleItemBinding>inflateInternal(inflater, R.layout.fragment_bus_schedule_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBusScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<FragmentBusScheduleItemBinding>inflateInternal(inflater, R.layout.fragment_bus_schedule_item, null, false, component);
  }

  public static FragmentBusScheduleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusScheduleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_bus_schedule_item and casts the result to this
    // binding type.
    return (FragmentBusScheduleItemBinding)bind(component, view, R.layout.fragment_bus_schedule_item);
  }
}
