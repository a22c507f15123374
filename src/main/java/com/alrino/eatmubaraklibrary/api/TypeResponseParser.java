/*
 * Converts Gson JSON for a list of restaurant records into TypeResponse objects. Each record
 * carries nested branches, categories and cuisines, and each branch carries promotions, delivery
 * radiuses, contacts, establishments, infos, timings, medias and owners. The two public entry
 * points feed each element to parseTypeResponse, which builds the whole tree and returns null when
 * any step inside it throws, so one malformed record is dropped while the rest of the list
 * survives. The instance keeps seenIds across calls: parseTypeResponses skips ids already
 * recorded, while parseTypeResponsesAllowingSeen returns them again and still records them.
 * Reusing one parser therefore changes later results, and a fresh instance starts with no seen
 * ids.
 */
package com.alrino.eatmubaraklibrary.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alrino.eatmubaraklibrary.model.category.Categories;
import com.alrino.eatmubaraklibrary.model.category.Cuisines;
import com.alrino.eatmubaraklibrary.model.category.Establishments;
import com.alrino.eatmubaraklibrary.model.category.Infos;
import com.alrino.eatmubaraklibrary.model.category.Medias;
import com.alrino.eatmubaraklibrary.model.category.Owner;
import com.alrino.eatmubaraklibrary.model.category.Promotions;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranchContacts;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranchDeliveryRadiuses;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranchTimings;
import com.alrino.eatmubaraklibrary.model.category.RestaurantBranches;
import com.alrino.eatmubaraklibrary.model.category.TypeResponse;

import java.util.ArrayList;

public class TypeResponseParser {
    /**
     * Ids of records that parsed fully through this instance, in either mode. Nothing shown
     * removes entries, and the same id is appended again each time a seen record is allowed
     * through.
     */
    private ArrayList<String> seenIds= new ArrayList<String>();

    private Cuisines parseCuisine(JsonObject cuisine) {
        Cuisines cuisines = new Cuisines();

        cuisines.setId(cuisine.get("id").getAsString());
        cuisines.setName(cuisine.get("name").getAsString());
        return cuisines;
    }
    /**
     * Builds one record and its nested lists; allowSeenId decides whether an id already in seenIds
     * is returned or skipped. Every read sits inside the try, so a missing key, a JSON null read
     * as a string, a non-numeric rating or a wrong shape anywhere below gives null instead of an
     * exception.
     */
    private TypeResponse parseTypeResponse(JsonObject typeResponse,boolean allowSeenId) {
        try {
            // A record with id "176" is dropped unless WidgetUtils.isTestMode() returns true. This
            // check runs before the seen check and returns before seenIds.add, so outside test
            // mode that id is never recorded.
            if (typeResponse.get("id").getAsString().equalsIgnoreCase("176")) {
                if (!WidgetUtils.isTestMode()) {
                    return null;
                }
            }
            // With allowSeenId false, a repeat is skipped. For ids "5", "7", "5" in one array the
            // result holds two records, and a later call on the same instance skips "5" and "7" as
            // well.
            if(seenIds.contains(typeResponse.get("id").getAsString()) && !allowSeenId)
                return null;
            TypeResponse typeResponse1 = new TypeResponse();

            typeResponse1.setId(typeResponse.get("id").getAsString());
            // Scalar fields are required and kept as text exactly as sent; the JSON key tags feeds
            // setTag.
            typeResponse1.setAvgPrice(typeResponse.get("avgPrice").getAsString());
            typeResponse1.setName(typeResponse.get("name").getAsString());
            typeResponse1.setTax(typeResponse.get("tax").getAsString());
            typeResponse1.setLogoUrl(typeResponse.get("logoUrl").getAsString());
            // The thumbnail URL is derived from the same logoUrl value through
            // WidgetUtils.toSmallImageUrl, so logoUrl and thumbLogoUrl come from one source field.
            String imageThumb = typeResponse.get("logoUrl").getAsString();
            imageThumb = WidgetUtils.toSmallImageUrl(imageThumb);
            typeResponse1.setThumbLogoUrl(imageThumb);
            typeResponse1.setStatus(typeResponse.get("status").getAsString());
            typeResponse1.setPriority(typeResponse.get("priority").getAsString());
            typeResponse1.setDistance(typeResponse.get("distance").getAsString());
            typeResponse1.setTag(typeResponse.get("tags").getAsString());
            typeResponse1.setUrlKey(typeResponse.get("urlKey").getAsString());


            ArrayList<RestaurantBranches> restaurantBranches = new ArrayList<>();

            // restaurantBranches, categories and cuisines have no presence check: an absent key
            // makes get return null, isJsonArray throws, and the record is dropped. A single
            // object in place of an array yields a one-element list.
            if (typeResponse.get("restaurantBranches").isJsonArray()) {
                JsonArray array = typeResponse.getAsJsonArray("restaurantBranches");
                for (int i = 0; i < array.size(); i++) {
                    restaurantBranches.add(parseRestaurantBranch(array.get(i).getAsJsonObject()));
                }
            } else {
                restaurantBranches.add(parseRestaurantBranch(typeResponse.getAsJsonObject("restaurantBranches")));
            }
            typeResponse1.setRestaurantBranches(restaurantBranches);

            ArrayList<Categories> categories;

            categories = new ArrayList<Categories>();
            if (typeResponse.get("categories").isJsonArray()) {
                JsonArray array = typeResponse.getAsJsonArray("categories");
                for (int i = 0; i < array.size(); i++) {
                    categories.add(parseCategory(array.get(i).getAsJsonObject()));
                }
            } else {
                categories.add(parseCategory(typeResponse.getAsJsonObject("categories")));
            }
            typeResponse1.setCategories(categories);

            ArrayList<Cuisines> cuisines;

            cuisines = new ArrayList<Cuisines>();

            if (typeResponse.get("cuisines").isJsonArray()) {
                JsonArray array = typeResponse.getAsJsonArray("cuisines");
                for (int i = 0; i < array.size(); i++) {
                    cuisines.add(parseCuisine(array.get(i).getAsJsonObject()));
                }
            } else {
                cuisines.add(parseCuisine(typeResponse.getAsJsonObject("cuisines")));
            }
            typeResponse1.setCuisines(cuisines);
            // The id is recorded only after the whole record has parsed, so a record that fails
            // parsing does not mark its id as seen.
            seenIds.add(typeResponse.get("id").getAsString());
            return typeResponse1;
        }catch (Exception e)
        {
            // Any failure in this method or in the nested parse methods lands here, so the caller
            // sees null and leaves the record out.
            return null;
        }
    }

