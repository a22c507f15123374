/*
 * Sets up the application at process start and serves as a static hub that every screen shares.
 * onCreate opens the five preference files and builds the shared reply and image helpers. It then
 * resolves the device id, collects the e-mail-shaped account names, opens the local database and
 * starts counting started activities for isApplicationVisible. Everything else is static, so
 * screens read and write the same fields, and helpers that touch the preferences need onCreate to
 * have run. Background REST work goes through AsyncTask.SERIAL_EXECUTOR so calls run one at a
 * time. Progress and message dialogs are kept in customProgressDialog and customDialog, where
 * hideProgressBar and toggleGPS find them again.
 */
package pk.jalnonix;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.db.DatabaseHelperORMLITE;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.ixdavik.CONSTANTS;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.models.DialogData;
import com.models.FullScreenPromotion;
import com.models.UserTabCompanyNetworkData.NetworkData;
import com.models.UserTabCompanyNetworkData.Tab;
import com.models.getMovieRating.GetMovieRating;
import com.models.getMovies.TermsData;
import com.models.getMovies.Validation;
import com.models.getMyTickets.MyTicketsData;
import com.models.welleren.SelectedSeatData;
import com.models.welleren.cinegold.SeatData;
import com.security.SecurityET;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.activities.news.NewsActivity;
import pk.jalnonix.activities.news.NewsDetail;
import pk.jalnonix.di.DaggerAppComponent;
import pk.jalnonix.more_feature.third_party_e_ticket.model.ThirdPartyETickets;

/**
 * The Application, and the static hub the screens share: the preference files, the last REST
 * reply, the home data (cities, theaters, movies), the company settings and the session state,
 * plus the helpers for progress dialogs, routing, validation and formatting.
 */
public class Navigator extends DaggerApplication {

    private static final String TAG = "Navigator";

    /** Home data older than this is fetched again by crawlLatestDataIfTimeOver. */
    private static final long CRAWL_INTERVAL = 30 * 60 * 1000;
    /**
     * Every tracker that getTracker creates is built with this property id.
     */
    private static final String GA_PROPERTY_ID = "YOUR_GA_TRACKING_ID";
    /**
     * Key in appPrefs of the string set of place ids saved only on the device. localFavourites
     * reads it, and the removal helpers write back a changed copy.
     */
    private static final String LOCAL_FAVOURITES = "local_favourites";
    /**
     * Key in userInfoPrefs under which saveTransactionId writes and getTransactionId reads the
     * last transaction id.
     */
    private static final String TRANSACTION_ID = "transactionid";

    /**
     * Keys of mTrackers. With a single constant, getTracker creates at most one tracker per
     * process.
     */
    public enum TrackerName {
        APP_TRACKER
    }

    /** One REST call as the screens' AsyncTasks take it. */
    public static class ExecuteClientParams {
        /**
         * Together the four fields carry what crawlLatestData passes to RestClient.Execute: a
         * function name, an HTTP method, a list of name-value pairs and a JSON object. A task
         * receives the whole object as its single parameter through executeTaskEss.
         */
        public String function;
        public String method;
        public ArrayList<NameValuePair> getParams;
        public JSONObject postParams;

        public ExecuteClientParams() {
        }
    }

    // Preference files, opened in onCreate
    public static SharedPreferences userInfoPrefs;
    public static SharedPreferences locationPrefs;
    public static SharedPreferences featuresPrefs;
    public static SharedPreferences appPrefs;
    public static SharedPreferences isPayNinjaPref;

    /** The screen in front; each activity sets itself here. */
    public static Context myContext;
    /**
     * The Application, set first thing in onCreate. contextOrApp, getDeviceID, getHelper and the
     * analytics getter fall back on it, so they work with no screen at hand.
     */
    private static Context appContext;
    /**
     * Goes up in onActivityStarted and down in onActivityStopped. A value above zero means some
     * activity sits between start and stop, which is what isApplicationVisible reports.
     */
    private static int startedActivities = 0;
    /**
     * Time in milliseconds when the last home-data refresh was started. It is set in onCreate and
     * by crawlLatestDataIfTimeOver just before a refresh begins.
     */
    private static long lastCrawlTime = 0;
    /**
     * Created lazily from appContext by getFirebaseAnalyticsInstance and reused after that.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    /** Stays null until the splash screen has loaded the home data; screens restart there while null. */
    public static Boolean isMemoryCleared;

    // Last request and reply
    public static AddressBook response;
    public static RequestResponse requestResponse;
    public static HttpRequestBase request;
    public static HttpPost httpPost;
    public static DefaultHttpClient httpClient;
    public static String apiCalled = "";
    public static AsyncTask asyncResponse;
    public static AsyncTask chaloResponse;
    public static AsyncTask chaloResponse2;
    public static AsyncTask orderResponse;
    public static AsyncTask findRouteAsyncTask;
    /**
     * One shared Gson that getTicketObject, resumeOrderDetail and parseMovieTheatreAndTimings use
     * to map JSON onto model classes.
     */
    public static Gson gson = new Gson();
    /**
     * Opened in onCreate. It stays null when opening throws IOException, because that error is
     * only logged.
     */
    public static SQLiteDatabase db;
    public static boolean dbNotFound = false;
    public static ImageLoader imageLoader;
    public static GoogleApiClient mGoogleApiClient;

    // Dialogs
    public static Dialog customProgressDialog;
    public static Dialog customDialog;
    /**
     * The last type passed to showCustomDialog; toggleGPS sets it to 1 through that call.
     */
    public static Integer showCustomDialogType = 0;
    public static DialogData dialogData;

    // Home data
    public static ArrayList<MovieDetailObject> todayMovies = new ArrayList<MovieDetailObject>();
    public static ArrayList<MovieDetailObject> todayFun = new ArrayList<MovieDetailObject>();
    public static ArrayList<MovieDetailObject> todayEvents = new ArrayList<MovieDetailObject>();
    public static ArrayList<Movie_CitiesData> listOfCitesAndTheirTheaters = new ArrayList<Movie_CitiesData>();
    public static ArrayList<Movie_CitiesData> listOfCitesAndTheirTheatersFun = new ArrayList<Movie_CitiesData>();
    public static ArrayList<Movie_CitiesData> listOfCitesAndTheirTheatersEvents = new ArrayList<Movie_CitiesData>();
    public static Movie_CitiesData selectedCityData;
    public static Movie_CitiesData selectedCityDataFun;
    public static Movie_CitiesData selectedCityDataEvent;
    public static MovieDetailObject selectedMovieDetailObject;
    public static ArrayList<Tab> tabsData = new ArrayList<Tab>();
    public static ArrayList<NetworkData> networks = new ArrayList<NetworkData>();
    public static FullScreenPromotion fullScreenPromotionOBJ;
    public static GetMovieRating getMovieRating;

