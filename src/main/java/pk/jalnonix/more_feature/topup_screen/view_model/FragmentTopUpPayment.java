/*
 * Runs the top-up form. TopUpScreenViewModel publishes a Data object through LiveData. onData
 * shows it, chooses the network list for prepaid or postpaid, and acts on one-shot flags for the
 * phone book, a prepaid proceed or a postpaid proceed. A network pick travels from sp_network
 * through BindingNetworkSpinner to updateAmountSpinner, which refills the amounts and records the
 * first one through updateSelectedObjet; the network, biller code, message and amount are written
 * into Data. A number picked from contacts is normalised to the local form and passed to the view
 * model just like typed text.
 */
package pk.jalnonix.more_feature.topup_screen.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import pk.jalnonix.InvoiceActivity;
import pk.jalnonix.LoginActivityMain;
import pk.jalnonix.R;
import pk.jalnonix.databinding.TopupFragmentBinding;
import pk.jalnonix.databinding.TopupNetworkSpinnerItemBinding;
import pk.jalnonix.more_feature.BillPaymentInvoiceModel;
import pk.jalnonix.more_feature.ErrorModel;
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentActivity;
import pk.jalnonix.more_feature.topup_screen.adapter.NetworkAmountAdapter;
import pk.jalnonix.more_feature.topup_screen.interfaces.IUpdateAmountSpinner;
import pk.jalnonix.more_feature.topup_screen.interfaces.IUpdateSelectedObject;
import pk.jalnonix.more_feature.topup_screen.model.Data;
import pk.jalnonix.more_feature.topup_screen.model.TopUpCategory;
import pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel;

/**
 * Mobile top-up (BillPaymentActivity type "Topups"): prepaid or postpaid, number (typed or from
 * the phone book), network and amount, driven by TopUpScreenViewModel. A prepaid hold opens
 * InvoiceActivity; a postpaid number opens its bill on ExternalBillInfoFragment.
 */
public class FragmentTopUpPayment extends Fragment implements IUpdateAmountSpinner, IUpdateSelectedObject {

    private TopupFragmentBinding binding;
    private TopUpScreenViewModel viewModel;
    private BindingNetworkSpinner bindingNetwork;
    private NetworkSpinnerAdapter networkAdapter;
    private NetworkAmountAdapter amountAdapter;
    /**
     * Final and handed to NetworkAmountAdapter, so it is always refilled in place with clear and
     * addAll, never replaced.
     */
    private final List<TopUpNetworkAmountModel> amounts = new ArrayList<TopUpNetworkAmountModel>();
    /**
     * This list is replaced, not copied, when a new one arrives. NetworkSpinnerAdapter reads the
     * field on every call, so reassigning it and calling notifyDataSetChanged is enough.
     */
    private List<TopUpCategory> networks = new ArrayList<TopUpCategory>();
    private String strTitle = "Mobile Top Up";

