/*
 * Turns Gson JSON trees for a menu into Dishes model objects. parseDishSubSections walks each
 * sub-section, each sub-section walks its dishes through parseDish, each dish walks its options
 * through parseDishOptionsList and parseDishOptions, and each option walks its sub-options. At
 * every level a field may hold either an array or a single object, and both forms yield a list.
 * Values are read with getAsString and nothing is caught here, so a missing required key or a
 * wrong shape throws to the caller. The parser keeps no state between calls.
 */
package com.alrino.eatmubaraklibrary.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alrino.eatmubaraklibrary.model.order.DishOptions;
import com.alrino.eatmubaraklibrary.model.order.DishSubOptions;
import com.alrino.eatmubaraklibrary.model.order.DishSubSection;
import com.alrino.eatmubaraklibrary.model.order.Dishes;

import java.util.ArrayList;

public class DishParser {
    /**
     * Requires id and name. A missing dishs key gives an empty list rather than an error, and a
     * single dish object becomes a one-element list.
     */
    private DishSubSection parseDishSubSection(JsonObject dishSubSection) {
        DishSubSection dishSubSection1 = new DishSubSection();
        dishSubSection1.setId(dishSubSection.get("id").getAsString());
        dishSubSection1.setName(dishSubSection.get("name").getAsString());

        ArrayList<Dishes> dishes = new ArrayList<Dishes>();

        if (dishSubSection.has("dishs")) {
            if (dishSubSection.get("dishs").isJsonArray()) {
                JsonArray array = dishSubSection.get("dishs").getAsJsonArray();
                for (int i = 0; i < array.size(); i++) {
                    dishes.add(parseDish(array.get(i).getAsJsonObject()));
                }
            } else {
                dishes.add(parseDish(dishSubSection.get("dishs").getAsJsonObject()));
            }
        }

        dishSubSection1.setDishs(dishes);
        return dishSubSection1;
    }

    /**
     * id, name, price, linked_suboption and discount_price are required keys; taxPrice is
     * optional.
     */
    private DishSubOptions parseDishSubOptions(JsonObject dishSubOption) {
        DishSubOptions dishSubOptions = new DishSubOptions();
        dishSubOptions.setId(dishSubOption.get("id").getAsString());
        dishSubOptions.setName(dishSubOption.get("name").getAsString());
        dishSubOptions.setPrice(dishSubOption.get("price").getAsString());
        // taxPrice falls back to the price as sent, read before any discount replaces it. With
        // price "10.0", no taxPrice and discount_price "8.0", the result has price "8.0" and
        // taxPrice "10.0".
        String price = "";
        if (dishSubOption.has("taxPrice"))
            price = dishSubOption.get("taxPrice").getAsString();
        else price = dishSubOption.get("price").getAsString();
        dishSubOptions.setTaxPrice(price);

        dishSubOptions.setLinked_suboption(dishSubOption.get("linked_suboption").getAsString());
        dishSubOptions.setDiscount_price(dishSubOption.get("discount_price").getAsString());

        // Only the exact text "0.0" (in any case) counts as no discount; any other value,
        // including "0", overwrites price.
        if(!dishSubOptions.getDiscount_price().equalsIgnoreCase("0.0")){
            dishSubOptions.setPrice(dishSubOptions.getDiscount_price());
        }
        return dishSubOptions;
    }

    /**
     * Public entry for one dish. desc, taxPrice and dishOptions are optional and default to an
     * empty string, the price and an empty list; every other key read here must be present.
     */
    public Dishes parseDish(JsonObject dish) {
        Dishes dish1 = new Dishes();

        dish1.setBaseprice(dish.get("baseprice").getAsString());
        dish1.setDiscountPrice(dish.get("discountPrice").getAsString());
        dish1.setId(dish.get("id").getAsString());
        dish1.setIsdeal(dish.get("isdeal").getAsString());
        dish1.setName(dish.get("name").getAsString());
        dish1.setPrice(dish.get("price").getAsString());
        dish1.setTotalOrders(dish.get("totalOrders").getAsString());
        dish1.setSpecial_delivery_type(dish.get("special_delivery_type").getAsString());
        String price = "";
        if (dish.has("taxPrice"))
            price = dish.get("taxPrice").getAsString();
        else price = dish.get("price").getAsString();
        dish1.setTaxPrice(price);

        String description = "";
        if (dish.has("desc"))
            description = dish.get("desc").getAsString();

        dish1.setDesc(description);

        ArrayList<DishOptions> dishOpts=new ArrayList<>();
        if (dish.has("dishOptions")) {
            dishOpts= parseDishOptionsList(dish.get("dishOptions"));
        }

        dish1.setDishOptions(dishOpts);
        return dish1;
    }

    /**
     * Accepts either an array of sub-section objects or a single object. The non-array branch
     * casts directly, so a primitive or JSON null input throws ClassCastException.
     */
    public ArrayList<DishSubSection> parseDishSubSections(JsonElement dishSubSections) {
        ArrayList<DishSubSection> dishSubSections1 = new ArrayList<DishSubSection>();

        if (dishSubSections.isJsonArray()) {
            JsonArray array = (JsonArray) dishSubSections;
            for (int i = 0; i < array.size(); i++) {
                dishSubSections1.add(parseDishSubSection(array.get(i).getAsJsonObject()));
            }
        } else {
            dishSubSections1.add(parseDishSubSection((JsonObject) dishSubSections));
        }

        return dishSubSections1;
    }

    public DishOptions parseDishOptions(JsonObject dishOption) {
        DishOptions dishOptions = new DishOptions();

        dishOptions.setId(dishOption.get("id").getAsString());
        dishOptions.setMultiselect(dishOption.get("multiselect").getAsString());
        dishOptions.setMax_multi_select_count(dishOption.get("max_multi_select_count").getAsString());
        dishOptions.setMin_multi_select_count(dishOption.get("min_multi_select_count").getAsString());
        dishOptions.setLinked_option(dishOption.get("linked_option").getAsString());
        dishOptions.setName(dishOption.get("name").getAsString());
        dishOptions.setRequired(dishOption.get("required").getAsString());

        ArrayList<DishSubOptions> dishSubOptionsArrayList = new ArrayList<DishSubOptions>();
        // Unlike dishs and dishOptions, dishSubOptions has no presence check. The key must exist,
        // since get returns null for an absent key and isJsonArray then throws.
        if (dishOption.get("dishSubOptions").isJsonArray()) {
            JsonArray array = dishOption.get("dishSubOptions").getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                dishSubOptionsArrayList.add(parseDishSubOptions(array.get(i).getAsJsonObject()));
            }
        } else {
            dishSubOptionsArrayList.add(parseDishSubOptions(dishOption.get("dishSubOptions").getAsJsonObject()));
        }

        dishOptions.setDishSubOptions(dishSubOptionsArrayList);
        return dishOptions;
    }

    /**
     * Used by parseDish and callable directly. An empty array gives an empty list, and each
     * element must be an object.
     */
    public ArrayList<DishOptions> parseDishOptionsList(JsonElement dishOpts)
    {
        ArrayList<DishOptions> dishOptionsArrayList = new ArrayList<>();
        if (dishOpts.isJsonArray()) {
            JsonArray array = dishOpts.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                dishOptionsArrayList.add(parseDishOptions(array.get(i).getAsJsonObject()));
            }
        } else {
            dishOptionsArrayList.add(parseDishOptions(dishOpts.getAsJsonObject()));
        }
        return dishOptionsArrayList;
    }
}
