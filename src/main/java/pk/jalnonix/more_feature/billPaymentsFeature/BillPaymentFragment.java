/*
 * Shows the bill payment category list, or an error panel with an action button when loading
 * fails. onCreateView first runs bind, which inflates the layout, obtains the
 * CategoryListViewModel and registers two observers. Then initRecyclerView finds the list and the
 * error panel views that those observers write to. A new category list replaces the adapter, while
 * a new error shows the panel, whose button opens Wi-Fi settings or asks the view model to fetch
 * again. The button label follows connectivity, set from onResume, from wifiStatus and at the end
 * of each error update.
 */
package pk.jalnonix.more_feature.billPaymentsFeature;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.interfaces.WifiConnectionStatus;

import java.util.List;

import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.more_feature.BaseFragment;
import pk.jalnonix.more_feature.ErrorModel;

public class BillPaymentFragment extends BaseFragment  implements WifiConnectionStatus {
    private RecyclerView recyclerView;
    private View view;
    private CategoryListViewModel categoryListViewModel;
    private View wait;
    private BillPaymentActivity billPaymentActivity;
    /**
     * Set by getInstance and read once in bind, which first reads it back from the arguments
     * bundle.
     */
    private boolean IS_CALL_WEB_SERVICE = false;

    private ImageView ivIllustration;
    private TextView tvNoDataFound;
    private Button btnAction;
    private TextView tvSubHeading;

    private View errorscreen;

    public BillPaymentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The observers registered in bind use recyclerView and the error views that
        // initRecyclerView assigns afterwards. This works because the view lifecycle owner is not
        // started until onCreateView returns, so LiveData delivers nothing before those fields are
        // set.
        view = bind(inflater, container);
        initRecyclerView(view);
        return view;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a connected state changes the label here; offline keeps whatever label an earlier
        // error update left.
        if (wificheck()) {
            btnAction.setText("Retry");
        }

    }

    private boolean wificheck() {
        if (Navigator.isNetworkConnected(getContext())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Creates and binds the view for the fragment, leveraging the binding objects generated
     * by the build system.
     *
     * @param inflater  The layout inflater to be used to inflate the fragment's views.
     * @param container The container for the fragment's views.
     * @return The view for the fragment.
     */
    private View bind(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_bill_payment_list, container, false);
        view = binding.getRoot();

        if (getArguments() != null) {
            IS_CALL_WEB_SERVICE = getArguments().getBoolean("call_main_category_web_service", IS_CALL_WEB_SERVICE);
        }
        // The factory is used only when no CategoryListViewModel is stored for this fragment yet,
        // so the flag decides whether to fetch only on first creation. A recreated view gets the
        // existing model with its last list or error.
        categoryListViewModel = ViewModelProviders.of(this,
                new CategoryListViewModel.Factory(getActivity().getApplication(), IS_CALL_WEB_SERVICE)).get(CategoryListViewModel.class);
        // 2 is the generated binding id of the list view model variable
        binding.setVariable(2, categoryListViewModel);
        subscribeUi(categoryListViewModel.getListMutableLiveData());
        errorScreenUI(categoryListViewModel.getErrorModelMutableLiveData());
        return view;
    }


    public void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.rv_bill_categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        errorscreen = view.findViewById(R.id.errorScreen);
        ivIllustration = errorscreen.findViewById(R.id.iv_illustration);
        tvNoDataFound = errorscreen.findViewById(R.id.tv_no_data_found);
        tvSubHeading = errorscreen.findViewById(R.id.subHeading);
        btnAction = errorscreen.findViewById(R.id.actionBtn);
    }

    /**
     * Subscribes to the {@link CategoryListViewModel#getListMutableLiveData()}.
     *
     * @param cityListModelLiveData
     */
    private void subscribeUi(LiveData<List<BillCategory>> cityListModelLiveData) {
        // Observing with the view lifecycle owner drops the observer when the view is destroyed. A
        // new view receives the latest list again once started, so the list reappears without a
        // new request. Null values are ignored and leave the current adapter in place.
        cityListModelLiveData.observe(getViewLifecycleOwner(), new Observer<List<BillCategory>>() {
            @Override
            public void onChanged(List<BillCategory> cityListModels) {
                if (cityListModels != null) {
                    displayCategories(cityListModels);

                }
            }
        });
    }


    private void errorScreenUI(LiveData<ErrorModel> errorModelLiveData) {
        // Every update makes the panel visible, and only the Retry click hides it again. Type
        // strings are compared ignoring case and must match what the view model sends; an unknown
        // type keeps the previous icon.
        errorModelLiveData.observe(getViewLifecycleOwner(), errorModel -> {
            errorscreen.setVisibility(View.VISIBLE);
            if (errorModel.getType().equalsIgnoreCase("Internal Server Error type")) {
                ivIllustration.setImageResource(R.drawable.network_error_icon);
                btnAction.setText("Retry");
            } else if (errorModel.getType().equalsIgnoreCase("No data found type")) {
                ivIllustration.setImageResource(R.drawable.network_error_icon);
                btnAction.setText("ok");
            } else if (errorModel.getType().equalsIgnoreCase("Failure Type")) {
                ivIllustration.setImageResource(R.drawable.network_error_icon);
                btnAction.setText("Done");
            } else if (errorModel.getType().equalsIgnoreCase("Internet Type")) {
                ivIllustration.setImageResource(R.drawable.network_error_icon);
                btnAction.setText("Settings");
            }
            // The handler compares the label at click time. Settings opens the system Wi-Fi
            // screen; Retry hides the panel, shows the loading indicator and fetches again; any
            // other label does nothing.
            btnAction.setOnClickListener(v -> {
                btnAction.getText();
                if (btnAction.getText().equals("Settings")) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } else {
                    if (btnAction.getText().equals("Retry")) {
                        errorscreen.setVisibility(View.GONE);
                        categoryListViewModel.loading.set(View.VISIBLE);
                        categoryListViewModel.fetchData();
                    }
                }
            });

            tvNoDataFound.setText(errorModel.getMessage());
            // This check runs last, so the final label is Settings when offline or Retry when
            // online, replacing the label chosen by type.
            if (!wificheck())
                btnAction.setText("Settings");
            else
                btnAction.setText("Retry");

            tvSubHeading.setVisibility(View.GONE);


        });

    }

    private void displayCategories(List<BillCategory> billCategories) {

        // Each emitted list gets a new adapter holding a reference to that list, rather than an
        // update to the old adapter.
        recyclerView.setAdapter(new BillPaymentAdapter(billCategories));
    }


    /**
     * Stores the flag both in the arguments, which the system restores when it recreates the
     * fragment, and in the field of the instance just built; bind prefers the argument.
     */
    public static BillPaymentFragment getInstance(boolean IS_CALL_WEB_SERVICE) {
        BillPaymentFragment billPaymentFragment = new BillPaymentFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("call_main_category_web_service", IS_CALL_WEB_SERVICE);
        billPaymentFragment.setArguments(arguments);
        billPaymentFragment.IS_CALL_WEB_SERVICE = IS_CALL_WEB_SERVICE;
        return billPaymentFragment;

    }

    public String getTittle() {
        return getResources().getString(R.string.bill_payment);
    }


    @Override
    public void wifiStatus(boolean connected) {
        if (connected) {
            btnAction.setText("Retry");
        } else {

            btnAction.setText("Settings");
        }

    }

    public static void delayView(final View v, final CategoryListViewModel categoryListViewModel){
    }
}
