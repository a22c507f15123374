// Stub backend for the app: organizers' event and fun listings.
package stubs.server;

import com.google.gson.JsonObject;

/**
 * registerEvent records an organizer's listing (org_name, feedback_type, detail) for the signed-in
 * user in "eventListings", for the sales team to follow up.
 */
final class EventApi {

    private EventApi() {
    }

    static void register(StubServer s) {
        s.on("registerEvent", EventApi::registerEvent);
    }

    /** registerEvent: 51 for a guest; every field is needed; the organizer is told they will be called. */
    static Reply registerEvent(Req r, State s) {
        State.Who who = s.who(r);
        Reply denied = Reply.needUser(who, "registerEvent");
        if (denied != null) {
            return denied;
        }
        String org = r.param("org_name").trim();
        String type = r.param("feedback_type").trim();
        String detail = r.param("detail").trim();
        if (org.isEmpty() || type.isEmpty() || detail.isEmpty()) {
            return Reply.json(Reply.fail("registerEvent", "Please fill in the organizer, type and details."));
        }
        JsonObject listing = new JsonObject();
        listing.addProperty("id", s.nextId("eventListings"));
        listing.addProperty("userId", who.id());
        listing.addProperty("org_name", org);
        listing.addProperty("feedback_type", type);
        listing.addProperty("detail", detail);
        listing.addProperty("phone", Reply.str(who.user, "phone"));
        listing.addProperty("createdAt", ContentApi.STAMP.format(s.nowTime()));
        s.list("eventListings").add(listing);
        return Reply.json(Reply.ok("registerEvent",
                "Thank you, " + org + ". Our sales team will call you about your listing."));
    }
}
