// Stub backend for the app: login, registration, password reset, phone confirmation and profile edits.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Random;

/**
 * Users live in the state's "users" collection with their password. A login or registration
 * starts a session for the user (see State.who); RestClient's UserLogin / UserRegistration
 * branches read userId, userName, profilePic, PhoneNo, publicKey and transactionid from the top level of the
 * reply and the userData / companyData blocks beside them.
 */
final class AccountApi {

    private static final Random RANDOM = new Random();

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.on("user_login", AccountApi::login);
        s.on("UserLogin", AccountApi::login);
        s.on("user_registration", AccountApi::registration);
        s.on("UserRegistration", AccountApi::registration);
        s.on("forget", AccountApi::forget);
        s.on("ForgotPassword", AccountApi::forget);
        s.on("sendSMS", AccountApi::sendSms);
        s.on("confirmPhoneNumber", AccountApi::confirmPhone);
        s.on("updateUserProfile", AccountApi::updateProfile);
    }

    /** The userData block: what the app keeps about the signed-in user. */
    static JsonObject userData(JsonObject u, State s) {
        JsonObject d = new JsonObject();
        String phone = Reply.str(u, "phone");
        boolean confirmed = Reply.str(u, "phoneConfirmed").equalsIgnoreCase("yes");
        JsonObject bank = Reply.obj(u, "bank");
        d.addProperty("userId", Reply.str(u, "id"));
        d.addProperty("userName", Reply.str(u, "name"));
        d.addProperty("email", Reply.str(u, "email"));
        d.addProperty("gender", Reply.str(u, "gender"));
        d.addProperty("profilePic", Reply.str(u, "profilePic"));
        d.addProperty("PhoneNo", confirmed ? phone : "");
        d.addProperty("phone_number", phone);
        d.addProperty("is_phone_confirmed", confirmed ? "yes" : "no");
        d.addProperty("cnic", Reply.str(u, "cnic"));
        d.addProperty("walletBalance", balance(u));
        d.addProperty("isVerified", Reply.str(u, "isVerified").isEmpty() ? "N" : Reply.str(u, "isVerified"));
        d.addProperty("onlineBankingUrl", s.setting("onlineBankingUrl", ""));
        d.addProperty("last_purchase_ticket_id", lastTicketId(u, s));
        for (String k : new String[]{"bankName", "nic", "bankCode", "accountNumber", "accountName", "bankType"}) {
            d.addProperty(k, Reply.str(bank, k).isEmpty() ? "N/A" : Reply.str(bank, k));
        }
        d.addProperty("inviteCode", Reply.str(u, "inviteCode"));
        d.addProperty("referrerId", Reply.str(u, "inviteCode"));
        d.addProperty("verificationAppliedOn", Reply.str(u, "verificationAppliedOn"));
        d.addProperty("referralAmount", s.setting("referralAmount", "0"));
        d.addProperty("referreAmount", s.setting("referreAmount", "0"));
        d.addProperty("isPaidReferal", Reply.str(u, "isPaidReferal").isEmpty() ? "N" : Reply.str(u, "isPaidReferal"));
        d.addProperty("manualReferralEntry", Reply.str(u, "referredBy").isEmpty() ? "Y" : "N");
        d.addProperty("shareMessage", s.setting("shareMessage", "").replace("CODE", Reply.str(u, "inviteCode")));
        d.addProperty("referrerFlowMessage", s.setting("referrerFlowMessage", ""));
        d.addProperty("referrerFlowUrl", s.setting("referrerFlowUrl", ""));
        d.addProperty("is_photo_uploaded_by_user", Reply.str(u, "profilePic").isEmpty() ? "N" : "Y");
        return d;
    }

    static String balance(JsonObject u) {
        String b = Reply.str(u, "walletBalance");
        return b.isEmpty() ? "0" : b;
    }

    private static String lastTicketId(JsonObject u, State s) {
        String last = "0";
        for (JsonElement e : s.list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (Reply.str(t, "userId").equals(Reply.str(u, "id")) && !Reply.str(t, "ticketId").isEmpty()) {
                last = Reply.str(t, "ticketId");
            }
        }
        return last;
    }

    /** The fields RestClient reads from the top level of a login / registration reply. */
    private static void signedIn(JsonObject o, JsonObject u, State s, Req r) {
        o.addProperty("userId", Reply.str(u, "id"));
        o.addProperty("userName", Reply.str(u, "name"));
        o.addProperty("profilePic", Reply.str(u, "profilePic"));
        o.addProperty("email", Reply.str(u, "email"));
        if (Reply.str(u, "phoneConfirmed").equalsIgnoreCase("yes")) {
            o.addProperty("PhoneNo", Reply.str(u, "phone"));
        }
        if (!r.param("publicKey").isEmpty()) {
            u.addProperty("publicKey", r.param("publicKey"));
            o.addProperty("publicKey", s.serverPublicKey());
        }
        String reportUrl = s.setting("campaignReportingUrl", "");
        if (!reportUrl.isEmpty()) {
            o.addProperty("jalnonix_campaign_reporting_url", reportUrl);
        }
        // The user's part of merchant payment ids ("<millis>-<transactionid>").
        o.addProperty("transactionid", Reply.str(u, "id"));
        o.add("userData", userData(u, s));
        o.add("companyData", HomeApi.companyData(s));
    }

    /** user_login: Email and Password checked against the seeded / registered users. */
    static Reply login(Req r, State s) {
        String email = r.param("Email");
        JsonObject u = s.find("users", "email", email);
        if (u == null || Reply.str(u, "password").isEmpty()
                || !Reply.str(u, "password").equals(r.param("Password"))) {
            JsonObject o = Reply.fail("UserLogin", "Invalid email or password.");
            o.addProperty("userName", "");
            o.addProperty("profilePic", "");
            o.add("userId", JsonNull.INSTANCE);
            JsonObject fault = new JsonObject();
            fault.addProperty("FaultString", "Invalid email or password.");
            o.add("Fault", fault);
            return Reply.json(o);
        }
        s.startSession(u);
        JsonObject o = Reply.ok("UserLogin", "Welcome back, " + Reply.str(u, "name") + ".");
        signedIn(o, u, s, r);
        return Reply.json(o);
    }

    /**
     * user_registration: Name, Email, Password, Phone, Gender, Source ("facebook", "google", or
     * anything else for a password account), FacebookId. A social sign-up of a known email (or
     * provider id) signs that user in; a password sign-up of a known email fails.
     */
    static Reply registration(Req r, State s) {
        String email = r.param("Email").trim();
        String source = r.param("Source");
        String providerId = r.param("FacebookId");
        boolean social = source.equalsIgnoreCase("facebook") || source.equalsIgnoreCase("google");
        JsonObject u = s.find("users", "email", email);
        if (u == null && social && !providerId.isEmpty()) {
            u = s.find("users", "providerId", providerId);
        }
        if (u != null && !social) {
            return Reply.json(Reply.fail("UserRegistration", "An account with this email already exists."));
        }
        if (u == null) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Reply.json(Reply.fail("UserRegistration", "A valid email address is required."));
            }
            if (!social && r.param("Password").length() < 1) {
                return Reply.json(Reply.fail("UserRegistration", "A password is required."));
            }
            u = new JsonObject();
            u.addProperty("id", s.nextId("users"));
            u.addProperty("name", r.param("Name"));
            u.addProperty("email", email);
            u.addProperty("password", social ? "" : r.param("Password"));
            u.addProperty("phone", r.param("Phone"));
            u.addProperty("phoneConfirmed", "no");
            u.addProperty("gender", r.param("Gender"));
            u.addProperty("source", source.isEmpty() ? "app" : source);
            u.addProperty("providerId", providerId);
            u.addProperty("profilePic", "");
            u.addProperty("walletBalance", s.setting("signupBonus", "0"));
            u.addProperty("inviteCode", inviteCode(r.param("Name"), u));
            s.list("users").add(u);
        }
        s.startSession(u);
        JsonObject o = Reply.ok("UserRegistration", "Welcome, " + Reply.str(u, "name") + ".");
        signedIn(o, u, s, r);
        o.addProperty("Msg", "Welcome, " + Reply.str(u, "name") + ".");
        return Reply.json(o);
    }

    private static String inviteCode(String name, JsonObject u) {
        String base = name.replaceAll("[^A-Za-z]", "").toUpperCase();
        return (base.length() > 4 ? base.substring(0, 4) : base) + Reply.str(u, "id");
    }

    /** forget: Email; a known email gets a reset mail (kept in the state's "mails"). */
    static Reply forget(Req r, State s) {
        String email = r.param("Email");
        JsonObject u = s.find("users", "email", email);
        if (u == null) {
            return Reply.json(Reply.fail("ForgotPassword", "No account was found for this email."));
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("to", Reply.str(u, "email"));
        mail.addProperty("subject", "Reset your password");
        mail.addProperty("token", Long.toHexString(RANDOM.nextLong()));
        mail.addProperty("sentAt", s.now());
        s.list("mails").add(mail);
        return Reply.json(Reply.ok("ForgotPassword",
                "Password reset instructions have been sent to " + Reply.str(u, "email") + "."));
    }

    private static String phoneParam(Req r) {
        return r.param("Phone", "PhoneNo", "phone_number", "mobile", "MobileNo", "number");
    }

    /** sendSMS: Phone; sends (records) a four-digit code for that number. Needs a signed-in user. */
    static Reply sendSms(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "sendSMS");
        if (denied != null) {
            return denied;
        }
        String phone = State.normalPhone(phoneParam(r));
        if (!phone.matches("03[0-9]{9}")) {
            return Reply.json(Reply.fail("sendSMS", "Please enter a valid mobile number, e.g. 03001234567."));
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        s.rememberSms(phone, code);
        who.user.addProperty("pendingPhone", phone);
        return Reply.json(Reply.ok("sendSMS", "A confirmation code has been sent to " + phone + "."));
    }

    /**
     * confirmPhoneNumber: Phone (defaults to the number the last code went to) and Code, which
     * must match the last code sent to it. Success stores the number as the user's confirmed phone
     * and returns data with userData / companyData and vistaTimeOut.
     */
    static Reply confirmPhone(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "confirmPhoneNumber");
        if (denied != null) {
            return denied;
        }
        String phone = State.normalPhone(phoneParam(r));
        if (phone.isEmpty()) {
            phone = Reply.str(who.user, "pendingPhone");
        }
        String code = r.param("Code", "VerificationCode", "verification_code", "otp", "pin", "smsCode");
        String sent = s.lastSmsCode(phone);
        if (sent == null || !sent.equals(code.trim())) {
            return Reply.json(Reply.fail("confirmPhoneNumber", "The confirmation code is not correct."));
        }
        who.user.addProperty("phone", phone);
        who.user.addProperty("phoneConfirmed", "yes");
        who.user.remove("pendingPhone");
        JsonObject o = Reply.ok("confirmPhoneNumber", "Your phone number has been confirmed.");
        o.addProperty("PhoneNo", phone);
        JsonObject data = new JsonObject();
        data.addProperty("vistaTimeOut", s.setting("vistaTimeOut", "300"));
        data.add("userData", userData(who.user, s));
        data.add("companyData", HomeApi.companyData(s));
        o.add("data", data);
        return Reply.json(o);
    }

    /**
     * updateUserProfile (EditActivity): the new address comes as "email" (the client adds the
     * signed-in user's own as "Email"), with Name, Gender and Profile_Pic (a Base64 JPEG, or ""
     * to keep the picture). The phone is not taken from here: it changes only by confirmation.
     */
    static Reply updateProfile(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "updateUserProfile");
        if (denied != null) {
            return denied;
        }
        String name = r.param("Name").trim();
        String email = r.json.has("email") ? Reply.str(r.json, "email").trim() : r.param("Email").trim();
        if (name.length() < 2) {
            return Reply.json(Reply.fail("updateUserProfile", "Please enter your full name."));
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.json(Reply.fail("updateUserProfile", "A valid email address is required."));
        }
        JsonObject other = s.find("users", "email", email);
        if (other != null && other != who.user) {
            return Reply.json(Reply.fail("updateUserProfile", "This email is already used by another account."));
        }
        String picture = r.param("Profile_Pic").replaceAll("\\s", "");
        if (!picture.isEmpty()) {
            byte[] jpeg;
            try {
                jpeg = Base64.getDecoder().decode(picture);
            } catch (IllegalArgumentException e) {
                jpeg = new byte[0];
            }
            if (jpeg.length < 3 || (jpeg[0] & 0xff) != 0xff || (jpeg[1] & 0xff) != 0xd8) {
                return Reply.json(Reply.fail("updateUserProfile", "The picture could not be read. Please choose another."));
            }
            int version = Reply.str(who.user, "photoVersion").isEmpty() ? 1
                    : Integer.parseInt(Reply.str(who.user, "photoVersion")) + 1;
            who.user.addProperty("photoVersion", String.valueOf(version));
            who.user.addProperty("photo", picture);
            who.user.addProperty("profilePic", "http://" + r.host + "/media/profile/" + who.id() + "_" + version + ".jpg");
        }
        who.user.addProperty("name", name);
        who.user.addProperty("email", email);
        String gender = r.param("Gender").trim().toLowerCase(java.util.Locale.ROOT);
        if (gender.equals("male") || gender.equals("female")) {
            who.user.addProperty("gender", gender);
        }
        JsonObject o = Reply.ok("updateUserProfile", "Your profile has been updated.");
        o.addProperty("userName", name);
        o.addProperty("profilePic", Reply.str(who.user, "profilePic"));
        JsonObject data = new JsonObject();
        data.add("userData", userData(who.user, s));
        data.add("companyData", HomeApi.companyData(s));
        o.add("data", data);
        return Reply.json(o);
    }
}
