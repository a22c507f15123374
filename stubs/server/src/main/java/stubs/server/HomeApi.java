// Stub backend for the app: the home payload (getHeartBeatData / getTodayMovies_easy_tickets), events and fun.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The catalogue replies the app folds in with RestClient.populateHugeMovieName: "allCities",
 * one entry per city with its theaters ("theaters_data") and the titles showing there
 * ("all_movies", each with "movie_timings" per theater built from the seeded shows of the next
 * seven days). Titles' name and movie_cast travel Base64-encoded, as the app's parsers expect.
 */
final class HomeApi {

    static final DateTimeFormatter SHOW_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    static final DateTimeFormatter SHOW_TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    static final int DAYS = 7;

    private HomeApi() {
    }

    static void register(StubServer s) {
        s.on("getHeartBeatData", (r, st) -> home(r, st, "getHeartBeatData"));
        s.on("getTodayMovies_easy_tickets", (r, st) -> home(r, st, "getTodayMovies_easy_tickets"));
        s.on("getEventsData", (r, st) -> section(r, st, "getEventsData", "venue", "event"));
        s.on("getFunItems", (r, st) -> section(r, st, "getFunItems", "fun", "fun"));
    }

    /**
     * Code 11 for a guest or a user with a live session (with that user's userData); 06 for a
     * UserId the server does not know (the app wipes its data and rebuilds from this guest
     * payload); 51 for a known user whose session has run out; 07 with the notice when the
     * settings hold a "homeNotice" (the app keeps the data it has, so no catalogue is sent).
     */
    static Reply home(Req r, State s, String apiName) {
        State.Who who = s.who(r);
        String notice = s.setting("homeNotice", "");
        if (!notice.isEmpty() && who.kind != State.Who.UNKNOWN) {
            return Reply.json(Reply.envelope(apiName, "07", notice));
        }
        JsonObject o;
        if (who.kind == State.Who.UNKNOWN) {
            o = Reply.envelope(apiName, "06", "Your data has been refreshed.");
        } else if (who.kind == State.Who.EXPIRED) {
            o = Reply.envelope(apiName, "51", "Session Expire. Please Login Again.");
        } else {
            o = Reply.ok(apiName);
        }
        if (who.kind == State.Who.USER) {
            o.add("userData", AccountApi.userData(who.user, s));
        }
        o.add("companyData", companyData(s));
        o.add("tabs", s.list("tabs").deepCopy());
        o.add("dialog", Reply.obj(s.db, "dialog").deepCopy());
        o.add("networks", s.list("networks").deepCopy());
        o.add("merchants", s.list("merchants").deepCopy());
        if (s.db.has("startUpReferralCampaign")) {
            o.add("startUpReferralCampaign", Reply.obj(s.db, "startUpReferralCampaign").deepCopy());
        }
        String reportUrl = s.setting("campaignReportingUrl", "");
        if (!reportUrl.isEmpty()) {
            o.addProperty("jalnonix_campaign_reporting_url", reportUrl);
        }
        o.add("allCities", allCities(r, s, "cinema", "movie"));
        return Reply.json(o);
    }

    /** getEventsData / getFunItems: the same city tree for venues and their events or fun items. */
    static Reply section(Req r, State s, String apiName, String theaterKind, String etType) {
        Reply denied = Reply.unknownUser(s.who(r), apiName);
        if (denied != null) {
            return denied;
        }
        JsonObject o = Reply.ok(apiName);
        // The app reads the start-up campaign from these replies too (one without it ends it).
        if (s.db.has("startUpReferralCampaign")) {
            o.add("startUpReferralCampaign", Reply.obj(s.db, "startUpReferralCampaign").deepCopy());
        }
        o.add("allCities", allCities(r, s, theaterKind, etType));
        return Reply.json(o);
    }

    static JsonObject companyData(State s) {
        JsonObject c = Reply.obj(s.db, "company").deepCopy();
        c.addProperty("appVersion", s.setting("appVersion", "6.21"));
        c.addProperty("mandatoryUpdate", s.setting("mandatoryUpdate", "N"));
        return c;
    }

    /** Cities that have theaters of the kind, each with those theaters and the titles showing in them. */
    static JsonArray allCities(Req r, State s, String theaterKind, String etType) {
        JsonArray out = new JsonArray();
        for (JsonElement ce : s.list("cities")) {
            JsonObject city = ce.getAsJsonObject();
            String cityId = Reply.str(city, "id");
            List<JsonObject> theaters = new ArrayList<>();
            for (JsonElement te : s.list("theaters")) {
                JsonObject t = te.getAsJsonObject();
                if (Reply.str(t, "cityId").equals(cityId) && Reply.str(t, "kind").equalsIgnoreCase(theaterKind)) {
                    theaters.add(t);
                }
            }
            if (theaters.isEmpty()) {
                continue;
            }
            JsonObject td = new JsonObject();
            td.addProperty("city_id", cityId);
            td.addProperty("city_name", Reply.str(city, "name"));
            JsonArray ta = new JsonArray();
            for (JsonObject t : theaters) {
                ta.add(theaterJson(t));
            }
            td.add("theaters", ta);
            JsonObject entry = new JsonObject();
            entry.add("theaters_data", td);
            JsonArray movies = new JsonArray();
            for (JsonElement me : s.list("titles")) {
                JsonObject m = me.getAsJsonObject();
                if (!Reply.str(m, "et_type").equalsIgnoreCase(etType)) {
                    continue;
                }
                JsonArray timings = timings(r, s, m, theaters, etType);
                if (timings.size() > 0) {
                    JsonObject item = titleJson(m);
                    item.add("movie_timings", timings);
                    movies.add(item);
                }
            }
            entry.add("all_movies", movies);
            out.add(entry);
        }
        return out;
    }

