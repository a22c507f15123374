/*
 * Fills one bus schedule row from a BusSchedule item and reports clicks on the row, with the row's
 * position, to a RecyclerViewCallback. Each setter stores a variable, ORs its dirty bit into
 * mDirtyFlags under a lock and requests a rebind. executeBindings later takes and clears those
 * bits. When the item bit or the full-rebind bit is set, it reads every item field once and pushes
 * text, visibility, the image and the seat colour into the views. The click listener is built once
 * in the constructor and attached on a full rebind. It reads the current position and callback at
 * click time, so setting either one takes effect without rebinding any view.
 */
package pk.jalnonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pk.jalnonix.R;
import pk.jalnonix.bus.callback.RecyclerViewCallback;

public class BusScheduleItemBindingImpl extends BusScheduleItemBinding implements pk.jalnonix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The listed views have ids but no expressions and take
        // slots 9 to 13, while slots 1 to 8 hold the views filled from item fields.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hrScrollView, 9);
        sViewsWithIds.put(R.id.ivWifi, 10);
        sViewsWithIds.put(R.id.ivLed, 11);
        sViewsWithIds.put(R.id.ivHeadphone, 12);
        sViewsWithIds.put(R.id.ivSeat, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public BusScheduleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 14 slots: the root at 0, the bound views at 1 to 8, and the id-only views at 9
        // to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BusScheduleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, so changes inside a BusSchedule do not trigger a
        // rebind; only setItem or invalidateAll does.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Each bound view's tag is cleared once its slot is mapped, and setRootTag then attaches
        // this binding to the root.
        this.ivBusImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBusDepartureTime.setTag(null);
        this.tvBusDiscountFare.setTag(null);
        this.tvBusDiscountedPrice.setTag(null);
        this.tvBusName.setTag(null);
        this.tvBusOriginalfare.setTag(null);
        this.tvBusType.setTag(null);
        this.tvSeatLefts.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new pk.jalnonix.generated.callback.OnClickListener(this, 1);
        // The listener built above carries source id 1 and calls back into
        // _internalCallbackOnClick. invalidateAll then forces the first pass, which attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It passes both the 0x11 item test and the 0x10
                // listener test in executeBindings, so every view gets set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, because there are no included layouts to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable id. An unknown id returns false so the caller can
        // tell that the variable does not belong to this layout.
        boolean variableSet = true;
        // item
        if (25 == variableId) {
            // A value of the wrong type for its id fails the cast with ClassCastException; null
            // passes for every id.
            setItem((pk.jalnonix.bus.model.BusSchedule) variable);
        }
        // position
        else if (42 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        // callback
        else if (40 == variableId) {
            setCallback((pk.jalnonix.bus.callback.RecyclerViewCallback) variable);
        }
        // view
        else if (16 == variableId) {
            setView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pk.jalnonix.bus.model.BusSchedule Item) {
        // Bit 0x1 makes the next pass reread every item field. notifyPropertyChanged(25) tells
        // property-change listeners on this binding that the item changed.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The click handler reads mPosition when a click happens, so the new position applies
            // to the next click; no view in executeBindings depends on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable pk.jalnonix.bus.callback.RecyclerViewCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Like position, the callback is looked up at click time rather than captured by the
            // listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable android.view.View View) {
        // Only the reference is stored; no dirty bit, notification or rebind follows.
        this.mView = View;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared in one locked step, so setter calls made during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAvailableSeats = null;
        java.lang.String itemDepartedTime = null;
        // The fields are copied to locals once, so this pass works on one set of values.
        pk.jalnonix.bus.model.BusSchedule item = mItem;
        java.lang.String itemBusName = null;
        java.lang.Integer position = mPosition;
        java.lang.String itemOrgFare = null;
        java.lang.String itemBusImage = null;
        int itemDiscountVISIBLEItemDiscountGONE = 0;
        java.lang.String stringValueOfItemDiscount = null;
        pk.jalnonix.bus.callback.RecyclerViewCallback callback = mCallback;
        java.lang.String itemFare = null;
        java.lang.String itemDiscountCaption = null;
        int itemDiscountCaptionVISIBLEItemDiscountCaptionGONE = 0;
        java.lang.String itemBusType = null;

        // 0x11 combines item (0x1) and full rebind (0x10); when neither is set, no item-derived
        // value is read or applied.
        if ((dirtyFlags & 0x11L) != 0) {



                // With a null item every field stays null. The item texts are set to null, and
                // both the discount caption and the original fare end up GONE.
                if (item != null) {
                    // read item.available_seats
                    itemAvailableSeats = item.getAvailable_seats();
                    // read item.departure_time
                    itemDepartedTime = item.getDeparture_time();
                    // read item.bus_name
                    itemBusName = item.getBus_name();
                    // read item.BusType
                    itemBusType = item.getBusType();
                    // read item.org_fare
                    itemOrgFare = item.getOrg_fare();
                    // read item.discount
                    stringValueOfItemDiscount = item.getDiscount();
                    // read item.bus_image
                    itemBusImage = item.getBus_image();
                    // read item.fare
                    itemFare = item.getFare();
                    // read item.discountCaption
                    itemDiscountCaption = item.getDiscountCaption();
                }


                // read (item.discount) == null
                boolean itemDiscountJavaLangObjectNull = (stringValueOfItemDiscount) == (null);
                // read tvBusDiscountFare.getResources().getString(R.string.prefixRs)
                java.lang.String tvBusDiscountFareGetResourcesGetStringRPrefixRs = tvBusDiscountFare.getResources().getString(R.string.prefixRs);
                // read (item.discountCaption) != null
                boolean itemDiscountCaptionJavaLangObjectNull = (itemDiscountCaption) != (null);
                if((dirtyFlags & 0x11L) != 0) {
                    if(itemDiscountJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // A non-null caption shows tvBusDiscountedPrice; a null caption hides it with
                // GONE, so it takes no space in the row.
                if(itemDiscountCaptionJavaLangObjectNull) {
                        itemDiscountCaptionVISIBLEItemDiscountCaptionGONE = android.view.View.VISIBLE;
                    if((dirtyFlags & 0x11L) != 0) {
                        dirtyFlags |= 0x20L;
                    }
                }
                else {
                        itemDiscountCaptionVISIBLEItemDiscountCaptionGONE = android.view.View.GONE;
                    if((dirtyFlags & 0x11L) != 0) {
                        dirtyFlags |= 0x40L;
                    }
                }
                // Inverting the flag makes it mean "discount present". For example, a discount of
                // "10" makes the original fare VISIBLE, and a null discount makes it GONE.
                itemDiscountJavaLangObjectNull = !itemDiscountJavaLangObjectNull;
                // read (item.discount) != null ? View.VISIBLE : View.GONE
                itemDiscountVISIBLEItemDiscountGONE = ((itemDiscountJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));




                // read String.format(tvBusDiscountFare.getResources().getString(R.string.prefixRs), item.fare)
                stringValueOfItemDiscount = java.lang.String.format(tvBusDiscountFareGetResourcesGetStringRPrefixRs, itemFare);
        }

        // Every item-backed view is written under the same 0x11 test that computed its value, so
        // views and values change together.
        if ((dirtyFlags & 0x11L) != 0) {
            // Only the image string varies from item to item; the remaining arguments are fixed
            // null and false values.
            pk.jalnonix.common.CommonFuctionsKt.loadImageDrawable(this.ivBusImage, itemBusImage, null, null, null, false, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusDepartureTime, itemDepartedTime);
            // This view gets the fare formatted with the prefixRs string resource;
            // stringValueOfItemDiscount was reused to hold that text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusDiscountFare, stringValueOfItemDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusDiscountedPrice, itemDiscountCaption);
            // Visibility is set right after the text, so a hidden caption still holds the current
            // value.
            this.tvBusDiscountedPrice.setVisibility(itemDiscountCaptionVISIBLEItemDiscountCaptionGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusName, itemBusName);
            this.tvBusOriginalfare.setVisibility(itemDiscountVISIBLEItemDiscountGONE);
            // The original fare goes through strikethruText and is visible only when the item has
            // a discount.
            pk.jalnonix.common.CommonFuctionsKt.strikethruText(this.tvBusOriginalfare, itemOrgFare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusType, itemBusType);
            // The same seat string drives both the seat text and its colour, so the two stay in
            // step.
            pk.jalnonix.common.CommonFuctionsKt.availableSeats(this.tvSeatLefts, itemAvailableSeats);
            pk.jalnonix.common.CommonFuctionsKt.setColor(this.tvSeatLefts, itemAvailableSeats);
        }
        // The row listener never changes, so it is attached only on a full rebind (0x10); setting
        // the item alone leaves it in place.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // Both fields are read when the click happens. position may be null and is passed on as it
        // is.
        java.lang.Integer position = mPosition;
        RecyclerViewCallback callback = mCallback;



        // A click before setCallback, or after the callback is set to null, does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            // Neither sourceId nor the clicked view is consulted, so every click on the row
            // reports the stored position.
            callback.onListItemClicked(position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): callback
        flag 3 (0x8L): view
        flag 4 (0x10L): null
        flag 5 (0x20L): (item.discountCaption) != null
        flag 6 (0x40L): (item.discountCaption) == null
        flag 7 (0x80L): (item.discount) != null
        flag 8 (0x100L): (item.discount) == null
    flag mapping end*/
}