    // Order and tickets
    public static Order_Details orderDetails = new Order_Details();
    /**
     * A LinkedHashMap, so iterating the chosen seats yields them in the order they were added.
     */
    public static Map<Integer, SelectedSeatData> selectedSeatDataMap = new LinkedHashMap<Integer, SelectedSeatData>();
    public static Map<Integer, SeatData> selectedSeatDataMapCineGold = new LinkedHashMap<Integer, SeatData>();
    public static String seatsFrom = "";
    public static String userSessionId = "";
    public static String vistaSessionId = "";
    public static String vistaCinemaId = "";
    public static String CineGoldShowId = "";
    public static long sessionTime = 0;
    public static long sessionTimeRunning = 0;
    public static boolean sessionActive = false;
    public static List<MyTicketsData> listgetMyTickets = new ArrayList<MyTicketsData>();
    public static int totalTicketsCount = 0;
    public static boolean isMyTicketScrolling = false;
    /**
     * Set by popoulateTicketData from a purchase reply and reset to null by clearAllData.
     */
    public static MyTicketsData historyData;
    public static ThirdPartyETickets thirdPartyETickets;
    public static boolean loading = false;

    // User
    public static com.models.UserTabCompanyNetworkData.UserData bankDetails =
            new com.models.UserTabCompanyNetworkData.UserData();
    /**
     * Filled by getDeviceID, which onCreate calls once the preferences are open.
     */
    public static String deviceID = "";
    public static String encodedCity = "";
    public static boolean SkipLogin = false;
    public static String isVerified = "";
    public static String onlineBankingUrl = "";
    /**
     * "0" means no purchase. populateUserData also turns a server value of "null" into "0".
     */
    public static String last_purchase_ticket_id = "0";
    public static String is_phone_confirmed = "";
    public static String is_photo_uploaded_by_user = "";
    public static String phone_number = "";
    public static String inviteCode = "";
    public static String shareMessage = "";
    public static String referralAmount = "";
    public static String referreAmount = "";
    public static String referrerFlowUrl = "";
    public static String referrerFlowMessage = "";
    public static String isPaidReferal = "";
    public static String manualReferralEntry = "";
    public static String verificationAppliedOn = "";
    /**
     * Refilled in onCreate from the device accounts whose names match the e-mail pattern, without
     * duplicates.
     */
    public static ArrayList<String> possibleEmail = new ArrayList<String>();
    /** Campaign keys copied from the install referrer into userInfoPrefs. */
    public static String[] sources = {"utm_source", "utm_medium", "utm_term", "utm_content", "utm_campaign"};
    /**
     * A day count meant for the expiryDays parameter of isCampaignExpired.
     */
    public static final int EASY_TICKETS_CAMPAIGN_EXPIRY_DAYS = 30;

    // Company settings
    public static String mandatoryUpdate = "";
    public static String appVersion = "";
    public static int appVersionCode = BuildConfig.VERSION_CODE;
    public static String accountTitle = "";
    public static String isPayninjaOn = "";
    public static String showNews = "";
    public static String companyPhone = "";
    public static int minMovieTime = 0;
    public static int maxSeatsPerOrder = 10;
    public static int maxBoxSeatsPerOrder = 10;
    public static String SCBSms = "";
    public static String SCBVerifyAmount = "";
    public static String SCBRelationNumber = "";
    public static String SCBUsers = "";
    public static String bankDetailsGuideLine = "";
    public static String omniTitle = "";
    public static String CompanyAccount = "";
    public static String CompanyAccountName = "";
    public static String CompanyOmniString = "";
    public static String EasyPayString = "";
    public static String ibftHint1 = "";
    public static String ibftHint2 = "";
    public static String ibftHint3 = "";
    public static String ibftHint4 = "";
    public static String cashHint1 = "";
    public static String cashHint2 = "";
    public static String cashHintEasyPay1 = "";
    public static String cashHintEasyPay2 = "";
    public static String creditCardHint = "";
    public static String timmingRestriction = "";
    public static String timmingRestrictionMsg = "";
    public static String encodedHtmlAddBalance = "";

    // Places and maps
    public static ArrayList<NearPlaces> myPlaces = new ArrayList<NearPlaces>();
    public static ArrayList<NearPlaces> serverFavourties = new ArrayList<NearPlaces>();
    public static ArrayList<POI> nearByPois = new ArrayList<POI>();
    public static List<NameValuePair> plcs = new ArrayList<NameValuePair>();
    public static String ServerPlaceIds = "";
    public static int currentItemPosition = 0;
    public static int lastItemCount = 0;
    public static LatLng home_LatLng;
    public static String searchType = "";
    public static String searchName = "";
    public static String searchCity = "";
    public static int addedPlaceId = 0;
    public static String addedPlaceUrl = "";
    public static String addedPlaceAddress = "";
    public static String avgRatingReturned = "";
    public static String userCommentReturned = "";

    /**
     * Cache behind getTracker; that method is synchronized, so the check and the insert happen as
     * one step.
     */
    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    public Navigator() {
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // Builds the dependency graph with this Application bound into it; DaggerApplication uses
        // the returned injector to inject the app.
        return DaggerAppComponent.builder().application(this).build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both contexts, and then the preference files, are set before getDeviceID below. That
        // method reads appContext and appPrefs, so moving it above this block would fail.
        appContext = this;
        myContext = this;
        userInfoPrefs = getSharedPreferences("CUSTOMER_DATA_PREF", MODE_PRIVATE);
        locationPrefs = getSharedPreferences("LOCATION_PREF", MODE_PRIVATE);
        featuresPrefs = getSharedPreferences("FEATURES_PREF", MODE_PRIVATE);
        appPrefs = getSharedPreferences("APP_PREF", MODE_PRIVATE);
        isPayNinjaPref = getSharedPreferences("PAYNINJA_PREF", MODE_PRIVATE);

        response = new AddressBook(this);
        requestResponse = new RequestResponse(this);
        imageLoader = new ImageLoader(this);
        getDeviceID();
        // Cleared first so that a second onCreate in the same process does not stack names, and
        // contains() skips names shared by several accounts.
        possibleEmail.clear();
        for (Account account : AccountManager.get(this).getAccounts()) {
            if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches() && !possibleEmail.contains(account.name))
                possibleEmail.add(account.name);
        }
        // If the helper or the open throws IOException, the error is logged and db stays null
        // while startup goes on.
        try {
            db = new DatabaseHelper(this).getWritableDatabase();
        } catch (IOException e) {
            Log.e(TAG, "chalo.db not available: " + e.getMessage());
        }
        // The splash screen loads the home data at start, so the next crawl is due one interval later.
        lastCrawlTime = System.currentTimeMillis();

        startedActivities = 0;
        // Only the start and stop callbacks do anything; together they keep startedActivities in
        // step with the visible activities.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    // *** ANALYTICS ***