    static JsonObject theaterJson(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("theater_id", Reply.str(t, "id"));
        o.addProperty("theater_name", Reply.str(t, "name"));
        o.addProperty("theater_email", Reply.str(t, "email"));
        if (t.has("theme")) {
            o.add("theater_theme", t.get("theme").deepCopy());
        }
        JsonArray halls = new JsonArray();
        for (JsonElement he : Reply.arr(t, "halls")) {
            JsonObject h = he.getAsJsonObject();
            JsonObject ho = new JsonObject();
            ho.addProperty("hall_id", Reply.str(h, "id"));
            ho.addProperty("hall_name", Reply.str(h, "name"));
            JsonArray classes = new JsonArray();
            for (JsonElement cl : Reply.arr(h, "classes")) {
                JsonObject c = cl.getAsJsonObject();
                JsonObject co = new JsonObject();
                co.addProperty("class_type", Reply.str(c, "type"));
                co.addProperty("Price", Reply.str(c, "price"));
                classes.add(co);
            }
            ho.add("classes", classes);
            halls.add(ho);
        }
        o.add("halls", halls);
        return o;
    }

    /** A title as the app reads it: the seeded fields, with name and movie_cast Base64-encoded. */
    static JsonObject titleJson(JsonObject m) {
        JsonObject item = new JsonObject();
        for (Map.Entry<String, JsonElement> f : m.entrySet()) {
            item.add(f.getKey(), f.getValue().deepCopy());
        }
        item.addProperty("name", Reply.b64(Reply.str(m, "name")));
        item.addProperty("movie_cast", Reply.b64(Reply.str(m, "movie_cast")));
        // Navigator.parseMovieTheatreAndTimings reads the types as "type"; Gson models as "movieTypes".
        item.addProperty("type", Reply.str(m, "movieTypes"));
        return item;
    }

    /** The title's upcoming shows (today, from now on, and the next six days), grouped per theater. */
    static JsonArray timings(Req r, State s, JsonObject title, List<JsonObject> theaters, String etType) {
        JsonArray out = new JsonArray();
        LocalDate today = s.today();
        LocalDateTime now = s.nowTime();
        for (JsonObject t : theaters) {
            // weekday -> (date, sorted times)
            Map<DayOfWeek, TreeMap<LocalTime, String>> byDay = new LinkedHashMap<>();
            Map<DayOfWeek, LocalDate> dates = new LinkedHashMap<>();
            for (JsonObject show : upcomingShows(s, Reply.str(title, "id"), Reply.str(t, "id"))) {
                LocalDate d = today.plusDays(show.get("day").getAsInt());
                LocalTime time = LocalTime.parse(Reply.str(show, "time"));
                if (d.atTime(time).isBefore(now)) {
                    continue;
                }
                byDay.computeIfAbsent(d.getDayOfWeek(), k -> new TreeMap<>()).put(time, SHOW_TIME.format(time));
                dates.put(d.getDayOfWeek(), d);
            }
            if (byDay.isEmpty()) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("theater_id", Reply.str(t, "id"));
            o.addProperty("theater_name", Reply.str(t, "name"));
            o.addProperty("theater_lat", Reply.str(t, "lat"));
            o.addProperty("theater_lng", Reply.str(t, "lng"));
            o.addProperty("theater_phone", Reply.str(t, "phone"));
            o.addProperty("theater_address", Reply.str(t, "address"));
            o.addProperty("distance", distance(r, t));
            o.addProperty("city", Reply.str(t, "cityId"));
            o.addProperty("easy_ticket_customer", Reply.str(t, "easyTicketCustomer").isEmpty() ? "1" : Reply.str(t, "easyTicketCustomer"));
            o.addProperty("et_type", etType);
            for (DayOfWeek d : DayOfWeek.values()) {
                String day = d.getDisplayName(TextStyle.FULL, Locale.ENGLISH);
                TreeMap<LocalTime, String> times = byDay.get(d);
                o.addProperty(day, times == null ? "" : String.join(",", times.values()));
                o.addProperty(day + "Date", dates.containsKey(d) ? SHOW_DATE.format(dates.get(d)) : "");
            }
            out.add(o);
        }
        return out;
    }

    /** Shows of a title in a theater whose day offset is within the coming week. */
    static List<JsonObject> upcomingShows(State s, String titleId, String theaterId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("shows")) {
            JsonObject show = e.getAsJsonObject();
            int day = show.has("day") ? show.get("day").getAsInt() : -1;
            if (Reply.str(show, "titleId").equals(titleId) && Reply.str(show, "theaterId").equals(theaterId)
                    && day >= 0 && day < DAYS) {
                out.add(show);
            }
        }
        return out;
    }

    /** Kilometres from the caller's Lat/Lng when it sent them, else "". */
    static String distance(Req r, JsonObject t) {
        try {
            double lat = Double.parseDouble(r.param("Lat"));
            double lng = Double.parseDouble(r.param("Lng"));
            if (lat == 0 && lng == 0) {
                return "";
            }
            double tl = Double.parseDouble(Reply.str(t, "lat"));
            double tg = Double.parseDouble(Reply.str(t, "lng"));
            double dLat = Math.toRadians(tl - lat);
            double dLng = Math.toRadians(tg - lng);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(tl)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return String.format(Locale.ENGLISH, "%.1f", 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
