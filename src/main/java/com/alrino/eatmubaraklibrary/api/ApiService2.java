/*
 * Declares the Retrofit HTTP endpoints the library calls: form-encoded POSTs, JSON-body POSTs and
 * query-string GETs, each returning a Call that sends nothing until the caller executes or
 * enqueues it. Every method except geocodeLocation takes a full @Url, so the caller picks the
 * endpoint on each call, and an absolute URL there replaces the Retrofit base URL. geocodeLocation
 * alone uses a fixed relative path, which is resolved against the base URL of the Retrofit
 * instance that built the service. Most GET calls also send a platformName query value.
 */
package com.alrino.eatmubaraklibrary.api;

import com.google.gson.JsonElement;
import com.alrino.eatmubaraklibrary.model.LocationResponse;
import com.alrino.eatmubaraklibrary.model.SimSimCustomerInfoResponse;
import com.alrino.eatmubaraklibrary.model.SimSimPaymentResponse;
import com.alrino.eatmubaraklibrary.model.ThirdPartyTokenResponse;
import com.alrino.eatmubaraklibrary.model.address.AddAddressRequest;
import com.alrino.eatmubaraklibrary.model.address.DeleteAddressResponse;
import com.alrino.eatmubaraklibrary.model.address.GetAddressResponse;
import com.alrino.eatmubaraklibrary.model.category.IndividualCategoryResponse;
import com.alrino.eatmubaraklibrary.model.login.SignInRequest;
import com.alrino.eatmubaraklibrary.model.login.SignInResponse;
import com.alrino.eatmubaraklibrary.model.order.ConfirmOrderResponse;
import com.alrino.eatmubaraklibrary.model.order.DishCategoryResponse;
import com.alrino.eatmubaraklibrary.model.order.DishResponse;
import com.alrino.eatmubaraklibrary.model.order.OrderRequest;
import com.alrino.eatmubaraklibrary.model.order.OrderResponse;
import com.alrino.eatmubaraklibrary.model.order.PlaceOrderResponse;
import com.alrino.eatmubaraklibrary.model.order.PromoDetailResponse;
import com.alrino.eatmubaraklibrary.model.order.PromoUseResponse;
import com.alrino.eatmubaraklibrary.model.order.RejectOrderResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService2 {

    /**
     * Form-encoded POST: mobileNo and customerIdMerchant go in the request body, not the URL, and
     * the int is always sent because a primitive cannot be null.
     */
    @FormUrlEncoded
    @POST
    Call<SimSimCustomerInfoResponse> getSimSimCustomerInfo(
            @Url String url, @Field("mobileNo") String mobileNo,
            @Field("customerIdMerchant") int customerIdMerchant
    );

    /**
     * Amount is a String, so the caller's own formatting is sent unchanged; the OTP and customer
     * fields travel as form fields in the same body.
     */
    @FormUrlEncoded
    @POST
    Call<SimSimPaymentResponse> submitSimSimPayment(
            @Url String url, @Field("mobileNo") String mobileNo,
            @Field("customerIdMerchant") int customerIdMerchant,
            @Field("amount") String amount,
            @Field("otp") String otp,
            @Field("customerId") String customerId,
            @Field("customerName") String customerName
    );

    /**
     * The key is sent as a query parameter, so it is part of the request URL rather than the body.
     */
    @GET
    Call<ThirdPartyTokenResponse> getThirdPartyToken(
            @Url String url,
            @Query("key") String key
    );

    /**
     * The Java parameter names differ from the wire names (distance goes out as d, categoryId as
     * catId); start and limit page the results, and the doubles are written in Java's decimal
     * form, e.g. 24.86 becomes lat=24.86.
     */
    @GET
    Call<IndividualCategoryResponse<JsonElement>> getCategoriesByLocation(
            @Url String url,
            @Query("lat") double lat,
            @Query("lng") double lng,
            @Query("d") int distance,
            @Query("catId") int categoryId,
            @Query("start") int start,
            @Query("limit") int limit,
            @Query("platformName") String platformName
    );

    /**
     * Searches by name within one city; Retrofit URL-encodes the name, so spaces and symbols are
     * safe to pass.
     */
    @GET
    Call<IndividualCategoryResponse<JsonElement>> searchCategories(
            @Url String url,
            @Query("name") String name,
            @Query("cityId") int cityId,
            @Query("platformName") String platformName
    );

    /**
     * The branchId argument is sent under the shorter query name brId.
     */
    @GET
    Call<IndividualCategoryResponse<JsonElement>> getIndividualCategories(
            @Url String url,
            @Query("brId") int branchId,
            @Query("platformName") String platformName
    );

    /**
     * Both the section and the restaurant branch are required ints; restaurantBranchId goes out as
     * restbrId.
     */
    @GET
    Call<DishResponse<JsonElement>> getDishes(
            @Url String url,
            @Query("sectionId") int sectionId,
            @Query("restbrId") int restaurantBranchId,
            @Query("platformName") String platformName
    );

    /**
     * Takes the same restbrId as getDishes, so both calls can be made for one branch.
     */
    @GET
    Call<DishCategoryResponse<JsonElement>> getDishCategories(
            @Url String url,
            @Query("restbrId") int restaurantBranchId,
            @Query("platformName") String platformName
    );

    /**
     * Pages a user's orders with start and limit, in the same way as getCategoriesByLocation.
     */
    @GET
    Call<OrderResponse<JsonElement>> getOrders(
            @Url String url,
            @Query("userId") int userId,
            @Query("start") int start,
            @Query("limit") int limit,
            @Query("platformName") String platformName
    );

    /**
     * The id argument is the user id, sent as userId.
     */
    @GET
    Call<GetAddressResponse<JsonElement>> getAddresses(
            @Url String url,
            @Query("userId") int id,
            @Query("platformName") String platformName
    );

    /**
     * Only the address id and platform are sent; the result type is separate from the list type
     * used by getAddresses.
     */
    @GET
    Call<DeleteAddressResponse> deleteAddress(
            @Url String url,
            @Query("addressId") int id,
            @Query("platformName") String platformName
    );

    /**
     * The request object is serialized as the body by the converter the Retrofit instance was
     * built with, and the reply is parsed into the same response type as getAddresses.
     */
    @POST
    Call<GetAddressResponse<JsonElement>> addAddress(
            @Url String url,
            @Body AddAddressRequest request
    );

    /**
     * Credentials travel in the serialized request body, not in the URL.
     */
    @POST
    Call<SignInResponse> signIn(
            @Url String url,
            @Body SignInRequest request
    );

    /**
     * The whole order is sent as one serialized body object.
     */
    @POST
    Call<PlaceOrderResponse> placeOrder(
            @Url String url,
            @Body OrderRequest request
    );

    /**
     * All values are Strings; Retrofit leaves out any query parameter whose value is null, so
     * callers can skip optional ones such as comment.
     */
    @GET
    Call<RejectOrderResponse> rejectOrder(
            @Url String url,
            @Query("orderId") String orderId,
            @Query("status") String status,
            @Query("comment") String comment,
            @Query("platformName") String platformName,
            @Query("payment_response") String paymentResponse
    );

    /**
     * A POST with no body: every value, including the payment reference and raw payment response,
     * travels in the query string.
     */
    @POST
    Call<ConfirmOrderResponse> confirmOrder(
            @Url String url,
            @Query("orderId") String orderId,
            @Query("payment_ref_id") String ref_id,
            @Query("platformName") String platformName,
            @Query("payment_response") String paymentResponse
            );

    /**
     * The deviceType argument fills the platformName query parameter; the ids are Strings here,
     * unlike the int ids in getPromoDetail.
     */
    @GET
    Call<PromoUseResponse> usePromo(
            @Url String url,
            @Query("userId") String userId,
            @Query("promoId") String promoId,
            @Query("platformName") String deviceType
    );

    /**
     * Looks up a promo by code for a user, restaurant and branch; deviceType again supplies
     * platformName.
     */
    @GET
    Call<PromoDetailResponse> getPromoDetail(
            @Url String url,
            @Query("userId") int userId,
            @Query("restId") int restId,
            @Query("branchId") int branchId,
            @Query("platformName") String deviceType,
            @Query("code") String code
    );

    /**
     * The coordinates arrive as one pre-formatted latlng string that the caller must build; the
     * relative path means this call needs a base URL on the Retrofit instance.
     */
    @GET("geocode/json")
    Call<LocationResponse> geocodeLocation(
            @Query("latlng") String latLng,
            @Query("sensor") String sensor,
            @Query("key") String key
    );
}
