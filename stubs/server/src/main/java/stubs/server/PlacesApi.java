// Stub backend for the app: the places API (post.php) - nearby agents and places, favourites.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSONhandler posts multipart forms to post.php; "Type" names the operation: FetchFavorites,
 * MyFavorite and GetPOIs, any other value is a searchNearest of that category ("AllAgents": every
 * place of the group "Agents"), with Name the sub category, City, Page and the device's Lat / Lng.
 * Places are "places" (name, address, lat, lng, city, phone, category, group ...); a user's
 * favourites are the ids in the user's "favoritePlaces", the user found by the form's Email.
 * Replies carry "responseType" and, for lists, "page" ("n:total") and "locations" keyed "0", "1" ...
 */
final class PlacesApi {

    static final int PAGE_SIZE = 10;

    private PlacesApi() {
    }

    static void register(StubServer s) {
        s.on("post.php", PlacesApi::post);
    }

    static Reply post(Req r, State s) {
        String type = r.param("Type");
        if (type.isEmpty()) {
            return fault("post", "Type is missing.");
        }
        JsonObject user = s.find("users", "email", r.param("Email"));
        switch (type) {
            case "FetchFavorites":
                return favorites(r, s, user);
            case "MyFavorite":
                return myFavorite(r, s, user);
            case "GetPOIs":
                return pois(r, s);
            default:
                return searchNearest(r, s, user, type);
        }
    }

    private static Reply fault(String method, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("responseType", "Fault");
        JsonObject f = new JsonObject();
        f.addProperty("FaultMethod", method);
        f.addProperty("FaultString", text);
        o.add("Fault", f);
        return Reply.json(o);
    }

    /** Kilometres between two points (haversine). */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double distance(Req r, JsonObject place) {
        return km(num(r.param("Lat")), num(r.param("Lng")), num(Reply.str(place, "lat")), num(Reply.str(place, "lng")));
    }

    private static JsonArray favoriteIds(JsonObject user) {
        if (user == null) {
            return new JsonArray();
        }
        if (!user.has("favoritePlaces")) {
            user.add("favoritePlaces", new JsonArray());
        }
        return user.getAsJsonArray("favoritePlaces");
    }

