/*
 * Data-binding base for the top-up network spinner row layout. It holds the row's two TextViews
 * and two bindable variables: a TopUpCategory and an IUpdateAmountSpinner callback. The inflate
 * methods create a view from topup_network_spinner_item, and the bind methods wrap a view that
 * already exists. Both routes go through ViewDataBinding with that same layout id, and the
 * overloads without a component fill in DataBindingUtil's default component. The setters are
 * abstract, so the subclass decides how a new value reaches the views, while the getters return
 * the last stored value.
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
import pk.jalnonix.more_feature.topup_screen.interfaces.IUpdateAmountSpinner;
import pk.jalnonix.more_feature.topup_screen.model.TopUpCategory;

public abstract class TopupNetworkSpinnerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView planetDistance;

  @NonNull
  public final TextView planetName;

  @Bindable
  protected TopUpCategory mTopUpNetwork;

  @Bindable
  protected IUpdateAmountSpinner mCallback;

  /**
   * Takes views the subclass has already looked up from the layout; _localFieldCount tells
   * ViewDataBinding how many observable objects the subclass may register.
   */
  protected TopupNetworkSpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView planetDistance, TextView planetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planetDistance = planetDistance;
    this.planetName = planetName;
  }

  public abstract void setTopUpNetwork(@Nullable TopUpCategory topUpNetwork);

  @Nullable
  public TopUpCategory getTopUpNetwork() {
    return mTopUpNetwork;
  }

  public abstract void setCallback(@Nullable IUpdateAmountSpinner callback);

  @Nullable
  public IUpdateAmountSpinner getCallback() {
    return mCallback;
  }

  /**
   * The caller chooses the parent and whether to attach; passing false returns a view that the
   * caller adds later itself.
   */
  @NonNull
  public static TopupNetworkSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopupNetworkSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopupNetworkSpinnerItemBinding>inflateInternal(inflater, R.layout.topup_network_spinner_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static TopupNetworkSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopupNetworkSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopupNetworkSpinnerItemBinding>inflateInternal(inflater, R.layout.topup_network_spinner_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from topup_network_spinner_item, using the default
   * binding component.
   */
  public static TopupNetworkSpinnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopupNetworkSpinnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopupNetworkSpinnerItemBinding)bind(component, view, R.layout.topup_network_spinner_item);
  }
}
