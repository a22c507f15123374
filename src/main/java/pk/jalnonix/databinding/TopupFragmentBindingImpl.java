/*
 * Binds the top-up screen layout to a BindingNetworkSpinner, a TopUpScreenViewModel and a Data
 * model. It keeps the radio group's visibility, the waiting indicator, two spinners and the
 * mobile-number field in step with observable values, and sends user edits back to the models.
 * Setters and onFieldChange only set bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * mask matches. Each observable read during a pass is registered under a local field id 0–6, which
 * is how its later changes reach onFieldChange. Clicks go through two numbered relays to
 * _internalCallbackOnClick, and three inverse listeners push typed text and spinner choices back
 * into the models.
 */
package pk.jalnonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pk.jalnonix.R;

public class TopupFragmentBindingImpl extends TopupFragmentBinding implements pk.jalnonix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 8–15 for views that are found by id rather than by
     * binding tag; slots 0–7 hold the tagged views that the constructor casts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wait, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.ll_container, 10);
        sViewsWithIds.put(R.id.rb_prepaid, 11);
        sViewsWithIds.put(R.id.rb_postPaid, 12);
        sViewsWithIds.put(R.id.rl_mobile_parent, 13);
        sViewsWithIds.put(R.id.ll_amount_view, 14);
        sViewsWithIds.put(R.id.bill_frame, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * This slot-1 layout is held only so its binding tag can be cleared; no binding step writes to
     * it.
     */
    @Nullable
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Image view at slot 4; it receives the click relay with id 1, which leads to
     * onPhoneBookClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * This relay and mCallback2 are created in the constructor with ids 1 and 2. Both call back
     * into _internalCallbackOnClick with that id.
     */
    private final View.OnClickListener mCallback3;
    /**
     * A single radio-group listener reused across passes. executeBindings points it at the current
     * view model instead of allocating a new one each time.
     */
    private OnCheckedChangeListenerImpl mTopUpScreenViewModelOnSplitTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener;

    /**
     * mapBindings walks root and fills a 16-slot array: tagged views go in by tag index and the
     * rest through sViewsWithIds.
     */
    public TopupFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TopupFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots (ids 0–6) used by updateRegistration and
        // onFieldChange. Each cast must match the slot that view occupies in the layout.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[15]
            , (android.view.View) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (android.view.View) bindings[8]
            );
        // Tagged views have their tags reset to null once they are captured in fields.
        this.etMobileNo.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.movieDetailsLayout.setTag(null);
        this.radioGroup.setTag(null);
        this.spAmount.setTag(null);
        this.spNetwork.setTag(null);
        // Links the root view back to this binding so a lookup from the view can find it.
        setRootTag(root);
        // listeners
        mCallback2 = new pk.jalnonix.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1 for the
        // image at slot 4 and 2 for movieDetailsLayout.
        mCallback3 = new pk.jalnonix.generated.callback.OnClickListener(this, 2);
        // This runs after the field initialiser has set mDirtyFlags to all ones and narrows it to
        // 0x1000. The first pass then refreshes every mask and also attaches the text watcher and
        // the click relays.
        invalidateAll();
    }

    /**
     * 0x1000 is part of every mask tested in executeBindings, so this one bit forces a full
     * refresh. It replaces any finer bits rather than ORing with them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True when any dirty bit is set, meaning a change has arrived since the last executeBindings
     * snapshot.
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
     * Dispatches by variable id and returns false for ids this layout does not declare, so the
     * caller can tell the variable was ignored. Ids 18, 44 and 30 match the notifyPropertyChanged
     * calls in the matching setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setBindingNetwork((pk.jalnonix.more_feature.topup_screen.view_model.BindingNetworkSpinner) variable);
        }
        else if (15 == variableId) {
            setETMobileNo((android.widget.EditText) variable);
        }
        else if (44 == variableId) {
            setTopUpScreenViewModel((pk.jalnonix.more_feature.topup_screen.view_model.TopUpScreenViewModel) variable);
        }
        else if (30 == variableId) {
            setTopUpScreenDataModel((pk.jalnonix.more_feature.topup_screen.model.Data) variable);
        }
        else if (16 == variableId) {
            setView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x80 feeds both spinner masks (0x1091 and 0x10c4). A new BindingNetworkSpinner therefore
     * rereads both of its observable fields and registers them again.
     */
    @Override
    public void setBindingNetwork(@Nullable pk.jalnonix.more_feature.topup_screen.view_model.BindingNetworkSpinner bindingNetwork) {
        this.mBindingNetwork = bindingNetwork;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Only stores the value: there is no dirty bit, notification or rebind, and executeBindings
     * does not read it.
     */
    @Override
    public void setETMobileNo(@Nullable android.widget.EditText ETMobileNo) {
        this.mETMobileNo = ETMobileNo;
    }
    /**
     * Bit 0x200 is in masks 0x1200, 0x1202 and 0x1208. A new view model therefore refreshes the
     * radio listener, the waiting indicator and the radio group's visibility.
     */
    @Override
    public void setTopUpScreenViewModel(@Nullable pk.jalnonix.more_feature.topup_screen.view_model.TopUpScreenViewModel topUpScreenViewModel) {
        this.mTopUpScreenViewModel = topUpScreenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setTopUpScreenDataModel(@Nullable pk.jalnonix.more_feature.topup_screen.model.Data topUpScreenDataModel) {
        // Registers the Data object as local field 5 before storing it, so its own change
        // notifications reach onChangeTopUpScreenDataModel. Bit 0x20 then refreshes the phone text
        // through mask 0x1820.
        updateRegistration(5, topUpScreenDataModel);
        this.mTopUpScreenDataModel = topUpScreenDataModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Like setETMobileNo, this only stores the value and triggers no rebind.
     */
    @Override
    public void setView(@Nullable android.view.View view) {
        this.mView = view;
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the slot that was
     * passed to updateRegistration. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBindingNetworkTopUpScreenDataList((androidx.databinding.ObservableField<pk.jalnonix.more_feature.topup_screen.model.TopUpCategory>) object, fieldId);
            case 1 :
                return onChangeTopUpScreenViewModelLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeBindingNetworkObvSelectedNetworkAmount((androidx.databinding.ObservableField<pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel>) object, fieldId);
            case 3 :
                return onChangeTopUpScreenViewModelEnabledRadioButton((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBindingNetworkTopUpScreenDataListGet((pk.jalnonix.more_feature.topup_screen.model.TopUpCategory) object, fieldId);
            case 5 :
                return onChangeTopUpScreenDataModel((pk.jalnonix.more_feature.topup_screen.model.Data) object, fieldId);
            case 6 :
                return onChangeBindingNetworkObvSelectedNetworkAmountGet((pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers marks its bit only for fieldId 0, the whole-object notification, and
     * returns false for any other id. The slots map to bits as follows: 0 to 0x1, 1 to 0x2, 2 to
     * 0x4, 3 to 0x8, 4 to 0x10 and 6 to 0x40.
     */
    private boolean onChangeBindingNetworkTopUpScreenDataList(androidx.databinding.ObservableField<pk.jalnonix.more_feature.topup_screen.model.TopUpCategory> BindingNetworkTopUpScreenDataList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopUpScreenViewModelLoading(androidx.databinding.ObservableInt TopUpScreenViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingNetworkObvSelectedNetworkAmount(androidx.databinding.ObservableField<pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel> BindingNetworkObvSelectedNetworkAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopUpScreenViewModelEnabledRadioButton(androidx.databinding.ObservableField<java.lang.Boolean> TopUpScreenViewModelEnabledRadioButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingNetworkTopUpScreenDataListGet(pk.jalnonix.more_feature.topup_screen.model.TopUpCategory BindingNetworkTopUpScreenDataListGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Data is the only observed object with two accepted field ids. Id 0 sets the same 0x20 bit as
     * the setter and id 12 sets 0x800; both are in mask 0x1820, which rereads getPhoneNo.
     */
    private boolean onChangeTopUpScreenDataModel(pk.jalnonix.more_feature.topup_screen.model.Data TopUpScreenDataModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingNetworkObvSelectedNetworkAmountGet(pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel BindingNetworkObvSelectedNetworkAmountGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the dirty bits, reads values in a first phase and writes to views in a second,
     * with each step gated by a mask of the bits that can affect it. For example, if only loading
     * changed, dirtyFlags is 0x2. Masks 0x10d5 and 0x1200 miss while 0x120a and 0x1202 match, so
     * only loading is reread and only wait's visibility is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits before the reads means a change that arrives mid-pass sets a fresh bit
        // and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneNoTopUpScreenDataModel = null;
        androidx.databinding.ObservableField<pk.jalnonix.more_feature.topup_screen.model.TopUpCategory> bindingNetworkTopUpScreenDataList = null;
        pk.jalnonix.more_feature.topup_screen.model.TopUpCategory bindingNetworkTopUpScreenDataListGet = null;
        int topUpScreenViewModelEnabledRadioButtonViewVISIBLEViewGONE = 0;
        int topUpScreenViewModelLoadingViewVISIBLEViewGONE = 0;
        OnCheckedChangeListenerImpl topUpScreenViewModelOnSplitTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        androidx.databinding.ObservableField<pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel> bindingNetworkObvSelectedNetworkAmount = null;
        // Fields are copied to locals once, so every read in this pass sees the same objects even
        // if a setter runs meanwhile.
        pk.jalnonix.more_feature.topup_screen.view_model.BindingNetworkSpinner bindingNetwork = mBindingNetwork;
        androidx.databinding.ObservableInt topUpScreenViewModelLoading = null;
        androidx.databinding.ObservableField<java.lang.Boolean> topUpScreenViewModelEnabledRadioButton = null;
        java.lang.Boolean topUpScreenViewModelEnabledRadioButtonGet = null;
        pk.jalnonix.more_feature.topup_screen.model.Data topUpScreenDataModel = mTopUpScreenDataModel;
        pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel bindingNetworkObvSelectedNetworkAmountGet = null;
        pk.jalnonix.more_feature.topup_screen.view_model.TopUpScreenViewModel topUpScreenViewModel = mTopUpScreenViewModel;

        // 0x10d5 is the union of the two spinner masks below, so the spinner block is skipped
        // unless one of their inputs changed.
        if ((dirtyFlags & 0x10d5L) != 0) {


                // Network spinner inputs: topUpScreenDataList and its current TopUpCategory are
                // reread when the list field (0x1), the category (0x10), the spinner holder (0x80)
                // or a full invalidation is dirty.
                if ((dirtyFlags & 0x1091L) != 0) {
                        if (bindingNetwork != null) {
                            // read bindingNetwork.topUpScreenDataList
                            bindingNetworkTopUpScreenDataList = bindingNetwork.topUpScreenDataList;
                        }
                        // The registration runs even when the value is null, so local field 0
                        // always tracks the observable of the current holder.
                        updateRegistration(0, bindingNetworkTopUpScreenDataList);


                        if (bindingNetworkTopUpScreenDataList != null) {
                            // read bindingNetwork.topUpScreenDataList.get()
                            bindingNetworkTopUpScreenDataListGet = bindingNetworkTopUpScreenDataList.get();
                        }
                        // The category itself is observed as local field 4, so changes inside it
                        // also mark 0x10 and rebind spNetwork.
                        updateRegistration(4, bindingNetworkTopUpScreenDataListGet);
                }
                // The amount spinner follows the same pattern, tracked through bits 0x4, 0x40 and
                // 0x80 with local fields 2 and 6.
                if ((dirtyFlags & 0x10c4L) != 0) {

                        if (bindingNetwork != null) {
                            // read bindingNetwork.obvSelectedNetworkAmount_
                            bindingNetworkObvSelectedNetworkAmount = bindingNetwork.obvSelectedNetworkAmount_;
                        }
                        updateRegistration(2, bindingNetworkObvSelectedNetworkAmount);


                        if (bindingNetworkObvSelectedNetworkAmount != null) {
                            // read bindingNetwork.obvSelectedNetworkAmount_.get()
                            bindingNetworkObvSelectedNetworkAmountGet = bindingNetworkObvSelectedNetworkAmount.get();
                        }
                        updateRegistration(6, bindingNetworkObvSelectedNetworkAmountGet);
                }
        }
        // 0x120a is the union of the three view-model masks: 0x1200 for the listener, 0x1202 for
        // loading and 0x1208 for radio visibility.
        if ((dirtyFlags & 0x120aL) != 0) {


                if ((dirtyFlags & 0x1200L) != 0) {

                        // Reuses the one cached listener and points it at the current view model.
                        // With a null view model the local stays null, and setListeners later
                        // receives null.
                        if (topUpScreenViewModel != null) {
                            // read ((topUpScreenViewModel::onSplitTypeChanged))::androidx.databinding.adapters.RadioGroupBindingAdapter::getListener()
                            topUpScreenViewModelOnSplitTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mTopUpScreenViewModelOnSplitTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mTopUpScreenViewModelOnSplitTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mTopUpScreenViewModelOnSplitTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(topUpScreenViewModel));
                        }
                }
                if ((dirtyFlags & 0x1202L) != 0) {

                        if (topUpScreenViewModel != null) {
                            // read topUpScreenViewModel.loading
                            topUpScreenViewModelLoading = topUpScreenViewModel.loading;
                        }
                        updateRegistration(1, topUpScreenViewModelLoading);


                        // The loading int is used directly as a visibility value, so it must hold
                        // a View visibility constant. Without a loading field it stays 0, which is
                        // View.VISIBLE.
                        if (topUpScreenViewModelLoading != null) {
                            // read topUpScreenViewModel.loading.get()
                            topUpScreenViewModelLoadingViewVISIBLEViewGONE = topUpScreenViewModelLoading.get();
                        }
                }
                if ((dirtyFlags & 0x1208L) != 0) {

                        if (topUpScreenViewModel != null) {
                            // read topUpScreenViewModel.enabledRadioButton
                            topUpScreenViewModelEnabledRadioButton = topUpScreenViewModel.enabledRadioButton;
                        }
                        updateRegistration(3, topUpScreenViewModelEnabledRadioButton);


                        if (topUpScreenViewModelEnabledRadioButton != null) {
                            // read topUpScreenViewModel.enabledRadioButton.get()
                            topUpScreenViewModelEnabledRadioButtonGet = topUpScreenViewModelEnabledRadioButton.get();
                        }
                    // Records the branch taken as bit 0x4000 (true) or 0x2000 (false), in the
                    // local copy only.
                    if((dirtyFlags & 0x1208L) != 0) {
                        // safeUnbox turns a null Boolean into false, so a missing or unset
                        // enabledRadioButton hides the radio group with GONE.
                        if(androidx.databinding.ViewDataBinding.safeUnbox(topUpScreenViewModelEnabledRadioButtonGet)) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(topUpScreenViewModel.enabledRadioButton.get())
                        topUpScreenViewModelEnabledRadioButtonViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(topUpScreenViewModelEnabledRadioButtonGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // The phone text depends on the Data object being set (0x20), its field 12 changing
        // (0x800) or a full invalidation. A null model leaves the text null.
        if ((dirtyFlags & 0x1820L) != 0) {



                if (topUpScreenDataModel != null) {
                    // read topUpScreenDataModel.getPhoneNo()
                    phoneNoTopUpScreenDataModel = topUpScreenDataModel.getPhoneNo();
                }
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged. This avoids
        // resetting the field while the inverse listener feeds typed text back into the model.
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileNo, phoneNoTopUpScreenDataModel);
        }
        // Runs only on full invalidation. It attaches the text watcher that drives
        // etMobileNoandroidTextAttrChanged and the two click relays, none of which depend on bound
        // values.
        if ((dirtyFlags & 0x1000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobileNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileNoandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback2);
            this.movieDetailsLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1208L) != 0) {

            this.radioGroup.setVisibility(topUpScreenViewModelEnabledRadioButtonViewVISIBLEViewGONE);
        }
        // Passes a null InverseBindingListener, so checked changes go only to the view model's
        // onSplitTypeChanged.
        if ((dirtyFlags & 0x1200L) != 0) {

            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup, topUpScreenViewModelOnSplitTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        // Hands the amount spinner the current amount model plus the inverse listener that writes
        // the user's choice back to obvSelectedNetworkAmount_.
        if ((dirtyFlags & 0x10c4L) != 0) {

            pk.jalnonix.more_feature.topup_screen.view_model.BindingNetworkSpinner.bindSelectedNetworkAmount(this.spAmount, bindingNetworkObvSelectedNetworkAmountGet, spAmountselectedNetworkAmountAttrChanged);
        }
        // Hands the network spinner the current category plus the inverse listener that writes the
        // user's choice back to topUpScreenDataList.
        if ((dirtyFlags & 0x1091L) != 0) {

            pk.jalnonix.more_feature.topup_screen.view_model.BindingNetworkSpinner.bindSelectedNetwork(this.spNetwork, bindingNetworkTopUpScreenDataListGet, spNetworkselectedNetworkAttrChanged);
        }
        // wait sits at slot 8 and is found by id, not by tag.
        if ((dirtyFlags & 0x1202L) != 0) {

            this.wait.setVisibility(topUpScreenViewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each relay in the constructor: 1 calls onPhoneBookClick and
        // 2 calls onClickProceed.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // topUpScreenViewModel
                pk.jalnonix.more_feature.topup_screen.view_model.TopUpScreenViewModel topUpScreenViewModel = mTopUpScreenViewModel;
                // topUpScreenViewModel != null
                boolean topUpScreenViewModelJavaLangObjectNull = false;



                // The view model is read once into a local and null-checked, so a click that
                // arrives with no view model set is dropped.
                topUpScreenViewModelJavaLangObjectNull = (topUpScreenViewModel) != (null);
                if (topUpScreenViewModelJavaLangObjectNull) {
                        topUpScreenViewModel.onPhoneBookClick();
                }
                break;
            }
            // Same null guard as case 1, for the movieDetailsLayout relay.
            case 2: {
                // localize variables for thread safety
                // topUpScreenViewModel
                pk.jalnonix.more_feature.topup_screen.view_model.TopUpScreenViewModel topUpScreenViewModel = mTopUpScreenViewModel;
                // topUpScreenViewModel != null
                boolean topUpScreenViewModelJavaLangObjectNull = false;



                topUpScreenViewModelJavaLangObjectNull = (topUpScreenViewModel) != (null);
                if (topUpScreenViewModelJavaLangObjectNull) {
                        topUpScreenViewModel.onClickProceed();
                }
                break;
            }
        }
    }
    /**
     * Forwards RadioGroup checked changes to TopUpScreenViewModel.onSplitTypeChanged, passing the
     * same group and checked id.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private pk.jalnonix.more_feature.topup_screen.view_model.TopUpScreenViewModel value;
        public OnCheckedChangeListenerImpl setValue(pk.jalnonix.more_feature.topup_screen.view_model.TopUpScreenViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no listener; any instance
            // that gets installed holds a non-null value.
            return value == null ? null : this;
        }@Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onSplitTypeChanged(arg0, arg1); 
        }
    }
    /**
     * Inverse listener behind the text watcher. It reads the field's current text and writes it
     * into the Data model with setPhoneNo; with no model the edit is not stored.
     */
    private androidx.databinding.InverseBindingListener etMobileNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of etMobileNo.text is topUpScreenDataModel.setPhoneNo
            java.lang.String phoneNo = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobileNo);
            // localize variables for thread safety
            // topUpScreenDataModel
            pk.jalnonix.more_feature.topup_screen.model.Data topUpScreenDataModel = mTopUpScreenDataModel;
            // topUpScreenDataModel != null
            boolean topUpScreenDataModelJavaLangObjectNull = false;



            topUpScreenDataModelJavaLangObjectNull = (topUpScreenDataModel) != (null);
            if (topUpScreenDataModelJavaLangObjectNull) {
                topUpScreenDataModel.setPhoneNo(((java.lang.String) phoneNo));
            }
        }
    };
    /**
     * Inverse listener given to bindSelectedNetworkAmount. captureSelectedNetworkAmount reads the
     * spinner's choice, which is then set into obvSelectedNetworkAmount_. That set notifies local
     * field 2, which marks 0x4 and rebinds the spinner.
     */
    private androidx.databinding.InverseBindingListener spAmountselectedNetworkAmountAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of BindingNetwork.selectedNetworkAmount
            pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel capturedAmount = pk.jalnonix.more_feature.topup_screen.view_model.BindingNetworkSpinner.captureSelectedNetworkAmount(spAmount);
            // localize variables for thread safety
            // bindingNetwork
            pk.jalnonix.more_feature.topup_screen.view_model.BindingNetworkSpinner bindingNetwork = mBindingNetwork;
            // bindingNetwork != null
            boolean bindingNetworkJavaLangObjectNull = false;
            // bindingNetwork.obvSelectedNetworkAmount_ != null
            boolean bindingNetworkObvSelectedNetworkAmountJavaLangObjectNull = false;
            // bindingNetwork.obvSelectedNetworkAmount_
            androidx.databinding.ObservableField<pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel> bindingNetworkObvSelectedNetworkAmount = null;


            // Both the holder and its observable field are null-checked; if either is missing, the
            // captured value is discarded.
            bindingNetworkJavaLangObjectNull = (bindingNetwork) != (null);
            if (bindingNetworkJavaLangObjectNull) {


                bindingNetworkObvSelectedNetworkAmount = bindingNetwork.obvSelectedNetworkAmount_;

                bindingNetworkObvSelectedNetworkAmountJavaLangObjectNull = (bindingNetworkObvSelectedNetworkAmount) != (null);
                if (bindingNetworkObvSelectedNetworkAmountJavaLangObjectNull) {




                    bindingNetworkObvSelectedNetworkAmount.set(((pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel) (capturedAmount)));
                }
            }
        }
    };
    /**
     * Same inverse path for the network spinner. It writes captureSelectedNetwork's result into
     * topUpScreenDataList, which marks 0x1 through local field 0.
     */
    private androidx.databinding.InverseBindingListener spNetworkselectedNetworkAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of BindingNetwork.selectedNetwork
            pk.jalnonix.more_feature.topup_screen.model.TopUpCategory capturedNetwork = pk.jalnonix.more_feature.topup_screen.view_model.BindingNetworkSpinner.captureSelectedNetwork(spNetwork);
            // localize variables for thread safety
            // bindingNetwork
            pk.jalnonix.more_feature.topup_screen.view_model.BindingNetworkSpinner bindingNetwork = mBindingNetwork;
            // bindingNetwork != null
            boolean bindingNetworkJavaLangObjectNull = false;
            // bindingNetwork.topUpScreenDataList != null
            boolean bindingNetworkTopUpScreenDataListJavaLangObjectNull = false;
            // bindingNetwork.topUpScreenDataList
            androidx.databinding.ObservableField<pk.jalnonix.more_feature.topup_screen.model.TopUpCategory> bindingNetworkTopUpScreenDataList = null;


            bindingNetworkJavaLangObjectNull = (bindingNetwork) != (null);
            if (bindingNetworkJavaLangObjectNull) {


                bindingNetworkTopUpScreenDataList = bindingNetwork.topUpScreenDataList;

                bindingNetworkTopUpScreenDataListJavaLangObjectNull = (bindingNetworkTopUpScreenDataList) != (null);
                if (bindingNetworkTopUpScreenDataListJavaLangObjectNull) {




                    bindingNetworkTopUpScreenDataList.set(((pk.jalnonix.more_feature.topup_screen.model.TopUpCategory) (capturedNetwork)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
