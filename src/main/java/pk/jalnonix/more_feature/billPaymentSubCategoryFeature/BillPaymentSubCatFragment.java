/*
 * Shows the child bill-payment categories of one parent as a list and opens a postpaid reference
 * screen when a row is tapped. getInstance stores the parent id and name as arguments.
 * onCreateView inflates the layout, finds the list and error views, then builds a
 * SubCategoryListViewModel from those arguments and observes its list and error LiveData. Both
 * observers read the view model's loading flag to show or hide the wait spinner. The error
 * screen's action button either reloads through the view model or opens Wi-Fi settings, depending
 * on the label set by the last error or by wifiStatus.
 */
package pk.jalnonix.more_feature.billPaymentSubCategoryFeature;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.interfaces.WifiConnectionStatus;

import java.util.List;

import pk.jalnonix.R;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.databinding.FragmentBillPaymentSubcategoriesListBinding;
import pk.jalnonix.more_feature.BaseFragment;
import pk.jalnonix.more_feature.ErrorModel;
import pk.jalnonix.more_feature.subCategoryRefrenceFeature.SubCategoryRefrenceFragment;
import pk.jalnonix.more_feature.subCategoryRefrenceFeature.SubCategoryRefrenceModel;

public class BillPaymentSubCatFragment extends BaseFragment implements SubCategoryClickCallback,WifiConnectionStatus {
    /**
     * Data-binding object for the whole screen; its wait view is the spinner that both observers
     * toggle.
     */
    FragmentBillPaymentSubcategoriesListBinding binding;
    public RecyclerView recyclerView;
    SubCategoryListViewModel viewModel;
    /**
     * Argument keys shared by getInstance and onCreateView; both parent values are read back from
     * the arguments bundle under these names.
     */
    private static String PARENT_NAME="parent_name";
    private static String PARENT_ID="parent_id";
    /**
     * Set in onCreate; it is null when the host activity is some other class.
     */
    private MainActivityMaterial mainActivityMaterial;
    /**
     * Parent name returned by getTittle; it is only filled once onCreateView has run, so it is
     * null before that.
     */
    private String tittle;
    private View view;
    //region error handle
    private View errorscreen;
    /**
     * Found inside the error screen by initRecyclerView and rewritten each time the view model
     * posts an error.
     */
    private ImageView ivIllustration;
    private TextView tvNoDataFound, tvSubHeading;
    private Button btnAction;
    //end region
    private final SubCategoryClickCallback subCategoryClickCallback= new SubCategoryClickCallback() {
        // Every list row is bound to this callback rather than to the fragment's own onClick. It
        // copies the tapped biller's name (into both company fields), code and hint into a new
        // reference model, and always marks it "POSTPAID".
        @Override
        public void onClick(SubCategoryBillPayment billPayment) {
            SubCategoryRefrenceModel subCategoryRefrenceModel= new SubCategoryRefrenceModel();
            subCategoryRefrenceModel.setBiller_company(billPayment.getName());
            subCategoryRefrenceModel.setBiller_code(billPayment.getBillerCode());
            subCategoryRefrenceModel.setHint(billPayment.getHint());
            subCategoryRefrenceModel.setBiller_company_name(billPayment.getName());
            subCategoryRefrenceModel.setType("POSTPAID");

            // The new screen is added into R.id.categoryRoot of whichever activity hosts this one.
            SubCategoryRefrenceFragment fragment = SubCategoryRefrenceFragment.getInstance(subCategoryRefrenceModel);
            addFragment(R.id.categoryRoot, fragment, "ThirdPartyETikcetFragment", "ThirdPartyETikcetFragment");

        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: bind sets binding and the root view, initRecyclerView looks up the
        // list and error views inside it, and only then are the observers added that write into
        // those views.
        view=bind(inflater, container);
        initRecyclerView(view);
        // getArguments must be non-null, so the fragment has to come from getInstance. The type is
        // fixed at "1", so with parent id "42" the view model posts {"type":"1","parent_id":"42"}.
        // ViewModelProviders keeps the instance across configuration changes, so a recreated view
        // reuses the already loaded list.
        viewModel= ViewModelProviders.of(this, new SubCategoryListViewModel.Factory(getActivity().getApplication(), "1",
                getArguments().getString(PARENT_ID),getArguments().getString(PARENT_NAME))).get(SubCategoryListViewModel.class);
        subscribeUi(viewModel.getSubcategories());
        errorScreenUI(viewModel.getErrorModelMutableLiveData());
        tittle=getArguments().getString(PARENT_NAME);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivityMaterial = getActivity() instanceof MainActivityMaterial ? (MainActivityMaterial) getActivity() : null;

    }
    /**
     * Both values are stored as arguments, so they are still there when the system recreates the
     * fragment.
     */
    public static BillPaymentSubCatFragment getInstance(String parent_ID,String parent_Name) {

        BillPaymentSubCatFragment fragment = new BillPaymentSubCatFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARENT_ID, parent_ID);
        bundle.putString(PARENT_NAME, parent_Name);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void subscribeUi(LiveData<List<SubCategoryBillPayment>> listLiveData) {
        listLiveData.observe(this, new Observer<List<SubCategoryBillPayment>>() {
            @Override
            public void onChanged(@Nullable List<SubCategoryBillPayment> myList) {

                // The spinner mirrors the loading flag at the moment the list arrives;
                // processSucess clears that flag before publishing, so a fresh list normally hides
                // the spinner.
                if (viewModel.loading.get() == View.VISIBLE) {
                    binding.wait.setVisibility(View.VISIBLE);
                } else {
                    binding.wait.setVisibility(View.GONE);
                }
                // A null value is ignored, which leaves the current adapter in place.
                if (myList != null) {
                    displaySubCategories(myList);
                }
            }
        });
    }
    private View bind(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bill_payment_subcategories_list, container, false);

        view = binding.getRoot();
        return view;
    }
    public void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.rv_sub_categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(
                recyclerView.getContext(),DividerItemDecoration.VERTICAL));

        //Regions error handelling
        errorscreen=view.findViewById(R.id.error_screen);
        ivIllustration=errorscreen.findViewById(R.id.iv_illustration);
        tvNoDataFound=errorscreen.findViewById(R.id.noDataFound);
        tvSubHeading=errorscreen.findViewById(R.id.subHeading);
        btnAction=errorscreen.findViewById(R.id.actionBtn);
        //end of error handelling region
    }

    /**
     * Rows are wired to the subCategoryClickCallback field instead, so list taps are handled
     * there.
     */
    @Override
    public void onClick(SubCategoryBillPayment billPayment) {

    }
    /**
     * A new adapter is built for every list emission and replaces the previous one along with its
     * rows.
     */
    private void displaySubCategories(List<SubCategoryBillPayment> billCategoryList) {
        recyclerView.setAdapter(new SubCategoryBillPaymentAdapter(subCategoryClickCallback,billCategoryList));
    }

    public String getTittle() {
        return tittle;
    }
    private void errorScreenUI(LiveData<ErrorModel> errorLiveData) {
        // Each posted error shows the error screen and the sub-heading again before its type is
        // matched.
        errorLiveData.observe(this, new Observer<ErrorModel>() {
            @Override
            public void onChanged(@Nullable ErrorModel errorModel) {
                errorscreen.setVisibility(View.VISIBLE);
                tvSubHeading.setVisibility(View.VISIBLE);
                if (viewModel.loading.get() == View.VISIBLE) {
                    binding.wait.setVisibility(View.VISIBLE);
                } else {
                    binding.wait.setVisibility(View.GONE);
                }
                // Types are matched against the view model's strings with case ignored; a type
                // that matches none of them keeps the previous illustration and button label. For
                // example, with no network the view model posts type "Internet Type", heading
                // "Failure" and the no-internet message, so the button reads "Setting" and the
                // sub-heading is hidden.
                if (errorModel.getType().equalsIgnoreCase("Internal Server Error type")){
                    ivIllustration.setImageResource(R.drawable.network_error_icon);
                    btnAction.setText("Retry");

                }else if (errorModel.getType().equalsIgnoreCase("No data found type")){
                    ivIllustration.setImageResource(R.drawable.network_error_icon);
                    btnAction.setText("ok");

                }else if (errorModel.getType().equalsIgnoreCase("Failure Type")){
                    ivIllustration.setImageResource(R.drawable.network_error_icon);
                    btnAction.setText("Done");

                }else if (errorModel.getType().equalsIgnoreCase("Internet Type")){
                    ivIllustration.setImageResource(R.drawable.network_error_icon);
                    btnAction.setText("Setting");
                    // Only the "Internet Type" branch hides the sub-heading. It is shown again at
                    // the start of each later error.
                    tvSubHeading.setVisibility(View.GONE);

                }
                // Each error replaces the old listener with a new one. It picks its action from
                // the button's label at tap time, so a later wifiStatus call changes the outcome
                // without a new error being posted.
                btnAction.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        btnAction.getText();
                        if (!btnAction.getText().equals("Retry") && !btnAction.getText().equals("Setting")) {

                            if (btnAction.getText().equals("Retry")) {
                                popFragment();
                            }

                        } else {
                            // Reached for "Retry" or "Setting". Only the Wi-Fi network is checked,
                            // so a user on mobile data alone is still sent to Wi-Fi settings.
                            ConnectivityManager connectionManager = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
                            Boolean wifiConnected = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();

                            if (wifiConnected) {

                                // Hiding the error screen and showing the spinner first gives
                                // feedback while the request runs; the result comes back through
                                // the two observers above.
                                errorscreen.setVisibility(View.GONE);
                                binding.wait.setVisibility(View.VISIBLE);
                                viewModel.loadSubcategories();

                            }else {
                                Intent in = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);// WIFI Settings.
                                startActivity(in);
                            }
                        }
                    }
                });
                // The error's message fills the main text, and its heading fills the sub-heading,
                // which stays hidden in the internet case.
                tvNoDataFound.setText(errorModel.getMessage());
                tvSubHeading.setText(errorModel.getTittle());
            }
        });

    }

    @Override
    public void wifiStatus(boolean isSigned) {
        if (isSigned){
            btnAction.setText("Retry");
        }else {
            btnAction.setText("Setting");
        }
    }
}
