/*
 * Requests and shows the bill for one consumer number, then hands it on for payment. getInstance
 * stores the bill model in the arguments. onCreateView reads the model, shows the biller and
 * number, and calls loadBill, which posts the request through MyAsyncTaskNew with this fragment as
 * its delegate. processSucess turns the reply into an InvoiceData and fills the details;
 * processFailure shows the error. The loading flag and a non-null invoiceData tell wifiStatus
 * whether another request is needed, and openInvoice passes the InvoiceData to the next screen.
 */
package pk.jalnonix.more_feature.topup_screen.view_model;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.models.InvoiceData;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.InvoiceActivity;
import pk.jalnonix.MyAsyncResponseNew;
import pk.jalnonix.MyAsyncTaskNew;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.model.HoldSeats.HoldSeatsResponse;
import pk.jalnonix.more_feature.BillPaymentInvoiceModel;
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentActivity;

/**
 * The bill of one consumer number: holds it with "get_hold_info" (biller, consumer number) and
 * shows what the biller reports (due date, amount, fee). Pay opens InvoiceActivity with the hold
 * as a third-party order.
 */
public class ExternalBillInfoFragment extends Fragment implements MyAsyncResponseNew {

    /**
     * Arguments key for the BillPaymentInvoiceModel given to getInstance.
     */
    private static final String BILL_INFO_KEY = "bill_info";

    private BillPaymentInvoiceModel billModel;
    /**
     * Null until a hold with data arrives. Once set, it means the bill is loaded and can be paid.
     */
    private InvoiceData invoiceData;
    private TextView billCompany, consumerNumber, dueDate, billAmount, billFee, billTotal, billMessage, errorText;
    private View billDetails, wait;
    private Button payBill;
    /**
     * True while a request is outstanding, so wifiStatus does not start a second one.
     */
    private boolean loading;

