/*
 * Shows a three-column grid of items bound to MoreItemsViewModel and reacts to that view model's
 * LiveData for loading and error states. A broadcast receiver listens for UPDATE_PHONE_STATUS.
 * Each broadcast stores the item type and category id, and when Navigator marks the phone as
 * unconfirmed, a dialog offers verification. Confirming launches ConfirmPhoneActivity, and a
 * successful result in onActivityResult opens BillPaymentActivity with the stored type and
 * category id. The receiver is created in onCreateView, registered in onResume and unregistered in
 * onDestroy, so onCreateView must run before onResume registers it.
 */
package com.zalnevan;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import pk.jalnonix.ConfirmPhoneActivity;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.databinding.MoreFragmentLayoutBinding;
import pk.jalnonix.more_feature.ErrorModel;
import pk.jalnonix.more_feature.MoreItemsViewModel;
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentActivity;

public class MoreFragment extends Fragment {
    /**
     * Action string that onResume filters for; its broadcasts are expected to carry type and
     * category_id extras.
     */
    public static final String UPDATE_PHONE_STATUS = "updatePhoneNoStatus";
    /**
     * Request code checked in onActivityResult. startVerification launches with the literal 101,
     * so the two values must stay equal.
     */
    protected final int CONFIRM_PHONE = 101;
    public static final String CATEGORY_ID_KEY = "category_id";
    public MoreFragmentLayoutBinding binding;
    private View view;
    private MoreItemsViewModel moreItemsViewModel;
    private View errorscreen, progressBar;
    private ImageView ivIllustration;
    private TextView tvNoDataFound, tvSubHeading;
    private Button btnAction;

