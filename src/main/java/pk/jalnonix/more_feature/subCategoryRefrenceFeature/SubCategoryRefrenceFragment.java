/*
 * Shows the reference-number step for a chosen bill sub-category and moves the user on to the bill
 * details. getInstance puts the chosen SubCategoryRefrenceModel in the arguments. onCreateView
 * reads it back, marks its service as "Bill Payment", builds the view model from it, binds that
 * view model to the layout and observes its LiveData. The observer works as an event dispatcher:
 * on each emitted model it sets the wait view from the view model's loading value. The model's two
 * click flags lead either to popping the back stack or forward to ExternalBillInfoFragment.
 */
package pk.jalnonix.more_feature.subCategoryRefrenceFeature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.interfaces.WifiConnectionStatus;

import java.util.List;

import pk.jalnonix.R;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.databinding.CategoriesReferenceNoFragmentBinding;
import pk.jalnonix.more_feature.BaseFragment;
import pk.jalnonix.more_feature.BillPaymentInvoiceModel;
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentFragment;
import pk.jalnonix.more_feature.topup_screen.view_model.ExternalBillInfoFragment;

public class SubCategoryRefrenceFragment extends BaseFragment implements IDataChangeListener, WifiConnectionStatus {
    private View view;
    public static String SELECTED_CATEGORY_OBJ = "selected_category_obj";
    SubCategoryRefrenceViewModel viewModel;
    CategoriesReferenceNoFragmentBinding binding;
    private String tittle;
    private MainActivityMaterial mainActivityMaterial;
    /**
     * Replaced by the view model's current LiveData value whenever onClickSelectionView gets past
     * its back-stack check.
     */
    SubCategoryRefrenceModel subCategoryRefrenceModel = new SubCategoryRefrenceModel();
    public RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when BillPaymentActivity hosts this screen.
        mainActivityMaterial = getActivity() instanceof MainActivityMaterial ? (MainActivityMaterial) getActivity() : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run first because it sets binding, which the rest of this method uses.
        this.view = bind(inflater, container);
        SubCategoryRefrenceModel subCategoryRefrenceModelObj = getArguments().getParcelable(SELECTED_CATEGORY_OBJ);
        // The argument object is changed in place before the view model receives it.
        subCategoryRefrenceModelObj.setService("Bill Payment");

        // Scoped to this fragment, so the same view model instance is returned after a
        // configuration change; the Factory hands it the application and the chosen model.
        viewModel = ViewModelProviders.of(this, new SubCategoryRefrenceViewModel.
                Factory(getActivity().getApplication(), subCategoryRefrenceModelObj)).get(SubCategoryRefrenceViewModel.class);
        // Returned by getTittle so a host can show the biller company name.
        tittle = subCategoryRefrenceModelObj.getBiller_company_name();
        binding.setSelectionViewModel(viewModel);

        subscribeUi(viewModel.getSubcategoriesWithRefrenceNo());

        return view;
    }

    public static SubCategoryRefrenceFragment getInstance(SubCategoryRefrenceModel subCategoryRefrenceModel) {
        SubCategoryRefrenceFragment subCategoryRefrenceFragment = new SubCategoryRefrenceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SELECTED_CATEGORY_OBJ, subCategoryRefrenceModel);
        subCategoryRefrenceFragment.setArguments(bundle);
        return subCategoryRefrenceFragment;
    }

    private void subscribeUi(LiveData<SubCategoryRefrenceModel> liveData) {
        liveData.observe(this, new Observer<SubCategoryRefrenceModel>() {
            @Override
            public void onChanged(@Nullable SubCategoryRefrenceModel subCategoryRefrenceModel) {

                // A loading value of 0 shows the wait view; 1 or any other value hides it.
                if (viewModel.loading.get() == 0) {
                    binding.wait.setVisibility(View.VISIBLE);
                } else {
                    binding.wait.setVisibility(View.GONE);
                }
                // Forwards the consumer number to onEditTextChanged, which does nothing in this
                // class.
                if (subCategoryRefrenceModel != null && subCategoryRefrenceModel.getConsumer_number() != null) {
                    onEditTextChanged(subCategoryRefrenceModel.getConsumer_number());
                }
                // onClickSelectionView clears this flag and posts the model again, so that second
                // emission reaches this check with the flag false.
                if (subCategoryRefrenceModel != null && subCategoryRefrenceModel.isButtonClicked()) {
                    onClickSelectionView();
                }
                if (subCategoryRefrenceModel != null && subCategoryRefrenceModel.isProceedButtonClicked()) {
                    // Cleared on the emitted object before navigating, so a re-emission of the
                    // same model does not open the bill details a second time.
                    subCategoryRefrenceModel.setProceedButtonClicked(false);
                    onClickProceed();
                }
            }

        });
    }

    private View bind(LayoutInflater inflater, ViewGroup container) {

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.categories_reference_no_fragment, container, false);
        view = binding.getRoot();
        return view;
    }

    /**
     * Runs only when the back stack holds entries. Each BillPaymentFragment found among the
     * attached fragments pops two entries, so one such fragment removes the last two transactions;
     * the pops are queued, not run at once.
     */
    private void onClickSelectionView() {
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            List<Fragment> fragmentArrayList = getActivity().getSupportFragmentManager().getFragments();
            for (int i = 0; i < fragmentArrayList.size(); i++) {
                if (fragmentArrayList.get(i) instanceof BillPaymentFragment) {
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().getSupportFragmentManager().popBackStack();
                }

            }

            subCategoryRefrenceModel = binding.getSelectionViewModel().getListMutableLiveData().getValue();
            // Assumes the LiveData already holds a value. setValue notifies observers, including
            // the one in subscribeUi.
            subCategoryRefrenceModel.setButtonClicked(false);
            binding.getSelectionViewModel().getListMutableLiveData().setValue(subCategoryRefrenceModel);
        }
    }

    public String getTittle() {
        return tittle;
    }

    @Override
    public void onEditTextChanged(String evntString) {
    }

    @Override
    public void wifiStatus(boolean isConnected) {
    }

    @Override
    public void addFragment(int viewResId, Fragment fragment, String tag, String backstack) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.left_to_right, R.anim.right_to_left)
                .add(viewResId, fragment, tag)
                .addToBackStack(backstack)
                .commit();
    }

    public void onClickProceed() {
        navigateToExternalBillInfo();
    }

    private void navigateToExternalBillInfo() {
        BillPaymentInvoiceModel IModel = new BillPaymentInvoiceModel();
        // All four fields of the view model's model must be non-null; each is trimmed so stray
        // spaces do not reach the bill details screen.
        IModel.setService(viewModel.subCategoryNameSubCategoryRefrenceModel.getType().trim());
        IModel.setBiller_company(viewModel.subCategoryNameSubCategoryRefrenceModel.getBiller_company().trim());
        IModel.setBiller_code(viewModel.subCategoryNameSubCategoryRefrenceModel.getBiller_code().trim());
        IModel.setConsumer_number(viewModel.subCategoryNameSubCategoryRefrenceModel.getConsumer_number().trim());
        ExternalBillInfoFragment newInstance = ExternalBillInfoFragment.getInstance(IModel);
        addFragment(R.id.categoryRoot, newInstance, "ExternalBillInfoFragment", "BillPaymentSubCatFragment");

    }
}
