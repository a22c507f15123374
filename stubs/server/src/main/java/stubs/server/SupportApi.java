// Stub backend for the app: feedback and place reports, referral codes, the privacy policy page.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * AddFeedback keeps the signed-in user's message in "feedback" (a place report names the place);
 * updateInstallationSource takes a friend's referral code once per user, credits the new user's
 * wallet with settings.referreAmount and records the install source; /docs/privacyPolicy is the
 * page of "pages".privacyPolicy.
 */
final class SupportApi {

    private static final List<String> APP_TYPES = Arrays.asList("comment", "bug", "suggestion");
    private static final List<String> PLACE_TYPES = Arrays.asList("address", "contact", "other");

    private SupportApi() {
    }

    static void register(StubServer s) {
        s.on("AddFeedback", SupportApi::feedback);
        s.on("updateInstallationSource", SupportApi::referral);
        s.on("privacyPolicy", SupportApi::privacyPage);
    }

    /** AddFeedback: FeedBack, FeedBackType (comment/bug/suggestion, or address/contact/other with PlaceId). */
    static Reply feedback(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "AddFeedback");
        if (denied != null) {
            return denied;
        }
        String text = r.param("FeedBack").trim();
        String type = r.param("FeedBackType");
        String placeId = r.param("PlaceId").trim();
        JsonObject place = placeId.isEmpty() ? null : s.find("places", "id", placeId);
        if (text.isEmpty()) {
            return Reply.json(Reply.fail("AddFeedback", "Please enter feedback."));
        }
        if (!placeId.isEmpty() && place == null) {
            return Reply.json(Reply.fail("AddFeedback", "This place is no longer listed."));
        }
        if (!(placeId.isEmpty() ? APP_TYPES : PLACE_TYPES).contains(type)) {
            return Reply.json(Reply.fail("AddFeedback", "Please choose what the feedback is about."));
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", s.nextId("feedback"));
        f.addProperty("userId", who.id());
        f.addProperty("type", type);
        f.addProperty("message", text);
        if (place != null) {
            f.addProperty("placeId", placeId);
            f.addProperty("placeName", Reply.str(place, "name"));
        }
        f.addProperty("createdAt", s.nowTime().format(ContentApi.STAMP));
        s.list("feedback").add(f);
        return Reply.json(Reply.ok("AddFeedback", place != null
                ? "Thank you. We will check the details of " + Reply.str(place, "name") + "."
                : "Thank you for your feedback."));
    }

    /**
     * updateInstallationSource: ReferrerId (a friend's invite code), utm_campaign and referrer
     * (from the install). A user takes one code, not their own; the first one credits the user's
     * wallet. data carries the refreshed userData.
     */
    static Reply referral(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "updateInstallationSource");
        if (denied != null) {
            return denied;
        }
        String code = r.param("ReferrerId").trim();
        JsonObject friend = s.find("users", "inviteCode", code);
        if (friend == null) {
            return Reply.json(Reply.fail("updateInstallationSource", "This referral code is not valid."));
        }
        if (friend == who.user) {
            return Reply.json(Reply.fail("updateInstallationSource", "You can not use your own referral code."));
        }
        if (!Reply.str(who.user, "referredBy").isEmpty()) {
            return Reply.json(Reply.fail("updateInstallationSource", "You have already used a referral code."));
        }
        who.user.addProperty("referredBy", Reply.str(friend, "inviteCode"));
        JsonObject source = new JsonObject();
        source.addProperty("utm_campaign", r.param("utm_campaign"));
        source.addProperty("referrer", r.param("referrer"));
        who.user.add("installSource", source);
        BigDecimal bonus = new BigDecimal(s.setting("referreAmount", "0"));
        String msg = "Your referral code has been accepted.";
        if (bonus.signum() > 0) {
            WalletApi.move(s, who.user, bonus, true, "Referral bonus: joined with " + Reply.str(friend, "name") + "'s code");
            JsonObject reward = new JsonObject();
            reward.addProperty("id", s.nextId("rewards"));
            reward.addProperty("userId", who.id());
            reward.addProperty("type", "referral");
            reward.addProperty("subType", "Welcome bonus");
            reward.addProperty("worth", "Rs. " + WalletApi.plain(bonus));
            reward.addProperty("description", "Joined with an invite code");
            reward.addProperty("date", s.today().toString());
            s.list("rewards").add(reward);
            msg = "Rs. " + WalletApi.plain(bonus) + " has been added to your wallet.";
        }
        JsonObject data = new JsonObject();
        data.add("userData", AccountApi.userData(who.user, s));
        JsonObject o = Reply.ok("updateInstallationSource", msg);
        o.add("data", data);
        return Reply.json(o);
    }

    /** GET /docs/privacyPolicy: the policy page. */
    static Reply privacyPage(Req r, State s) {
        JsonObject page = Reply.obj(Reply.obj(s.db, "pages"), "privacyPolicy");
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(Reply.str(page, "title")).append("</title></head><body><h1>")
                .append(Reply.str(page, "title")).append("</h1>");
        for (JsonElement p : Reply.arr(page, "paragraphs")) {
            sb.append("<p>").append(p.getAsString().replace("&", "&amp;").replace("<", "&lt;")).append("</p>");
        }
        return Reply.html(sb.append("</body></html>").toString());
    }
}