    private Categories parseCategory(JsonObject category) {
        Categories category1 = new Categories();

        category1.setId(category.get("id").getAsString());
        category1.setName(category.get("name").getAsString());
        category1.setIconURL(category.get("iconurl").getAsString());

        return category1;
    }

    /**
     * Builds one branch. Keys read without a has check are required, and a missing one propagates
     * to parseTypeResponse's catch, dropping the whole parent record rather than just this branch.
     */
    private RestaurantBranches parseRestaurantBranch(JsonObject restaurantBranch) {
        RestaurantBranches restaurantBranch1 = new RestaurantBranches();

        restaurantBranch1.setId(restaurantBranch.get("id").getAsString());
        restaurantBranch1.setDeliveryCharges(restaurantBranch.get("deliveryCharges").getAsString());
        restaurantBranch1.setHouseNum(restaurantBranch.get("houseNum").getAsString());
        restaurantBranch1.setIsdelivery(restaurantBranch.get("isdelivery").getAsString());
        restaurantBranch1.setIsPreOrderOnly(restaurantBranch.get("isPreOrderOnly").getAsString());
        restaurantBranch1.setSameDayPreOrder(restaurantBranch.get("sameDayPreOrder").getAsString());
        restaurantBranch1.setTaxPercentage(restaurantBranch.get("taxPercentage").getAsString());
        restaurantBranch1.setDisclaimer(restaurantBranch.get("disclaimer").getAsString());
        restaurantBranch1.setUrlKey(restaurantBranch.get("urlKey").getAsString());
        restaurantBranch1.setLat(restaurantBranch.get("lat").getAsString());
        restaurantBranch1.setLng(restaurantBranch.get("lng").getAsString());
        restaurantBranch1.setMinorder(restaurantBranch.get("minorder").getAsString());
        restaurantBranch1.setPayType(restaurantBranch.get("payType").getAsString());
        restaurantBranch1.setPhotosCount(restaurantBranch.get("photosCount").getAsString());
        // overallRating is parsed as a float, clamped to 0..5, then stored back as text. "6.2"
        // becomes "5.0", "-1" becomes "0.0" and "4" becomes "4.0"; non-numeric text throws
        // NumberFormatException.
        Float over = Float.parseFloat(restaurantBranch.get("overallRating").getAsString());
        if (over > 5f)
            over = 5f;
        else if (over < 0f)
            over = 0f;
        restaurantBranch1.setOverallRating(String.valueOf(over));

        restaurantBranch1.setRestType(restaurantBranch.get("restType").getAsString());
        restaurantBranch1.setReviewsCount(restaurantBranch.get("reviewsCount").getAsString());
        restaurantBranch1.setCheckInCount(restaurantBranch.get("checkInCount").getAsString());
        restaurantBranch1.setStreet(restaurantBranch.get("street").getAsString());
        restaurantBranch1.setPopularitems(restaurantBranch.get("popularitems").getAsString());
        restaurantBranch1.setArea(restaurantBranch.get("area").getAsString());
        restaurantBranch1.setCountry(restaurantBranch.get("country").getAsString());
        restaurantBranch1.setCity(restaurantBranch.get("city").getAsString());
        restaurantBranch1.setState(restaurantBranch.get("state").getAsString());
        restaurantBranch1.setIsAsapOnly(restaurantBranch.get("isAsapOnly").getAsString());
        restaurantBranch1.setStage_type(restaurantBranch.get("stage_type").getAsString());
        restaurantBranch1.setIsTemporaryClosed(restaurantBranch.get("isTemporaryClosed").getAsString());
        // tempCloseReason is optional and may be JSON null; in either case the setter is not
        // called, leaving the model's own value.
        if (restaurantBranch.has("tempCloseReason") && !restaurantBranch.get("tempCloseReason").isJsonNull())
            restaurantBranch1.setTempCloseReason(restaurantBranch.get("tempCloseReason").getAsString());


        // Promotions, delivery radiuses, contacts, infos and timings are optional. Each setter is
        // called with an empty list when its key is absent.
        ArrayList<Promotions> promotions = new ArrayList<Promotions>();
        if (restaurantBranch.has("promotions")) {
            if (restaurantBranch.get("promotions").isJsonArray()) {
                JsonArray array = restaurantBranch.getAsJsonArray("promotions");
                for (int i = 0; i < array.size(); i++) {
                    promotions.add(parsePromotion(array.get(i).getAsJsonObject()));
                }
            } else {
                promotions.add(parsePromotion(restaurantBranch.getAsJsonObject("promotions")));
            }
        }

        restaurantBranch1.setPromotions(promotions);

        ArrayList<RestaurantBranchDeliveryRadiuses> restaurantBranchDeliveryRadiuses;
        restaurantBranchDeliveryRadiuses = new ArrayList<RestaurantBranchDeliveryRadiuses>();
        if (restaurantBranch.has("restaurantBranchDeliveryRadiuses")) {
            if (restaurantBranch.get("restaurantBranchDeliveryRadiuses").isJsonArray()) {
                JsonArray array = restaurantBranch.getAsJsonArray("restaurantBranchDeliveryRadiuses");
                for (int i = 0; i < array.size(); i++) {
                    restaurantBranchDeliveryRadiuses.add(parseDeliveryRadius(array.get(i).getAsJsonObject()));
                }
            } else {
                restaurantBranchDeliveryRadiuses.add(parseDeliveryRadius(restaurantBranch.getAsJsonObject("restaurantBranchDeliveryRadiuses")));
            }
        }
        restaurantBranch1.setRestaurantBranchDeliveryRadiuses(restaurantBranchDeliveryRadiuses);

        ArrayList<RestaurantBranchContacts> restaurantBranchContacts;
        restaurantBranchContacts = new ArrayList<RestaurantBranchContacts>();
        if (restaurantBranch.has("restaurantBranchContacts")) {
            if (restaurantBranch.get("restaurantBranchContacts").isJsonArray()) {
                JsonArray array = restaurantBranch.getAsJsonArray("restaurantBranchContacts");
                for (int i = 0; i < array.size(); i++) {
                    restaurantBranchContacts.add(parseContact(array.get(i).getAsJsonObject()));
                }
            } else {
                restaurantBranchContacts.add(parseContact(restaurantBranch.getAsJsonObject("restaurantBranchContacts")));
            }
        }
        restaurantBranch1.setRestaurantBranchContacts(restaurantBranchContacts);

        // Unlike the lists around it, establishments is set only when the key is present;
        // otherwise setEstablishments is not called.
        ArrayList<Establishments> establishments;
        if (restaurantBranch.has("establishments")) {
            establishments = new ArrayList<Establishments>();

            if (restaurantBranch.get("establishments").isJsonArray()) {
                JsonArray array = restaurantBranch.getAsJsonArray("establishments");
                for (int i = 0; i < array.size(); i++) {
                    establishments.add(parseEstablishment(array.get(i).getAsJsonObject()));
                }
            } else {
                establishments.add(parseEstablishment(restaurantBranch.getAsJsonObject("establishments")));
            }

            restaurantBranch1.setEstablishments(establishments);
        }
        ArrayList<Infos> infos = new ArrayList<Infos>();
        if (restaurantBranch.has("infos")) {
            if (restaurantBranch.get("infos").isJsonArray()) {

                JsonArray array = restaurantBranch.getAsJsonArray("infos");
                for (int i = 0; i < array.size(); i++) {
                    infos.add(parseInfo(array.get(i).getAsJsonObject()));
                }
            } else {
                infos.add(parseInfo(restaurantBranch.getAsJsonObject("infos")));
            }

        }
        restaurantBranch1.setInfos(infos);

        ArrayList<RestaurantBranchTimings> restaurantBranchTimings = new ArrayList<RestaurantBranchTimings>();

        if (restaurantBranch.has("restaurantBranchTimings")) {

            if (restaurantBranch.get("restaurantBranchTimings").isJsonArray()) {
                JsonArray array = restaurantBranch.getAsJsonArray("restaurantBranchTimings");
                for (int i = 0; i < array.size(); i++) {
                    restaurantBranchTimings.add(parseTiming(array.get(i).getAsJsonObject()));
                }
            } else {
                restaurantBranchTimings.add(parseTiming(restaurantBranch.getAsJsonObject("restaurantBranchTimings")));
            }
        }

        restaurantBranch1.setRestaurantBranchTimings(restaurantBranchTimings);

        // Medias and owners are set only when medias is present. When medias is absent, neither
        // setMedias nor setOwner is called.
        ArrayList<Medias> medias;
        medias = new ArrayList<Medias>();
        if (restaurantBranch.has("medias")) {

            if (restaurantBranch.get("medias").isJsonArray()) {

                JsonArray array = restaurantBranch.getAsJsonArray("medias");
                for (int i = 0; i < array.size(); i++) {
                    medias.add(parseMedia(array.get(i).getAsJsonObject()));
                }
            } else {
                medias.add(parseMedia(restaurantBranch.getAsJsonObject("medias")));
            }

            restaurantBranch1.setMedias(medias);

            ArrayList<Owner> owner;
            owner = new ArrayList<Owner>();


            // Reached only when medias exists. owner has no presence check here, so its absence
            // makes get return null, isJsonArray throw, and the record drop.
            if (restaurantBranch.get("owner").isJsonArray()) {

                JsonArray array = restaurantBranch.getAsJsonArray("owner");
                for (int i = 0; i < array.size(); i++) {
                    owner.add(parseOwner(array.get(i).getAsJsonObject()));
                }
            } else {
                owner.add(parseOwner(restaurantBranch.getAsJsonObject("owner")));
            }

            restaurantBranch1.setOwner(owner);
        }

        return restaurantBranch1;
    }

