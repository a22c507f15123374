/*
 * Typed handle onto the views of the activity_bus_schedule layout, with one public final field per
 * looked-up view and a nested BusScheduleContentBinding for the included content. The static
 * inflate methods create a binding from a LayoutInflater, and bind attaches one to a view that was
 * already inflated. The overloads without a component pass DataBindingUtil's default component on
 * to the deprecated Object-typed overloads, which do the work through ViewDataBinding. The class
 * is abstract; ActivityBusScheduleBindingImpl supplies the actual views to its constructor.
 */
package pk.jalnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import pk.jalnonix.R;

public abstract class ActivityBusScheduleBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton afternoon;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final Button btApply;

  @NonNull
  public final RadioButton bus;

  /**
   * Holds the binding of the included content layout rather than a raw view. The constructor
   * registers it as a contained binding so it takes part in this binding's passes.
   */
  @NonNull
  public final BusScheduleContentBinding busScheduleContent;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RadioButton evening;

  @NonNull
  public final RadioButton fare;

  @NonNull
  public final RadioButton morning;

  @NonNull
  public final RadioButton night;

  @NonNull
  public final RadioGroup rbSorts;

  @NonNull
  public final RadioGroup rbTimings;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final RadioButton timings;

  @NonNull
  public final TextView tvFilterHeading;

  @NonNull
  public final TextView tvLabelHeading;

  @NonNull
  public final TextView tvLabelSorting;

  @NonNull
  public final TextView tvResetAll;

  /**
   * Typed only as View, so any widget-specific call on it needs a cast.
   */
  @NonNull
  public final View view;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots to track; the Impl passes 1,
   * the slot used for busScheduleContent. The view arguments arrive in alphabetical field order
   * and are stored exactly as given.
   */
  protected ActivityBusScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton afternoon, RadioButton all, Button btApply, RadioButton bus,
      BusScheduleContentBinding busScheduleContent, DrawerLayout drawerLayout,
      RadioButton evening, RadioButton fare, RadioButton morning, RadioButton night,
      RadioGroup rbSorts, RadioGroup rbTimings, RelativeLayout rlContainer, RecyclerView rvFilters,
      RadioButton timings, TextView tvFilterHeading, TextView tvLabelHeading,
      TextView tvLabelSorting, TextView tvResetAll, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afternoon = afternoon;
    this.all = all;
    this.btApply = btApply;
    this.bus = bus;
    this.busScheduleContent = busScheduleContent;
    // Links the nested binding to this one so that pending-binding execution and lifecycle
    // handling reach it too. It has to come after the field assignment, otherwise the field would
    // still be null.
    setContainedBinding(this.busScheduleContent);
    this.drawerLayout = drawerLayout;
    this.evening = evening;
    this.fare = fare;
    this.morning = morning;
    this.night = night;
    this.rbSorts = rbSorts;
    this.rbTimings = rbTimings;
    this.rlContainer = rlContainer;
    this.rvFilters = rvFilters;
    this.timings = timings;
    this.tvFilterHeading = tvFilterHeading;
    this.tvLabelHeading = tvLabelHeading;
    this.tvLabelSorting = tvLabelSorting;
    this.tvResetAll = tvResetAll;
    this.view = view;
  }

  @NonNull
  public static ActivityBusScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload so inflation happens in a single place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bus_schedule, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBusScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_bus_schedule and creates the binding for the result. With
    // a null root or attachToRoot false, the new view is not added to a parent.
    return ViewDataBinding.<ActivityBusScheduleBinding>inflateInternal(inflater, R.layout.activity_bus_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and continues in the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bus_schedule, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBusScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the parent-taking overload with a null parent and attachToRoot false, so the
    // returned root has no parent.
    return ViewDataBinding.<ActivityBusScheduleBinding>inflateInternal(inflater, R.layout.activity_bus_schedule, null, false, component);
  }

  public static ActivityBusScheduleBinding bind(@NonNull View view) {
    // Delegates with the default component so binding logic stays in one overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBusScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view; the result is cast to
    // this type.
    return (ActivityBusScheduleBinding)bind(component, view, R.layout.activity_bus_schedule);
  }
}
