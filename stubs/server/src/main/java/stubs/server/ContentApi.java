// Stub backend for the app: offers, news and comments, the More tab, bill categories, hotels and food holds.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

final class ContentApi {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    private ContentApi() {
    }

    static void register(StubServer s) {
        s.on("getOffers", ContentApi::offers);
        s.on("offerDetail", ContentApi::offerPage);
        s.on("getNewsListing", ContentApi::newsListing);
        s.on("getNewsDetail", ContentApi::newsDetail);
        s.on("getNewsComments", ContentApi::newsComments);
        s.on("postUserComment", ContentApi::postComment);
        s.on("getMoreTabdata", ContentApi::moreTabs);
        s.on("getExternalCategories", ContentApi::billCategories);
        s.on("getHotelsTabUrl", ContentApi::hotelUrl);
        s.on("hotels", ContentApi::hotelsPage);
        s.on("holdfoodinfo", ContentApi::holdFood);
    }

    private static int pageSize(Req r, int def) {
        try {
            int n = Integer.parseInt(r.param("page").trim());
            return n > 0 ? n : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The items after the one whose id field equals the cursor ("0" or "": from the start), at most n. */
    private static List<JsonObject> after(List<JsonObject> items, String idField, String cursor, int n) {
        int start = 0;
        if (!cursor.isEmpty() && !cursor.equals("0")) {
            for (int i = 0; i < items.size(); i++) {
                if (Reply.str(items.get(i), idField).equals(cursor)) {
                    start = i + 1;
                }
            }
        }
        return items.subList(Math.min(start, items.size()), Math.min(start + n, items.size()));
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    // ---- offers ----------------------------------------------------------------------------

    /**
     * getOffers: offer_id (last one the app has, "0" first), page (page size); data.offerCount and
     * data.offers. Each offer's detail_url is this server's page of the offer.
     */
    static Reply offers(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "getOffers");
        if (denied != null) {
            return denied;
        }
        List<JsonObject> all = objects(s.list("offers"));
        JsonArray page = new JsonArray();
        for (JsonObject o : after(all, "offfer_id", r.param("offer_id"), pageSize(r, 10))) {
            JsonObject offer = o.deepCopy();
            offer.remove("details");
            offer.addProperty("detail_url", "http://" + r.host + "/offers/offerDetail?id=" + Reply.str(o, "offfer_id"));
            page.add(offer);
        }
        JsonObject data = new JsonObject();
        data.addProperty("offerCount", String.valueOf(all.size()));
        data.add("offers", page);
        return Reply.json(Reply.ok("getOffers", data));
    }

    /** GET /offers/offerDetail?id=: the offer's page (heading, cover and its details). */
    static Reply offerPage(Req r, State s) {
        JsonObject o = s.find("offers", "offfer_id", r.param("id"));
        if (o == null) {
            return new Reply(404, "text/html; charset=utf-8", "<html><body><h1>This offer has ended.</h1></body></html>");
        }
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(Reply.str(o, "heading"))
                + "</title></head><body><img src=\"" + escape(Reply.str(o, "cover_image")) + "\"><h1>"
                + escape(Reply.str(o, "heading")) + "</h1><h2>" + escape(Reply.str(o, "sub_heading")) + "</h2><p>"
                + escape(Reply.str(o, "details")) + "</p></body></html>");
    }

    // ---- news ------------------------------------------------------------------------------

    private static JsonObject newsJson(JsonObject n) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "description", "tag", "date", "videoUrl", "share_url"}) {
            o.addProperty(k, Reply.str(n, k));
        }
        o.addProperty("cover_image", Reply.str(n, "cover_image"));
        o.addProperty("imageUrl", Reply.str(n, "cover_image"));
        o.addProperty("noOfComments", String.valueOf(Reply.arr(n, "comments").size()));
        return o;
    }

    /** Comments newest first, as the app reads them (the writer's name in userName). */
    private static List<JsonObject> comments(JsonObject n) {
        List<JsonObject> c = new ArrayList<>();
        for (JsonObject k : objects(Reply.arr(n, "comments"))) {
            c.add(commentJson(k));
        }
        c.sort((a, b) -> Reply.str(b, "date").compareTo(Reply.str(a, "date")));
        return c;
    }

    private static JsonObject commentJson(JsonObject k) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "comment", "image", "date"}) {
            o.addProperty(f, Reply.str(k, f));
        }
        o.addProperty("userName", Reply.str(k, "name"));
        return o;
    }

    private static JsonArray page(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(i -> a.add(i.deepCopy()));
        return a;
    }

    /** getNewsListing: newsId (last one the app has, "0" first), page; data.news_count and data.news. */
    static Reply newsListing(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "getNewsListing");
        if (denied != null) {
            return denied;
        }
        List<JsonObject> all = objects(s.list("news"));
        JsonArray items = new JsonArray();
        for (JsonObject n : after(all, "id", r.param("newsId"), pageSize(r, 10))) {
            items.add(newsJson(n));
        }
        JsonObject data = new JsonObject();
        data.addProperty("news_count", String.valueOf(all.size()));
        data.add("news", items);
        return Reply.json(Reply.ok("getNewsListing", data));
    }

    /** getNewsDetail: newsId, page; data.news, data.totalComments (text) and the first page of data.comments. */
    static Reply newsDetail(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "getNewsDetail");
        if (denied != null) {
            return denied;
        }
        JsonObject n = s.find("news", "id", r.param("newsId"));
        if (n == null) {
            return Reply.json(Reply.fail("getNewsDetail", "This news item is no longer available."));
        }
        List<JsonObject> c = comments(n);
        JsonObject data = new JsonObject();
        data.add("news", newsJson(n));
        data.addProperty("totalComments", String.valueOf(c.size()));
        data.add("comments", page(after(c, "id", "0", pageSize(r, 10))));
        return Reply.json(Reply.ok("getNewsDetail", data));
    }

    /** getNewsComments: newsId, commentId (last one the app has), page; data.totalComments (number) and data.comment. */
    static Reply newsComments(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "getNewsComments");
        if (denied != null) {
            return denied;
        }
        JsonObject n = s.find("news", "id", r.param("newsId"));
        if (n == null) {
            return Reply.json(Reply.fail("getNewsComments", "This news item is no longer available."));
        }
        List<JsonObject> c = comments(n);
        JsonObject data = new JsonObject();
        data.addProperty("totalComments", c.size());
        data.add("comment", page(after(c, "id", r.param("commentId"), pageSize(r, 10))));
        return Reply.json(Reply.ok("getNewsComments", data));
    }

    /** postUserComment: newsId, comment; adds the signed-in user's comment, returns it as data.comment. */
    static Reply postComment(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "postUserComment");
        if (denied != null) {
            return denied;
        }
        JsonObject n = s.find("news", "id", r.param("newsId"));
        String text = r.param("comment").trim();
        if (n == null) {
            return Reply.json(Reply.fail("postUserComment", "This news item is no longer available."));
        }
        if (text.isEmpty()) {
            return Reply.json(Reply.fail("postUserComment", "Please write a comment first."));
        }
        JsonObject c = new JsonObject();
        int max = 0;
        for (JsonElement e : s.list("news")) {
            for (JsonElement ce : Reply.arr(e.getAsJsonObject(), "comments")) {
                try {
                    max = Math.max(max, Integer.parseInt(Reply.str(ce.getAsJsonObject(), "id")));
                } catch (NumberFormatException ignored) {
                    // non-numeric id
                }
            }
        }
        c.addProperty("id", String.valueOf(max + 1));
        c.addProperty("userId", who.id());
        c.addProperty("name", Reply.str(who.user, "name"));
        c.addProperty("image", Reply.str(who.user, "profilePic"));
        c.addProperty("comment", text);
        c.addProperty("date", STAMP.format(s.nowTime()));
        if (!n.has("comments")) {
            n.add("comments", new JsonArray());
        }
        n.getAsJsonArray("comments").add(c);
        JsonObject data = new JsonObject();
        data.add("comment", commentJson(c));
        data.addProperty("noOfCommnents", String.valueOf(n.getAsJsonArray("comments").size()));
        return Reply.json(withData(Reply.ok("postUserComment", "Your comment has been posted."), data));
    }

    private static JsonObject withData(JsonObject o, JsonElement data) {
        o.add("data", data);
        return o;
    }

    // ---- More tab, bill categories -------------------------------------------------------------

    /** LnmlEticket/getMoreTabdata: the More grid tiles (id, tab_name, tab_icon, tab_type). */
    static Reply moreTabs(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "getMoreTabdata");
        if (denied != null) {
            return denied;
        }
        return Reply.json(Reply.ok("getMoreTabdata", s.list("moreTabs").deepCopy()));
    }

    /** finpay/getExternalCategories: headers type and parent_id; the bill categories under that parent. */
    static Reply billCategories(Req r, State s) {
        Reply denied = Reply.unknownUser(s.who(r), "getExternalCategories");
        if (denied != null) {
            return denied;
        }
        String parent = r.param("parent_id").isEmpty() ? "0" : r.param("parent_id");
        String type = r.param("type");
        JsonArray data = new JsonArray();
        for (JsonElement e : s.list("billCategories")) {
            JsonObject c = e.getAsJsonObject();
            String cp = Reply.str(c, "parent_id").isEmpty() ? "0" : Reply.str(c, "parent_id");
            if (cp.equals(parent) && (type.isEmpty() || Reply.str(c, "type").equals(type))) {
                data.add(c.deepCopy());
            }
        }
        return Reply.json(Reply.ok("getExternalCategories", data));
    }

    // ---- hotels ----------------------------------------------------------------------------------

    /** getHotelsTabUrl: code 11 and the hotels page URL for a signed-in user; code 6 otherwise. */
    static Reply hotelUrl(Req r, State s) {
        State.Who who = s.who(r);
        JsonObject o = new JsonObject();
        o.addProperty("apiRespCode", "11");
        o.addProperty("apiResponseCode", "11");
        o.addProperty("apiName", "getHotelsTabUrl");
        if (who.kind != State.Who.USER) {
            o.addProperty("code", 6);
            o.addProperty("msg", "Please login to book a hotel.");
            return Reply.json(o);
        }
        String city = r.city().isEmpty() ? "Lahore" : r.city();
        o.addProperty("code", 11);
        o.addProperty("msg", "Success");
        o.addProperty("url", "http://" + r.host + "/hotels?city=" + urlEncode(city) + "&user=" + who.id());
        return Reply.json(o);
    }

    /** GET /hotels?city=: a plain page listing the seeded hotels of the city. */
    static Reply hotelsPage(Req r, State s) {
        String city = r.param("city");
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Hotels</title></head><body>");
        sb.append("<h1>Hotels in ").append(escape(city)).append("</h1><ul>");
        for (JsonElement e : s.list("hotels")) {
            JsonObject h = e.getAsJsonObject();
            if (city.isEmpty() || Reply.str(h, "city").equalsIgnoreCase(city)) {
                sb.append("<li>").append(escape(Reply.str(h, "name"))).append(" - Rs. ")
                        .append(escape(Reply.str(h, "price"))).append(" a night</li>");
            }
        }
        return Reply.html(sb.append("</ul></body></html>").toString());
    }

    private static String urlEncode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- food hold -------------------------------------------------------------------------------

    /**
     * LnmlEticket/holdfoodinfo: headers service, orderId, orderAmount, restaurantName,
     * deliveryAddress (Base64), deliveryEta, category_id. Holds the food order for the signed-in
     * user (state "holds") and returns the invoice data: userSessionId (the hold id), fee,
     * total_paid, walletBalance, holdfoodinfo and paymentOptions.
     */
    static Reply holdFood(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "holdfoodinfo");
        if (denied != null) {
            return denied;
        }
        double amount;
        try {
            amount = Double.parseDouble(r.param("orderAmount").trim());
        } catch (NumberFormatException e) {
            return Reply.json(Reply.fail("holdfoodinfo", "The order amount is missing."));
        }
        double fee = Double.parseDouble(s.setting("foodFee", "0"));
        String address;
        try {
            address = new String(Base64.getDecoder().decode(r.param("deliveryAddress").trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            address = r.param("deliveryAddress");
        }
        JsonObject hold = new JsonObject();
        hold.addProperty("id", s.nextId("holds"));
        hold.addProperty("userId", who.id());
        hold.addProperty("service", r.param("service"));
        hold.addProperty("category_id", r.param("category_id"));
        hold.addProperty("orderId", r.param("orderId"));
        hold.addProperty("amount", amount(amount));
        hold.addProperty("fee", amount(fee));
        hold.addProperty("total", amount(amount + fee));
        hold.addProperty("restaurantName", r.param("restaurantName"));
        hold.addProperty("deliveryAddress", address);
        hold.addProperty("deliveryEta", r.param("deliveryEta"));
        hold.addProperty("createdAt", s.now());
        s.list("holds").add(hold);

        JsonObject food = new JsonObject();
        food.addProperty("orderId", r.param("orderId"));
        food.addProperty("orderAmount", amount(amount));
        food.addProperty("restaurantName", r.param("restaurantName"));
        food.addProperty("deliveryAddress", address);
        food.addProperty("deliveryEta", r.param("deliveryEta"));
        JsonObject data = new JsonObject();
        data.addProperty("userSessionId", Reply.str(hold, "id"));
        data.addProperty("walletBalance", AccountApi.balance(who.user));
        data.addProperty("fee", amount(fee));
        data.addProperty("total_paid", amount(amount + fee));
        data.addProperty("offerCount", "0");
        data.add("holdfoodinfo", food);
        data.add("paymentOptions", balanceOption(AccountApi.balance(who.user), amount + fee));
        return Reply.json(withData(Reply.ok("holdfoodinfo", "Your order is held."), data));
    }

    static String amount(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ENGLISH, "%.2f", v);
    }

    /** The wallet-balance payment option of an invoice. */
    static JsonArray balanceOption(String balance, double total) {
        JsonObject discount = new JsonObject();
        discount.addProperty("amount", amount(total));
        discount.addProperty("discountAmount", "0");
        discount.addProperty("finalAmount", amount(total));
        JsonObject sub = new JsonObject();
        sub.addProperty("paymentMethodType", "balance");
        sub.addProperty("paymentMethodName", "My Balance (Rs. " + balance + ")");
        sub.addProperty("shortName", "Rs. " + balance);
        sub.addProperty("outerPaymentMethodName", "My Balance");
        sub.addProperty("isOuterPaymentMethod", "N");
        sub.addProperty("paymentMethodId", "ETBalance");
        sub.addProperty("paymentAction", "general");
        sub.addProperty("screenName", "My Balance");
        sub.addProperty("merchant_logo", "");
        sub.addProperty("app_logo", "");
        sub.add("discount", discount);
        sub.addProperty("discountAllowed", "N");
        JsonObject outer = new JsonObject();
        outer.addProperty("paymentMethodName", "My Balance (Rs. " + balance + ")");
        outer.addProperty("shortName", "Rs. " + balance);
        outer.addProperty("paymentMethodType", "balance");
        outer.addProperty("isOuterPaymentMethod", "N");
        outer.addProperty("app_logo", "");
        outer.add("discount", discount.deepCopy());
        JsonArray subs = new JsonArray();
        subs.add(sub);
        outer.add("subtype", subs);
        JsonArray a = new JsonArray();
        a.add(outer);
        return a;
    }
}
