// Stub backend for the app: a title's detail page, its ratings, and the directions service.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * getMovieDetail_new_design builds the detail page from the title and its "titleDetails" entry;
 * getMovieRating / rateMovie read and write the "ratings" collection. The Google Directions
 * stand-in (path /maps/api/directions/json; FoodApi's "json" endpoint, shared with geocoding,
 * hands it over) answers with an L-shaped route between origin and destination, cut into steps.
 */
final class MovieApi {

    private MovieApi() {
    }

    static void register(StubServer s) {
        s.on("getMovieDetail_new_design", MovieApi::detail);
        s.on("getMovieRating", MovieApi::ratings);
        s.on("rateMovie", MovieApi::rate);
    }

    // ---- detail ----------------------------------------------------------------------------

    private static JsonObject pair(String caption, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("caption", caption);
        o.addProperty("value", value);
        return o;
    }

    /** movie_id: the title's values, synopsis and cast (or participants), with its map and stalls. */
    static Reply detail(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "getMovieDetail_new_design");
        if (denied != null) {
            return denied;
        }
        JsonObject t = s.find("titles", "id", r.param("movie_id"));
        if (t == null) {
            return Reply.json(Reply.fail("getMovieDetail_new_design", "This title is no longer available."));
        }
        JsonObject d = s.find("titleDetails", "titleId", Reply.str(t, "id"));
        boolean movie = Reply.str(t, "et_type").equalsIgnoreCase("movie");
        JsonArray values = new JsonArray();
        values.add(pair("Genre", Reply.str(t, "genre")));
        if (!Reply.str(d, "releaseDate").isEmpty()) {
            values.add(pair("Release Date", Reply.str(d, "releaseDate")));
        }
        if (!Reply.str(d, "director").isEmpty()) {
            values.add(pair("Director", Reply.str(d, "director")));
        }
        if (movie) {
            values.add(pair("Run Time", Reply.str(t, "runningTime")));
            values.add(pair("Type", Reply.str(t, "movieTypes").replace(",", " | ")));
        } else {
            values.add(pair("Organizer", Reply.str(t, "organizer")));
        }
        JsonArray images = new JsonArray();
        for (String name : Reply.str(t, "movie_cast").split(",")) {
            if (name.trim().isEmpty()) {
                continue;
            }
            JsonObject i = new JsonObject();
            i.addProperty("name", name.trim());
            i.addProperty("image", "https://media.example/cast/"
                    + name.trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + ".jpg");
            images.add(i);
        }
        JsonObject participants = new JsonObject();
        participants.addProperty("caption", movie ? "Top-Billed Cast" : "Participants");
        participants.add("images", images);
        JsonObject nmd = new JsonObject();
        nmd.add("listOfValues", values);
        nmd.add("newDescription", pair(Reply.str(d, "summary").isEmpty() ? "" : "Synopsis", Reply.str(d, "summary")));
        nmd.add("listOfParticipants", participants);

