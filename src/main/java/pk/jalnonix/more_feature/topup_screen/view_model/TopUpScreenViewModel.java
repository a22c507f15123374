/*
 * Drives a mobile top-up screen: on creation it posts a category metadata request, turns the reply
 * into screen Data with each category's comma-separated amounts split into choices, and publishes
 * it through topUpScreenData. The view's radio group, phone field, phone-book button and proceed
 * button change that same Data object (kept in dataObj) and re-post it so observers redraw.
 * Proceeding with prepaid sends a hold-info request whose reply fills invoiceData and flags
 * proceedBtnClicked, while postpaid only flags proceedBtnClickedWithPostPaid. Both requests go
 * through MyAsyncTaskNew with this object as delegate, so processSucess and processFailure branch
 * on the request's function name. Failures reach the view through errorModelMutableLiveData or a
 * toast.
 */
package pk.jalnonix.more_feature.topup_screen.view_model;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.models.InvoiceData;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.MyAsyncResponseNew;
import pk.jalnonix.MyAsyncTaskNew;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.model.HoldSeats.HoldSeatsResponse;
import pk.jalnonix.more_feature.ErrorModel;
import pk.jalnonix.more_feature.topup_screen.model.Data;
import pk.jalnonix.more_feature.topup_screen.model.TopUpCategory;
import pk.jalnonix.more_feature.topup_screen.model.TopUpCategoryResponse;
import pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel;

public class TopUpScreenViewModel extends AndroidViewModel implements MyAsyncResponseNew {
    public MutableLiveData<Data> topUpScreenData;
    /**
     * Working copy of the screen Data; most handlers reload it from topUpScreenData before
     * changing it, then post it back. It starts as an empty Data, so failure handling before any
     * reply still has an object to write to.
     */
    Data dataObj = new Data();
    /**
     * Holds a View visibility constant for the progress indicator, GONE until a request starts.
     */
    public ObservableInt loading;
    private MutableLiveData<TopUpCategory> topUpCategoryMutableLiveData;
    public String category_ID;
    Context mContext = null;
    private MutableLiveData<ErrorModel> errorModelMutableLiveData;
    TopUpCategory selectedTopUpObj = new TopUpCategory();
    private JSONObject postParams;
    private final ObservableField<Data> mBillCategoryObservable = new ObservableField<>();
    /**
     * Bound to the radio buttons' enabled state; false while metadata is loading, set back to true
     * by either response callback.
     */
    public final ObservableField<Boolean> enabledRadioButton = new ObservableField<>();
    public Gson gson;
    /**
     * Set to true when proceeding without a login type of 1, 2 or 3 in the user prefs.
     */
    public MutableLiveData openLoginScreen = new MutableLiveData<Boolean>();

    public TopUpScreenViewModel(@NonNull Application application, String id) {
        super(application);
        this.mContext = application;
        topUpScreenData = new MutableLiveData<>();
        topUpCategoryMutableLiveData = new MutableLiveData<>();
        loading = new ObservableInt(View.GONE);
        errorModelMutableLiveData = new MutableLiveData<>();
        category_ID = id;
        // The metadata request starts as soon as the view model is built, so the screen needs no
        // extra call to load.
        fetchData();
    }

    /**
     * Filled from the hold-info reply in processSucess; setInvoiceData replaces it as a whole.
     */
    private InvoiceData invoiceData=new InvoiceData();

    public InvoiceData getInvoiceData() {
        return invoiceData;
    }

    public void setInvoiceData(InvoiceData invoiceData) {
        this.invoiceData = invoiceData;
    }

    public MutableLiveData<ErrorModel> getErrorModelMutableLiveData() {
        return errorModelMutableLiveData;
    }

    public MutableLiveData<TopUpCategory> getTopUpCategoryMutableLiveData() {
        return topUpCategoryMutableLiveData;
    }

    public void setTopUpCategoryMutableLiveData(MutableLiveData<TopUpCategory> topUpCategoryMutableLiveData) {
        this.topUpCategoryMutableLiveData = topUpCategoryMutableLiveData;
    }

    public MutableLiveData<Data> getTopUpScreenData() {
        return topUpScreenData;
    }

    public void setTopUpScreenData(MutableLiveData<Data> topUpScreenData) {
        this.topUpScreenData = topUpScreenData;
    }


