// Stub backend for the app: the food ordering service of the EatMubarak widget, its Sim Sim, JazzCash and Easypaisa payments and the maps geocoder.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The widget's service answers under the path names the widget's settings file gives it
 * (stubs/server/eatmubarak_sdk.properties), each in {"response":{"status","msg","data"}}:
 * em_token checks the host's API key ("foodClients") and hands out the Basic-auth credentials
 * every later call must carry; em_signin finds or makes the food user ("foodUsers") by email or
 * phone; em_nearby, em_search and em_branch list restaurants ("foodRestaurants", their branches
 * with hours, delivery radiuses, menu categories and dishes); em_addresses, em_add_address and
 * em_delete_address keep "foodAddresses"; em_place_order, em_confirm_order and em_reject_order
 * keep "foodOrders" (a paid order is confirmed only against a payment in "foodPayments" of its
 * amount); em_orders lists a user's orders; em_promo and em_use_promo check and count promo codes
 * ("foodPromos", uses in "foodPromoUses").
 * The payment services take money from their own accounts: simsim_customer_info finds a Sim Sim
 * wallet and sends an OTP (read by tests through State.lastSmsCode) with a token in the FN-Token
 * header, simsim_payment pays with token and OTP; the JazzCash SOAP call (StatusService_v11.svc)
 * checks the merchant, password and secure hash; the Easypaisa SOAP call
 * (PartnerBusinessService) checks the store. The maps geocoder (geocode/json) names the nearest
 * area of "foodCities".
 */
final class FoodApi {

    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss", Locale.ENGLISH);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /** A place farther than this from every known area has no address. */
    private static final double GEOCODE_KM = 30;
    private static final String[] DAYS = {"sun", "mon", "tues", "wed", "thurs", "fri", "sat"};

    private FoodApi() {
    }

    static void register(StubServer s) {
        s.on("em_token", FoodApi::token);
        s.on("em_signin", authed(FoodApi::signIn));
        s.on("em_nearby", authed(FoodApi::nearby));
        s.on("em_search", authed(FoodApi::search));
        s.on("em_branch", authed(FoodApi::branch));
        s.on("em_dish_categories", authed(FoodApi::dishCategories));
        s.on("em_dishes", authed(FoodApi::dishes));
        s.on("em_addresses", authed(FoodApi::addresses));
        s.on("em_add_address", authed(FoodApi::addAddress));
        s.on("em_delete_address", authed(FoodApi::deleteAddress));
        s.on("em_place_order", authed(FoodApi::placeOrder));
        s.on("em_confirm_order", authed(FoodApi::confirmOrder));
        s.on("em_reject_order", authed(FoodApi::rejectOrder));
        s.on("em_orders", authed(FoodApi::orders));
        s.on("em_promo", authed(FoodApi::promo));
        s.on("em_use_promo", authed(FoodApi::usePromo));
        s.on("simsim_customer_info", FoodApi::simSimCustomer);
        s.on("simsim_payment", FoodApi::simSimPayment);
        s.on("statusservice_v11.svc", FoodApi::jazzCash);
        s.on("partnerbusinessservice", FoodApi::easypaisa);
        s.on("json", (r, st) -> r.path.contains("/directions/") ? MovieApi.directions(r, st) : geocode(r, st));
    }

    // ---- envelope and helpers ----------------------------------------------------------------

    static Reply reply(String status, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        if (data != null) {
            r.add("data", data);
        }
        JsonObject o = new JsonObject();
        o.add("response", r);
        return Reply.json(o);
    }

    /** Every call but the token check carries the Basic credentials the token check gave out. */
    private static StubServer.Handler authed(StubServer.Handler h) {
        return (r, s) -> client(r, s) == null ? new Reply(401, "application/json; charset=utf-8", "{}") : h.handle(r, s);
    }

