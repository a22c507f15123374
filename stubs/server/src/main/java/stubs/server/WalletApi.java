// Stub backend for the app: the wallet (history, top-ups, transfers), bank accounts and rewards.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Each user's balance is "walletBalance" on the user; "transactions" hold every credit and debit
 * (userId, amount, mode, description, created_date, optional ticket fields). Top-ups come from a
 * mobile account ("mobileAccounts": provider, number, balance), from a card on the Keenu gateway
 * page this server also serves ("keenuOrders" hold the pending amounts), or from another user
 * (shareWalletBalance, confirmed with an OTP sent by sendOTP). "banks" list the banks the app
 * offers for the user's own account and for Keenu; "rewards" are each user's earned rewards.
 */
final class WalletApi {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final long OTP_MILLIS = 10 * 60_000L;
    private static final BigDecimal MAX_TOP_UP = new BigDecimal("100000");
    private static final Random RANDOM = new Random();

    private WalletApi() {
    }

    static void register(StubServer s) {
        s.on("getWalletHistory", WalletApi::history);
        s.on("getPaymentMethods", WalletApi::paymentMethods);
        s.on("addBalanceEP_MA", (r, st) -> fromMobileAccount(r, st, "addBalanceEP_MA", "easypaisa", "Easypaisa"));
        s.on("addBalanceViaJazzCashWallet",
                (r, st) -> fromMobileAccount(r, st, "addBalanceViaJazzCashWallet", "mobicash", "MobiCash"));
        s.on("getQuickPayBanks", WalletApi::quickPayBanks);
        s.on("keenuPayment", WalletApi::keenuPayment);
        s.on("keenuGateway", WalletApi::keenuGateway);
        s.on("keenuGatewayPay", WalletApi::keenuGatewayPay);
        s.on("getUserDetail", WalletApi::userDetail);
        s.on("sendOTP", WalletApi::sendOtp);
        s.on("shareWalletBalance", WalletApi::shareWalletBalance);
        s.on("get_banks", WalletApi::banks);
        s.on("bank_details", WalletApi::bankDetails);
        s.on("getUserRewards", WalletApi::rewards);
    }

    // ---- money ---------------------------------------------------------------------------

    /** A positive amount, or null for anything else. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text.trim());
            return a.signum() > 0 ? a : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String plain(BigDecimal a) {
        return a.stripTrailingZeros().toPlainString();
    }

    static BigDecimal balanceOf(JsonObject user) {
        return new BigDecimal(AccountApi.balance(user));
    }

    /** Adds (credit) or takes (debit) the amount from the user's wallet and records it. */
    static JsonObject move(State s, JsonObject user, BigDecimal amount, boolean credit, String description) {
        BigDecimal now = credit ? balanceOf(user).add(amount) : balanceOf(user).subtract(amount);
        user.addProperty("walletBalance", plain(now));
        JsonObject t = new JsonObject();
        t.addProperty("id", s.nextId("transactions"));
        t.addProperty("userId", Reply.str(user, "id"));
        t.addProperty("amount", plain(amount));
        t.addProperty("mode", credit ? "credit" : "debit");
        t.addProperty("description", description);
        t.addProperty("created_date", s.nowTime().format(STAMP));
        s.list("transactions").add(t);
        return t;
    }

    static String masked(String number) {
        return number.length() < 8 ? number : number.substring(0, 4) + "***" + number.substring(number.length() - 4);
    }

    // ---- history and methods -------------------------------------------------------------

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
        // Newest first; entries of the same second by their order of recording.
        mine.sort((a, b) -> {
            int byDate = Reply.str(b, "created_date").compareTo(Reply.str(a, "created_date"));
            return byDate != 0 ? byDate : Integer.compare(Integer.parseInt(Reply.str(b, "id")), Integer.parseInt(Reply.str(a, "id")));
        });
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

    // ---- mobile accounts -----------------------------------------------------------------

