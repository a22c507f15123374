// Stub backend for the app: organizers' event / fun listings and the venue maps of events.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * registerEvent records an organizer's listing (org_name, feedback_type, detail) for the signed-in
 * user in "eventListings". An event's venue map lives in its "titleDetails" entry: "map" (the
 * MapDetail fields; map_width / map_height in metres from map_start_latlng, its top-left corner)
 * and "stalls" (name, category, latlng, desc ...). The plan image the map's map_image_url points at
 * is drawn here (eventMapImage?event=) from those: the floor in grey, each stall a square.
 */
final class EventApi {

    private static final int PIXELS_PER_METRE = 2;
    private static final double METRES_PER_DEGREE = 111_320d;

    private EventApi() {
    }

    static void register(StubServer s) {
        s.on("registerEvent", EventApi::registerEvent);
        s.on("eventMapImage", EventApi::mapImage);
    }

    /** registerEvent: the listing is kept for the sales team; the organizer is told they will be called. */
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

    /** The title detail's map as the app reads it (mapDetail), its plan image served by this server. */
    static JsonObject mapDetail(Req r, JsonObject details) {
        JsonObject map = Reply.obj(details, "map").deepCopy();
        if (map.size() > 0) {
            map.addProperty("map_image_url", "http://" + r.host + "/eventMapImage?event="
                    + urlEncode(Reply.str(details, "titleId")));
        }
        return map;
    }

    /** GET eventMapImage?event=: the event's floor plan as a PNG; 404 when the event has no map. */
    static Reply mapImage(Req r, State s) throws IOException {
        JsonObject d = s.find("titleDetails", "titleId", r.param("event"));
        JsonObject map = Reply.obj(d, "map");
        double[] start = latLng(Reply.str(map, "map_start_latlng"));
        double width = number(Reply.str(map, "map_width"));
        double height = number(Reply.str(map, "map_height"));
        if (start == null || width <= 0) {
            return new Reply(404, "text/plain; charset=utf-8", "No map for this event.");
        }
        if (height <= 0) {
            height = width;
        }
        int w = (int) Math.ceil(width * PIXELS_PER_METRE);
        int h = (int) Math.ceil(height * PIXELS_PER_METRE);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEEEEE));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(0x1E88E5));
        int side = 8 * PIXELS_PER_METRE;
        for (JsonElement e : Reply.arr(d, "stalls")) {
            double[] at = latLng(Reply.str(e.getAsJsonObject(), "latlng"));
            if (at == null) {
                continue;
            }
            // metres east and south of the top-left corner
            double east = (at[1] - start[1]) * METRES_PER_DEGREE * Math.cos(Math.toRadians(start[0]));
            double south = (start[0] - at[0]) * METRES_PER_DEGREE;
            g.fillRect((int) (east * PIXELS_PER_METRE) - side / 2, (int) (south * PIXELS_PER_METRE) - side / 2, side, side);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.binary("image/png", out.toByteArray());
    }

    private static double[] latLng(String s) {
        String[] p = s.split(",");
        if (p.length < 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }
}
