// Stub backend for the app: cinema seat maps, seat holds and their release.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * A show's hall has one seat area per ticket class, of the class's "rows" x "cols" seats (4 x 10
 * when the seed does not say). getSeats opens a seat session (an entry of "holds" with status
 * "open") and answers the Vista-style seat map of the show; holdSeats puts the chosen seats on that
 * session and holds them until settings.vistaTimeOut seconds have passed; unhold releases them.
 * A seat is taken while a hold of the show has it and is "held" (not run out) or "paid". An event
 * or fun item has no seat map: its hold takes the first free places of the classes asked for.
 */
final class OrderApi {

    private OrderApi() {
    }

    static void register(StubServer s) {
        s.on("getSeats", OrderApi::seats);
        s.on("holdSeats", OrderApi::hold);
        s.on("unhold", OrderApi::unhold);
    }

    // ---- the show, its hall and classes ------------------------------------------------------

    static JsonObject hall(State s, JsonObject show) {
        JsonObject theater = s.find("theaters", "id", Reply.str(show, "theaterId"));
        for (JsonElement e : Reply.arr(theater, "halls")) {
            if (Reply.str(e.getAsJsonObject(), "id").equals(Reply.str(show, "hallId"))) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static int dim(JsonObject c, String key, int def) {
        String v = Reply.str(c, key);
        return v.isEmpty() ? def : Integer.parseInt(v);
    }

    static int rows(JsonObject c) {
        return dim(c, "rows", 4);
    }

    static int cols(JsonObject c) {
        return dim(c, "cols", 10);
    }

    /** The class of the hall whose type matches the app's label ("Gold (Rs.900)" or "Gold"); null if none. */
    static JsonObject seatClass(JsonObject hall, String label) {
        String name = label.contains(" (Rs.") ? label.substring(0, label.indexOf(" (Rs.")) : label.trim();
        for (JsonElement e : Reply.arr(hall, "classes")) {
            if (Reply.str(e.getAsJsonObject(), "type").equalsIgnoreCase(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 1-based position of the class in its hall: its area number. */
    static int areaNumber(JsonObject hall, JsonObject c) {
        int i = 0;
        for (JsonElement e : Reply.arr(hall, "classes")) {
            i++;
            if (e.getAsJsonObject() == c) {
                return i;
            }
        }
        return 0;
    }

    static String areaCode(int area) {
        return String.format(Locale.ENGLISH, "%010d", area);
    }

    /** Row letters run on across the hall's areas, so every seat of a hall has its own name. */
    static char firstRow(JsonObject hall, JsonObject c) {
        int n = 0;
        for (JsonElement e : Reply.arr(hall, "classes")) {
            if (e.getAsJsonObject() == c) {
                break;
            }
            n += rows(e.getAsJsonObject());
        }
        return (char) ('A' + n);
    }

    private static boolean live(State s, JsonObject h) {
        String st = Reply.str(h, "status");
        return st.equals("paid") || (st.equals("held") && h.get("heldUntil").getAsLong() >= s.now());
    }

    /** Names ("A-3") of the show's seats that live holds have, other than the given session's. */
    static Set<String> taken(State s, String showId, String exceptHold) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : s.list("holds")) {
            JsonObject h = e.getAsJsonObject();
            if (Reply.str(h, "showId").equals(showId) && !Reply.str(h, "id").equals(exceptHold) && live(s, h)) {
                for (JsonElement seat : Reply.arr(h, "seats")) {
                    out.add(seat.getAsString());
                }
            }
        }
        return out;
    }

    /** Seats of the class still free for the show. */
    static int freeSeats(State s, String showId, String classType) {
        JsonObject show = s.find("shows", "id", showId);
        JsonObject hall = hall(s, show);
        JsonObject c = seatClass(hall, classType);
        if (c == null) {
            return 0;
        }
        char first = firstRow(hall, c);
        int free = rows(c) * cols(c);
        for (String seat : taken(s, showId, "")) {
            char row = seat.charAt(0);
            if (row >= first && row < first + rows(c)) {
                free--;
            }
        }
        return free;
    }

    /**
     * The show a timing names: a show id, or a class's id ("showId-classNumber") as the app sends
     * it once a class is picked.
     */
    static JsonObject show(State s, String timing) {
        int dash = timing.indexOf('-');
        return s.find("shows", "id", dash < 0 ? timing : timing.substring(0, dash));
    }

    /** The class a class id ("showId-classNumber") names in the show's hall; null for another show or class. */
    static JsonObject classOf(State s, JsonObject show, JsonObject hall, String classId) {
        JsonObject named = show(s, classId);
        JsonArray classes = Reply.arr(hall, "classes");
        int n = classId.matches("[0-9]+-[0-9]+") ? Integer.parseInt(classId.substring(classId.indexOf('-') + 1)) : 0;
        return named != null && Reply.str(named, "id").equals(Reply.str(show, "id")) && n >= 1 && n <= classes.size()
                ? classes.get(n - 1).getAsJsonObject() : null;
    }

    // ---- getSeats ---------------------------------------------------------------------------

    /**
     * MovieTiming (the show or class id), SeatClass, Qty, UserSessionId (when the app comes back to the map):
     * the hall's seat map with the taken seats "Sold". A new visit opens a seat session; coming
     * back releases what that session held.
     */
    static Reply seats(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "getSeats");
        if (denied != null) {
            return denied;
        }
        JsonObject show = show(s, r.param("MovieTiming"));
        if (show == null) {
            return Reply.json(Reply.fail("getSeats", "This show is no longer available."));
        }
        JsonObject hall = hall(s, show);
        JsonObject session = s.find("holds", "id", r.param("UserSessionId"));
        if (session == null || !Reply.str(session, "userId").equals(who.id()) || Reply.str(session, "status").equals("paid")) {
            session = new JsonObject();
            session.addProperty("id", s.nextId("holds"));
            session.addProperty("userId", who.id());
            session.addProperty("service", "movie");
            s.list("holds").add(session);
        }
        session.addProperty("showId", Reply.str(show, "id"));
        session.addProperty("status", "open");
        session.add("seats", new JsonArray());

        Set<String> taken = taken(s, Reply.str(show, "id"), "");
        JsonArray areas = new JsonArray();
        JsonArray categories = new JsonArray();
        float top = 100;
        for (JsonElement e : Reply.arr(hall, "classes")) {
            JsonObject c = e.getAsJsonObject();
            int area = areaNumber(hall, c);
            char first = firstRow(hall, c);
            float height = rows(c) * 5;
            JsonArray rowList = new JsonArray();
            int free = 0;
            for (int ri = 0; ri < rows(c); ri++) {
                String rowName = String.valueOf((char) (first + ri));
                JsonArray seatList = new JsonArray();
                for (int ci = 0; ci < cols(c); ci++) {
                    boolean sold = taken.contains(rowName + "-" + ci);
                    free += sold ? 0 : 1;
                    JsonObject pos = new JsonObject();
                    pos.addProperty("ColumnIndex", String.valueOf(ci));
                    pos.addProperty("AreaNumber", String.valueOf(area));
                    pos.addProperty("RowIndex", String.valueOf(ri));
                    JsonObject seat = new JsonObject();
                    seat.addProperty("Status", sold ? "Sold" : "Empty");
                    seat.addProperty("SeatStyle", "NORMAL");
                    seat.add("Position", pos);
                    seat.addProperty("Id", rowName + (ci + 1));
                    seat.addProperty("Priority", "0");
                    seatList.add(seat);
                }
                JsonObject row = new JsonObject();
                row.addProperty("PhysicalName", rowName);
                row.add("Seats", seatList);
                rowList.add(row);
            }
            JsonObject a = new JsonObject();
            a.addProperty("Number", String.valueOf(area));
            a.addProperty("AreaCategoryCode", areaCode(area));
            a.addProperty("Description", Reply.str(c, "type"));
            a.addProperty("DescriptionAlt", Reply.str(c, "type"));
            a.addProperty("HasSofaSeatingEnabled", "0");
            a.addProperty("NumberOfSeats", String.valueOf(rows(c) * cols(c)));
            a.addProperty("IsAllocatedSeating", "1");
            a.addProperty("Left", "0");
            a.addProperty("Top", String.valueOf(top));
            a.addProperty("Width", "100");
            a.addProperty("Height", String.valueOf(height));
            a.addProperty("RowCount", String.valueOf(rows(c)));
            a.addProperty("ColumnCount", String.valueOf(cols(c)));
            a.add("Rows", rowList);
            areas.add(a);
            top -= height + 5;
            JsonObject cat = new JsonObject();
            cat.addProperty("AreaCategoryCode", areaCode(area));
            cat.addProperty("SeatsToAllocate", r.param("Qty"));
            cat.addProperty("SeatsAllocatedCount", "0");
            cat.addProperty("SeatsNotAllocatedCount", String.valueOf(free));
            categories.add(cat);
        }
        JsonObject data = new JsonObject();
        data.addProperty("BoundaryLeft", "0");
        data.addProperty("BoundaryRight", "100");
        data.addProperty("BoundaryTop", "100");
        data.addProperty("ScreenStart", "0");
        data.addProperty("ScreenWidth", "100");
        data.addProperty("userSessionId", Reply.str(session, "id"));
        data.addProperty("vistaCinemaId", Reply.str(show, "theaterId"));
        data.addProperty("vistaSessionId", Reply.str(show, "id"));
        data.addProperty("isSeatNoFromColumn", "1");
        data.add("AreaCategories", categories);
        data.add("Areas", areas);
        JsonObject o = Reply.ok("getSeats");
        o.addProperty("seatsFrom", "vista");
        o.addProperty("isFoodAndBeveragesAllowed", MovieExtrasApi.servesFood(s, Reply.str(show, "theaterId")));
        o.add("data", data);
        return Reply.json(o);
    }

    // ---- holdSeats / unhold -------------------------------------------------------------------

    /**
     * UserSessionId (from getSeats), MovieTiming, SeatClass, Qty and SelectedSeats
     * ("areaCode@area@row@col@name" joined by "##"): holds the seats on the session and answers the
     * invoice data: userSessionId, fee, total_paid, walletBalance and what PaymentApi.invoice adds.
     * With SeatsFrom "event" or "fun" there is no seat session: SelectedSeats is "classId@count"
     * joined by "##", and a new hold takes that many free places of each class (SeatClass is not read).
     */
    static Reply hold(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "holdSeats");
        if (denied != null) {
            return denied;
        }
        boolean places = r.param("SeatsFrom").matches("(?i)event|fun");
        JsonObject session = places ? placesSession(s, who, r) : s.find("holds", "id", r.param("UserSessionId"));
        if (session == null || !Reply.str(session, "userId").equals(who.id()) || !Reply.str(session, "status").equals("open")) {
            return Reply.json(Reply.fail("holdSeats", "Your seat session has ended. Please select your seats again."));
        }
        JsonObject show = s.find("shows", "id", Reply.str(session, "showId"));
        JsonObject hall = hall(s, show);
        JsonObject c = seatClass(hall, r.param("SeatClass"));
        JsonObject timing = show(s, r.param("MovieTiming"));
        if (c == null && !places || timing == null || !Reply.str(show, "id").equals(Reply.str(timing, "id"))) {
            return Reply.json(Reply.fail("holdSeats", "This class is not sold for this show."));
        }
        int area = areaNumber(hall, c);
        Set<String> taken = taken(s, Reply.str(show, "id"), Reply.str(session, "id"));
        JsonArray seats = new JsonArray();
        Set<String> names = new HashSet<>();
        long amount = 0;
        String types = "";
        for (String part : r.param("SelectedSeats").split("##")) {
            String[] f = part.split("@");
            if (places) {
                JsonObject pc = f.length == 2 && f[1].trim().matches("[0-9]+") ? classOf(s, show, hall, f[0]) : null;
                if (pc == null) {
                    return Reply.json(Reply.fail("holdSeats", "Please select the tickets of this show."));
                }
                int want = Integer.parseInt(f[1].trim());
                int got = 0;
                for (int i = 0; i < rows(pc) * cols(pc) && got < want; i++) {
                    String name = (char) (firstRow(hall, pc) + i / cols(pc)) + "-" + i % cols(pc);
                    if (!taken.contains(name) && names.add(name)) {
                        seats.add(name);
                        got++;
                    }
                }
                if (got < want) {
                    return Reply.json(Reply.fail("holdSeats", String.format(Locale.ENGLISH, "Only %d %s tickets are left.",
                            got, Reply.str(pc, "type"))));
                }
                amount += Long.parseLong(Reply.str(pc, "price")) * want;
                types += (types.isEmpty() ? "" : ", ") + Reply.str(pc, "type");
                continue;
            }
            if (f.length < 5 || !f[0].equals(areaCode(area)) || !f[1].equals(String.valueOf(area))) {
                return Reply.json(Reply.fail("holdSeats", "Please select seats of your class."));
            }
            int row = Integer.parseInt(f[2]), col = Integer.parseInt(f[3]);
            String name = (char) (firstRow(hall, c) + row) + "-" + col;
            if (row < 0 || row >= rows(c) || col < 0 || col >= cols(c) || taken.contains(name) || !names.add(name)) {
                return Reply.json(Reply.fail("holdSeats", "Seat " + f[4] + " is no longer available."));
            }
            seats.add(name);
            amount += Long.parseLong(Reply.str(c, "price"));
        }
        String qty = r.param("Qty").trim();
        if (places && amount == 0 || !places && !qty.equals(String.valueOf(seats.size()))) {
            return Reply.json(Reply.fail("holdSeats", "Please select " + qty + " seats."));
        }
        long fee = 0;
        session.addProperty("status", "held");
        session.addProperty("titleId", Reply.str(show, "titleId"));
        session.addProperty("theaterId", Reply.str(show, "theaterId"));
        session.addProperty("seatClass", places ? types : Reply.str(c, "type"));
        session.add("seats", seats);
        session.addProperty("amount", String.valueOf(amount));
        session.addProperty("fee", String.valueOf(fee));
        session.addProperty("total", String.valueOf(amount + fee));
        for (String k : new String[]{"OrderName", "OrderEmail", "OrderMobile", "UserCNIC", "CheckedTermsID", "foodCart",
                "evento_questionaire_response_id", "OrderUserPicture"}) {
            session.addProperty(k, r.param(k));
        }
        String refused = MovieExtrasApi.orderExtras(s, session, r);
        if (refused != null) {
            session.addProperty("status", "open");
            return Reply.json(Reply.fail("holdSeats", refused));
        }
        session.addProperty("createdAt", s.now());
        session.addProperty("heldUntil", s.now() + Long.parseLong(s.setting("vistaTimeOut", "300")) * 1000L);

        JsonObject data = new JsonObject();
        data.addProperty("userSessionId", Reply.str(session, "id"));
        data.addProperty("walletBalance", AccountApi.balance(who.user));
        data.addProperty("fee", String.valueOf(fee));
        data.addProperty("total_paid", Reply.str(session, "total"));
        PaymentApi.invoice(s, who.user, session, data);
        JsonObject o = Reply.ok("holdSeats", "Your seats are held.");
        o.add("data", data);
        return Reply.json(o);
    }

    /** A new hold of an event's or fun item's show (MovieTiming, its class id); null for no such show. */
    private static JsonObject placesSession(State s, State.Who who, Req r) {
        JsonObject show = show(s, r.param("MovieTiming"));
        if (show == null) {
            return null;
        }
        JsonObject session = new JsonObject();
        session.addProperty("id", s.nextId("holds"));
        session.addProperty("userId", who.id());
        session.addProperty("service", r.param("SeatsFrom").toLowerCase(Locale.ROOT));
        session.addProperty("showId", Reply.str(show, "id"));
        session.addProperty("status", "open");
        s.list("holds").add(session);
        return session;
    }

    /** UserSessionId: releases the seats the signed-in user's session holds. */
    static Reply unhold(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "unhold");
        if (denied != null) {
            return denied;
        }
        JsonObject session = s.find("holds", "id", r.param("UserSessionId"));
        if (session == null || !Reply.str(session, "userId").equals(who.id()) || Reply.str(session, "status").equals("paid")) {
            return Reply.json(Reply.fail("unhold", "There is nothing to release."));
        }
        session.addProperty("status", "released");
        session.add("seats", new JsonArray());
        return Reply.json(Reply.ok("unhold", "Your seats have been released."));
    }
}