    private static JsonObject client(Req r, State s) {
        String auth = r.header("Authorization");
        if (!auth.startsWith("Basic ")) {
            return null;
        }
        String pair;
        try {
            pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (JsonElement e : s.list("foodClients")) {
            JsonObject c = e.getAsJsonObject();
            if (pair.equals(Reply.str(c, "username") + ":" + Reply.str(c, "password"))) {
                return c;
            }
        }
        return null;
    }

    private static String now(State s) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(s.now()), ZoneOffset.UTC).format(STAMP);
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static int intOf(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String money(double v) {
        return String.format(Locale.ENGLISH, "%.2f", v);
    }

    private static JsonObject user(State s, String id) {
        return s.find("foodUsers", "id", id);
    }

    // ---- API key and sign-in -----------------------------------------------------------------

    /** key: the host's API key. Gives the server time (UTC), the Basic credentials and the source. */
    static Reply token(Req r, State s) {
        JsonObject c = s.find("foodClients", "key", r.param("key"));
        if (c == null) {
            return reply("401", "Invalid api key.", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("source_name", Reply.str(c, "source_name"));
        data.addProperty("payment_methods", Reply.str(c, "payment_methods"));
        JsonObject o = new JsonObject();
        o.addProperty("status", "200");
        o.addProperty("msg", "Success");
        o.addProperty("time", LocalDateTime.ofInstant(Instant.ofEpochMilli(s.now()), ZoneOffset.UTC).format(CLOCK));
        o.addProperty("username", Reply.str(c, "username"));
        o.addProperty("password", Reply.str(c, "password"));
        o.add("data", data);
        JsonObject env = new JsonObject();
        env.add("response", o);
        return Reply.json(env);
    }

    /** JSON body email, number, name, social_platform: the food user with that email or phone, made on first use. */
    static Reply signIn(Req r, State s) {
        String email = r.param("email").trim();
        String number = r.param("number").trim();
        if (email.isEmpty() && number.isEmpty()) {
            return reply("400", "Email or number is required.", null);
        }
        JsonObject found = null;
        for (JsonElement e : s.list("foodUsers")) {
            JsonObject u = e.getAsJsonObject();
            boolean sameMail = !email.isEmpty() && Reply.str(u, "email").equalsIgnoreCase(email);
            boolean samePhone = !number.isEmpty() && State.normalPhone(Reply.str(u, "number")).equals(State.normalPhone(number));
            if (sameMail || samePhone) {
                found = u;
                break;
            }
        }
        if (found == null) {
            found = new JsonObject();
            found.addProperty("id", s.nextId("foodUsers"));
            found.addProperty("name", r.param("name"));
            found.addProperty("email", email);
            found.addProperty("number", number);
            found.addProperty("platform", r.param("social_platform"));
            s.list("foodUsers").add(found);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", Reply.str(found, "id"));
        JsonObject data = new JsonObject();
        data.add("user", user);
        return reply("200", "Success", data);
    }

    // ---- restaurants -------------------------------------------------------------------------

    private static List<JsonObject> restaurants(State s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("foodRestaurants")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject cityOf(State s, String id) {
        return s.find("foodCities", "id", id);
    }

    /** One branch as the widget reads it: its hours every day of the week, radiuses, contact and promotions. */
    private static JsonObject branchJson(State s, JsonObject b) {
        JsonObject o = new JsonObject();
        JsonObject city = cityOf(s, Reply.str(b, "cityId"));
        o.addProperty("id", Reply.str(b, "id"));
        o.addProperty("deliveryCharges", Reply.str(Reply.arr(b, "radiuses").size() > 0
                ? Reply.arr(b, "radiuses").get(0).getAsJsonObject() : new JsonObject(), "delivery_charges"));
        o.addProperty("houseNum", Reply.str(b, "houseNum"));
        o.addProperty("street", Reply.str(b, "street"));
        o.addProperty("area", Reply.str(b, "area"));
        o.addProperty("city", Reply.str(city, "name"));
        o.addProperty("state", Reply.str(city, "state"));
        o.addProperty("country", "Pakistan");
        o.addProperty("lat", Reply.str(b, "lat"));
        o.addProperty("lng", Reply.str(b, "lng"));
        for (String k : new String[]{"isdelivery", "isPreOrderOnly", "sameDayPreOrder", "taxPercentage", "payType",
                "overallRating", "isAsapOnly", "isTemporaryClosed", "stage_type"}) {
            o.addProperty(k, Reply.str(b, k).isEmpty() ? "0" : Reply.str(b, k));
        }
        o.addProperty("minorder", Reply.str(b, "minorder").isEmpty() ? "0" : Reply.str(b, "minorder"));
        o.addProperty("disclaimer", Reply.str(b, "disclaimer"));
        o.addProperty("urlKey", Reply.str(b, "id"));
        o.addProperty("photosCount", "0");
        o.addProperty("restType", "1");
        o.addProperty("reviewsCount", "0");
        o.addProperty("checkInCount", "0");
        o.addProperty("popularitems", "");
        JsonArray radiuses = new JsonArray();
        int n = 0;
        for (JsonElement e : Reply.arr(b, "radiuses")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("id", Reply.str(b, "id") + "-" + (++n));
            radiuses.add(r);
        }
        o.add("restaurantBranchDeliveryRadiuses", radiuses);
        JsonArray contacts = new JsonArray();
        JsonObject contact = new JsonObject();
        contact.addProperty("contact", Reply.str(b, "contact"));
        contacts.add(contact);
        o.add("restaurantBranchContacts", contacts);
        JsonArray timings = new JsonArray();
        JsonObject hours = Reply.obj(b, "hours");
        String closed = Reply.str(b, "closedDays");
        for (int day = 1; day <= 7; day++) {
            JsonObject t = hours.deepCopy();
            if (closed.contains(String.valueOf(day))) {
                // a closed day opens and closes at the same hour
                t.addProperty("closing_hour", Reply.str(hours, "opening_hour"));
                t.addProperty("dinner_opening_hour", Reply.str(hours, "opening_hour"));
                t.addProperty("dinner_closing_hour", Reply.str(hours, "opening_hour"));
            }
            t.addProperty("days", String.valueOf(day));
            timings.add(t);
        }
        o.add("restaurantBranchTimings", timings);
        o.add("promotions", Reply.arr(b, "promotions").deepCopy());
        return o;
    }

    /** A restaurant with the given branches; distance is from (lat, lng) to its nearest one. */
    private static JsonObject restaurantJson(State s, JsonObject r, List<JsonObject> branches, double lat, double lng) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "avgPrice", "tax", "logoUrl", "tags"}) {
            o.addProperty(k, Reply.str(r, k));
        }
        o.addProperty("status", "1");
        o.addProperty("priority", "1");
        o.addProperty("urlKey", Reply.str(r, "id"));
        double nearest = Double.MAX_VALUE;
        JsonArray bs = new JsonArray();
        for (JsonObject b : branches) {
            nearest = Math.min(nearest, km(lat, lng, num(Reply.str(b, "lat")), num(Reply.str(b, "lng"))));
            bs.add(branchJson(s, b));
        }
        o.addProperty("distance", String.format(Locale.ENGLISH, "%.2f", nearest));
        o.add("restaurantBranches", bs);
        JsonArray categories = new JsonArray();
        for (JsonElement e : Reply.arr(r, "categoryIds")) {
            JsonObject c = new JsonObject();
            c.addProperty("id", e.getAsString());
            c.addProperty("name", "Restaurants");
            c.addProperty("iconurl", "");
            categories.add(c);
        }
        o.add("categories", categories);
        JsonArray cuisines = new JsonArray();
        int i = 0;
        for (JsonElement e : Reply.arr(r, "cuisines")) {
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(++i));
            c.addProperty("name", e.getAsString());
            cuisines.add(c);
        }
        o.add("cuisines", cuisines);
        return o;
    }

    private static List<JsonObject> branches(JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Reply.arr(r, "branches")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static boolean hasCategory(JsonObject r, String catId) {
        for (JsonElement e : Reply.arr(r, "categoryIds")) {
            if (e.getAsString().equals(catId)) {
                return true;
            }
        }
        return false;
    }

    /** lat, lng, d (km), catId, start, limit: restaurants of the category with a branch within d, nearest first. */
    static Reply nearby(Req r, State s) {
        double lat = num(r.param("lat"));
        double lng = num(r.param("lng"));
        double d = num(r.param("d"));
        String catId = r.param("catId");
        int start = Math.max(0, intOf(r.param("start"), 0));
        int limit = Math.max(1, intOf(r.param("limit"), 10));
        List<Object[]> found = new ArrayList<>();
        for (JsonObject rest : restaurants(s)) {
            if (!hasCategory(rest, catId)) {
                continue;
            }
            List<JsonObject> near = new ArrayList<>();
            double best = Double.MAX_VALUE;
            for (JsonObject b : branches(rest)) {
                double dist = km(lat, lng, num(Reply.str(b, "lat")), num(Reply.str(b, "lng")));
                if (dist <= d) {
                    near.add(b);
                    best = Math.min(best, dist);
                }
            }
            if (!near.isEmpty()) {
                found.add(new Object[]{best, restaurantJson(s, rest, near, lat, lng)});
            }
        }
        found.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(found.size(), start + limit); i++) {
            page.add((JsonObject) found.get(i)[1]);
        }
        if (page.size() == 0) {
            return reply("404", "No restaurants found near you.", new JsonArray());
        }
        return reply("200", "Success", page);
    }

    /** name, cityId: restaurants whose name, tags or cuisines hold the text, with their branches in the city. */
    static Reply search(Req r, State s) {
        String name = r.param("name").trim().toLowerCase(Locale.ROOT);
        String cityId = r.param("cityId").trim();
        JsonArray out = new JsonArray();
        for (JsonObject rest : restaurants(s)) {
            boolean match = Reply.str(rest, "name").toLowerCase(Locale.ROOT).contains(name)
                    || Reply.str(rest, "tags").toLowerCase(Locale.ROOT).contains(name);
            for (JsonElement c : Reply.arr(rest, "cuisines")) {
                match |= c.getAsString().toLowerCase(Locale.ROOT).contains(name);
            }
            List<JsonObject> inCity = new ArrayList<>();
            for (JsonObject b : branches(rest)) {
                if (Reply.str(b, "cityId").equals(cityId)) {
                    inCity.add(b);
                }
            }
            if (!name.isEmpty() && match && !inCity.isEmpty()) {
                JsonObject first = inCity.get(0);
                out.add(restaurantJson(s, rest, inCity, num(Reply.str(first, "lat")), num(Reply.str(first, "lng"))));
            }
        }
        if (out.size() == 0) {
            return reply("500", "No restaurant or cuisine matches.", new JsonArray());
        }
        return reply("200", "Success", out);
    }

    private static JsonObject[] findBranch(State s, String branchId) {
        for (JsonObject rest : restaurants(s)) {
            for (JsonObject b : branches(rest)) {
                if (Reply.str(b, "id").equals(branchId.trim())) {
                    return new JsonObject[]{rest, b};
                }
            }
        }
        return null;
    }

    /** brId: the restaurant with only that branch. */
    static Reply branch(Req r, State s) {
        JsonObject[] rb = findBranch(s, r.param("brId"));
        if (rb == null) {
            return reply("404", "Restaurant not found.", null);
        }
        List<JsonObject> one = new ArrayList<>();
        one.add(rb[1]);
        return reply("200", "Success", restaurantJson(s, rb[0], one, num(Reply.str(rb[1], "lat")), num(Reply.str(rb[1], "lng"))));
    }

    // ---- menu ----------------------------------------------------------------------------------

    private static JsonObject categoryJson(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Reply.str(c, "id"));
        o.addProperty("name", Reply.str(c, "name"));
        o.addProperty("available_from", Reply.str(c, "available_from"));
        o.addProperty("available_till", Reply.str(c, "available_till"));
        String days = Reply.str(c, "days");
        for (int d = 1; d <= 7; d++) {
            o.addProperty(DAYS[d - 1], days.contains(String.valueOf(d)) ? "1" : "0");
        }
        return o;
    }

