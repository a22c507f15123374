/*
 * Declares the view handles and bindable variables for one bus schedule row, plus static entry
 * points that inflate or bind the bus_schedule_item layout. Views arrive already resolved through
 * the constructor and are exposed as final fields. The four variables live in protected fields
 * that a subclass writes through its setters, while the getters here only read them back. Each
 * inflate or bind overload without a component falls through to one that passes DataBindingUtil's
 * default component, and that overload hands the layout id to the base ViewDataBinding and casts
 * the result to this type.
 */
package pk.jalnonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pk.jalnonix.R;
import pk.jalnonix.bus.callback.RecyclerViewCallback;
import pk.jalnonix.bus.model.BusSchedule;

public abstract class BusScheduleItemBinding extends ViewDataBinding {
    /**
     * These are the views resolved from the layout. They are marked non-null, and the constructor
     * stores each one exactly as passed.
     */
    @NonNull
    public final android.widget.LinearLayout hrScrollView;
    @NonNull
    public final android.widget.ImageView ivBusImage;
    @NonNull
    public final android.widget.ImageView ivHeadphone;
    @NonNull
    public final android.widget.ImageView ivLed;
    @NonNull
    public final android.widget.ImageView ivSeat;
    @NonNull
    public final android.widget.ImageView ivWifi;
    @NonNull
    public final android.widget.TextView tvBusDepartureTime;
    @NonNull
    public final android.widget.TextView tvBusDiscountFare;
    @NonNull
    public final android.widget.TextView tvBusDiscountedPrice;
    @NonNull
    public final android.widget.TextView tvBusName;
    @NonNull
    public final android.widget.TextView tvBusOriginalfare;
    @NonNull
    public final android.widget.TextView tvBusType;
    @NonNull
    public final android.widget.TextView tvSeatLefts;
    /**
     * The variables read by the concrete binding's expressions. Each may be null, and each stays
     * null until its setter runs.
     */
    @Bindable
    protected View mView;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected BusSchedule mItem;
    @Bindable
    protected RecyclerViewCallback mCallback;

    /**
     * _localFieldCount goes to the base class, which uses it to size its table of observed fields.
     * The views are assigned without checks.
     */
    protected BusScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout hrScrollView
        , android.widget.ImageView ivBusImage
        , android.widget.ImageView ivHeadphone
        , android.widget.ImageView ivLed
        , android.widget.ImageView ivSeat
        , android.widget.ImageView ivWifi
        , android.widget.TextView tvBusDepartureTime
        , android.widget.TextView tvBusDiscountFare
        , android.widget.TextView tvBusDiscountedPrice
        , android.widget.TextView tvBusName
        , android.widget.TextView tvBusOriginalfare
        , android.widget.TextView tvBusType
        , android.widget.TextView tvSeatLefts
    ) {
        // The base constructor runs first, so the view fields are still unset while it executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.hrScrollView = hrScrollView;
        this.ivBusImage = ivBusImage;
        this.ivHeadphone = ivHeadphone;
        this.ivLed = ivLed;
        this.ivSeat = ivSeat;
        this.ivWifi = ivWifi;
        this.tvBusDepartureTime = tvBusDepartureTime;
        this.tvBusDiscountFare = tvBusDiscountFare;
        this.tvBusDiscountedPrice = tvBusDiscountedPrice;
        this.tvBusName = tvBusName;
        this.tvBusOriginalfare = tvBusOriginalfare;
        this.tvBusType = tvBusType;
        this.tvSeatLefts = tvSeatLefts;
    }
    /**
     * The setters are left to the subclass, which decides whether a change sets dirty bits and
     * requests a rebind.
     */
    public abstract void setView(@Nullable View view);
    @Nullable
    public View getView() {
        // Returns whatever setView stored last, or null before any call.
        return mView;
    }
    public abstract void setPosition(@Nullable Integer position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    public abstract void setItem(@Nullable BusSchedule item);
    @Nullable
    public BusSchedule getItem() {
        return mItem;
    }
    public abstract void setCallback(@Nullable RecyclerViewCallback callback);
    @Nullable
    public RecyclerViewCallback getCallback() {
        return mCallback;
    }
    @NonNull
    public static BusScheduleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusScheduleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast throws
        // ClassCastException if that layout yields a binding of another type.
        return (BusScheduleItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bus_schedule_item, root, attachToRoot, component);
    }
    @NonNull
    public static BusScheduleItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the returned root view
        // itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BusScheduleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root, LayoutInflater applies no parent layout params to the inflated root.
        return (BusScheduleItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bus_schedule_item, null, false, component);
    }
    public static BusScheduleItemBinding bind(@NonNull android.view.View view) {
        // Builds a binding for a view already inflated from bus_schedule_item instead of inflating
        // a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BusScheduleItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the base bind which binding class to create for the view; the result
        // is then cast to this type.
        return (BusScheduleItemBinding)bind(component, view, R.layout.bus_schedule_item);
    }
}