    public String getStrTitle() {
        return strTitle;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Once the fragment is attached, the title from resources replaces the default.
        strTitle = context.getString(R.string.topup_title);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TopupFragmentBinding.inflate(inflater, container, false);
        // Outside BillPaymentActivity, or when the id is null, the category id is empty.
        String categoryId = getActivity() instanceof BillPaymentActivity
                ? ((BillPaymentActivity) getActivity()).getCategory_id() : "";
        // The view model is keyed to this fragment; the factory supplies the application and the
        // category id.
        viewModel = ViewModelProviders.of(this, new TopUpScreenViewModel.Factory(getActivity().getApplication(),
                categoryId == null ? "" : categoryId)).get(TopUpScreenViewModel.class);
        // The fragment serves as both callbacks: network picks reach updateAmountSpinner and
        // amount picks reach updateSelectedObjet.
        bindingNetwork = new BindingNetworkSpinner(this, this);

        networkAdapter = new NetworkSpinnerAdapter();
        // The adapters are set before the binding variables, because bindSelection does nothing
        // while a spinner has no adapter.
        binding.spNetwork.setAdapter(networkAdapter);
        amountAdapter = new NetworkAmountAdapter(this, amounts);
        binding.spAmount.setAdapter(amountAdapter);

        binding.setTopUpScreenViewModel(viewModel);
        binding.setBindingNetwork(bindingNetwork);
        binding.setETMobileNo(binding.etMobileNo);
        binding.setView(binding.getRoot());
        binding.errorscreen.setVisibility(View.GONE);
        binding.etMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Data data = viewModel.getTopUpScreenData().getValue();
                // Text that already equals the model's number, such as when the binding writes it
                // back, is not sent again. Nothing is sent before the first Data arrives.
                if (data != null && !s.toString().equals(data.getPhoneNo())) {
                    viewModel.onEditTextChanged(s.toString());
                }
            }
        });
        subscribe();
        return binding.getRoot();
    }

    private void subscribe() {
        viewModel.getTopUpScreenData().observe(this, new Observer<Data>() {
            @Override
            public void onChanged(Data data) {
                onData(data);
            }
        });
        viewModel.getErrorModelMutableLiveData().observe(this, new Observer<ErrorModel>() {
            @Override
            public void onChanged(ErrorModel errorModel) {
                if (errorModel != null) {
                    showError(errorModel.getMessage());
                }
            }
        });
        viewModel.openLoginScreen.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object open) {
                if (Boolean.TRUE.equals(open)) {
                    // Reset before the login screen starts. LiveData hands its last value to
                    // observers again, for example after the view is recreated, and a lingering
                    // true would reopen login.
                    viewModel.openLoginScreen.setValue(false);
                    Intent login = new Intent(getActivity(), LoginActivityMain.class);
                    login.putExtra("fromMobileTopUp", true);
                    startActivity(login);
                }
            }
        });
    }

    private void onData(Data data) {
        if (data == null || binding == null) {
            return;
        }
        binding.setTopUpScreenDataModel(data);
        binding.errorscreen.setVisibility(View.GONE);
        // The amount row is shown only for prepaid.
        binding.llAmountView.setVisibility(data.isTopUp_type_prepaid() ? View.VISIBLE : View.GONE);
        if (data.isTopUp_type_prepaid() && !binding.rbPrepaid.isChecked()) {
            binding.rbPrepaid.setChecked(true);
        }

        // Prepaid, or a postpaid list that is null or empty, uses getTopUpCategory. For example,
        // postpaid with two postpaid networks uses those two.
        List<TopUpCategory> list = data.isTopUp_type_prepaid() || data.getTopUpPostPaidCategory() == null
                || data.getTopUpPostPaidCategory().isEmpty() ? data.getTopUpCategory() : data.getTopUpPostPaidCategory();
        if (list == null) {
            list = new ArrayList<TopUpCategory>();
        }
        // Compared by identity: the same list object again leaves the spinner and its selection
        // alone, while a new list resets the selection to its first network.
        if (list != networks) {
            networks = list;
            networkAdapter.notifyDataSetChanged();
            if (!networks.isEmpty()) {
                binding.spNetwork.setSelection(0);
                // If the field already holds this network, set would not notify, so the amounts
                // are filled in directly.
                if (bindingNetwork.topUpScreenDataList.get() == networks.get(0)) {
                    updateAmountSpinner(networks.get(0));
                } else {
                    // The field's callback fills the amounts.
                    bindingNetwork.topUpScreenDataList.set(networks.get(0));
                }
            }
        }

        // Each flag is cleared before its action runs, so a later emission of the same Data does
        // not repeat the action.
        if (data.isOpenPhoneBook()) {
            data.setOpenPhoneBook(false);
            openPhoneBook();
        }
        if (data.isProceedBtnClicked()) {
            data.setProceedBtnClicked(false);
            openInvoice();
        }
        if (data.isProceedBtnClickedWithPostPaid()) {
            data.setProceedBtnClickedWithPostPaid(false);
            openPostpaidBill(data);
        }
    }

    /** The picked network: its amounts fill the amount spinner, the first one preselected. */
    @Override
    public void updateAmountSpinner(TopUpCategory topUpCategory) {
        // openPostpaidBill reads the chosen network back from this LiveData.
        viewModel.getTopUpCategoryMutableLiveData().setValue(topUpCategory);
        Data data = viewModel.getTopUpScreenData().getValue();
        if (data != null) {
            data.setSelectedTopUpCategory(topUpCategory);
            data.setBiller_code(topUpCategory.getBillerCode());
            data.setTelcoMsg(topUpCategory.getTelcoMsg());
        }
        // A network without amounts leaves the list empty, so the spinner has nothing to select
        // and Data keeps its earlier amount.
        amounts.clear();
        if (topUpCategory.getAmountList() != null) {
            amounts.addAll(topUpCategory.getAmountList());
        }
        amountAdapter.notifyDataSetChanged();
        if (!amounts.isEmpty()) {
            binding.spAmount.setSelection(0);
            // The spinner does not report a selection of the position it already has, so the first
            // amount is stored directly instead of waiting on the binding.
            updateSelectedObjet(amounts.get(0));
        }
    }

    @Override
    public void updateSelectedObjet(TopUpNetworkAmountModel amount) {
        Data data = viewModel.getTopUpScreenData().getValue();
        // A null amount is ignored, which leaves the previous amount in Data.
        if (data != null && amount != null) {
            data.setSelectedAmount(amount.getAmount());
        }
    }

    private void openPhoneBook() {
        Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        try {
            // BillPaymentActivity hands this request code back to this fragment.
            getActivity().startActivityForResult(pick, BillPaymentActivity.RC_USER_CONTACTS);
        } catch (Exception e) {
            // Starting the picker fails when no app can handle it; in that case the user only sees
            // a toast.
            Toast.makeText(getActivity(), R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an accepted pick that carries a contact URI is read; a cancelled pick changes
        // nothing.
        if (requestCode == BillPaymentActivity.RC_USER_CONTACTS && resultCode == Activity.RESULT_OK
                && intent != null && intent.getData() != null) {
            String number = readContactNumber(intent.getData());
            if (number != null) {
                binding.etMobileNo.setText(number);
                // The view model receives the number directly, as well as through the text field.
                viewModel.onEditTextChanged(number);
            }
        }
    }

    /** The picked contact's number as a local mobile number, e.g. "+92 300 1234567" gives "03001234567". */
    private String readContactNumber(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = getActivity().getContentResolver().query(uri,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only digits and plus signs are kept; for example, "0300-123 4567" becomes
                // "03001234567".
                String number = cursor.getString(0).replaceAll("[^0-9+]", "");
                if (number.startsWith("+92")) {
                    number = "0" + number.substring(3);
                } else if (number.startsWith("92") && number.length() == 12) {
                    number = "0" + number.substring(2);
                }
                return number;
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), R.string.something_wrong, Toast.LENGTH_SHORT).show();
        } finally {
            // The cursor is closed on every path. A missing row or any failure makes the method
            // return null.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private void openInvoice() {
        Intent intent = new Intent(getActivity(), InvoiceActivity.class);
        // The invoice comes from the view model, and the type passed on is prepaid.
        intent.putExtra("invoiceData", viewModel.getInvoiceData());
        intent.putExtra(BillPaymentActivity.IS_THIRD_PARTY_HOLD, true);
        intent.putExtra(BillPaymentActivity.BILL_PAYMENT_TYPE_KEY, BillPaymentActivity.BILL_PAYMENT_TYPE_PREPAID);
        startActivity(intent);
    }

    /** A postpaid number has a bill to pay: it is fetched and shown over this screen. */
    private void openPostpaidBill(Data data) {
        TopUpCategory network = viewModel.getTopUpCategoryMutableLiveData().getValue();
        if (network == null) {
            Toast.makeText(getActivity(), R.string.topup_choose_network, Toast.LENGTH_SHORT).show();
            return;
        }
        BillPaymentInvoiceModel model = new BillPaymentInvoiceModel();
        // With service "Top Up", ExternalBillInfoFragment requests type POSTPAID and keeps "Top
        // Up" as the service.
        model.setService("Top Up");
        model.setBiller_company(network.getName());
        model.setBiller_code(network.getBillerCode());
        model.setConsumer_number(data.getPhoneNo());
        ExternalBillInfoFragment fragment = ExternalBillInfoFragment.getInstance(model);
        // Inside BillPaymentActivity the bill screen is added through its addFragment under a tag;
        // under any other host it replaces the content of bill_frame through the child fragment
        // manager.
        if (getActivity() instanceof BillPaymentActivity) {
            ((BillPaymentActivity) getActivity()).addFragment(R.id.bill_frame, fragment,
                    "ExternalBillInfoFragment", "ExternalBillInfoFragment");
        } else {
            getChildFragmentManager().beginTransaction().replace(R.id.bill_frame, fragment).commit();
        }
    }

    /** Offline the form waits; back online, the networks are loaded if they have not come yet. */
    public void wifiStatus(boolean connected) {
        if (binding == null) {
            return;
        }
        if (!connected) {
            showError(getString(R.string.no_internet_message));
        } else {
            binding.errorscreen.setVisibility(View.GONE);
            // start is called only while no Data exists, so reconnecting does not reload a form
            // that is already filled.
            if (viewModel.getTopUpScreenData().getValue() == null) {
                viewModel.start();
            }
        }
    }

    private void showError(String message) {
        binding.errorscreen.setVisibility(View.VISIBLE);
        // When errorscreen is not a TextView it is only made visible, and the message is not
        // shown.
        if (binding.errorscreen instanceof TextView) {
            ((TextView) binding.errorscreen).setText(message == null || message.equals("")
                    ? getString(R.string.something_wrong) : message);
        }
    }

    /** Network rows of sp_network, drawn with topup_network_spinner_item. */
    private class NetworkSpinnerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return networks.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the list's own objects, which bindSelection and captureSelectedNetwork need,
            // because the selection is matched by identity.
            return networks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TopupNetworkSpinnerItemBinding row;
            if (convertView == null) {
                row = TopupNetworkSpinnerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // The row binding is kept in the view's tag, so recycled rows reuse it instead of
                // being inflated again.
                row.getRoot().setTag(row);
            } else {
                row = (TopupNetworkSpinnerItemBinding) convertView.getTag();
            }
            row.setTopUpNetwork(networks.get(position));
            row.setCallback(FragmentTopUpPayment.this);
            row.executePendingBindings();
            return row.getRoot();
        }
    }
}
