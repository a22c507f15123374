/*
 * Binds a ThirdPartyETickets model and an ETikcteListViewModel to an e-ticket layout. Eighteen
 * caption and value TextViews show strings read from the model, and a button passes clicks to the
 * view model. The setters and model change reports only set bits in mDirtyFlags and call
 * requestRebind. The views are updated later in executeBindings, which reads and clears those bits
 * under the object's lock. The model is observed through local field slot 0. The view model is
 * never pushed into a view; the click handler reads it at the moment of the click.
 */
package pk.jalnonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pk.jalnonix.R;

public class EticketThirdPartyBindingImpl extends EticketThirdPartyBinding implements pk.jalnonix.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array.
     * The root, the eighteen TextViews and the button take slots 0 to 19 and are found by their
     * binding tags. These id-only views take slots 20 to 41.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 20);
        sViewsWithIds.put(R.id.picHolder, 21);
        sViewsWithIds.put(R.id.ll_fields_parent, 22);
        sViewsWithIds.put(R.id.rl_order_id_parent, 23);
        sViewsWithIds.put(R.id.ll_order_id, 24);
        sViewsWithIds.put(R.id.rl_total_amount_parent, 25);
        sViewsWithIds.put(R.id.ll_total_amount, 26);
        sViewsWithIds.put(R.id.rl_fee_parent, 27);
        sViewsWithIds.put(R.id.ll_fee, 28);
        sViewsWithIds.put(R.id.rl_amount_parent, 29);
        sViewsWithIds.put(R.id.ll_amount, 30);
        sViewsWithIds.put(R.id.rl_service_parent, 31);
        sViewsWithIds.put(R.id.ll_service, 32);
        sViewsWithIds.put(R.id.rl_item_name_parent, 33);
        sViewsWithIds.put(R.id.ll_item_name, 34);
        sViewsWithIds.put(R.id.rl_address_parent, 35);
        sViewsWithIds.put(R.id.ll_address, 36);
        sViewsWithIds.put(R.id.line_view, 37);
        sViewsWithIds.put(R.id.rl_ETA_parent, 38);
        sViewsWithIds.put(R.id.ll_ETA, 39);
        sViewsWithIds.put(R.id.profilepic_layout, 40);
        sViewsWithIds.put(R.id.profilePicCircle, 41);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    /**
     * The 42 passed to mapBindings is the size of the bindings array: slots 0 to 41, one for each
     * mapped view.
     */
    public EticketThirdPartyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the superclass constructor expects, in its parameter
     * order, so reordering these arguments would put views in the wrong public fields or fail a
     * cast. The 1 is the count of observable local fields; here that is only the data model.
     */
    private EticketThirdPartyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ScrollView) bindings[20]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views leaves each view's tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.signupSendLayout.setTag(null);
        this.tvAddressCap.setTag(null);
        this.tvAddressValue.setTag(null);
        this.tvAmountCap.setTag(null);
        this.tvAmountValue.setTag(null);
        this.tvETACap.setTag(null);
        this.tvETAValue.setTag(null);
        this.tvFeeCap.setTag(null);
        this.tvFeeValue.setTag(null);
        this.tvHeading1.setTag(null);
        this.tvHeading2.setTag(null);
        this.tvItemNameCap.setTag(null);
        this.tvItemNameValue.setTag(null);
        this.tvOrderIdCap.setTag(null);
        this.tvOrderIdValue.setTag(null);
        this.tvServiceCap.setTag(null);
        this.tvServiceValue.setTag(null);
        this.tvTotalAmountCap.setTag(null);
        this.tvTotalAmountValue.setTag(null);
        // Records this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new pk.jalnonix.generated.callback.OnClickListener(this, 1);
        // The click listener created just above has id 1 and lives as long as the binding. This
        // call replaces the field's all-ones starting value with the full-rebind bit, so the first
        // bind fills every text and attaches that listener.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4 rather than OR-ing it in. executeBindings tests 0x4 inside its
     * text mask 0x5 and also on its own for the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set, that is, until executeBindings takes the
     * bits and clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its binding id: 5 goes to setDataModel and 2 to setSelectionViewModel.
     * Any other id returns false, telling the caller that this layout has no such variable. A
     * value of the wrong type for id 5 or 2 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setDataModel((pk.jalnonix.more_feature.third_party_e_ticket.model.ThirdPartyETickets) variable);
        }
        else if (2 == variableId) {
            setSelectionViewModel((pk.jalnonix.more_feature.third_party_e_ticket.view_model.ETikcteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable pk.jalnonix.more_feature.third_party_e_ticket.model.ThirdPartyETickets DataModel) {
        // Registering before storing moves the change listener in slot 0 from the old model to the
        // new one. Passing null removes it, and executeBindings then finds no model and leaves
        // every text null.
        updateRegistration(0, DataModel);
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSelectionViewModel(@Nullable pk.jalnonix.more_feature.third_party_e_ticket.view_model.ETikcteListViewModel SelectionViewModel) {
        // The view model is not observed. Bit 0x2 schedules a rebind, but executeBindings has no
        // branch for 0x2 alone, so a new view model only changes where the next click goes.
        this.mSelectionViewModel = SelectionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered observable reports a change, and slot 0 is the
     * only one here. A true result makes the base class request a rebind; false ignores the
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataModel((pk.jalnonix.more_feature.third_party_e_ticket.model.ThirdPartyETickets) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed. Reports about single properties return false, so
     * they do not refresh the texts.
     */
    private boolean onChangeDataModel(pk.jalnonix.more_feature.third_party_e_ticket.model.ThirdPartyETickets DataModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and clears them in one locked step. A setter that runs during binding
     * therefore sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataModelHeading1 = null;
        java.lang.String dataModelRestaurantName = null;
        java.lang.String dataModelEstimatedTimeArrival = null;
        java.lang.String dataModelTotalPaid = null;
        java.lang.String dataModelAmountCap = null;
        java.lang.String dataModelOrderIdCap = null;
        java.lang.String dataModelFee = null;
        java.lang.String dataModelHeading2 = null;
        java.lang.String dataModelAddressCap = null;
        java.lang.String dataModelAmount = null;
        java.lang.String dataModelFeeCap = null;
        java.lang.String dataModelAddress = null;
        java.lang.String dataModelOrderId = null;
        java.lang.String dataModelRestaurantNameCap = null;
        java.lang.String dataModelTotalPaidCap = null;
        java.lang.String dataModelEstimatedTimeArrivalCap = null;
        java.lang.String dataModelServiceNameCap = null;
        java.lang.String dataModelServiceName = null;
        pk.jalnonix.more_feature.third_party_e_ticket.model.ThirdPartyETickets dataModel = mDataModel;
        pk.jalnonix.more_feature.third_party_e_ticket.view_model.ETikcteListViewModel selectionViewModel = mSelectionViewModel;

        // Mask 0x5 covers a new or changed model (0x1) and a full rebind (0x4). For example, after
        // setDataModel the flags are 0x1: 0x1 & 0x5 is nonzero, so the texts refresh. With a null
        // model all eighteen strings stay null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (dataModel != null) {
                    // read dataModel.heading_1
                    dataModelHeading1 = dataModel.getHeading_1();
                    // read dataModel.restaurant_name
                    dataModelRestaurantName = dataModel.getRestaurant_name();
                    // read dataModel.estimated_time_arrival
                    dataModelEstimatedTimeArrival = dataModel.getEstimated_time_arrival();
                    // read dataModel.total_paid
                    dataModelTotalPaid = dataModel.getTotal_paid();
                    // read dataModel.amount_cap
                    dataModelAmountCap = dataModel.getAmount_cap();
                    // read dataModel.order_id_cap
                    dataModelOrderIdCap = dataModel.getOrder_id_cap();
                    // read dataModel.fee
                    dataModelFee = dataModel.getFee();
                    // read dataModel.heading_2
                    dataModelHeading2 = dataModel.getHeading_2();
                    // read dataModel.address_cap
                    dataModelAddressCap = dataModel.getAddress_cap();
                    // read dataModel.amount
                    dataModelAmount = dataModel.getAmount();
                    // read dataModel.fee_cap
                    dataModelFeeCap = dataModel.getFee_cap();
                    // read dataModel.address
                    dataModelAddress = dataModel.getAddress();
                    // read dataModel.order_id
                    dataModelOrderId = dataModel.getOrder_id();
                    // read dataModel.restaurant_name_cap
                    dataModelRestaurantNameCap = dataModel.getRestaurant_name_cap();
                    // read dataModel.total_paid_cap
                    dataModelTotalPaidCap = dataModel.getTotal_paid_cap();
                    // read dataModel.estimated_time_arrival_cap
                    dataModelEstimatedTimeArrivalCap = dataModel.getEstimated_time_arrival_cap();
                    // read dataModel.service_name_cap
                    dataModelServiceNameCap = dataModel.getService_name_cap();
                    // read dataModel.service_name
                    dataModelServiceName = dataModel.getService_name();
                }
        }
        // The listener is attached only on a full rebind, because mCallback11 never changes. After
        // a plain model update, 0x1 & 0x4 is 0 and this step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.signupSendLayout.setOnClickListener(mCallback11);
        }
        // Captions and values are not paired by view name. The tvAmount views show the total_paid
        // pair, the tvTotalAmount views show the amount pair, and the tvItemName views show the
        // restaurant_name pair.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressCap, dataModelAddressCap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressValue, dataModelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmountCap, dataModelTotalPaidCap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmountValue, dataModelTotalPaid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvETACap, dataModelEstimatedTimeArrivalCap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvETAValue, dataModelEstimatedTimeArrival);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeeCap, dataModelFeeCap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeeValue, dataModelFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeading1, dataModelHeading1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeading2, dataModelHeading2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNameCap, dataModelRestaurantNameCap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNameValue, dataModelRestaurantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderIdCap, dataModelOrderIdCap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderIdValue, dataModelOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceCap, dataModelServiceNameCap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceValue, dataModelServiceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmountCap, dataModelAmountCap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmountValue, dataModelAmount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // selectionViewModel != null
        boolean selectionViewModelJavaLangObjectNull = false;
        // selectionViewModel
        pk.jalnonix.more_feature.third_party_e_ticket.view_model.ETikcteListViewModel selectionViewModel = mSelectionViewModel;



        // When no view model is set, the click is dropped. sourceId is not checked because id 1 is
        // the only listener this binding creates.
        selectionViewModelJavaLangObjectNull = (selectionViewModel) != (null);
        if (selectionViewModelJavaLangObjectNull) {




            selectionViewModel.onClickDone();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataModel
        flag 1 (0x2L): selectionViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
