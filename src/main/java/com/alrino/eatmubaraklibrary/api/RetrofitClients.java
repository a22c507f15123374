/*
 * Builds the Retrofit ApiService2 instances used by the library, each on its own OkHttpClient with
 * Gson conversion. defaultApi, authenticatedApi and mapsApi are created on first request and then
 * reused. Their base URL, timeouts and credentials come from AppState at creation time, so later
 * AppState changes apply only after resetClients clears the cache. getTokenApi caches nothing and
 * builds a fresh client on every call.
 */
package com.alrino.eatmubaraklibrary.api;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClients {
    private static ApiService2 sessionApi;
    private static ApiService2 defaultApi;
    private static ApiService2 authenticatedApi;
    private static ApiService2 mapsApi;
    private static ApiService2 alternateApi;

    public static ApiService2 getDefaultApi() {
        if (defaultApi == null) {
            String baseUrl = SdkInitializer.resolve("DA10EEE1197BBCC061796F11DD17A83D7AF9F35C27D327717BAA15F8E60CED732D9701AEDA516058F7BF2D7E906833FA");
            // AppState.isDelivery is read only here at first creation, and it selects which
            // resolved base URL the client keeps.
            if (AppState.isDelivery) {
                baseUrl = SdkInitializer.resolve("B28E2605FF4ED41E04BFCE37E16499FBFCD238B24CBD9E6D388FF99A4DB0F3232541996904F271579E116DDD8F10A957");
            }
            // Both timeouts take AppState.deliveryFee as a number of seconds.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(AppState.deliveryFee, TimeUnit.SECONDS)
                    .readTimeout(AppState.deliveryFee, TimeUnit.SECONDS);

            defaultApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService2.class);
         }
        return defaultApi;
    }
    /**
     * The token must be non-null. An empty token adds no interceptor, and any other value is set
     * as a header on every request. Both timeouts are one hour.
     */
    public static ApiService2 getTokenApi(String token) {
        String baseUrl = SdkInitializer.resolve("EF6783E9930F1D491684815871AD8A4840BFB50FC2F224B2883E5ECD3DA72D97E437CCDC531A735127A24BDEB651F4FC");

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.HOURS)
                .readTimeout(1, TimeUnit.HOURS);
        if (token.equalsIgnoreCase("") == false) {
            clientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String headerName = SdkInitializer.resolve("0D5D79CFD3263A8B520B10182B5974A2");

                    // header() replaces any existing header of the same name rather than adding a
                    // second one.
                    request = request.newBuilder()
                            .header(headerName, token)
                            .build();
                    Response response = chain.proceed(request);
                    return response;
                }
            });
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService2.class);
    }

    /**
     * Credentials.basic encodes AppState.selectedVendorId and selectedVendorName as user and
     * password into a "Basic" header value. Because the client is cached, a change of vendor needs
     * resetClients before it takes effect.
     */
    public static ApiService2 getAuthenticatedApi() {
        if (authenticatedApi == null) {
            String baseUrl =SdkInitializer.resolve("DA10EEE1197BBCC061796F11DD17A83D7AF9F35C27D327717BAA15F8E60CED732D9701AEDA516058F7BF2D7E906833FA");
            if(AppState.isDelivery) {
                baseUrl = SdkInitializer.resolve("B28E2605FF4ED41E04BFCE37E16499FBFCD238B24CBD9E6D388FF99A4DB0F3232541996904F271579E116DDD8F10A957");
            }
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(AppState.deliveryFee, TimeUnit.SECONDS)
                    .readTimeout(AppState.deliveryFee, TimeUnit.SECONDS);

            String token = Credentials.basic(AppState.selectedVendorId,AppState.selectedVendorName);

            if (!TextUtils.isEmpty(token)) {
                clientBuilder.addInterceptor(new BasicAuthInterceptor(token));
            }

            authenticatedApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService2.class);
        }
        return authenticatedApi;
    }
    /**
     * Uses fixed 30-second timeouts that do not depend on AppState.
     */
    public static ApiService2 getMapsApi() {
        if (mapsApi == null) {

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);

            mapsApi= new Retrofit.Builder()
                    .baseUrl(pk.jalnonix.apicalls.ServerHost.url("https://maps.googleapis.com/maps/api/"))
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService2.class);
        }
        return mapsApi;
    }
    /**
     * Clears the cached clients so the next getter call rebuilds them from the current AppState.
     * Call it after isDelivery, deliveryFee or the selected vendor changes.
     */
    public static void resetClients() {
        sessionApi = null;
        defaultApi = null;
        authenticatedApi = null;
        mapsApi=null;
    }
}
