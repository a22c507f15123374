// Stub backend for the app: a cinema's snacks, event seat checks and event registration forms.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

/**
 * A cinema sells snacks when it has an entry in "snackBars" with items (getSeats says so, the
 * food listing shows them, a hold with a food cart is charged for them at the menu's prices plus
 * the bar's transaction fee). A hold is refused without the checks its title asks for. getEventSeats checks that an event class still has the seats asked
 * for. An event with an entry in "eventForms" asks one filled form per ticket
 * (getEventFieldsData); postEventsFiledsData keeps the answers in "eventRegistrations".
 */
final class MovieExtrasApi {

    private MovieExtrasApi() {
    }

    static void register(StubServer s) {
        s.on("getFoodAndBeverages", MovieExtrasApi::food);
        s.on("getEventSeats", MovieExtrasApi::eventSeats);
        s.on("getEventFieldsData", MovieExtrasApi::eventFields);
        s.on("postEventsFiledsData", MovieExtrasApi::eventRegistration);
    }

    // ---- snacks ----------------------------------------------------------------------------

    static JsonObject snackBar(State s, String theaterId) {
        return s.find("snackBars", "theaterId", theaterId);
    }

    /** "Y" when the cinema has snacks on sale. */
    static String servesFood(State s, String theaterId) {
        return Reply.arr(snackBar(s, theaterId), "items").size() > 0 ? "Y" : "N";
    }