    public synchronized Tracker getTracker(TrackerName trackerId) {
        // Creates the tracker on the first request for a name and returns the cached one
        // afterwards.
        if (!mTrackers.containsKey(trackerId)) {
            Tracker tracker = GoogleAnalytics.getInstance(this).newTracker(GA_PROPERTY_ID);
            mTrackers.put(trackerId, tracker);
        }
        return mTrackers.get(trackerId);
    }

    /** Reports a reached goal of the given screen, with the campaign url it is attributed to. */
    public void hitGoal(String screenName, String campaignUrl, String goalName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("goal_name", goalName);
        // campaignUrl is trimmed, so it must not be null; the event goes out as "goal" with three
        // string parameters.
        params.putString("campaign_url", campaignUrl.trim());
        getFirebaseAnalyticsInstance().logEvent("goal", params);
    }

    public static FirebaseAnalytics getFirebaseAnalyticsInstance() {
        if (firebaseAnalytics == null)
            firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
        return firebaseAnalytics;
    }

    /** Sets (or, when logged out, clears) the signed-in user on the analytics reports. */
    public static void reportUserInfoToFabric(boolean loggedIn) {
        FirebaseAnalytics analytics = getFirebaseAnalyticsInstance();
        // When logged in, the user id and e-mail come from userInfoPrefs, where a missing key
        // gives "". Passing null instead clears both on later reports.
        if (loggedIn) {
            analytics.setUserId(userInfoPrefs.getString("ChaloUserId", ""));
            analytics.setUserProperty("email", userInfoPrefs.getString("email", ""));
        } else {
            analytics.setUserId(null);
            analytics.setUserProperty("email", null);
        }
    }

    public static void logMovieScheduleEvent(Context context, String eventName, String etType, String filmIndustry,
                                             String genre, String cinemaName, String movieTypes, double value) {
        Bundle params = new Bundle();
        params.putString("et_type", etType);
        params.putString("film_industry", filmIndustry);
        params.putString("genre", genre);
        params.putString("cinema_name", cinemaName);
        params.putString("movie_types", movieTypes);
        // The Facebook app-events logger records value as the event's numeric value to sum, next
        // to the five string parameters.
        AppEventsLogger.newLogger(context).logEvent(eventName, value, params);
    }

    /** True when the stored campaign date is more than the given number of days ago. */
    public static boolean isCampaignExpired(String campaignDate, int expiryDays) {
        long start;
        try {
            // A digits-only value is taken as epoch milliseconds; anything else is parsed as
            // yyyy-MM-dd, and a ParseException counts as expired.
            if (TextUtils.isDigitsOnly(campaignDate))
                start = Long.parseLong(campaignDate);
            else
                start = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(campaignDate).getTime();
        } catch (ParseException e) {
            return true;
        }
        // The 24L keeps the product in long arithmetic. For 30 days it is 2,592,000,000 ms, which
        // would overflow an int, whose largest value is 2,147,483,647.
        return System.currentTimeMillis() - start > expiryDays * 24L * 60 * 60 * 1000;
    }

    /** Forgets an expired campaign, so later orders are no longer reported against it. */
    public static void isCampaignExpiredAction() {
        // commit writes synchronously, so a check made right after this no longer finds the
        // campaign keys.
        userInfoPrefs.edit().remove("jalnonix_campaign").remove("jalnonix_campaign_date")
                .remove("jalnonix_campaign_reporting_url").commit();
    }

    // *** SESSION AND ROUTING ***

    private static Context contextOrApp(Context context) {
        return context != null ? context : appContext;
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // Android refuses the start.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Restarts the app at the splash screen, which loads the home data again. */
    public static void startSplash(Context context) {
        Context c = contextOrApp(context);
        Intent intent = new Intent(c, SplashActivity.class);
        // CLEAR_TOP brings an existing splash screen forward and closes every activity above it in
        // the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    /** Ends the user's session and opens the login screen on top of a cleared task. */
    public static void showLoginScreen(Context context) {
        Context c = contextOrApp(context);
        // Only these session keys are removed. Other entries in userInfoPrefs, such as
        // order_detail, the transaction id and the campaign, stay. commit finishes before the
        // login screen starts.
        userInfoPrefs.edit().remove("loginType").remove("ChaloUserId").remove("email").remove("name")
                .remove("user_picture").remove("balance").remove("verified_phoneno").remove("gender").commit();
        SecurityET.clearOnLogout();
        Intent intent = new Intent(c, LoginActivityMain.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    /** Wipes the cached home, detail and ticket data, in the local database and in memory. */
    public static void clearAllData() {
        // The database is cleared first, then the in-memory lists. The lists are cleared rather
        // than replaced, so adapters holding them see them empty.
        getHelper().ClearORMLiteDataBase();
        todayMovies.clear();
        todayFun.clear();
        todayEvents.clear();
        listOfCitesAndTheirTheaters.clear();
        listOfCitesAndTheirTheatersFun.clear();
        listOfCitesAndTheirTheatersEvents.clear();
        tabsData.clear();
        listgetMyTickets.clear();
        selectedCityData = null;
        selectedCityDataFun = null;
        selectedCityDataEvent = null;
        selectedMovieDetailObject = null;
        historyData = null;
        dialogData = null;
    }

    /** Fetches the home data again in the background when the last fetch is older than the interval. */
    public static void crawlLatestDataIfTimeOver(Activity activity) {
        long now = System.currentTimeMillis();
        // With CRAWL_INTERVAL at 1,800,000 ms, a call 20 minutes after the last refresh returns,
        // and one at 31 minutes refreshes. When offline, lastCrawlTime stays unchanged, so the
        // next call tries again.
        if (now - lastCrawlTime < CRAWL_INTERVAL || !isNetworkConnected(activity))
            return;
        // Updated before the fetch starts, so calls arriving while it runs do not start a second
        // fetch.
        lastCrawlTime = now;
        crawlLatestData(activity, null);
    }

    /** Fetches the home data (with the user's profile) now; then, if given, runs on the main thread after it. */
    public static void crawlLatestData(final Activity activity, final Runnable then) {
        // The function name is read on the calling thread; the activity is captured so that then
        // can be posted to its main thread.
        final String function = activity.getString(R.string.rest_getHeartBeatData);
        // RestClient works on Navigator's shared request state, so it queues behind the screens' tasks.
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    new RestClient().Execute("GET", function, new ArrayList<NameValuePair>(), new JSONObject());
                } catch (Exception e) {
                    Log.e(TAG, "home data refresh failed", e);
                }
                if (then != null)
                    activity.runOnUiThread(then);
            }
        });
    }

    /** Called when a request was cancelled; closes the screen when it had nothing else to show. */
    public static void callOnCancel(Context context, boolean finishActivity) {
        // The toast falls back to the Application context when context is null; only an Activity
        // can be finished.
        Toast.makeText(contextOrApp(context), "Request cancelled.", Toast.LENGTH_SHORT).show();
        if (finishActivity && context instanceof Activity)
            ((Activity) context).finish();
    }