    public void showProgress() {
        loading.set(View.VISIBLE);
    }

    public void hideProgress() {
        loading.set(View.GONE);
    }

    /**
     * Re-runs the metadata request, the same one the constructor issues.
     */
    public void start() {
        fetchData();
    }

    private void fetchData() {
        callServiceForTopUpMetaData();
    }

    @Override
    public void processSucess(String dataResponse, String getParams, int statusCode, String function, String body) {
        // Both branches re-enable the radio buttons and hide the progress view first, whichever
        // request replied.
        enabledRadioButton.set(true);
        hideProgress();

        // function is the name the request was issued with, so comparing it with the hold-info
        // resource string tells which of the two requests this reply answers.
        if (function.equalsIgnoreCase(mContext.getString(R.string.rest_get_hold_info))) {

            Gson gson = new Gson();
            HoldSeatsResponse holdSeatsResponse = gson.fromJson(dataResponse, HoldSeatsResponse.class);
            invoiceData.setHoldSeatsResponse(holdSeatsResponse);
            // Net amount and price both take total_paid; the fee comes separately from the same
            // reply.
            invoiceData.setNetAmountApplied(holdSeatsResponse.getData().getTotal_paid());
            invoiceData.setPrice(holdSeatsResponse.getData().getTotal_paid());
            invoiceData.setFee(holdSeatsResponse.getData().getFee());
            setInvoiceData(invoiceData);
            // proceedBtnClicked is set on the current screen data and re-posted so the observer
            // can move on with the filled invoiceData.
            dataObj = getTopUpScreenData().getValue();
           if (dataObj != null)
                dataObj.setProceedBtnClicked(true);

           getTopUpScreenData().setValue(dataObj);


        } else {
            TopUpCategoryResponse mobTopUpcategoryResponse = new Gson().fromJson(dataResponse, TopUpCategoryResponse.class);
            // If the reply has no data, dataObj keeps its previous value and that is what gets
            // posted below.
            if (mobTopUpcategoryResponse.getData() != null) {
                dataObj = mobTopUpcategoryResponse.getData();
            }

            if (mobTopUpcategoryResponse.getData() != null && mobTopUpcategoryResponse.getData().getTopUpCategory() != null) {
                // split each category's comma-separated amounts into selectable amount models
                for (int i = 0; i < mobTopUpcategoryResponse.getData().getTopUpCategory().size(); i++) {
                    // For example, amount "100,200,500" gives three TopUpNetworkAmountModel
                    // entries, 100, 200 and 500, in that category's amount list; pieces are not
                    // trimmed, so spaces after commas stay in the values.
                    String[] amountList = mobTopUpcategoryResponse.getData().getTopUpCategory().get(i).getAmount().split(",");
                    for (int j = 0; j < amountList.length; j++) {
                        mobTopUpcategoryResponse.getData().getTopUpCategory().get(i).getAmountList().add(new TopUpNetworkAmountModel(amountList[j]));

                    }
                }
            } else {
                errorModelFillup("No Data Found", mobTopUpcategoryResponse.getMsg(), "FailCase", false, function);
            }
            topUpScreenData.setValue(dataObj);
        }


    }

    /**
     * Data-binding handler for the prepaid/postpaid radio group; both known ids re-post the
     * current data so observers redraw.
     */
    public void onSplitTypeChanged(RadioGroup group, int checkedId) {


        switch (checkedId) {
            case R.id.rb_prepaid:
                dataObj = null;
                dataObj = topUpScreenData.getValue();
                if (dataObj != null) {
                    topUpScreenData.getValue().setTopUp_type_prepaid(true);
                    dataObj.setTopUp_type_prepaid(true);
                    // Switching type clears the phone number, so a number entered under the other
                    // type is not carried over.
                    dataObj.setPhoneNo("");
                    topUpScreenData.setValue(dataObj);
                } else
                    Toast.makeText(getApplication(), "Something went wrong try again", Toast.LENGTH_SHORT).show();
                break;

            case R.id.rb_postPaid:
                dataObj = null;
                dataObj = topUpScreenData.getValue();
                if (dataObj != null) {
                    dataObj.setTopUp_type_prepaid(false);
                    dataObj.setPhoneNo("");
                    topUpScreenData.setValue(dataObj);
                } else
                    Toast.makeText(getApplication(), "Something went wrong try again", Toast.LENGTH_SHORT).show();

                break;

            default:
                // Any other id marks the current data prepaid without posting it, so observers are
                // not notified.
                topUpScreenData.getValue().setTopUp_type_prepaid(true);
        }
    }