    /**
     * cinemaId, food_id (the last item the app holds, "0" for none), page (page size): the items
     * of the cinema's menu after food_id, its item count and the fee percentage on food.
     */
    static Reply food(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "getFoodAndBeverages");
        if (denied != null) {
            return denied;
        }
        JsonObject bar = snackBar(s, r.param("cinemaId"));
        JsonArray items = Reply.arr(bar, "items");
        int size;
        try {
            size = Math.max(1, Integer.parseInt(r.param("page").trim()));
        } catch (NumberFormatException e) {
            size = 10;
        }
        int from = 0;
        for (int i = 0; i < items.size(); i++) {
            if (Reply.str(items.get(i).getAsJsonObject(), "id").equals(r.param("food_id"))) {
                from = i + 1;
            }
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, items.size()); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "desc", "logo", "price"}) {
                o.addProperty(k, Reply.str(item, k));
            }
            o.addProperty("quantity", "0");
            page.add(o);
        }
        JsonObject o = Reply.ok("getFoodAndBeverages");
        o.add("data", page);
        o.addProperty("food_count", String.valueOf(items.size()));
        o.addProperty("transactionFee", Reply.str(bar, "transactionFee").isEmpty() ? "0" : Reply.str(bar, "transactionFee"));
        return Reply.json(o);
    }

    /**
     * What a hold of a title must carry, from the title's "validation" and the event forms: the
     * buyer's CNIC (13 digits), the ids of every compulsory term, the event registration. Then
     * the food cart (Base64 of [{id, name, price, quantity}]) is kept on the hold at the cinema's
     * prices, its amount and fee added to the hold's total. Returns why the hold is refused, or null.
     */
    static String orderExtras(State s, JsonObject hold, Req r) {
        JsonObject title = s.find("titles", "id", Reply.str(hold, "titleId"));
        JsonObject checks = Reply.obj(title, "validation");
        if (Reply.str(checks, "isCNICVerification").equalsIgnoreCase("Y") && !r.param("UserCNIC").replace("-", "").matches("[0-9]{13}")) {
            return "Please enter your CNIC number.";
        }
        if (Reply.str(checks, "isTermsApplicable").equalsIgnoreCase("Y")) {
            java.util.List<String> ticked = java.util.Arrays.asList(r.param("CheckedTermsID").split("\\s*,\\s*"));
            for (JsonElement t : Reply.arr(Reply.obj(title, "termsData"), "terms")) {
                if (Reply.str(t.getAsJsonObject(), "compulsory").equalsIgnoreCase("Y") && !ticked.contains(Reply.str(t.getAsJsonObject(), "id"))) {
                    return "Please accept the terms of " + Reply.str(title, "name") + ".";
                }
            }
        }
        if (s.find("eventForms", "titleId", Reply.str(title, "id")) != null) {
            JsonObject reg = s.find("eventRegistrations", "id", r.param("evento_questionaire_response_id"));
            if (reg == null || !Reply.str(reg, "titleId").equals(Reply.str(title, "id")) || !Reply.str(reg, "userId").equals(Reply.str(hold, "userId"))) {
                return "Please register for " + Reply.str(title, "name") + " first.";
            }
        }
        String cartBase64 = r.param("foodCart").trim();
        if (cartBase64.isEmpty()) {
            return null;
        }
        JsonObject bar = snackBar(s, Reply.str(hold, "theaterId"));
        JsonArray cart = new JsonParser().parse(new String(Base64.getMimeDecoder().decode(cartBase64),
                StandardCharsets.UTF_8)).getAsJsonArray();
        JsonArray food = new JsonArray();
        long amount = 0;
        for (JsonElement e : cart) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = null;
            for (JsonElement i : Reply.arr(bar, "items")) {
                if (Reply.str(i.getAsJsonObject(), "id").equals(Reply.str(line, "id"))) {
                    item = i.getAsJsonObject();
                }
            }
            int qty = Integer.parseInt(Reply.str(line, "quantity"));
            if (item == null || qty < 1) {
                return "This cinema does not sell " + Reply.str(line, "name") + ".";
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Reply.str(item, "id"));
            o.addProperty("name", Reply.str(item, "name"));
            o.addProperty("price", Reply.str(item, "price"));
            o.addProperty("quantity", String.valueOf(qty));
            food.add(o);
            amount += Long.parseLong(Reply.str(item, "price")) * qty;
        }
        long fee = amount * Long.parseLong(Reply.str(bar, "transactionFee").isEmpty() ? "0" : Reply.str(bar, "transactionFee")) / 100;
        hold.add("food", food);
        hold.addProperty("foodAmount", String.valueOf(amount));
        hold.addProperty("foodFee", String.valueOf(fee));
        hold.addProperty("total", String.valueOf(Long.parseLong(Reply.str(hold, "total")) + amount + fee));
        return null;
    }

    // ---- event seats -----------------------------------------------------------------------

    /** MovieTiming (a class id "showId-classNumber"), Qty: whether that class still has the seats. */
    static Reply eventSeats(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "getEventSeats");
        if (denied != null) {
            return denied;
        }
        String timing = r.param("MovieTiming");
        JsonObject show = OrderApi.show(s, timing);
        JsonObject hall = show == null ? null : OrderApi.hall(s, show);
        JsonObject c = null;
        int dash = timing.indexOf('-');
        if (hall != null && dash > 0) {
            int n = Integer.parseInt(timing.substring(dash + 1));
            JsonArray classes = Reply.arr(hall, "classes");
            c = n >= 1 && n <= classes.size() ? classes.get(n - 1).getAsJsonObject() : null;
        }
        if (c == null) {
            return Reply.json(Reply.fail("getEventSeats", "This show is no longer available."));
        }
        int qty;
        try {
            qty = Integer.parseInt(r.param("Qty").trim());
        } catch (NumberFormatException e) {
            qty = 0;
        }
        int free = OrderApi.freeSeats(s, Reply.str(show, "id"), Reply.str(c, "type"));
        if (qty < 1 || qty > free) {
            return Reply.json(Reply.fail("getEventSeats", free == 0 ? "Sold out."
                    : String.format(Locale.ENGLISH, "Only %d %s tickets are left.", free, Reply.str(c, "type"))));
        }
        JsonObject data = new JsonObject();
        data.addProperty("available_seats", String.valueOf(free));
        return Reply.json(Reply.ok("getEventSeats", data));
    }

    // ---- event registration ----------------------------------------------------------------

    /** event_id, ticket_count: the event's form (its sections and fields) to fill once per ticket. */
    static Reply eventFields(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "getEventFieldsData");
        if (denied != null) {
            return denied;
        }
        JsonObject form = s.find("eventForms", "titleId", r.param("event_id"));
        if (form == null) {
            return Reply.json(Reply.fail("getEventFieldsData", "This event has no registration."));
        }
        JsonObject data = new JsonObject();
        data.addProperty("description", Reply.str(form, "description"));
        data.add("registration_fields", Reply.arr(form, "sections").deepCopy());
        data.addProperty("ticket_count", r.param("ticket_count"));
        return Reply.json(Reply.ok("getEventFieldsData", data));
    }

    /**
     * event_id, params (Base64 of one object per ticket: section_header and each field's key and
     * value): every mandatory field answered, the registration is kept and its id returned as
     * evento_question_id.
     */
    static Reply eventRegistration(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "postEventsFiledsData");
        if (denied != null) {
            return denied;
        }
        JsonObject form = s.find("eventForms", "titleId", r.param("event_id"));
        if (form == null) {
            return Reply.json(Reply.fail("postEventsFiledsData", "This event has no registration."));
        }
        JsonArray answers = new JsonParser().parse(new String(Base64.getMimeDecoder().decode(r.param("params").trim()),
                StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            for (JsonElement sec : Reply.arr(form, "sections")) {
                for (JsonElement f : Reply.arr(sec.getAsJsonObject(), "fields")) {
                    JsonObject field = f.getAsJsonObject();
                    if (Reply.str(field, "is_mendatory").equalsIgnoreCase("Y") && Reply.str(a, Reply.str(field, "key")).trim().isEmpty()) {
                        return Reply.json(Reply.fail("postEventsFiledsData",
                                "Please fill in " + Reply.str(field, "caption") + " for " + Reply.str(a, "section_header") + "."));
                    }
                }
            }
        }
        JsonObject reg = new JsonObject();
        reg.addProperty("id", s.nextId("eventRegistrations"));
        reg.addProperty("titleId", r.param("event_id"));
        reg.addProperty("userId", who.id());
        reg.add("answers", answers);
        s.list("eventRegistrations").add(reg);
        JsonObject o = Reply.ok("postEventsFiledsData", "Thank you for registering.");
        o.addProperty("evento_question_id", Reply.str(reg, "id"));
        return Reply.json(o);
    }
}
