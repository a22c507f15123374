/*
 * Keeps a reference-number screen in step with a SubCategoryRefrenceViewModel. Changes are
 * recorded as bits in mDirtyFlags: setSelectionViewModel, invalidateAll and the onFieldChange
 * callbacks set bits and ask for a rebind. executeBindings later takes and clears those bits and
 * writes only the affected values into the views. The consumer number flows both ways: the model's
 * value is written into etReferenceNo, and edits to that field go back through
 * etReferenceNoandroidTextAttrChanged. Two click listeners and a text watcher pass user actions on
 * to the view model.
 */
package pk.jalnonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pk.jalnonix.R;

public class CategoriesReferenceNoFragmentBindingImpl extends CategoriesReferenceNoFragmentBinding implements pk.jalnonix.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id during mapBindings and placed at the given slot of the
        // bindings array: wait goes to slot 6 and tv_select to slot 7, matching the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wait, 6);
        sViewsWithIds.put(R.id.tv_select, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Attached to rlMobileParent; it carries source id 1, which _internalCallbackOnClick turns
     * into a call to onClickSelectionView.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Attached to movieDetailsLayout; it carries source id 2, which _internalCallbackOnClick turns
     * into a call to onClickProceed.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // listeners
    private OnTextChangedImpl mSelectionViewModelOnEditTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * -1L sets every bit; the constructor's invalidateAll then replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public CategoriesReferenceNoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and returns an array of 8 views, slots 0 to 7,
        // which the private constructor casts into the named fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CategoriesReferenceNoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches: local id 0 is the
        // sub-category model and local id 1 is the loading counter, matching onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.etReferenceNo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.movieDetailsLayout.setTag(null);
        this.rlMobileParent.setTag(null);
        this.tvSelectedCategory.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new pk.jalnonix.generated.callback.OnClickListener(this, 1);
        mCallback6 = new pk.jalnonix.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough: every mask tested in executeBindings (0x7f, 0x7d, 0x55,
                // 0x4d, 0x65, 0x44, 0x46, 0x40) includes it, so each branch runs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains set, that is, until executeBindings has taken the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted; for any other id the value is ignored, and false tells
        // the caller it was not handled.
        boolean variableSet = true;
        // 2: selectionViewModel
        if (2 == variableId) {
            setSelectionViewModel((pk.jalnonix.more_feature.subCategoryRefrenceFeature.SubCategoryRefrenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectionViewModel(@Nullable pk.jalnonix.more_feature.subCategoryRefrenceFeature.SubCategoryRefrenceViewModel SelectionViewModel) {
        this.mSelectionViewModel = SelectionViewModel;
        synchronized(this) {
            // Bit 0x4 is part of masks 0x7d, 0x44 and 0x46, so the next pass re-reads the model,
            // the watcher and the loading counter from the new view model.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property 2 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the sub-category model, 1
        // for the loading counter. Returning true requests a rebind; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectionViewModelSubCategoryNameSubCategoryRefrenceModel((pk.jalnonix.more_feature.subCategoryRefrenceFeature.SubCategoryRefrenceModel) object, fieldId);
            case 1 :
                return onChangeSelectionViewModelLoading((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectionViewModelSubCategoryNameSubCategoryRefrenceModel(pk.jalnonix.more_feature.subCategoryRefrenceFeature.SubCategoryRefrenceModel SubCategoryNameSubCategoryRefrenceModel, int fieldId) {
        // A field id of 0 marks the whole model as changed and sets 0x1, which is in the mask of
        // every text field; the property ids below set narrower bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // biller_company_name
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // hint
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // consumer_number
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Changes to any other property of the model set no bit and cause no rebind.
        return false;
    }
    private boolean onChangeSelectionViewModelLoading(androidx.databinding.ObservableInt SelectionViewModelLoading, int fieldId) {
        // Bit 0x2 reaches only the 0x7f and 0x46 branches of executeBindings, so a loading change
        // updates only the wait view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextSelectionViewModelSubCategoryNameSubCategoryRefrenceModelHint = null;
        int selectionViewModelLoadingGet = 0;
        pk.jalnonix.more_feature.subCategoryRefrenceFeature.SubCategoryRefrenceViewModel selectionViewModel = mSelectionViewModel;
        java.lang.String androidTextSelectionViewModelSubCategoryNameSubCategoryRefrenceModelConsumerNumber = null;
        java.lang.String androidTextSelectionViewModelSubCategoryNameSubCategoryRefrenceModelBillerCompanyName = null;
        pk.jalnonix.more_feature.subCategoryRefrenceFeature.SubCategoryRefrenceModel selectionViewModelSubCategoryNameSubCategoryRefrenceModel = null;
        androidx.databinding.ObservableInt selectionViewModelLoading = null;

        OnTextChangedImpl selectionViewModelOnEditTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
    
        // 0x7f covers all seven flags; when none is set, every local keeps its null or 0 default.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x7d is every flag except loading (0x2), so a loading change alone skips
                // re-reading the model and its texts.
                if ((dirtyFlags & 0x7dL) != 0) {
                        if (selectionViewModel != null) {
                            // read selectionViewModel.subCategoryNameSubCategoryRefrenceModel
                            selectionViewModelSubCategoryNameSubCategoryRefrenceModel = selectionViewModel.subCategoryNameSubCategoryRefrenceModel;
                        }
                        // Re-registering slot 0 on each pass keeps the current model connected to
                        // onFieldChange; with no view model, null is registered.
                        updateRegistration(0, selectionViewModelSubCategoryNameSubCategoryRefrenceModel);


                        // Example: a hint change sets 0x10; 0x10 & 0x55 is nonzero but 0x10 & 0x4d
                        // and 0x10 & 0x65 are zero, so only the hint is read and only mboundView3
                        // is written.
                        if ((dirtyFlags & 0x55L) != 0) {

                                if (selectionViewModelSubCategoryNameSubCategoryRefrenceModel != null) {
                                    // read selectionViewModel.subCategoryNameSubCategoryRefrenceModel.hint
                                    androidTextSelectionViewModelSubCategoryNameSubCategoryRefrenceModelHint = selectionViewModelSubCategoryNameSubCategoryRefrenceModel.getHint();
                                }
                        }
                        if ((dirtyFlags & 0x4dL) != 0) {

                                if (selectionViewModelSubCategoryNameSubCategoryRefrenceModel != null) {
                                    // read selectionViewModel.subCategoryNameSubCategoryRefrenceModel.biller_company_name
                                    androidTextSelectionViewModelSubCategoryNameSubCategoryRefrenceModelBillerCompanyName = selectionViewModelSubCategoryNameSubCategoryRefrenceModel.getBiller_company_name();
                                }
                        }
                        if ((dirtyFlags & 0x65L) != 0) {

                                if (selectionViewModelSubCategoryNameSubCategoryRefrenceModel != null) {
                                    // read selectionViewModel.subCategoryNameSubCategoryRefrenceModel.consumer_number
                                    androidTextSelectionViewModelSubCategoryNameSubCategoryRefrenceModelConsumerNumber = selectionViewModelSubCategoryNameSubCategoryRefrenceModel.getConsumer_number();
                                }
                        }
                }
                // 0x44 means a new view model or invalidateAll; the shared OnTextChangedImpl is
                // created on first use, and with no view model the local stays null.
                if (((dirtyFlags & 0x44L) != 0) && (selectionViewModel != null)) {
                    // read TextViewBindingAdapter.setTextWatcher -> TextViewBindingAdapter.OnTextChanged
                    selectionViewModelOnEditTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mSelectionViewModelOnEditTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mSelectionViewModelOnEditTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mSelectionViewModelOnEditTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(selectionViewModel));
                }
                // 0x46 adds the loading bit, so both a new view model and a loading change re-read
                // the counter.
                if ((dirtyFlags & 0x46L) != 0) {

                        if (selectionViewModel != null) {
                            // read selectionViewModel.loading
                            selectionViewModelLoading = selectionViewModel.loading;
                        }
                        // Slot 1 connects the loading counter to
                        // onChangeSelectionViewModelLoading.
                        updateRegistration(1, selectionViewModelLoading);



                        if (selectionViewModelLoading != null) {
                            // read selectionViewModel.loading.get(), used directly as the visibility of the wait view
                            selectionViewModelLoadingGet = selectionViewModelLoading.get();
                        }
                }
        }
        // Each view is written only when its mask matches; when the view model or model is null,
        // the null locals are passed on as the text.
        if ((dirtyFlags & 0x65L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReferenceNo, androidTextSelectionViewModelSubCategoryNameSubCategoryRefrenceModelConsumerNumber);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The inverse listener is installed alongside the watcher, so edits to etReferenceNo
            // are copied back to consumer_number.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReferenceNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)selectionViewModelOnEditTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReferenceNoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x55L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidTextSelectionViewModelSubCategoryNameSubCategoryRefrenceModelHint);
        }
        // Listeners never change after construction, so they are attached only on the full 0x40
        // pass.
        if ((dirtyFlags & 0x40L) != 0) {

            this.movieDetailsLayout.setOnClickListener(mCallback6);
            this.rlMobileParent.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x4dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedCategory, androidTextSelectionViewModelSubCategoryNameSubCategoryRefrenceModelBillerCompanyName);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // With no view model or loading counter, selectionViewModelLoadingGet stays 0, which
            // is View.VISIBLE.
            this.wait.setVisibility(selectionViewModelLoadingGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        pk.jalnonix.more_feature.subCategoryRefrenceFeature.SubCategoryRefrenceViewModel selectionViewModel = mSelectionViewModel;
        // Clicks do nothing while no view model is set; otherwise sourceId picks the method: 1
        // comes from rlMobileParent, 2 from movieDetailsLayout.
        boolean androidxDatabindingViewDataBindingSafeUnboxSelectionViewModelBoolean1 = false;



        androidxDatabindingViewDataBindingSafeUnboxSelectionViewModelBoolean1 = (selectionViewModel) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxSelectionViewModelBoolean1) {





        switch(sourceId) {
            case 1: {
                // selectionViewModel.onClickSelectionView();
                selectionViewModel.onClickSelectionView();
                break;
            }
            case 2: {
                // selectionViewModel.onClickProceed();
                selectionViewModel.onClickProceed();
                break;
            }
        }
        }
    }

    /**
     * Passes each text change to the view model's onEditTextChanged with the text and the three
     * int arguments unchanged.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private pk.jalnonix.more_feature.subCategoryRefrenceFeature.SubCategoryRefrenceViewModel value;
        public OnTextChangedImpl setValue(pk.jalnonix.more_feature.subCategoryRefrenceFeature.SubCategoryRefrenceViewModel value) {
            this.value = value;
            // Returning null for a null view model means no watcher is handed to setTextWatcher.
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(
                java.lang.CharSequence p0, int p1, int p2, int p3) {
                value.onEditTextChanged(p0, p1, p2, p3);
        }
    }
    /**
     * Runs on text changes in etReferenceNo and copies the text into the model's consumer_number;
     * if the view model or its model is null, the edit is not stored.
     */
    private androidx.databinding.InverseBindingListener etReferenceNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of selectionViewModel.subCategoryNameSubCategoryRefrenceModel.consumer_number
            java.lang.String androidTextSelectionViewModelSubCategoryNameSubCategoryRefrenceModelConsumerNumber = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etReferenceNo);
            // localize variables for thread safety
            pk.jalnonix.more_feature.subCategoryRefrenceFeature.SubCategoryRefrenceViewModel selectionViewModel = mSelectionViewModel;
            // selectionViewModel != null
            boolean androidxDatabindingViewDataBindingSafeUnboxSelectionViewModelBoolean1 = false;
            // selectionViewModel.subCategoryNameSubCategoryRefrenceModel != null
            boolean selectionViewModelSubCategoryNameSubCategoryRefrenceModelNotNull = false;
            // selectionViewModel.subCategoryNameSubCategoryRefrenceModel
            pk.jalnonix.more_feature.subCategoryRefrenceFeature.SubCategoryRefrenceModel selectionViewModelSubCategoryNameSubCategoryRefrenceModel = null;



            androidxDatabindingViewDataBindingSafeUnboxSelectionViewModelBoolean1 = (selectionViewModel) != (null);
            if (androidxDatabindingViewDataBindingSafeUnboxSelectionViewModelBoolean1) {


                // read selectionViewModel.subCategoryNameSubCategoryRefrenceModel
                selectionViewModelSubCategoryNameSubCategoryRefrenceModel = selectionViewModel.subCategoryNameSubCategoryRefrenceModel;

                selectionViewModelSubCategoryNameSubCategoryRefrenceModelNotNull = (selectionViewModelSubCategoryNameSubCategoryRefrenceModel) != (null);
                if (selectionViewModelSubCategoryNameSubCategoryRefrenceModelNotNull) {

                    selectionViewModelSubCategoryNameSubCategoryRefrenceModel.setConsumer_number(androidTextSelectionViewModelSubCategoryNameSubCategoryRefrenceModelConsumerNumber);
                }
            }
        }
    };
}
// flag mapping
//   flag 0 (0x1L): selectionViewModel.subCategoryNameSubCategoryRefrenceModel
//   flag 1 (0x2L): selectionViewModel.loading
//   flag 2 (0x4L): selectionViewModel
//   flag 3 (0x8L): selectionViewModel.subCategoryNameSubCategoryRefrenceModel.biller_company_name
//   flag 4 (0x10L): selectionViewModel.subCategoryNameSubCategoryRefrenceModel.hint
//   flag 5 (0x20L): selectionViewModel.subCategoryNameSubCategoryRefrenceModel.consumer_number
//   flag 6 (0x40L): invalidateAll
