// Stub backend for the app: wallet history and the ways to add balance.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Each user's balance is "walletBalance" on the user; "transactions" hold every credit and debit
 * (userId, amount, mode, description, created_date, optional ticket fields).
 */
final class WalletApi {

    private WalletApi() {
    }

    static void register(StubServer s) {
        s.on("getWalletHistory", WalletApi::history);
        s.on("getPaymentMethods", WalletApi::paymentMethods);
    }

    /** getWalletHistory: the signed-in user's transactions, newest first, and the balance. */
    static Reply history(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "getWalletHistory");
        if (denied != null) {
            return denied;
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : s.list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (Reply.str(t, "userId").equals(who.id())) {
                mine.add(t);
            }
        }
        mine.sort((a, b) -> Reply.str(b, "created_date").compareTo(Reply.str(a, "created_date")));
        JsonArray data = new JsonArray();
        for (JsonObject t : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Reply.str(t, "id"));
            o.addProperty("amount", Reply.str(t, "amount"));
            o.addProperty("mode", Reply.str(t, "mode"));
            o.addProperty("description", Reply.str(t, "description"));
            o.addProperty("created_date", Reply.str(t, "created_date"));
            if (t.has("ticket")) {
                JsonObject ticket = t.getAsJsonObject("ticket").deepCopy();
                ticket.addProperty("movie_name", Reply.b64(Reply.str(ticket, "movie_name")));
                ticket.addProperty("movie_cast", Reply.b64(Reply.str(ticket, "movie_cast")));
                o.add("ticketsDetail", ticket);
            }
            data.add(o);
        }
        JsonObject o = Reply.ok("getWalletHistory", data);
        o.addProperty("walletBalance", AccountApi.balance(who.user));
        return Reply.json(o);
    }

    /** getPaymentMethods: the seeded ways to add balance (type, name, isActive). */
    static Reply paymentMethods(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "getPaymentMethods");
        if (denied != null) {
            return denied;
        }
        return Reply.json(Reply.ok("getPaymentMethods", s.list("paymentMethods").deepCopy()));
    }
}