    /**
     * Wraps the fields into a new ErrorModel and posts it; shown is always false here, and
     * function records which request the error belongs to.
     */
    private void errorModelFillup(String tittle, String message, String type, boolean isShown, String function) {
        ErrorModel model = new ErrorModel();
        model.setMessage(message);
        model.setShown(false);
        model.setTittle(tittle);
        model.setType(type);
        model.setApiCallled(function);
        errorModelMutableLiveData.setValue(model);
    }

    public void onClickProceed() {
        if (topUpScreenData.getValue() == null) {
            Toast.makeText(getApplication(), "Something went wrong try again", Toast.LENGTH_SHORT).show();
            return;
        }
        // Phone checks: an empty string asks for a number; a non-empty one under 11 characters,
        // such as "0300123456" with 10, is rejected as invalid; 11 or more passes.
        if (topUpScreenData.getValue().getPhoneNo() != null && topUpScreenData.getValue().getPhoneNo().equals("")) {
            Toast.makeText(mContext, "Enter phone no.", Toast.LENGTH_LONG).show();
        } else if (topUpScreenData.getValue().getPhoneNo() != null && !topUpScreenData.getValue().getPhoneNo().equals("") && topUpScreenData.getValue().getPhoneNo().length() < 11) {
            Toast.makeText(mContext, "Enter valid phone no.", Toast.LENGTH_LONG).show();
        } else {
            // Prepaid goes straight to the hold-info request; postpaid only sets a flag for the
            // view to act on.
            if (dataObj != null && dataObj.isTopUp_type_prepaid()) {
                dataObj = topUpScreenData.getValue();
                topUpScreenData.setValue(dataObj);
                callWebServiceInvoice();
            } else {
                dataObj = topUpScreenData.getValue();
                dataObj.setProceedBtnClickedWithPostPaid(true);
                topUpScreenData.setValue(dataObj);
            }
        }
    }

