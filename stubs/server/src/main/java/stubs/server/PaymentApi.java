// Stub backend for the app: checkout of a held order - discounts, the payment channels and the tickets they buy.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;

/**
 * An order is an entry of "holds" (made by holdSeats, bookBusSeats, holdfoodinfo ...); the app
 * names it by UserSessionId. It can be paid while it belongs to the caller, is not paid yet and,
 * when it has a heldUntil, that time has not passed. What is due is the hold's total less the one
 * discount last applied to it (a coupon from "coupons", an offer from "invoiceOffers" or a card
 * promotion from "cardPromotions"); a payment whose amount differs from it is refused.
 * A paid hold gets status "paid"; a hold of seats (a show's or a bus booking's) gets a ticket in
 * "tickets" (the ticket fields the app reads, with userId and holdId), any other (a bill, a
 * top-up, food) a receipt in "receipts" (ThirdPartyETickets fields, with userId and holdId),
 * which a completed order's reply carries as data.thirdpartytcketinfo. The channels: the wallet
 * balance (complete_order), a card on the card gateway page this server serves (ccPayment), Keenu
 * (WalletApi's gateway, callFrom "invoice"),
 * Easypaisa / JazzCash accounts (WalletApi's addBalanceEP_MA / addBalanceViaJazzCashWallet with a
 * UserSessionId), an HBL account with an SMS OTP ("bankAccounts", "hblTransfers"), a linked SIM SIM
 * wallet ("finpayLinks", the amount signed with the device's key) and cash at an agent
 * ("cashInvoices", which keep the hold a while longer).
 * A merchant payment (merchant_type "pay_ninja") has no order: its card, HBL or SIM SIM channel
 * tops the wallet up by the amount instead, and the merchant's device then pays from the wallet.
 */
final class PaymentApi {

    private static final Random RANDOM = new Random();
    private static final Gson GSON = new Gson();
    private static final long OTP_MILLIS = 5 * 60_000L;
    private static final java.time.format.DateTimeFormatter RECEIPT_DATE = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final java.time.format.DateTimeFormatter RECEIPT_TIME = java.time.format.DateTimeFormatter.ofPattern("HH:mm");

    private PaymentApi() {
    }

    static void register(StubServer s) {
        s.on("applyCouponDiscount", PaymentApi::coupon);
        s.on("getOfferForInvoice", PaymentApi::offers);
        s.on("applyMerchantDiscount", PaymentApi::applyOffer);
        s.on("applyMasterCardDiscount", PaymentApi::cardDiscount);
        s.on("complete_order", PaymentApi::completeOrder);
        s.on("paymentConfirmation", PaymentApi::confirmation);
        s.on("ccPayment", PaymentApi::ccPayment);
        s.on("getFormData", PaymentApi::formData);
        s.on("cardGateway", PaymentApi::cardGateway);
        s.on("cardGatewayPay", PaymentApi::cardGatewayPay);
        s.on("sendOtpHbl", PaymentApi::sendOtpHbl);
        s.on("transferFundsThroughHbl", PaymentApi::transferHbl);
        s.on("finpayWalletAuth", PaymentApi::finpayAuth);
        s.on("openFinpayAuthChannel", PaymentApi::finpayLink);
        s.on("payThroughFinpayWallet", PaymentApi::finpayPay);
        s.on("generateCashInvoice", PaymentApi::cashInvoice);
        s.on("getInvoices", PaymentApi::invoices);
    }

    // ---- the invoice of a hold ----------------------------------------------------------------

    /** Adds to a hold reply's data what the invoice offers: payment options, offer count, card promotion. */
    static void invoice(State s, JsonObject user, JsonObject hold, JsonObject data) {
        data.addProperty("offerCount", String.valueOf(offersFor(s, hold).size()));
        data.add("paymentOptions", options(s, user, total(hold)));
        JsonObject promo = cardPromotion(s, hold, "");
        if (promo != null) {
            JsonObject p = new JsonObject();
            p.addProperty("startupDiscountedPaymentMethodId", Reply.str(promo, "paymentMethodId"));
            p.addProperty("title", Reply.str(promo, "title"));
            p.addProperty("subTitle", Reply.str(promo, "subTitle"));
            p.addProperty("isFullNumber", Reply.str(promo, "isFullNumber"));
            data.add("startUpPaymentMethod", p);
        }
    }

