/*
 * Declares the app's Retrofit endpoints. Each one is a POST to a path relative to the base URL of
 * the Retrofit instance that builds it. The two calls that take a header map have those headers
 * added for that call only.
 */
package pk.jalnonix.apicalls;

import java.util.Map;

import pk.jalnonix.model.HoldSeats.HoldSeatsResponse;
import pk.jalnonix.more_feature.MoreFeatureBO;
import pk.jalnonix.more_feature.billPaymentsFeature.BillCategoryBO;

import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * Takes no parameters, so its request carries only the headers that the client's interceptors
     * add.
     */
    @POST("LnmlEticket/getMoreTabdata")
    Call<MoreFeatureBO> getFeatures(

    );

    @POST("LnmlEticket/holdfoodinfo")
    Call<HoldSeatsResponse> holdFoodInfo(@HeaderMap Map<String, String> headerMap);

    @POST("finpay/getExternalCategories")
    Call<BillCategoryBO> getCategories(@HeaderMap Map<String, String> headerMap);
}
