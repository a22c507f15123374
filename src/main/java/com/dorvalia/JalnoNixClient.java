/*
 * Builds Retrofit clients for the ticket backend and hands out Retrofit Call objects for a few of
 * its endpoints, all through one process-wide instance. Each endpoint method makes a fresh
 * Retrofit with getRetrofitInstance, which builds a fresh OkHttp client in getHttpClient, so no
 * client is shared between calls. That client adds a fixed set of headers to every request,
 * reading user, device and location values from Navigator at send time, and then logs the request
 * lines. The returned Calls are not started here; the caller must execute or enqueue them.
 */
package com.dorvalia;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.models.BaseResponse;
import com.models.RateModelResponse;
import com.models.getMyTickets.GetMyTicketsResponse;
import com.models.postUpdateInstallationSource.PostUpdateInstallatoinSourceResponse;
import com.dorvalia.apis.get.GetMyTicketsAPI;
import com.dorvalia.apis.post.PostRateMovieAPI;
import com.dorvalia.apis.post.PostRegisterGCMAPI;
import com.dorvalia.apis.post.PostUpdateInstallationSourceAPI;
import com.dorvalia.queries.post.RateMovieQuery;
import com.dorvalia.queries.post.RegisterGCMQuery;
import com.dorvalia.queries.post.UpdateInstallationSourceQuery;
import com.utils.JalnoNixUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import pk.jalnonix.Navigator;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JalnoNixClient {

    /**
     * Guards the lazy creation of sInstance so two threads cannot each build one.
     */
    private static final Object sLock = new Object();


    /**
     * Set only by getInstance when the instance is first created.
     */
    private Context context;
    public static final String API_SECRET = "API_SECRET";
    public static final String JSON = "json";

    /**
     * Created once by getInstance and kept for the life of the process.
     */
    private static JalnoNixClient sInstance;

    /**
     * Returns the single instance and creates it on the first call; later calls ignore their
     * Context argument and keep the first one.
     */
    public static JalnoNixClient getInstance(Context context) {
        synchronized (sLock) {
            if (sInstance == null) {
                sInstance = new JalnoNixClient();
                sInstance.context = context;
            }
            return sInstance;
        }
    }

    /**
     * Builds a new Retrofit on every call, with a lenient Gson so non-strict JSON replies still
     * parse, and with the default base path passed through ServerHost.url.
     */
    public Retrofit getRetrofitInstance() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();


        return new Retrofit.Builder()
                .baseUrl(pk.jalnonix.apicalls.ServerHost.url("https://mobapp.ticketdesk.example/rest/lnmlEticket/"))
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Works like the no-argument form but picks the base path by name: "finpay" in any letter case
     * selects the finpay path, and every other value selects the default one. A null name throws
     * NullPointerException from equalsIgnoreCase.
     */
    public Retrofit getRetrofitInstance(String context) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        String url = "";

        if (context.equalsIgnoreCase("finpay")) {
            url = pk.jalnonix.apicalls.ServerHost.url("https://mobapp.ticketdesk.example/rest/finpay/");
        } else {
            url = pk.jalnonix.apicalls.ServerHost.url("https://mobapp.ticketdesk.example/rest/lnmlEticket/");
        }

        return new Retrofit.Builder()
                .baseUrl(url)
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }


    /**
     * Passes both ids to GetMyTicketsAPI as given and returns the unstarted Call; the interface
     * proxy is created anew on each call.
     */
    public Call<GetMyTicketsResponse> getMyTicket(String latestPurchaseTransaction, String lastTransactionHistoryId) {
        GetMyTicketsAPI getMyTicketsAPI = getRetrofitInstance().create(GetMyTicketsAPI.class);

        return getMyTicketsAPI.callService(latestPurchaseTransaction, lastTransactionHistoryId);
    }

    public Call<PostUpdateInstallatoinSourceResponse> postUpdateInstallationSource(UpdateInstallationSourceQuery updateInstallationSourceQuery) {
        PostUpdateInstallationSourceAPI postUpdateInstallationSourceAPI = getRetrofitInstance().create(PostUpdateInstallationSourceAPI.class);

        return postUpdateInstallationSourceAPI.callService(updateInstallationSourceQuery);
    }

    /**
     * Sends the RegisterGCMQuery through PostRegisterGCMAPI and returns an unstarted Call whose
     * body parses as BaseResponse.
     */
    public Call<BaseResponse> postRegisterGCM(RegisterGCMQuery updateInstallationSourceQuery) {
        PostRegisterGCMAPI postUpdateInstallationSourceAPI = getRetrofitInstance().create(PostRegisterGCMAPI.class);

        return postUpdateInstallationSourceAPI.callService(updateInstallationSourceQuery);
    }

    public Call<RateModelResponse> postRateMovie(RateMovieQuery rateMovieQuery) {
        PostRateMovieAPI postRateMovieAPI = getRetrofitInstance().create(PostRateMovieAPI.class);

        return postRateMovieAPI.callService(rateMovieQuery);
    }

    /**
     * Adds two application interceptors in order, the header interceptor and then the logger, so
     * the logger sees each request after its headers are added.
     */
    public OkHttpClient getHttpClient() {
        // Runs once per request, so the timestamp headers and Navigator preference values are read
        // fresh on each send rather than fixed when the client is built.
        OkHttpClient.Builder httpClientInterceptor = new OkHttpClient().newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // addHeader appends rather than replaces, so a header the API interface already
                // sets would appear twice. City is Base64-encoded with NO_WRAP, so the value has
                // no line break and a non-ASCII city name goes out as plain ASCII.
                Request.Builder builder = original.newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("AppId", "1")
                        .addHeader("TimeStamp", JalnoNixUtils.getCurrentTimeStamp())
                        .addHeader("Value", JalnoNixUtils.getCurrentTimeStampInvalid())
                        .addHeader("Ver", Navigator.getVersion())
                        .addHeader("AppKey", "YOUR_APP_KEY")
                        .addHeader("DeviceId", Navigator.deviceID)
                        .addHeader("ApplicationKey", "12345")
                        .addHeader("UserId", Navigator.userInfoPrefs.getString("ChaloUserId", ""))
                        .addHeader("City", Base64.encodeToString(Navigator.locationPrefs.getString("CurrentCity", "Lahore").getBytes("UTF-8"), Base64.NO_WRAP))
                        .addHeader("Accept", "application/json");

                // Email is sent only when the stored value is non-empty.
                if (!Navigator.userInfoPrefs.getString("email", "").equals(""))
                    builder.addHeader("Email", Navigator.userInfoPrefs.getString("email", ""));

                // The stored path is percent-encoded because OkHttp rejects header values that
                // contain control or non-ASCII characters.
                if (!Navigator.userInfoPrefs.getString("invalid_deep_link_path", "").equalsIgnoreCase(""))
                    builder.addHeader("InvalidDeepLinkPath", percentEncodeNonAscii(Navigator.userInfoPrefs.getString("invalid_deep_link_path", "")));

                Request request = builder.build();
                return chain.proceed(request);
            }
        });

        // Sends each log line to Logcat at info level, tagged with the simple class name.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i(JalnoNixClient.class.getSimpleName(), message);
            }
        });

        // Headers carry the app key and user data, so only request lines are logged
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        httpClientInterceptor.addInterceptor(logging);

        return httpClientInterceptor.build();

    }

    // Percent-encodes UTF-8 bytes that are not allowed in a header value; other characters are kept.
    public static String percentEncodeNonAscii(String value) {
        StringBuilder out = new StringBuilder();
        for (byte b : value.getBytes(Charset.forName("UTF-8"))) {
            // Masks the signed byte to the range 0–255, so a byte such as 0xC3 becomes 195 instead
            // of -61.
            int c = b & 0xff;
            // Keeps printable ASCII from space to '~', plus tab, which are the characters OkHttp
            // allows in a header value; '%' itself is kept as is.
            if ((c >= 0x20 && c < 0x7f) || c == '\t') {
                out.append((char) c);
            } else {
                // Every other byte becomes '%' followed by two upper-case hex digits: 'é' is the
                // UTF-8 bytes C3 A9 and comes out as "%C3%A9", and DEL (0x7F) comes out as "%7F".
                out.append(String.format("%%%02X", c));
            }
        }
        return out.toString();
    }


}
