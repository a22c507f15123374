package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrino.eatmubaraklibrary.EatMubarakWidget;
import com.alrino.eatmubaraklibrary.api.AddressListFragment;
import com.alrino.eatmubaraklibrary.api.CartFragment;
import com.alrino.eatmubaraklibrary.api.DishListFragment;
import com.alrino.eatmubaraklibrary.api.OrderMenuFragment;
import com.alrino.eatmubaraklibrary.api.RestaurantListFragment;
import com.google.android.material.tabs.TabLayout;
import com.zalnevan.MoreFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentActivity;
import pk.jalnonix.more_feature.eatMubarik.EatMubarikFragment;
import stubs.server.State;
import stubs.server.StubServer;

/**
 * J45 (order food through the widget), J46 (pay inside the widget), J47 (delivery addresses) and
 * J48 (order tracking).
 */
@RunWith(RobolectricTestRunner.class)
public class FoodJobsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        writeWidgetSettings();
    }

    @After
    public void tearDown() {
        AppHost.stopBackend();
    }

    @Test
    public void j45() throws Exception {
        signIn();
        deviceAt(31.5120, 74.3450);
        BillPaymentActivity food = openTile(AppHost.startHome(), "Order Food");
        Fragment host = shown(food.getSupportFragmentManager(), EatMubarikFragment.class);
        host.getView().findViewById(R.id.bClickHere).performClick();
        ShadowActivity.IntentForResult open = startedForResult(food);
        EatMubarakWidget widget = Robolectric.buildActivity(EatMubarakWidget.class, open.intent).setup().get();
        FragmentManager fm = widget.getSupportFragmentManager();
        RecyclerView rows = list(shown(fm, RestaurantListFragment.class), R.id.recyclerView);
        System.out.println("ROWS " + texts(rows, R.id.text_title));
        tapRow(rows, R.id.text_title, "Lahori Karahi House");
        Fragment menu = shown(fm, OrderMenuFragment.class);
        RecyclerView dishes = list(shown(menu.getChildFragmentManager(), DishListFragment.class), R.id.recyclerView);
        System.out.println("DISHES " + texts(dishes, R.id.item_name_txt));
        View karahi = row(dishes, R.id.item_name_txt, "Chicken Karahi (Half)");
        karahi.findViewById(R.id.up).performClick();
        karahi.findViewById(R.id.up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("CART " + text(menu.getView(), R.id.text_item_cart) + " " + text(menu.getView(), R.id.text_amount));
        menu.getView().findViewById(R.id.layout_cart).performClick();
        Fragment cart = shown(fm, CartFragment.class);
        System.out.println("TOTAL " + text(cart.getView(), R.id.text_grand_total) + " pay " + text(cart.getView(), R.id.text_payment_source));
        cart.getView().findViewById(R.id.btn_place_order).performClick();
        RecyclerView addresses = list(shown(fm, AddressListFragment.class), R.id.recyclerView);
        System.out.println("ADDR " + texts(addresses, R.id.text_house_num));
        row(addresses, R.id.text_house_num, "45-B, Main Boulevard").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ADDRESS " + text(cart.getView(), R.id.text_address) + " total " + text(cart.getView(), R.id.text_grand_total));
        cart.getView().findViewById(R.id.btn_place_order).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.btnPositive).performClick();
        AppHost.idleUntil(widget::isFinishing);
        shadowOf(food).receiveResult(open.intent, shadowOf(widget).getResultCode(), shadowOf(widget).getResultIntent());
        Intent invoice = AppHost.nextStarted(food);
        System.out.println("INVOICE " + invoice + " " + StubServer.state().get("holds") + " " + StubServer.state().get("foodOrders"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The host's part: the widget's settings file, pointing every base URL at the backend. */
    private static void writeWidgetSettings() throws Exception {
        String text = new String(Files.readAllBytes(Paths.get(stubsDir(), "eatmubarak_sdk.properties")), StandardCharsets.UTF_8)
                .replace("{host}", StubServer.baseUrl());
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "eatmubarak_sdk.properties");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String stubsDir() {
        File dir = new File("").getAbsoluteFile();
        while (dir != null && !new File(dir, "stubs/server/eatmubarak_sdk.properties").exists()) {
            dir = dir.getParentFile();
        }
        return new File(dir, "stubs/server").getPath();
    }

    /** A device where user 1001 signed in earlier. */
    private static void signIn() {
        Navigator.userInfoPrefs.edit().putInt("loginType", 1).putString("ChaloUserId", "1001")
                .putString("name", "Asad Karim").putString("email", "asad@example.com")
                .putString("verified_phoneno", "03001234567").commit();
    }

    /** Location allowed and on, with the device at the given place. */
    private static void deviceAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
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

    /** Taps the More tile and returns the screen it opens. */
    private static BillPaymentActivity openTile(MainActivityMaterial home, String tile) {
        TabLayout sections = home.findViewById(R.id.bottom_tabs);
        sections.getTabAt(sections.getTabCount() - 1).select();
        RecyclerView grid = ((MoreFragment) shown(home.getSupportFragmentManager(), MoreFragment.class)).binding.moreListview;
        AppHost.idleUntil(() -> grid.getAdapter() != null);
        List<String> names = texts(grid, R.id.tvName);
        assertTrue(tile + " not in " + names, names.contains(tile));
        ((ViewGroup) grid.getChildAt(names.indexOf(tile))).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = AppHost.nextStarted(home);
        assertEquals(BillPaymentActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BillPaymentActivity.class, next).setup().get();
    }

    /** The fragment of the type once it is on screen. */
    private static Fragment shown(FragmentManager fm, Class<?> type) {
        Fragment[] found = new Fragment[1];
        AppHost.idleUntil(() -> {
            for (Fragment f : fm.getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The screen the activity started for a result (taken off the list of started screens too). */
    private static ShadowActivity.IntentForResult startedForResult(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        return started;
    }

    private static RecyclerView list(Fragment f, int id) {
        RecyclerView list = f.getView().findViewById(id);
        AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static View row(RecyclerView list, int id, String text) {
        List<String> texts = texts(list, id);
        assertTrue(text + " not in " + texts, texts.contains(text));
        return list.getChildAt(texts.indexOf(text));
    }

    private static void tapRow(RecyclerView list, int id, String text) {
        row(list, id, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> texts(RecyclerView list, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            texts.add(t == null ? "" : t.getText().toString());
        }
        return texts;
    }
}
