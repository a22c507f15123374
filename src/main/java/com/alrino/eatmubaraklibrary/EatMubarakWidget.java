/*
 * Hosts a self-contained ordering flow in one activity, which is launched with an Intent made by
 * the nested Builder. onCreate copies the Intent extras into the static AppState and then asks
 * ApiService for a third-party token. When the token answer arrives in onResult with key -1, it
 * fills more AppState fields and picks the first screen: the order history, the menu of one branch
 * (fetched with key 22), or the restaurant list. Toolbar changes arrive as BusEvents from the
 * EventBus. onDestroy unregisters the activity and resets the shared user data and clients.
 */
package com.alrino.eatmubaraklibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.alrino.eatmubaraklibrary.api.ApiHolder;
import com.alrino.eatmubaraklibrary.api.ApiService;
import com.alrino.eatmubaraklibrary.api.AppState;
import com.alrino.eatmubaraklibrary.api.BusEvent;
import com.alrino.eatmubaraklibrary.api.EventBus;
import com.alrino.eatmubaraklibrary.api.OrderHistoryFragment;
import com.alrino.eatmubaraklibrary.api.OrderMenuFragment;
import com.alrino.eatmubaraklibrary.api.ProgressHud;
import com.alrino.eatmubaraklibrary.api.RestaurantListFragment;
import com.alrino.eatmubaraklibrary.api.RetrofitClients;
import com.alrino.eatmubaraklibrary.api.Subscribe;
import com.alrino.eatmubaraklibrary.api.SdkInitializer;
import com.alrino.eatmubaraklibrary.api.ServerClock;
import com.alrino.eatmubaraklibrary.api.TypeResponseParser;
import com.alrino.eatmubaraklibrary.api.WidgetUtils;
import com.alrino.eatmubaraklibrary.model.ThirdPartyTokenResponse;
import com.alrino.eatmubaraklibrary.model.category.IndividualCategoryResponse;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranchDeliveryRadiuses;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranches;
import com.alrino.eatmubaraklibrary.model.category.TypeResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class EatMubarakWidget extends AppCompatActivity implements ApiService.ResponseListener {


    /**
     * Set in onCreate and onResume, and cleared in onDestroy only while it still points at this
     * instance, so a newer instance that has already taken over is not wiped.
     */
    public static Activity currentActivity;
    /**
     * Keys of the Intent extras that Builder.build writes and that readIntentExtras and
     * showInitialFragment read back; both sides must use the same strings.
     */
    private static String branchKey = "BRANCH";
    private static String latitudeKey = "LATITUDE";
    private static String longitudeKey = "LONGITUDE";
    private static String userInfoKey = "USER_INFO";
    private static String tokenKey = "TOKEN";
    private static String listKey = "LIST";
    private static String stagingKey = "STAGING";
    private static String timeOutKey = "TIME_OUT";
    private static String promoCodeKey = "PROMO_CODE";
    private ProgressHud loadingDialog;
    /**
     * Taken from ApiHolder when the instance is created; initViews registers on it and onDestroy
     * unregisters.
     */
    private EventBus eventBus = ApiHolder.getClient();
    private ApiService apiManager;
    private TextView titleView;
    private Toolbar toolbar;

    /**
     * Its constructor is private, so instances come only from getBuilder. Unset options keep their
     * defaults: timeout 30, showList false, staging true and the preset coordinates.
     */
    public static class Builder {
        private int branchId;
        private String apiKey, promoCode;
        private int timeOut = 30;
        private UserInfo userInfo;
        private double longitude = 67.0642024, latitude = 67.0642024;
        private boolean showList = false, isStaging = true;

        private Builder() {
        }

        public static Builder getBuilder() {
            return new Builder();
        }

        /**
         * The branch id goes into the Intent only when it is non-zero, so leaving it unset or
         * setting 0 means there is no BRANCH extra and showInitialFragment shows the restaurant
         * list. Every other value is always written, nulls included; readIntentExtras later
         * rejects missing user info or an empty api key.
         */
        public Intent build(Context context) {
            Intent startIntent = new Intent(context, EatMubarakWidget.class);
            if (branchId != 0)
                startIntent.putExtra(branchKey, branchId);
            startIntent.putExtra(tokenKey, apiKey);
            startIntent.putExtra(longitudeKey, longitude);
            startIntent.putExtra(latitudeKey, latitude);
            startIntent.putExtra(userInfoKey, userInfo);
            startIntent.putExtra(listKey, showList);
            startIntent.putExtra(stagingKey, isStaging);
            startIntent.putExtra(timeOutKey, timeOut);
            startIntent.putExtra(promoCodeKey, promoCode);
            return startIntent;
        }

        /**
         * True makes showInitialFragment open the order history, and this takes precedence over a
         * branch id.
         */
        public Builder getOrderList(boolean showList) {
            this.showList = showList;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setBranchId(int branchId) {
            this.branchId = branchId;
            return this;
        }

        /**
         * Longitude comes first and latitude second, the reverse of the usual order.
         */
        public Builder setLocation(double longitude, double latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
            return this;
        }

        public Builder setPromoCode(String promoCode) {
            this.promoCode = promoCode;
            return this;
        }

        public Builder setStaging(boolean isStaging) {
            this.isStaging = isStaging;
            return this;
        }

        /**
         * Travels under TIME_OUT and is read back with getInt into AppState.deliveryFee.
         */
        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }
    }

    private void setToolbarTitle(String title, boolean isVisible) {
        titleView.setText(title);
        toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Must run after readIntentExtras, because the token request sends AppState.deliveryAddress,
     * which holds the api key read from the Intent. The loading dialog shown here stays up until
     * onResult or showInitialFragment closes it, once a screen is chosen or the flow ends.
     */
    private void initViews() {
        apiManager = new ApiService();
        // The listener is set before getThirdPartyToken below, so that response reaches
        // onResult.
        apiManager.setListener(this);
        loadingDialog = ProgressHud.create(this).setStyle(ProgressHud.HudStyle.SPIN_INDETERMINATE).setLabel("Please wait")
                .setCancelable(false).setLabelStyle(2).setDimAmount(0.5f);
        // Registers so that onToolbarEvent receives BusEvents for as long as the activity lives.
        eventBus.register(this);
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.main_title);
        ImageView backBtn = findViewById(R.id.btn_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        apiManager.getThirdPartyToken(AppState.deliveryAddress);
        loadingDialog.show();
    }

    /**
     * Copies the launch values into static AppState fields as they stand. The user's name, email
     * and contact go into customerName, orderType and customerPhone, and the api key goes into
     * deliveryAddress. When user info is absent or null, when any of those three values is empty,
     * or when the api key is empty, it calls finish and then throws IllegalArgumentException.
     * Because onCreate calls it before initViews, a throw stops creation before any request is
     * sent. The SDK is initialised only after every check passes.
     */
    private void readIntentExtras() {
        if (getIntent().hasExtra(userInfoKey)) {
            if (getIntent().getExtras().getSerializable(userInfoKey) != null) {
                AppState.customerName = ((UserInfo) getIntent().getExtras().getSerializable(userInfoKey)).getUserName();
                AppState.orderType = ((UserInfo) getIntent().getExtras().getSerializable(userInfoKey)).getUserEmail();
                AppState.customerPhone = ((UserInfo) getIntent().getExtras().getSerializable(userInfoKey)).getUserContact();
            } else {
                finish();
                throw new IllegalArgumentException("Provide user information.");
            }
        } else {
            finish();
            throw new IllegalArgumentException("Provide user information.");
        }
        // getDouble would return 0.0 for an absent key, but Builder.build always writes both
        // coordinates.
        AppState.longitude = getIntent().getExtras().getDouble(longitudeKey);
        AppState.latitude = getIntent().getExtras().getDouble(latitudeKey);
        AppState.deliveryAddress = getIntent().getExtras().getString(tokenKey);
        AppState.isDelivery = getIntent().getExtras().getBoolean(stagingKey);
        AppState.deliveryFee = getIntent().getExtras().getInt(timeOutKey);
        AppState.couponCode = getIntent().getExtras().getString(promoCodeKey);
        if (TextUtils.isEmpty(AppState.deliveryAddress)) {
            finish();
            throw new IllegalArgumentException("Api key does not contain the right value.");
        } else if (TextUtils.isEmpty(AppState.customerName) || TextUtils.isEmpty(AppState.orderType) || TextUtils.isEmpty(AppState.customerPhone)) {
            finish();
            throw new IllegalArgumentException("Provide valid user information.");
        } else {
            SdkInitializer.init(getApplicationContext());
        }
    }

    /**
     * Runs once the token has been accepted. If the frame already holds a fragment, as when the
     * activity is recreated and its fragments are restored, it only closes the dialog so that no
     * second fragment is stacked. Otherwise the order-list flag wins over a branch id, and with
     * neither present the restaurant list is shown.
     */
    private void showInitialFragment() {
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) != null) {
            loadingDialog.dismiss();
            return;
        }
        if (getIntent().getExtras().getBoolean(listKey, false)) {
            loadingDialog.dismiss();
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new OrderHistoryFragment()).commitAllowingStateLoss();
            return;
        }
        if (getIntent().hasExtra(branchKey)) {
            // The dialog stays open here; onResult closes it when the key 22 answer for this
            // branch arrives. The fallback 0 is never used, because hasExtra was checked first.
            apiManager.getCategoryDetail(getIntent().getIntExtra(branchKey, 0), AppState.paymentMethod);
            return;
        } else {
            loadingDialog.dismiss();
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new RestaurantListFragment()).commitAllowingStateLoss();
        }
    }

    /**
     * Dispatches on requestKey. Any key other than 0, -1 or 22 falls through the switch and does
     * nothing. Every exception raised inside, including the IllegalArgumentException for a bad
     * token status, ends up in the catch below.
     */
    @Override
    public void onResult(int requestKey, Object responseObject) {

        try {
            switch (requestKey) {
                // error message
                case 0:
                    loadingDialog.dismiss();
                    Toast.makeText(this, (String) responseObject, Toast.LENGTH_SHORT).show();
                    this.finish();
                    return;

                // third party token
                case -1:
                    ThirdPartyTokenResponse tokenResponse = (ThirdPartyTokenResponse) responseObject;
                    if (tokenResponse.getResponse().getStatus().equals("200")) {
                        ServerClock.setServerTime(tokenResponse.getResponse().getTime());
                        AppState.paymentMethod = tokenResponse.getResponse().getData().getSource_name();
                        AppState.selectedVendorId = tokenResponse.getResponse().getUsername();
                        AppState.selectedVendorName = tokenResponse.getResponse().getPassword();
                        // Integer.parseInt throws NumberFormatException on a non-numeric value;
                        // the catch turns that into a silent finish, because the key here is -1.
                        AppState.cartCount = Integer.parseInt(tokenResponse.getResponse().getData().getPayment_methods());
                        showInitialFragment();
                    } else {
                        loadingDialog.dismiss();
                        Toast.makeText(this, "Invalid Api Key", Toast.LENGTH_LONG).show();
                        this.finish();
                        // This throw is caught by the handler below, which for key -1 only logs,
                        // closes the dialog and finishes.
                        throw new IllegalArgumentException("Invalid api key. Contact Eat Mubarak support for further queries.");
                    }
                    return;

                // restaurant detail
                case 22:
                    IndividualCategoryResponse restaurantDetailResponse = (IndividualCategoryResponse) responseObject;
                    if (restaurantDetailResponse.getResponse().getStatus().equalsIgnoreCase("200")) {
                        JsonElement elements = new Gson().toJsonTree(restaurantDetailResponse.getResponse().getData());

                        ArrayList<TypeResponse> typeResponses = new TypeResponseParser().parseTypeResponses(elements);
                        // Only the first type and its first branch are used. An empty list throws
                        // IndexOutOfBoundsException, which the catch reports as "Unable to process
                        // data." and then rethrows.
                        RestaurantBranches restaurantBranch = typeResponses.get(0).getRestaurantBranches().get(0);

                        // String values handed to OrderMenuFragment. BRANCH_INDEX is "0" because
                        // branch 0 was the one picked above.
                        HashMap<String, String> clientsMap = new HashMap<>();
                        clientsMap.put("LAT", restaurantBranch.getLat());
                        clientsMap.put("LNG", restaurantBranch.getLng());
                        clientsMap.put("DISTANCE", typeResponses.get(0).getDistance());
                        clientsMap.put("BRANCH_ID", restaurantBranch.getId());
                        clientsMap.put("RESTAURANT_ID", typeResponses.get(0).getId());
                        clientsMap.put("BRANCH_INDEX", String.valueOf(0));

                        ArrayList<RestaurantBranchDeliveryRadiuses> deliveryRadiuseses = restaurantBranch.getRestaurantBranchDeliveryRadiuses();
                        //sort on the basis of radius
                        deliveryRadiuseses = WidgetUtils.sortByRadius(deliveryRadiuseses);
                        // Distance from the user's AppState position to the branch coordinates,
                        // which are parsed from strings; a non-numeric lat or lng throws into the
                        // catch. The radius is compared with this value directly, so both must be
                        // in the same unit.
                        Double distanceB_U = WidgetUtils.haversineDistance(AppState.latitude, AppState.longitude, Double.parseDouble(restaurantBranch.getLat()), Double.parseDouble(restaurantBranch.getLng()));
                        for (RestaurantBranchDeliveryRadiuses radiuses : deliveryRadiuseses) {
                            // The comparison is strict. For example, with radius "5" and a
                            // distance of 5.0 the band does not qualify and the loop moves on. If
                            // no band qualifies, DELIVERY_TIME, DELIVERY_CHARGE and MIN_ORDER are
                            // left out of clientsMap.
                            boolean isDeliverable = Double.parseDouble(radiuses.getRadius()) > distanceB_U;
                            if (isDeliverable) {
                                clientsMap.put("DELIVERY_TIME", radiuses.getMaxDeliveryTime());
                                clientsMap.put("DELIVERY_CHARGE", radiuses.getDeliveryCharges());
                                clientsMap.put("MIN_ORDER", radiuses.getMinOrder());
                                break;
                            }
                        }

                        loadingDialog.dismiss();
                        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout,
                                OrderMenuFragment.newInstance(typeResponses.get(0), 0, clientsMap)).commitAllowingStateLoss();
                    } else {
                        loadingDialog.dismiss();
                        Toast.makeText(this, "Restaurant not found.", Toast.LENGTH_SHORT).show();
                        this.finish();
                    }
                    return;
            }
        } catch (Exception e) {
            // failures of the token request are not rethrown
            if (requestKey != -1) {
                e.printStackTrace();
                loadingDialog.dismiss();
                Toast.makeText(this, "Unable to process data.", Toast.LENGTH_SHORT).show();
                this.finish();
                // The message joins the key and the cause with no space, for example "Request
                // Key22" followed by a newline and the original message.
                throw new IllegalArgumentException("Request Key" + String.valueOf(requestKey) + "\n" + e.getMessage());
            } else {
                e.printStackTrace();
                loadingDialog.dismiss();
                this.finish();
            }
        }

    }


    /**
     * A null event is skipped and unknown names are ignored. "SetTitleBar" expects "Title" and
     * "Visibility" in the extras; if "Visibility" is absent, equalsIgnoreCase is called on null
     * and throws NullPointerException.
     */
    @Subscribe
    public void onToolbarEvent(BusEvent busEvent) {
        if (busEvent != null)
            switch (busEvent.name) {
                case "ToolBarVisible":
                    toolbar.setVisibility(View.VISIBLE);
                    break;
                case "ToolBarGone":
                    toolbar.setVisibility(View.GONE);
                    break;
                case "SetTitleBar":
                    LinkedHashMap<String, String> map = busEvent.getExtras();
                    boolean isVisible = map.get("Visibility").equalsIgnoreCase("VISIBLE") ? true : false;
                    setToolbarTitle(map.get("Title"), isVisible);
                    break;

                default:
                    break;
            }
    }

    /**
     * Reads the name of the newest back stack entry, the one super.onBackPressed is about to pop,
     * and sets the toolbar title and visibility by that name, ignoring case. With an empty back
     * stack the toolbar is left unchanged and the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        WidgetUtils.hideKeyboard(this);
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            String previousFragmentName = getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();
            if (previousFragmentName.equalsIgnoreCase("AddressListFragment")) {
                setToolbarTitle("My Address", false);
                // setToolbarTitle always makes the toolbar visible, so hiding it has to come after
                // that call.
                toolbar.setVisibility(View.GONE);
            } else if (previousFragmentName.equalsIgnoreCase("RestaurantListFragment")) {
                toolbar.setVisibility(View.GONE);
            } else if (previousFragmentName.equalsIgnoreCase("OrderRestaurantDetailFragment")) {
                setToolbarTitle("Order", false);
            } else if (previousFragmentName.equalsIgnoreCase("OrderFragment")) {
                setToolbarTitle("Order", false);
                toolbar.setVisibility(View.GONE);
            } else if (previousFragmentName.equalsIgnoreCase("CartFragment")) {
                setToolbarTitle("Cart", false);
            } else if (previousFragmentName.equalsIgnoreCase("OrderListFragment")) {
                setToolbarTitle("My Orders", false);
            } else if (previousFragmentName.equalsIgnoreCase("SearchFragment")) {
                WidgetUtils.setTitleBar("Search By Restaurant or Cuisine", false);
            }
        }
        super.onBackPressed();
    }

    /**
     * readIntentExtras must run before initViews, because the token request uses the api key it
     * stores. If it throws, initViews never runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        setContentView(R.layout.eatmubarak_widget_activity);
        // setStatusBarColor exists only from API level 21.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.eatMubarakColorPrimaryDark));
        }
        ServerClock.startTicking();
        readIntentExtras();
        initViews();
        onToolbarEvent(null);
    }

    @Override
    protected void onDestroy() {
        // Undone first so that no BusEvent reaches this instance while it is being torn down.
        eventBus.unregister(this);
        // Clears the shared user data, preferences and clients on every destroy, including a
        // configuration change. For recreation, saveUserData in onSaveInstanceState and
        // restoreUserData in onRestoreInstanceState bracket this reset.
        WidgetUtils.resetUserData(this);
        WidgetUtils.clearUserPreferences(this);
        RetrofitClients.resetClients();
        if (currentActivity == this)
            currentActivity = null;
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        WidgetUtils.restoreUserData(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume, not only in onCreate, so currentActivity points at this
        // instance again whenever it returns to the foreground.
        currentActivity = this;
        ServerClock.startTicking();
        SdkInitializer.init(getApplicationContext());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        WidgetUtils.saveUserData(this);
        super.onSaveInstanceState(outState);
    }
}
