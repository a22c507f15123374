// Stub backend for the app: one reply and the JSON envelope helpers.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The app's envelope: "apiRespCode" (transport level, read by RestClient), "code" (result, read
 * by MyAsyncTaskNew and the screens), "msg" and "apiName" (RestClient picks its branch by it).
 */
final class Reply {

    final int status;
    final String contentType;
    final String body;
    final byte[] bytes;
    /** Extra response headers. */
    final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();

    Reply(int status, String contentType, String body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.bytes = null;
    }

    Reply(String contentType, byte[] bytes) {
        this.status = 200;
        this.contentType = contentType;
        this.body = "";
        this.bytes = bytes;
    }

    /** The server's media (posters, covers, logos ...): a small image of one colour per path. */
    static Reply image(String path) {
        int rgb = path.hashCode() & 0xFFFFFF;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(24, 36, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 36; y++) {
            for (int x = 0; x < 24; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply("image/png", out.toByteArray());
    }

    static Reply json(JsonElement e) {
        return new Reply(200, "application/json; charset=utf-8", e.toString());
    }

    static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html);
    }

    /** Envelope with apiRespCode "11" and the given result code. */
    static JsonObject envelope(String apiName, String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("apiRespCode", "11");
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("apiName", apiName);
        return o;
    }

    static JsonObject ok(String apiName, String msg) {
        return envelope(apiName, "11", msg);
    }

    static JsonObject ok(String apiName) {
        return envelope(apiName, "11", "Success");
    }

    static JsonObject fail(String apiName, String msg) {
        return envelope(apiName, "00", msg);
    }

    static JsonObject ok(String apiName, JsonElement data) {
        JsonObject o = ok(apiName);
        o.add("data", data);
        return o;
    }

    /** 06 for a UserId the server does not know, else null. */
    static Reply unknownUser(State.Who who, String apiName) {
        return who.kind == State.Who.UNKNOWN ? json(envelope(apiName, "06", "Please start again.")) : null;
    }

    /** 06 for an unknown UserId, 51 for a guest or an expired session, else null. */
    static Reply needUser(State.Who who, String apiName) {
        Reply unknown = unknownUser(who, apiName);
        if (unknown != null) {
            return unknown;
        }
        return who.kind != State.Who.USER
                ? json(envelope(apiName, "51", "Session Expire. Please Login Again.")) : null;
    }

    static String b64(String s) {
        return Base64.getEncoder().encodeToString((s == null ? "" : s).getBytes(StandardCharsets.UTF_8));
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }
}
