/*
 * Declares the binding for the fragment_bus_selection layout. It exposes eleven views, holds two
 * bindable variables (a BusSelectionViewModel and a View), and provides static inflate and bind
 * factories that go through ViewDataBinding with R.layout.fragment_bus_selection. Subclasses
 * implement setVm and setView, which decide how each variable affects the views.
 */
package pk.jalnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rey.material.widget.ProgressView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import pk.jalnonix.R;
import pk.jalnonix.bus.vm.BusSelectionViewModel;

public abstract class FragmentBusSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button bFindSchedule;

  /**
   * Typed as a plain View, so without a cast only View methods such as setVisibility can be used
   * on it.
   */
  @NonNull
  public final View errorLayout;

  @NonNull
  public final ProgressView progressBar;

  /**
   * The subclass fills this from slot 0 of the mapped views.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SearchableSpinner spArrivalCity;

  @NonNull
  public final AppCompatSpinner spBusOperators;

  @NonNull
  public final SearchableSpinner spDepartureCity;

  @NonNull
  public final AppCompatSpinner spDepartureDate;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  /**
   * Holds whatever setView received; getView returns it, and it is null until set.
   */
  @Bindable
  protected View mView;

  /**
   * Set through setVm; the subclass reads its isError field when binding.
   */
  @Bindable
  protected BusSelectionViewModel mVm;

  /**
   * Only assigns the views; _localFieldCount tells the base class how many observables the
   * subclass registers.
   */
  protected FragmentBusSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bFindSchedule, View errorLayout, ProgressView progressBar,
      RelativeLayout relativeLayout, SearchableSpinner spArrivalCity,
      AppCompatSpinner spBusOperators, SearchableSpinner spDepartureCity,
      AppCompatSpinner spDepartureDate, TextView textView19, TextView textView20,
      TextView textView21) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bFindSchedule = bFindSchedule;
    this.errorLayout = errorLayout;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.spArrivalCity = spArrivalCity;
    this.spBusOperators = spBusOperators;
    this.spDepartureCity = spDepartureCity;
    this.spDepartureDate = spDepartureDate;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
  }

  /**
   * Each subclass decides whether setting this variable triggers a rebind.
   */
  public abstract void setView(@Nullable View View);

  public abstract void setVm(@Nullable BusSelectionViewModel Vm);

  @Nullable
  public BusSelectionViewModel getVm() {
    return mVm;
  }

  @Nullable
  public View getView() {
    return mView;
  }

  @NonNull
  public static FragmentBusSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and attaches the inflated layout to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBusSelectionBinding>inflateInternal(inflater, R.layout.fragment_bus_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBusSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no parent.
    return ViewDataBinding.<FragmentBusSelectionBinding>inflateInternal(inflater, R.layout.fragment_bus_selection, null, false, component);
  }

  @NonNull
  public static FragmentBusSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_bus_selection and casts the result to this type.
    return (FragmentBusSelectionBinding)bind(component, view, R.layout.fragment_bus_selection);
  }
}
