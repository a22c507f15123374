/*
 * Runs one nearby-restaurants reply through Gson and TypeResponseParser the way the app's list
 * screen reads it, and checks the rows the widget gets. The reply mixes a repeated record, one
 * without cuisines, the restaurant with id 176 and two ordinary ones, so a single pass shows which
 * records the parser drops. AppState.isDelivery is static, so the test changes it and tearDown
 * puts it back.
 */
package com.alrino.eatmubaraklibrary;

import static org.junit.Assert.assertEquals;

import com.alrino.eatmubaraklibrary.api.AppState;
import com.alrino.eatmubaraklibrary.api.TypeResponseParser;
import com.alrino.eatmubaraklibrary.api.WidgetUtils;
import com.alrino.eatmubaraklibrary.model.category.IndividualCategoryResponse;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranchDeliveryRadiuses;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranches;
import com.alrino.eatmubaraklibrary.model.category.TypeResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The widget's restaurant list: a page of the nearby-restaurants reply turned into the rows it shows. */
@RunWith(RobolectricTestRunner.class)
public class EatMubarakLibraryTest {

    /**
     * Builds one restaurant record as JSON text; only the id, the name and whether a cuisines
     * array is included vary, and the id also goes into the logo URL and the branch id. The branch
     * lists its two delivery tiers largest radius first, so sorting is needed to reach the smaller
     * one.
     */
    private static String restaurant(String id, String name, boolean withCuisines) {
        return "{\"id\":\"" + id + "\",\"avgPrice\":\"800\",\"name\":\"" + name + "\",\"tax\":\"13\","
                + "\"logoUrl\":\"https://img.example/r/" + id + ".png?v=2\",\"status\":\"1\",\"priority\":\"1\","
                + "\"distance\":\"2.4\",\"tags\":\"bbq\",\"urlKey\":\"r" + id + "\","
                + "\"restaurantBranches\":{\"id\":\"b" + id + "\",\"deliveryCharges\":\"50\",\"houseNum\":\"1\","
                + "\"isdelivery\":\"1\",\"isPreOrderOnly\":\"0\",\"sameDayPreOrder\":\"0\",\"taxPercentage\":\"13\","
                + "\"disclaimer\":\"\",\"urlKey\":\"b\",\"lat\":\"24.88\",\"lng\":\"67.07\",\"minorder\":\"300\","
                + "\"payType\":\"cod\",\"photosCount\":\"0\",\"overallRating\":\"7.5\",\"restType\":\"1\","
                + "\"reviewsCount\":\"3\",\"checkInCount\":\"0\",\"street\":\"s\",\"popularitems\":\"\",\"area\":\"a\","
                + "\"country\":\"PK\",\"city\":\"Karachi\",\"state\":\"Sindh\",\"isAsapOnly\":\"0\",\"stage_type\":\"1\","
                + "\"isTemporaryClosed\":\"0\",\"restaurantBranchDeliveryRadiuses\":["
                + "{\"delivery_charges\":\"90\",\"id\":\"2\",\"max_delivery_time\":\"60\",\"min_order\":\"500\",\"radius\":\"10\"},"
                + "{\"delivery_charges\":\"40\",\"id\":\"1\",\"max_delivery_time\":\"30\",\"min_order\":\"300\",\"radius\":\"3\"}],"
                + "\"establishments\":[{\"id\":\"1\",\"name\":\"Dine-in\"}],"
                + "\"medias\":[{\"imageurl\":\"https://img.example/m.jpg\",\"media_type\":\"image\"}],"
                + "\"owner\":{\"id\":\"9\",\"name\":\"O\",\"type\":\"owner\"}},"
                + "\"categories\":[{\"id\":\"11\",\"name\":\"Restaurant\",\"iconurl\":\"https://img.example/c.png\"}]"
                + (withCuisines ? ",\"cuisines\":[{\"id\":\"1\",\"name\":\"BBQ\"},{\"id\":\"2\",\"name\":\"Chinese\"}]" : "")
                + "}";
    }

    @After
    public void tearDown() {
        // Runs after every test, so a changed flag does not leak into other tests in the same
        // process.
        AppState.isDelivery = true; // its starting value
    }

    @Test
    public void aRepliedPageBecomesRestaurantRowsWithoutRepeatsBrokenOrTestRecords() {
        AppState.isDelivery = false; // live, not staging: the test restaurant 176 stays hidden
        String reply = "{\"response\":{\"status\":\"200\",\"msg\":\"\",\"data\":["
                + restaurant("5", "Grill House", true) + "," + restaurant("5", "Grill House", true) + ","
                + restaurant("6", "No Cuisines", false) + "," + restaurant("176", "Test Kitchen", true) + ","
                + restaurant("7", "Wok", true) + "]}}";

        // As Retrofit's Gson converter and RestaurantListFragment.onResult (key 3) read it.
        IndividualCategoryResponse<JsonElement> response = new Gson().fromJson(reply,
                new TypeToken<IndividualCategoryResponse<JsonElement>>() { }.getType());
        JsonElement data = new Gson().toJsonTree(response.getResponse().getData());
        ArrayList<TypeResponse> rows = new TypeResponseParser().parseTypeResponses(data);

        // Five records in, two rows out: one of the two id 5 records, the record without cuisines
        // and id 176 are all dropped, and the survivors keep reply order.
        assertEquals(2, rows.size());
        TypeResponse grill = rows.get(0);
        assertEquals("Grill House", grill.getName());
        assertEquals("Wok", rows.get(1).getName());
        // The thumbnail URL puts _small before the extension and keeps the query string: 5.png?v=2
        // becomes 5_small.png?v=2.
        assertEquals("https://img.example/r/5_small.png?v=2", grill.getThumbLogoUrl());
        assertEquals(1, grill.getCategories().size());
        assertEquals("Chinese", grill.getCuisines().get(1).getName());
        RestaurantBranches branch = grill.getRestaurantBranches().get(0);
        assertEquals("5.0", branch.getOverallRating());
        // owner is a single object in the reply but comes back as a list of one.
        assertEquals(1, branch.getOwner().size());
        // The widget picks the smallest delivery tier that reaches the user.
        ArrayList<RestaurantBranchDeliveryRadiuses> tiers = WidgetUtils.sortByRadius(branch.getRestaurantBranchDeliveryRadiuses());
        // After sorting by radius the radius 3 tier comes first, so its charge of 40 is picked
        // over the 90 of the radius 10 tier.
        assertEquals("40", tiers.get(0).getDeliveryCharges());
        // The user's point to the branch at 24.88, 67.07 comes out near 0.60, within 0.01, in the
        // unit haversineDistance returns.
        assertEquals(0.60, WidgetUtils.haversineDistance(24.8786511, 67.0642024,
                Double.parseDouble(branch.getLat()), Double.parseDouble(branch.getLng())), 0.01);
    }
}
