/*
 * Converts Gson category JSON, either an array of objects or one object, into a list of
 * DishCategoryData; parseCategories chooses the shape and parseCategory maps each object.
 */
package com.alrino.eatmubaraklibrary.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alrino.eatmubaraklibrary.model.order.DishCategoryData;

import java.util.ArrayList;

public class CategoryParser {

    private DishCategoryData parseCategory(JsonObject jsonObject) {
        DishCategoryData category = new DishCategoryData();
        // All eleven keys must exist, since get returns null for a missing key and getAsString
        // then throws NullPointerException; every value, the per-day fields included, is stored as
        // a string.
        category.setAvailableFrom(jsonObject.get("available_from").getAsString());
        category.setAvailableTill(jsonObject.get("available_till").getAsString());
        category.setFri(jsonObject.get("fri").getAsString());
        category.setId(jsonObject.get("id").getAsString());
        category.setMon(jsonObject.get("mon").getAsString());
        category.setName(jsonObject.get("name").getAsString());
        category.setSat(jsonObject.get("sat").getAsString());
        category.setSun(jsonObject.get("sun").getAsString());
        category.setThurs(jsonObject.get("thurs").getAsString());
        category.setTues(jsonObject.get("tues").getAsString());
        category.setWed(jsonObject.get("wed").getAsString());

        return category;
    }

    public ArrayList<DishCategoryData> parseCategories(JsonElement jsonElement) {
        ArrayList<DishCategoryData> categoryData = new ArrayList<DishCategoryData>();
        if (jsonElement.isJsonArray()) {
            JsonArray jsonArray = (JsonArray) jsonElement;
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                categoryData.add(parseCategory(jsonObject));
            }
        } else
            categoryData.add(parseCategory((JsonObject) jsonElement));

        return categoryData;
    }


}
