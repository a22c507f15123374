/*
 * Exposes the four views of the location setup dialog layout and two bindable variables: the view
 * model vm and the button callback. Callers create it through inflate or bind, then supply values
 * with setVm and setCallback. The subclass stores each value in mVm or mCallback and schedules a
 * rebind, and the getters here read those fields back. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pk.jalnonix.PermissionDialogCallback;
import pk.jalnonix.PermissionViewModel;
import pk.jalnonix.R;

public abstract class LocationSetupDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button bNegativeButton;

  @NonNull
  public final Button bPositiveButton;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvMessage;

  /**
   * The subclass's click handler reads this at click time, so it may be set or replaced after the
   * buttons are wired.
   */
  @Bindable
  protected PermissionDialogCallback mCallback;

  /**
   * Source of the message and positive-button text; when it is null, the next rebind sets both
   * texts to null.
   */
  @Bindable
  protected PermissionViewModel mVm;

  protected LocationSetupDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,Button bNegativeButton, Button bPositiveButton,
      RelativeLayout rlContainer, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bNegativeButton = bNegativeButton;
    this.bPositiveButton = bPositiveButton;
    this.rlContainer = rlContainer;
    this.tvMessage = tvMessage;
  }

  public abstract void setCallback(@Nullable PermissionDialogCallback callback);

  @Nullable
  public PermissionDialogCallback getCallback() {
    return mCallback;
  }

  public abstract void setVm(@Nullable PermissionViewModel vm);

  @Nullable
  public PermissionViewModel getVm() {
    return mVm;
  }

  @NonNull
  @Deprecated
  public static LocationSetupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocationSetupDialogFragmentBinding>inflateInternal(inflater, pk.jalnonix.R.layout.location_setup_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LocationSetupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationSetupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationSetupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocationSetupDialogFragmentBinding>inflateInternal(inflater, R.layout.location_setup_dialog_fragment, null, false, component);
  }

  @NonNull
  public static LocationSetupDialogFragmentBinding bind(@NonNull View view) {
    // The view must have been inflated from location_setup_dialog_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationSetupDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<LocationSetupDialogFragmentBinding>bind(component, view, R.layout.location_setup_dialog_fragment);
  }
}
