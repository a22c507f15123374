/*
 * Turns Gson address JSON into AddressData objects, one per array element or a single one for a
 * lone object. parseAddresses picks the input shape and hands each object to parseAddress, which
 * copies string fields by key; nothing is kept between calls.
 */
package com.alrino.eatmubaraklibrary.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alrino.eatmubaraklibrary.model.address.AddressData;

import java.util.ArrayList;

public class AddressParser {

    private AddressData parseAddress(JsonObject jsonObject) {
        AddressData address = new AddressData();
        // When addressText is present, the area, city, country and state fields are not read at
        // all. Otherwise the four IDs are required and their names are optional, because Gson's
        // get returns null for a missing key and getAsString then throws NullPointerException.
        if (jsonObject.has("addressText"))
            address.setAddressText(jsonObject.get("addressText").getAsString());
        else {
            if (jsonObject.has("area")) address.setArea(jsonObject.get("area").getAsString());
            address.setAreaId(jsonObject.get("areaId").getAsString());
            if (jsonObject.has("city")) address.setCity(jsonObject.get("city").getAsString());
            address.setCityId(jsonObject.get("cityId").getAsString());
            if (jsonObject.has("country"))
                address.setCountry(jsonObject.get("country").getAsString());
            address.setCountryId(jsonObject.get("countryId").getAsString());
            if (jsonObject.has("state")) address.setState(jsonObject.get("state").getAsString());
            address.setStateId(jsonObject.get("stateId").getAsString());
        }
        // These six keys are read in both branches, so each one must be present in every address
        // object.
        address.setHouseNum(jsonObject.get("house_num").getAsString());
        address.setId(jsonObject.get("id").getAsString());
        address.setUserId(jsonObject.get("userId").getAsString());
        address.setLat(jsonObject.get("lat").getAsString());
        address.setLong_(jsonObject.get("lng").getAsString());
        address.setStreet(jsonObject.get("street").getAsString());
        return address;
    }

    public ArrayList<AddressData> parseAddresses(JsonElement jsonElement) {
        ArrayList<AddressData> addressData = new ArrayList<AddressData>();
        if (jsonElement.isJsonArray()) {
            JsonArray jsonArray = (JsonArray) jsonElement;
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                addressData.add(parseAddress(jsonObject));
            }
        } else
            addressData.add(parseAddress((JsonObject) jsonElement));

        return addressData;
    }


}
