package pk.jalnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pk.jalnonix.R;

/**
 * Typed references for R.layout.bus_schedule_content: the FrameLayout container and the included
 * toolbar binding. The fields are set once, in the constructor.
 */
public abstract class BusScheduleContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBusContainer;

  @NonNull
  public final ToolbarBinding toolbar;

  protected BusScheduleContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBusContainer, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBusContainer = flBusContainer;
    this.toolbar = toolbar;
    // This must follow the assignment above, because it reads the field. The toolbar is then
    // rebound along with this binding.
    setContainedBinding(this.toolbar);
  }

  /**
   * Inflates with the app-wide default component. attachToRoot has the usual LayoutInflater
   * meaning.
   */
  @NonNull
  public static BusScheduleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bus_schedule_content, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BusScheduleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so only bus_schedule_content is inflated.
    return ViewDataBinding.<BusScheduleContentBinding>inflateInternal(inflater, R.layout.bus_schedule_content, root, attachToRoot, component);
  }

  /**
   * There is no parent and nothing is attached, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static BusScheduleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bus_schedule_content, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BusScheduleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusScheduleContentBinding>inflateInternal(inflater, R.layout.bus_schedule_content, null, false, component);
  }

  /**
   * The view must be the root of a bus_schedule_content layout, because the result is typed to
   * this binding.
   */
  public static BusScheduleContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BusScheduleContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BusScheduleContentBinding)bind(component, view, R.layout.bus_schedule_content);
  }
}
