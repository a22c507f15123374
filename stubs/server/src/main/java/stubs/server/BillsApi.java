// Stub backend for the app: billers, mobile networks and the holds of bills and top-ups.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * external_category_meta_data lists the billers of a bill category (type 1, "billCategories"
 * under parent_id) or the mobile networks with their top-up amounts (type 2, "topupNetworks").
 * get_hold_info holds what the user is about to pay: a postpaid bill found in "bills" by biller
 * code and consumer number (the bill's amount plus settings.billFee), or a prepaid top-up of one
 * of the network's amounts to a mobile number (plus settings.topupFee). The hold goes to "holds"
 * for checkout; asking again for the same unpaid bill gives the same hold, and a bill whose hold
 * has been paid is not held again.
 */
final class BillsApi {

    private static final DateTimeFormatter DUE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    private BillsApi() {
    }

    static void register(StubServer s) {
        s.on("external_category_meta_data", BillsApi::metaData);
        s.on("get_hold_info", BillsApi::holdInfo);
    }

    /**
     * A field of the JSON body as the app wrote it: the client adds its own "Type" ("POST") to
     * every body, which param() would not tell from the app's "type".
     */
    private static String field(Req r, String key) {
        JsonElement e = r.json.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : r.param(key).trim();
    }

    // ---- billers and networks --------------------------------------------------------------

    static Reply metaData(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "external_category_meta_data");
        if (denied != null) {
            return denied;
        }
        String type = field(r, "type");
        if (type.equals("2")) {
            return Reply.json(Reply.ok("external_category_meta_data", networks(s)));
        }
        String parent = field(r, "parent_id");
        JsonArray billers = new JsonArray();
        for (JsonElement e : s.list("billCategories")) {
            JsonObject c = e.getAsJsonObject();
            if (Reply.str(c, "parent_id").equals(parent) && Reply.str(c, "type").equals(type)) {
                JsonObject b = new JsonObject();
                for (String k : new String[]{"id", "name", "icon", "billerCode", "hint"}) {
                    b.addProperty(k, Reply.str(c, k));
                }
                billers.add(b);
            }
        }
        return Reply.json(Reply.ok("external_category_meta_data", billers));
    }

    /** The networks for prepaid top-ups (amounts comma-separated) and those with postpaid bills. */
    private static JsonObject networks(State s) {
        JsonArray prepaid = new JsonArray();
        JsonArray postpaid = new JsonArray();
        for (JsonElement e : s.list("topupNetworks")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("id", Reply.str(n, "id"));
            p.addProperty("name", Reply.str(n, "name"));
            p.addProperty("billerCode", Reply.str(n, "billerCode"));
            p.addProperty("icon", Reply.str(n, "icon"));
            p.addProperty("amount", Reply.str(n, "amounts"));
            p.addProperty("telcoMsg", Reply.str(n, "telcoMsg"));
            prepaid.add(p);
            if (!Reply.str(n, "postpaidBillerCode").isEmpty()) {
                JsonObject q = new JsonObject();
                q.addProperty("id", Reply.str(n, "id"));
                q.addProperty("name", Reply.str(n, "name"));
                q.addProperty("billerCode", Reply.str(n, "postpaidBillerCode"));
                q.addProperty("icon", Reply.str(n, "icon"));
                postpaid.add(q);
            }
        }
        JsonObject data = new JsonObject();
        data.add("TopUpCategory", prepaid);
        data.add("TopUpPostPaidCategory", postpaid);
        data.addProperty("topUp_type", true);
        return data;
    }

    // ---- holds ------------------------------------------------------------------------------

    /** type (PREPAID / POSTPAID), service, biller_company, biller_code, consumer_number, amount (prepaid). */
    static Reply holdInfo(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "get_hold_info");
        if (denied != null) {
            return denied;
        }
        String code = field(r, "biller_code");
        String number = field(r, "consumer_number");
        if (number.isEmpty()) {
            return Reply.json(Reply.fail("get_hold_info", "Please enter the consumer number."));
        }
        return field(r, "type").equalsIgnoreCase("PREPAID") ? topUp(r, s, who, code, number)
                : bill(r, s, who, code, number);
    }

    private static Reply bill(Req r, State s, State.Who who, String code, String number) {
        JsonObject bill = null;
        for (JsonElement e : s.list("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (Reply.str(b, "billerCode").equalsIgnoreCase(code) && Reply.str(b, "consumerNumber").equals(number)) {
                bill = b;
            }
        }
        if (bill == null) {
            return Reply.json(Reply.fail("get_hold_info", "No bill was found for " + number + "."));
        }
        if (Reply.str(bill, "status").equals("paid")) {
            return Reply.json(Reply.fail("get_hold_info", "This bill has already been paid."));
        }
        JsonObject hold = null;
        for (JsonElement e : s.list("holds")) {
            JsonObject h = e.getAsJsonObject();
            if (Reply.str(h, "billId").equals(Reply.str(bill, "id"))) {
                if (Reply.str(h, "status").equals("paid")) {
                    return Reply.json(Reply.fail("get_hold_info", "This bill has already been paid."));
                }
                if (Reply.str(h, "userId").equals(who.id())) {
                    hold = h;
                }
            }
        }
        BigDecimal amount = new BigDecimal(Reply.str(bill, "amount"));
        if (hold == null) {
            hold = newHold(r, s, who, code, number, amount, s.setting("billFee", "0"));
            hold.addProperty("billId", Reply.str(bill, "id"));
            s.list("holds").add(hold);
        } else {
            hold.addProperty("createdAt", s.now());
        }
        String due = DUE.format(s.today().plusDays(Long.parseLong(Reply.str(bill, "dueInDays"))));
        return Reply.json(reply(s, who, hold, due, Reply.str(bill, "telcoMsg")));
    }

    private static Reply topUp(Req r, State s, State.Who who, String code, String number) {
        JsonObject network = s.find("topupNetworks", "billerCode", code);
        if (network == null) {
            return Reply.json(Reply.fail("get_hold_info", "Please choose the network."));
        }
        if (!State.normalPhone(number).matches("03[0-9]{9}")) {
            return Reply.json(Reply.fail("get_hold_info", number + " is not a mobile number."));
        }
        String amount = field(r, "amount");
        boolean offered = false;
        for (String a : Reply.str(network, "amounts").split(",")) {
            offered |= a.trim().equals(amount);
        }
        if (!offered) {
            return Reply.json(Reply.fail("get_hold_info", Reply.str(network, "name") + " has no top-up of Rs. " + amount + "."));
        }
        JsonObject hold = newHold(r, s, who, code, State.normalPhone(number), new BigDecimal(amount), s.setting("topupFee", "0"));
        s.list("holds").add(hold);
        return Reply.json(reply(s, who, hold, "", Reply.str(network, "telcoMsg")));
    }

    private static JsonObject newHold(Req r, State s, State.Who who, String code, String number, BigDecimal amount, String fee) {
        JsonObject hold = new JsonObject();
        hold.addProperty("id", s.nextId("holds"));
        hold.addProperty("userId", who.id());
        hold.addProperty("service", field(r, "service"));
        hold.addProperty("type", field(r, "type").toUpperCase(Locale.ROOT));
        hold.addProperty("category_id", field(r, "category_id"));
        hold.addProperty("billerCode", code);
        hold.addProperty("billerCompany", field(r, "biller_company"));
        hold.addProperty("consumerNumber", number);
        hold.addProperty("amount", PaymentApi.plain(amount));
        hold.addProperty("fee", PaymentApi.plain(new BigDecimal(fee)));
        hold.addProperty("total", PaymentApi.plain(amount.add(new BigDecimal(fee))));
        hold.addProperty("status", "held");
        hold.addProperty("createdAt", s.now());
        return hold;
    }

    /** The invoice of the hold: its id, fee and total, the bill as the biller reports it and the payment options. */
    private static JsonObject reply(State s, State.Who who, JsonObject hold, String due, String telcoMsg) {
        JsonObject bill = new JsonObject();
        bill.addProperty("service", Reply.str(hold, "service"));
        bill.addProperty("biller_company", Reply.str(hold, "billerCompany"));
        bill.addProperty("biller_code", Reply.str(hold, "billerCode"));
        bill.addProperty("consumer_number", Reply.str(hold, "consumerNumber"));
        bill.addProperty("due_date", due);
        bill.addProperty("total_paid", Reply.str(hold, "amount"));
        bill.addProperty("telcoMsg", telcoMsg);
        JsonObject data = new JsonObject();
        data.addProperty("userSessionId", Reply.str(hold, "id"));
        data.addProperty("walletBalance", AccountApi.balance(who.user));
        data.addProperty("fee", Reply.str(hold, "fee"));
        data.addProperty("total_paid", Reply.str(hold, "total"));
        data.add("billpayment", bill);
        PaymentApi.invoice(s, who.user, hold, data);
        JsonObject o = Reply.ok("get_hold_info", "Please pay Rs. " + Reply.str(hold, "total") + " to complete.");
        o.add("data", data);
        return o;
    }
}