    /** restbrId: the branch's menu categories with their hours and days. */
    static Reply dishCategories(Req r, State s) {
        JsonObject[] rb = findBranch(s, r.param("restbrId"));
        if (rb == null) {
            return reply("404", "Restaurant not found.", null);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : Reply.arr(rb[1], "menu")) {
            out.add(categoryJson(e.getAsJsonObject()));
        }
        return reply("200", "Success", out);
    }

    private static JsonObject dishJson(JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Reply.str(d, "id"));
        o.addProperty("name", Reply.str(d, "name"));
        o.addProperty("desc", Reply.str(d, "desc"));
        o.addProperty("price", Reply.str(d, "price"));
        o.addProperty("baseprice", Reply.str(d, "baseprice").isEmpty() ? "0.0" : Reply.str(d, "baseprice"));
        o.addProperty("discountPrice", Reply.str(d, "discountPrice").isEmpty() ? "0.0" : Reply.str(d, "discountPrice"));
        o.addProperty("isdeal", "0");
        o.addProperty("totalOrders", "0");
        o.addProperty("special_delivery_type", Reply.str(d, "special_delivery_type").isEmpty() ? "VENDOR" : Reply.str(d, "special_delivery_type"));
        if (d.has("dishOptions")) {
            o.add("dishOptions", d.get("dishOptions").deepCopy());
        }
        return o;
    }

    /** sectionId (a menu category), restbrId: the category with its dishes in one sub-section. */
    static Reply dishes(Req r, State s) {
        JsonObject[] rb = findBranch(s, r.param("restbrId"));
        if (rb == null) {
            return reply("404", "Restaurant not found.", null);
        }
        String section = r.param("sectionId").trim();
        JsonObject category = null;
        for (JsonElement e : Reply.arr(rb[1], "menu")) {
            if (Reply.str(e.getAsJsonObject(), "id").equals(section)) {
                category = e.getAsJsonObject();
            }
        }
        if (category == null) {
            return reply("404", "Menu not found.", null);
        }
        JsonArray dishes = new JsonArray();
        for (JsonElement e : Reply.arr(rb[1], "dishes")) {
            JsonObject d = e.getAsJsonObject();
            for (JsonElement c : Reply.arr(d, "categories")) {
                if (c.getAsString().equals(section)) {
                    dishes.add(dishJson(d));
                }
            }
        }
        JsonObject sub = new JsonObject();
        sub.addProperty("id", section);
        sub.addProperty("name", Reply.str(category, "name"));
        sub.add("dishs", dishes);
        JsonArray subs = new JsonArray();
        subs.add(sub);
        JsonObject data = categoryJson(category);
        data.add("dishSubSections", subs);
        return reply("200", "Success", data);
    }

    // ---- addresses -----------------------------------------------------------------------------

    private static JsonArray addressesOf(State s, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("foodAddresses")) {
            if (Reply.str(e.getAsJsonObject(), "userId").equals(userId)) {
                out.add(e.getAsJsonObject().deepCopy());
            }
        }
        return out;
    }

    /** userId: the user's saved addresses. */
    static Reply addresses(Req r, State s) {
        String userId = r.param("userId").trim();
        if (user(s, userId) == null) {
            return reply("404", "User not found.", null);
        }
        return reply("200", "Success", addressesOf(s, userId));
    }

    /** JSON body userId, addressText, housenum, street, lat, lng: saves the address, answers the user's addresses. */
    static Reply addAddress(Req r, State s) {
        String userId = r.param("userId").trim();
        if (user(s, userId) == null) {
            return reply("404", "User not found.", null);
        }
        if (r.param("addressText").trim().isEmpty() || r.param("housenum").trim().isEmpty() || r.param("street").trim().isEmpty()) {
            return reply("400", "Address, house number and street are required.", null);
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", s.nextId("foodAddresses"));
        a.addProperty("userId", userId);
        a.addProperty("addressText", r.param("addressText").trim());
        a.addProperty("house_num", r.param("housenum").trim());
        a.addProperty("street", r.param("street").trim());
        a.addProperty("lat", r.param("lat"));
        a.addProperty("lng", r.param("lng"));
        s.list("foodAddresses").add(a);
        return reply("200", "Address saved.", addressesOf(s, userId));
    }

    /** addressId: removes the address. */
    static Reply deleteAddress(Req r, State s) {
        JsonArray all = s.list("foodAddresses");
        for (int i = 0; i < all.size(); i++) {
            if (Reply.str(all.get(i).getAsJsonObject(), "id").equals(r.param("addressId").trim())) {
                all.remove(i);
                return reply("200", "Address deleted.", null);
            }
        }
        return reply("404", "Address not found.", null);
    }

    // ---- orders --------------------------------------------------------------------------------

    private static JsonObject dishOf(JsonObject branch, String dishId) {
        for (JsonElement e : Reply.arr(branch, "dishes")) {
            if (Reply.str(e.getAsJsonObject(), "id").equals(dishId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject log(State s, String status, String text) {
        JsonObject l = new JsonObject();
        l.addProperty("id", s.nextId("foodOrderLogs"));
        l.addProperty("orderStatus", status);
        l.addProperty("statusText", text);
        l.addProperty("actionTime", now(s));
        return l;
    }

    /**
     * JSON body of the cart (OrderRequest): the branch, the user, the dishes, the address (for a
     * delivery) and the payment type. Dishes must be on the branch's menu; a promo code must have
     * been counted for the user by em_use_promo.
     */
    static Reply placeOrder(Req r, State s) {
        JsonObject body = r.json;
        String userId = Reply.str(body, "userId");
        if (user(s, userId) == null) {
            return reply("404", "Please sign in again.", null);
        }
        JsonObject[] rb = findBranch(s, Reply.str(body, "restaurantBranchId"));
        if (rb == null || !Reply.str(rb[0], "id").equals(Reply.str(body, "restId"))) {
            return reply("404", "Restaurant not found.", null);
        }
        JsonArray items = Reply.arr(body, "orderDetailsUpload");
        if (items.size() == 0) {
            return reply("400", "Your cart is empty.", null);
        }
        JsonArray details = new JsonArray();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            if (dishOf(rb[1], Reply.str(it, "dishId")) == null) {
                return reply("400", "An item is no longer on the menu.", null);
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", s.nextId("foodOrderDetails"));
            for (String k : new String[]{"dishId", "quantity", "price", "details"}) {
                d.addProperty(k, Reply.str(it, k));
            }
            details.add(d);
        }
        String deliveryType = Reply.str(body, "delivery_type");
        if (!deliveryType.equals("2")) {
            JsonObject address = s.find("foodAddresses", "id", Reply.str(body, "userAddressId"));
            if (address == null || !Reply.str(address, "userId").equals(userId)) {
                return reply("400", "Please select a delivery address.", null);
            }
        }
        String promo = Reply.str(body, "promo_code");
        if (!promo.isEmpty()) {
            JsonObject p = s.find("foodPromos", "code", promo);
            if (p == null || usesOf(s, Reply.str(p, "id"), userId) == 0) {
                return reply("400", "The promo code was not applied.", null);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", s.nextId("foodOrders"));
        o.addProperty("userId", userId);
        o.addProperty("branchId", Reply.str(rb[1], "id"));
        o.addProperty("ordertime", now(s));
        o.addProperty("status", "0");
        o.addProperty("orderType", Reply.str(body, "orderType"));
        o.addProperty("paymentType", Reply.str(body, "payment_type"));
        o.addProperty("paymentVerificationStatus", "0");
        o.addProperty("deliveryType", deliveryType);
        o.addProperty("deliveryEta", Reply.str(body, "deliveryEta"));
        o.addProperty("preOrderDeliveryTime", Reply.str(body, "preorder_deliveryTime"));
        o.addProperty("promoCode", promo);
        o.addProperty("promoDiscount", Reply.str(body, "promo_discount").isEmpty() ? "0" : Reply.str(body, "promo_discount"));
        o.addProperty("subtotal", Reply.str(body, "subtotal"));
        o.addProperty("tax", Reply.str(body, "taxAmount"));
        o.addProperty("deliverycharges", Reply.str(body, "deliverycharges"));
        o.addProperty("totalprice", Reply.str(body, "totalprice"));
        o.addProperty("userAddressId", Reply.str(body, "userAddressId"));
        o.addProperty("userAddressText", Reply.str(body, "userAddressText"));
        o.addProperty("instruction", Reply.str(body, "ainstruction"));
        o.addProperty("orderSource", Reply.str(body, "order_source"));
        o.addProperty("uniqueCode", Reply.str(body, "uniqueCode"));
        o.add("orderDetails", details);
        JsonArray logs = new JsonArray();
        logs.add(log(s, "0", "Order placed"));
        o.add("orderlogs", logs);
        s.list("foodOrders").add(o);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", Reply.str(o, "id"));
        return reply("200", "Your order has been placed.", data);
    }

    /**
     * orderId, payment_ref_id, platformName, payment_response: marks the order paid when a payment
     * of its amount was made for it (by the order id or the payment's reference).
     */
    static Reply confirmOrder(Req r, State s) {
        JsonObject o = s.find("foodOrders", "id", r.param("orderId"));
        if (o == null) {
            return reply("404", "Order not found.", null);
        }
        String ref = r.param("payment_ref_id").trim();
        JsonObject paid = null;
        for (JsonElement e : s.list("foodPayments")) {
            JsonObject p = e.getAsJsonObject();
            boolean forOrder = Reply.str(p, "orderId").equals(Reply.str(o, "id"));
            boolean byRef = !ref.isEmpty() && ref.contains(Reply.str(p, "ref"));
            if ((forOrder || (byRef && Reply.str(p, "orderId").isEmpty())) && Reply.str(p, "status").equals("paid")) {
                paid = p;
            }
        }
        if (paid == null || Math.abs(num(Reply.str(paid, "amount")) - num(Reply.str(o, "totalprice"))) > 0.005) {
            return reply("402", "No payment was found for this order.", null);
        }
        paid.addProperty("orderId", Reply.str(o, "id"));
        o.addProperty("paymentVerificationStatus", "1");
        o.addProperty("paymentRef", Reply.str(paid, "ref"));
        o.addProperty("paymentResponse", r.param("payment_response"));
        return reply("200", "Payment confirmed.", null);
    }

    /** orderId, status, comment, payment_response: the order is rejected with the comment as its reason. */
    static Reply rejectOrder(Req r, State s) {
        JsonObject o = s.find("foodOrders", "id", r.param("orderId"));
        if (o == null) {
            return reply("404", "Order not found.", null);
        }
        String status = r.param("status").trim();
        o.addProperty("status", status);
        o.addProperty("reason", r.param("comment"));
        o.addProperty("paymentResponse", r.param("payment_response"));
        Reply.arr(o, "orderlogs").add(log(s, status, r.param("comment")));
        return reply("200", "Order updated.", null);
    }

    /** userId, start, limit: the user's orders, newest first, with their branch. */
    static Reply orders(Req r, State s) {
        String userId = r.param("userId").trim();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : s.list("foodOrders")) {
            if (Reply.str(e.getAsJsonObject(), "userId").equals(userId)) {
                mine.add(e.getAsJsonObject());
            }
        }
        Collections.reverse(mine);
        int start = Math.max(0, intOf(r.param("start"), 0));
        int limit = Math.max(1, intOf(r.param("limit"), 10));
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(mine.size(), start + limit); i++) {
            JsonObject o = mine.get(i).deepCopy();
            JsonObject[] rb = findBranch(s, Reply.str(o, "branchId"));
            if (rb != null) {
                JsonObject b = new JsonObject();
                JsonObject city = cityOf(s, Reply.str(rb[1], "cityId"));
                b.addProperty("id", Reply.str(rb[1], "id"));
                b.addProperty("name", Reply.str(rb[0], "name"));
                b.addProperty("logoUrl", Reply.str(rb[0], "logoUrl"));
                b.addProperty("houseNum", Reply.str(rb[1], "houseNum"));
                b.addProperty("street", Reply.str(rb[1], "street"));
                b.addProperty("area", Reply.str(rb[1], "area"));
                b.addProperty("city", Reply.str(city, "name"));
                b.addProperty("state", Reply.str(city, "state"));
                b.addProperty("country", "Pakistan");
                b.addProperty("branchContacts", Reply.str(rb[1], "contact"));
                b.addProperty("stage_type", Reply.str(rb[1], "stage_type").isEmpty() ? "0" : Reply.str(rb[1], "stage_type"));
                o.add("restaurantBranch", b);
            }
            page.add(o);
        }
        if (page.size() == 0) {
            return reply("404", "You have no recent orders.", null);
        }
        return reply("200", "Success", page);
    }

    // ---- promo codes ---------------------------------------------------------------------------

    private static int usesOf(State s, String promoId, String userId) {
        int n = 0;
        for (JsonElement e : s.list("foodPromoUses")) {
            JsonObject u = e.getAsJsonObject();
            if (Reply.str(u, "promoId").equals(promoId) && (userId == null || Reply.str(u, "userId").equals(userId))) {
                n++;
            }
        }
        return n;
    }

    private static Reply promoRefused(String why) {
        JsonObject data = new JsonObject();
        data.addProperty("details", why);
        return reply("404", why, data);
    }

    /** userId, restId, branchId, code: the promo if it runs now and the user may still use it. */
    static Reply promo(Req r, State s) {
        JsonObject p = s.find("foodPromos", "code", r.param("code"));
        if (p == null) {
            return promoRefused("Invalid promo code.");
        }
        String now = now(s);
        if (now.compareTo(Reply.str(p, "start_time")) < 0 || now.compareTo(Reply.str(p, "end_time")) > 0) {
            return promoRefused("This promo code has expired.");
        }
        String id = Reply.str(p, "id");
        if (usesOf(s, id, null) >= intOf(Reply.str(p, "max_count"), Integer.MAX_VALUE)
                || usesOf(s, id, r.param("userId").trim()) >= intOf(Reply.str(p, "max_count_per_user"), Integer.MAX_VALUE)) {
            return promoRefused("You have already used this promo code.");
        }
        JsonObject data = p.deepCopy();
        data.addProperty("used_count", String.valueOf(usesOf(s, id, null)));
        return reply("200", "Success", data);
    }

    /** userId, promoId: counts one use of the promo for the user, if the user may still use it. */
    static Reply usePromo(Req r, State s) {
        JsonObject p = s.find("foodPromos", "id", r.param("promoId"));
        String userId = r.param("userId").trim();
        if (p == null || user(s, userId) == null) {
            return reply("404", "Invalid promo code.", null);
        }
        String id = Reply.str(p, "id");
        if (usesOf(s, id, null) >= intOf(Reply.str(p, "max_count"), Integer.MAX_VALUE)
                || usesOf(s, id, userId) >= intOf(Reply.str(p, "max_count_per_user"), Integer.MAX_VALUE)) {
            return reply("400", "Code already used.", null);
        }
        JsonObject use = new JsonObject();
        use.addProperty("promoId", id);
        use.addProperty("userId", userId);
        use.addProperty("time", now(s));
        s.list("foodPromoUses").add(use);
        return reply("200", "Success", null);
    }

    // ---- payments ------------------------------------------------------------------------------

    private static JsonObject payment(State s, String channel, String ref, String orderId, double amount, String account) {
        JsonObject p = new JsonObject();
        p.addProperty("id", s.nextId("foodPayments"));
        p.addProperty("channel", channel);
        p.addProperty("ref", ref);
        p.addProperty("orderId", orderId);
        p.addProperty("amount", money(amount));
        p.addProperty("account", account);
        p.addProperty("status", "paid");
        p.addProperty("time", now(s));
        s.list("foodPayments").add(p);
        return p;
    }

    /** Takes the amount from the account's balance; false when the balance is short. */
    private static boolean debit(JsonObject account, double amount) {
        double balance = num(Reply.str(account, "balance"));
        if (balance + 0.005 < amount) {
            return false;
        }
        account.addProperty("balance", money(balance - amount));
        return true;
    }

    private static Reply simSim(String code, String msg, JsonObject data, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        Reply reply = Reply.json(o);
        if (token != null) {
            reply.headers.put("FN-Token", token);
        }
        return reply;
    }

    /** Form mobileNo (92...), customerIdMerchant: the wallet's customer; an OTP goes to the phone and a token in FN-Token. */
    static Reply simSimCustomer(Req r, State s) {
        JsonObject w = s.find("simsimWallets", "mobileNo", r.param("mobileNo"));
        if (w == null) {
            return simSim("404", "No Sim Sim wallet is registered on this number.", null, null);
        }
        if (!Reply.str(w, "active").equals("1")) {
            return simSim("403", "This Sim Sim wallet is blocked.", null, null);
        }
        String token = Long.toHexString(Double.doubleToLongBits(Math.random()));
        String otp = String.format(Locale.ENGLISH, "%06d", (int) (Math.random() * 1_000_000));
        w.addProperty("token", token);
        w.addProperty("otp", otp);
        s.rememberSms(Reply.str(w, "mobileNo"), otp);
        JsonObject data = new JsonObject();
        data.addProperty("active", "1");
        data.addProperty("customerId", Reply.str(w, "customerId"));
        data.addProperty("customerName", Reply.str(w, "customerName"));
        data.addProperty("mobileNumber", Reply.str(w, "mobileNo"));
        data.addProperty("customerTypeId", "1");
        data.addProperty("statusCode", "00");
        return simSim("200", "Success", data, token);
    }

    /** Form mobileNo, amount (paisa), otp, customerId with the FN-Token header: pays from the wallet. */
    static Reply simSimPayment(Req r, State s) {
        JsonObject w = s.find("simsimWallets", "mobileNo", r.param("mobileNo"));
        if (w == null || Reply.str(w, "token").isEmpty() || !Reply.str(w, "token").equals(r.header("FN-Token"))) {
            return simSim("401", "Your session has expired. Please try again.", null, null);
        }
        if (!Reply.str(w, "otp").equals(r.param("otp").trim())) {
            return simSim("400", "The OTP is not correct.", null, null);
        }
        double amount = num(r.param("amount")) / 100;
        if (!debit(w, amount)) {
            return simSim("402", "Your Sim Sim wallet balance is not enough.", null, null);
        }
        w.remove("token");
        w.remove("otp");
        String ref = "SS" + s.nextId("simsimTransactions");
        payment(s, "SIMSIM", ref, "", amount, Reply.str(w, "mobileNo"));
        JsonObject data = new JsonObject();
        data.addProperty("transactionCode", ref);
        return simSim("200", "Payment successful.", data, null);
    }

    /** The text of every element of a SOAP body by its name without prefix. */
    private static Map<String, String> soapFields(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(false);
        NodeList all = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
                .getElementsByTagName("*");
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            String name = e.getTagName().substring(e.getTagName().indexOf(':') + 1);
            if (e.getElementsByTagName("*").getLength() == 0) {
                out.put(name, e.getTextContent().trim());
            }
        }
        return out;
    }

    private static Reply soap(String body) {
        return new Reply(200, "text/xml; charset=utf-8",
                "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                        + body + "</s:Body></s:Envelope>");
    }

    private static Reply jazzReply(String code, String message, String ref) {
        return soap("<DoPaymentViaAPIResponse xmlns=\"http://tempuri.org/\"><DoPaymentViaAPIResult>"
                + "<pp_ResponseCode>" + code + "</pp_ResponseCode><pp_ResponseMessage>" + message + "</pp_ResponseMessage>"
                + "<pp_TxnRefNo>" + ref + "</pp_TxnRefNo></DoPaymentViaAPIResult></DoPaymentViaAPIResponse>");
    }

    /**
     * DoPaymentViaAPI: the merchant and password must match a JazzCash merchant and pp_SecureHash
     * the HMAC-SHA256 (key: the merchant's salt) of the salt and the non-empty pp_ values in
     * name order, joined by "&". pp_Amount is in paisa; ppmpf_1 is the payer's account.
     */
    static Reply jazzCash(Req r, State s) throws Exception {
        Map<String, String> f = soapFields(r.rawBody);
        String ref = f.getOrDefault("pp_TxnRefNo", "");
        JsonObject m = s.find("jazzcashMerchants", "merchantId", f.get("pp_MerchantID"));
        if (m == null || !Reply.str(m, "password").equals(f.get("pp_Password"))) {
            return jazzReply("110", "Invalid merchant credentials.", ref);
        }
        TreeMap<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, String> e : f.entrySet()) {
            if ((e.getKey().startsWith("pp_") || e.getKey().startsWith("ppmpf_")) && !e.getKey().equals("pp_SecureHash")
                    && !e.getValue().isEmpty()) {
                signed.put(e.getKey(), e.getValue());
            }
        }
        StringBuilder text = new StringBuilder(Reply.str(m, "salt"));
        for (String v : signed.values()) {
            text.append('&').append(v);
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(Reply.str(m, "salt").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hash = new StringBuilder();
        for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.ISO_8859_1))) {
            hash.append(String.format("%02x", b));
        }
        if (!hash.toString().equalsIgnoreCase(f.getOrDefault("pp_SecureHash", ""))) {
            return jazzReply("115", "Invalid secure hash.", ref);
        }
        JsonObject account = s.find("jazzcashAccounts", "mobile", f.get("ppmpf_1"));
        if (account == null) {
            return jazzReply("157", "The mobile account is not registered.", ref);
        }
        double amount = num(f.get("pp_Amount")) / 100;
        if (!debit(account, amount)) {
            return jazzReply("124", "Insufficient balance in the mobile account.", ref);
        }
        payment(s, "JAZZCASH", ref, f.getOrDefault("pp_BillReference", ""), amount, Reply.str(account, "mobile"));
        return jazzReply("000", "Your transaction has been processed successfully.", ref);
    }

    private static Reply easypaisaReply(String code, Map<String, String> f, String transactionId) {
        return soap("<ns2:initiateTransactionResponseType xmlns:ns2=\"http://dto.transaction.partner.pg.systems.com/\">"
                + "<ns2:responseCode>" + code + "</ns2:responseCode><orderId>" + f.getOrDefault("orderId", "")
                + "</orderId><storeId>" + f.getOrDefault("storeId", "") + "</storeId>"
                + (transactionId == null ? "" : "<transactionId>" + transactionId + "</transactionId>")
                + "</ns2:initiateTransactionResponseType>");
    }

    /** initiateTransaction: the store's username and password, orderId, transactionAmount (rupees), mobileAccountNo. */
    static Reply easypaisa(Req r, State s) throws Exception {
        Map<String, String> f = soapFields(r.rawBody);
        JsonObject store = s.find("easypaisaStores", "storeId", f.get("storeId"));
        if (store == null || !Reply.str(store, "username").equals(f.get("username"))
                || !Reply.str(store, "password").equals(f.get("password"))) {
            return easypaisaReply("0001", f, null);
        }
        JsonObject account = s.find("easypaisaAccounts", "mobile", f.get("mobileAccountNo"));
        if (account == null) {
            return easypaisaReply("0002", f, null);
        }
        double amount = num(f.get("transactionAmount"));
        if (!debit(account, amount)) {
            return easypaisaReply("0003", f, null);
        }
        String ref = "EP" + s.nextId("easypaisaTransactions");
        payment(s, "EASYPAISA", ref, f.getOrDefault("orderId", ""), amount, Reply.str(account, "mobile"));
        return easypaisaReply("0000", f, ref);
    }

    // ---- maps geocoder -------------------------------------------------------------------------

    /** geocode/json?latlng=lat,lng: the nearest area of a known city, as a sublocality of the city. */
    static Reply geocode(Req r, State s) {
        // Google's reverse geocoder can give several results per point, each with geometry,
        // place_id and types. This stub builds at most one result, carrying only
        // address_components and formatted_address, taken from the stored area nearest the point.
        // It also never reads a key parameter, which the real service requires and without which
        // it answers REQUEST_DENIED.
        JsonObject o = new JsonObject();
        JsonArray results = new JsonArray();
        String[] ll = r.param("latlng").split(",");
        JsonObject bestCity = null;
        JsonObject bestArea = null;
        double best = Double.MAX_VALUE;
        // A latlng that does not split into exactly two parts gives ZERO_RESULTS here, since no
        // area is then searched. Google answers a missing or malformed latlng with INVALID_REQUEST
        // instead.
        if (r.path.endsWith("/geocode/json") && ll.length == 2) {
            for (JsonElement c : s.list("foodCities")) {
                for (JsonElement a : Reply.arr(c.getAsJsonObject(), "areas")) {
                    JsonObject area = a.getAsJsonObject();
                    double d = km(num(ll[0]), num(ll[1]), num(Reply.str(area, "lat")), num(Reply.str(area, "lng")));
                    if (d < best) {
                        best = d;
                        bestCity = c.getAsJsonObject();
                        bestArea = area;
                    }
                }
            }
        }
        // Only areas stored under "foodCities" are known. A point more than GEOCODE_KM (30 km)
        // from all of them gets ZERO_RESULTS in this stub, where Google would still name the
        // place.
        if (bestCity == null || best > GEOCODE_KM) {
            o.addProperty("status", "ZERO_RESULTS");
            o.add("results", results);
            return Reply.json(o);
        }
        JsonArray parts = new JsonArray();
        parts.add(component(Reply.str(bestArea, "name"), "sublocality", "political"));
        parts.add(component(Reply.str(bestCity, "name"), "locality", "political"));
        parts.add(component(Reply.str(bestCity, "state"), "administrative_area_level_1", "political"));
        parts.add(component("Pakistan", "country", "political"));
        JsonObject result = new JsonObject();
        result.add("address_components", parts);
        result.addProperty("formatted_address", Reply.str(bestArea, "name") + ", " + Reply.str(bestCity, "name") + ", Pakistan");
        results.add(result);
        o.addProperty("status", "OK");
        o.add("results", results);
        return Reply.json(o);
    }

    private static JsonObject component(String name, String... types) {
        JsonObject c = new JsonObject();
        c.addProperty("long_name", name);
        c.addProperty("short_name", name);
        JsonArray t = new JsonArray();
        for (String type : types) {
            t.add(type);
        }
        c.add("types", t);
        return c;
    }
}
