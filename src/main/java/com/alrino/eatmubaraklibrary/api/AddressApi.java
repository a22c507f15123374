/*
 * Wraps the ApiService2 endpoints as asynchronous methods that each build a Retrofit call, enqueue
 * it, and report the outcome to one registered ResponseListener under an integer request code.
 * Most methods use the cached client from RetrofitClients.getAuthenticatedApi(). submitPayment and
 * getSimSimCustomerInfo build a fresh client with getTokenApi, and getThirdPartyToken uses the
 * default client. HTTP replies usually pass through handleResponse, and transport failures always
 * go through onError; both report failures under code 0. The listener field is read only when a
 * callback runs, so a result arriving while it is null is dropped.
 */
package com.alrino.eatmubaraklibrary.api;

import com.google.gson.JsonElement;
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

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressApi {
    /**
     * Single receiver for every result, read at callback time. Replacing it redirects the results
     * of calls already in flight, and setting it to null discards them.
     */
    private ResponseListener listener;

    public interface ResponseListener {
        /**
         * requestCode identifies the producing call (for example 14 for the address calls), or is
         * 0 for any failure. response may be a parsed body, a raw Retrofit Response, or a message
         * String, depending on which path produced it.
         */
        void onResult(int requestCode, Object response);
    }

    /**
     * The ResponseListener of the screens that load through this class.
     */
    public interface ApiCallback extends ResponseListener {
    }

    /**
     * Delivers response.body() under the caller's code only for status 200. A 201 or 204 falls to
     * the last branch like any other status. Statuses 500 and 404 give a fixed server message, and
     * everything else gives the HTTP reason phrase from message(). Every non-200 case reports code
     * 0, so the listener separates failures by code rather than by request.
     */
    private void handleResponse(Response response, int requestCode) {
        if (listener != null) {
            if (response.code() == 200) {
                listener.onResult(requestCode, response.body());
            } else if (response.code() == 500 || response.code() == 404) {
                listener.onResult(0, "Sorry, we couldn't connect to the server at the moment. Please wait for a few minutes and try again.");
            } else {
                listener.onResult(0, response.message());
            }
        }
    }

    /**
     * Picks a user-facing message from the exception type, checked in order; any unmatched type
     * keeps the generic default. The message is always reported under code 0, and nothing is built
     * or sent when no listener is set.
     */
    private void onError(Throwable t) {
        String errorMsg = "Some error occurred, please try again after few minutes.";

        if (listener != null) {
            if (t instanceof SocketTimeoutException ) {
                errorMsg = "Slow internet connection. Please check your connection speed and try again.";
            } else if (t instanceof UnknownHostException) {
                errorMsg = "Sorry, server not responding at the moment. Please wait for a few minutes and try again.";
            }  else if (t instanceof UnknownServiceException) {
                errorMsg = "Sorry, some error occurred at server side. Please wait for a few minutes and try again.";
            } else if (t instanceof ConnectException) {
                errorMsg = "Please make sure you're connected to the internet and try again.";
            }

            listener.onResult(0, errorMsg);
        }
    }

    /**
     * Fetches the customer's saved addresses. Success reports code 14, the same code addAddress
     * uses, and both deliver a GetAddressResponse body.
     */
    public void getAddresses(int customerId, String language) {
        ApiService2 apiService = RetrofitClients.getAuthenticatedApi();
        // The first argument to each ApiService2 method is the value SdkInitializer.resolve
        // returns for that call's constant; every method in this class passes one in the same
        // position.
        Call<GetAddressResponse<JsonElement>> call = apiService.getAddresses(SdkInitializer.resolve("F1E6E3A36D0E0DF51D5005BAE804ABBD"),customerId, language);
            // enqueue runs the request off the calling thread. Retrofit calls onResponse for any
            // HTTP reply, including error statuses, and onFailure only when no usable reply
            // arrives. On Android, both callbacks run on the main thread.
            call.enqueue(new Callback<GetAddressResponse<JsonElement>>() {
                @Override
                public void onResponse(Call<GetAddressResponse<JsonElement>> call, Response<GetAddressResponse<JsonElement>> response) {
                    handleResponse(response,14);
                }

                @Override
                public void onFailure(Call<GetAddressResponse<JsonElement>> call, Throwable t) {
                    onError(t);
                }
            });

    }
    /**
     * Sends the new address, then receives a GetAddressResponse and reports it under code 14, like
     * getAddresses.
     */
    public void addAddress(AddAddressRequest request) {
        ApiService2 apiService = RetrofitClients.getAuthenticatedApi();
        Call<GetAddressResponse<JsonElement>> call = apiService.addAddress(SdkInitializer.resolve("3E31616BC5F361D0A2DA6D4BB7EF5B83"),request);
        call.enqueue(new Callback<GetAddressResponse<JsonElement>>() {
            @Override
            public void onResponse(Call<GetAddressResponse<JsonElement>> call, Response<GetAddressResponse<JsonElement>> response) {
                handleResponse(response,14);
            }

            @Override
            public void onFailure(Call<GetAddressResponse<JsonElement>> call, Throwable t) {
                onError(t);
            }
        });

    }
    /**
     * Pages categories around a coordinate. offset, length, getTotal and both language arguments
     * are forwarded unchanged. Success reports code 3.
     */
    public void getNearbyCategories(double vendorLatitude,double vendorLongitude,int offset,int length,int getTotal,int languageId,String language) {
        ApiService2 apiService = RetrofitClients.getAuthenticatedApi();
        Call<IndividualCategoryResponse<JsonElement>> call = apiService.getCategoriesByLocation(SdkInitializer.resolve("CAB131600895A373E0D56CA739B366AD"),vendorLatitude,vendorLongitude,offset,length,getTotal,languageId,language);
        call.enqueue(new Callback<IndividualCategoryResponse<JsonElement>>() {
            @Override
            public void onResponse(Call<IndividualCategoryResponse<JsonElement>> call, Response<IndividualCategoryResponse<JsonElement>> response) {
                handleResponse(response,3);
            }

            @Override
            public void onFailure(Call<IndividualCategoryResponse<JsonElement>> call, Throwable t) {
                onError(t);
            }
        });

    }
    /**
     * Lists the customer's orders filtered by orderStatus and language, reporting code 16.
     */
    public void getOrderDetails(int customerId, int orderStatus,int languageId,String language) {
        ApiService2 apiService = RetrofitClients.getAuthenticatedApi();
        Call<OrderResponse<JsonElement>> call = apiService.getOrders(SdkInitializer.resolve("4E68D36D356C2C34C5890E8A61B414CF"),customerId, orderStatus, languageId,language);
        call.enqueue(new Callback<OrderResponse<JsonElement>>() {
            @Override
            public void onResponse(Call<OrderResponse<JsonElement>> call, Response<OrderResponse<JsonElement>> response) {
                handleResponse(response,16);
            }

            @Override
            public void onFailure(Call<OrderResponse<JsonElement>> call, Throwable t) {
                onError(t);
            }
        });

    }

    /**
     * Forwards customerId and language and reports the DeleteAddressResponse under code 15.
     */
    public void deleteAddress(int customerId, String language) {
        ApiService2 apiService = RetrofitClients.getAuthenticatedApi();
        Call<DeleteAddressResponse> call = apiService.deleteAddress(SdkInitializer.resolve("8E1B240585A6932FE9FDC9B83394E1F107A20E1EDCDD27ED3A594BFCBD9509C8"),customerId, language);
        call.enqueue(new Callback<DeleteAddressResponse>() {
            @Override
            public void onResponse(Call<DeleteAddressResponse> call, Response<DeleteAddressResponse> response) {
                handleResponse(response,15);
            }

            @Override
            public void onFailure(Call<DeleteAddressResponse> call, Throwable t) {
                onError(t);
            }
        });

    }

    /**
     * Fetches dish categories for the language, reporting code 20.
     */
    public void getDishCategories(int languageId,String language) {
        ApiService2 apiService = RetrofitClients.getAuthenticatedApi();
        Call<DishCategoryResponse<JsonElement>> call = apiService.getDishCategories(SdkInitializer.resolve("73C58D2A644C370518A91C69169DB894"),languageId,language);
        call.enqueue(new Callback<DishCategoryResponse<JsonElement>>() {
            @Override
            public void onResponse(Call<DishCategoryResponse<JsonElement>> call, Response<DishCategoryResponse<JsonElement>> response) {
                handleResponse(response,20);
            }

            @Override
            public void onFailure(Call<DishCategoryResponse<JsonElement>> call, Throwable t) {
                onError(t);
            }
        });

    }
    /**
     * Fetches the dishes of one dishCategoryId, reporting code 21.
     */
    public void getDishes(int languageId,int dishCategoryId,String language) {
        ApiService2 apiService = RetrofitClients.getAuthenticatedApi();
        Call<DishResponse<JsonElement>> call = apiService.getDishes(SdkInitializer.resolve("BAF5926AF3EEDF920FB87314CFC80929"),languageId,dishCategoryId,language);
        call.enqueue(new Callback<DishResponse<JsonElement>>() {
            @Override
            public void onResponse(Call<DishResponse<JsonElement>> call, Response<DishResponse<JsonElement>> response) {
                handleResponse(response,21);
            }

            @Override
            public void onFailure(Call<DishResponse<JsonElement>> call, Throwable t) {
                onError(t);
            }
        });

    }

    /**
     * Fetches one category by id. getNearbyCategories and getIndividualCategory return the same
     * IndividualCategoryResponse type, so only the codes 22, 3 and 11 tell the listener which call
     * answered.
     */
    public void getCategoryDetail(int categoryId,String language) {
        ApiService2 apiService = RetrofitClients.getAuthenticatedApi();
        Call<IndividualCategoryResponse<JsonElement>> call = apiService.getIndividualCategories(SdkInitializer.resolve("2F1009FDF6B9E70236A2A3661D9EE97C50D5482F54B22FB85246F80F0070B337"),categoryId,language);
        call.enqueue(new Callback<IndividualCategoryResponse<JsonElement>>() {
            @Override
            public void onResponse(Call<IndividualCategoryResponse<JsonElement>> call, Response<IndividualCategoryResponse<JsonElement>> response) {
                handleResponse(response,22);
            }

            @Override
            public void onFailure(Call<IndividualCategoryResponse<JsonElement>> call, Throwable t) {
                onError(t);
            }
        });

    }

    /**
     * Sends the order request body and reports the PlaceOrderResponse under code 36.
     */
    public void placeOrder(OrderRequest request) {
        ApiService2 apiService = RetrofitClients.getAuthenticatedApi();
        Call<PlaceOrderResponse> call = apiService.placeOrder(SdkInitializer.resolve("F0D438DDE40AFA3F8677C989ABFBC993"),request);
        call.enqueue(new Callback<PlaceOrderResponse>() {
            @Override
            public void onResponse(Call<PlaceOrderResponse> call, Response<PlaceOrderResponse> response) {
                handleResponse(response,36);
            }

            @Override
            public void onFailure(Call<PlaceOrderResponse> call, Throwable t) {
                onError(t);
            }
        });

    }

    /**
     * Sends the caller's order and customer ids with a fixed status value "4" and a fixed reason
     * text. Success reports code 33.
     */
    public void rejectOrder(String orderId,String customerId,String language) {
        ApiService2 apiService = RetrofitClients.getAuthenticatedApi();
        Call<RejectOrderResponse> call = apiService.rejectOrder(SdkInitializer.resolve("E500200E01E9CE47293F70E51DA8D5C0"),orderId,"4","Online payment failed",customerId,language);
        call.enqueue(new Callback<RejectOrderResponse>() {
            @Override
            public void onResponse(Call<RejectOrderResponse> call, Response<RejectOrderResponse> response) {
                handleResponse(response,33);
            }

            @Override
            public void onFailure(Call<RejectOrderResponse> call, Throwable t) {
                onError(t);
            }
        });

    }
    /**
     * Forwards payLoad and paymentType unchanged with the order id, and reports the
     * ConfirmOrderResponse under code 37.
     */
    public void confirmOrder(String userPhone,String payLoad,String orderId,String paymentType) {
        ApiService2 apiService = RetrofitClients.getAuthenticatedApi();
        Call<ConfirmOrderResponse> call = apiService.confirmOrder(SdkInitializer.resolve("98FCC5B73C72E1C7C3F901B222215FA7"),userPhone,payLoad,orderId,paymentType);
        call.enqueue(new Callback<ConfirmOrderResponse>() {
            @Override
            public void onResponse(Call<ConfirmOrderResponse> call, Response<ConfirmOrderResponse> response) {
                handleResponse(response, 37);
            }

            @Override
            public void onFailure(Call<ConfirmOrderResponse> call, Throwable t) {
                onError(t);
            }
        });

    }
    /**
     * The caller's authToken travels as a request argument, separate from the credentials on the
     * authenticated client. Success reports code 39.
     */
    public void usePromo(String promoCode,String authToken,String languageId) {
        ApiService2 apiService = RetrofitClients.getAuthenticatedApi();
        Call<PromoUseResponse> call = apiService.usePromo(SdkInitializer.resolve("513BF570F2AE36084ED12069E9E7A37B"),promoCode,authToken,languageId);
        call.enqueue(new Callback<PromoUseResponse>() {
            @Override
            public void onResponse(Call<PromoUseResponse> call, Response<PromoUseResponse> response) {
                handleResponse(response, 39);
            }

            @Override
            public void onFailure(Call<PromoUseResponse> call, Throwable t) {
                onError(t);
            }
        });

    }
    /**
     * Builds a new client per call through getTokenApi(token), so the token is sent as a header on
     * this request only. onResponse skips handleResponse and hands the raw Retrofit Response under
     * code 42 for every HTTP status. The listener must therefore check code() and body() itself;
     * only transport failures become code 0 messages.
     */
    public void submitPayment(String token,String userPhone,int vendorId,String payLoad,String orderId,String paymentType,String source) {
        ApiService2 apiService = RetrofitClients.getTokenApi(token);
        Call<SimSimPaymentResponse> call = apiService.submitSimSimPayment(SdkInitializer.resolve("33398251660079CF632B9BFB46BCC7FA0C90B5566E13C09492EAF12F4E601317"),userPhone,vendorId,payLoad,orderId,paymentType,source);
        call.enqueue(new Callback<SimSimPaymentResponse>() {
            @Override
            public void onResponse(Call<SimSimPaymentResponse> call, Response<SimSimPaymentResponse> response) {
                if (listener != null) {
                    listener.onResult(42, response);
                }
            }

            @Override
            public void onFailure(Call<SimSimPaymentResponse> call, Throwable t) {
                onError(t);
            }
        });

    }
    /**
     * Calls the searchCategories endpoint with the caller's authToken and reports the
     * IndividualCategoryResponse under code 11.
     */
    public void getIndividualCategory(String authToken,int languageId, String language) {
        ApiService2 apiService = RetrofitClients.getAuthenticatedApi();
        Call<IndividualCategoryResponse<JsonElement>> call = apiService.searchCategories(SdkInitializer.resolve("7814204D64417582A22C1B648DD6D75809ADA85B570CE920C035EF5C96778BED"),authToken,languageId, language);
        call.enqueue(new Callback<IndividualCategoryResponse<JsonElement>>() {
            @Override
            public void onResponse(Call<IndividualCategoryResponse<JsonElement>> call, Response<IndividualCategoryResponse<JsonElement>> response) {
                handleResponse(response,11);
            }

            @Override
            public void onFailure(Call<IndividualCategoryResponse<JsonElement>> call, Throwable t) {
                onError(t);
            }
        });

    }
    /**
     * Forwards both promoId and promoCode with the customer and vendor ids, and reports the
     * PromoDetailResponse under code 38.
     */
    public void getPromoDetail(int promoId,int customerId,int vendorId,String language, String promoCode) {
        ApiService2 apiService = RetrofitClients.getAuthenticatedApi();
        Call<PromoDetailResponse> call = apiService.getPromoDetail(SdkInitializer.resolve("03947B9473FC738A8F534FA3AE8DB2D1"),promoId,customerId, vendorId, language,promoCode);
        call.enqueue(new Callback<PromoDetailResponse>() {
            @Override
            public void onResponse(Call<PromoDetailResponse> call, Response<PromoDetailResponse> response) {
                handleResponse(response,38);
            }

            @Override
            public void onFailure(Call<PromoDetailResponse> call, Throwable t) {
                onError(t);
            }
        });

    }

    /**
     * getTokenApi("") builds a client with no extra header. Like submitPayment, every HTTP reply
     * is delivered as the raw Response, here under code 41, without status checks.
     */
    public void getSimSimCustomerInfo(String cnic,int vendorId) {
        ApiService2 apiService = RetrofitClients.getTokenApi("");
        Call<SimSimCustomerInfoResponse> call = apiService.getSimSimCustomerInfo(SdkInitializer.resolve("6D8B18240C76FA3C508BB1DC34770EBA"), cnic,vendorId);
        call.enqueue(new Callback<SimSimCustomerInfoResponse>() {
            @Override
            public void onResponse(Call<SimSimCustomerInfoResponse> call, Response<SimSimCustomerInfoResponse> response) {
                if (listener != null) {
                    listener.onResult(41, response);
                }
            }

            @Override
            public void onFailure(Call<SimSimCustomerInfoResponse> call, Throwable t) {
                onError(t);
            }
        });

    }
    /**
     * Signs in through the authenticated client and reports the SignInResponse under code 2.
     */
    public void signIn(SignInRequest signInRequest) {
        ApiService2 apiService = RetrofitClients.getAuthenticatedApi();
        Call<SignInResponse> call = apiService.signIn(SdkInitializer.resolve("AA4DA1728611C1E7F758997991337AD3E8CAD3D62487C1D5C748C054EF2EBBDD"),signInRequest);
        call.enqueue(new Callback<SignInResponse>() {
            @Override
            public void onResponse(Call<SignInResponse> call, Response<SignInResponse> response) {
                handleResponse(response,2);
            }

            @Override
            public void onFailure(Call<SignInResponse> call, Throwable t) {
                onError(t);
            }
        });

    }

    /**
     * Uses the default client, which has no auth interceptor. A successful reply is reported under
     * code -1, which differs from the failure code 0.
     */
    public void getThirdPartyToken(String name) {
        ApiService2 apiService = RetrofitClients.getDefaultApi();
        Call<ThirdPartyTokenResponse> call = apiService.getThirdPartyToken(SdkInitializer.resolve("BDFF9DCA880883D526F5E1823C59C16D"), name);
        call.enqueue(new Callback<ThirdPartyTokenResponse>() {
            @Override
            public void onResponse(Call<ThirdPartyTokenResponse> call, Response<ThirdPartyTokenResponse> response) {
                handleResponse(response,-1);
            }

            @Override
            public void onFailure(Call<ThirdPartyTokenResponse> call, Throwable t) {
                onError(t);
            }
        });

    }
    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }
}