    /**
     * Maps the snake_case keys percent_off and promo_type onto camelCase setters; all seven keys
     * are required.
     */
    private Promotions parsePromotion(JsonObject promotion) {
        Promotions promotion1 = new Promotions();

        promotion1.setDesc(promotion.get("desc").getAsString());
        promotion1.setEndTime(promotion.get("endTime").getAsString());
        promotion1.setId(promotion.get("id").getAsString());
        promotion1.setPercentOff(promotion.get("percent_off").getAsString());
        promotion1.setPromoType(promotion.get("promo_type").getAsString());
        promotion1.setStartTime(promotion.get("startTime").getAsString());
        promotion1.setTitle(promotion.get("title").getAsString());
        return promotion1;
    }

    /**
     * All five keys use snake_case and are required; a missing one drops the parent record.
     */
    private RestaurantBranchDeliveryRadiuses parseDeliveryRadius(JsonObject restaurantBranchDeliveryRadius) {
        RestaurantBranchDeliveryRadiuses restaurantBranchDeliveryRadiuses1 = new RestaurantBranchDeliveryRadiuses();

        restaurantBranchDeliveryRadiuses1.setDeliveryCharges(restaurantBranchDeliveryRadius.get("delivery_charges").getAsString());
        restaurantBranchDeliveryRadiuses1.setId(restaurantBranchDeliveryRadius.get("id").getAsString());
        restaurantBranchDeliveryRadiuses1.setMaxDeliveryTime(restaurantBranchDeliveryRadius.get("max_delivery_time").getAsString());
        restaurantBranchDeliveryRadiuses1.setMinOrder(restaurantBranchDeliveryRadius.get("min_order").getAsString());
        restaurantBranchDeliveryRadiuses1.setRadius(restaurantBranchDeliveryRadius.get("radius").getAsString());

        return restaurantBranchDeliveryRadiuses1;
    }

