package com.alrino.eatmubaraklibrary.api;

import com.alrino.eatmubaraklibrary.model.order.OrderData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Turns the order history JSON into OrderData. Like the other parsers it takes an array or a
 * single object, at the top level and for orderDetails and orderlogs.
 */
public class OrderParser {

    private final Gson gson = new Gson();

    public ArrayList<OrderData> parseOrders(JsonElement orders) {
        ArrayList<OrderData> result = new ArrayList<>();
        if (orders.isJsonArray()) {
            JsonArray array = orders.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                result.add(parseOrder(array.get(i).getAsJsonObject()));
            }
        } else {
            result.add(parseOrder(orders.getAsJsonObject()));
        }
        return result;
    }

    private OrderData parseOrder(JsonObject order) {
        JsonObject copy = order.deepCopy();
        wrapInArray(copy, "orderDetails");
        wrapInArray(copy, "orderlogs");
        OrderData orderData = gson.fromJson(copy, OrderData.class);

        // The list shows a small logo, derived from the full one as for restaurants.
        OrderData.RestaurantBranch branch = orderData.getRestaurantBranch();
        if (branch != null && branch.getThumbLogoUrl() == null && branch.getLogoUrl() != null) {
            branch.setThumbLogoUrl(WidgetUtils.toSmallImageUrl(branch.getLogoUrl()));
        }
        return orderData;
    }

    /**
     * Turns a lone object under {@code key} into a one-element array and a missing key into an
     * empty one, so the list fields are never null.
     */
    private void wrapInArray(JsonObject order, String key) {
        JsonElement value = order.get(key);
        if (value == null || value.isJsonNull()) {
            order.add(key, new JsonArray());
        } else if (!value.isJsonArray()) {
            JsonArray array = new JsonArray();
            array.add(value);
            order.add(key, array);
        }
    }
}