    private static boolean isFavorite(JsonObject user, JsonObject place) {
        for (JsonElement id : favoriteIds(user)) {
            if (id.getAsString().equals(Reply.str(place, "id"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject location(Req r, JsonObject user, JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.parseLong(Reply.str(p, "id")));
        o.addProperty("isFavorite", isFavorite(user, p) ? 1 : 0);
        o.addProperty("user_rating", Reply.str(p, "userRating").isEmpty() ? "0" : Reply.str(p, "userRating"));
        o.addProperty("avg_rating", Reply.str(p, "avgRating").isEmpty() ? "0" : Reply.str(p, "avgRating"));
        o.addProperty("invoice_type", Reply.str(p, "category"));
        o.addProperty("latlng", Reply.str(p, "lat") + "," + Reply.str(p, "lng"));
        o.addProperty("name", Reply.str(p, "name"));
        o.addProperty("address", Reply.str(p, "address"));
        o.addProperty("distance", String.format(java.util.Locale.ROOT, "%.1f", distance(r, p)));
        o.addProperty("phone", Reply.str(p, "phone"));
        o.addProperty("category_id", Reply.str(p, "categoryId"));
        o.addProperty("category_name", Reply.str(p, "category"));
        o.addProperty("group_name", Reply.str(p, "group"));
        o.addProperty("sub_category_id", Reply.str(p, "subCategoryId"));
        o.addProperty("sub_category_name", Reply.str(p, "subCategory"));
        o.addProperty("type", Reply.str(p, "type"));
        o.addProperty("place_type", Reply.str(p, "type"));
        return o;
    }

    /** One page of the places, nearest first. */
    private static Reply page(Req r, JsonObject user, List<JsonObject> places, String responseType) {
        places.sort((a, b) -> Double.compare(distance(r, a), distance(r, b)));
        int total = Math.max(1, (places.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page = Math.max(1, (int) num(r.param("Page")));
        JsonObject locations = new JsonObject();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(places.size(), from + PAGE_SIZE); i++) {
            locations.add(String.valueOf(i - from), location(r, user, places.get(i)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("responseType", responseType);
        o.addProperty("page", Math.min(page, total) + ":" + total);
        o.add("locations", locations);
        return Reply.json(o);
    }

    /**
     * searchNearest: places of the category (or of the group "Agents" for AllAgents), of the sub
     * category when Name is given, in the City when the server knows places there, and within
     * Radius km when given.
     */
    static Reply searchNearest(Req r, State s, JsonObject user, String category) {
        String sub = r.param("Name").trim();
        String city = r.param("City").trim();
        double radius = num(r.param("Radius"));
        boolean cityKnown = false;
        for (JsonElement e : s.list("places")) {
            cityKnown |= Reply.str(e.getAsJsonObject(), "city").equalsIgnoreCase(city);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("places")) {
            JsonObject p = e.getAsJsonObject();
            boolean inCategory = category.equalsIgnoreCase("AllAgents") ? Reply.str(p, "group").equalsIgnoreCase("Agents")
                    : Reply.str(p, "category").equalsIgnoreCase(category);
            if (inCategory && (sub.isEmpty() || Reply.str(p, "subCategory").equalsIgnoreCase(sub))
                    && (!cityKnown || Reply.str(p, "city").equalsIgnoreCase(city))
                    && (radius <= 0 || distance(r, p) <= radius)) {
                found.add(p);
            }
        }
        return page(r, user, found, "searchNearest");
    }

    /** FetchFavorites: the places the user marked, nearest first. */
    static Reply favorites(Req r, State s, JsonObject user) {
        if (user == null) {
            return fault("FetchFavorites", "Please sign in to see your favourites.");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("places")) {
            if (isFavorite(user, e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return page(r, user, found, "FetchFavorites");
    }

    /** MyFavorite: Places is a JSON object of place id to "1" (mark) or "0" (unmark). */
    static Reply myFavorite(Req r, State s, JsonObject user) {
        if (user == null) {
            return fault("MyFavorite", "Please sign in to keep favourites.");
        }
        JsonObject changes;
        try {
            changes = new JsonParser().parse(r.param("Places")).getAsJsonObject();
        } catch (RuntimeException e) {
            return fault("MyFavorite", "Favorites could not be updated.");
        }
        JsonArray ids = favoriteIds(user);
        for (Map.Entry<String, JsonElement> c : changes.entrySet()) {
            if (s.find("places", "id", c.getKey()) == null) {
                continue;
            }
            JsonArray kept = new JsonArray();
            for (JsonElement id : ids) {
                if (!id.getAsString().equals(c.getKey())) {
                    kept.add(id);
                }
            }
            if (c.getValue().getAsString().equals("1")) {
                kept.add(c.getKey());
            }
            ids = kept;
        }
        user.add("favoritePlaces", ids);
        JsonObject o = new JsonObject();
        o.addProperty("responseType", "MyFavorite");
        o.addProperty("Msg", "Your favourites have been updated.");
        return Reply.json(o);
    }

    /** GetPOIs: the places around the device, nearest first (within Radius km when given). */
    static Reply pois(Req r, State s) {
        double radius = num(r.param("Radius"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("places")) {
            if (radius <= 0 || distance(r, e.getAsJsonObject()) <= radius) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort((a, b) -> Double.compare(distance(r, a), distance(r, b)));
        JsonArray pois = new JsonArray();
        for (JsonObject p : found) {
            JsonObject o = new JsonObject();
            o.addProperty("name", Reply.str(p, "name"));
            o.addProperty("lat", Reply.str(p, "lat"));
            o.addProperty("lng", Reply.str(p, "lng"));
            o.addProperty("category_id", Reply.str(p, "categoryId"));
            o.addProperty("sub_category_id", Reply.str(p, "subCategoryId"));
            o.addProperty("sub_category_name", Reply.str(p, "subCategory"));
            o.addProperty("group_id", Reply.str(p, "groupId"));
            o.addProperty("group_name", Reply.str(p, "group"));
            pois.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("responseType", "GetPOIs");
        o.add("pois", pois);
        return Reply.json(o);
    }
}