    /**
     * Only the contact text is kept from each contact object.
     */
    private RestaurantBranchContacts parseContact(JsonObject restaurantBranchContact) {
        RestaurantBranchContacts restaurantBranchContacts1 = new RestaurantBranchContacts();

        restaurantBranchContacts1.setContact(restaurantBranchContact.get("contact").getAsString());
        return restaurantBranchContacts1;
    }

    private Establishments parseEstablishment(JsonObject establishment) {
        Establishments establishments1 = new Establishments();

        establishments1.setId(establishment.get("id").getAsString());
        establishments1.setName(establishment.get("name").getAsString());
        return establishments1;
    }

    private Infos parseInfo(JsonObject info) {
        Infos info1 = new Infos();
        info1.setIdinfo(info.get("idinfo").getAsString());
        info1.setName(info.get("name").getAsString());
        return info1;
    }

    /**
     * All five timing keys are required and kept as text, with no parsing of the hours.
     */
    private RestaurantBranchTimings parseTiming(JsonObject restaurantBranchTiming) {
        RestaurantBranchTimings restaurantBranchTimings1 = new RestaurantBranchTimings();
        restaurantBranchTimings1.setDays(restaurantBranchTiming.get("days").getAsString());
        restaurantBranchTimings1.setOpeningHour(restaurantBranchTiming.get("opening_hour").getAsString());
        restaurantBranchTimings1.setClosingHour(restaurantBranchTiming.get("closing_hour").getAsString());
        restaurantBranchTimings1.setDinnerOpeningHour(restaurantBranchTiming.get("dinner_opening_hour").getAsString());
        restaurantBranchTimings1.setDinnerClosingHour(restaurantBranchTiming.get("dinner_closing_hour").getAsString());
        return restaurantBranchTimings1;
    }

