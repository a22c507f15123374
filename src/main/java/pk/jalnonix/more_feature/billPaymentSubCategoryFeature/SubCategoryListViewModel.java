/*
 * Fetches the child categories of one parent from the backend and exposes them as LiveData,
 * together with an error LiveData and a loading flag. getSubcategories creates the list LiveData
 * on first use and starts the request. loadSubcategories checks the network, then posts a JSON
 * body through MyAsyncTaskNew with this object as delegate. processSucess parses the reply with
 * Gson and publishes either the list or an error; processFailure publishes an error. Factory
 * supplies the constructor's extra arguments.
 */
package pk.jalnonix.more_feature.billPaymentSubCategoryFeature;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.MyAsyncResponseNew;
import pk.jalnonix.MyAsyncTaskNew;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.more_feature.ErrorModel;
import pk.jalnonix.more_feature.billPaymentsFeature.BillCategory;
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentAdapter;

public class SubCategoryListViewModel extends AndroidViewModel implements MyAsyncResponseNew {
    /**
     * Holds View.GONE or View.VISIBLE, so the fragment can copy it straight onto its spinner's
     * visibility.
     */
    public ObservableInt loading;
    /**
     * Created lazily by getSubcategories, and that same call starts the first load.
     */
    private MutableLiveData<List<SubCategoryBillPayment>> listMutableLiveData;
    private MutableLiveData<ErrorModel> errorModelMutableLiveData;

    private List<BillCategory> items = new ArrayList<>();
    private BillPaymentAdapter adapter;
    /**
     * Set once in the constructor; mType and mParentID become the request's type and parent_id
     * fields.
     */
    String mType="";
    String mParentID="";
    String mParentName="";

    public SubCategoryListViewModel(Application mContext, String type, String parent_id, String parent_name) {
        super(mContext);
        this.mContext = mContext; 
        mType=type; 
        mParentID=parent_id;
        mParentName=parent_name;
        loading = new ObservableInt(View.GONE);
        errorModelMutableLiveData=new MutableLiveData<>();
    }
    public Context mContext;
     public MutableLiveData<ErrorModel> getErrorModelMutableLiveData(){
        return errorModelMutableLiveData;

    }
    public LiveData<List<SubCategoryBillPayment>> getSubcategories(){
        // The first call creates the LiveData and fires the request. Later calls, such as from a
        // recreated fragment view, return the same LiveData with its last list and start nothing.
        if (null == listMutableLiveData) {
            listMutableLiveData = new MutableLiveData<>();
            loadSubcategories();
        }
        return listMutableLiveData;
    }

    public void showProgress(){loading.set(View.VISIBLE);}
    public void hideProgress(){
        loading.set(View.GONE);
    }
    protected void loadSubcategories() {
        /**
         * check whether a network connection is available
         */
        if(Navigator.isNetworkConnected(mContext)) {
            /**
             * show progress bar
             */
            showProgress();
            // No query parameters are sent; the empty list only fills the getParams slot of the
            // request bundle.
            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            JSONObject postParams = new JSONObject();

            // If building the JSON fails, the error is only printed, and the request is still sent
            // with whatever fields were already added.
            try {

                postParams.put("type",mType);
                postParams.put("parent_id",mParentID);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            /**
             *  making object of ExecuteClientParams for the calling back end Api and setting up of its parameters
             */
            Navigator.ExecuteClientParams bundle = new Navigator.ExecuteClientParams();
            bundle.method = "POST";
            bundle.function = mContext.getString(R.string.rest_external_category_meta_data);
            bundle.getParams = getParams;
            bundle.postParams = postParams;
            // The endpoint name comes from a string resource and is copied onto both
            // Navigator.apiCalled and the task.
            Navigator.apiCalled = bundle.function;
            MyAsyncTaskNew matn = new MyAsyncTaskNew("finpay");
            // With this view model as delegate, processSucess or processFailure receives the
            // outcome of the call.
            matn.setDelegate(this);
            matn.apiCalled = bundle.function;
            matn.execute(bundle);
        }
        else {
            // Without a network no request is made and the loading flag is left unchanged; the
            // fragment shows this "Internet Type" error with its "Setting" button.
            errorModelFillup( "Failure",mContext.getString(R.string.no_internet_message), "Internet Type",false);
        }
    }
    @Override
    public void processSucess(String result, String apiCalled, int responseCode, String url, String contentType) {
        /**
         * hide progress bar
         */
        hideProgress();
        // The body is parsed as SubCategoryBillPaymentBO. A non-null data list is published to the
        // list observer; otherwise the server's message becomes a "No data found type" error,
        // whose button reads "ok".
        SubCategoryBillPaymentBO bo = new Gson().fromJson(result,SubCategoryBillPaymentBO.class);
        if((bo.getData())!=null){
            listMutableLiveData.setValue(bo.getData());
        }

        else{
            errorModelFillup( "No Data Found", bo.getMessage(), "No data found type",false);
        }

    }

    /**
     * The spinner is hidden and an error carrying the server message (the fourth argument, here
     * contentType) is posted, so the fragment's error observer gets a new value.
     */
    @Override
    public void processFailure(String result, String apiCalled, String url, String contentType, int responseCode) {
        /**
         * hide progress bar
         */
        hideProgress();
        // Uses the same type as an empty result, so the fragment also labels the button "ok".
        errorModelFillup( "Failure", contentType, "No data found type",false);

    }


    /**
     * The view model needs the type and parent values in its constructor, which the default
     * factory cannot supply, so this factory carries them. Each create call builds a new
     * SubCategoryListViewModel, whatever class is requested.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private final Application mApplication;
        private final String mType;
        private final String mParentId;
        private final String mParentName;

        public Factory(@NonNull Application application, String type, String parent_id, String parent_name) {
            mApplication = application;
            mType=type;
            mParentId=parent_id;
            mParentName=parent_name;

        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

            return (T) new SubCategoryListViewModel(mApplication, mType, mParentId, mParentName);
        }
    }
    /**
     * Builds an ErrorModel with the heading as its title. setValue replaces any earlier error, so
     * only the latest one reaches the fragment's observer.
     */
    private void errorModelFillup(String heading,String message, String type, boolean shown) {
        ErrorModel errorModel= new ErrorModel();
        errorModel.setMessage(message);
        errorModel.setShown(false);
        errorModel.setTittle(heading);
        errorModel.setType(type);
        errorModelMutableLiveData.setValue(errorModel);
    }
}