    public static boolean isApplicationVisible() {
        // Above zero while some activity is between onStart and onStop.
        return startedActivities > 0;
    }

    /** The push types the app can open a screen for. */
    public static boolean isNotificationImplemented(String type) {
        // An exact, case-sensitive match against this fixed list; a null type is not in it, so it
        // gives false.
        return Arrays.asList("movie", "rating", "refferFriend", "message", "movieTiming", "Feedback", "download",
                "promotionDetail", "promotionListing", "newsListing", "newsDetail", "news").contains(type);
    }

    /** Opens the movie's trailer and details; rating opens them on the rating part. */
    public static void openMovieTrailer(Context context, String navigation, String movieId, String etType, boolean rating) {
        Intent intent = new Intent(context, MovieTrailerDetailsActivity.class);
        intent.putExtra("navigation", navigation);
        intent.putExtra("type", etType);
        intent.putExtra("movie_id", movieId);
        intent.putExtra("rating", rating);
        start(context, intent);
    }

    /** Show times of the selected movie; with none selected, the home screen's movie list. */
    public static void openMovieTimings(Context context) {
        // With no movie selected, the home screen is opened. CLEAR_TOP reuses a running instance
        // and closes the screens above it.
        if (selectedMovieDetailObject == null) {
            Intent home = new Intent(context, MainActivityMaterial.class);
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            start(context, home);
            return;
        }
        Intent intent = new Intent(context, Movies.class);
        intent.putExtra("type", "movie");
        start(context, intent);
    }

    public static void openNews(Context context) {
        start(context, new Intent(context, NewsActivity.class));
    }

    public static void openNewsDetail(Context context, String newsId) {
        Intent intent = new Intent(context, NewsDetail.class);
        intent.putExtra("news_id", newsId);
        start(context, intent);
    }

    public static void openGetOffers(Context context) {
        start(context, new Intent(context, GetOffersActivity.class));
    }

    public static void openFeedback(Context context) {
        Intent intent = new Intent(context, feedback_screen.class);
        // Marks this feedback as being about the app as a whole.
        intent.putExtra("feedbackType", "app");
        start(context, intent);
    }

    public static void openReferYourFriend(Context context) {
        start(context, new Intent(context, ReferYourFriendActivity.class));
    }

    public static void openPromotionDetail(Context context, String heading, String url) {
        Intent intent = new Intent(context, OfferDetails.class);
        intent.putExtra("offer", heading);
        intent.putExtra("url", url);
        start(context, intent);
    }

    /** Opens the bank details form; finish makes it close once the details are saved. */
    public static void showBankDetailsFromBalanceActicvity(Context context, boolean finish) {
        Intent intent = new Intent(context, BankDetailsActivity.class);
        intent.putExtra("finish", finish);
        start(context, intent);
    }

    public static void openBalanceNotToogle(Context context) {
        start(context, new Intent(context, BalanceActivity.class));
    }

