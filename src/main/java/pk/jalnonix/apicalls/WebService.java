/*
 * Builds Retrofit clients for ApiInterface and holds the header names they send. getApiInstance
 * pairs a base URL from ServerHost with getHttpClient, whose interceptor adds app, device, user,
 * city, email and deep-link headers to each request and then logs it. getApiInstance2 uses a fixed
 * base URL and a client that passes requests through unchanged. getOkHttpClient builds a similar
 * header client that also checks the city and stores its encoding in Navigator.encodedCity. Header
 * values are read from Navigator's preferences inside the interceptors, so each request carries
 * the values stored when it is sent. Each call builds a new OkHttpClient and Retrofit.
 */
package pk.jalnonix.apicalls;

import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.dorvalia.JalnoNixClient;
import com.utils.JalnoNixUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import pk.jalnonix.Navigator;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebService {
    public static final String APP_ID = "AppId";
    public static final String VALUE = "Value";
    public static final String VER = "Ver";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String APP_KEY = "AppKey";
    public static final String DEVICE_ID = "DeviceId";
    public static final String APPLICATION_KEY = "ApplicationKey";
    public static final String USER_ID = "UserId";
    public static final String APP_DEVICE = "AppDevice";
    public static final String CITY = "City";
    public static final String EMAIL = "Email";
    /**
     * Set by getInstance on its first call and reused after that.
     */
    private static WebService service;

    /**
     * Private, so getInstance is the only way to get a WebService.
     */
    private WebService() {

    }


    /**
     * Creates the shared instance on the first call and returns the same object on every later
     * call. The class has only static fields, so the instance's role is to reach the builder
     * methods.
     */
    public static WebService getInstance() {

        if (service == null) {
            service = new WebService();
        }
        return service;
    }

    /**
     * Builds a client whose interceptor rebuilds each request without changing it, so requests go
     * out with exactly the headers the caller set.
     */
    public ApiInterface getApiInstance2() {


        OkHttpClient okClient = new OkHttpClient.Builder()
                .addInterceptor(new okhttp3.Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        okhttp3.Request original = chain.request();

                        okhttp3.Request.Builder requestBuilder = original.newBuilder();

                        okhttp3.Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                })
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://www.json-generator.com/api/json/")
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(NullOnEmptyConverterFactory.create())
                .client(okClient)
                .build();
        return retrofit.create(ApiInterface.class);
    }

    /**
     * NullOnEmptyConverterFactory is registered before Gson because Retrofit asks converter
     * factories in the order they were added, and Gson accepts any type. Registering it first lets
     * it see response bodies before Gson does.
     */
    public ApiInterface getApiInstance() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerHost.url("https://api.app.example/rest/"))
                .addConverterFactory(NullOnEmptyConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getHttpClient())
                .build();
        return retrofit.create(ApiInterface.class);
    }

    /**
     * Any exception while building the client is rethrown unchecked. The interceptor body runs
     * later, for each request, outside this try.
     */
    private static OkHttpClient getOkHttpClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient()
                    .newBuilder();
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {

                    // Scales the current time in milliseconds by 10000 and adds 2. For example,
                    // 1000 ms becomes 10000000 and then 10000002.
                    long timeStamp = System.currentTimeMillis();
                    timeStamp = timeStamp * 10000;
                    timeStamp += 2;
                    Request.Builder builder = chain.request().newBuilder();

                    builder.addHeader(CONTENT_TYPE, "application/json");


                    builder.addHeader(APP_ID, "1");
                    builder.addHeader(VALUE, timeStamp + "");
                    builder.addHeader(VER, Navigator.getVersion());
                    builder.addHeader(APP_KEY, "YOUR_APP_KEY");
                    builder.addHeader(DEVICE_ID, Navigator.deviceID);
                    builder.addHeader(APPLICATION_KEY, "12345");
                    builder.addHeader(USER_ID, Navigator.userInfoPrefs.getString("ChaloUserId", ""));
                    builder.addHeader(APP_DEVICE, "android");
                    builder.addHeader("deviceModel", Build.MODEL);
                    builder.addHeader("device_osVersion", Build.VERSION.RELEASE);
                    String cityEncoded = "Lahore";
                    // The stored CurrentCity, which defaults to "Lahore" when absent, is used
                    // trimmed if it is non-empty and passes Navigator.validateCity, or if it
                    // equals "Islamabad/Rawalpindi" ignoring case. Anything else, including an
                    // empty value, falls back to "Lahore". Validation runs on the untrimmed value.
                    if (!Navigator.locationPrefs.getString("CurrentCity", cityEncoded).equals("") && Navigator.validateCity(Navigator.locationPrefs.getString("CurrentCity", cityEncoded))) {
                        cityEncoded = Navigator.locationPrefs.getString("CurrentCity", cityEncoded).trim();
                    } else if (Navigator.locationPrefs.getString("CurrentCity", cityEncoded).
                            equalsIgnoreCase("Islamabad/Rawalpindi")) {
                        cityEncoded = Navigator.locationPrefs.getString("CurrentCity", cityEncoded).trim();

                    } else {
                        cityEncoded = "Lahore";
                    }
                    // getBytes with a charset name can throw UnsupportedEncodingException, an
                    // IOException that intercept is allowed to throw.
                    byte[] bytes = cityEncoded.getBytes("UTF-8");


                    // NO_WRAP keeps the Base64 output on one line, so the header value has no line
                    // break. Each request also overwrites the shared Navigator.encodedCity.
                    Navigator.encodedCity = Base64.encodeToString(bytes, Base64.NO_WRAP);
                    builder.addHeader(CITY, Navigator.encodedCity);

                    // Sends the Email header only when a non-empty email is stored.
                    if (!Navigator.userInfoPrefs.getString("email", "").equals("")) {
                        builder.addHeader(EMAIL, Navigator.userInfoPrefs.getString("email", ""));
                    }


                    return chain.proceed(builder.build());
                }
            });

            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Each call builds a new client. The logging interceptor is added after the header
     * interceptor, so the logged request already includes the added headers.
     */
    public OkHttpClient getHttpClient() {

        Interceptor interceptor = new okhttp3.Interceptor() {
            @Override
            public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                okhttp3.Request original = chain.request();

                // Request customization: add request headers
                okhttp3.Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.addHeader(APP_ID, "1");
                requestBuilder.addHeader(CONTENT_TYPE, "application/json");
                requestBuilder.addHeader("TimeStamp", JalnoNixUtils.getCurrentTimeStamp());
                requestBuilder.addHeader(VALUE, JalnoNixUtils.getCurrentTimeStampInvalid());
                requestBuilder.addHeader(VER, Navigator.getVersion());
                requestBuilder.addHeader(APP_KEY, "YOUR_APP_KEY");
                requestBuilder.addHeader(DEVICE_ID, Navigator.deviceID);
                requestBuilder.addHeader(APPLICATION_KEY, "ApplicationKey");
                requestBuilder.addHeader(USER_ID, Navigator.userInfoPrefs.getString("ChaloUserId", ""));
                // Unlike getOkHttpClient, this path does not validate or trim the stored city.
                // "Lahore" is used only when the CurrentCity key is absent.
                byte[] bytes = Navigator.locationPrefs.getString("CurrentCity", "Lahore").getBytes("UTF-8");


                String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
                requestBuilder.addHeader(CITY, encoded);
                requestBuilder.addHeader("Accept", "application/json");

                if (!Navigator.userInfoPrefs.getString("email", "").equals("")) {
                    requestBuilder.addHeader(EMAIL, Navigator.userInfoPrefs.getString("email", ""));
                }
                // The stored path passes through JalnoNixClient.percentEncodeNonAscii before use,
                // because OkHttp rejects header values that contain non-ASCII characters.
                if (!Navigator.userInfoPrefs.getString("invalid_deep_link_path", "").equalsIgnoreCase("")) {
                    requestBuilder.addHeader("InvalidDeepLinkPath", JalnoNixClient.percentEncodeNonAscii(Navigator.userInfoPrefs.getString("invalid_deep_link_path", "")));
                }
                okhttp3.Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };
        // Sends each log line to logcat under JalnoNixClient's simple class name as the tag.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i(JalnoNixClient.class.getSimpleName(), message);
            }
        });
        // BODY, used only when debug logging is enabled for the tag, logs every header and the
        // full request and response bodies to logcat.
        logging.setLevel(Log.isLoggable(JalnoNixClient.class.getSimpleName(), Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okClient = new OkHttpClient()
                .newBuilder().addInterceptor(interceptor)

                .addInterceptor(logging)

                .build();
        return okClient;
    }
}
