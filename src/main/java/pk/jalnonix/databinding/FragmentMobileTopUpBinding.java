/*
 * Holds direct references to the twelve views of the mobile top-up fragment layout and offers the
 * ways to create them. The inflate overloads parse R.layout.fragment_mobile_top_up, and the bind
 * overloads attach to a view already inflated from that layout. Each public overload without a
 * component passes DataBindingUtil.getDefaultComponent() on to a deprecated overload that takes an
 * explicit component. The subclass FragmentMobileTopUpBindingImpl locates each view and hands it
 * to the protected constructor, so the fields are set once and never reassigned.
 */
package pk.jalnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pk.jalnonix.R;

public abstract class FragmentMobileTopUpBinding extends ViewDataBinding {
  @NonNull
  public final View errorscreen;

  @NonNull
  public final TextInputEditText etMobileTextEdittext;

  @NonNull
  public final TextInputLayout etMobileTextLayout;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llMobileNetwork;

  @NonNull
  public final Button movieDetailsLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbPostPaid;

  @NonNull
  public final RadioButton rbPrepaid;

  @NonNull
  public final AppCompatSpinner spAmount;

  @NonNull
  public final AppCompatSpinner spNetwork;

  @NonNull
  public final View wait;

  /**
   * _localFieldCount is the number of observable slots the subclass watches;
   * FragmentMobileTopUpBindingImpl passes 0, so no observable is ever registered for this layout.
   */
  protected FragmentMobileTopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View errorscreen, TextInputEditText etMobileTextEdittext,
      TextInputLayout etMobileTextLayout, LinearLayout llAmount, LinearLayout llMobileNetwork,
      Button movieDetailsLayout, RadioGroup radioGroup, RadioButton rbPostPaid, RadioButton rbPrepaid,
      AppCompatSpinner spAmount, AppCompatSpinner spNetwork, View wait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorscreen = errorscreen;
    this.etMobileTextEdittext = etMobileTextEdittext;
    this.etMobileTextLayout = etMobileTextLayout;
    this.llAmount = llAmount;
    this.llMobileNetwork = llMobileNetwork;
    this.movieDetailsLayout = movieDetailsLayout;
    this.radioGroup = radioGroup;
    this.rbPostPaid = rbPostPaid;
    this.rbPrepaid = rbPrepaid;
    this.spAmount = spAmount;
    this.spNetwork = spNetwork;
    this.wait = wait;
  }

  @NonNull
  @Deprecated
  public static FragmentMobileTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true; with a null root the inflated
    // view has no parent and the caller must place binding.getRoot() itself.
    return ViewDataBinding.<FragmentMobileTopUpBinding>inflateInternal(inflater, pk.jalnonix.R.layout.fragment_mobile_top_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMobileTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the caller must add the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMobileTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMobileTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMobileTopUpBinding>inflateInternal(inflater, R.layout.fragment_mobile_top_up, null, false, component);
  }

  @NonNull
  public static FragmentMobileTopUpBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_mobile_top_up, because that layout id is what
    // the deprecated overload passes on for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMobileTopUpBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<FragmentMobileTopUpBinding>bind(component, view, R.layout.fragment_mobile_top_up);
  }
}