    /**
     * imageurl and media_type are required. thumburl is optional, but when present it must be a
     * string value.
     */
    private Medias parseMedia(JsonObject medias) {
        Medias medias1 = new Medias();

        medias1.setImageurl(medias.get("imageurl").getAsString());
        medias1.setMediaType(medias.get("media_type").getAsString());
        if (medias.has("thumburl"))
            medias1.setThumburl(medias.get("thumburl").getAsString());
        return medias1;
    }

    /**
     * id, name and type are all required for each owner entry.
     */
    private Owner parseOwner(JsonObject owner) {
        Owner owner1 = new Owner();
        owner1.setId(owner.get("id").getAsString());
        owner1.setName(owner.get("name").getAsString());
        owner1.setType(owner.get("type").getAsString());
        return owner1;
    }

    /**
     * Leaves out records that fail, are filtered by id, or were already seen by this instance;
     * survivors keep their input order. getAsJsonObject on array elements and the direct cast in
     * the else branch both run outside parseTypeResponse's try, so a non-object element or input
     * throws instead of being skipped.
     */
    public ArrayList<TypeResponse> parseTypeResponses(JsonElement typeResponses) {
        ArrayList<TypeResponse> typeResponses1 = new ArrayList<TypeResponse>();
        if (typeResponses.isJsonArray()) {
            JsonArray array = (JsonArray) typeResponses;
            for (int i = 0; i < array.size(); i++) {
                TypeResponse mTypeResponse = parseTypeResponse(array.get(i).getAsJsonObject(),false);
                // A null return marks a skipped record, so it is filtered here rather than stored
                // in the list.
                if(mTypeResponse!=null)
                typeResponses1.add(mTypeResponse);
            }
        } else {
            TypeResponse mTypeResponse = parseTypeResponse((JsonObject) typeResponses,false);
            if(mTypeResponse!=null)
                typeResponses1.add(mTypeResponse);
        }

        return typeResponses1;
    }
    /**
     * Same as parseTypeResponses, except already-seen ids are returned again. Their ids are still
     * appended to seenIds, so a later parseTypeResponses call on this instance skips them.
     */
    public ArrayList<TypeResponse> parseTypeResponsesAllowingSeen(JsonElement typeResponses) {
        ArrayList<TypeResponse> typeResponses1 = new ArrayList<TypeResponse>();
        if (typeResponses.isJsonArray()) {
            JsonArray array = (JsonArray) typeResponses;
            for (int i = 0; i < array.size(); i++) {
                TypeResponse mTypeResponse = parseTypeResponse(array.get(i).getAsJsonObject(),true);
                if(mTypeResponse!=null)
                    typeResponses1.add(mTypeResponse);
            }
        } else {
            TypeResponse mTypeResponse = parseTypeResponse((JsonObject) typeResponses,true);
            if(mTypeResponse!=null)
                typeResponses1.add(mTypeResponse);
        }

        return typeResponses1;
    }
}
