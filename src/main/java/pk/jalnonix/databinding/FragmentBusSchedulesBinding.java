/*
 * Declares the binding for the fragment_bus_schedules layout: it holds the seven views that the
 * binding exposes and a bindable BusScheduleViewModel, and offers static inflate and bind
 * factories that create instances through ViewDataBinding. Subclasses supply setVm, which is where
 * a model change becomes view updates.
 */
package pk.jalnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pk.jalnonix.R;
import pk.jalnonix.bus.vm.BusScheduleViewModel;

public abstract class FragmentBusSchedulesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final AppCompatSpinner spBusOperators;

  @NonNull
  public final TabLayout tbBusSchedule;

  @NonNull
  public final TextView tvBusOperators;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDepartureToArrival;

  @NonNull
  public final ViewPager vpBusSchedule;

  /**
   * Written by the subclass's setVm and returned by getVm; null until a model is set.
   */
  @Bindable
  protected BusScheduleViewModel mVm;

  /**
   * Only assigns the views; _localFieldCount tells the base class how many observables the
   * subclass will register.
   */
  protected FragmentBusSchedulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFilters, AppCompatSpinner spBusOperators, TabLayout tbBusSchedule,
      TextView tvBusOperators, TextView tvDate, TextView tvDepartureToArrival,
      ViewPager vpBusSchedule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFilters = llFilters;
    this.spBusOperators = spBusOperators;
    this.tbBusSchedule = tbBusSchedule;
    this.tvBusOperators = tvBusOperators;
    this.tvDate = tvDate;
    this.tvDepartureToArrival = tvDepartureToArrival;
    this.vpBusSchedule = vpBusSchedule;
  }

  /**
   * FragmentBusSchedulesBindingImpl stores the model here and schedules a rebind of the texts that
   * depend on it.
   */
  public abstract void setVm(@Nullable BusScheduleViewModel Vm);

  @Nullable
  public BusScheduleViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentBusSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and attaches the inflated layout to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBusSchedulesBinding>inflateInternal(inflater, R.layout.fragment_bus_schedules, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBusSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no parent.
    return ViewDataBinding.<FragmentBusSchedulesBinding>inflateInternal(inflater, R.layout.fragment_bus_schedules, null, false, component);
  }

  @NonNull
  public static FragmentBusSchedulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusSchedulesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_bus_schedules instead of inflating a new one,
    // and casts the result to this type.
    return (FragmentBusSchedulesBinding)bind(component, view, R.layout.fragment_bus_schedules);
  }
}
