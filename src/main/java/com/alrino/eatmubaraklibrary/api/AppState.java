/*
 * Holds app-wide mutable state as public static fields that any code can read or overwrite;
 * LocationFinder writes the coordinates and CityLookup writes the city, area, address and city id,
 * while the initial values serve until those run.
 */
package com.alrino.eatmubaraklibrary.api;

import com.alrino.eatmubaraklibrary.model.address.AddressData;
import com.alrino.eatmubaraklibrary.model.order.DishSubSection;
import com.alrino.eatmubaraklibrary.model.order.Dishes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AppState implements Serializable {

    public static ArrayList<AddressData> addresses = new ArrayList<>();
    public static LinkedHashMap<String, ArrayList<DishSubSection>> sectionsByCategory = new LinkedHashMap<>();
    public static LinkedHashMap<String, LinkedHashMap<String, Dishes>> dishesByVendor = new LinkedHashMap<>();
    public static LinkedHashMap<String, LinkedHashMap<String, Integer>> quantitiesByVendor = new LinkedHashMap<>();
    public static String userRole = "VENDOR";
    /**
     * Written together by CityLookup once a geocoding result with a locality component is found;
     * until then they stay empty.
     */
    public static String formattedAddress = "";
    public static String cityName = "";
    public static String areaName = "";
    /**
     * CityLookup first sets this to 0 and then to the matching loaded city's id, so after a lookup
     * 0 means no city matched.
     */
    public static int cityId = 31594;
    public static double longitude = 67.0642024;
    public static double latitude = 24.8786511;
    public static int searchRadius = 50;
    public static int orderStatus = 0;
    public static String orderType = "";
    public static String customerName = "";
    public static String customerPhone = "";
    public static String deliveryAddress = "";
    public static String paymentMethod = "";
    public static String couponCode = "";
    public static int cartCount = 0;
    public static int itemCount = 0;
    public static String selectedVendorId = "";
    public static String selectedVendorName = "";
    public static boolean isDelivery = true;
    public static int deliveryFee = 30;

}
