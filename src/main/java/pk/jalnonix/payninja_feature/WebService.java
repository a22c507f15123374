package pk.jalnonix.payninja_feature;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * HTTP client for talking to a PayNinja lock on its own Wi-Fi network. The lock gets no app
 * headers, so this is a plain client.
 */
public class WebService {

    /**
     * With logging, the request and response lines are logged (not the bodies, which carry the
     * payment data).
     */
    public static OkHttpClient getOkHttpClient(boolean logging) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (logging) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.i(WebService.class.getSimpleName(), message);
                }
            });
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }
}
