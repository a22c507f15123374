// Stub backend for the app: the in-memory state, seeded from stubs/server/seed.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Everything the server knows: the seed's collections (a JSON tree the endpoints read and
 * change), the login sessions and a clock that tests may move forward. All access goes through
 * the server's single lock.
 */
public final class State {

    /** Who sent a request, from its UserId header / field. */
    static final class Who {
        static final int GUEST = 0, USER = 1, UNKNOWN = 2, EXPIRED = 3;
        final int kind;
        final JsonObject user;

        Who(int kind, JsonObject user) {
            this.kind = kind;
            this.user = user;
        }

        String id() {
            return user == null ? "" : Reply.str(user, "id");
        }
    }

    final JsonObject db;
    /** userId -> end of its session, in clock milliseconds. */
    private final Map<String, Long> sessions = new HashMap<>();
    /** phone -> the last confirmation code sent to it. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private long clockOffset;
    private String serverPublicKey;
    private java.security.PrivateKey serverPrivateKey;

    State(JsonObject seed) {
        db = seed.deepCopy();
        long now = now();
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            String s = Reply.str(u, "session");
            // "active": logged in when the server starts; "expired": a session that has run out.
            if (s.equalsIgnoreCase("active")) {
                sessions.put(Reply.str(u, "id"), now + sessionMillis());
            } else if (s.equalsIgnoreCase("expired")) {
                sessions.put(Reply.str(u, "id"), now - 1);
            }
        }
    }

    static State load(Path seed) throws IOException {
        String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        return new State(new JsonParser().parse(text).getAsJsonObject());
    }

    /**
     * The seed file: system property "jalnonix.stub.seed", else stubs/server/seed.json in or above
     * the working directory or the folder these classes were loaded from.
     */
    static Path seedPath() {
        String p = System.getProperty("jalnonix.stub.seed");
        if (p != null && !p.isEmpty()) {
            return Paths.get(p);
        }
        Path found = findAbove(Paths.get("").toAbsolutePath());
        if (found == null) {
            try {
                // next to where these classes were compiled to, e.g. target/test-classes
                found = findAbove(Paths.get(State.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
            } catch (Exception ignored) {
                // no code source
            }
        }
        return found != null ? found : Paths.get("stubs/server/seed.json");
    }

    private static Path findAbove(Path dir) {
        while (dir != null) {
            Path f = dir.resolve("stubs/server/seed.json");
            if (Files.exists(f)) {
                return f;
            }
            dir = dir.getParent();
        }
        return null;
    }

    // ---- clock -------------------------------------------------------------------------

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Moves the server's clock forward, e.g. to let sessions or seat holds run out. */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    LocalDate today() {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(now()), ZoneId.systemDefault()).toLocalDate();
    }

    LocalDateTime nowTime() {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(now()), ZoneId.systemDefault());
    }

    // ---- collections -------------------------------------------------------------------

    JsonArray list(String key) {
        if (!db.has(key) || !db.get(key).isJsonArray()) {
            db.add(key, new JsonArray());
        }
        return db.getAsJsonArray(key);
    }

    JsonObject settings() {
        return Reply.obj(db, "settings");
    }

    String setting(String key, String def) {
        String v = Reply.str(settings(), key);
        return v.isEmpty() ? def : v;
    }

    /** The first item of a collection whose field equals the value, ignoring case; null if none. */
    JsonObject find(String collection, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : list(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (Reply.str(o, field).equalsIgnoreCase(value.trim())) {
                return o;
            }
        }
        return null;
    }

    /** A new id for a collection: one above the largest numeric id in it, or in earlier calls. */
    String nextId(String collection) {
        int max = counters.containsKey(collection) ? counters.get(collection) : 0;
        for (JsonElement e : list(collection)) {
            try {
                max = Math.max(max, Integer.parseInt(Reply.str(e.getAsJsonObject(), "id")));
            } catch (NumberFormatException ignored) {
                // non-numeric id
            }
        }
        counters.put(collection, max + 1);
        return String.valueOf(max + 1);
    }

    // ---- users and sessions --------------------------------------------------------------

    private long sessionMillis() {
        return Long.parseLong(setting("sessionMinutes", "60")) * 60_000L;
    }

    /**
     * Sorts the caller: no UserId (or "0") is a guest; an id the server does not know is UNKNOWN
     * (the app is told 06); a known user without a live session is EXPIRED (51). A live session
     * is extended on each use.
     */
    Who who(Req r) {
        String id = r.param("UserId");
        if (id.isEmpty() || id.equals("0") || id.equalsIgnoreCase("null")) {
            return new Who(Who.GUEST, null);
        }
        JsonObject u = find("users", "id", id);
        if (u == null) {
            return new Who(Who.UNKNOWN, null);
        }
        Long end = sessions.get(Reply.str(u, "id"));
        if (end == null || end < now()) {
            return new Who(Who.EXPIRED, u);
        }
        sessions.put(Reply.str(u, "id"), now() + sessionMillis());
        return new Who(Who.USER, u);
    }

    void startSession(JsonObject user) {
        sessions.put(Reply.str(user, "id"), now() + sessionMillis());
    }

    /** Whether the user has a live session (for tests). */
    public synchronized boolean hasSession(String userId) {
        Long end = sessions.get(userId);
        return end != null && end >= now();
    }

    /** Ends a user's session at once (for tests), so the next call with its id gets 51. */
    public synchronized void expireSession(String userId) {
        sessions.put(userId, now() - 1);
    }

    void rememberSms(String phone, String code) {
        smsCodes.put(normalPhone(phone), code);
    }

    /** The last confirmation code the server "sent" to a phone number, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(normalPhone(phone));
    }

    static String normalPhone(String phone) {
        String d = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        if (d.startsWith("92")) {
            d = "0" + d.substring(2);
        }
        return d;
    }

    /**
     * Replaces a top-level entry of the state (a collection such as "users", or "settings") with
     * the given JSON text, e.g. to set settings.homeNotice in a test.
     */
    public synchronized void put(String key, String json) {
        db.add(key, new JsonParser().parse(json));
    }

    /** A copy of a top-level entry of the state as JSON text (for tests). */
    public synchronized String get(String key) {
        return db.has(key) ? db.get(key).toString() : null;
    }

    /** A read-only copy of a user's current record (for tests). */
    public synchronized String userJson(String userId) {
        JsonObject u = find("users", "id", userId);
        return u == null ? null : u.toString();
    }

    /** The server's RSA public key in PEM form, made on first use. */
    String serverPublicKey() {
        if (serverPublicKey == null) {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(1024);
                KeyPair kp = g.generateKeyPair();
                serverPrivateKey = kp.getPrivate();
                serverPublicKey = "-----BEGIN PUBLIC KEY-----\r\n"
                        + Base64.getEncoder().encodeToString(kp.getPublic().getEncoded())
                        + "\r\n-----END PUBLIC KEY-----";
            } catch (Exception e) {
                serverPublicKey = "";
            }
        }
        return serverPublicKey;
    }

    /** The private key of serverPublicKey(), which reads what the app encrypts for the server. */
    java.security.PrivateKey serverPrivateKey() {
        serverPublicKey();
        return serverPrivateKey;
    }
}
