/*
 * Makes Retrofit service proxies for a base URL the caller supplies, either on a client that adds
 * the app's request headers or on Retrofit's default client. Each call builds a new Retrofit, and
 * createStatic also builds a new OkHttp client, so nothing is cached between calls. Replies go
 * through a default Gson rather than the lenient one JalnoNixClient builds.
 */
package com.dorvalia;

import android.content.Context;

import com.utils.JalnoNixUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import pk.jalnonix.Navigator;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestServiceFactory {

    private static final long CACHE_SIZE = 1048576;
    private static final String TAG_OK_HTTP = "OkHttp";

    /**
     * Uses the same headers as JalnoNixClient, with three differences: no Content-Type, City is
     * sent raw rather than Base64, and Accept adds versions=1. Bodies and replies go through Gson.
     */
    public static <T> T createStatic(final Context context, String baseUrl, Class<T> clazz) {

        // The base URL is used as given; Retrofit's baseUrl throws IllegalArgumentException if a
        // URL with a path does not end in '/'.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create());


        // Reads Navigator preferences and timestamps on every request, so values set after this
        // proxy is made still reach the server.
        OkHttpClient.Builder httpClientInterceptor = new OkHttpClient().newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // This builder is a local Request.Builder inside the interceptor, separate from
                // the outer Retrofit builder of the same name.
                Request.Builder builder = original.newBuilder()
                        .addHeader("AppId", "1")
                        .addHeader("TimeStamp", JalnoNixUtils.getCurrentTimeStamp())
                        .addHeader("Value", JalnoNixUtils.getCurrentTimeStampInvalid())
                        .addHeader("Ver", Navigator.getVersion())
                        .addHeader("AppKey", "YOUR_APP_KEY")
                        .addHeader("DeviceId", Navigator.deviceID)
                        .addHeader("ApplicationKey", "12345")
                        .addHeader("UserId", Navigator.userInfoPrefs.getString("ChaloUserId", ""))
                        .addHeader("City", Navigator.locationPrefs.getString("CurrentCity", "Lahore"))
                        .addHeader("Accept", "application/json;versions=1");

                // Email and InvalidDeepLinkPath are added only when their stored values are
                // non-empty, and the path is encoded by JalnoNixClient.percentEncodeNonAscii.
                if (!Navigator.userInfoPrefs.getString("email", "").equals(""))
                    builder.addHeader("Email", Navigator.userInfoPrefs.getString("email", ""));

                if (!Navigator.userInfoPrefs.getString("invalid_deep_link_path", "").equalsIgnoreCase(""))
                    builder.addHeader("InvalidDeepLinkPath", JalnoNixClient.percentEncodeNonAscii(Navigator.userInfoPrefs.getString("invalid_deep_link_path", "")));

                Request request = builder.build();
                return chain.proceed(request);
            }
        });

        // The client must be set before build(); without it Retrofit uses a plain OkHttpClient and
        // none of the headers above are sent.
        builder.client(httpClientInterceptor.build());
        return builder.build().create(clazz);
    }

    /**
     * Uses Retrofit's default client, with no headers added; bodies and replies go through Gson.
     */
    public static <T> T create(Context context, String baseUrl, Class<T> clazz) {
        // Any headers must come from annotations on the service interface, because the default
        // client adds none.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create());

        return builder.build().create(clazz);
    }
}