    public static void openPlayStoreForSIMSIM(Context context) {
        try {
            // The market: scheme needs a store app to handle it. Without one,
            // ActivityNotFoundException leads to the web listing of the same package.
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + CONSTANTS.FINJA_PACKAGE)));
        } catch (ActivityNotFoundException e) {
            start(context, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + CONSTANTS.FINJA_PACKAGE)));
        }
    }

    public static void revokeFacebookPermissions() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        // The permission delete is sent asynchronously, and logOut runs right away without waiting
        // for it. With no token, only the logout happens.
        if (token != null)
            new GraphRequest(token, "/me/permissions/", null, HttpMethod.DELETE).executeAsync();
        LoginManager.getInstance().logOut();
    }

    public static void revokeGoolgeAccount() {
        // Revokes access only when a client exists and is connected; otherwise nothing happens.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
            Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient);
    }

    // *** PROGRESS AND DIALOGS ***

    /** A new progress dialog, kept in customProgressDialog for hideProgressBar and the screens' cancel listeners. */
    private static Dialog buildProgress(Context context, String message, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.MyDialogTheme);
        if (context instanceof Activity)
            dialog.setOwnerActivity((Activity) context); // MyAsyncTaskNew closes only an owned dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_progress_dialog);
        TextView messageView = (TextView) dialog.findViewById(R.id.progress_message);
        messageView.setText(message);
        // TextUtils.isEmpty also covers null, so a missing message hides the text view instead of
        // leaving a blank line.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        dialog.setCancelable(cancelable);
        // Taps outside never cancel it unless showCustomProgressCancelable turns that on
        // afterwards.
        dialog.setCanceledOnTouchOutside(false);
        // Only the most recently built dialog is remembered, so hideProgressBar closes that one.
        customProgressDialog = dialog;
        return dialog;
    }

    public static Dialog showCustomProgress(Context context, String message) {
        // Cancelable by default, so Back can close it.
        return showCustomProgress(context, message, true);
    }

    public static Dialog showCustomProgress(Context context, String message, boolean cancelable) {
        Dialog dialog = buildProgress(context, message, cancelable);
        dialog.show();
        return dialog;
    }

    /** Back cancels it; cancelOnTouchOutside also lets a tap outside cancel it. */
    public static Dialog showCustomProgressCancelable(Context context, String message, boolean cancelOnTouchOutside) {
        Dialog dialog = buildProgress(context, message, true);
        // Called after buildProgress so that it overrides the false set there.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        return dialog;
    }

    /** The same progress over a darker dimmed screen. */
    public static Dialog showCustomProgressDark(Context context, String message) {
        Dialog dialog = buildProgress(context, message, true);
        // Dims the screen behind the dialog to 80 percent.
        dialog.getWindow().setDimAmount(0.8f);
        dialog.show();
        return dialog;
    }

    /** Progress for a web service call; null when the screen is already closing. */
    public static Dialog showCustomProgressWebServiceDialog(Context context, String message) {
        // Returns before building anything when there is no context or the activity is finishing,
        // so callers get null and no dialog.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing()))
            return null;
        Dialog dialog = buildProgress(context, message, true);
        dialog.show();
        return dialog;
    }

    public static void hideProgressBar() {
        // The isShowing check skips a dialog that was never shown or was already closed.
        if (customProgressDialog != null && customProgressDialog.isShowing())
            customProgressDialog.dismiss();
    }

    /** A message dialog with an OK button; buttons 2 also shows Cancel. type is kept in showCustomDialogType. */
    public static void showCustomDialog(Context context, String title, String message, Integer buttons, Integer type) {
        customDialog = new Dialog(context, R.style.MyDialogTheme);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.custom_dialog_message_material);
        showCustomDialogType = type;
        customDialog.getWindow().getAttributes().y = 10;
        TextView titleText = (TextView) customDialog.findViewById(R.id.customDialog_titleText);
        // An empty title keeps the title text that the layout already has.
        if (!title.equals(""))
            titleText.setText(title);
        ((TextView) customDialog.findViewById(R.id.movie_name)).setText(message);
        // A local copy so that these buttons close this dialog even after a later call replaces
        // customDialog.
        final Dialog dialog = customDialog;
        Button okBtn = (Button) customDialog.findViewById(R.id.customDialog_okBtn);
        okBtn.setText("OK");
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button cancelBtn = (Button) customDialog.findViewById(R.id.customDialog_cancel);
        // Any value but 2 hides Cancel and leaves only OK.
        cancelBtn.setVisibility(buttons == 2 ? View.VISIBLE : View.GONE);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        customDialog.show();
    }

    /** Asks the user to turn location on; with showDialog false it opens the settings directly. */
    public static void toggleGPS(final Activity activity, boolean showDialog, String message) {
        final Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (!showDialog) {
            activity.startActivity(settings);
            return;
        }
        // Builds the two-button dialog and then takes it back from customDialog, which that call
        // has just set, to relabel OK. The order of these steps matters.
        showCustomDialog(activity, "Location", message, 2, 1);
        final Dialog dialog = customDialog;
        Button okBtn = (Button) dialog.findViewById(R.id.customDialog_okBtn);
        okBtn.setText("Settings");
        // Replaces the dismiss-only listener that showCustomDialog set, so OK now closes the
        // dialog and opens location settings.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.startActivity(settings);
            }
        });
    }

    /** True when the permission is granted; otherwise asks for it and the answer goes to onRequestPermissionsResult. */
    public static boolean checkForPermission(Activity activity, String permission, int requestCode, String message) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED)
            return true;
        // The message is shown only when Android reports that a rationale is due; the request is
        // made in both cases.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token to hide the keyboard
        // against.
        if (view == null)
            view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // *** DEVICE AND APP ***

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) contextOrApp(context).getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as disconnected.
        return info != null && info.isConnected();
    }

    /** True when an internet host answers, not only when a network is up. */
    public static boolean pingGoogle() {
        try {
            // A HEAD request with 5-second connect and read timeouts; it blocks, so call it off
            // the main thread.
            HttpURLConnection connection = (HttpURLConnection) new URL(pk.jalnonix.apicalls.ServerHost.url("https://www.google.com/")).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("HEAD");
            int code = connection.getResponseCode();
            connection.disconnect();
            // Any 2xx or 3xx answer counts as reachable; a timeout or other IOException gives
            // false.
            return code >= 200 && code < 400;
        } catch (IOException e) {
            return false;
        }
    }

    public static String getVersion() {
        return BuildConfig.VERSION_NAME;
    }

    /** The device's Android id, or a generated id kept in appPrefs where there is none; also stored in deviceID. */
    public static String getDeviceID() {
        String id = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // When ANDROID_ID is missing or one character at most, the stored id is used. If none is
        // stored, a random UUID is saved so later calls return the same one.
        if (id == null || id.length() <= 1) {
            id = appPrefs.getString("device_id", "");
            if (id.equals("")) {
                id = UUID.randomUUID().toString();
                appPrefs.edit().putString("device_id", id).commit();
            }
        }
        deviceID = id;
        return deviceID;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker: manufacturer "acme" with model "ACME X1" gives "Acme X1",
        // while model "X1" gives "Acme X1" too.
        if (model.toLowerCase(Locale.US).startsWith(manufacturer.toLowerCase(Locale.US)))
            return toDisplayCase(model);
        return toDisplayCase(manufacturer) + " " + model;
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        try {
            // getPackageInfo throws NameNotFoundException for an app that is not installed, which
            // becomes false.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static DatabaseHelperORMLITE getHelper() {
        return OpenHelperManager.getHelper(appContext, DatabaseHelperORMLITE.class);
    }

    public static void shutdownHttpClient(HttpClient client) {
        if (client != null && client.getConnectionManager() != null)
            client.getConnectionManager().shutdown();
    }

    /** The whole stream as UTF-8 text, each line ended by a newline. */
    public static String convertStreamToString(InputStream in) throws IOException {
        // readLine drops each line ending and the loop adds '\n' back. So "\r\n" becomes "\n", and
        // a last line without an ending gains one. Closing the reader closes the stream as well.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder text = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null)
            text.append(line).append('\n');
        reader.close();
        return text.toString();
    }

    /** Runs the task on the serial executor, after the other tasks that share Navigator's request state. */
    public static void executeTaskEss(AsyncTask<ExecuteClientParams, ?, ?> task, ExecuteClientParams params) {
        // SERIAL_EXECUTOR runs tasks one at a time in the order they were submitted, across the
        // whole process.
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, params);
    }

    // *** LOCATION ***

    private static final int TWO_MINUTES = 2 * 60 * 1000;

    /** Whether a new fix should replace the current best one, judged by age, accuracy and provider. */
    public static boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (currentBestLocation == null)
            return true;
        // Example: a new fix 90 s newer with accuracy 30 m against 20 m is neither two minutes
        // newer nor older. It is less accurate by 10, which is within 200, so it wins only if it
        // comes from the same provider.
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
        boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
        boolean isNewer = timeDelta > 0;
        if (isSignificantlyNewer)
            return true;
        if (isSignificantlyOlder)
            return false;
        // The int cast drops the fraction: 20.7 against 20.2 gives 0, which counts as neither more
        // nor less accurate.
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;
        boolean isFromSameProvider = TextUtils.equals(location.getProvider(), currentBestLocation.getProvider());
        if (isMoreAccurate)
            return true;
        if (isNewer && !isLessAccurate)
            return true;
        return isNewer && !isSignificantlyLessAccurate && isFromSameProvider;
    }

    /** Looks up the city of a fix and stores it as CurrentCity when it is a valid city name. */
    public static String getLocalityName(Context context, Location location) {
        if (location == null)
            return "";
        String locality = "";
        try {
            // English locale, at most one result. The lookup blocks, and an IOException is logged
            // and leaves "".
            List<Address> addresses = new Geocoder(context, Locale.ENGLISH)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null)
                locality = addresses.get(0).getLocality();
        } catch (IOException e) {
            Log.e(TAG, "locality lookup failed: " + e.getMessage());
        }
        // Only letters and spaces are stored, so "Rahim Yar Khan" is saved but a name with a
        // hyphen is only returned.
        if (!locality.equals("") && validateCity(locality))
            locationPrefs.edit().putString("CurrentCity", locality).commit();
        return locality;
    }

    /** Turn arrow for a route step, in the white or the blue set. */
    public static int retutnDirectionImage(String instruction, String color) {
        String text = instruction.toLowerCase(Locale.US);
        boolean white = color.equalsIgnoreCase("white");
        // The order matters: u-turn and roundabout come first, and the slight or keep forms are
        // tested before plain left or right. So "Keep right at the fork" gives the slight-right
        // arrow, and text with no match gives straight.
        if (text.contains("u-turn") || text.contains("uturn"))
            return white ? R.drawable.dir_uturn_white : R.drawable.dir_uturn_blue;
        if (text.contains("roundabout") || text.contains("rotary"))
            return white ? R.drawable.dir_roundabout_white : R.drawable.dir_roundabout_blue;
        if (text.contains("slight left") || text.contains("keep left") || text.contains("fork left"))
            return white ? R.drawable.dir_slight_left_white : R.drawable.dir_slight_left_blue;
        if (text.contains("slight right") || text.contains("keep right") || text.contains("fork right"))
            return white ? R.drawable.dir_slight_right_white : R.drawable.dir_slight_right_blue;
        if (text.contains("left"))
            return white ? R.drawable.dir_left_white : R.drawable.dir_left_blue;
        if (text.contains("right"))
            return white ? R.drawable.dir_right_white : R.drawable.dir_right_blue;
        return white ? R.drawable.dir_straight_white : R.drawable.dir_straight_blue;
    }

    /** The sentence spoken for a route step: the distance to it, then the instruction. */
    public static String retutnDirectionSpeech(String direction, String distanceTo) {
        // Whole words only and case-insensitive: "1.2 km" becomes "1.2 kilometers" and "250 m"
        // becomes "250 meters". The m in km is left alone, because no word boundary precedes it. A
        // blank distance returns the instruction unchanged.
        String distance = distanceTo.trim().replaceAll("(?i)\\bkm\\b", "kilometers").replaceAll("(?i)\\bm\\b", "meters");
        if (distance.equals(""))
            return direction;
        return "In " + distance + ", " + direction;
    }

    // *** PLACES ***

    private static Set<String> localFavourites() {
        // Copies the stored set because the set SharedPreferences returns must not be modified.
        // Callers change the copy and write it back.
        return new HashSet<String>(appPrefs.getStringSet(LOCAL_FAVOURITES, new HashSet<String>()));
    }

    /** True for a place kept only in the local favourites, not yet on the server. */
    public static Boolean IsLocalFavourties(String placeId) {
        return localFavourites().contains(placeId);
    }

    public static void removeFavourtiesFromLocalDb(String placeId) {
        Set<String> ids = localFavourites();
        ids.remove(placeId);
        appPrefs.edit().putStringSet(LOCAL_FAVOURITES, ids).commit();
    }

    /** Drops from the local favourites the places the server now lists (comma-separated ids). */
    public static void getLocalFavourties(String serverPlaceIds) {
        Set<String> ids = localFavourites();
        // Splits on commas without trimming, so "12,34" removes ids "12" and "34" but not " 34".
        ids.removeAll(Arrays.asList(serverPlaceIds.split(",")));
        appPrefs.edit().putStringSet(LOCAL_FAVOURITES, ids).commit();
    }

    /** Starts adding a place: forgets the result of the previous one. */
    public static void addPlace(Activity activity) {
        // Resets the three fields that hold the result of the last added place.
        addedPlaceId = 0;
        addedPlaceUrl = "";
        addedPlaceAddress = "";
    }

    /** Saves the logo of a place under fileName in the app's files and returns its path. */
    public static String downloadImageFromUrl_logo(Context context, String imageUrl, String fileName) throws IOException {
        // The file in the app's private files directory is overwritten. Both streams are closed in
        // finally blocks, even when the download fails partway.
        File file = new File(context.getFilesDir(), fileName);
        InputStream in = new URL(imageUrl).openStream();
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4096];
                int length;
                while ((length = in.read(buffer)) > 0)
                    out.write(buffer, 0, length);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file.getAbsolutePath();
    }

    // *** VALIDATION ***

    /** A Pakistani mobile number: 03XXXXXXXXX, or the same with the 92 country code. */
    public static boolean isValidPhone(String phone) {
        // Matched after trimming against the whole string: "03001234567", "923001234567" and
        // "+923001234567" pass, while spaces or dashes inside fail.
        return phone != null && phone.trim().matches("(03|\\+923|923)[0-9]{9}");
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isEmailValid(String email) {
        return isValidEmail(email);
    }

    /** Digits, with an optional decimal part: amounts such as "0.5" reach the callers' own minimum check. */
    public static boolean isNumeric(String text) {
        // "12" and "0.5" pass; "-1", ".5" and "5." fail, as does null.
        return text != null && text.matches("[0-9]+(\\.[0-9]+)?");
    }

    /** A city name the headers can carry as it is: letters and spaces only. */
    public static boolean validateCity(String city) {
        return city != null && city.trim().matches("[A-Za-z ]+");
    }

    private static final String[] PAK_CITIES = {"Abbottabad", "Bahawalpur", "Faisalabad", "Gujranwala", "Gujrat",
            "Hyderabad", "Islamabad", "Jhelum", "Karachi", "Lahore", "Larkana", "Mardan", "Multan", "Murree",
            "Peshawar", "Quetta", "Rahim Yar Khan", "Rawalpindi", "Sahiwal", "Sargodha", "Sheikhupura", "Sialkot",
            "Sukkur"};

    public static ArrayList<String> getPakCitiesList() {
        // A fresh list each time, so callers may change it without touching the fixed array.
        return new ArrayList<String>(Arrays.asList(PAK_CITIES));
    }

    /** The name of a city of the home data, by its id; "" when unknown. */
    public static String getCitiesName(Integer cityId) {
        // The id is compared as text, and the first matching city wins; a null id becomes "null"
        // and matches nothing.
        for (Movie_CitiesData city : listOfCitesAndTheirTheaters) {
            if (String.valueOf(cityId).equals(city.getTheaterData().getCityId()))
                return city.getTheaterData().getCityName();
        }
        return "";
    }

    public static String getCompanyAccountTitle() {
        return accountTitle;
    }

    // *** MOVIE TIME RULES ***

    /** The show's start, from a "d MMM yyyy" date and a time such as "10:00PM", "10:00 PM" or "22:00". */
    private static Date showDateTime(String date, String time) throws ParseException {
        // Spaces are removed and the text is upper-cased, so "10:00 pm" becomes "10:00PM" and
        // takes the 12-hour pattern. "22:00" has no AM or PM and takes the 24-hour one.
        String t = time.trim().replace(" ", "").toUpperCase(Locale.US);
        String pattern = (t.endsWith("AM") || t.endsWith("PM")) ? "d MMM yyyy hh:mma" : "d MMM yyyy HH:mm";
        return new SimpleDateFormat(pattern, Locale.US).parse(date.trim() + " " + t);
    }

    /** True when the show starts in less than minMinutes from now (or has started): tickets can no longer be bought. */
    public static boolean isTimeValidForMoviePurchase(String date, String time, int minMinutes) throws ParseException {
        long start = showDateTime(date, time).getTime();
        // With minMinutes 30 the limit is 1,800,000 ms, so a show 20 minutes away (1,200,000 ms)
        // returns true. A show that has started gives a negative gap and also returns true.
        return start - System.currentTimeMillis() < minMinutes * 60L * 1000;
    }

    /**
     * True when the show starts before the restriction time of day ("hh:mm AM/PM" or "HH:mm"), for
     * example a show after midnight that the user should confirm. A time that does not parse counts as
     * unrestricted.
     */
    public static boolean isShowTimmingDialog(String date, String time, String restriction) {
        if (restriction == null || restriction.trim().equals(""))
            return false;
        try {
            Calendar show = Calendar.getInstance();
            show.setTime(showDateTime(date, time));
            Calendar limit = Calendar.getInstance();
            // The restriction is parsed on the show's date, so only the times of day are compared.
            // With a restriction of "06:00 AM", a show at "01:30 AM" gives true and one at "10:00
            // PM" gives false.
            limit.setTime(showDateTime(date, restriction));
            return show.before(limit);
        } catch (ParseException e) {
            return false;
        }
    }

    // *** FORMATTING ***

    public static String priceWithDecimal(Double price) {
        // Up to two decimals with grouping, using the default locale's symbols: 1234567.5 gives
        // "1,234,567.5" and 1000.0 gives "1,000".
        return new DecimalFormat("###,###,###.##").format(price);
    }

    /** The wallet balance with thousands separators. */
    public static String getFromattedAmount() {
        // A stored balance that is not a number is returned exactly as stored.
        String balance = userInfoPrefs.getString("balance", "0");
        try {
            return priceWithDecimal(Double.valueOf(balance));
        } catch (NumberFormatException e) {
            return balance;
        }
    }

    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Scales by densityDpi over 160: 10 dp on a 480 dpi screen gives 30 px.
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /** The centred square of the bitmap. */
    public static Bitmap cropToSquare(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = Math.min(width, height);
        // A 400x300 bitmap gives a 300x300 square starting 50 px from the left and 0 from the top.
        return Bitmap.createBitmap(bitmap, (width - size) / 2, (height - size) / 2, size, size);
    }

    public static Bitmap getBitmapFromURL(String src) {
        // A blocking download. decodeStream returns null for data it cannot decode, and an
        // IOException is logged and also gives null.
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(src).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;
        } catch (IOException e) {
            Log.e(TAG, "image download failed: " + e.getMessage());
            return null;
        }
    }

    /** Loads the image into the view, fading it in over the placeholder. */
    public static void imageLoadingUsingGlideWithAnimate(Context context, String url, ImageView imageView, int placeholder) {
        // The placeholder also serves as the error image, so a failed load leaves it in place.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /** Each word with a capital first letter: "john smith" gives "John Smith". */
    public static String toDisplayCase(String text) {
        StringBuilder out = new StringBuilder();
        boolean capitalizeNext = true;
        for (char c : text.toCharArray()) {
            // Only space characters start a new word: "JOHN  smith" gives "John  Smith", but
            // "mary-jane" gives "Mary-jane".
            if (Character.isSpaceChar(c)) {
                capitalizeNext = true;
                out.append(c);
            } else if (capitalizeNext) {
                out.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                out.append(Character.toLowerCase(c));
            }
        }
        return out.toString();
    }

    /** Shows fullText with its first occurrence of part in the given color and relative size. */
    public static void setColor(TextView view, String fullText, String part, int color, float size) {
        SpannableString text = new SpannableString(fullText);
        int start = fullText.indexOf(part);
        // Only the first occurrence is styled. An empty part is skipped, because indexOf("") would
        // return 0 and style nothing.
        if (start >= 0 && !part.equals("")) {
            int end = start + part.length();
            text.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new RelativeSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(text);
    }

    /** Makes a list inside a scrolling view as tall as all its rows plus extra, then shows the top. */
    public static void setListViewHeightBasedOnChildren(ListView listView, int extra, View scrollView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null)
            return;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with no recycled view and measured at most the list's width
            // with unbounded height.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows: 3 rows of 100 px, a 2 px divider and 20
        // extra give 324. With no rows, max keeps the divider term at 0 and only the extra is
        // left.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0) + extra;
        listView.setLayoutParams(params);
        listView.requestLayout();
        // Scrolls back to the top, since resizing the list can leave the enclosing view scrolled
        // partway.
        scrollView.scrollTo(0, 0);
    }

    // *** USER, TICKETS AND ORDERS ***

    /** Copies the userData block of a reply into the statics, the bank details and the balance. */
    public static void populateUserData(JSONObject userData) throws JSONException {
        // Only keys present in userData are written; absent keys leave the earlier values in
        // place. The profile edits go in one commit, and the balance in its own commit further
        // down.
        SharedPreferences.Editor profile = userInfoPrefs.edit();
        if (userData.has("userName"))
            profile.putString("name", userData.getString("userName"));
        if (userData.has("email"))
            profile.putString("email", userData.getString("email"));
        if (userData.has("profilePic"))
            profile.putString("user_picture", userData.getString("profilePic"));
        if (userData.has("gender"))
            profile.putString("gender", userData.getString("gender"));
        profile.commit();
        if (userData.has("isVerified"))
            isVerified = userData.getString("isVerified");
        if (userData.has("onlineBankingUrl"))
            onlineBankingUrl = userData.getString("onlineBankingUrl");
        if (userData.has("last_purchase_ticket_id")) {
            last_purchase_ticket_id = userData.getString("last_purchase_ticket_id");
            // org.json's getString returns the text "null" for a JSON null, and that is mapped
            // back to the "0" default.
            if (last_purchase_ticket_id.equalsIgnoreCase("null"))
                last_purchase_ticket_id = "0";
        }
        if (userData.has("walletBalance"))
            userInfoPrefs.edit().putString("balance", userData.getString("walletBalance")).commit();
        // The defaults differ by field: bank name, NIC and account number show "N/A" when empty,
        // while bank code, account name and bank type become "".
        if (userData.has("bankName"))
            bankDetails.setBankName(orDefault(userData.getString("bankName"), "N/A"));
        if (userData.has("nic"))
            bankDetails.setNic(orDefault(userData.getString("nic"), "N/A"));
        if (userData.has("bankCode"))
            bankDetails.setBankCode(orDefault(userData.getString("bankCode"), ""));
        if (userData.has("accountNumber"))
            bankDetails.setAccountNumber(orDefault(userData.getString("accountNumber"), "N/A"));
        if (userData.has("accountName"))
            bankDetails.setAccountName(orDefault(userData.getString("accountName"), ""));
        if (userData.has("bankType"))
            bankDetails.setBankType(orDefault(userData.getString("bankType"), ""));
        if (userData.has("phone_number"))
            phone_number = userData.getString("phone_number");
        if (userData.has("is_phone_confirmed"))
            is_phone_confirmed = userData.getString("is_phone_confirmed");
        if (userData.has("is_photo_uploaded_by_user"))
            is_photo_uploaded_by_user = userData.getString("is_photo_uploaded_by_user");
        if (userData.has("referrerId"))
            inviteCode = userData.getString("referrerId");
        if (userData.has("shareMessage"))
            shareMessage = userData.getString("shareMessage");
        if (userData.has("referralAmount"))
            referralAmount = userData.getString("referralAmount");
        if (userData.has("referreAmount"))
            referreAmount = userData.getString("referreAmount");
        if (userData.has("referrerFlowUrl"))
            referrerFlowUrl = userData.getString("referrerFlowUrl");
        if (userData.has("referrerFlowMessage"))
            referrerFlowMessage = userData.getString("referrerFlowMessage");
        if (userData.has("isPaidReferal"))
            isPaidReferal = userData.getString("isPaidReferal");
        if (userData.has("manualReferralEntry"))
            manualReferralEntry = userData.getString("manualReferralEntry");
        if (userData.has("verificationAppliedOn"))
            verificationAppliedOn = userData.getString("verificationAppliedOn");
    }

    /** The server writes "N/A" or "null" for an empty bank field. */
    private static String orDefault(String value, String empty) {
        // The match ignores case, so "n/a" and "NULL" also count as empty.
        return value.equalsIgnoreCase("N/A") || value.equalsIgnoreCase("null") ? empty : value;
    }

    /** Keeps the bought ticket of a reply's "ticketData" as historyData. */
    public static void popoulateTicketData(JSONObject reply) throws JSONException {
        // getJSONObject throws JSONException when the reply has no ticketData, and historyData
        // then keeps its old value.
        JSONObject ticket = reply.getJSONObject("ticketData");
        historyData = getTicketObject(ticket);
        // seat_class is copied onto ticket_class after the Gson mapping.
        if (ticket.has("seat_class"))
            historyData.setTicket_class(ticket.getString("seat_class"));
    }

    public static MyTicketsData getTicketObject(JSONObject ticket) {
        // Round-trips through text, so the ticket's fields are filled from JSON keys that match
        // the model's field names.
        return gson.fromJson(ticket.toString(), MyTicketsData.class);
    }

    public static void saveTransactionId(String transactionId) {
        userInfoPrefs.edit().putString(TRANSACTION_ID, transactionId).commit();
    }

    public static String getTransactionId() {
        return userInfoPrefs.getString(TRANSACTION_ID, "");
    }

    /** Keeps the order the user picked before logging in, as JSON, to resume it afterwards. */
    public static void addOrderDetail(String orderDetailJson) {
        // Stored as given; resumeOrderDetail parses it later, and the value is not removed
        // afterwards.
        userInfoPrefs.edit().putString("order_detail", orderDetailJson).commit();
    }

    /**
     * An order screen opened for the kept order (by the tab screens after a login) comes without
     * its show and title: the intent gets them from what addOrderDetail kept, as a signed-in
     * user's pick of the show would have sent them.
     */
    public static void resumeOrderDetail(Intent order) {
        String kept = userInfoPrefs.getString("order_detail", "");
        // Only an intent without the movie object gets filled, and only when something was kept;
        // an intent that already has one is left as it is.
        if (!order.hasExtra("selected_movie_detail_object") && !kept.equals("")) {
            pk.jalnonix.model.OrderDetailObject detail = gson.fromJson(kept, pk.jalnonix.model.OrderDetailObject.class);
            order.putExtra("theaterId", detail.getTime().getParent_theater_id());
            order.putExtra("theaterName", detail.getTime().getParent_theater_name());
            order.putExtra("MovieDate", detail.getTime().getParent_date());
            order.putExtra("selected_movie_detail_object", detail.getMovieDetailRedesign());
            order.putExtra("detailType", detail.getMovieDetailRedesign().getEt_type());
            order.putExtra("selected_time_object", detail.getTime());
        }
    }

    private static String decode(String base64) throws UnsupportedEncodingException {
        // Decodes Base64 with default flags and reads the bytes as UTF-8.
        return new String(Base64.decode(base64, Base64.DEFAULT), "UTF-8");
    }

    /** One movie or event of the home data, with its theaters' day-wise show times. */
    public static MovieDetailObject parseMovieTheatreAndTimings(JSONObject movie) throws JSONException, UnsupportedEncodingException {
        String etType = movie.optString("et_type", "");
        ArrayList<MovieTimingDetails> theaters = new ArrayList<MovieTimingDetails>();
        JSONArray timings = movie.optJSONArray("movie_timings");
        if (timings != null) {
            String[] days = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
            for (int i = 0; i < timings.length(); i++) {
                JSONObject theater = timings.getJSONObject(i);
                HashMap<String, String> dayTimings = new HashMap<String, String>();
                HashMap<String, String> dayDates = new HashMap<String, String>();
                for (String day : days) {
                    // A missing day, or a missing date for that day, is stored as "No Timings", so
                    // every one of the seven days has an entry.
                    String showTimes = theater.optString(day, "");
                    String date = theater.optString(day + "Date", "");
                    dayTimings.put(day, showTimes.equals("") ? "No Timings" : showTimes);
                    dayDates.put(day, date.equals("") ? "No Timings" : date);
                }
                // A missing coordinate defaults to "0".
                LatLng latLng = new LatLng(Double.valueOf(theater.optString("theater_lat", "0")),
                        Double.valueOf(theater.optString("theater_lng", "0")));
                // theater_id and theater_name are required, and getString throws JSONException
                // without them. easy_ticket_customer counts as true only when it is "1".
                theaters.add(new MovieTimingDetails(theater.getString("theater_id"), theater.getString("theater_name"),
                        latLng, theater.optString("theater_phone", ""), theater.optString("distance", ""),
                        theater.optString("city", ""), dayTimings, theater.optString("theater_address", ""), dayDates,
                        theater.optString("easy_ticket_customer", "").equals("1"), etType));
            }
        }
        Validation validation = movie.has("validation")
                ? gson.fromJson(movie.getJSONObject("validation").toString(), Validation.class) : null;
        TermsData termsData = movie.has("termsData")
                ? gson.fromJson(movie.getJSONObject("termsData").toString(), TermsData.class) : null;
        // id and name are required, and name and movie_cast are Base64-decoded. The rating comes
        // from avg_et_rating, then avg_rating, then "".
        MovieDetailObject detail = new MovieDetailObject(movie.optString("organizer", ""), movie.optString("genre", ""),
                movie.optString("type", ""), validation, termsData, movie.getString("id"), decode(movie.getString("name")),
                movie.optString("vote_average", ""), decode(movie.optString("movie_cast", "")), movie.optString("path", ""),
                theaters, movie.optString("pathHd", ""), etType, movie.optString("navigateTo", ""),
                movie.optString("showDatePicker", ""), movie.optString("promotionalMsg", ""),
                movie.optString("runningTime", ""), movie.optString("avg_et_rating", movie.optString("avg_rating", "")),
                movie.optString("rate_count", ""), movie.optString("film_industry", ""),
                movie.optString("ticket_label_caption", ""), movie.optString("cover_image", ""));
        if (movie.has("cinema_name"))
            detail.setCinema_name(movie.getString("cinema_name"));
        return detail;
    }
}
