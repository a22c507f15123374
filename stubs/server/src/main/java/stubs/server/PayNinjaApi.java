// Stub backend for the app: merchant payments over a merchant's Wi-Fi device (payment options and the device's Pay / Balance).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each of "merchants" has a Wi-Fi "device" (id, ssid, bssid ...). The app pays a merchant through
 * its device: it posts to the device's /PAY type "Pay" with transactionID, data and key, then polls
 * type "Balance" with the transactionID. data is the payment JSON {type, userID, merchantID, amount,
 * dateTime, deviceID} under AES/ECB with a fresh key, key that AES key under the server's RSA key.
 * The device hands the request to the server at once: a "transaction" is paid from the user's
 * wallet (a receipt of type "payninja" goes to "receipts") or refused; "currentBalance" only reads
 * the balance. The outcome is kept in "payninjaPayments" and Balance answers it: 11 done, 12 too
 * little balance, 13 refused, 14 unknown transaction; 11 and 12 carry the result encrypted the same
 * way for the user's own public key (sent at login).
 */
final class PayNinjaApi {

    /**
     * The methods a merchant payment takes: the wallet balance, or a card, an Easypaisa / JazzCash
     * account, a SIM SIM wallet or an HBL account that first tops the wallet up (WalletApi and
     * PaymentApi with merchant_type, no UserSessionId); the device then pays from it.
     */
    private static final Set<String> METHODS = new HashSet<>(Arrays.asList("ETBalance", "masterCreditCard",
            "OMNICreditCard", "EPWallet", "MobiWallet", "finpayWallet", "hblOpenApi"));
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH);
    private static final SecureRandom RANDOM = new SecureRandom();

    private PayNinjaApi() {
    }

    static void register(StubServer s) {
        s.on("getPaymentMethodForPayNinja", PayNinjaApi::paymentMethods);
        s.on("PAY", PayNinjaApi::device);
    }

    // ---- backend --------------------------------------------------------------------------------

    /**
     * getPaymentMethodForPayNinja: the caller's balance and the active methods a merchant payment
     * takes; a card is paid on the card page of getFormData (action "formData").
     */
    static Reply paymentMethods(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "getPaymentMethodForPayNinja");
        if (denied != null) {
            return denied;
        }
        JsonArray options = new JsonArray();
        for (JsonElement e : PaymentApi.options(s, who.user, BigDecimal.ZERO)) {
            JsonObject m = e.getAsJsonObject();
            if (METHODS.contains(Reply.str(m, "paymentMethodId"))) {
                if (Reply.str(m, "paymentMethodType").equals("card")) {
                    m.addProperty("paymentAction", "formData");
                }
                options.add(m);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("balance", AccountApi.balance(who.user));
        data.add("paymentOptions", options);
        return Reply.json(Reply.ok("getPaymentMethodForPayNinja", data));
    }

    // ---- the merchant device ------------------------------------------------------------------

    /** The device's /PAY: type Pay (hand a request over) or Balance (its outcome), by transactionID. */
    static Reply device(Req r, State s) {
        String id = r.param("transactionID");
        JsonObject payment = id.isEmpty() ? null : s.find("payninjaPayments", "transactionId", id);
        JsonObject o = new JsonObject();
        if (r.param("type").equalsIgnoreCase("Pay") && !id.isEmpty()) {
            if (payment == null) {
                s.list("payninjaPayments").add(handOver(s, id, r.param("data"), r.param("key")));
            }
            o.addProperty("code", 11);
            o.addProperty("msg", "Request received");
            return Reply.json(o);
        }
        if (!r.param("type").equalsIgnoreCase("Balance") || payment == null) {
            o.addProperty("code", 14);
            o.addProperty("msg", "Unknown transaction");
            return Reply.json(o);
        }
        o.addProperty("code", payment.get("code").getAsInt());
        o.addProperty("msg", Reply.str(payment, "msg"));
        if (payment.has("data")) {
            JsonObject response = new JsonObject();
            response.addProperty("data", Reply.str(payment, "data"));
            response.addProperty("key", Reply.str(payment, "key"));
            response.addProperty("transactionId", id);
            o.add("response", response);
        }
        return Reply.json(o);
    }

    /** The server's handling of one request from a device; the record of its outcome. */
    private static JsonObject handOver(State s, String id, String data, String key) {
        JsonObject p = new JsonObject();
        p.addProperty("transactionId", id);
        p.addProperty("createdAt", s.now());
        JsonObject request = open(s, data, key);
        JsonObject user = request == null ? null : s.find("users", "id", Reply.str(request, "userID"));
        PublicKey userKey = user == null ? null : publicKey(Reply.str(user, "publicKey"));
        if (userKey == null) {
            return refused(p, "This payment could not be read.");
        }
        p.addProperty("userId", Reply.str(user, "id"));
        p.addProperty("type", Reply.str(request, "type"));
        JsonObject result = new JsonObject();
        result.addProperty("dateTime", Reply.str(request, "dateTime"));
        if (Reply.str(request, "type").equals("currentBalance")) {
            result.addProperty("balance", AccountApi.balance(user));
            return sealed(p, 11, "Balance Rs. " + AccountApi.balance(user), result, userKey);
        }
        JsonObject merchant = s.find("merchants", "merchant_id", Reply.str(request, "merchantID"));
        BigDecimal amount = WalletApi.amount(Reply.str(request, "amount"));
        if (!Reply.str(request, "type").equals("transaction") || merchant == null || amount == null
                || !Reply.str(Reply.obj(merchant, "device"), "id").equals(Reply.str(request, "deviceID"))) {
            return refused(p, "This payment could not be made.");
        }
        p.addProperty("merchantId", Reply.str(merchant, "merchant_id"));
        p.addProperty("amount", WalletApi.plain(amount));
        if (WalletApi.balanceOf(user).compareTo(amount) < 0) {
            result.addProperty("balance", AccountApi.balance(user));
            return sealed(p, 12, "Your balance is not enough to pay Rs. " + WalletApi.plain(amount) + ". Please add balance.",
                    result, userKey);
        }
        String name = Reply.str(merchant, "merchant_name");
        JsonObject t = WalletApi.move(s, user, amount, false, "Paid to " + name);
        String orderId = Reply.str(merchant, "merchant_id") + "-" + Reply.str(t, "id");
        String msg = "Rs. " + WalletApi.plain(amount) + " paid to " + name + ".";
        JsonObject receipt = new JsonObject();
        receipt.addProperty("id", s.nextId("receipts"));
        receipt.addProperty("userId", Reply.str(user, "id"));
        receipt.addProperty("type", "payninja");
        receipt.addProperty("heading_1", "Thank you!");
        receipt.addProperty("heading_2", msg);
        receipt.addProperty("order_id", orderId);
        receipt.addProperty("transaction_id", id);
        receipt.addProperty("merchant_name", name);
        receipt.addProperty("merchant_category", Reply.str(merchant, "merchant_category"));
        receipt.addProperty("merchant_logo", Reply.str(merchant, "merchant_logo"));
        receipt.addProperty("company_name", name);
        receipt.addProperty("service_name", "Merchant payment");
        receipt.addProperty("amount", WalletApi.plain(amount));
        receipt.addProperty("fee", "0");
        receipt.addProperty("total_paid", WalletApi.plain(amount));
        receipt.addProperty("address", DATE.format(s.nowTime()) + " " + TIME.format(s.nowTime()));
        receipt.addProperty("date", DATE.format(s.nowTime()));
        receipt.addProperty("time", TIME.format(s.nowTime()));
        receipt.addProperty("status", "valid");
        s.list("receipts").add(receipt);
        p.addProperty("orderId", orderId);
        result.addProperty("amount", WalletApi.plain(amount));
        result.addProperty("balance", AccountApi.balance(user));
        result.addProperty("merchantID", Reply.str(merchant, "merchant_id"));
        result.addProperty("orderID", orderId);
        result.addProperty("transactionID", id);
        result.addProperty("msg", msg);
        return sealed(p, 11, msg, result, userKey);
    }

    private static JsonObject refused(JsonObject p, String msg) {
        p.addProperty("code", 13);
        p.addProperty("msg", msg);
        return p;
    }

    /** The outcome with its result encrypted for the user: AES data, and the key (Base64) under RSA. */
    private static JsonObject sealed(JsonObject p, int code, String msg, JsonObject result, PublicKey userKey) {
        StringBuilder aesKey = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            aesKey.append((char) ('a' + RANDOM.nextInt(26)));
        }
        try {
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey.toString().getBytes(StandardCharsets.UTF_8), "AES"));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, userKey);
            p.addProperty("data", Base64.getEncoder().encodeToString(aes.doFinal(result.toString().getBytes(StandardCharsets.UTF_8))));
            p.addProperty("key", Base64.getEncoder().encodeToString(rsa.doFinal(
                    Base64.getEncoder().encode(aesKey.toString().getBytes(StandardCharsets.UTF_8)))));
        } catch (Exception e) {
            return refused(p, "This payment could not be made.");
        }
        p.addProperty("code", code);
        p.addProperty("msg", msg);
        return p;
    }

    /** The request JSON the app encrypted for the server, or null when it cannot be read. */
    private static JsonObject open(State s, String data, String key) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, s.serverPrivateKey());
            byte[] aesKey = rsa.doFinal(Base64.getDecoder().decode(key.trim()));
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
            String json = new String(aes.doFinal(Base64.getDecoder().decode(data.trim())), StandardCharsets.UTF_8);
            return new JsonParser().parse(json).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    /** A public key in PEM or bare Base64, or null. */
    private static PublicKey publicKey(String text) {
        try {
            String b64 = text.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "")
                    .replaceAll("\\s", "");
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(b64)));
        } catch (Exception e) {
            return null;
        }
    }
}