    @Override
    public void processFailure(String error, String function, String getParams, String responseBodyMessage, int statusCode) {
        enabledRadioButton.set(true);
        hideProgress();
        // Hold-info failures with status code 0 show the message as a toast; other codes become an
        // error model.
        if (function.equalsIgnoreCase(mContext.getString(R.string.rest_get_hold_info))) {
            // showProgressBar is turned off on the screen data as well, so any progress state
            // driven by that flag clears.
            dataObj.setShowProgressBar(false);
            topUpScreenData.setValue(dataObj);
            if (statusCode == 0) {
                Toast.makeText(mContext, responseBodyMessage, Toast.LENGTH_SHORT).show();
            } else {
                // Navigator.apiCalled holds the function name of the most recent request this
                // class issued, and that is reported as the failed call.
                errorModelFillup("Something went wrong", responseBodyMessage, "Internal Server Error type", false, Navigator.apiCalled);
            }
        } else if (function.equalsIgnoreCase(mContext.getString(R.string.rest_external_category_meta_data))) {
            dataObj.setShowProgressBar(false);
            topUpScreenData.setValue(dataObj);
            errorModelFillup("Something went wrong", responseBodyMessage, "Internal Server Error type", false, Navigator.apiCalled);
        } else {
            // Failures of any other function only show a long toast.
            Toast.makeText(mContext, responseBodyMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Null input is not written back, so the stored number keeps its last value.
     */
    public void onEditTextChanged(String text) {
            dataObj = topUpScreenData.getValue();

            // A non-null text is stored and marks the number as typed by hand; if no data has
            // loaded yet nothing is written and the unchanged null value is posted.
            if (text != null) {
                if (dataObj != null) {
                    dataObj.setPhoneNo(text);
                    dataObj.setManualEnterPhoneNo(true);
                }
                topUpScreenData.setValue(dataObj);
            }


    }


    /**
     * NewInstanceFactory cannot pass constructor arguments, so this factory captures the
     * application and category id and builds the view model with them.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private final Application mApplication;
        String category_id = "";

        public Factory(@NonNull Application application, String id) {
            mApplication = application;
            category_id = id;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new TopUpScreenViewModel(mApplication, category_id);
        }
    }

    /**
     * Requests the top-up categories with type "2" and parent_id "0"; the reply arrives in
     * processSucess or processFailure. Without a network it posts an "Internet Type" error model
     * instead and leaves the progress view and radio buttons unchanged.
     */
    protected void callServiceForTopUpMetaData() {
        if (Navigator.isNetworkConnected(mContext)) {
            // The radio buttons stay disabled until one of the callbacks re-enables them.
            enabledRadioButton.set(false);
            showProgress();
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            postParams = new JSONObject();
            try {
                postParams.put("type", "2");
                postParams.put("parent_id", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            pk.jalnonix.Navigator.ExecuteClientParams e = new Navigator.ExecuteClientParams();
            e.method = "POST";
            e.function = mContext.getString(R.string.rest_external_category_meta_data);
            e.getParams = params;
            e.postParams = postParams;
            // The function name goes both on the shared Navigator.apiCalled and on the client, so
            // failure handling can report which call it was.
            Navigator.apiCalled = e.function;
            MyAsyncTaskNew client = new MyAsyncTaskNew("finpay");
            client.setDelegate(this);
            client.apiCalled = e.function;
            client.execute(e);
        } else {
            errorModelFillup("",mContext.getString(R.string.no_internet_message),"Internet Type",false,mContext.getString(R.string.rest_external_category_meta_data));
        }


    }

    /**
     * Sets openPhoneBook on the screen data for the view to act on; the value is posted even when
     * it is null.
     */
    public void onPhoneBookClick() {
        dataObj = topUpScreenData.getValue();
        if (dataObj != null) {
            dataObj.setOpenPhoneBook(true);
        } else {
            Toast.makeText(getApplication(), "Something went wrong try again", Toast.LENGTH_SHORT).show();
        }
        topUpScreenData.setValue(dataObj);
    }

    /**
     * Requires a login type of 1, 2 or 3 in the user prefs, otherwise openLoginScreen is posted.
     * It needs a selected TopUpCategory in topUpCategoryMutableLiveData and, for prepaid, a
     * selected amount, since their trimmed values go into the request.
     */
    protected void callWebServiceInvoice() {

        if ((Navigator.userInfoPrefs.getInt("loginType", 0) == 1) || (Navigator.userInfoPrefs.getInt("loginType", 0) == 2) ||
                (Navigator.userInfoPrefs.getInt("loginType", 0) == 3)) {
            if (Navigator.isNetworkConnected(mContext)) {
                showProgress();
                ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
                JSONObject postParams = new JSONObject();
                try {
                    dataObj = topUpScreenData.getValue();
                    // Prepaid sends the selected amount with category_id "1"; postpaid sends no
                    // amount and category_id "2".
                    if (dataObj.isTopUp_type_prepaid()) {
                        postParams.put("type", "PREPAID");
                        postParams.put("amount", getTopUpScreenData().getValue().getSelectedAmount().trim());
                        postParams.put("category_id", "1");
                    } else {
                        postParams.put("category_id", "2");
                        postParams.put("type", "POSTPAID");
                        postParams.put("category_id", "2");

                    }
                    postParams.put("service", "Top Up");
                    postParams.put("biller_company", getTopUpCategoryMutableLiveData().getValue().getName().trim());
                    postParams.put("biller_code", getTopUpCategoryMutableLiveData().getValue().getBillerCode().trim());
                    postParams.put("consumer_number", getTopUpScreenData().getValue().getPhoneNo().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pk.jalnonix.Navigator.ExecuteClientParams e = new Navigator.ExecuteClientParams();
                e.method = "POST";
                e.function = mContext.getString(R.string.rest_get_hold_info);
                e.getParams = params;
                e.postParams = postParams;
                Navigator.apiCalled = e.function;
                // Unlike the metadata call, this client is built without the "finpay" argument.
                MyAsyncTaskNew client = new MyAsyncTaskNew();
                client.setDelegate(this);
                client.apiCalled = e.function;
                client.execute(e);

            } else {
                // Without a network only a toast is shown; no error model is posted.
                Toast.makeText(mContext, mContext.getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
            }
        } else {
            openLoginScreen.setValue(true);
        }

    }

}
