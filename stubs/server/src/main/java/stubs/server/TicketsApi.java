// Stub backend for the app: the user's tickets and third-party receipts, bus ticket cancellation and the lucky draw.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * "tickets" hold every ticket bought (PaymentApi adds one per paid order) in the fields of the
 * app's MyTicketsData, with the owner's userId and the holdId of the order. A seeded ticket may
 * give its show as "day" (days from today) and "time" instead of the show date and time. A valid
 * ticket whose show has begun is answered as expired; a valid bus ticket may be cancelled until
 * settings.busCancelHours before departure, which frees its seats (the "busBookings" entry of its
 * hold) and refunds what was paid to the wallet. "receipts" are the user's payments to third
 * parties (bills, top-ups, food, merchants) in the fields of ThirdPartyETickets, with userId
 * (and the holdId of an order paid through checkout, PaymentApi).
 * "luckyDraws" record the friends' numbers a user entered for the start-up referral campaign.
 */
final class TicketsApi {

    /** What getMyTickets lists; other paid orders (bills, top-ups, food) are receipts. */
    private static final Set<String> TICKET_TYPES = new HashSet<>(java.util.Arrays.asList("movie", "event", "fun", "bus"));
    private static final String[] SERVER_FIELDS = {"id", "userId", "holdId", "day", "time", "payment_method"};

    private TicketsApi() {
    }

    static void register(StubServer s) {
        s.on("getMyTickets", TicketsApi::myTickets);
        s.on("cancelTickets", TicketsApi::cancel);
        s.on("getThirdparty", TicketsApi::receipts);
        s.on("post_luckyDraw_contacts", TicketsApi::luckyDraw);
    }

    // ---- tickets ---------------------------------------------------------------------------------