        JsonObject data = new JsonObject();
        data.add("newMovieDetail", nmd);
        data.add("mapDetail", Reply.obj(d, "map").deepCopy());
        JsonArray stalls = Reply.arr(d, "stalls").deepCopy();
        data.addProperty("is_stalls_location_available", Reply.obj(d, "map").size() > 0 ? "Y" : "N");
        data.addProperty("stall_heading", stalls.size() > 0 ? "Stalls" : "");
        data.add("stall_images", stalls);
        data.addProperty("promotionalMsg", Reply.str(t, "promotionalMsg"));
        data.addProperty("et_type", Reply.str(t, "et_type"));
        JsonObject movieDetail = redesign(r, s, t, d);
        // An event with a venue map carries it and its stalls in the title block too (the app stores them from there).
        for (String k : Reply.obj(d, "map").size() > 0 ? new String[]{"mapDetail", "is_stalls_location_available",
                "stall_heading", "stall_images"} : new String[0]) {
            movieDetail.add(k, data.get(k).deepCopy());
        }
        data.add("movieDetail", movieDetail);
        return Reply.json(Reply.ok("getMovieDetail_new_design", data));
    }

    static final java.time.format.DateTimeFormatter SELECTED_DATE =
            java.time.format.DateTimeFormatter.ofPattern("EEE-d MMM yyyy", Locale.ENGLISH);

    /**
     * The title as the show-times tab reads it ("movieDetail"): its fields and, per theater of the
     * caller's city (all cities when none there shows it), the coming days' shows with their
     * screen and classes, each class with the seats still free.
     */
    static JsonObject redesign(Req r, State s, JsonObject t, JsonObject d) {
        JsonObject m = HomeApi.titleJson(t);
        m.addProperty("name", Reply.str(t, "name"));
        m.addProperty("movie_cast", Reply.str(t, "movie_cast"));
        m.addProperty("avg_rating", Reply.str(t, "avg_et_rating"));
        m.addProperty("summary", Reply.str(d, "summary"));
        m.addProperty("trailer", Reply.str(d, "trailer"));
        m.addProperty("trailer2", Reply.str(d, "trailerUrl"));
        m.addProperty("showTrailer", Reply.str(d, "trailer").isEmpty() && Reply.str(d, "trailerUrl").isEmpty() ? "N" : "Y");
        m.addProperty("trailerStatus", Reply.str(d, "trailer").isEmpty() && Reply.str(d, "trailerUrl").isEmpty() ? "OFF" : "ON");
        List<JsonObject> theaters = new ArrayList<>();
        List<JsonObject> inCity = new ArrayList<>();
        JsonObject city = s.find("cities", "name", r.city());
        for (JsonElement e : s.list("theaters")) {
            JsonObject th = e.getAsJsonObject();
            if (!HomeApi.upcomingShows(s, Reply.str(t, "id"), Reply.str(th, "id")).isEmpty()) {
                theaters.add(th);
                if (city != null && Reply.str(th, "cityId").equals(Reply.str(city, "id"))) {
                    inCity.add(th);
                }
            }
        }
        JsonArray timings = new JsonArray();
        java.time.LocalDateTime now = s.nowTime();
        for (JsonObject th : inCity.isEmpty() ? theaters : inCity) {
            java.util.TreeMap<java.time.LocalDateTime, JsonObject> shows = new java.util.TreeMap<>();
            for (JsonObject show : HomeApi.upcomingShows(s, Reply.str(t, "id"), Reply.str(th, "id"))) {
                java.time.LocalDateTime at = s.today().plusDays(show.get("day").getAsInt())
                        .atTime(java.time.LocalTime.parse(Reply.str(show, "time")));
                if (!at.isBefore(now)) {
                    shows.put(at, show);
                }
            }
            if (shows.isEmpty()) {
                continue;
            }
            java.util.LinkedHashMap<java.time.LocalDate, JsonArray> days = new java.util.LinkedHashMap<>();
            for (java.util.Map.Entry<java.time.LocalDateTime, JsonObject> e : shows.entrySet()) {
                JsonObject time = new JsonObject();
                time.addProperty("time", HomeApi.SHOW_TIME.format(e.getKey()));
                time.addProperty("end_time", "");
                time.addProperty("et_type", Reply.str(t, "et_type"));
                JsonArray screens = new JsonArray();
                screens.add(screenJson(s, th, e.getValue()));
                time.add("screens", screens);
                days.computeIfAbsent(e.getKey().toLocalDate(), k -> new JsonArray()).add(time);
            }
            JsonArray dayList = new JsonArray();
            for (java.util.Map.Entry<java.time.LocalDate, JsonArray> e : days.entrySet()) {
                JsonObject day = new JsonObject();
                day.addProperty("date", SELECTED_DATE.format(e.getKey()));
                day.add("times", e.getValue());
                dayList.add(day);
            }
            JsonObject o = new JsonObject();
            o.addProperty("theater_id", Reply.str(th, "id"));
            o.addProperty("theater_name", Reply.str(th, "name"));
            o.addProperty("theater_email", Reply.str(th, "email"));
            o.addProperty("theater_lat", Reply.str(th, "lat"));
            o.addProperty("theater_lng", Reply.str(th, "lng"));
            o.addProperty("theater_phone", Reply.str(th, "phone"));
            o.addProperty("theater_address", Reply.str(th, "address"));
            o.addProperty("city", Reply.str(th, "cityId"));
            JsonObject c = s.find("cities", "id", Reply.str(th, "cityId"));
            o.addProperty("city_name", Reply.str(c, "name"));
            String km = HomeApi.distance(r, th);
            o.addProperty("distance", km.isEmpty() ? "N/A" : km);
            o.addProperty("easy_ticket_customer", Reply.str(th, "easyTicketCustomer").isEmpty() ? "1" : Reply.str(th, "easyTicketCustomer"));
            o.add("new_timing_data", dayList);
            timings.add(o);
        }
        m.add("movie_timings", timings);
        return m;
    }

    /** The hall of a show with its classes and the seats each still has free. */
    static JsonObject screenJson(State s, JsonObject theater, JsonObject show) {
        JsonObject hall = null;
        for (JsonElement e : Reply.arr(theater, "halls")) {
            if (Reply.str(e.getAsJsonObject(), "id").equals(Reply.str(show, "hallId"))) {
                hall = e.getAsJsonObject();
            }
        }
        JsonObject sc = new JsonObject();
        sc.addProperty("theaterScreen", Reply.str(hall, "name"));
        sc.addProperty("theater_width", "");
        sc.addProperty("st_code", Reply.str(show, "id"));
        sc.addProperty("theater_type", Reply.str(show, "type").isEmpty() ? "2D" : Reply.str(show, "type"));
        sc.addProperty("shipping_charges", "0");
        sc.addProperty("shipping_percentage", "0");
        sc.addProperty("order_days", "0");
        sc.addProperty("can_order_status", "N");
        JsonArray classes = new JsonArray();
        int i = 0;
        for (JsonElement e : Reply.arr(hall, "classes")) {
            JsonObject c = e.getAsJsonObject();
            i++;
            JsonObject o = new JsonObject();
            o.addProperty("theater_class", Reply.str(c, "type"));
            // the app sends this id as the show timing once a class is picked
            o.addProperty("theater_class_id", Reply.str(show, "id") + "-" + i);
            o.addProperty("ticket_price", Reply.str(c, "price"));
            o.addProperty("currency_unit", "Rs");
            o.addProperty("available_seats", String.valueOf(OrderApi.freeSeats(s, Reply.str(show, "id"), Reply.str(c, "type"))));
            o.addProperty("class_identifier", "seat");
            o.addProperty("area_category_code", String.format(Locale.ENGLISH, "%010d", i));
            o.addProperty("discount_type", "");
            o.addProperty("discount_val", "0");
            classes.add(o);
        }
        sc.add("theater_class", classes);
        return sc;
    }

    // ---- ratings ---------------------------------------------------------------------------

    private static JsonObject ratingJson(JsonObject x, String canRate) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "comment", "rating", "name", "pic", "date"}) {
            o.addProperty(k, Reply.str(x, k));
        }
        o.addProperty("can_rate", canRate);
        return o;
    }

    /** The title's ratings, newest first. */
    private static List<JsonObject> ratingsOf(State s, String titleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("ratings")) {
            if (Reply.str(e.getAsJsonObject(), "titleId").equals(titleId)) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort((a, b) -> Reply.str(b, "date").compareTo(Reply.str(a, "date")));
        return out;
    }

    /** Average of the title's ratings, one decimal; "0" when there are none. */
    private static String average(List<JsonObject> all) {
        double sum = 0;
        for (JsonObject x : all) {
            sum += Double.parseDouble(Reply.str(x, "rating"));
        }
        return all.isEmpty() ? "0" : String.format(Locale.ENGLISH, "%.1f", sum / all.size());
    }

    /**
     * MovieId (or movieId), rating_id (the last rating the app has, "0" first), page (page size).
     * data.user_rating is the caller's own rating (can_rate "N") or an empty one with can_rate "Y";
     * all_user_ratings are the others' ratings after the cursor.
     */
    static Reply ratings(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.unknownUser(who, "getMovieRating");
        if (denied != null) {
            return denied;
        }
        String titleId = r.param("MovieId", "movie_id");
        if (s.find("titles", "id", titleId) == null) {
            return Reply.json(Reply.fail("getMovieRating", "This title is no longer available."));
        }
        List<JsonObject> all = ratingsOf(s, titleId);
        JsonObject mine = null;
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject x : all) {
            if (who.kind == State.Who.USER && Reply.str(x, "userId").equals(who.id())) {
                mine = x;
            } else {
                others.add(x);
            }
        }
        int size;
        try {
            size = Math.max(1, Integer.parseInt(r.param("page").trim()));
        } catch (NumberFormatException e) {
            size = 10;
        }
        String cursor = r.param("rating_id");
        int start = 0;
        for (int i = 0; i < others.size(); i++) {
            if (!cursor.isEmpty() && !cursor.equals("0") && Reply.str(others.get(i), "id").equals(cursor)) {
                start = i + 1;
            }
        }
        JsonArray page = new JsonArray();
        for (JsonObject x : others.subList(Math.min(start, others.size()), Math.min(start + size, others.size()))) {
            page.add(ratingJson(x, "Y"));
        }
        JsonObject data = new JsonObject();
        data.add("user_rating", mine != null ? ratingJson(mine, "N") : ratingJson(new JsonObject(), "Y"));
        data.addProperty("avg_rating", average(all));
        data.addProperty("rate_count", String.valueOf(all.size()));
        data.add("all_user_ratings", page);
        return Reply.json(Reply.ok("getMovieRating", data));
    }

    /** movieId, rating (0.5 to 5), comment, title: adds or replaces the signed-in user's rating. */
    static Reply rate(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "rateMovie");
        if (denied != null) {
            return denied;
        }
        String titleId = r.param("movieId", "MovieId");
        if (s.find("titles", "id", titleId) == null) {
            return Reply.json(Reply.fail("rateMovie", "This title is no longer available."));
        }
        double value;
        try {
            value = Double.parseDouble(r.param("rating").trim());
        } catch (NumberFormatException e) {
            value = 0;
        }
        String comment = r.param("comment").trim();
        if (value <= 0 || value > 5 || comment.isEmpty()) {
            return Reply.json(Reply.fail("rateMovie", "Please give a rating and a review."));
        }
        JsonObject x = null;
        for (JsonObject o : ratingsOf(s, titleId)) {
            if (Reply.str(o, "userId").equals(who.id())) {
                x = o;
            }
        }
        boolean edit = x != null;
        if (!edit) {
            x = new JsonObject();
            x.addProperty("id", s.nextId("ratings"));
            x.addProperty("titleId", titleId);
            x.addProperty("userId", who.id());
            s.list("ratings").add(x);
        }
        x.addProperty("name", Reply.str(who.user, "name"));
        x.addProperty("pic", Reply.str(who.user, "profilePic"));
        x.addProperty("title", r.param("title"));
        x.addProperty("rating", ContentApi.amount(value));
        x.addProperty("comment", comment);
        x.addProperty("date", ContentApi.STAMP.format(s.nowTime()));
        List<JsonObject> all = ratingsOf(s, titleId);
        JsonObject data = new JsonObject();
        data.add("user_rating", ratingJson(x, "N"));
        data.addProperty("avg_rating", average(all));
        data.addProperty("rate_count", String.valueOf(all.size()));
        data.add("all_user_ratings", new JsonArray());
        JsonObject o = Reply.ok("rateMovie", edit ? "Your review has been updated." : "Thank you for your review.");
        o.add("data", data);
        return Reply.json(o);
    }

    // ---- directions (Google Directions stand-in) ---------------------------------------------

    private static double[] latLng(String v) {
        String[] p = v.split(",");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    /** Metres between two points (haversine). */
    static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[0]))
                * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** Google's encoded polyline of the points. */
    static String encode(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, sb);
            encodeValue(lng - lastLng, sb);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static void encodeValue(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    private static JsonObject textValue(String text, long value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject point(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    private static String km(double m) {
        return m < 1000 ? Math.round(m) + " m" : String.format(Locale.ENGLISH, "%.1f km", m / 1000);
    }

    private static String mins(long seconds) {
        long m = Math.max(1, Math.round(seconds / 60.0));
        return m < 60 ? m + " mins" : (m / 60) + " hour " + (m % 60) + " mins";
    }

    /**
     * origin, destination ("lat,lng"), mode (driving / walking), alternatives: status OK and a
     * route of four straight steps, heading north/south first and then east/west, at 40 km/h
     * driving or 5 km/h walking; with alternatives=true a second route turns the other way round
     * (east/west first). Points the same place give ZERO_RESULTS, a missing point INVALID_REQUEST.
     */
    static Reply directions(Req r, State s) {
        JsonObject o = new JsonObject();
        // Google Directions answers NOT_FOUND with HTTP 200 when an origin or destination cannot
        // be geocoded; this stub uses NOT_FOUND, with a 404, only for a path that lacks
        // "/directions/", and never geocodes.
        if (!r.path.contains("/directions/")) {
            o.addProperty("status", "NOT_FOUND");
            return new Reply(404, "application/json; charset=utf-8", o.toString());
        }
        double[] from, to;
        try {
            // Only a "lat,lng" pair is read here: a place name or street address, which Google
            // Directions would geocode, fails to parse and yields INVALID_REQUEST instead of a
            // route.
            from = latLng(r.param("origin"));
            to = latLng(r.param("destination"));
        } catch (RuntimeException e) {
            o.addProperty("status", "INVALID_REQUEST");
            o.add("routes", new JsonArray());
            return Reply.json(o);
        }
        if (metres(from, to) < 1) {
            o.addProperty("status", "ZERO_RESULTS");
            o.add("routes", new JsonArray());
            return Reply.json(o);
        }
        // Any mode other than walking, including Google's bicycling and transit, is routed here as
        // driving at the fixed 40 km/h, whereas Google Directions plans those modes with their own
        // paths and times.
        boolean walking = r.param("mode").equalsIgnoreCase("walking");
        JsonArray routes = new JsonArray();
        routes.add(route(r, from, to, true, walking));
        if (r.param("alternatives").equalsIgnoreCase("true")) {
            routes.add(route(r, from, to, false, walking));
        }
        // A successful reply here holds only status and routes, without the geocoded_waypoints
        // array that Google Directions sends alongside them.
        o.addProperty("status", "OK");
        o.add("routes", routes);
        return Reply.json(o);
    }

    /** An L-shaped route: north/south first (or east/west first), each leg cut in halves. */
    private static JsonObject route(Req r, double[] from, double[] to, boolean northFirst, boolean walking) {
        double speed = walking ? 5000 / 3600.0 : 40000 / 3600.0;
        double[] corner = northFirst ? new double[]{to[0], from[1]} : new double[]{from[0], to[1]};
        double[][] pts = {from, {(from[0] + corner[0]) / 2, (from[1] + corner[1]) / 2}, corner,
                {(corner[0] + to[0]) / 2, (corner[1] + to[1]) / 2}, to};
        boolean north = to[0] >= from[0], east = to[1] >= from[1];
        String first = northFirst ? (north ? "north" : "south") : (east ? "east" : "west");
        // Facing north a turn to the east is a right turn; facing east a turn to the north is a left.
        boolean right = northFirst ? north == east : north != east;
        String[] words = {
                "Head <b>" + first + "</b>",
                "Continue straight",
                "Turn <b>" + (right ? "right" : "left") + "</b>",
                "Continue to your destination"};
        JsonArray steps = new JsonArray();
        List<double[]> all = new ArrayList<>();
        double total = 0;
        for (int i = 0; i < 4; i++) {
            double m = metres(pts[i], pts[i + 1]);
            long sec = Math.round(m / speed);
            total += m;
            List<double[]> seg = new ArrayList<>();
            seg.add(pts[i]);
            seg.add(pts[i + 1]);
            JsonObject step = new JsonObject();
            step.add("distance", textValue(km(m), Math.round(m)));
            step.add("duration", textValue(mins(sec), sec));
            step.add("start_location", point(pts[i]));
            step.add("end_location", point(pts[i + 1]));
            // Each step gets one of four fixed phrases with no street names and no maneuver field,
            // unlike Google's steps, which name the roads and carry a maneuver on turns.
            step.addProperty("html_instructions", words[i]);
            step.addProperty("travel_mode", walking ? "WALKING" : "DRIVING");
            JsonObject poly = new JsonObject();
            poly.addProperty("points", encode(seg));
            step.add("polyline", poly);
            steps.add(step);
            all.add(pts[i]);
        }
        all.add(to);
        long totalSec = Math.round(total / speed);
        JsonObject leg = new JsonObject();
        leg.add("distance", textValue(km(total), Math.round(total)));
        leg.add("duration", textValue(mins(totalSec), totalSec));
        leg.add("start_location", point(from));
        leg.add("end_location", point(to));
        // The addresses echo the raw "lat,lng" request parameters, while Google Directions fills
        // start_address and end_address with the geocoded address nearest each point.
        leg.addProperty("start_address", r.param("origin"));
        leg.addProperty("end_address", r.param("destination"));
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        String ns = north ? "north" : "south", ew = east ? "east" : "west";
        route.addProperty("summary", northFirst ? "Go " + ns + ", then " + ew : "Go " + ew + ", then " + ns);
        route.add("legs", legs);
        JsonObject overview = new JsonObject();
        // The overview polyline here is the exact five corner and midpoint points of the L,
        // whereas Google's overview_polyline is a smoothed approximation of the full road path.
        overview.addProperty("points", encode(all));
        route.add("overview_polyline", overview);
        return route;
    }
}
