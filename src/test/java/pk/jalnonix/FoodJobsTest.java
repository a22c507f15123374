/*
 * Robolectric tests that drive the food-ordering widget end to end against a local stub backend,
 * checking both the screens and the JSON the backend stored. Each test either reaches the widget
 * through the host app (signed-in user, More tab, "Order Food", food screen button) or opens it
 * directly as another host would, with its own API key. setUp starts the backend, writes the
 * widget's settings file, resets widget user data and gives the device a location fix. The helpers
 * below share one pattern: idle the main looper until a list or dialog is ready, lay out the list,
 * then find the row by its text.
 */
package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pk.jalnonix.BillsJobsTest.shown;
import static pk.jalnonix.BillsJobsTest.startedForResult;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrino.eatmubaraklibrary.EatMubarakWidget;
import com.alrino.eatmubaraklibrary.UserInfo;
import com.alrino.eatmubaraklibrary.api.AddressListFragment;
import com.alrino.eatmubaraklibrary.api.AppState;
import com.alrino.eatmubaraklibrary.api.CartFragment;
import com.alrino.eatmubaraklibrary.api.DishListFragment;
import com.alrino.eatmubaraklibrary.api.LocationSearchFragment;
import com.alrino.eatmubaraklibrary.api.OrderDetailFragment;
import com.alrino.eatmubaraklibrary.api.OrderHistoryFragment;
import com.alrino.eatmubaraklibrary.api.OrderMenuFragment;
import com.alrino.eatmubaraklibrary.api.RestaurantListFragment;
import com.alrino.eatmubaraklibrary.api.SaveAddressFragment;
import com.alrino.eatmubaraklibrary.api.ServerClock;
import com.alrino.eatmubaraklibrary.api.WidgetUtils;
import com.google.android.material.tabs.TabLayout;
import com.zalnevan.MoreFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentActivity;
import pk.jalnonix.more_feature.eatMubarik.EatMubarikFragment;
import stubs.server.StubServer;

