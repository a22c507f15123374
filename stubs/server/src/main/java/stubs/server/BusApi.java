// Stub backend for the app: buses, terminals, routes, dates and schedules (both bus flows).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Bus operators ("buses"), their terminals ("terminals", each in a city) and routes between two
 * terminals with daily departure times ("routes"). Seats left on a departure are the route's
 * seats less the bookings of that departure ("busBookings"; a hold not paid in time lapses, a paid
 * one is "paid" and its ticket takes the booking's operator, route, departure and seats).
 * Served to the older Java flow (getBuses / getBusArrivals / getBusDates / getBusSchedules /
 * getBusSeats / bookBusSeats through RestClient and MyAsyncTaskNew, parameters as headers or,
 * for POST, in the JSON body) and to the Kotlin flow (get_bus_departures / get_bus_arrivals /
 * get_bus_schedules on /demo/rest/bus/, all arguments as headers).
 */
final class BusApi {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);
    static final DateTimeFormatter SDATE = DateTimeFormatter.ofPattern("EEE, dd MMM", Locale.ENGLISH);
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mma", Locale.ENGLISH);
    /** Seats in a row of the seat map (columns 0, 1, 3, 4; column 2 is the aisle). */
    private static final int SEATS_A_ROW = 4;

    private BusApi() {
    }

    static void register(StubServer s) {
        s.on("getBuses", BusApi::getBuses);
        s.on("getCities", BusApi::getCities);
        s.on("getBusArrivals", BusApi::getBusArrivals);
        s.on("getBusDates", BusApi::getBusDates);
        s.on("getBusSchedules", BusApi::getBusSchedules);
        s.on("get_bus_departures", BusApi::departures);
        s.on("get_bus_arrivals", BusApi::arrivals);
        s.on("get_bus_schedules", BusApi::schedules);
        s.on("getBusSeats", BusApi::getBusSeats);
        s.on("bookBusSeats", BusApi::bookBusSeats);
    }

    private static int days(State s) {
        return Integer.parseInt(s.setting("busBookingDays", "5"));
    }

    private static List<JsonObject> routes(State s, String busId, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        if (busId.equals("-1") || busId.equals("0") || busId.equalsIgnoreCase("all")) {
            busId = "";
        }
        for (JsonElement e : s.list("routes")) {
            JsonObject rt = e.getAsJsonObject();
            if ((busId.isEmpty() || Reply.str(rt, "busId").equals(busId))
                    && (from.isEmpty() || Reply.str(rt, "from").equals(from))
                    && (to.isEmpty() || Reply.str(rt, "to").equals(to))) {
                out.add(rt);
            }
        }
        return out;
    }

    private static JsonObject cityObj(State s, String terminalId) {
        JsonObject t = s.find("terminals", "id", terminalId);
        JsonObject o = new JsonObject();
        o.addProperty("id", terminalId);
        o.addProperty("name", t == null ? terminalId : Reply.str(t, "name"));
        for (String k : new String[]{"phone", "lat", "lng"}) {
            o.addProperty(k, Reply.str(t, k));
        }
        return o;
    }

    /** Distinct "from" (or "to") terminals of the routes, in route order. */
    private static JsonArray terminals(State s, List<JsonObject> routes, String end) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject rt : routes) {
            m.putIfAbsent(Reply.str(rt, end), cityObj(s, Reply.str(rt, end)));
        }
        JsonArray a = new JsonArray();
        m.values().forEach(a::add);
        return a;
    }

    /** The coming days on which one of the routes still has a departure. */
    private static JsonArray dates(State s, List<JsonObject> routes) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < days(s); i++) {
            LocalDate d = s.today().plusDays(i);
            boolean any = false;
            for (JsonObject rt : routes) {
                any |= !departures(s, rt, d).isEmpty();
            }
            if (any) {
                JsonObject o = new JsonObject();
                o.addProperty("date", DATE.format(d));
                o.addProperty("sdate", SDATE.format(d));
                a.add(o);
            }
        }
        return a;
    }

    /**
     * The dates of an operator's list: its routes' dates when they all run on the same days
     * (the same "everyDays"); else none, and the app asks getBusDates for the route picked.
     */
    private static JsonArray operatorDates(State s, List<JsonObject> routes) {
        Set<String> every = new HashSet<>();
        for (JsonObject rt : routes) {
            every.add(Reply.str(rt, "everyDays"));
        }
        return every.size() > 1 ? new JsonArray() : dates(s, routes);
    }

    /**
     * Departure times of a route on a day, leaving out those already gone. A route with
     * "everyDays" n runs on the days whose epoch day is a multiple of n.
     */
    private static List<LocalTime> departures(State s, JsonObject rt, LocalDate d) {
        List<LocalTime> out = new ArrayList<>();
        if (rt.has("everyDays") && d.toEpochDay() % rt.get("everyDays").getAsLong() != 0) {
            return out;
        }
        LocalDateTime now = s.nowTime();
        for (JsonElement e : Reply.arr(rt, "departures")) {
            LocalTime t = LocalTime.parse(e.getAsString());
            if (!d.atTime(t).isBefore(now)) {
                out.add(t);
            }
        }
        return out;
    }

    private static LocalDate date(State s, JsonObject booking) {
        return booking.has("day") ? s.today().plusDays(booking.get("day").getAsInt())
                : LocalDate.parse(Reply.str(booking, "date"));
    }

    /** When a held booking lapses: its hold's time (a cash invoice may extend it), else its own. */
    private static long heldUntil(State s, JsonObject booking) {
        JsonObject hold = Reply.str(booking, "holdId").isEmpty() ? null : s.find("holds", "id", Reply.str(booking, "holdId"));
        return (hold != null && hold.has("heldUntil") ? hold : booking).get("heldUntil").getAsLong();
    }

    /** The bookings of one departure, leaving out holds that ran out unpaid. */
    private static List<JsonObject> bookings(State s, JsonObject rt, LocalDate d, LocalTime t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("busBookings")) {
            JsonObject b = e.getAsJsonObject();
            LocalDate bd = date(s, b);
            boolean lapsed = Reply.str(b, "status").equals("held") && heldUntil(s, b) < s.now();
            if (Reply.str(b, "routeId").equals(Reply.str(rt, "id")) && bd.equals(d)
                    && LocalTime.parse(Reply.str(b, "time")).equals(t) && !lapsed) {
                out.add(b);
            }
        }
        return out;
    }

    private static int booked(State s, JsonObject rt, LocalDate d, LocalTime t) {
        int n = 0;
        for (JsonObject b : bookings(s, rt, d, t)) {
            n += b.get("seats").getAsInt();
        }
        return n;
    }

    /** getBuses: every operator with its departure terminals, all its destinations and its dates. */
    static Reply getBuses(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "getBuses");
        if (denied != null) {
            return denied;
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : s.list("buses")) {
            JsonObject b = e.getAsJsonObject();
            List<JsonObject> rts = routes(s, Reply.str(b, "id"), "", "");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "logo", "address", "marketing_message",
                    "is_cnic_required", "discount_caption", "notification_id"}) {
                o.addProperty(k, Reply.str(b, k));
            }
            o.add("s_cities", terminals(s, rts, "from"));
            o.add("d_cities", terminals(s, rts, "to"));
            o.add("dates", operatorDates(s, rts));
            data.add(o);
        }
        return Reply.json(Reply.ok("getBuses", data));
    }

    /** getCities: bus_id; the operator's departure terminals. */
    static Reply getCities(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "getCities");
        if (denied != null) {
            return denied;
        }
        return Reply.json(Reply.ok("getCities", terminals(s, routes(s, r.param("bus_id"), "", ""), "from")));
    }

    /** getBusArrivals: s_terminalId, bus_id; the terminals reachable from it. */
    static Reply getBusArrivals(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "getBusArrivals");
        if (denied != null) {
            return denied;
        }
        List<JsonObject> rts = routes(s, r.param("bus_id"), r.param("s_terminalId"), "");
        if (rts.isEmpty()) {
            return Reply.json(Reply.fail("getBusArrivals", "No routes found from this terminal."));
        }
        return Reply.json(Reply.ok("getBusArrivals", terminals(s, rts, "to")));
    }

    /** getBusDates: s_terminalid, d_terminalid, bus_id; data.dates of the route. */
    static Reply getBusDates(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "getBusDates");
        if (denied != null) {
            return denied;
        }
        List<JsonObject> rts = routes(s, r.param("bus_id"), r.param("s_terminalId"), r.param("d_terminalId"));
        JsonObject data = new JsonObject();
        data.add("dates", dates(s, rts));
        return Reply.json(Reply.ok("getBusDates", data));
    }

    /** One departure as both bus flows read it. */
    private static JsonObject schedule(State s, JsonObject rt, LocalDate d, LocalTime t) {
        JsonObject bus = s.find("buses", "id", Reply.str(rt, "busId"));
        int seats = rt.has("seats") ? rt.get("seats").getAsInt() : 40;
        int taken = booked(s, rt, d, t);
        int free = Math.max(0, seats - taken);
        long minutes = rt.has("durationMinutes") ? rt.get("durationMinutes").getAsLong() : 0;
        LocalDateTime arrival = d.atTime(t).plusMinutes(minutes);
        String from = Reply.str(cityObj(s, Reply.str(rt, "from")), "name");
        String to = Reply.str(cityObj(s, Reply.str(rt, "to")), "name");
        JsonObject o = new JsonObject();
        o.addProperty("id", Reply.str(rt, "id") + "-" + d.toString().replace("-", "") + "-" + t.toString().replace(":", ""));
        o.addProperty("bus_id", Reply.str(rt, "busId"));
        o.addProperty("bus_name", bus == null ? "" : Reply.str(bus, "name"));
        o.addProperty("busVendorName", bus == null ? "" : Reply.str(bus, "name"));
        o.addProperty("bus_image", bus == null ? "" : Reply.str(bus, "logo"));
        o.addProperty("bus_imageUrl", bus == null ? "" : Reply.str(bus, "logo"));
        o.addProperty("notification_logo", bus == null ? "" : Reply.str(bus, "logo"));
        o.addProperty("scheduleTimecode", t.toString().replace(":", ""));
        o.addProperty("scheduleCode", Reply.str(rt, "id"));
        o.addProperty("departureSeq", "1");
        o.addProperty("arrivalSeq", "2");
        o.addProperty("busTypeId", Reply.str(rt, "busTypeId"));
        o.addProperty("busTypeName", Reply.str(rt, "busTypeName"));
        o.addProperty("busType", Reply.str(rt, "busType"));
        o.addProperty("scheduleRoute", from + " - " + to);
        o.addProperty("route", from + " - " + to);
        o.addProperty("departure", from);
        o.addProperty("arrival", to);
        o.addProperty("departureTime", TIME.format(t));
        o.addProperty("departure_time", TIME.format(t));
        o.addProperty("arrival_time", TIME.format(arrival.toLocalTime()));
        o.addProperty("reservationDate", DATE.format(d));
        o.addProperty("reservation_date", DATE.format(d));
        o.addProperty("fare", Reply.str(rt, "fare"));
        o.addProperty("org_fare", Reply.str(rt, "orgFare").isEmpty() ? Reply.str(rt, "fare") : Reply.str(rt, "orgFare"));
        o.addProperty("bus_price", Reply.str(rt, "fare"));
        o.addProperty("bus_discount_price", Reply.str(rt, "fare"));
        o.addProperty("discount", discount(rt));
        o.addProperty("discountCaption", bus == null ? "" : Reply.str(bus, "discount_caption"));
        o.addProperty("fee", Reply.str(rt, "fee").isEmpty() ? "0" : Reply.str(rt, "fee"));
        o.addProperty("total_seats", String.valueOf(seats));
        o.addProperty("staff_seats", "0");
        o.addProperty("available_seats", String.valueOf(free));
        o.addProperty("reserved_seats", String.valueOf(taken));
        o.addProperty("purchased_seats", String.valueOf(taken));
        o.addProperty("max_allowed_seats", s.setting("maxBusSeatsPerOrder", "5"));
        o.addProperty("trip_status", free > 0 ? "available" : "full");
        JsonArray classes = new JsonArray();
        for (JsonElement ce : Reply.arr(rt, "seatClasses")) {
            JsonObject c = ce.getAsJsonObject();
            JsonObject co = new JsonObject();
            co.addProperty("id", Reply.str(c, "id"));
            co.addProperty("name", Reply.str(c, "name"));
            co.addProperty("fare", Reply.str(c, "fare"));
            co.addProperty("org_fare", Reply.str(c, "org_fare").isEmpty() ? Reply.str(c, "fare") : Reply.str(c, "org_fare"));
            co.addProperty("display_fair", "Rs. " + Reply.str(c, "fare"));
            co.addProperty("discount", "0");
            co.addProperty("avaialble_seats", String.valueOf(free));
            co.addProperty("seat_status", free > 0 ? "available" : "full");
            classes.add(co);
        }
        o.add("seatClass", classes);
        return o;
    }

    private static String discount(JsonObject rt) {
        try {
            double org = Double.parseDouble(Reply.str(rt, "orgFare"));
            double fare = Double.parseDouble(Reply.str(rt, "fare"));
            return String.valueOf((long) Math.max(0, org - fare));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    private static JsonArray scheduleList(State s, String busId, String from, String to, String date) {
        JsonArray data = new JsonArray();
        LocalDate d = null;
        try {
            d = LocalDate.parse(date.trim());
        } catch (RuntimeException e) {
            // the shown form, e.g. "Mon, 13 Jul", of one of the coming days
            for (int i = 0; i < days(s) && d == null; i++) {
                if (SDATE.format(s.today().plusDays(i)).equalsIgnoreCase(date.trim())) {
                    d = s.today().plusDays(i);
                }
            }
            if (d == null) {
                return data;
            }
        }
        for (JsonObject rt : routes(s, busId, from, to)) {
            for (LocalTime t : departures(s, rt, d)) {
                data.add(schedule(s, rt, d, t));
            }
        }
        return data;
    }

    /** getBusSchedules: s_terminalId, d_terminalId, s_date (yyyy-MM-dd), bus_id. */
    static Reply getBusSchedules(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "getBusSchedules");
        if (denied != null) {
            return denied;
        }
        JsonArray data = scheduleList(s, r.param("bus_id"), r.param("s_terminalId"), r.param("d_terminalId"), r.param("s_date"));
        if (data.size() == 0) {
            return Reply.json(Reply.fail("getBusSchedules", "No buses are leaving on this date."));
        }
        return Reply.json(Reply.ok("getBusSchedules", data));
    }

    /** get_bus_departures: header city (Base64 of the city name); the terminals in that city. */
    static Reply departures(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "get_bus_departures");
        if (denied != null) {
            return denied;
        }
        JsonObject city = s.find("cities", "name", r.city());
        JsonArray data = new JsonArray();
        for (JsonElement e : terminals(s, routes(s, "", "", ""), "from")) {
            JsonObject t = s.find("terminals", "id", Reply.str(e.getAsJsonObject(), "id"));
            if (city == null || t == null || Reply.str(t, "cityId").equals(Reply.str(city, "id"))) {
                data.add(e);
            }
        }
        return Reply.json(Reply.ok("get_bus_departures", data));
    }

    /** get_bus_arrivals: header terminal_id; data.arrivals (each with its buses) and data.dates. */
    static Reply arrivals(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "get_bus_arrivals");
        if (denied != null) {
            return denied;
        }
        String from = r.param("terminal_id");
        List<JsonObject> rts = routes(s, "", from, "");
        Map<String, JsonObject> arrivals = new LinkedHashMap<>();
        for (JsonObject rt : rts) {
            JsonObject a = arrivals.computeIfAbsent(Reply.str(rt, "to"), k -> {
                JsonObject o = cityObj(s, k);
                // the operator spinner's first choice, id "0": every operator of the route
                JsonObject all = new JsonObject();
                all.addProperty("id", "0");
                all.addProperty("name", "All");
                o.add("buses", new JsonArray());
                o.getAsJsonArray("buses").add(all);
                return o;
            });
            JsonObject bus = s.find("buses", "id", Reply.str(rt, "busId"));
            boolean listed = false;
            for (JsonElement be : a.getAsJsonArray("buses")) {
                listed |= Reply.str(be.getAsJsonObject(), "id").equals(Reply.str(rt, "busId"));
            }
            if (!listed) {
                JsonObject b = new JsonObject();
                b.addProperty("id", Reply.str(rt, "busId"));
                b.addProperty("name", bus == null ? "" : Reply.str(bus, "name"));
                a.getAsJsonArray("buses").add(b);
            }
        }
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        arrivals.values().forEach(list::add);
        data.add("arrivals", list);
        data.add("dates", dates(s, rts));
        return Reply.json(Reply.ok("get_bus_arrivals", data));
    }

    /** get_bus_schedules: headers s_terminalId, d_terminalId, s_date, bus_id (empty: every operator). */
    static Reply schedules(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "get_bus_schedules");
        if (denied != null) {
            return denied;
        }
        JsonArray data = scheduleList(s, r.param("bus_id"), r.param("s_terminalId"), r.param("d_terminalId"), r.param("s_date"));
        JsonObject o = data.size() == 0 ? Reply.fail("get_bus_schedules", "No buses are leaving on this date.")
                : Reply.ok("get_bus_schedules");
        o.add("data", data);
        return Reply.json(o);
    }

    // ---- seats and booking (older Java flow) ---------------------------------------------

    /** The departure a seat request names: scheduleCode (route id), reservationDate, scheduleTimecode (HHmm). */
    private static final class Trip {
        JsonObject route;
        LocalDate date;
        LocalTime time;
    }

    private static Trip trip(Req r, State s) {
        JsonObject rt = s.find("routes", "id", r.param("scheduleCode"));
        String code = r.param("scheduleTimecode").trim();
        if (rt == null || code.length() != 4) {
            return null;
        }
        Trip t = new Trip();
        t.route = rt;
        try {
            t.date = LocalDate.parse(r.param("reservationDate", "reservation_date").trim());
            t.time = LocalTime.of(Integer.parseInt(code.substring(0, 2)), Integer.parseInt(code.substring(2)));
        } catch (RuntimeException e) {
            return null;
        }
        return departures(s, rt, t.date).contains(t.time) ? t : null;
    }

    /**
     * Seat number -> gender ("M" / "F") of the taken seats of a departure. Bookings that name
     * their seats take those; bookings that only give a count take the lowest free numbers.
     */
    private static Map<Integer, String> takenSeats(State s, Trip t) {
        Map<Integer, String> taken = new LinkedHashMap<>();
        List<JsonObject> counted = new ArrayList<>();
        for (JsonObject b : bookings(s, t.route, t.date, t.time)) {
            if (b.has("seatList")) {
                for (JsonElement e : b.getAsJsonArray("seatList")) {
                    JsonObject seat = e.getAsJsonObject();
                    taken.put(Integer.parseInt(Reply.str(seat, "name")), Reply.str(seat, "gender"));
                }
            } else {
                counted.add(b);
            }
        }
        int next = 1;
        for (JsonObject b : counted) {
            for (int i = 0; i < b.get("seats").getAsInt(); i++) {
                while (taken.containsKey(next)) {
                    next++;
                }
                taken.put(next, "M");
            }
        }
        return taken;
    }

    private static int seatCount(JsonObject rt) {
        return rt.has("seats") ? rt.get("seats").getAsInt() : 40;
    }

    private static JsonObject seatClass(JsonObject rt) {
        JsonArray classes = Reply.arr(rt, "seatClasses");
        return classes.size() == 0 ? new JsonObject() : classes.get(0).getAsJsonObject();
    }

    private static JsonObject cell(String name, String status, JsonObject cls) {
        JsonObject c = new JsonObject();
        c.addProperty("seat_id", name);
        c.addProperty("seat_name", name);
        c.addProperty("seat_type", name.isEmpty() ? "" : "seat");
        c.addProperty("seat_status", status);
        c.addProperty("area_category_code", Reply.str(cls, "name"));
        c.addProperty("seat_class", Reply.str(cls, "id"));
        c.addProperty("fare", Reply.str(cls, "fare"));
        c.addProperty("is_approved_for_jalnonix", "1");
        return c;
    }

    /**
     * getBusSeats: busId, scheduleCode, scheduleTimecode, reservationDate (+ seatClass). data is
     * the seat map, row by row, five cells a row: the driver's row first, then seats 1..n four to
     * a row around the aisle; status E free, M / F taken by a man / woman, S-D the driver, "" no seat.
     */
    static Reply getBusSeats(Req r, State s) {
        Reply denied = Reply.needUser(s.who(r), "getBusSeats");
        if (denied != null) {
            return denied;
        }
        Trip t = trip(r, s);
        if (t == null) {
            return Reply.json(Reply.fail("getBusSeats", "This bus is no longer available."));
        }
        Map<Integer, String> taken = takenSeats(s, t);
        JsonObject cls = seatClass(t.route);
        JsonArray rows = new JsonArray();
        JsonArray driver = new JsonArray();
        driver.add(cell("", "S-D", cls));
        for (int i = 1; i < 5; i++) {
            driver.add(cell("", "", cls));
        }
        rows.add(row(driver));
        int seats = seatCount(t.route);
        for (int first = 1; first <= seats; first += SEATS_A_ROW) {
            JsonArray row = new JsonArray();
            int n = first;
            for (int col = 0; col < 5; col++) {
                boolean seat = col != 2 && n <= seats;
                if (seat) {
                    row.add(cell(String.valueOf(n), taken.containsKey(n) ? taken.get(n) : "E", cls));
                    n++;
                } else {
                    row.add(cell("", "", cls));
                }
            }
            rows.add(row(row));
        }
        JsonObject o = Reply.ok("getBusSeats", rows);
        o.addProperty("seatsFrom", Reply.str(s.find("buses", "id", Reply.str(t.route, "busId")), "name"));
        o.addProperty("apply_seat_level_discount", "N");
        return Reply.json(o);
    }

    private static JsonObject row(JsonArray cells) {
        JsonObject o = new JsonObject();
        o.add("seatData", cells);
        return o;
    }

    /**
     * bookBusSeats: the departure, selectedSeats (Base64 of the JSON list of seats with
     * seat_name and selected_gender), OrderName, OrderEmail, OrderMobile, userCnic. Holds the
     * seats for the signed-in user until the hold runs out (settings.busHoldMinutes) or is paid,
     * and returns the invoice data: userSessionId (the hold id), fee, total_paid, walletBalance,
     * paymentOptions. The fee is the route's per cent of the fares.
     */
    static Reply bookBusSeats(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "bookBusSeats");
        if (denied != null) {
            return denied;
        }
        Trip t = trip(r, s);
        if (t == null) {
            return Reply.json(Reply.fail("bookBusSeats", "This bus is no longer available."));
        }
        JsonArray chosen;
        try {
            String json = new String(Base64.getMimeDecoder().decode(r.param("selectedSeats")), StandardCharsets.UTF_8);
            chosen = new JsonParser().parse(json).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.json(Reply.fail("bookBusSeats", "No seats were selected."));
        }
        int max = Integer.parseInt(s.setting("maxBusSeatsPerOrder", "5"));
        if (chosen.size() == 0 || chosen.size() > max) {
            return Reply.json(Reply.fail("bookBusSeats", "Select 1 to " + max + " seats."));
        }
        JsonObject bus = s.find("buses", "id", Reply.str(t.route, "busId"));
        if (Reply.str(bus, "is_cnic_required").equalsIgnoreCase("Y")
                && r.param("userCnic").replaceAll("[^0-9]", "").length() != 13) {
            return Reply.json(Reply.fail("bookBusSeats", "A valid CNIC is required for this bus."));
        }
        Map<Integer, String> taken = takenSeats(s, t);
        JsonArray seatList = new JsonArray();
        for (JsonElement e : chosen) {
            JsonObject seat = e.getAsJsonObject();
            int n;
            try {
                n = Integer.parseInt(Reply.str(seat, "seat_name"));
            } catch (NumberFormatException ex) {
                n = -1;
            }
            if (n < 1 || n > seatCount(t.route) || taken.containsKey(n)) {
                return Reply.json(Reply.fail("bookBusSeats", "Seat " + Reply.str(seat, "seat_name") + " is no longer available."));
            }
            taken.put(n, "");
            JsonObject booked = new JsonObject();
            booked.addProperty("name", String.valueOf(n));
            booked.addProperty("gender", Reply.str(seat, "selected_gender").equalsIgnoreCase("F") ? "F" : "M");
            seatList.add(booked);
        }
        long fare = Long.parseLong(Reply.str(seatClass(t.route), "fare").isEmpty() ? Reply.str(t.route, "fare")
                : Reply.str(seatClass(t.route), "fare"));
        long amount = fare * seatList.size();
        long fee = amount * Long.parseLong(Reply.str(t.route, "fee").isEmpty() ? "0" : Reply.str(t.route, "fee")) / 100;
        long heldUntil = s.now() + Long.parseLong(s.setting("busHoldMinutes", "10")) * 60_000L;

        JsonObject hold = new JsonObject();
        hold.addProperty("id", s.nextId("holds"));
        hold.addProperty("userId", who.id());
        hold.addProperty("service", "bus");
        hold.addProperty("amount", String.valueOf(amount));
        hold.addProperty("fee", String.valueOf(fee));
        hold.addProperty("total", String.valueOf(amount + fee));
        hold.addProperty("status", "held");
        hold.addProperty("heldUntil", heldUntil);
        hold.addProperty("createdAt", s.now());
        s.list("holds").add(hold);

        JsonObject booking = new JsonObject();
        booking.addProperty("routeId", Reply.str(t.route, "id"));
        booking.addProperty("date", DATE.format(t.date));
        booking.addProperty("time", t.time.toString());
        booking.addProperty("seats", seatList.size());
        booking.add("seatList", seatList);
        booking.addProperty("userId", who.id());
        booking.addProperty("holdId", Reply.str(hold, "id"));
        booking.addProperty("status", "held");
        booking.addProperty("heldUntil", heldUntil);
        for (String k : new String[]{"OrderName", "OrderEmail", "OrderMobile", "userCnic"}) {
            booking.addProperty(k, r.param(k));
        }
        s.list("busBookings").add(booking);

        JsonObject data = new JsonObject();
        data.addProperty("userSessionId", Reply.str(hold, "id"));
        data.addProperty("walletBalance", AccountApi.balance(who.user));
        data.addProperty("fee", String.valueOf(fee));
        data.addProperty("total_paid", String.valueOf(amount + fee));
        data.addProperty("offerCount", "0");
        data.add("paymentOptions", ContentApi.balanceOption(AccountApi.balance(who.user), amount + fee));
        JsonObject o = Reply.ok("bookBusSeats", "Your seats are held.");
        o.add("data", data);
        return Reply.json(o);
    }

    // ---- the ticket of a paid booking -----------------------------------------------------

    /** The booking a bus hold made (by its hold id), or null for any other hold. */
    static JsonObject booking(State s, JsonObject hold) {
        return Reply.str(hold, "service").equals("bus") && !Reply.str(hold, "id").isEmpty()
                ? s.find("busBookings", "holdId", Reply.str(hold, "id")) : null;
    }

    static List<String> seatNames(JsonObject booking) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : Reply.arr(booking, "seatList")) {
            out.add(Reply.str(e.getAsJsonObject(), "name"));
        }
        return out;
    }

    /** The ticket fields (MyTicketsData) a booking gives: operator, route, departure, class, traveller. */
    static void ticketFields(State s, JsonObject booking, JsonObject t) {
        JsonObject rt = s.find("routes", "id", Reply.str(booking, "routeId"));
        JsonObject bus = s.find("buses", "id", Reply.str(rt, "busId"));
        LocalDateTime at = date(s, booking).atTime(LocalTime.parse(Reply.str(booking, "time")));
        t.addProperty("movie_name", Reply.str(bus, "name"));
        t.addProperty("movie_logo", Reply.str(bus, "logo"));
        t.addProperty("theater_name", Reply.str(cityObj(s, Reply.str(rt, "from")), "name") + " - "
                + Reply.str(cityObj(s, Reply.str(rt, "to")), "name"));
        t.addProperty("theater_screen", Reply.str(seatClass(rt), "name"));
        t.addProperty("ticket_class", Reply.str(seatClass(rt), "name"));
        t.addProperty("movie_show_date", HomeApi.SHOW_DATE.format(at));
        t.addProperty("movie_show_time", HomeApi.SHOW_TIME.format(at));
        if (!Reply.str(booking, "OrderName").isEmpty()) {
            t.addProperty("customer_name", Reply.str(booking, "OrderName"));
        }
        t.addProperty("customer_cnic", Reply.str(booking, "userCnic"));
    }
}
