/*
 * Fetches the "more" feature list as soon as the view model is constructed and reports progress
 * and errors to observers through two LiveData values. fetchData checks connectivity first; when
 * online it enqueues a Retrofit call whose onResponse or onFailure clears the progress flag and
 * then either builds a MoreFeatureAdapter and attaches it directly to the fragment's moreListview,
 * or publishes an ErrorModel through errorModelFillup. Because setValue must run on the main
 * thread, fetchData and the construction that triggers it must also run there; Retrofit on Android
 * delivers these callbacks on the main thread.
 */
package pk.jalnonix.more_feature;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zalnevan.MoreFragment;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.apicalls.ApiInterface;
import pk.jalnonix.apicalls.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreItemsViewModel extends BaseViewModel {

    private MutableLiveData<ErrorModel> errorModelMutableLiveData;
    private MutableLiveData<Boolean> isShowProgressBar;
    public Context context;

    private MoreFeatureAdapter featureAdapter;
    private List<MoreFeatureModelObj> featureModelObjList = new ArrayList<>();
    private List<MoreFeatureListBO> moreFeatureListBOS = new ArrayList<>();
    MoreFragment moreFragment;

    public MoreItemsViewModel(Context context, MoreFragment fragment) {
        super(context);
        this.context = context;
        moreFragment = fragment;
        errorModelMutableLiveData = new MutableLiveData<>();
        isShowProgressBar = new MutableLiveData<>();
        moreFeatureListBOS = new ArrayList<>();
        // Starts loading from the constructor; LiveData hands its latest value to observers that
        // attach afterwards, so a fast result or error is not lost.
        fetchData();
    }

    public MutableLiveData<Boolean> getIsShowProgressBar() {
        return isShowProgressBar;
    }

    public MutableLiveData<ErrorModel> getErrorModelMutableLiveData() {
        return errorModelMutableLiveData;
    }

    public void start() {

    }

    public void fetchData() {
        // When offline no request is made at all; the else branch only clears progress and
        // publishes the no-internet error.
        if (Navigator.isNetworkConnected(context)) {
            ApiInterface apiInterface = WebService.getInstance().getApiInstance();
            isShowProgressBar.setValue(true);
            Call<MoreFeatureBO> call = apiInterface.getFeatures();
            call.enqueue(new Callback<MoreFeatureBO>() {
                @Override
                public void onResponse(Call<MoreFeatureBO> call, Response<MoreFeatureBO> response) {
                    isShowProgressBar.setValue(false);

                    // Retrofit returns a null body for non-2xx responses, so a server error lands
                    // here rather than in onFailure.
                    MoreFeatureBO tripTypeListBO = response.body();
                    if (tripTypeListBO == null) {
                        errorModelFillup("Failure", context.getString(R.string.server_unreachable), "Failure Type", false);
                        return;
                    }

                    // A missing or empty list is shown as "No Data Found" with the server's own
                    // message instead of an empty grid.
                    if (tripTypeListBO.getDataList() != null && tripTypeListBO.getDataList().size() > 0) {
                        moreFeatureListBOS = tripTypeListBO.getDataList();
                        featureAdapter = new MoreFeatureAdapter(context, moreFeatureListBOS);
                        setAdapter(featureAdapter);
                        // Requires the fragment's binding to still exist when the response
                        // arrives, since the adapter is pushed straight into its list view.
                        moreFragment.binding.moreListview.setAdapter(featureAdapter);
                    } else {
                        errorModelFillup("No Data Found", tripTypeListBO.getMessage(), "No data found type", false);
                    }
                }

                @Override
                public void onFailure(Call<MoreFeatureBO> call, Throwable t) {
                    // Covers network and parsing failures; the user sees the same
                    // server-unreachable message as for a null body.
                    isShowProgressBar.setValue(false);
                    final StringWriter error = new StringWriter();
                    t.printStackTrace(new PrintWriter(error));
                    errorModelFillup("Failure", context.getString(R.string.server_unreachable), "Failure Type", false);
                }
            });
        } else {
            isShowProgressBar.setValue(false);
            errorModelFillup("Failure", context.getString(R.string.no_internet_message), "Internet Type", false);
        }
    }

    /**
     * Each call replaces the previous LiveData value, so observers receive only the latest error;
     * the shown flag always starts as false.
     */
    private void errorModelFillup(String errorTitleStr, String errorMessageStr, String errorTypeStr, boolean isShownBool) {
        ErrorModel errorModel = new ErrorModel();
        errorModel.setMessage(errorMessageStr);
        errorModel.setShown(false);
        errorModel.setTittle(errorTitleStr);
        errorModel.setType(errorTypeStr);
        errorModelMutableLiveData.setValue(errorModel);
    }


    public MoreFeatureAdapter getFeatureAdapter() {
        return featureAdapter;
    }

    public void setAdapter(MoreFeatureAdapter featureAdapter) {
        this.featureAdapter = featureAdapter;
    }
}
