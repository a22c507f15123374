/*
 * Exposes the more screen's three views and four bindable variables: the view model, plus a
 * RecyclerView, an EditText and a TextView passed in as variables. Only the view model drives the
 * layout: the subclass reads its feature adapter into moreListview. The subclass's other three
 * setters just store the reference for the getters here to return. Instances come from the inflate
 * and bind overloads, which use R.layout.more_fragment_layout and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package pk.jalnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pk.jalnonix.R;
import pk.jalnonix.more_feature.MoreItemsViewModel;

public abstract class MoreFragmentLayoutBinding extends ViewDataBinding {
  /**
   * Set only through setMoreViewModel, which also registers it for change notifications.
   */
  @Bindable protected MoreItemsViewModel mMoreViewModel;
  /**
   * Stored for callers to read back; the subclass never applies it to a view, and changing it
   * triggers no rebind.
   */
  @Bindable protected RecyclerView mRVMorelist;
  @Bindable protected EditText mETMobileNo;
  @Bindable protected TextView mETAddress;

  @NonNull
  public final View errorscreen;

  @NonNull
  public final RecyclerView moreListview;

  @NonNull
  public final View wait;

  protected MoreFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View errorscreen, RecyclerView moreListview, View wait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorscreen = errorscreen;
    this.moreListview = moreListview;
    this.wait = wait;
  }

  public abstract void setMoreViewModel(@Nullable MoreItemsViewModel moreViewModel);

  @Nullable
  public MoreItemsViewModel getMoreViewModel() {
    return mMoreViewModel;
  }

  public abstract void setRVMorelist(@Nullable RecyclerView RVMorelist);

  @Nullable
  public RecyclerView getRVMorelist() {
    return mRVMorelist;
  }

  public abstract void setETMobileNo(@Nullable EditText ETMobileNo);

  @Nullable
  public EditText getETMobileNo() {
    return mETMobileNo;
  }

  public abstract void setETAddress(@Nullable TextView ETAddress);

  @Nullable
  public TextView getETAddress() {
    return mETAddress;
  }

  @NonNull
  @Deprecated
  public static MoreFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreFragmentLayoutBinding>inflateInternal(inflater, pk.jalnonix.R.layout.more_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MoreFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoreFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoreFragmentLayoutBinding>inflateInternal(inflater, R.layout.more_fragment_layout, null, false, component);
  }

  @NonNull
  public static MoreFragmentLayoutBinding bind(@NonNull View view) {
    // The view must have been inflated from more_fragment_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<MoreFragmentLayoutBinding>bind(component, view, R.layout.more_fragment_layout);
  }
}
