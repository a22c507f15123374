/*
 * Keeps one SubCategoryRefrenceModel in LiveData and republishes that same object after every edit
 * or click, so the bound screen reacts to the flags set on it. On proceed, it checks the consumer
 * number, builds a JSON body from five model fields and posts it through MyAsyncTaskNew, with this
 * view model as the callback delegate. The success callback parses the reply into a
 * HoldSeatsResponse, copies its amounts into invoiceData, raises the proceed flag and republishes
 * the model. The loading field is set to VISIBLE when a request starts and back to GONE in both
 * callbacks. Factory exists because the constructor needs the model passed in.
 */
package pk.jalnonix.more_feature.subCategoryRefrenceFeature;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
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

public class SubCategoryRefrenceViewModel extends AndroidViewModel implements MyAsyncResponseNew {
    public Context mContext;
    /**
     * Holds a View visibility constant: GONE from construction, VISIBLE while a request is in
     * flight, and GONE again in either callback.
     */
    public ObservableInt loading;

    /**
     * Always holds the same model instance as subCategoryNameSubCategoryRefrenceModel, unless the
     * setter below swaps in another LiveData.
     */
    private MutableLiveData<SubCategoryRefrenceModel> listMutableLiveData;


    public MutableLiveData<SubCategoryRefrenceModel> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public void setListMutableLiveData(MutableLiveData<SubCategoryRefrenceModel> listMutableLiveData) {
        this.listMutableLiveData = listMutableLiveData;
    }

    /**
     * Filled in by processSucess and read back through getInvoiceData once the proceed flag is
     * seen.
     */
    private InvoiceData invoiceData = new InvoiceData();

    public SubCategoryRefrenceModel subCategoryNameSubCategoryRefrenceModel = new SubCategoryRefrenceModel();

    public InvoiceData getInvoiceData() {
        return invoiceData;
    }

    public void setInvoiceData(InvoiceData invoiceData) {
        this.invoiceData = invoiceData;
    }

    /**
     * The model is published at once, so an observer attached after construction gets it straight
     * away.
     */
    public SubCategoryRefrenceViewModel(Application application, SubCategoryRefrenceModel subCategoryRefrenceModel) {
        super(application);
        mContext = application;
        this.listMutableLiveData= new MutableLiveData<>();
        subCategoryNameSubCategoryRefrenceModel = subCategoryRefrenceModel;
        listMutableLiveData.setValue(subCategoryNameSubCategoryRefrenceModel);
        loading = new ObservableInt(View.GONE);
    }


    public LiveData<SubCategoryRefrenceModel> getSubcategoriesWithRefrenceNo() {
        return listMutableLiveData;
    }


    public void showProgress() {
        loading.set(View.VISIBLE);
    }

    public void hideProgress() {
        loading.set(View.GONE);
    }


    /**
     * Does nothing but show a toast when offline. Each of the five model fields is trimmed before
     * it goes into the JSON body, so none of them may be null here.
     */
    protected void loadSubcategories() {
        if (Navigator.isNetworkConnected(mContext)) {
            showProgress();

            // Left empty: the request sends its data only through the JSON body.
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
            JSONObject raw = new JSONObject();

            try {
                raw.put("type", subCategoryNameSubCategoryRefrenceModel.getType().trim());
                raw.put("service", subCategoryNameSubCategoryRefrenceModel.getService().trim());
                raw.put("biller_company", subCategoryNameSubCategoryRefrenceModel.getBiller_company().trim());
                raw.put("biller_code", subCategoryNameSubCategoryRefrenceModel.getBiller_code().trim());
                raw.put("consumer_number", subCategoryNameSubCategoryRefrenceModel.getConsumer_number().trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
            params.method = "POST";
            params.function = mContext.getString(R.string.rest_get_hold_info);
            params.getParams = nameValuePairs;
            params.postParams = raw;
            // The function name is recorded both on Navigator's shared static field and on the
            // task itself.
            Navigator.apiCalled = params.function;

            MyAsyncTaskNew asyncTask = new MyAsyncTaskNew();
            asyncTask.setDelegate(this);
            asyncTask.apiCalled = params.function;
            asyncTask.execute(params);
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void processSucess(String response, String response_code, int status_code, String title, String message) {
        // Hides the spinner first, so it is cleared even if parsing below throws.
        hideProgress();
        Gson gson = new Gson();
        HoldSeatsResponse holdSeatsResponse = gson.fromJson(response, HoldSeatsResponse.class);
        invoiceData.setHoldSeatsResponse(holdSeatsResponse);
        invoiceData.setHoldSeatsResponse(holdSeatsResponse);
        // Net amount and price both take total_paid, so the invoice starts with no discount
        // applied.
        invoiceData.setNetAmountApplied(holdSeatsResponse.getData().getTotal_paid());
        invoiceData.setPrice(holdSeatsResponse.getData().getTotal_paid());
        setInvoiceData(invoiceData);
        // The flag is set on the shared model before setValue, so observers see it on the same
        // update.
        subCategoryNameSubCategoryRefrenceModel.setProceedButtonClicked(true);
        listMutableLiveData.setValue(subCategoryNameSubCategoryRefrenceModel);
    }

    @Override
    public void processFailure(String h1Text, String response_code, String
            title, String message, int status_code) {
        hideProgress();
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }
    /**
     * Has the argument shape of a text-change listener so a layout can bind to it. Only the new
     * text is used, and it is stored untrimmed.
     */
    public void onEditTextChanged(CharSequence s, int start, int before, int count){
        subCategoryNameSubCategoryRefrenceModel.setConsumer_number(s.toString());
        listMutableLiveData.setValue(subCategoryNameSubCategoryRefrenceModel);
    }
    public void onClickSelectionView() {

        // Re-reads the model from LiveData so the field and the published value point to one
        // object before the flag is set.
        subCategoryNameSubCategoryRefrenceModel = getListMutableLiveData().getValue();
        subCategoryNameSubCategoryRefrenceModel.setButtonClicked(true);

        getListMutableLiveData().setValue(subCategoryNameSubCategoryRefrenceModel);

    }

    public void onClickProceed() {

        // Rejects only null or "" and shows the model's hint text in that case. A value such as "
        // 12 " passes this check and is sent as "12".
        if (subCategoryNameSubCategoryRefrenceModel.getConsumer_number() == null || subCategoryNameSubCategoryRefrenceModel.getConsumer_number().equalsIgnoreCase("")) {
            Toast.makeText(mContext, subCategoryNameSubCategoryRefrenceModel.getHint(), Toast.LENGTH_LONG).show();
        } else {
            loadSubcategories();
        }

    }

    /**
     * Lets the provider build the view model with the application and a model instance, which the
     * default no-argument construction can't supply.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private final Application mApplication;
        SubCategoryRefrenceModel mSubCategoryRefrenceModel;

        public Factory(Application application, SubCategoryRefrenceModel subCategoryRefrenceModel) {
            mApplication = application;
            mSubCategoryRefrenceModel = subCategoryRefrenceModel;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always returns this view model type, cast without a check.
            return (T) new SubCategoryRefrenceViewModel(mApplication, mSubCategoryRefrenceModel);
        }
    }
}
