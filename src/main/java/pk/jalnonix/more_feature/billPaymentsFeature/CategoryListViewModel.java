/*
 * Loads bill payment categories and exposes them as LiveData, together with an error LiveData and
 * a loading visibility value. fetchData checks connectivity and sends an asynchronous category
 * request. It routes the reply as a list on success, the login screen on code 51, and an
 * ErrorModel otherwise. The constructor fetches at once only when the factory passed true; later
 * fetches come from callers such as the Retry button.
 */
package pk.jalnonix.more_feature.billPaymentsFeature;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.apicalls.ApiInterface;
import pk.jalnonix.apicalls.WebService;
import pk.jalnonix.more_feature.ErrorModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryListViewModel extends AndroidViewModel {
    private BillPaymentAdapter adapter;
    private MutableLiveData<List<BillCategory>> listMutableLiveData = new MutableLiveData<>();
    public Context context;
    boolean isCallWebService;
    private MutableLiveData<ErrorModel> errorModelMutableLiveData;
    public ObservableInt loading;


    public CategoryListViewModel(Application application, boolean isCallWebService) {
        super(application);
        this.context = application;
        this.isCallWebService = isCallWebService;
        errorModelMutableLiveData = new MutableLiveData<>();
        // 8 equals View.GONE, so the loading value starts hidden until a fetch begins.
        loading = new ObservableInt(8);
        // Runs before the fragment subscribes; results still reach it because LiveData hands its
        // latest value to an observer when it becomes active.
        if (this.isCallWebService)
            fetchData();
        start();
    }


    public LiveData<List<BillCategory>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    /**
     * Replaces the LiveData object itself, so observers already attached to the old one never see
     * the new one's values; this must come before subscription.
     */
    public void setListMutableLiveData(MutableLiveData<List<BillCategory>> listMutableLiveData) {
        this.listMutableLiveData = listMutableLiveData;
    }

    public MutableLiveData<ErrorModel> getErrorModelMutableLiveData() {
        return errorModelMutableLiveData;
    }

    public void fetchData() {
        // Offline, no request is made and loading is left as it was; an Internet Type error is
        // posted instead.
        if (Navigator.isNetworkConnected(context)) {
            if (loading == null)
                loading = new ObservableInt(View.VISIBLE);
            else
                loading.set(View.VISIBLE);

            ApiInterface apiInterface = WebService.getInstance().getApiInstance();
            //Convert data into hash map

            Map<String, String> map = new HashMap<>();
            // Sends type 1 and parent_id 0, the same keys BillPaymentCategoriesBodyModel holds, as
            // a query map.
            map.put("type", "1");
            map.put("parent_id", "0");

            Call<BillCategoryBO> call = apiInterface.getCategories(map);

            // On Android, Retrofit delivers enqueue callbacks on the main thread by default, which
            // the setValue calls below require.
            call.enqueue(new Callback<BillCategoryBO>() {
                @Override
                public void onResponse(Call<BillCategoryBO> call, Response<BillCategoryBO> response) {
                    loading.set(View.GONE);
                    BillCategoryBO billCategoryBO = response.body();
                    if (billCategoryBO != null) {
                        // Codes 11 and 200 count as success. A success with null data posts
                        // nothing, so the old list stays and no error shows. Code 51 opens the
                        // login screen and posts neither a list nor an error.
                        if (billCategoryBO.getCode().equalsIgnoreCase("11") || billCategoryBO.getCode().equalsIgnoreCase("200")) {
                            if (billCategoryBO.getData() != null) {
                                listMutableLiveData.setValue(billCategoryBO.getData());
                            }
                        } else if (billCategoryBO.getCode().equalsIgnoreCase("51")) {
                            Navigator.showLoginScreen(context);
                        } else {
                            errorModelFillup("Internal Error", billCategoryBO.getMessage(), "Internal Server Error type", false);
                        }
                    } else {
                        // A null body, as Retrofit gives for a non-2xx reply, is reported with a
                        // fixed message.
                        errorModelFillup("No Data Found", "Error fetching service", "Internal Server Error type", false);
                    }

                }

                @Override
                public void onFailure(Call<BillCategoryBO> call, Throwable t) {
                    loading.set(View.GONE);
                    StringWriter writer = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(writer);
                    t.printStackTrace(printWriter);
                    // The posted error carries t.getMessage() as its message, which can be null.
                    errorModelFillup("Failure", t.getMessage(), "Internal Server Error type", false);

                }
            });
        } else
            errorModelFillup("No Internet Connection", context.getString(R.string.no_internet_message), "Internet Type", false);


    }


    /**
     * setValue dispatches on every call, so repeated identical failures each show the panel again.
     */
    private void errorModelFillup(String tittle, String message, String type, boolean isShown) {
        ErrorModel error = new ErrorModel();
        error.setMessage(message);
        error.setShown(false);
        error.setTittle(tittle);
        error.setType(type);
        errorModelMutableLiveData.setValue(error);
    }

    public BillPaymentAdapter getBillPaymentCatAdapter() {
        return adapter;
    }

    public void start() {
    }

    /**
     * Creates the {@link CategoryListViewModel} with the given web service flag.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        boolean isCallWebservice = false;
        private final Application mApplication;


        public Factory(Application application, boolean isCallWebservice) {
            mApplication = application;
            this.isCallWebservice = isCallWebservice;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Returns a CategoryListViewModel for whatever class is requested, through an
            // unchecked cast, passing on the stored flag.
            return (T) new CategoryListViewModel(mApplication, isCallWebservice);
        }
    }
}
