/*
 * Declares the views and bound variables for the eticket_third_party layout, plus the static entry
 * points that create or attach an instance. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated. Both
 * return a concrete subclass, which supplies the two abstract setters. The constructor only stores
 * the views it is given, so each view field is fixed once the binding is built. Callers read the
 * current view model and ticket through the getters.
 */
package pk.jalnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pk.jalnonix.R;
import pk.jalnonix.more_feature.third_party_e_ticket.model.ThirdPartyETickets;
import pk.jalnonix.more_feature.third_party_e_ticket.view_model.ETikcteListViewModel;

public abstract class EticketThirdPartyBinding extends ViewDataBinding {

    public final View lineView;
    public final LinearLayout llAddress;
    public final LinearLayout llAmount;
    public final LinearLayout llETA;
    public final LinearLayout llFee;
    public final LinearLayout llFieldsParent;
    public final LinearLayout llItemName;
    public final LinearLayout llOrderId;
    public final LinearLayout llService;
    public final LinearLayout llTotalAmount;
    public final RelativeLayout picHolder;
    public final ImageView profilePicCircle;
    public final RelativeLayout profilepicLayout;
    public final RelativeLayout rlAddressParent;
    public final RelativeLayout rlAmountParent;
    public final RelativeLayout rlETAParent;
    public final RelativeLayout rlFeeParent;
    public final RelativeLayout rlItemNameParent;
    public final RelativeLayout rlOrderIdParent;
    public final RelativeLayout rlServiceParent;
    public final RelativeLayout rlTotalAmountParent;
    public final ScrollView scrollView1;
    public final Button signupSendLayout;
    public final TextView tvAddressCap;
    public final TextView tvAddressValue;
    public final TextView tvAmountCap;
    public final TextView tvAmountValue;
    public final TextView tvETACap;
    public final TextView tvETAValue;
    public final TextView tvFeeCap;
    public final TextView tvFeeValue;
    public final TextView tvHeading1;
    public final TextView tvHeading2;
    public final TextView tvItemNameCap;
    public final TextView tvItemNameValue;
    public final TextView tvOrderIdCap;
    public final TextView tvOrderIdValue;
    public final TextView tvServiceCap;
    public final TextView tvServiceValue;
    public final TextView tvTotalAmountCap;
    public final TextView tvTotalAmountValue;
    @Bindable
    protected ETikcteListViewModel mSelectionViewModel;
    /**
     * Holds the ticket data last given to setDataModel, read back through getDataModel.
     */
    @Bindable
    protected ThirdPartyETickets mDataModel;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding as the number of observable fields the
     * subclass watches. The views follow in a fixed order that the subclass must match exactly,
     * since each is stored in the field of the same name.
     */
    protected EticketThirdPartyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View lineView, LinearLayout llAddress, LinearLayout llAmount
        , LinearLayout llETA, LinearLayout llFee, LinearLayout llFieldsParent
        , LinearLayout llItemName, LinearLayout llOrderId, LinearLayout llService
        , LinearLayout llTotalAmount, RelativeLayout picHolder, ImageView profilePicCircle
        , RelativeLayout profilepicLayout, RelativeLayout rlAddressParent, RelativeLayout rlAmountParent
        , RelativeLayout rlETAParent, RelativeLayout rlFeeParent, RelativeLayout rlItemNameParent
        , RelativeLayout rlOrderIdParent, RelativeLayout rlServiceParent, RelativeLayout rlTotalAmountParent
        , ScrollView scrollView1, Button signupSendLayout, TextView tvAddressCap
        , TextView tvAddressValue, TextView tvAmountCap, TextView tvAmountValue
        , TextView tvETACap, TextView tvETAValue, TextView tvFeeCap
        , TextView tvFeeValue, TextView tvHeading1, TextView tvHeading2
        , TextView tvItemNameCap, TextView tvItemNameValue, TextView tvOrderIdCap
        , TextView tvOrderIdValue, TextView tvServiceCap, TextView tvServiceValue
        , TextView tvTotalAmountCap, TextView tvTotalAmountValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineView = lineView;
        this.llAddress = llAddress;
        this.llAmount = llAmount;
        this.llETA = llETA;
        this.llFee = llFee;
        this.llFieldsParent = llFieldsParent;
        this.llItemName = llItemName;
        this.llOrderId = llOrderId;
        this.llService = llService;
        this.llTotalAmount = llTotalAmount;
        this.picHolder = picHolder;
        this.profilePicCircle = profilePicCircle;
        this.profilepicLayout = profilepicLayout;
        this.rlAddressParent = rlAddressParent;
        this.rlAmountParent = rlAmountParent;
        this.rlETAParent = rlETAParent;
        this.rlFeeParent = rlFeeParent;
        this.rlItemNameParent = rlItemNameParent;
        this.rlOrderIdParent = rlOrderIdParent;
        this.rlServiceParent = rlServiceParent;
        this.rlTotalAmountParent = rlTotalAmountParent;
        this.scrollView1 = scrollView1;
        this.signupSendLayout = signupSendLayout;
        this.tvAddressCap = tvAddressCap;
        this.tvAddressValue = tvAddressValue;
        this.tvAmountCap = tvAmountCap;
        this.tvAmountValue = tvAmountValue;
        this.tvETACap = tvETACap;
        this.tvETAValue = tvETAValue;
        this.tvFeeCap = tvFeeCap;
        this.tvFeeValue = tvFeeValue;
        this.tvHeading1 = tvHeading1;
        this.tvHeading2 = tvHeading2;
        this.tvItemNameCap = tvItemNameCap;
        this.tvItemNameValue = tvItemNameValue;
        this.tvOrderIdCap = tvOrderIdCap;
        this.tvOrderIdValue = tvOrderIdValue;
        this.tvServiceCap = tvServiceCap;
        this.tvServiceValue = tvServiceValue;
        this.tvTotalAmountCap = tvTotalAmountCap;
        this.tvTotalAmountValue = tvTotalAmountValue;
    }

    /**
     * Implemented by the concrete binding, which decides how a new view model reaches the views.
     */
    public abstract void setSelectionViewModel(@Nullable ETikcteListViewModel selectionViewModel);

    @Nullable
    public ETikcteListViewModel getSelectionViewModel() {
        return mSelectionViewModel;
    }

    @Nullable
    public ThirdPartyETickets getDataModel() {
        return mDataModel;
    }

    public abstract void setDataModel(@Nullable ThirdPartyETickets dataModel);

    @NonNull
    public static EticketThirdPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EticketThirdPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.eticket_third_party and returns the binding made for
        // it.
        return ViewDataBinding.<EticketThirdPartyBinding>inflateInternal(inflater, R.layout.eticket_third_party, root, attachToRoot, component);
    }

    @NonNull
    public static EticketThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EticketThirdPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false gives a view with no parent, which the caller must attach.
        return ViewDataBinding.<EticketThirdPartyBinding>inflateInternal(inflater, R.layout.eticket_third_party, null, false, component);
    }

    /**
     * Attaches to a view already inflated from eticket_third_party, using the default component.
     */
    public static EticketThirdPartyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EticketThirdPartyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from eticket_third_party, since the lookup is keyed
        // on that layout id.
        return (EticketThirdPartyBinding)bind(component, view, R.layout.eticket_third_party);
    }
}