    /**
     * Extras from the latest broadcast, held until verification succeeds so that onActivityResult
     * can forward them to BillPaymentActivity.
     */
    private String itemType;
    private String category_id = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.more_fragment_layout, container, false);
        view = binding.getRoot();
        // Error and progress views are looked up before the observers below are attached, because
        // those observers touch them on every change.
        initializeErrorView(view);
        moreItemsViewModel = new MoreItemsViewModel(getActivity(), MoreFragment.this);
        binding.setMoreViewModel(moreItemsViewModel);
        // The binding's RecyclerView variable is set to its own list view, and the three-column
        // grid layout manager is then applied through that variable.
        binding.setRVMorelist(binding.moreListview);
        errorScreenUI(moreItemsViewModel.getErrorModelMutableLiveData());
        progressBar(moreItemsViewModel.getIsShowProgressBar());
        binding.getRVMorelist().setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Only creates the receiver; registration happens in onResume.
        broadCastrevceiver();
        return view;
    }

    private void progressBar(MutableLiveData<Boolean> isShowProgressBar) {
        // The observer is tied to the fragment's lifecycle. true shows the progress view, and
        // false sets it to GONE so it takes no layout space.
        isShowProgressBar.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initializeErrorView(View v) {
        errorscreen = v.findViewById(R.id.errorView);
        progressBar = v.findViewById(R.id.wait);
        // The illustration, texts and action button sit inside the error view, so they are looked
        // up within it rather than the whole root.
        ivIllustration = errorscreen.findViewById(R.id.iv_illustration);
        tvNoDataFound = errorscreen.findViewById(R.id.no_data_found);
        tvSubHeading = errorscreen.findViewById(R.id.subHeading);
        btnAction = errorscreen.findViewById(R.id.actionBtn);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only this app sends UPDATE_PHONE_STATUS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(broadcastReceiver,
                    new IntentFilter(UPDATE_PHONE_STATUS), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(broadcastReceiver,
                    new IntentFilter(UPDATE_PHONE_STATUS));
        }
    }

    @Override
    public void onDestroy() {
        // The null check and reset prevent a second unregister of the same receiver, which would
        // throw IllegalArgumentException.
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }

        super.onDestroy();
    }

    private void errorScreenUI(LiveData<ErrorModel> errorModelMutableLiveData) {
        // Each new ErrorModel reveals the error screen, sets its message and button, and always
        // hides the subheading.
        errorModelMutableLiveData.observe(this, new Observer<ErrorModel>() {
            @Override
            public void onChanged(ErrorModel errorModel) {
                errorscreen.setVisibility(View.VISIBLE);
                // Type strings are compared case-insensitively. An unmatched type keeps the
                // previous illustration.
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
                    btnAction.setText("Retry");
                }

                // A new listener replaces the old one on every error, and it decides what to do
                // from the button's label at click time.
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        btnAction.getText();
                        // Only the Retry and Settings labels act. Offline opens Wi-Fi settings;
                        // online hides the error view and asks the view model to fetch again.
                        if (btnAction.getText().equals("Retry") || btnAction.getText().equals("Settings")) {
                            if (!Navigator.isNetworkConnected(getActivity())) {
                                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            } else {
                                errorscreen.setVisibility(View.GONE);
                                moreItemsViewModel.fetchData();
                            }

                        }
                    }
                });
                tvNoDataFound.setText(errorModel.getMessage());
                // The final label depends only on connectivity, Settings when offline and Retry
                // otherwise, replacing whatever the type branch chose. The click handler then acts
                // on this label.
                if (!Navigator.isNetworkConnected(getActivity())) {
                    btnAction.setText("Settings");
                } else {
                    btnAction.setText("Retry");
                }
                tvSubHeading.setVisibility(View.GONE);
            }
        });
    }

    BroadcastReceiver broadcastReceiver;

    /**
     * Creates the receiver at most once while the field holds it. onDestroy nulls the field, which
     * lets a later call build a new one.
     */
    private void broadCastrevceiver() {
        if (broadcastReceiver != null) {
            return;
        }
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // getExtras() is used directly, so the broadcast must carry a bundle. A missing
                // category_id is stored as null.
                itemType = intent.getExtras().getString("type");
                category_id = intent.getStringExtra("category_id");

                // When the phone is already confirmed, the broadcast only records the extras and
                // nothing else happens here.
                if (Navigator.is_phone_confirmed.equalsIgnoreCase("no")) {

                    // Passing 2 and 2 gives a dialog that ignores the back press and shows a
                    // Cancel button, with OK starting verification.
                    showDialogForPhoneVerification(getActivity(), "Attention", "Phone number verification is required before proceeding.",
                            2, 2);

                }

            }
        };
    }

    /**
     * Builds and shows the dialog in the shared Navigator.customDialog, so each call replaces the
     * earlier reference. dialogType 2 blocks back-press cancel, dialogType 3 makes OK only
     * dismiss, and any other type makes OK start verification. cancelButtonType 2 reveals a Cancel
     * button that only dismisses.
     */
    public void showDialogForPhoneVerification(Activity context, String title, String message, final Integer cancelButtonType, Integer dialogType) {
        Navigator.customDialog = new Dialog(context);
        Navigator.customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Navigator.customDialog.setContentView(R.layout.custom_dialog_message_material);

        Navigator.showCustomDialogType = dialogType;

        if (dialogType == 2) {
            Navigator.customDialog.setCancelable(false);
        }
        Navigator.customDialog.setCanceledOnTouchOutside(false);
        // The window's layout attributes are changed in place before show, giving the dialog a
        // vertical offset of 10.
        Navigator.customDialog.getWindow().getAttributes().y = 10;
        TextView titleText = Navigator.customDialog.findViewById(R.id.customDialog_titleText);


        // An empty title leaves the layout's default title text in place.
        if (!title.equals(""))
            titleText.setText(title);

        TextView messageText = Navigator.customDialog.findViewById(R.id.movie_name);
        messageText.setText(message);
        Button okBtn = Navigator.customDialog.findViewById(R.id.customDialog_okBtn);
        okBtn.setText(getResources().getString(R.string.yes));

        if (dialogType == 3) {
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.customDialog.dismiss();
                }
            });
        } else {
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.customDialog.dismiss();
                    startVerification();
                }
            });
        }

        if (cancelButtonType == 2) {
            Button cancelBtn = Navigator.customDialog.findViewById(R.id.customDialog_cancel);
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.customDialog.dismiss();
                }
            });
        }

        Navigator.customDialog.show();
    }

    public void startVerification() {
        Intent ConfirmPhoneActivity = new Intent(getActivity(), ConfirmPhoneActivity.class);
        // The number extra is sent only when no verified phone is stored; otherwise
        // ConfirmPhoneActivity receives no number.
        if (Navigator.userInfoPrefs.getString("verified_phoneno", "").equalsIgnoreCase("")) {
            ConfirmPhoneActivity.putExtra("number", Navigator.phone_number);
        }
        getActivity().startActivityForResult(ConfirmPhoneActivity, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than a successful CONFIRM_PHONE result is ignored, so a cancelled
        // verification opens nothing.
        if (requestCode == CONFIRM_PHONE && resultCode == Activity.RESULT_OK) {

            // itemType and category_id come from the latest broadcast. If none arrived, they are
            // still null and the initial empty string.
            Intent intent = new Intent(getActivity(), BillPaymentActivity.class);
            intent.putExtra("type", itemType);
            intent.putExtra("category_id", category_id);
            getActivity().startActivity(intent);
        }
    }
}
