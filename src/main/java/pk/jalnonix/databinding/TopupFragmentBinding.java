/*
 * Exposes the thirteen views of the top-up layout as final fields, plus five bindable variables: a
 * data model, the screen view model, an EditText, a network spinner helper and a plain View. The
 * setters are abstract, so the concrete subclass decides how each assignment marks bindings dirty.
 * The getters only return the protected field last written. Every inflate and bind overload
 * resolves to R.layout.topup_fragment through ViewDataBinding, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package pk.jalnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pk.jalnonix.R;
import pk.jalnonix.more_feature.topup_screen.model.Data;
import pk.jalnonix.more_feature.topup_screen.view_model.BindingNetworkSpinner;
import pk.jalnonix.more_feature.topup_screen.view_model.TopUpScreenViewModel;

public abstract class TopupFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout billFrame;

  /**
   * Typed as a plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View errorscreen;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final LinearLayout llAmountView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final Button movieDetailsLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbPostPaid;

  @NonNull
  public final RadioButton rbPrepaid;

  @NonNull
  public final RelativeLayout rlMobileParent;

  @NonNull
  public final AppCompatSpinner spAmount;

  @NonNull
  public final AppCompatSpinner spNetwork;

  /**
   * Like errorscreen, held as a plain View rather than a specific widget.
   */
  @NonNull
  public final View wait;

  @Bindable
  protected Data mTopUpScreenDataModel;

  @Bindable
  protected TopUpScreenViewModel mTopUpScreenViewModel;

  /**
   * A bindable variable holding an EditText reference, separate from the etMobileNo field; nothing
   * in this class links the two.
   */
  @Bindable
  protected EditText mETMobileNo;

  @Bindable
  protected BindingNetworkSpinner mBindingNetwork;

  /**
   * A bindable variable, not one of the layout's views; it stays null until setView is called.
   */
  @Bindable
  protected View mView;

  /**
   * The subclass must pass arguments in exactly this order. Several share a type (two
   * LinearLayouts, two RadioButtons, two spinners, two Views), so a swap would still compile but
   * bind the wrong view.
   */
  protected TopupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout billFrame, View errorscreen, EditText etMobileNo, LinearLayout llAmountView,
      LinearLayout llContainer, Button movieDetailsLayout, RadioGroup radioGroup,
      RadioButton rbPostPaid, RadioButton rbPrepaid, RelativeLayout rlMobileParent,
      AppCompatSpinner spAmount, AppCompatSpinner spNetwork, View wait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billFrame = billFrame;
    this.errorscreen = errorscreen;
    this.etMobileNo = etMobileNo;
    this.llAmountView = llAmountView;
    this.llContainer = llContainer;
    this.movieDetailsLayout = movieDetailsLayout;
    this.radioGroup = radioGroup;
    this.rbPostPaid = rbPostPaid;
    this.rbPrepaid = rbPrepaid;
    this.rlMobileParent = rlMobileParent;
    this.spAmount = spAmount;
    this.spNetwork = spNetwork;
    this.wait = wait;
  }

  public abstract void setTopUpScreenDataModel(@Nullable Data topUpScreenDataModel);

  @Nullable
  public Data getTopUpScreenDataModel() {
    return mTopUpScreenDataModel;
  }

  public abstract void setTopUpScreenViewModel(
      @Nullable TopUpScreenViewModel topUpScreenViewModel);

  @Nullable
  public TopUpScreenViewModel getTopUpScreenViewModel() {
    return mTopUpScreenViewModel;
  }

  public abstract void setETMobileNo(@Nullable EditText ETMobileNo);

  @Nullable
  public EditText getETMobileNo() {
    return mETMobileNo;
  }

  public abstract void setBindingNetwork(@Nullable BindingNetworkSpinner bindingNetwork);

  @Nullable
  public BindingNetworkSpinner getBindingNetwork() {
    return mBindingNetwork;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  @NonNull
  public static TopupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TopupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopupFragmentBinding>inflateInternal(inflater, R.layout.topup_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TopupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TopupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopupFragmentBinding>inflateInternal(inflater, R.layout.topup_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from topup_fragment instead of creating a new one.
   */
  public static TopupFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TopupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopupFragmentBinding)bind(component, view, R.layout.topup_fragment);
  }
}