    private static int number(JsonObject o, String key) {
        try {
            return Integer.parseInt(Reply.str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** When the show starts (a bus departs), or null when the ticket does not say. */
    static LocalDateTime showTime(State s, JsonObject t) {
        try {
            if (t.has("day")) {
                return s.today().plusDays(t.get("day").getAsInt()).atTime(LocalTime.parse(Reply.str(t, "time")));
            }
            return LocalDate.parse(Reply.str(t, "movie_show_date"), HomeApi.SHOW_DATE)
                    .atTime(LocalTime.parse(Reply.str(t, "movie_show_time"), HomeApi.SHOW_TIME));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String status(State s, JsonObject t) {
        LocalDateTime at = showTime(s, t);
        String status = Reply.str(t, "status");
        return status.equals("valid") && at != null && !at.isAfter(s.nowTime()) ? "expired" : status;
    }

    private static boolean cancellable(State s, JsonObject t) {
        LocalDateTime at = showTime(s, t);
        long hours = Long.parseLong(s.setting("busCancelHours", "2"));
        return Reply.str(t, "et_type").equalsIgnoreCase("bus") && status(s, t).equals("valid")
                && at != null && at.isAfter(s.nowTime().plusHours(hours));
    }

    /** The ticket as the app reads it: its show rendered, its status as of now, its cancel offer. */
    static JsonObject shown(State s, JsonObject t) {
        JsonObject o = t.deepCopy();
        LocalDateTime at = showTime(s, t);
        if (t.has("day") && at != null) {
            o.addProperty("movie_show_date", HomeApi.SHOW_DATE.format(at));
            o.addProperty("movie_show_time", HomeApi.SHOW_TIME.format(at));
        }
        for (String k : SERVER_FIELDS) {
            o.remove(k);
        }
        o.addProperty("status", status(s, t));
        boolean cancel = cancellable(s, t);
        o.addProperty("can_cancel_ticket", cancel ? "Y" : "N");
        o.addProperty("cancel_confirmation_msg", cancel ? "Cancel your " + Reply.str(t, "ticket_quantity")
                + " seat(s) on " + Reply.str(t, "movie_name") + "? Rs. " + Reply.str(t, "total_paid")
                + " will be refunded to your wallet." : "");
        return o;
    }

    /** The user's items of a collection, the newest (highest id) first. */
    private static List<JsonObject> mine(State s, String collection, String idField, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (Reply.str(o, "userId").equals(userId)) {
                out.add(o);
            }
        }
        out.sort((a, b) -> Integer.compare(number(b, idField), number(a, idField)));
        return out;
    }

    /** One page: the items older than the cursor (an id; "0" or "" for the first page). */
    private static List<JsonObject> page(List<JsonObject> all, String idField, String cursor, String size) {
        int before;
        try {
            before = Integer.parseInt(cursor.trim());
        } catch (NumberFormatException e) {
            before = 0;
        }
        int max;
        try {
            max = Math.max(1, Integer.parseInt(size.trim()));
        } catch (NumberFormatException e) {
            max = 20;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            if ((before <= 0 || number(o, idField) < before) && out.size() < max) {
                out.add(o);
            }
        }
        return out;
    }

    /** getMyTickets: page, ticket_id (the oldest ticket the app holds, "0" for the first page). */
    static Reply myTickets(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "getMyTickets");
        if (denied != null) {
            return denied;
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : mine(s, "tickets", "ticket_id", who.id())) {
            if (TICKET_TYPES.contains(Reply.str(t, "et_type").toLowerCase(java.util.Locale.ROOT))) {
                all.add(t);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject t : page(all, "ticket_id", r.param("ticket_id"), r.param("page"))) {
            data.add(shown(s, t));
        }
        JsonObject o = Reply.ok("getMyTickets", data);
        o.addProperty("totCount", all.size());
        return Reply.json(o);
    }

    /**
     * cancelTickets: reservationId. Cancels the caller's bus ticket while it may be cancelled:
     * its seats are freed and what was paid goes back to the wallet; the reply has the new
     * walletBalance.
     */
    static Reply cancel(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "cancelTickets");
        if (denied != null) {
            return denied;
        }
        JsonObject ticket = null;
        for (JsonObject t : mine(s, "tickets", "ticket_id", who.id())) {
            if (!r.param("reservationId").isEmpty() && Reply.str(t, "reservation_id").equals(r.param("reservationId"))) {
                ticket = t;
            }
        }
        if (ticket == null) {
            return Reply.json(Reply.fail("cancelTickets", "This ticket was not found."));
        }
        if (!cancellable(s, ticket)) {
            return Reply.json(Reply.fail("cancelTickets", "This ticket can no longer be cancelled."));
        }
        ticket.addProperty("status", "cancelled");
        ticket.addProperty("can_cancel_ticket", "N");
        String holdId = Reply.str(ticket, "holdId");
        for (Iterator<JsonElement> it = s.list("busBookings").iterator(); it.hasNext(); ) {
            JsonObject b = it.next().getAsJsonObject();
            if (!holdId.isEmpty() && Reply.str(b, "holdId").equals(holdId)) {
                it.remove();
            }
        }
        BigDecimal refund = new BigDecimal(Reply.str(ticket, "total_paid"));
        JsonObject t = WalletApi.move(s, who.user, refund, true, "Refund: cancelled bus ticket");
        t.addProperty("ticketId", Reply.str(ticket, "ticket_id"));
        JsonObject o = Reply.ok("cancelTickets", "Your ticket has been cancelled. Rs. " + WalletApi.plain(refund)
                + " has been refunded to your wallet.");
        o.addProperty("walletBalance", AccountApi.balance(who.user));
        return Reply.json(o);
    }

    // ---- receipts --------------------------------------------------------------------------------

    /**
     * getThirdparty: page, ticket_id (cursor, "0" or "" for the first page). The reply's ticket_id
     * is the cursor of the next page.
     */
    static Reply receipts(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "getThirdparty");
        if (denied != null) {
            return denied;
        }
        List<JsonObject> all = mine(s, "receipts", "id", who.id());
        List<JsonObject> page = page(all, "id", r.param("ticket_id"), r.param("page"));
        JsonArray data = new JsonArray();
        for (JsonObject receipt : page) {
            JsonObject o = receipt.deepCopy();
            o.remove("id");
            o.remove("userId");
            o.remove("holdId");
            data.add(o);
        }
        JsonObject o = Reply.ok("getThirdparty", data);
        o.addProperty("totCount", all.size());
        o.addProperty("ticket_id", page.isEmpty() ? "" : Reply.str(page.get(page.size() - 1), "id"));
        return Reply.json(o);
    }

    // ---- lucky draw -----------------------------------------------------------------------------

    /**
     * post_luckyDraw_contacts: users_data, the Base64 of a JSON list of {phoneNumber, Name}. Enters
     * three different friends' mobile numbers (not the user's own) in the running campaign.
     */
    static Reply luckyDraw(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "post_luckyDraw_contacts");
        if (denied != null) {
            return denied;
        }
        if (!s.db.has("startUpReferralCampaign")) {
            return Reply.json(Reply.fail("post_luckyDraw_contacts", "The lucky draw has ended."));
        }
        JsonArray friends;
        try {
            String json = new String(Base64.getMimeDecoder().decode(r.param("users_data")), StandardCharsets.UTF_8);
            friends = new JsonParser().parse(json).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.json(Reply.fail("post_luckyDraw_contacts", "Please enter your friends' numbers."));
        }
        Set<String> numbers = new HashSet<>();
        JsonArray entered = new JsonArray();
        for (JsonElement e : friends) {
            JsonObject f = e.getAsJsonObject();
            String phone = State.normalPhone(Reply.str(f, "phoneNumber"));
            if (!phone.matches("03[0-9]{9}")) {
                return Reply.json(Reply.fail("post_luckyDraw_contacts", Reply.str(f, "phoneNumber") + " is not a valid mobile number."));
            }
            if (phone.equals(State.normalPhone(Reply.str(who.user, "phone")))) {
                return Reply.json(Reply.fail("post_luckyDraw_contacts", "Please enter your friends' numbers, not your own."));
            }
            numbers.add(phone);
            JsonObject friend = new JsonObject();
            friend.addProperty("phone", phone);
            friend.addProperty("name", Reply.str(f, "Name"));
            entered.add(friend);
        }
        if (numbers.size() != 3 || friends.size() != 3) {
            return Reply.json(Reply.fail("post_luckyDraw_contacts", "Please enter three different numbers."));
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("id", s.nextId("luckyDraws"));
        entry.addProperty("userId", who.id());
        entry.add("friends", entered);
        entry.addProperty("created_date", WalletApi.STAMP.format(s.nowTime()));
        s.list("luckyDraws").add(entry);
        String thanks = Reply.str(Reply.obj(s.db, "startUpReferralCampaign"), "thankYouMessage");
        return Reply.json(Reply.ok("post_luckyDraw_contacts",
                thanks.isEmpty() ? "Thank you! You and your friends are in the lucky draw." : thanks));
    }
}
