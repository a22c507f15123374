/*
 * Static helpers used across the widget's screens. Several work on AppState: saveUserData writes
 * its session fields to one preferences file, restoreUserData reads them back only when that file
 * holds a saved session, resetUserData puts fixed starting values in memory, and
 * clearUserPreferences empties the file, so memory and storage are reset by separate calls. Search
 * history lives in a second preferences file as one JSON map that is rewritten whole on every
 * change. The city list is parsed once and cached in a static field, and the image helpers pick a
 * logo URL and fall back to a placeholder.
 */
package com.alrino.eatmubaraklibrary.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.alrino.eatmubaraklibrary.EatMubarakWidget;
import com.alrino.eatmubaraklibrary.R;
import com.alrino.eatmubaraklibrary.model.CityModel;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranchDeliveryRadiuses;
import com.alrino.eatmubaraklibrary.model.category.TypeResponse;
import com.alrino.eatmubaraklibrary.model.order.Dishes;
import com.alrino.eatmubaraklibrary.model.order.OrderData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Helpers shared by the widget's screens: sizes and distances, the title bar, the city list,
 * search history, the saved session, image loading and XML parsing.
 */
public final class WidgetUtils {

    /**
     * Session and search history use separate preferences files, which lets clearUserPreferences
     * wipe the session while the search history survives.
     */
    private static final String USER_DATA_PREFS = "eatmubarak_widget_user_data";
    private static final String SEARCH_PREFS = "eatmubarak_widget_search";
    private static final String SEARCH_HISTORY_KEY = "SEARCH_HISTORY";
    private static final double EARTH_RADIUS_KM = 6371.0;

    /**
     * Set by the first successful loadCities call and then kept for the life of the process.
     */
    private static CityModel cities;