    /**
     * addBalanceEP_MA / addBalanceViaJazzCashWallet: amount and mobileAccountNumber. The amount
     * leaves the user's account with the provider and is added to the wallet; the reply carries
     * the new walletBalance.
     */
    static Reply fromMobileAccount(Req r, State s, String apiName, String provider, String label) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, apiName);
        if (denied != null) {
            return denied;
        }
        if (!r.param("UserSessionId").isEmpty()) {
            return PaymentApi.payFromMobileAccount(r, s, who, apiName, provider, label);
        }
        BigDecimal amount = amount(r.param("amount"));
        if (amount == null || amount.compareTo(MAX_TOP_UP) > 0) {
            return Reply.json(Reply.fail(apiName, "Please enter an amount between Rs. 1 and Rs. " + plain(MAX_TOP_UP) + "."));
        }
        String number = State.normalPhone(r.param("mobileAccountNumber"));
        JsonObject account = mobileAccount(s, provider, number);
        if (account == null) {
            return Reply.json(Reply.fail(apiName, "No " + label + " account is registered with " + number + "."));
        }
        BigDecimal funds = new BigDecimal(Reply.str(account, "balance").isEmpty() ? "0" : Reply.str(account, "balance"));
        if (funds.compareTo(amount) < 0) {
            return Reply.json(Reply.fail(apiName, "Your " + label + " account balance is not enough for this payment."));
        }
        account.addProperty("balance", plain(funds.subtract(amount)));
        move(s, who.user, amount, true, "Balance added from " + label + " account " + masked(number));
        JsonObject o = Reply.ok(apiName, "Rs. " + plain(amount) + " has been added to your wallet.");
        o.addProperty("walletBalance", AccountApi.balance(who.user));
        return Reply.json(o);
    }

    /** The provider's account ("mobileAccounts") of the phone number, or null. */
    static JsonObject mobileAccount(State s, String provider, String number) {
        for (JsonElement e : s.list("mobileAccounts")) {
            JsonObject a = e.getAsJsonObject();
            if (Reply.str(a, "provider").equalsIgnoreCase(provider) && State.normalPhone(Reply.str(a, "number")).equals(number)) {
                return a;
            }
        }
        return null;
    }

    // ---- Keenu ---------------------------------------------------------------------------

    /** getQuickPayBanks: the banks whose cards the Keenu gateway takes. */
    static Reply quickPayBanks(Req r, State s) {
        Reply denied = Reply.needUser(s.who(r), "getQuickPayBanks");
        if (denied != null) {
            return denied;
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : s.list("banks")) {
            if (Reply.str(e.getAsJsonObject(), "keenu").equalsIgnoreCase("Y")) {
                data.add(bankJson(e.getAsJsonObject()));
            }
        }
        return Reply.json(Reply.ok("getQuickPayBanks", data));
    }

    /**
     * keenuPayment (callFrom "cash": a wallet top-up): Amount. Opens a pending order and returns
     * the gateway page's URL with the form fields to post to it. callFrom "invoice" pays the
     * held order of UserSessionId (PaymentApi).
     */
    static Reply keenuPayment(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "keenuPayment");
        if (denied != null) {
            return denied;
        }
        if (r.param("callFrom").equalsIgnoreCase("invoice")) {
            return PaymentApi.keenuOrder(r, s, who);
        }
        if (!r.param("callFrom").equalsIgnoreCase("cash")) {
            return Reply.json(Reply.fail("keenuPayment", "Only wallet top-ups can be paid through Keenu here."));
        }
        BigDecimal amount = amount(r.param("Amount"));
        if (amount == null || amount.compareTo(MAX_TOP_UP) > 0) {
            return Reply.json(Reply.fail("keenuPayment", "Please enter an amount between Rs. 1 and Rs. " + plain(MAX_TOP_UP) + "."));
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", s.nextId("keenuOrders"));
        order.addProperty("userId", who.id());
        order.addProperty("amount", plain(amount));
        order.addProperty("status", "pending");
        s.list("keenuOrders").add(order);
        JsonObject params = new JsonObject();
        params.addProperty("orderId", Reply.str(order, "id"));
        params.addProperty("amount", plain(amount));
        params.addProperty("currency", "PKR");
        params.addProperty("description", "Wallet top-up");
        JsonObject data = new JsonObject();
        data.addProperty("url", "http://" + r.host + "/keenu/keenuGateway");
        data.add("params", params);
        return Reply.json(Reply.ok("keenuPayment", data));
    }

    /** The gateway's card page for a pending order (the form the app's WebView posts to). */
    static Reply keenuGateway(Req r, State s) {
        JsonObject order = s.find("keenuOrders", "id", r.param("orderId"));
        if (order == null || !Reply.str(order, "status").equals("pending")) {
            return Reply.html(page("Payment", "<p>This payment is no longer open.</p>"));
        }
        return Reply.html(page("Pay Rs. " + Reply.str(order, "amount"),
                "<form method='post' action='/keenu/keenuGatewayPay'>"
                        + "<input type='hidden' name='orderId' value='" + esc(Reply.str(order, "id")) + "'>"
                        + "<input name='cardNumber' placeholder='Card number'>"
                        + "<input name='expiry' placeholder='MM/YY'>"
                        + "<input name='cvv' placeholder='CVV'>"
                        + "<button type='submit'>Pay</button></form>"));
    }

    /**
     * The card form's submission: a card with a valid number and a future expiry pays the order
     * and the wallet is credited. Either way the page hands the outcome to the app's bridge:
     * MyHandler.setResult(balance, msg, status, orderId).
     */
    static Reply keenuGatewayPay(Req r, State s) {
        JsonObject order = s.find("keenuOrders", "id", r.param("orderId"));
        if (order == null || !Reply.str(order, "status").equals("pending")) {
            return Reply.html(page("Payment", "<p>This payment is no longer open.</p>"));
        }
        if (!Reply.str(order, "holdId").isEmpty()) {
            return PaymentApi.payByCard(r, s, order);
        }
        JsonObject user = s.find("users", "id", Reply.str(order, "userId"));
        String card = r.param("cardNumber").replaceAll("[\\s-]", "");
        String status;
        String msg;
        if (!luhn(card) || !future(r.param("expiry"), s) || !r.param("cvv").matches("[0-9]{3,4}")) {
            status = "failed";
            msg = "Your card was declined. Please check the card details.";
        } else {
            BigDecimal amount = new BigDecimal(Reply.str(order, "amount"));
            order.addProperty("status", "paid");
            order.addProperty("card", masked(card));
            move(s, user, amount, true, "Balance added by card " + masked(card));
            status = "success";
            msg = "Rs. " + plain(amount) + " has been added to your wallet.";
        }
        long balance = balanceOf(user).longValue();
        return Reply.html(page("Payment", "<p>" + esc(msg) + "</p><script>MyHandler.setResult(" + balance + ", \""
                + esc(msg) + "\", \"" + status + "\", \"" + esc(Reply.str(order, "id")) + "\");</script>"));
    }

    static boolean luhn(String card) {
        if (!card.matches("[0-9]{16}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 16; i++) {
            int d = card.charAt(15 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    static boolean future(String expiry, State s) {
        if (!expiry.matches("(0[1-9]|1[0-2])/[0-9]{2}")) {
            return false;
        }
        int month = Integer.parseInt(expiry.substring(0, 2));
        int year = 2000 + Integer.parseInt(expiry.substring(3));
        java.time.LocalDate today = s.today();
        return year > today.getYear() || (year == today.getYear() && month >= today.getMonthValue());
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><title>" + esc(title) + "</title></head><body><h1>" + esc(title)
                + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    // ---- transfers -----------------------------------------------------------------------

    /** getUserDetail: user_email holds an email or a phone number; every other user it names. */
    static Reply userDetail(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "getUserDetail");
        if (denied != null) {
            return denied;
        }
        String key = r.param("user_email").trim();
        String phone = State.normalPhone(key);
        JsonArray data = new JsonArray();
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            boolean byEmail = !key.isEmpty() && Reply.str(u, "email").equalsIgnoreCase(key);
            boolean byPhone = phone.length() >= 10 && !key.contains("@")
                    && State.normalPhone(Reply.str(u, "phone")).equals(phone);
            if ((byEmail || byPhone) && u != who.user) {
                JsonObject d = new JsonObject();
                d.addProperty("name", Reply.str(u, "name"));
                d.addProperty("mobile_num", Reply.str(u, "phone"));
                d.addProperty("email", Reply.str(u, "email"));
                d.addProperty("profile_pic_url", Reply.str(u, "profilePic"));
                d.addProperty("requested_user_id", Reply.str(u, "id"));
                data.add(d);
            }
        }
        if (data.size() == 0) {
            return Reply.json(Reply.fail("getUserDetail", "No user was found with this email or phone number."));
        }
        return Reply.json(Reply.ok("getUserDetail", data));
    }

    /** sendOTP: a new code for the signed-in user's next transfer, sent by SMS and email. */
    static Reply sendOtp(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "sendOTP");
        if (denied != null) {
            return denied;
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        who.user.addProperty("transferOtp", code);
        who.user.addProperty("transferOtpUntil", s.now() + OTP_MILLIS);
        String phone = Reply.str(who.user, "phone");
        if (!phone.isEmpty()) {
            s.rememberSms(phone, code);
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("to", Reply.str(who.user, "email"));
        mail.addProperty("subject", "Your transfer OTP");
        mail.addProperty("token", code);
        mail.addProperty("sentAt", s.now());
        s.list("mails").add(mail);
        return Reply.json(Reply.ok("sendOTP", "An OTP has been sent to you."));
    }

    /**
     * shareWalletBalance: amount, receiverId and otp (the last one sent, still fresh). Moves the
     * amount from the sender's wallet to the receiver's; the reply's data holds the sender's
     * userData and the sender's new history entry (walletData).
     */
    static Reply shareWalletBalance(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "shareWalletBalance");
        if (denied != null) {
            return denied;
        }
        String otp = Reply.str(who.user, "transferOtp");
        String until = Reply.str(who.user, "transferOtpUntil");
        if (otp.isEmpty() || !otp.equals(r.param("otp").trim())) {
            return Reply.json(Reply.fail("shareWalletBalance", "The OTP is not correct."));
        }
        if (Long.parseLong(until) < s.now()) {
            return Reply.json(Reply.fail("shareWalletBalance", "The OTP has expired. Please generate a new one."));
        }
        JsonObject receiver = s.find("users", "id", r.param("receiverId"));
        if (receiver == null || receiver == who.user) {
            return Reply.json(Reply.fail("shareWalletBalance", "Please choose the user to send balance to."));
        }
        BigDecimal amount = amount(r.param("amount"));
        if (amount == null) {
            return Reply.json(Reply.fail("shareWalletBalance", "Please enter an amount (must be greater than Rs. 0)"));
        }
        if (balanceOf(who.user).compareTo(amount) < 0) {
            return Reply.json(Reply.fail("shareWalletBalance", "Your balance is not enough for this transfer."));
        }
        who.user.remove("transferOtp");
        who.user.remove("transferOtpUntil");
        JsonObject sent = move(s, who.user, amount, false, "Sent to " + Reply.str(receiver, "name"));
        move(s, receiver, amount, true, "Received from " + Reply.str(who.user, "name"));
        JsonObject walletData = new JsonObject();
        for (String k : new String[]{"amount", "created_date", "description", "mode"}) {
            walletData.addProperty(k, Reply.str(sent, k));
        }
        JsonObject data = new JsonObject();
        data.add("userData", AccountApi.userData(who.user, s));
        data.add("walletData", walletData);
        JsonObject o = Reply.ok("shareWalletBalance", "Rs. " + plain(amount) + " has been sent to " + Reply.str(receiver, "name") + ".");
        o.add("data", data);
        return Reply.json(o);
    }

    // ---- bank account --------------------------------------------------------------------

    static JsonObject bankJson(JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("bank_name", Reply.str(b, "name"));
        o.addProperty("bank_code", Reply.str(b, "code"));
        o.addProperty("online_banking_url", Reply.str(b, "onlineBankingUrl"));
        JsonArray formats = new JsonArray();
        for (JsonElement f : Reply.arr(b, "accountFormats")) {
            JsonObject fo = new JsonObject();
            fo.addProperty("account_format", Reply.str(f.getAsJsonObject(), "format"));
            fo.addProperty("account_format_desc", Reply.str(f.getAsJsonObject(), "desc"));
            formats.add(fo);
        }
        o.add("account_formats", formats);
        return o;
    }

    /** get_banks: every bank a user can name as their own, with its account number formats. */
    static Reply banks(Req r, State s) {
        Reply denied = Reply.needUser(s.who(r), "get_banks");
        if (denied != null) {
            return denied;
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : s.list("banks")) {
            data.add(bankJson(e.getAsJsonObject()));
        }
        return Reply.json(Reply.ok("get_banks", data));
    }

    /**
     * bank_details: AccountOwner, BankName, AccountName, BankCode, AccountNumber. The number must
     * have the length of one of the bank's formats; for a bank that verifies by relationship
     * (the company's SCBUsers bank code, "SCB") it may be left empty until verified. A change of
     * account always needs a new verification.
     */
    static Reply bankDetails(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "addBankDetails");
        if (denied != null) {
            return denied;
        }
        JsonObject bank = s.find("banks", "code", r.param("BankCode"));
        if (bank == null) {
            return Reply.json(Reply.fail("addBankDetails", "Please choose your bank."));
        }
        String name = r.param("AccountName").trim();
        if (name.isEmpty()) {
            return Reply.json(Reply.fail("addBankDetails", "Please enter account holder name"));
        }
        String number = r.param("AccountNumber").replaceAll("\\s", "");
        boolean relationship = number.isEmpty() && Reply.str(bank, "code").equalsIgnoreCase("SCB");
        boolean fits = false;
        for (JsonElement f : Reply.arr(bank, "accountFormats")) {
            fits |= number.matches("[0-9]+") && number.length() == Reply.str(f.getAsJsonObject(), "format").length();
        }
        if (!fits && !relationship) {
            return Reply.json(Reply.fail("addBankDetails", "Please make sure you have added valid account number"));
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("bankName", Reply.str(bank, "name"));
        saved.addProperty("bankCode", Reply.str(bank, "code"));
        saved.addProperty("accountNumber", number);
        saved.addProperty("accountName", name);
        saved.addProperty("bankType", r.param("AccountOwner").isEmpty() ? "Me" : r.param("AccountOwner"));
        saved.addProperty("nic", Reply.str(who.user, "cnic"));
        who.user.add("bank", saved);
        who.user.addProperty("isVerified", "N");
        who.user.addProperty("verificationAppliedOn", s.nowTime().format(STAMP));
        JsonObject data = new JsonObject();
        JsonObject userData = AccountApi.userData(who.user, s);
        userData.addProperty("onlineBankingUrl", Reply.str(bank, "onlineBankingUrl"));
        data.add("userData", userData);
        data.add("companyData", HomeApi.companyData(s));
        JsonObject o = Reply.ok("addBankDetails", relationship
                ? "Your bank details have been saved. Please verify your account."
                : "Your bank details have been saved.");
        o.add("data", data);
        return Reply.json(o);
    }

    // ---- rewards -------------------------------------------------------------------------

    /** getUserRewards: the signed-in user's rewards, newest first, and how to earn more. */
    static Reply rewards(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "getUserRewards");
        if (denied != null) {
            return denied;
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : s.list("rewards")) {
            if (Reply.str(e.getAsJsonObject(), "userId").equals(who.id())) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> Reply.str(b, "date").compareTo(Reply.str(a, "date")));
        JsonArray rewards = new JsonArray();
        for (JsonObject w : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("reward_id", Reply.str(w, "id"));
            o.addProperty("reward_type", Reply.str(w, "type"));
            o.addProperty("reward_sub_type", Reply.str(w, "subType"));
            o.addProperty("description", Reply.str(w, "description"));
            o.addProperty("date", Reply.str(w, "date"));
            o.addProperty("reward_worth", Reply.str(w, "worth"));
            rewards.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("reward_count", String.valueOf(rewards.size()));
        data.add("rewards", rewards);
        data.addProperty("msgToShow", s.setting("referrerFlowMessage", ""));
        data.addProperty("link", s.setting("referrerFlowUrl", ""));
        return Reply.json(Reply.ok("getUserRewards", data));
    }
}