    public static ExternalBillInfoFragment getInstance(BillPaymentInvoiceModel model) {
        ExternalBillInfoFragment fragment = new ExternalBillInfoFragment();
        Bundle args = new Bundle();
        // putParcelable requires the model to be Parcelable; onCreateView reads it back under the
        // same key.
        args.putParcelable(BILL_INFO_KEY, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_external_bill_info, container, false);
        billCompany = (TextView) view.findViewById(R.id.billCompany);
        consumerNumber = (TextView) view.findViewById(R.id.consumerNumber);
        dueDate = (TextView) view.findViewById(R.id.dueDate);
        billAmount = (TextView) view.findViewById(R.id.billAmount);
        billFee = (TextView) view.findViewById(R.id.billFee);
        billTotal = (TextView) view.findViewById(R.id.billTotal);
        billMessage = (TextView) view.findViewById(R.id.billMessage);
        errorText = (TextView) view.findViewById(R.id.errorText);
        billDetails = view.findViewById(R.id.billDetails);
        wait = view.findViewById(R.id.wait);
        payBill = (Button) view.findViewById(R.id.payBill);
        // Touches must not reach the screen below this one.
        view.setClickable(true);

        billModel = getArguments() != null ? (BillPaymentInvoiceModel) getArguments().getParcelable(BILL_INFO_KEY) : null;
        // Without arguments an empty model is used, so every field reads as empty text through
        // valueOf.
        if (billModel == null) {
            billModel = new BillPaymentInvoiceModel();
        }
        billCompany.setText(valueOf(billModel.getBiller_company()));
        consumerNumber.setText(valueOf(billModel.getConsumer_number()));
        // The details stay hidden until processSucess fills them in.
        billDetails.setVisibility(View.GONE);
        payBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInvoice();
            }
        });
        loadBill();
        return view;
    }

    /** The bill is requested again once the connection is back and it has not arrived yet. */
    public void wifiStatus(boolean connected) {
        if (getView() == null) {
            return;
        }
        if (!connected) {
            showError(getString(R.string.no_internet_message));
        } else if (invoiceData == null && !loading) {
            loadBill();
        }
    }

    private void loadBill() {
        if (!Navigator.isNetworkConnected(getActivity())) {
            showError(getString(R.string.no_internet_message));
            return;
        }
        errorText.setVisibility(View.GONE);
        wait.setVisibility(View.VISIBLE);
        loading = true;
        // Examples: service "prepaid" sends type "PREPAID" and service "Bill Payment". Service
        // "Top Up", as FragmentTopUpPayment sets it, sends type "POSTPAID" and service "Top Up". A
        // null service sends "POSTPAID" and "Bill Payment".
        String service = valueOf(billModel.getService());
        boolean serviceIsType = service.equalsIgnoreCase("POSTPAID") || service.equalsIgnoreCase("PREPAID");
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("type", serviceIsType ? service.toUpperCase() : "POSTPAID");
            postParams.put("service", serviceIsType || service.equals("") ? "Bill Payment" : service);
            postParams.put("biller_company", valueOf(billModel.getBiller_company()).trim());
            postParams.put("biller_code", valueOf(billModel.getBiller_code()).trim());
            postParams.put("consumer_number", valueOf(billModel.getConsumer_number()).trim());
            // The category id is known only when the host is BillPaymentActivity; with any other
            // host the key is left out.
            if (getActivity() instanceof BillPaymentActivity) {
                postParams.put("category_id", valueOf(((BillPaymentActivity) getActivity()).getCategory_id()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
        params.method = "POST";
        params.function = getString(R.string.rest_get_hold_info);
        params.getParams = new ArrayList<NameValuePair>();
        params.postParams = postParams;
        Navigator.apiCalled = params.function;
        MyAsyncTaskNew task = new MyAsyncTaskNew();
        // The task reports back to processSucess or processFailure on this fragment.
        task.setDelegate(this);
        task.apiCalled = params.function;
        task.execute(params);
    }

    @Override
    public void processSucess(String output, String message, int responseCode, String apiCalled, String params) {
        // The flag is cleared before the view check, so a reply that arrives after the view is
        // gone still leaves loading false.
        loading = false;
        if (getView() == null) {
            return;
        }
        wait.setVisibility(View.GONE);
        HoldSeatsResponse hold = new Gson().fromJson(output, HoldSeatsResponse.class);
        // A reply that does not parse into a hold with data is shown as an error, using the
        // server's message or the generic text.
        if (hold == null || hold.getData() == null) {
            showError(message);
            return;
        }
        // The invoice takes both its price and its net amount from the hold's total_paid, and its
        // fee from the hold's fee.
        invoiceData = new InvoiceData();
        invoiceData.setHoldSeatsResponse(hold);
        invoiceData.setNetAmountApplied(hold.getData().getTotal_paid());
        invoiceData.setPrice(hold.getData().getTotal_paid());
        invoiceData.setFee(hold.getData().getFee());

        BillPaymentInvoiceModel bill = hold.getData().getBillPaymentInvoiceModel();
        // When the hold carries a bill model, its biller and number replace those from the
        // arguments, but only when present. The amount prefers the bill's total_paid and falls
        // back to the hold's.
        if (bill != null) {
            if (bill.getBiller_company() != null) {
                billCompany.setText(bill.getBiller_company());
            }
            if (bill.getConsumer_number() != null) {
                consumerNumber.setText(bill.getConsumer_number());
            }
            dueDate.setText(valueOf(bill.getDue_date()));
            billAmount.setText(amountText(firstNonEmpty(bill.getTotal_paid(), hold.getData().getTotal_paid())));
            billMessage.setText(valueOf(bill.getTelcoMsg()));
        } else {
            billAmount.setText(amountText(valueOf(hold.getData().getTotal_paid())));
        }
        // A missing or empty fee shows as 0; for example, fee "" is formatted through
        // invoice_amount as "0".
        billFee.setText(amountText(firstNonEmpty(hold.getData().getFee(), "0")));
        billTotal.setText(amountText(valueOf(hold.getData().getTotal_paid())));
        billDetails.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
    }

    @Override
    public void processFailure(String output, String apiCalled, String params, String message, int responseCode) {
        loading = false;
        if (getView() == null) {
            return;
        }
        wait.setVisibility(View.GONE);
        showError(message);
    }

    private void openInvoice() {
        // Tapping Pay before the bill has loaded, or after loading failed, only shows a toast.
        if (invoiceData == null) {
            Toast.makeText(getActivity(), R.string.something_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getActivity(), InvoiceActivity.class);
        intent.putExtra("invoiceData", invoiceData);
        intent.putExtra(BillPaymentActivity.IS_THIRD_PARTY_HOLD, true);
        // The bill is always sent on as postpaid here, whatever type loadBill requested.
        intent.putExtra(BillPaymentActivity.BILL_PAYMENT_TYPE_KEY, BillPaymentActivity.BILL_PAYMENT_TYPE_POSTPAID);
        startActivity(intent);
    }

    private void showError(String message) {
        errorText.setVisibility(View.VISIBLE);
        // A null or empty message falls back to the generic something_wrong text.
        errorText.setText(message == null || message.equals("") ? getString(R.string.something_wrong) : message);
    }

    private String amountText(String amount) {
        return getString(R.string.invoice_amount, amount);
    }

    private static String valueOf(String s) {
        return s == null ? "" : s;
    }

    private static String firstNonEmpty(String a, String b) {
        // Example: ("", "150") gives "150", and (null, null) gives "".
        return a != null && !a.equals("") ? a : valueOf(b);
    }
}