    private WidgetUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return DensityUtils.dpToPx(dp, context);
    }

    /**
     * Great-circle distance in kilometres between two coordinates in degrees.
     */
    public static double haversineDistance(double lat1, double lng1, double lat2, double lng2) {
        // Example: two points one degree of latitude apart on the same meridian give dLat 0.017453
        // rad and a = sin²(0.0087266) ≈ 7.615e-5, so the angle is about 0.017453 rad and the
        // result about 6371 × 0.017453 ≈ 111.19 km.
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * A copy of the delivery tiers, smallest radius first.
     */
    public static ArrayList<RestaurantBranchDeliveryRadiuses> sortByRadius(ArrayList<RestaurantBranchDeliveryRadiuses> radiuses) {
        // Sorts a copy so the caller's list keeps its order. Radii are strings parsed on every
        // comparison; a non-numeric one throws NumberFormatException and a null one
        // NullPointerException. Collections.sort is stable, so equal radii keep their input order.
        // Example: "5", "2.5", "10" come out as 2.5, 5, 10, in numeric order rather than the
        // string order that would put "10" first.
        ArrayList<RestaurantBranchDeliveryRadiuses> sorted = new ArrayList<>(radiuses);
        Collections.sort(sorted, new Comparator<RestaurantBranchDeliveryRadiuses>() {
            @Override
            public int compare(RestaurantBranchDeliveryRadiuses a, RestaurantBranchDeliveryRadiuses b) {
                return Double.compare(Double.parseDouble(a.getRadius()), Double.parseDouble(b.getRadius()));
            }
        });
        return sorted;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // When nothing has focus the decor view still supplies the window's token, so the keyboard
        // is hidden anyway.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Asks the widget activity, through the event bus, to show its toolbar with this title.
     */
    public static void setTitleBar(String title, boolean visible) {
        // Both values are strings: the title as given, and "VISIBLE" or "GONE" for the flag; the
        // LinkedHashMap keeps Title ahead of Visibility.
        LinkedHashMap<String, String> extras = new LinkedHashMap<>();
        extras.put("Title", title);
        extras.put("Visibility", visible ? "VISIBLE" : "GONE");
        EventBusHolder.getBus().post(new BusEvent("SetTitleBar", extras));
    }

    /**
     * Same as setTitleBar.
     */
    public static void setTitle(String title, boolean visible) {
        setTitleBar(title, visible);
    }

    /**
     * The cities the widget knows (res/raw/eatmubarak_cities.json), read once.
     */
    public static CityModel loadCities() {
        if (cities == null) {
            // The first call needs EatMubarakWidget.currentActivity to be set; later calls return
            // the cached model without touching it. An IOException while reading becomes
            // IllegalStateException and leaves the cache null, so the next call reads the file
            // again.
            InputStream in = EatMubarakWidget.currentActivity.getResources().openRawResource(R.raw.eatmubarak_cities);
            try (Reader reader = new InputStreamReader(in, "UTF-8")) {
                cities = new Gson().fromJson(reader, CityModel.class);
            } catch (java.io.IOException e) {
                throw new IllegalStateException("Cannot read the city list", e);
            }
        }
        return cities;
    }

    /**
     * Searched names, oldest first, each with the logo URL saved with it.
     */
    public static LinkedHashMap<String, String> loadSearchHistory(Context context) {
        // A missing key gives a new empty map, and each call returns a fresh map, so callers may
        // change the result without affecting what is stored.
        String json = context.getSharedPreferences(SEARCH_PREFS, Context.MODE_PRIVATE).getString(SEARCH_HISTORY_KEY, null);
        if (json == null) {
            return new LinkedHashMap<>();
        }
        // The TypeToken makes Gson build a LinkedHashMap, which keeps the stored JSON order, the
        // order in which names were first added.
        Type type = new TypeToken<LinkedHashMap<String, String>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public static void saveSearchHistory(Context context, String name, String logoUrl) {
        LinkedHashMap<String, String> history = loadSearchHistory(context);
        // LinkedHashMap.put on a name already present only replaces its logo URL and keeps its old
        // position, so searching a name again does not move it to the end.
        history.put(name, logoUrl);
        storeSearchHistory(context, history);
    }

    public static void removeSearchHistory(Context context, String name) {
        LinkedHashMap<String, String> history = loadSearchHistory(context);
        history.remove(name);
        storeSearchHistory(context, history);
    }

    private static void storeSearchHistory(Context context, LinkedHashMap<String, String> history) {
        // apply() writes to disk in the background, but the in-memory preferences hold the new
        // value at once, so an immediate loadSearchHistory already sees it.
        context.getSharedPreferences(SEARCH_PREFS, Context.MODE_PRIVATE).edit()
                .putString(SEARCH_HISTORY_KEY, new Gson().toJson(history)).apply();
    }

    /**
     * Stores the session held in AppState (user, key, credentials, location, user id and cart), so
     * restoreUserData can bring it back after the process was killed.
     */
    public static void saveUserData(Context context) {
        // Preferences have no double type, so the coordinates go in as strings, which
        // Double.parseDouble turns back into the same values; the two cart maps are stored as
        // JSON.
        Gson gson = new Gson();
        context.getSharedPreferences(USER_DATA_PREFS, Context.MODE_PRIVATE).edit()
                .putString("customerName", AppState.customerName)
                .putString("orderType", AppState.orderType)
                .putString("customerPhone", AppState.customerPhone)
                .putString("deliveryAddress", AppState.deliveryAddress)
                .putBoolean("isDelivery", AppState.isDelivery)
                .putInt("deliveryFee", AppState.deliveryFee)
                .putString("couponCode", AppState.couponCode)
                .putString("paymentMethod", AppState.paymentMethod)
                .putString("selectedVendorId", AppState.selectedVendorId)
                .putString("selectedVendorName", AppState.selectedVendorName)
                .putInt("cartCount", AppState.cartCount)
                .putInt("itemCount", AppState.itemCount)
                .putInt("orderStatus", AppState.orderStatus)
                .putString("userRole", AppState.userRole)
                .putString("latitude", String.valueOf(AppState.latitude))
                .putString("longitude", String.valueOf(AppState.longitude))
                .putInt("cityId", AppState.cityId)
                .putString("cityName", AppState.cityName)
                .putString("areaName", AppState.areaName)
                .putString("formattedAddress", AppState.formattedAddress)
                .putInt("searchRadius", AppState.searchRadius)
                .putString("quantitiesByVendor", gson.toJson(AppState.quantitiesByVendor))
                .putString("dishesByVendor", gson.toJson(AppState.dishesByVendor))
                .apply();
    }

    /**
     * Puts back what saveUserData stored; does nothing when nothing is stored.
     */
    public static void restoreUserData(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(USER_DATA_PREFS, Context.MODE_PRIVATE);
        // The deliveryAddress key marks a saved session; without it every AppState field keeps its
        // current value.
        if (!prefs.contains("deliveryAddress")) {
            return;
        }
        Gson gson = new Gson();
        // Each read defaults to the current AppState value, so a key that is absent leaves that
        // field unchanged.
        AppState.customerName = prefs.getString("customerName", AppState.customerName);
        AppState.orderType = prefs.getString("orderType", AppState.orderType);
        AppState.customerPhone = prefs.getString("customerPhone", AppState.customerPhone);
        AppState.deliveryAddress = prefs.getString("deliveryAddress", AppState.deliveryAddress);
        AppState.isDelivery = prefs.getBoolean("isDelivery", AppState.isDelivery);
        AppState.deliveryFee = prefs.getInt("deliveryFee", AppState.deliveryFee);
        AppState.couponCode = prefs.getString("couponCode", AppState.couponCode);
        AppState.paymentMethod = prefs.getString("paymentMethod", AppState.paymentMethod);
        AppState.selectedVendorId = prefs.getString("selectedVendorId", AppState.selectedVendorId);
        AppState.selectedVendorName = prefs.getString("selectedVendorName", AppState.selectedVendorName);
        AppState.cartCount = prefs.getInt("cartCount", AppState.cartCount);
        AppState.itemCount = prefs.getInt("itemCount", AppState.itemCount);
        AppState.orderStatus = prefs.getInt("orderStatus", AppState.orderStatus);
        AppState.userRole = prefs.getString("userRole", AppState.userRole);
        AppState.latitude = Double.parseDouble(prefs.getString("latitude", String.valueOf(AppState.latitude)));
        AppState.longitude = Double.parseDouble(prefs.getString("longitude", String.valueOf(AppState.longitude)));
        AppState.cityId = prefs.getInt("cityId", AppState.cityId);
        AppState.cityName = prefs.getString("cityName", AppState.cityName);
        AppState.areaName = prefs.getString("areaName", AppState.areaName);
        AppState.formattedAddress = prefs.getString("formattedAddress", AppState.formattedAddress);
        AppState.searchRadius = prefs.getInt("searchRadius", AppState.searchRadius);
        String quantities = prefs.getString("quantitiesByVendor", null);
        if (quantities != null) {
            // The full nested generic type makes Gson rebuild LinkedHashMaps holding Integer
            // counts and Dishes objects instead of untyped maps with double numbers.
            Type type = new TypeToken<LinkedHashMap<String, LinkedHashMap<String, Integer>>>() {
            }.getType();
            AppState.quantitiesByVendor = gson.fromJson(quantities, type);
        }
        String dishes = prefs.getString("dishesByVendor", null);
        if (dishes != null) {
            Type type = new TypeToken<LinkedHashMap<String, LinkedHashMap<String, Dishes>>>() {
            }.getType();
            AppState.dishesByVendor = gson.fromJson(dishes, type);
        }
    }

    /**
     * Puts AppState back to its starting values, so the next session starts with no user, cart,
     * addresses or cached menus.
     */
    public static void resetUserData(Context context) {
        // Only memory is reset; the stored session stays until clearUserPreferences runs, so a
        // restoreUserData call in between would bring it back. The addresses and
        // sectionsByCategory reset here are not among the fields saveUserData stores.
        AppState.addresses = new ArrayList<>();
        AppState.sectionsByCategory = new LinkedHashMap<>();
        AppState.dishesByVendor = new LinkedHashMap<>();
        AppState.quantitiesByVendor = new LinkedHashMap<>();
        AppState.userRole = "VENDOR";
        AppState.formattedAddress = "";
        AppState.cityName = "";
        AppState.areaName = "";
        AppState.cityId = 31594;
        AppState.longitude = 67.0642024;
        AppState.latitude = 24.8786511;
        AppState.searchRadius = 50;
        AppState.orderStatus = 0;
        AppState.orderType = "";
        AppState.customerName = "";
        AppState.customerPhone = "";
        AppState.deliveryAddress = "";
        AppState.paymentMethod = "";
        AppState.couponCode = "";
        AppState.cartCount = 0;
        AppState.itemCount = 0;
        AppState.selectedVendorId = "";
        AppState.selectedVendorName = "";
        AppState.isDelivery = true;
        AppState.deliveryFee = 30;
    }

    /**
     * Deletes what saveUserData stored. Search history is kept.
     */
    public static void clearUserPreferences(Context context) {
        context.getSharedPreferences(USER_DATA_PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Parses XML text without namespace processing, so elements are found by their prefixed
     * names, such as "ns2:responseCode".
     *
     * @throws IllegalArgumentException when the text is not well-formed XML
     */
    public static Document parseXml(String xml) {
        try {
            // Any failure, from building the parser, reading the text or malformed input, is
            // wrapped in the same IllegalArgumentException.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot parse XML: " + e.getMessage(), e);
        }
    }

    /**
     * Loads the small logo of the order's restaurant, or the full one when there is no small one.
     */
    public static void loadOrderLogo(Activity activity, OrderData order, ImageView imageView) {
        OrderData.RestaurantBranch branch = order.getRestaurantBranch();
        // Falls back to the full logo when the small URL is null or empty; a missing branch gives
        // a null URL, which loadImage turns into the placeholder.
        String url = branch == null ? null
                : !TextUtils.isEmpty(branch.getThumbLogoUrl()) ? branch.getThumbLogoUrl() : branch.getLogoUrl();
        loadImage(activity, url, imageView);
    }

    /**
     * Loads the full logo of the order's restaurant.
     */
    public static void loadRestaurantImage(Activity activity, OrderData order, ImageView imageView) {
        OrderData.RestaurantBranch branch = order.getRestaurantBranch();
        loadImage(activity, branch == null ? null : branch.getLogoUrl(), imageView);
    }

    /**
     * Loads the small logo of a restaurant in the list.
     */
    public static void loadTypeLogo(Activity activity, TypeResponse type, ImageView imageView) {
        String url = !TextUtils.isEmpty(type.getThumbLogoUrl()) ? type.getThumbLogoUrl() : type.getLogoUrl();
        loadImage(activity, url, imageView);
    }

    /**
     * A null activity makes this a no-op that leaves the ImageView as it was; an empty URL sets
     * the placeholder directly without Picasso, and the same placeholder shows while loading and
     * on failure.
     */
    private static void loadImage(Activity activity, String url, ImageView imageView) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.eatmubarak_widget_placeholder);
            return;
        }
        Picasso.with(activity)
                .load(url)
                .placeholder(R.drawable.eatmubarak_widget_placeholder)
                .error(R.drawable.eatmubarak_widget_placeholder)
                .into(imageView);
    }

    /**
     * Shrinks the view a little while it is pressed.
     */
    public static void animatePress(View view, MotionEvent event) {
        // Only the press and its end are handled; ACTION_CANCEL also restores full size so the
        // view does not stay shrunk when the gesture is taken away. Both animations last 80 ms,
        // and whether the event counts as consumed is left to the caller's touch listener.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(0.96f).scaleY(0.96f).setDuration(80).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(80).start();
                break;
            default:
                break;
        }
    }

    /**
     * Sum of all counts in a map of per-dish count maps, i.e. the number of items in the cart.
     */
    public static int sumNestedCounts(Map<String, ? extends Map<String, Integer>> counts) {
        // Example: {v1: {a: 2, b: 1}, v2: {c: 3}} gives 2 + 1 + 3 = 6. A null count fails on
        // unboxing, and a total past Integer.MAX_VALUE wraps around.
        int total = 0;
        for (Map<String, Integer> inner : counts.values()) {
            for (Integer count : inner.values()) {
                total += count;
            }
        }
        return total;
    }

    /**
     * True when the widget was opened against the staging server.
     */
    public static boolean isTestMode() {
        return AppState.isDelivery;
    }

    /**
     * URL of the small version of an image: "_small" before the file extension, e.g.
     * ".../logo.png" gives ".../logo_small.png".
     */
    public static String toSmallImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // The query is split off first, so a dot inside it is never taken as the extension.
        // Example: "img/logo.png?v=2" splits into "img/logo.png" and "?v=2" and becomes
        // "img/logo_small.png?v=2"; empty or null input is returned as is.
        int queryStart = url.indexOf('?');
        String path = queryStart >= 0 ? url.substring(0, queryStart) : url;
        String query = queryStart >= 0 ? url.substring(queryStart) : "";
        int dot = path.lastIndexOf('.');
        // A dot counts as the extension only when it comes after the last slash; in "img.v1/logo"
        // the dot belongs to a folder, so the suffix is appended to give "img.v1/logo_small", and
        // a name with no dot is handled the same way.
        if (dot > path.lastIndexOf('/')) {
            return path.substring(0, dot) + "_small" + path.substring(dot) + query;
        }
        return path + "_small" + query;
    }
}
