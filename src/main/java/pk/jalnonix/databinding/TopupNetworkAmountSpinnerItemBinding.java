/*
 * Declares the binding base for one row of the amount spinner: two TextViews from the layout, a
 * bindable TopUpNetworkAmountModel and IUpdateSelectedObject callback whose setters a subclass
 * supplies, and static inflate and bind factories. Every factory resolves to
 * R.layout.topup_network_amount_spinner_item through ViewDataBinding. The overloads differ only in
 * parent, attachment and binding component.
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
import pk.jalnonix.more_feature.topup_screen.interfaces.IUpdateSelectedObject;
import pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel;

public abstract class TopupNetworkAmountSpinnerItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView planetDistance;
    @NonNull
    public final TextView planetName;
    @Bindable
    protected TopUpNetworkAmountModel mTopUpNetworkAmountModel;
    @Bindable
    protected IUpdateSelectedObject mCallBack;

    /**
     * _localFieldCount is how many observables the subclass can register; the two views come from
     * the subclass's binding array.
     */
    protected TopupNetworkAmountSpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   TextView planetDistance, TextView planetName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.planetDistance = planetDistance;
        this.planetName = planetName;
    }

    public abstract void setTopUpNetworkAmountModel(@Nullable TopUpNetworkAmountModel topUpNetworkAmountModel);

    @Nullable
    public TopUpNetworkAmountModel getTopUpNetworkAmountModel() {
        return mTopUpNetworkAmountModel;
    }

    public abstract void setCallBack(@Nullable IUpdateSelectedObject callBack);

    @Nullable
    public IUpdateSelectedObject getCallBack() {
        return mCallBack;
    }

    /**
     * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated row is
     * added to root.
     */
    @NonNull
    public static TopupNetworkAmountSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static TopupNetworkAmountSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TopupNetworkAmountSpinnerItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.topup_network_amount_spinner_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied to the
     * row.
     */
    @NonNull
    public static TopupNetworkAmountSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static TopupNetworkAmountSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object bindingComponent) {
        return (TopupNetworkAmountSpinnerItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.topup_network_amount_spinner_item, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated; the cast relies on that view coming from this row
     * layout.
     */
    public static TopupNetworkAmountSpinnerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)}.
     */
    @Deprecated
    public static TopupNetworkAmountSpinnerItemBinding bind(@NonNull View view,
                                                            @Nullable Object bindingComponent) {
        return (TopupNetworkAmountSpinnerItemBinding) bind(bindingComponent, view, R.layout.topup_network_amount_spinner_item);
    }
}