    /** The active "invoicePaymentMethods", the balance one showing the user's balance. */
    static JsonArray options(State s, JsonObject user, BigDecimal total) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("invoicePaymentMethods")) {
            JsonObject m = e.getAsJsonObject();
            if (!Reply.str(m, "isActive").equalsIgnoreCase("Y")) {
                continue;
            }
            JsonObject o = new JsonObject();
            for (String k : new String[]{"paymentMethodId", "paymentMethodName", "shortName", "paymentMethodType",
                    "paymentAction", "screenName", "paymentMethodDesc"}) {
                o.addProperty(k, Reply.str(m, k).replace("BALANCE", AccountApi.balance(user)));
            }
            o.addProperty("isOuterPaymentMethod", "N");
            o.addProperty("discountAllowed", "N");
            JsonObject discount = new JsonObject();
            discount.addProperty("amount", plain(total));
            discount.addProperty("discountAmount", "0");
            discount.addProperty("finalAmount", plain(total));
            o.add("discount", discount);
            out.add(o);
        }
        return out;
    }

    static BigDecimal total(JsonObject hold) {
        return new BigDecimal(Reply.str(hold, "total").isEmpty() ? "0" : Reply.str(hold, "total"));
    }

    /** What is left to pay: the total less the applied discount. */
    static BigDecimal due(JsonObject hold) {
        String d = Reply.str(Reply.obj(hold, "discount"), "amount");
        return total(hold).subtract(new BigDecimal(d.isEmpty() ? "0" : d));
    }

    static String plain(BigDecimal a) {
        return WalletApi.plain(a);
    }

    /** The caller's hold named by UserSessionId, or null. */
    static JsonObject hold(Req r, State s, State.Who who) {
        JsonObject h = s.find("holds", "id", r.param("UserSessionId"));
        return h != null && Reply.str(h, "userId").equals(who.id()) ? h : null;
    }

    /** Why the hold cannot be paid now, or null when it can. */
    static String refusal(State s, JsonObject hold) {
        if (hold == null) {
            return "This order was not found. Please book again.";
        }
        String status = Reply.str(hold, "status");
        if (status.equals("paid")) {
            return "This order has already been paid.";
        }
        if (status.equals("open") || status.equals("released")
                || (hold.has("heldUntil") && hold.get("heldUntil").getAsLong() < s.now())) {
            return "Your booking has expired and was released. Please book again.";
        }
        return null;
    }

    /** A refusal of the hold, or of an amount (when sent) that is not what is due; else null. */
    static String refusal(State s, JsonObject hold, String amount) {
        String no = refusal(s, hold);
        if (no != null || amount == null || amount.trim().isEmpty()) {
            return no;
        }
        BigDecimal a = WalletApi.amount(amount);
        return a != null && a.compareTo(due(hold)) == 0 ? null
                : "The amount does not match your order (Rs. " + plain(due(hold)) + "). Please try again.";
    }

    /** Marks the hold paid by the method and records the ticket or receipt it bought, which it returns. */
    static JsonObject complete(State s, JsonObject user, JsonObject hold, String method) {
        BigDecimal paid = due(hold);
        hold.addProperty("status", "paid");
        hold.addProperty("paymentMethod", method);
        hold.addProperty("paid", plain(paid));
        hold.addProperty("paidAt", s.now());
        if (!hold.has("showId") && !Reply.str(hold, "service").equals("bus")) {
            return receipt(s, user, hold);
        }
        JsonObject booking = BusApi.booking(s, hold);
        if (booking != null) {
            booking.addProperty("status", "paid");
        }
        JsonObject ticket = ticket(s, user, hold, method);
        ticket.addProperty("ticket_id", Integer.parseInt(s.nextId("tickets")));
        ticket.addProperty("reservation_id", code(7));
        JsonObject kept = ticket.deepCopy();
        kept.addProperty("id", Reply.str(ticket, "ticket_id"));
        kept.addProperty("userId", Reply.str(user, "id"));
        kept.addProperty("holdId", Reply.str(hold, "id"));
        s.list("tickets").add(kept);
        return ticket;
    }

    /** What the hold buys, in the fields of the app's ticket (MyTicketsData); complete() numbers it. */
    static JsonObject ticket(State s, JsonObject user, JsonObject hold, String method) {
        JsonObject t = new JsonObject();
        JsonObject show = s.find("shows", "id", Reply.str(hold, "showId"));
        JsonObject title = show == null ? null : s.find("titles", "id", Reply.str(show, "titleId"));
        JsonObject theater = show == null ? null : s.find("theaters", "id", Reply.str(show, "theaterId"));
        t.addProperty("movie_id", Reply.str(title, "id"));
        t.addProperty("et_type", title == null ? Reply.str(hold, "service") : Reply.str(title, "et_type"));
        t.addProperty("movie_name", title == null ? Reply.str(hold, "service") : Reply.str(title, "name"));
        t.addProperty("movie_cast", Reply.str(title, "movie_cast"));
        t.addProperty("movie_logo", Reply.str(title, "path"));
        t.addProperty("cover_image", Reply.str(title, "cover_image"));
        t.addProperty("theater_name", Reply.str(theater, "name"));
        t.addProperty("theater_screen", Reply.str(OrderApi.hall(s, show == null ? new JsonObject() : show), "name"));
        if (show != null) {
            java.time.LocalDateTime at = java.time.Instant.ofEpochMilli(hold.get("createdAt").getAsLong())
                    .atZone(java.time.ZoneId.systemDefault()).toLocalDate().plusDays(show.get("day").getAsInt())
                    .atTime(java.time.LocalTime.parse(Reply.str(show, "time")));
            t.addProperty("movie_show_date", HomeApi.SHOW_DATE.format(at));
            t.addProperty("movie_show_time", HomeApi.SHOW_TIME.format(at));
        }
        JsonObject booking = BusApi.booking(s, hold);
        List<String> seats = booking == null ? new ArrayList<>() : BusApi.seatNames(booking);
        for (JsonElement e : Reply.arr(hold, "seats")) {
            // A hold names a seat as the seat map labels it: row and column index ("C-2").
            seats.add(e.getAsString());
        }
        // An event or fun item sells places of a class, not named seats.
        t.addProperty("physical_seats", Reply.str(title, "et_type").matches("event|fun") ? "" : String.join(",", seats));
        t.addProperty("ticket_quantity", String.valueOf(Math.max(1, seats.size())));
        t.addProperty("ticket_class", Reply.str(hold, "seatClass"));
        t.addProperty("ticket_price", seats.isEmpty() ? Reply.str(hold, "amount")
                : plain(new BigDecimal(Reply.str(hold, "amount")).divide(BigDecimal.valueOf(seats.size()), 2,
                java.math.RoundingMode.HALF_UP)));
        t.addProperty("total_price", Reply.str(hold, "amount"));
        t.addProperty("fee", Reply.str(hold, "fee").isEmpty() ? "0" : Reply.str(hold, "fee"));
        t.addProperty("discount", plain(total(hold).subtract(due(hold))));
        t.addProperty("total_paid", plain(due(hold)));
        t.addProperty("status", "valid");
        t.addProperty("reservation_date", WalletApi.STAMP.format(s.nowTime()));
        t.addProperty("customer_name", Reply.str(hold, "OrderName").isEmpty() ? Reply.str(user, "name") : Reply.str(hold, "OrderName"));
        t.addProperty("customer_cnic", Reply.str(hold, "UserCNIC"));
        t.addProperty("can_cancel_ticket", "N");
        // A ticket paid from a SIM SIM wallet points its holder to the wallet's app.
        t.addProperty("isDownloadSimSim", method.equalsIgnoreCase("finpayWallet") ? "Y" : "N");
        t.addProperty("payment_method", method);
        // The page of what the ticket is for ("m/5524", "e/7001", "f/8001"); a bus ticket has none.
        t.addProperty("share_url", title == null ? "" : "https://www.tickets.example/" + Reply.str(title, "et_type").charAt(0)
                + "/" + Reply.str(title, "id"));
        if (booking != null) {
            BusApi.ticketFields(s, booking, t);
        }
        return t;
    }

    /**
     * The receipt of a paid bill, top-up or food order in the fields of ThirdPartyETickets, kept
     * in "receipts" with userId and holdId; it returns the receipt as the app reads it.
     */
    static JsonObject receipt(State s, JsonObject user, JsonObject hold) {
        boolean food = hold.has("restaurantName");
        boolean topUp = Reply.str(hold, "type").equalsIgnoreCase("PREPAID");
        JsonObject o = new JsonObject();
        o.addProperty("type", food ? "food" : topUp ? "topup" : "bill");
        o.addProperty("heading_1", "Thank you!");
        o.addProperty("heading_2", food ? "Your order is on its way." : topUp ? "Your mobile has been topped up."
                : "Your bill has been paid.");
        o.addProperty("order_id", food && !Reply.str(hold, "orderId").isEmpty() ? Reply.str(hold, "orderId")
                : (food ? "FD-" : topUp ? "TP-" : "BL-") + Reply.str(hold, "id"));
        o.addProperty("transaction_id", "TXN" + digits(8));
        if (food) {
            o.addProperty("restaurant_name", Reply.str(hold, "restaurantName"));
            // the app reads the delivery address in Base64
            o.addProperty("address", Reply.b64(Reply.str(hold, "deliveryAddress")));
            o.addProperty("estimated_time_arrival", Reply.str(hold, "deliveryEta"));
        } else {
            o.addProperty("company_name", Reply.str(hold, "billerCompany"));
            o.addProperty("biller_company", Reply.str(hold, "billerCompany"));
        }
        o.addProperty("service_name", Reply.str(hold, "service"));
        o.addProperty("amount", Reply.str(hold, "amount"));
        o.addProperty("fee", Reply.str(hold, "fee").isEmpty() ? "0" : Reply.str(hold, "fee"));
        o.addProperty("total_paid", plain(due(hold)));
        o.addProperty("date", RECEIPT_DATE.format(s.nowTime()));
        o.addProperty("time", RECEIPT_TIME.format(s.nowTime()));
        o.addProperty("status", "valid");
        o.addProperty("image", receiptImage(s, hold));
        JsonObject kept = o.deepCopy();
        kept.addProperty("id", s.nextId("receipts"));
        kept.addProperty("userId", Reply.str(user, "id"));
        kept.addProperty("holdId", Reply.str(hold, "id"));
        s.list("receipts").add(kept);
        return o;
    }

    /** The restaurant's logo, the network's icon, or the biller's (else its category's) icon. */
    private static String receiptImage(State s, JsonObject hold) {
        if (hold.has("restaurantName")) {
            return Reply.str(s.find("foodRestaurants", "name", Reply.str(hold, "restaurantName")), "logoUrl");
        }
        String code = Reply.str(hold, "billerCode");
        if (code.isEmpty()) {
            return "";
        }
        JsonObject network = s.find("topupNetworks", "billerCode", code);
        network = network != null ? network : s.find("topupNetworks", "postpaidBillerCode", code);
        if (network != null) {
            return Reply.str(network, "icon");
        }
        JsonObject biller = s.find("billCategories", "billerCode", code);
        String icon = Reply.str(biller, "icon");
        return icon.isEmpty() ? Reply.str(s.find("billCategories", "id", Reply.str(biller, "parent_id")), "icon") : icon;
    }

    private static String code(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append((char) ('A' + RANDOM.nextInt(26)));
        }
        return b.toString();
    }

    private static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(RANDOM.nextInt(10));
        }
        return b.toString();
    }

    /**
     * A completed order's reply: the ticket and the new balance at the top level, or a receipt
     * (what complete() gives for a bill, top-up or food) as data.thirdpartytcketinfo.
     */
    static JsonObject paidReply(String apiName, String msg, JsonObject user, JsonObject ticket) {
        JsonObject o = Reply.ok(apiName, msg);
        if (ticket.has("ticket_id")) {
            o.add("ticketData", ticket);
        } else {
            JsonObject data = new JsonObject();
            data.add("thirdpartytcketinfo", ticket);
            o.add("data", data);
        }
        o.addProperty("walletBalance", AccountApi.balance(user));
        return o;
    }

    /** Whether the request is a merchant payment, which tops the wallet up rather than paying an order. */
    private static boolean forMerchant(Req r) {
        return r.param("merchant_type").equalsIgnoreCase("pay_ninja");
    }

    /** Adds a merchant payment's top-up to the wallet (and its history); the reply with the new walletBalance. */
    private static JsonObject topUp(State s, JsonObject user, String apiName, BigDecimal amount, String description) {
        WalletApi.move(s, user, amount, true, description);
        JsonObject o = Reply.ok(apiName, "Rs. " + plain(amount) + " has been added to your wallet.");
        o.addProperty("walletBalance", AccountApi.balance(user));
        return o;
    }

    // ---- discounts ----------------------------------------------------------------------------

    private static boolean appliesTo(JsonObject rule, JsonObject hold) {
        JsonArray theaters = Reply.arr(rule, "theaterIds");
        if (theaters.size() == 0) {
            return true;
        }
        for (JsonElement e : theaters) {
            if (e.getAsString().equals(Reply.str(hold, "theaterId"))) {
                return true;
            }
        }
        return false;
    }

    /** percent of the total, at most max, or a flat amount; never more than the total. */
    private static BigDecimal discountOf(JsonObject rule, BigDecimal total) {
        BigDecimal d = Reply.str(rule, "percent").isEmpty() ? new BigDecimal(Reply.str(rule, "flat"))
                : total.multiply(new BigDecimal(Reply.str(rule, "percent"))).divide(BigDecimal.valueOf(100), 0, BigDecimal.ROUND_DOWN);
        if (!Reply.str(rule, "max").isEmpty()) {
            d = d.min(new BigDecimal(Reply.str(rule, "max")));
        }
        return d.min(total);
    }

    private static JsonObject discountReply(String apiName, String msg, JsonObject hold) {
        JsonObject data = new JsonObject();
        data.addProperty("discountAmount", plain(total(hold).subtract(due(hold))));
        data.addProperty("finalAmount", plain(due(hold)));
        JsonObject o = Reply.ok(apiName, msg);
        o.add("data", data);
        return o;
    }

    private static void setDiscount(JsonObject hold, String kind, String name, BigDecimal amount) {
        JsonObject d = new JsonObject();
        d.addProperty("kind", kind);
        d.addProperty("name", name);
        d.addProperty("amount", plain(amount));
        hold.add("discount", d);
    }

    /**
     * applyCouponDiscount: UserSessionId, couponCode. A coupon of "coupons" (code, percent / flat,
     * max, minAmount, services, validUntil, usesPerUser) replaces any discount the order had.
     */
    static Reply coupon(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "applyCouponDiscount");
        if (denied != null) {
            return denied;
        }
        JsonObject hold = hold(r, s, who);
        String no = refusal(s, hold);
        if (no != null) {
            return Reply.json(Reply.fail("applyCouponDiscount", no));
        }
        JsonObject c = s.find("coupons", "code", r.param("couponCode"));
        if (c == null) {
            return Reply.json(Reply.fail("applyCouponDiscount", "This coupon code is not valid."));
        }
        if (!Reply.str(c, "validUntil").isEmpty() && s.today().isAfter(java.time.LocalDate.parse(Reply.str(c, "validUntil")))) {
            return Reply.json(Reply.fail("applyCouponDiscount", "This coupon has expired."));
        }
        boolean forService = Reply.arr(c, "services").size() == 0;
        for (JsonElement e : Reply.arr(c, "services")) {
            forService |= e.getAsString().equalsIgnoreCase(Reply.str(hold, "service"));
        }
        if (!forService) {
            return Reply.json(Reply.fail("applyCouponDiscount", "This coupon cannot be used for this order."));
        }
        if (!Reply.str(c, "minAmount").isEmpty() && total(hold).compareTo(new BigDecimal(Reply.str(c, "minAmount"))) < 0) {
            return Reply.json(Reply.fail("applyCouponDiscount", "This coupon needs an order of at least Rs. " + Reply.str(c, "minAmount") + "."));
        }
        int used = 0;
        for (JsonElement e : s.list("holds")) {
            JsonObject h = e.getAsJsonObject();
            used += Reply.str(h, "userId").equals(who.id()) && Reply.str(h, "status").equals("paid")
                    && Reply.str(Reply.obj(h, "discount"), "name").equalsIgnoreCase(Reply.str(c, "code")) ? 1 : 0;
        }
        if (!Reply.str(c, "usesPerUser").isEmpty() && used >= Integer.parseInt(Reply.str(c, "usesPerUser"))) {
            return Reply.json(Reply.fail("applyCouponDiscount", "You have already used this coupon."));
        }
        setDiscount(hold, "coupon", Reply.str(c, "code"), discountOf(c, total(hold)));
        return Reply.json(discountReply("applyCouponDiscount", "Coupon applied.", hold));
    }

    /** The "invoiceOffers" for the hold's theater, each subtype priced for the hold. */
    static List<JsonObject> offersFor(State s, JsonObject hold) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("invoiceOffers")) {
            if (appliesTo(e.getAsJsonObject(), hold)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** getOfferForInvoice: UserSessionId. The offers the order can take, with what each would take off. */
    static Reply offers(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "getOfferForInvoice");
        if (denied != null) {
            return denied;
        }
        JsonObject hold = hold(r, s, who);
        String no = refusal(s, hold);
        if (no != null) {
            return Reply.json(Reply.fail("getOfferForInvoice", no));
        }
        JsonArray offers = new JsonArray();
        for (JsonObject o : offersFor(s, hold)) {
            JsonArray subs = new JsonArray();
            for (JsonElement e : Reply.arr(o, "subTypes")) {
                JsonObject st = e.getAsJsonObject();
                BigDecimal d = discountOf(st, total(hold));
                JsonObject sub = new JsonObject();
                sub.addProperty("title", Reply.str(st, "title"));
                sub.addProperty("discountAmount", plain(d));
                sub.addProperty("discountValue", Reply.str(st, "percent").isEmpty() ? "Rs. " + Reply.str(st, "flat")
                        : Reply.str(st, "percent") + "%");
                sub.addProperty("finalAmount", plain(total(hold).subtract(d)));
                subs.add(sub);
            }
            JsonObject offer = new JsonObject();
            offer.addProperty("heading", Reply.str(o, "heading"));
            offer.addProperty("description", Reply.str(o, "description"));
            offer.addProperty("thumbnail", Reply.str(o, "thumbnail"));
            offer.add("subType", subs);
            offers.add(offer);
        }
        JsonObject data = new JsonObject();
        data.add("offers", offers);
        return Reply.json(Reply.ok("getOfferForInvoice", data));
    }

    /** applyMerchantDiscount: UserSessionId, offer (a subtype's title). The server prices it again. */
    static Reply applyOffer(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "applyMerchantDiscount");
        if (denied != null) {
            return denied;
        }
        JsonObject hold = hold(r, s, who);
        String no = refusal(s, hold);
        if (no != null) {
            return Reply.json(Reply.fail("applyMerchantDiscount", no));
        }
        for (JsonObject o : offersFor(s, hold)) {
            for (JsonElement e : Reply.arr(o, "subTypes")) {
                JsonObject st = e.getAsJsonObject();
                if (Reply.str(st, "title").equalsIgnoreCase(r.param("offer").trim())) {
                    setDiscount(hold, "offer", Reply.str(st, "title"), discountOf(st, total(hold)));
                    return Reply.json(discountReply("applyMerchantDiscount", "Offer applied.", hold));
                }
            }
        }
        return Reply.json(Reply.fail("applyMerchantDiscount", "This offer is not available for your order."));
    }

    /** The card promotion for the hold (of the payment method, when one is named), or null. */
    static JsonObject cardPromotion(State s, JsonObject hold, String method) {
        for (JsonElement e : s.list("cardPromotions")) {
            JsonObject p = e.getAsJsonObject();
            if (appliesTo(p, hold) && (method.isEmpty() || Reply.str(p, "paymentMethodId").equalsIgnoreCase(method))) {
                return p;
            }
        }
        return null;
    }

    /**
     * applyMasterCardDiscount: UserSessionId, paymentMethodId, cardNumber (its first six digits,
     * or the whole number when the promotion asks for it). A card of the promotion's "bins" gets
     * its discount; the order must then be paid with that card.
     */
    static Reply cardDiscount(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "applyMasterCardDiscount");
        if (denied != null) {
            return denied;
        }
        JsonObject hold = hold(r, s, who);
        String no = refusal(s, hold);
        if (no != null) {
            return Reply.json(Reply.fail("applyMasterCardDiscount", no));
        }
        JsonObject p = cardPromotion(s, hold, r.param("paymentMethodId"));
        String card = r.param("cardNumber").replaceAll("\\s", "");
        boolean full = Reply.str(p, "isFullNumber").equalsIgnoreCase("Y");
        if (p == null || !card.matches(full ? "[0-9]{16}" : "[0-9]{6}") || (full && !WalletApi.luhn(card))
                || !inBins(p, card)) {
            return Reply.json(Reply.fail("applyMasterCardDiscount", "This card is not part of the offer."));
        }
        setDiscount(hold, "card", card.substring(0, 6), discountOf(p, total(hold)));
        Reply.obj(hold, "discount").addProperty("paymentMethodId", Reply.str(p, "paymentMethodId"));
        return Reply.json(discountReply("applyMasterCardDiscount", "Your card discount has been applied.", hold));
    }

    private static boolean inBins(JsonObject promo, String card) {
        for (JsonElement e : Reply.arr(promo, "bins")) {
            if (card.startsWith(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    // ---- wallet balance and confirmation ------------------------------------------------------

    /**
     * complete_order: UserSessionId, paymentMethodId (ETBalance), amount, OrderName ... Pays the
     * order from the wallet balance.
     */
    static Reply completeOrder(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "completeOrder");
        if (denied != null) {
            return denied;
        }
        JsonObject hold = hold(r, s, who);
        String no = refusal(s, hold, r.param("amount"));
        if (no == null && !r.param("paymentMethodId").equalsIgnoreCase("ETBalance")) {
            no = "Please choose a payment method.";
        }
        if (no == null && WalletApi.balanceOf(who.user).compareTo(due(hold)) < 0) {
            no = "Your balance is not enough for this order. Please add balance or choose another payment method.";
        }
        if (no != null) {
            return Reply.json(Reply.fail("completeOrder", no));
        }
        BigDecimal amount = due(hold);
        JsonObject ticket = complete(s, who.user, hold, "ETBalance");
        if (!ticket.has("ticket_id")) {
            WalletApi.move(s, who.user, amount, false, Reply.str(ticket, "service_name") + ": "
                    + Reply.str(ticket, ticket.has("restaurant_name") ? "restaurant_name" : "company_name"));
            return Reply.json(paidReply("completeOrder", "Your payment is complete.", who.user, ticket));
        }
        JsonObject t = WalletApi.move(s, who.user, amount, false,
                Reply.str(ticket, "ticket_quantity") + " tickets: " + Reply.str(ticket, "movie_name"));
        t.addProperty("ticketId", Reply.str(ticket, "ticket_id"));
        JsonObject shown = new JsonObject();
        for (String k : new String[]{"movie_logo", "movie_name", "movie_cast", "movie_show_date", "movie_show_time",
                "status", "reservation_id"}) {
            shown.addProperty(k, Reply.str(ticket, k));
        }
        t.add("ticket", shown);
        return Reply.json(paidReply("completeOrder", "Your booking is confirmed.", who.user, ticket));
    }

    /** paymentConfirmation: UserSessionId. Whether a payment made elsewhere has bought the order. */
    static Reply confirmation(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "paymentConfirmation");
        if (denied != null) {
            return denied;
        }
        JsonObject hold = hold(r, s, who);
        JsonObject ticket = null;
        String kind = "ticketData";
        for (String collection : new String[]{"tickets", "receipts"}) {
            for (JsonElement e : s.list(collection)) {
                if (hold != null && Reply.str(e.getAsJsonObject(), "holdId").equals(Reply.str(hold, "id"))) {
                    ticket = e.getAsJsonObject().deepCopy();
                    kind = collection.equals("tickets") ? "ticketData" : "thirdpartytcketinfo";
                }
            }
        }
        if (ticket == null) {
            return Reply.json(Reply.fail("paymentConfirmation", "We have not received your payment for this order."));
        }
        ticket.remove("userId");
        ticket.remove("holdId");
        if (kind.equals("thirdpartytcketinfo")) {
            ticket.remove("id");
        }
        JsonObject data = new JsonObject();
        data.add(kind, ticket);
        JsonObject o = Reply.ok("paymentConfirmation", "Your booking is confirmed.");
        o.add("data", data);
        return Reply.json(o);
    }

    // ---- cards ----------------------------------------------------------------------------------

    /**
     * ccPayment: UserSessionId, paymentMethodId, amount. Opens a card order ("cardOrders") for
     * what is due and answers the gateway page's URL and the form fields to post to it.
     */
    static Reply ccPayment(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "ccPayment");
        if (denied != null) {
            return denied;
        }
        JsonObject hold = hold(r, s, who);
        String no = refusal(s, hold, r.param("amount"));
        if (no != null) {
            return Reply.json(Reply.fail("ccPayment", no));
        }
        JsonObject order = gatewayOrder(s, "cardOrders", who, hold, r.param("paymentMethodId"));
        JsonObject o = Reply.ok("ccPayment");
        o.add("data", gatewayData("http://" + r.host + "/gateway/cardGateway", order));
        o.addProperty("TransactionID", Reply.str(order, "id"));
        return Reply.json(o);
    }

    /**
     * getFormData: type (the card method), UserSessionId, amount and, for a merchant payment,
     * merchant_type. Opens a card order for what the hold needs, or for a merchant payment for
     * the amount as a wallet top-up, and answers the card page's URL and fields (and orderId).
     */
    static Reply formData(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "getFormData");
        if (denied != null) {
            return denied;
        }
        boolean merchant = forMerchant(r);
        JsonObject hold = merchant ? null : hold(r, s, who);
        BigDecimal amount = WalletApi.amount(r.param("amount"));
        String no = !merchant ? refusal(s, hold, r.param("amount"))
                : amount == null ? "Please enter an amount (must be greater than Rs. 0)" : null;
        if (no != null) {
            return Reply.json(Reply.fail("getFormData", no));
        }
        JsonObject order = gatewayOrder(s, "cardOrders", who, hold, r.param("type"));
        if (merchant) {
            order.addProperty("amount", plain(amount));
        }
        JsonObject data = gatewayData("http://" + r.host + "/gateway/cardGateway", order);
        if (merchant) {
            data.getAsJsonObject("params").addProperty("description", "Wallet top-up");
        }
        data.addProperty("orderId", Reply.str(order, "id"));
        return Reply.json(Reply.ok("getFormData", data));
    }

    /** A pending order of a gateway for what the hold still needs. */
    static JsonObject gatewayOrder(State s, String collection, State.Who who, JsonObject hold, String method) {
        JsonObject order = new JsonObject();
        order.addProperty("id", s.nextId(collection));
        order.addProperty("userId", who.id());
        order.addProperty("holdId", Reply.str(hold, "id"));
        order.addProperty("method", method);
        order.addProperty("amount", plain(due(hold)));
        order.addProperty("status", "pending");
        s.list(collection).add(order);
        return order;
    }

    static JsonObject gatewayData(String url, JsonObject order) {
        JsonObject params = new JsonObject();
        params.addProperty("orderId", Reply.str(order, "id"));
        params.addProperty("amount", Reply.str(order, "amount"));
        params.addProperty("currency", "PKR");
        params.addProperty("description", "Order " + Reply.str(order, "holdId"));
        JsonObject data = new JsonObject();
        data.addProperty("url", url);
        data.add("params", params);
        return data;
    }

    /** The card page of a pending card order. */
    static Reply cardGateway(Req r, State s) {
        JsonObject order = s.find("cardOrders", "id", r.param("orderId"));
        if (order == null || !Reply.str(order, "status").equals("pending")) {
            return Reply.html(WalletApi.page("Payment", "<p>This payment is no longer open.</p>"));
        }
        return Reply.html(WalletApi.page("Pay Rs. " + Reply.str(order, "amount"),
                "<form method='post' action='/gateway/cardGatewayPay'>"
                        + "<input type='hidden' name='orderId' value='" + Reply.str(order, "id") + "'>"
                        + "<input name='cardNumber' placeholder='Card number'>"
                        + "<input name='expiry' placeholder='MM/YY'>"
                        + "<input name='cvv' placeholder='CVV'>"
                        + "<button type='submit'>Pay</button></form>"));
    }

    /** The card form's submission: a good card pays the order; the page tells the app either way. */
    static Reply cardGatewayPay(Req r, State s) {
        JsonObject order = s.find("cardOrders", "id", r.param("orderId"));
        if (order == null || !Reply.str(order, "status").equals("pending")) {
            return Reply.html(WalletApi.page("Payment", "<p>This payment is no longer open.</p>"));
        }
        return Reply.str(order, "holdId").isEmpty() ? topUpByCard(r, s, order) : payByCard(r, s, order);
    }

    /**
     * A merchant payment's card order: a good card tops the wallet up by its amount. The page
     * hands the bridge a completed reply whose data holds the new wallet_balance.
     */
    private static Reply topUpByCard(Req r, State s, JsonObject order) {
        JsonObject user = s.find("users", "id", Reply.str(order, "userId"));
        String card = r.param("cardNumber").replaceAll("[\\s-]", "");
        if (!WalletApi.luhn(card) || !WalletApi.future(r.param("expiry"), s) || !r.param("cvv").matches("[0-9]{3,4}")) {
            order.addProperty("status", "failed");
            return bridgePage(AccountApi.balance(user), "Your card was declined. Please check the card details.", "fail", "");
        }
        order.addProperty("status", "paid");
        order.addProperty("card", WalletApi.masked(card));
        JsonObject reply = topUp(s, user, "completeOrder", new BigDecimal(Reply.str(order, "amount")),
                "Balance added by card " + WalletApi.masked(card));
        JsonObject data = new JsonObject();
        data.addProperty("wallet_balance", AccountApi.balance(user));
        reply.add("data", data);
        return bridgePage(AccountApi.balance(user), Reply.str(reply, "msg"), "success", reply.toString());
    }

    /**
     * Pays a gateway order's hold with the posted card (cardNumber, expiry MM/YY, cvv); a hold
     * with a card discount takes only that card. The page hands the outcome to the app's bridge:
     * MyHandler.setResult(balance, msg, status, data) with the completed order's reply as data.
     */
    static Reply payByCard(Req r, State s, JsonObject order) {
        JsonObject user = s.find("users", "id", Reply.str(order, "userId"));
        JsonObject hold = s.find("holds", "id", Reply.str(order, "holdId"));
        String card = r.param("cardNumber").replaceAll("[\\s-]", "");
        JsonObject discount = Reply.obj(hold, "discount");
        String msg = refusal(s, hold, Reply.str(order, "amount"));
        if (msg == null && (!WalletApi.luhn(card) || !WalletApi.future(r.param("expiry"), s)
                || !r.param("cvv").matches("[0-9]{3,4}"))) {
            msg = "Your card was declined. Please check the card details.";
        }
        if (msg == null && Reply.str(discount, "kind").equals("card") && !card.startsWith(Reply.str(discount, "name"))) {
            msg = "Your discount is for the card starting " + Reply.str(discount, "name") + ". Please pay with that card.";
        }
        if (msg != null) {
            order.addProperty("status", "failed");
            return bridgePage(AccountApi.balance(user), msg, "fail", "");
        }
        order.addProperty("status", "paid");
        order.addProperty("card", card.substring(0, 4) + "***" + card.substring(12));
        JsonObject ticket = complete(s, user, hold, Reply.str(order, "method"));
        JsonObject reply = paidReply("completeOrder", "Your booking is confirmed.", user, ticket);
        return bridgePage(AccountApi.balance(user), Reply.str(reply, "msg"), "success", reply.toString());
    }

    /** A result page whose script calls the app's MyHandler bridge; the arguments are JSON literals. */
    static Reply bridgePage(String balance, String msg, String status, String data) {
        String args = new BigDecimal(balance).longValue() + ", " + GSON.toJson(msg) + ", " + GSON.toJson(status) + ", "
                + GSON.toJson(data);
        return Reply.html(WalletApi.page("Payment", "<p>" + WalletApi.esc(msg) + "</p><script>MyHandler.setResult("
                + args.replace("</", "<\\/") + ");</script>"));
    }

    /** keenuPayment with callFrom "invoice": a Keenu order for the hold, on WalletApi's gateway page. */
    static Reply keenuOrder(Req r, State s, State.Who who) {
        JsonObject hold = hold(r, s, who);
        String no = refusal(s, hold);
        if (no != null) {
            return Reply.json(Reply.fail("keenuPayment", no));
        }
        JsonObject order = gatewayOrder(s, "keenuOrders", who, hold, "KeenuPay");
        return Reply.json(Reply.ok("keenuPayment", gatewayData("http://" + r.host + "/keenu/keenuGateway", order)));
    }

    // ---- Easypaisa / JazzCash accounts ----------------------------------------------------

    /**
     * addBalanceEP_MA / addBalanceViaJazzCashWallet with a UserSessionId: the order is paid from
     * the provider account of mobileAccountNumber; the reply carries completeOrderCode "11" and
     * the ticket.
     */
    static Reply payFromMobileAccount(Req r, State s, State.Who who, String apiName, String provider, String label) {
        JsonObject hold = hold(r, s, who);
        String no = refusal(s, hold, r.param("amount"));
        String number = State.normalPhone(r.param("mobileAccountNumber"));
        JsonObject account = WalletApi.mobileAccount(s, provider, number);
        if (no == null && account == null) {
            no = "No " + label + " account is registered with " + number + ".";
        }
        if (no == null && !take(account, due(hold))) {
            no = "Your " + label + " account balance is not enough for this payment.";
        }
        if (no != null) {
            return Reply.json(Reply.fail(apiName, no));
        }
        JsonObject ticket = complete(s, who.user, hold, provider.equals("easypaisa") ? "EPWallet" : "MobiWallet");
        JsonObject o = paidReply(apiName, "Rs. " + Reply.str(ticket, "total_paid") + " has been paid from your " + label
                + " account. Your booking is confirmed.", who.user, ticket);
        o.addProperty("completeOrderCode", "11");
        return Reply.json(o);
    }

    /** Takes the amount from an account's "balance"; false when it has too little. */
    static boolean take(JsonObject account, BigDecimal amount) {
        BigDecimal funds = new BigDecimal(Reply.str(account, "balance").isEmpty() ? "0" : Reply.str(account, "balance"));
        if (funds.compareTo(amount) < 0) {
            return false;
        }
        account.addProperty("balance", plain(funds.subtract(amount)));
        return true;
    }

    // ---- HBL account --------------------------------------------------------------------------

    /**
     * sendOtpHbl: UserSessionId, cnic, accountNumber, amount. For an HBL account of
     * "bankAccounts" with that CNIC, opens a transfer and sends an OTP to the account's phone.
     * A merchant payment's transfer (merchant_type) is for the amount, a wallet top-up.
     */
    static Reply sendOtpHbl(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "sendOtpHbl");
        if (denied != null) {
            return denied;
        }
        boolean merchant = forMerchant(r);
        JsonObject hold = merchant ? null : hold(r, s, who);
        String no = !merchant ? refusal(s, hold, r.param("amount"))
                : WalletApi.amount(r.param("amount")) == null ? "Please enter an amount (must be greater than Rs. 0)" : null;
        JsonObject account = bankAccount(s, r.param("accountNumber"), r.param("cnic"));
        if (no == null && account == null) {
            no = "The CNIC and account number do not match an HBL account.";
        }
        if (no != null) {
            return Reply.json(Reply.fail("sendOtpHbl", no));
        }
        JsonObject t = new JsonObject();
        t.addProperty("order_id", s.nextId("hblTransfers"));
        t.addProperty("id", Reply.str(t, "order_id"));
        t.addProperty("txnRefNo", "HBL" + digits(10));
        t.addProperty("holdId", Reply.str(hold, "id"));
        if (merchant) {
            t.addProperty("topUp", plain(WalletApi.amount(r.param("amount"))));
        }
        t.addProperty("accountNumber", Reply.str(account, "accountNumber"));
        t.addProperty("otp", digits(6));
        t.addProperty("otpUntil", s.now() + OTP_MILLIS);
        t.addProperty("status", "otp");
        s.list("hblTransfers").add(t);
        s.rememberSms(Reply.str(account, "phone"), Reply.str(t, "otp"));
        JsonObject data = new JsonObject();
        data.addProperty("order_id", Reply.str(t, "order_id"));
        data.addProperty("txnRefNo", Reply.str(t, "txnRefNo"));
        JsonObject o = Reply.ok("sendOtpHbl", "An OTP has been sent to your HBL registered mobile number.");
        o.add("data", data);
        return Reply.json(o);
    }

    private static JsonObject bankAccount(State s, String number, String cnic) {
        JsonObject a = s.find("bankAccounts", "accountNumber", number.trim());
        return a != null && Reply.str(a, "cnic").replaceAll("[^0-9]", "").equals(cnic.replaceAll("[^0-9]", "")) ? a : null;
    }

    /**
     * transferFundsThroughHbl: order_id, txnRefNo, otp, accountNumber, cnic, UserSessionId,
     * amount. The OTP of that transfer, still fresh, moves the amount from the account and pays
     * the order.
     */
    static Reply transferHbl(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "transferFundsThroughHbl");
        if (denied != null) {
            return denied;
        }
        JsonObject t = s.find("hblTransfers", "order_id", r.param("order_id"));
        JsonObject hold = hold(r, s, who);
        String no = t == null || !Reply.str(t, "txnRefNo").equals(r.param("txnRefNo"))
                || !Reply.str(t, "holdId").equals(Reply.str(hold, "id")) || !Reply.str(t, "status").equals("otp")
                ? "This transfer was not found. Please request a new OTP." : null;
        if (no == null && (!Reply.str(t, "otp").equals(r.param("otp").trim()) || t.get("otpUntil").getAsLong() < s.now())) {
            no = "The OTP is not correct or has expired.";
        }
        JsonObject account = bankAccount(s, r.param("accountNumber"), r.param("cnic"));
        if (no == null && (account == null || !Reply.str(account, "accountNumber").equals(Reply.str(t, "accountNumber")))) {
            no = "The CNIC and account number do not match an HBL account.";
        }
        // A merchant payment's transfer tops the wallet up by the amount its OTP was sent for.
        BigDecimal topUp = no == null && t.has("topUp") ? new BigDecimal(Reply.str(t, "topUp")) : null;
        if (no == null && topUp == null) {
            no = refusal(s, hold, r.param("amount"));
        }
        if (no == null && !take(account, topUp != null ? topUp : due(hold))) {
            no = "Your account balance is not enough for this payment.";
        }
        if (no != null) {
            return Reply.json(Reply.fail("transferFundsThroughHbl", no));
        }
        t.addProperty("status", "paid");
        if (topUp != null) {
            return Reply.json(topUp(s, who.user, "transferFundsThroughHbl", topUp,
                    "Balance added from HBL account " + WalletApi.masked(Reply.str(account, "accountNumber"))));
        }
        JsonObject ticket = complete(s, who.user, hold, "hblOpenApi");
        return Reply.json(paidReply("transferFundsThroughHbl", "Your payment has been received. Your booking is confirmed.",
                who.user, ticket));
    }

    // ---- SIM SIM wallet -----------------------------------------------------------------------

    /**
     * finpayWalletAuth: mobileAccountNumber, DeviceId. For a SIM SIM wallet ("mobileAccounts"
     * provider simsim) sends an OTP to the number and answers a token with the wallet's customer.
     */
    static Reply finpayAuth(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "finpayWalletAuth");
        if (denied != null) {
            return denied;
        }
        String number = State.normalPhone(r.param("mobileAccountNumber"));
        JsonObject account = WalletApi.mobileAccount(s, "simsim", number);
        if (account == null) {
            return Reply.json(Reply.fail("finpayWalletAuth", "No SIM SIM wallet is registered with " + number + "."));
        }
        JsonObject auth = new JsonObject();
        auth.addProperty("token", code(24));
        auth.addProperty("number", number);
        auth.addProperty("deviceId", r.param("DeviceId"));
        auth.addProperty("userId", who.id());
        auth.addProperty("otp", digits(4));
        auth.addProperty("otpUntil", s.now() + OTP_MILLIS);
        s.list("finpayAuths").add(auth);
        s.rememberSms(number, Reply.str(auth, "otp"));
        JsonObject data = new JsonObject();
        data.addProperty("token", Reply.str(auth, "token"));
        data.addProperty("customerName", Reply.str(account, "name"));
        data.addProperty("customerId", Reply.str(account, "customerId"));
        JsonObject o = Reply.ok("finpayWalletAuth", "An OTP has been sent to " + number + ".");
        o.add("data", data);
        return Reply.json(o);
    }

    /**
     * openFinpayAuthChannel: token, otp, mobileAccountNumber, DeviceId, customerId, key (the
     * device's RSA public key). Links the wallet to the device; payments are signed with the key.
     */
    static Reply finpayLink(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "openFinpayAuthChannel");
        if (denied != null) {
            return denied;
        }
        JsonObject auth = s.find("finpayAuths", "token", r.param("token"));
        String number = State.normalPhone(r.param("mobileAccountNumber"));
        JsonObject account = WalletApi.mobileAccount(s, "simsim", number);
        if (auth == null || !Reply.str(auth, "userId").equals(who.id()) || !Reply.str(auth, "number").equals(number)
                || !Reply.str(auth, "deviceId").equals(r.param("DeviceId")) || account == null
                || !Reply.str(account, "customerId").equals(r.param("customerId"))) {
            return Reply.json(Reply.fail("openFinpayAuthChannel", "Please request a new OTP."));
        }
        if (!Reply.str(auth, "otp").equals(r.param("otp").trim()) || auth.get("otpUntil").getAsLong() < s.now()) {
            return Reply.json(Reply.fail("openFinpayAuthChannel", "The OTP is not correct or has expired."));
        }
        if (publicKey(r.param("key")) == null) {
            return Reply.json(Reply.fail("openFinpayAuthChannel", "Your device could not be registered."));
        }
        s.list("finpayAuths").remove(auth);
        JsonObject link = new JsonObject();
        link.addProperty("customerId", Reply.str(account, "customerId"));
        link.addProperty("number", number);
        link.addProperty("deviceId", r.param("DeviceId"));
        link.addProperty("userId", who.id());
        link.addProperty("publicKey", r.param("key"));
        s.list("finpayLinks").add(link);
        return Reply.json(Reply.ok("openFinpayAuthChannel", "Your SIM SIM wallet is linked."));
    }

    private static PublicKey publicKey(String base64) {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64)));
        } catch (Exception e) {
            return null;
        }
    }

    /** The amount the device signed with its private key, read with the linked public key; null if it fails. */
    private static String signedAmount(JsonObject link, String sealed) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, publicKey(Reply.str(link, "publicKey")));
            return new String(c.doFinal(Base64.getDecoder().decode(sealed.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * payThroughFinpayWallet: customerId, mobileAccountNumber, DeviceId, UserSessionId and amount
     * (RSA with the device's private key, Base64). Pays the order from the linked wallet, or for
     * a merchant payment (merchant_type) tops the wallet up by the amount.
     */
    static Reply finpayPay(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "payThroughFinpayWallet");
        if (denied != null) {
            return denied;
        }
        String number = State.normalPhone(r.param("mobileAccountNumber"));
        JsonObject link = null;
        for (JsonElement e : s.list("finpayLinks")) {
            JsonObject l = e.getAsJsonObject();
            if (Reply.str(l, "userId").equals(who.id()) && Reply.str(l, "number").equals(number)
                    && Reply.str(l, "customerId").equals(r.param("customerId")) && Reply.str(l, "deviceId").equals(r.param("DeviceId"))) {
                link = l;
            }
        }
        if (link == null) {
            return Reply.json(Reply.envelope("payThroughFinpayWallet", "401", "Please link your SIM SIM wallet again."));
        }
        String amount = signedAmount(link, r.param("amount"));
        if (amount == null) {
            return Reply.json(Reply.envelope("payThroughFinpayWallet", "403", "This payment could not be verified."));
        }
        if (forMerchant(r)) {
            BigDecimal topUp = WalletApi.amount(amount);
            String no = topUp == null ? "Please enter an amount (must be greater than Rs. 0)"
                    : !take(WalletApi.mobileAccount(s, "simsim", number), topUp)
                    ? "Your SIM SIM wallet balance is not enough for this payment." : null;
            return Reply.json(no != null ? Reply.fail("payThroughFinpayWallet", no)
                    : topUp(s, who.user, "payThroughFinpayWallet", topUp,
                    "Balance added from SIM SIM wallet " + WalletApi.masked(number)));
        }
        JsonObject hold = hold(r, s, who);
        String no = refusal(s, hold, amount);
        if (no == null && !take(WalletApi.mobileAccount(s, "simsim", number), due(hold))) {
            no = "Your SIM SIM wallet balance is not enough for this payment.";
        }
        if (no != null) {
            return Reply.json(Reply.fail("payThroughFinpayWallet", no));
        }
        JsonObject ticket = complete(s, who.user, hold, "finpayWallet");
        return Reply.json(paidReply("payThroughFinpayWallet", "Paid from your SIM SIM wallet. Your booking is confirmed.",
                who.user, ticket));
    }

    // ---- cash -----------------------------------------------------------------------------------

    /**
     * generateCashInvoice: UserSessionId, type (easypay or omni). An invoice ("cashInvoices") for
     * what is due, payable at an agent of the channel; the hold is kept settings.cashHoldMinutes
     * from now so there is time to pay. Without a UserSessionId (no order held, as from the cash
     * agents' list) it is a top-up of the user's wallet by whatever is paid at the agent.
     */
    static Reply cashInvoice(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "generateCashInvoice");
        if (denied != null) {
            return denied;
        }
        // RestClient adds "Type": "POST" to every body, so the channel is read with its own case.
        String sent = Reply.str(r.json, "type");
        String type = sent.equalsIgnoreCase("easypay") ? "Easypay" : sent.equalsIgnoreCase("omni") ? "OMNI" : "";
        boolean topUp = r.param("UserSessionId").isEmpty();
        JsonObject hold = hold(r, s, who);
        String no = topUp ? null : refusal(s, hold);
        if (no == null && type.isEmpty()) {
            no = topUp ? "Cash top-ups are taken at Omni agents and Easypaisa shops." : "Please choose where you will pay.";
        }
        if (no != null) {
            return Reply.json(Reply.fail("generateCashInvoice", no));
        }
        JsonObject inv = null;
        for (JsonElement e : s.list("cashInvoices")) {
            JsonObject i = e.getAsJsonObject();
            if (Reply.str(i, "userId").equals(who.id()) && Reply.str(i, "holdId").equals(Reply.str(hold, "id"))
                    && Reply.str(i, "type").equals(type) && Reply.str(i, "status").isEmpty()) {
                inv = i;
            }
        }
        if (inv == null) {
            inv = new JsonObject();
            inv.addProperty("id", s.nextId("cashInvoices"));
            inv.addProperty("invoiceNumber", (type.equals("Easypay") ? "EP" : "OM") + digits(9));
            inv.addProperty("userId", who.id());
            inv.addProperty("holdId", Reply.str(hold, "id"));
            inv.addProperty("type", type);
            inv.addProperty("date", WalletApi.STAMP.format(s.nowTime()));
            s.list("cashInvoices").add(inv);
        }
        if (!topUp) {
            inv.addProperty("amount", plain(due(hold)));
        }
        if (!topUp && hold.has("heldUntil")) {
            hold.addProperty("heldUntil", s.now() + Long.parseLong(s.setting("cashHoldMinutes", "60")) * 60_000L);
        }
        JsonObject company = Reply.obj(s.db, "company");
        boolean ep = type.equals("Easypay");
        JsonObject details = new JsonObject();
        details.addProperty("invoiceNumber", Reply.str(inv, "invoiceNumber"));
        details.addProperty("nic", Reply.str(who.user, "cnic"));
        details.addProperty("amount", topUp ? "Any amount" : "Rs. " + Reply.str(inv, "amount"));
        JsonObject hints = new JsonObject();
        hints.addProperty("cashHint1", Reply.str(company, ep ? "cashHintEasyPay1" : "cashHint1"));
        hints.addProperty("cashHint2", Reply.str(company, ep ? "cashHintEasyPay2" : "cashHint2"));
        hints.addProperty("cashHint3", "Pay before " + HomeApi.SHOW_TIME.format(s.nowTime().plusMinutes(
                Long.parseLong(s.setting("cashHoldMinutes", "60")))) + " or your seats are released.");
        JsonObject movie = new JsonObject();
        JsonObject t = topUp ? null : ticket(s, who.user, hold, "");
        for (String k : new String[]{"movie_name", "physical_seats", "theater_screen", "movie_show_date", "movie_show_time"}) {
            movie.addProperty(k, Reply.str(t, k));
        }
        movie.addProperty("poster", Reply.str(t, "movie_logo"));
        JsonObject data = new JsonObject();
        data.addProperty("viewBranchesButtonTitle", ep ? "Find an Easypaisa shop" : "Find an Omni agent");
        data.addProperty("viewBranchesScreenTitle", ep ? "Easypaisa shops" : Reply.str(company, "omniTitle"));
        data.add("invoiceDetails", details);
        data.addProperty("invoiceDataType", type);
        data.add("hints", hints);
        data.add("movieDetails", movie);
        data.addProperty("screenTitle", "Cash Invoice");
        JsonObject o = Reply.ok("generateCashInvoice", "Your invoice " + Reply.str(inv, "invoiceNumber") + " is ready.");
        o.add("data", data);
        return Reply.json(o);
    }

    /** An invoice's state: paid with its order, expired with a lapsed hold, else unpaid (as a top-up is). */
    static String invoiceStatus(State s, JsonObject inv) {
        if (!Reply.str(inv, "status").isEmpty()) {
            return Reply.str(inv, "status");
        }
        JsonObject hold = s.find("holds", "id", Reply.str(inv, "holdId"));
        if (hold != null && Reply.str(hold, "status").equals("paid")) {
            return "Paid";
        }
        return Reply.str(inv, "holdId").isEmpty() || refusal(s, hold) == null ? "Unpaid" : "Expired";
    }

    /**
     * getInvoices: invoice_id ("-1" for the first page, else the last one the app has), page (the
     * page size), type. The user's cash invoices, newest first, and their total count.
     */
    static Reply invoices(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "getInvoices");
        if (denied != null) {
            return denied;
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : s.list("cashInvoices")) {
            JsonObject i = e.getAsJsonObject();
            String type = r.param("type");
            if (Reply.str(i, "userId").equals(who.id())
                    && (type.isEmpty() || type.equalsIgnoreCase("all") || type.equalsIgnoreCase(Reply.str(i, "type")))) {
                mine.add(i);
            }
        }
        mine.sort((a, b) -> Integer.compare(Integer.parseInt(Reply.str(b, "id")), Integer.parseInt(Reply.str(a, "id"))));
        int after = Integer.parseInt(r.param("invoice_id").trim().isEmpty() ? "-1" : r.param("invoice_id").trim());
        int size = Integer.parseInt(r.param("page").trim().isEmpty() ? "10" : r.param("page").trim());
        JsonArray data = new JsonArray();
        for (JsonObject i : mine) {
            if ((after < 0 || Integer.parseInt(Reply.str(i, "id")) < after) && data.size() < size) {
                JsonObject o = new JsonObject();
                o.addProperty("invoice_id", Reply.str(i, "id"));
                o.addProperty("invoiceNumber", Reply.str(i, "invoiceNumber"));
                o.addProperty("amount", Reply.str(i, "amount"));
                o.addProperty("date", Reply.str(i, "date"));
                o.addProperty("status", invoiceStatus(s, i));
                o.addProperty("type", Reply.str(i, "type"));
                data.add(o);
            }
        }
        JsonObject o = Reply.ok("getInvoices", data);
        o.addProperty("totalCount", String.valueOf(mine.size()));
        return Reply.json(o);
    }
}