/**
 * Ordering food through the widget, paying inside the widget, delivery addresses and order
 * tracking.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodJobsTest {

    private static final String KARAHI_HOUSE = "Lahori Karahi House";
    private static final String KARAHI = "Chicken Karahi (Half)";

    /**
     * Every widget controller made by open() is kept here so tearDown can destroy each one before
     * the backend stops.
     */
    private final List<ActivityController<EatMubarakWidget>> widgets = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        // Runs after the backend has started and before resetUserData and any widget opens, so the
        // settings file already carries the backend's base URL.
        writeWidgetSettings();
        WidgetUtils.resetUserData(RuntimeEnvironment.getApplication());
        // Gives every test a fix at the same point demoWidget passes to the widget. The
        // location-request test clears the last known locations again to remove it.
        deviceAt(31.5120, 74.3450);
    }

    @After
    public void tearDown() {
        // as on a device, the widget is destroyed once closed (that drops its clients of this backend)
        for (ActivityController<EatMubarakWidget> widget : widgets) {
            widget.pause().stop().destroy();
        }
        AppHost.stopBackend();
    }

    @Test
    public void aDishAddedToTheCartIsHeldAndOpensTheInvoice() throws Exception {
        BillPaymentActivity food = openFood();
        ShadowActivity.IntentForResult open = startedForResult(food);
        EatMubarakWidget widget = open(open.intent);
        Fragment cart = cartOf(widget, KARAHI_HOUSE, KARAHI, 2);
        // One half karahi shows 950.0 in the cart (see the promo test), so two give a grand total
        // of 1900.0.
        assertEquals("1900.0", text(cart.getView(), R.id.text_grand_total));
        assertEquals("Easy Tickets", text(cart.getView(), R.id.text_payment_source));
        placeOrder(widget, cart, "45-B, Main Boulevard");
        AppHost.idleUntil(widget::isFinishing);
        // The widget's result code and intent are handed back to the food screen by hand, as the
        // framework would on a device. This is what makes the food screen go on to start the
        // invoice.
        shadowOf(food).receiveResult(open.intent, shadowOf(widget).getResultCode(), shadowOf(widget).getResultIntent());
        Intent invoice = AppHost.nextStarted(food);
        assertEquals(InvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        JSONObject order = last("foodOrders");
        // The stored total is 50 above the cart's 1900.0 grand total, so the backend adds that
        // amount on its side. paymentType names the host because the host pays for this order.
        assertEquals("1950.0", order.getString("totalprice"));
        assertEquals("JALNONIX", order.getString("paymentType"));
        assertEquals("801", order.getJSONArray("orderDetails").getJSONObject(0).getString("dishId"));
        assertEquals("2", order.getJSONArray("orderDetails").getJSONObject(0).getString("quantity"));
        JSONObject hold = last("holds");
        // The hold is tied to the order by its id, and its amount of 1950 matches the order total
        // without the decimal.
        assertEquals(order.getString("id"), hold.getString("orderId"));
        assertEquals(KARAHI_HOUSE, hold.getString("restaurantName"));
        assertEquals("1950", hold.getString("amount"));
    }

    @Test
    public void aFoodOrderIsPaidFromJazzCashWithAPromoCode() throws Exception {
        EatMubarakWidget widget = demoWidget(false);
        Fragment cart = cartOf(widget, KARAHI_HOUSE, KARAHI, 2);
        cart.getView().findViewById(R.id.btn_jazz_cash).performClick();
        applyPromo(cart, "KARAHI20");
        // The discount shows up only after the backend answers, so the test waits for the text
        // instead of reading it at once. 1950 less the 300 discount gives the 1650 the widget
        // returns.
        AppHost.idleUntil(() -> text(cart.getView(), R.id.text_discount).equals("300.0"));
        placeOrder(widget, cart, "45-B, Main Boulevard");
        // The wallet dialog asks for the mobile number in the view with id text_email_add. The
        // test waits for that view because dialogs shown earlier do not hold it.
        Dialog wallet = latestDialogWith(R.id.text_email_add);
        ((EditText) wallet.findViewById(R.id.text_email_add)).setText("03001234567");
        wallet.findViewById(R.id.btn_submit).performClick();
        AppHost.idleUntil(widget::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(widget).getResultCode());
        assertEquals("1650.0", shadowOf(widget).getResultIntent().getStringExtra("orderAmount"));
        JSONObject order = last("foodOrders");
        assertEquals("KARAHI20", order.getString("promoCode"));
        assertEquals("1", order.getString("paymentVerificationStatus"));
        JSONObject payment = last("foodPayments");
        assertEquals("JAZZCASH", payment.getString("channel"));
        assertEquals("1650.00", payment.getString("amount"));
        assertEquals(order.getString("id"), payment.getString("orderId"));
        // The account keeps 3350.00 after the 1650.00 debit, so it held 5000 before. The promo use
        // is recorded exactly once.
        assertTrue(StubServer.state().get("jazzcashAccounts").contains("\"mobile\":\"03001234567\",\"balance\":\"3350.00\""));
        assertEquals(1, new JSONArray(StubServer.state().get("foodPromoUses")).length());
    }

    @Test
    public void sidesConfirmedTooEarlyThenCompletedAreEachAddedOnceToTheDishPrice() throws Exception {
        // Burger Lab also sells a platter of 250 with three sides to pick, all three required.
        JSONArray sides = new JSONArray();
        for (String[] side : new String[][]{{"911", "Coleslaw", "50"}, {"912", "Wedges", "30"}, {"913", "Salad", "20"}}) {
            sides.put(new JSONObject().put("id", side[0]).put("name", side[1]).put("price", side[2])
                    .put("linked_suboption", "0").put("discount_price", "0.0"));
        }
        // The backend's restaurants are read as JSON, the platter is added to the first branch of
        // the second restaurant, and the list is written back before any widget opens and loads
        // it.
        JSONArray restaurants = new JSONArray(StubServer.state().get("foodRestaurants"));
        // min_multi_select_count 3 with required 1 means the picker must refuse fewer than three
        // sides. max_multi_select_count is left at 0.
        restaurants.getJSONObject(1).getJSONArray("branches").getJSONObject(0).getJSONArray("dishes").put(new JSONObject()
                .put("id", "813").put("name", "Platter").put("price", "250").put("categories", new JSONArray().put("711").put("712"))
                .put("dishOptions", new JSONArray().put(new JSONObject().put("id", "901").put("name", "Sides")
                        .put("multiselect", "1").put("min_multi_select_count", "3").put("max_multi_select_count", "0")
                        .put("linked_option", "0").put("required", "1").put("dishSubOptions", sides))));
        StubServer.state().put("foodRestaurants", restaurants.toString());
        FragmentManager fm = demoWidget(false).getSupportFragmentManager();
        row(list(shown(fm, RestaurantListFragment.class), R.id.recyclerView), R.id.text_title, "Burger Lab")
                .findViewById(R.id.parent_layout).performClick();
        Fragment menu = shown(fm, OrderMenuFragment.class);
        RecyclerView dishes = list(shown(menu.getChildFragmentManager(), DishListFragment.class), R.id.recyclerView);
        row(dishes, R.id.item_name_txt, "Platter").findViewById(R.id.up).performClick();
        Dialog options = latestDialogWith(R.id.text_total_price);
        RecyclerView optionRows = options.findViewById(R.id.recyclerView);
        // Called for its side effect: it idles and lays out the option list, so getChildAt(0)
        // below returns a row.
        texts(optionRows, R.id.text_sub_option);
        optionRows.getChildAt(0).findViewById(R.id.parent_layout).performClick();
        Dialog picker = latestDialogWith(R.id.btn_confirm);
        RecyclerView subs = picker.findViewById(R.id.recyclerView);
        row(subs, R.id.text_sub_option, "Coleslaw").findViewById(R.id.parent_layout).performClick();
        row(subs, R.id.text_sub_option, "Wedges").findViewById(R.id.parent_layout).performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        // Confirming with two of the three required sides keeps the picker open with this toast.
        // Salad is then added to the same picker before confirming again.
        assertEquals("Please select at least 3 options.", ShadowToast.getTextOfLatestToast());
        row(subs, R.id.text_sub_option, "Salad").findViewById(R.id.parent_layout).performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 250 for the platter plus 50 + 30 + 20 for the sides gives 350, so each side is counted
        // once although confirm was tapped twice.
        assertEquals("350.0", text(options.getWindow().getDecorView(), R.id.text_total_price));
    }

    @Test
    public void aPromoBelowItsMinimumOrderIsRefusedAndTheTotalStays() throws Exception {
        EatMubarakWidget widget = demoWidget(false);
        Fragment cart = cartOf(widget, KARAHI_HOUSE, KARAHI, 1);
        // One karahi at 950 is below the promo's 1000 minimum, so the widget shows a refusal
        // dialog and the backend records no promo use.
        applyPromo(cart, "KARAHI20");
        Dialog refused = latestDialogWith(R.id.btnPositive);
        assertTrue(refused.isShowing());
        assertEquals("Minimum order amount to use this promo is Rs. 1000", text(refused.getWindow().getDecorView(), R.id.tvContent));
        assertEquals("950.0", text(cart.getView(), R.id.text_grand_total));
        assertEquals("[]", StubServer.state().get("foodPromoUses"));
    }

    @Test
    public void aRefusedJazzCashPaymentRejectsTheOrderAndKeepsTheCartOpen() throws Exception {
        EatMubarakWidget widget = demoWidget(false);
        Fragment cart = cartOf(widget, KARAHI_HOUSE, KARAHI, 2);
        cart.getView().findViewById(R.id.btn_jazz_cash).performClick();
        placeOrder(widget, cart, "45-B, Main Boulevard");
        Dialog wallet = latestDialogWith(R.id.text_email_add);
        ((EditText) wallet.findViewById(R.id.text_email_add)).setText("03211234567");
        wallet.findViewById(R.id.btn_submit).performClick();
        // The wait is on the backend's stored orders rather than the UI, because the rejection
        // reason is written there first.
        AppHost.idleUntil(() -> StubServer.state().get("foodOrders").contains("\"reason\":\"Online payment failed\""));
        assertEquals("Some error occurred in jazz cash payment process.", ShadowToast.getTextOfLatestToast());
        // The widget stays open after the failed payment, so the user is still on the cart.
        assertFalse(widget.isFinishing());
        JSONObject order = last("foodOrders");
        assertEquals("4", order.getString("status"));
        assertEquals("0", order.getString("paymentVerificationStatus"));
        assertTrue(StubServer.state().get("jazzcashAccounts").contains("\"mobile\":\"03211234567\",\"balance\":\"200\""));
    }

    @Test
    public void aDeliveryAddressIsSavedFromTheDeviceLocationAndOneIsDeleted() throws Exception {
        BillPaymentActivity food = openFood();
        EatMubarakWidget widget = open(startedForResult(food).intent);
        Fragment cart = cartOf(widget, KARAHI_HOUSE, KARAHI, 1);
        cart.getView().findViewById(R.id.btn_select_address).performClick();
        FragmentManager fm = widget.getSupportFragmentManager();
        Fragment list = shown(fm, AddressListFragment.class);
        RecyclerView addresses = list(list, R.id.recyclerView);
        list.getView().findViewById(R.id.btn_add_address).performClick();
        View save = shown(fm, SaveAddressFragment.class).getView();
        ((EditText) save.findViewById(R.id.editText_house_num)).setText("12");
        ((EditText) save.findViewById(R.id.editText_street)).setText("Zahoor Elahi Road");
        save.findViewById(R.id.icon_location).performClick();
        // Ten seconds pass with the location icon tapped before the fix is simulated again. The
        // widget is therefore still waiting for a location when deviceAt delivers one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        deviceAt(31.5120, 74.3450);
        AppHost.idleUntil(() -> !text(save, R.id.editText_area).isEmpty());
        assertTrue(text(save, R.id.editText_area), text(save, R.id.editText_area).contains("Lahore"));
        save.findViewById(R.id.btn_save).performClick();
        // The list starts with two saved addresses. It is laid out again on every poll until the
        // newly saved one makes three.
        AppHost.idleUntil(() -> texts(addresses, R.id.text_house_num).size() == 3);
        assertTrue(texts(addresses, R.id.text_house_num).contains("12, Zahoor Elahi Road"));
        JSONObject saved = last("foodAddresses");
        // The saved address belongs to the user id the backend gives the signed-in user, not the
        // 1001 set in the host's preferences.
        assertEquals("9001", saved.getString("userId"));
        assertEquals("12", saved.getString("house_num"));
        assertEquals(31.512, saved.getDouble("lat"), 0.01);
        // A long press on a row asks for deletion. Confirming it removes the row from the list and
        // the address from the backend.
        row(addresses, R.id.text_house_num, "7, Sea View Avenue").performLongClick();
        latestDialogWith(R.id.btnPositive).findViewById(R.id.btnPositive).performClick();
        AppHost.idleUntil(() -> texts(addresses, R.id.text_house_num).size() == 2);
        assertFalse(texts(addresses, R.id.text_house_num).contains("7, Sea View Avenue"));
        assertFalse(StubServer.state().get("foodAddresses").contains("Sea View Avenue"));
    }

    @Test
    public void addTappedBeforeTheMapIsReadySetsTheShownPlaceAndReloadsTheRestaurants() throws Exception {
        EatMubarakWidget widget = demoWidget(false);
        FragmentManager fm = widget.getSupportFragmentManager();
        Fragment restaurants = shown(fm, RestaurantListFragment.class);
        // Cleared so the wait below can only end once the search screen sets a new area name.
        AppState.areaName = "";
        restaurants.getView().findViewById(R.id.layout_location).performClick();
        // The search screen is up, and its map (a Play services one) not yet ready.
        fm.executePendingTransactions();
        // The search screen is the last fragment added after the pending transactions run.
        Fragment search = fm.getFragments().get(fm.getFragments().size() - 1);
        assertTrue(search instanceof LocationSearchFragment);
        // Add is tapped while the map is not ready. The test then expects the place shown, with
        // the device's latitude of 31.512, to be set anyway and the restaurant list's title to
        // follow it.
        search.getView().findViewById(R.id.btn_add).performClick();
        AppHost.idleUntil(() -> !AppState.areaName.isEmpty());
        assertEquals(AppState.areaName, text(restaurants.getView(), R.id.main_title));
        assertEquals(31.512, AppState.latitude, 0.001);
    }

    @Test
    public void theServerClockShowsTheServersTimeInADaylightSavingZoneAndKeepsTime() throws Exception {
        TimeZone given = TimeZone.getDefault();
        TimeZone summer = TimeZone.getTimeZone("Europe/London");
        // London is in daylight saving during the northern summer and Sydney during the southern
        // one, so one of the two is in daylight time on any test date.
        if (!summer.inDaylightTime(new Date())) {
            summer = TimeZone.getTimeZone("Australia/Sydney");
        }
        TimeZone.setDefault(summer);
        try {
            demoWidget(false);
            long shown = ServerClock.getServerTime().getTime();
            long at = System.currentTimeMillis();
            // Right after the widget opens, the server clock must be within a minute of the device
            // clock.
            assertTrue("server clock off by " + (shown - at) + " ms", Math.abs(shown - at) < 60000);
            Thread.sleep(4000);
            // After four seconds of sleep, the server clock must have advanced by the same wall
            // time, give or take 1.5 seconds.
            assertEquals(System.currentTimeMillis() - at, ServerClock.getServerTime().getTime() - shown, 1500);
        } finally {
            // The default zone is restored even on failure, so later tests in the same JVM see the
            // original zone.
            TimeZone.setDefault(given);
        }
    }

    @Test
    public void aFoodScreenWaitingForAFixKeepsOneLocationRequestAndOpensWhenItComes() throws Exception {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            // With no last known location on either provider, the food screen has no fix and has
            // to request updates.
            shadowOf(lm).setLastKnownLocation(provider, null);
        }
        BillPaymentActivity food = startFood();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds of waiting must leave exactly one GPS listener, not one more per retry.
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        deviceAt(31.5120, 74.3450);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shown(food.getSupportFragmentManager(), EatMubarikFragment.class).getView().findViewById(R.id.bClickHere).performClick();
        assertEquals(EatMubarakWidget.class.getName(), startedForResult(food).intent.getComponent().getClassName());
    }

    @Test
    public void pastOrdersAreListedAndTheRestaurantCanBeCalled() throws Exception {
        EatMubarakWidget widget = demoWidget(true);
        FragmentManager fm = widget.getSupportFragmentManager();
        RecyclerView orders = list(shown(fm, OrderHistoryFragment.class), R.id.recyclerView);
        // Rows are listed in the order the backend returns them, with Burger Lab first.
        assertEquals(Arrays.asList("Burger Lab", KARAHI_HOUSE), texts(orders, R.id.text_title));
        assertEquals("Zinger Burger, Fries", text(orders.getChildAt(0), R.id.text_item));
        orders.getChildAt(0).performClick();
        View detail = shown(fm, OrderDetailFragment.class).getView();
        assertEquals("Your order has been confirmed. The restaurant will deliver your order in 45 mins.", text(detail, R.id.text_status));
        assertEquals("04235880011", text(detail, R.id.text_number));
        // The order's progress slider, a step per status, draws without failing.
        View slider = detail.findViewById(R.id.sliderView);
        // The slider gets an explicit layout and draws onto a 480 by 120 bitmap. Drawing it is
        // enough to exercise every status step without a window.
        slider.layout(0, 0, 480, 120);
        slider.draw(new Canvas(Bitmap.createBitmap(480, 120, Bitmap.Config.ARGB_8888)));
        // Granted before the tap, so the widget starts a direct ACTION_CALL to the restaurant's
        // number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.layout_call).performClick();
        Intent call = AppHost.nextStarted(widget);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:04235880011", call.getDataString());
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The host's part: the widget's settings file, pointing every base URL at the backend. */
    private static void writeWidgetSettings() throws Exception {
        // Each {host} placeholder in the template is replaced with StubServer.baseUrl(). The
        // result is saved under the same file name in the application's files directory.
        String text = new String(Files.readAllBytes(Paths.get(stubsDir(), "eatmubarak_sdk.properties")), StandardCharsets.UTF_8)
                .replace("{host}", StubServer.baseUrl());
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "eatmubarak_sdk.properties");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String stubsDir() {
        // Starts at the working directory and climbs parent by parent until one holds the stub
        // server's settings template, so the tests run from the project root or a module. If no
        // ancestor has it, dir ends null and the relative path stubs/server is returned.
        File dir = new File("").getAbsoluteFile();
        while (dir != null && !new File(dir, "stubs/server/eatmubarak_sdk.properties").exists()) {
            dir = dir.getParentFile();
        }
        return new File(dir, "stubs/server").getPath();
    }

    /** Location allowed and on, with the device at the given place. */
    private static void deviceAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location is switched on as a whole and for both providers. A fix is then simulated on
        // each with the current time, so the fix counts as fresh.
        shadowOf(lm).setLocationEnabled(true);
        for (String provider : Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            shadowOf(lm).setProviderEnabled(provider, true);
            Location at = new Location(provider);
            at.setLatitude(lat);
            at.setLongitude(lng);
            at.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(at);
        }
    }

    /** User 1001 signed in taps the More tile "Order Food" and then the food screen's button. */
    private static BillPaymentActivity openFood() {
        BillPaymentActivity food = startFood();
        shown(food.getSupportFragmentManager(), EatMubarikFragment.class).getView().findViewById(R.id.bClickHere).performClick();
        return food;
    }

    /** User 1001 signed in taps the More tile "Order Food"; the food screen waits for a location fix. */
    private static BillPaymentActivity startFood() {
        // commit() writes the sign-in preferences at once, before the home screen starts and reads
        // them.
        Navigator.userInfoPrefs.edit().putInt("loginType", 1).putString("ChaloUserId", "1001")
                .putString("name", "Asad Karim").putString("email", "asad@example.com")
                .putString("verified_phoneno", "03001234567").commit();
        MainActivityMaterial home = AppHost.startHome();
        TabLayout sections = home.findViewById(R.id.bottom_tabs);
        // The More section is the last bottom tab.
        sections.getTabAt(sections.getTabCount() - 1).select();
        RecyclerView grid = ((MoreFragment) shown(home.getSupportFragmentManager(), MoreFragment.class)).binding.moreListview;
        // The More grid gets its adapter later, so the test waits before reading tile names.
        AppHost.idleUntil(() -> grid.getAdapter() != null);
        List<String> names = texts(grid, R.id.tvName);
        assertTrue(names.toString(), names.contains("Order Food"));
        ((ViewGroup) grid.getChildAt(names.indexOf("Order Food"))).getChildAt(0).performClick();
        // The food screen is built from the intent the home screen started, not launched by the
        // framework.
        return Robolectric.buildActivity(BillPaymentActivity.class, AppHost.nextStarted(home)).setup().get();
    }

    /** The widget as another host opens it, with its own key (its payments are made in the widget). */
    private EatMubarakWidget demoWidget(boolean orders) {
        UserInfo user = new UserInfo();
        user.setUserName("Asad Karim");
        user.setUserEmail("asad@example.com");
        user.setUserContact("+923001234567");
        // setLocation takes longitude first here, giving the same point deviceAt uses.
        // getOrderList(true) opens the widget on the order history instead of the restaurant list.
        Intent open = EatMubarakWidget.Builder.getBuilder().setUserInfo(user).setLocation(74.3450, 31.5120)
                .setApiKey("DEMO-FOOD-KEY").setStaging(false).getOrderList(orders).build(RuntimeEnvironment.getApplication());
        return open(open);
    }

    private EatMubarakWidget open(Intent intent) {
        // setup() takes the widget through create, start and resume. Its controller is kept so
        // tearDown can destroy it.
        widgets.add(Robolectric.buildActivity(EatMubarakWidget.class, intent).setup());
        return widgets.get(widgets.size() - 1).get();
    }

    /** Picks the restaurant, adds the dish the given number of times and opens the cart. */
    private static Fragment cartOf(EatMubarakWidget widget, String restaurant, String dish, int count) {
        FragmentManager fm = widget.getSupportFragmentManager();
        RecyclerView rows = list(shown(fm, RestaurantListFragment.class), R.id.recyclerView);
        row(rows, R.id.text_title, restaurant).findViewById(R.id.parent_layout).performClick();
        Fragment menu = shown(fm, OrderMenuFragment.class);
        RecyclerView dishes = list(shown(menu.getChildFragmentManager(), DishListFragment.class), R.id.recyclerView);
        for (int i = 0; i < count; i++) {
            // Each tap on the dish's up control adds one more to the cart, so count taps give
            // count items.
            row(dishes, R.id.item_name_txt, dish).findViewById(R.id.up).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The cart badge must read "1 item" for one, and for example "2 items" for two, before the
        // cart is opened.
        assertEquals(count == 1 ? "1 item" : count + " items", text(menu.getView(), R.id.text_item_cart));
        menu.getView().findViewById(R.id.layout_cart).performClick();
        return shown(fm, CartFragment.class);
    }

    private static void applyPromo(Fragment cart, String code) {
        ((EditText) cart.getView().findViewById(R.id.text_promo)).setText(code);
        cart.getView().findViewById(R.id.btn_apply_promo).performClick();
    }

    /** Place order: the delivery address is asked for first, then the order is confirmed. */
    private static void placeOrder(EatMubarakWidget widget, Fragment cart, String address) {
        // With no address chosen, the first tap on place order opens the address list instead of
        // ordering.
        cart.getView().findViewById(R.id.btn_place_order).performClick();
        RecyclerView addresses = list(shown(widget.getSupportFragmentManager(), AddressListFragment.class), R.id.recyclerView);
        row(addresses, R.id.text_house_num, address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a row returns to the cart, and the first line of its address text must be the
        // chosen row. The second tap then shows the confirmation dialog, whose positive button
        // places the order.
        assertEquals(address, text(cart.getView(), R.id.text_address).split("\n")[0]);
        cart.getView().findViewById(R.id.btn_place_order).performClick();
        latestDialogWith(R.id.btnPositive).findViewById(R.id.btnPositive).performClick();
    }

    /** The latest dialog once one holding the view is shown. */
    private static Dialog latestDialogWith(int id) {
        // The wait ends only when the newest dialog is showing and holds the view. A dialog that
        // is still open from an earlier step but lacks the id does not end it.
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static JSONObject last(String key) throws Exception {
        // The backend's state stores each collection as a JSON array string, and the newest entry
        // is last. An empty array makes getJSONObject(-1) throw.
        JSONArray all = new JSONArray(StubServer.state().get(key));
        return all.getJSONObject(all.length() - 1);
    }

    private static RecyclerView list(Fragment f, int id) {
        RecyclerView list = f.getView().findViewById(id);
        // The wait ends only once the adapter has at least one row, so an empty list keeps it
        // waiting.
        AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static View row(RecyclerView list, int id, String text) {
        List<String> texts = texts(list, id);
        // Fails with the texts actually found, then returns the child at the same index as the
        // matching text.
        assertTrue(text + " not in " + texts, texts.contains(text));
        return list.getChildAt(texts.indexOf(text));
    }

    private static String text(View root, int id) {
        // Throws if the view is absent or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> texts(RecyclerView list, int id) {
        // Pending main-thread work is run first, so adapter updates posted by responses are
        // applied before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080 by 4000 measure and layout makes the RecyclerView create child views for
        // the rows that fit. Child i then matches the i-th row from the top.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            // A row without the view counts as an empty string, so indexes still line up with
            // children.
            texts.add(t == null ? "" : t.getText().toString());
        }
        return texts;
    }
}
