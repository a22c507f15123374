// Stub backend for the app: one parsed request (headers, query, JSON / form / multipart body).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The clients send their parameters in different places: RestClient and MyAsyncTask GETs put
 * them in headers, POSTs in a JSON body, Retrofit in headers, JSONhandler in multipart parts and
 * SeatingVista in a form body. param() looks a name up, ignoring case, in the body first, then
 * the query string, then the headers.
 */
final class Req {

    final String method;
    /** Path in lower case, without a trailing slash. */
    final String path;
    /** Last path segment in lower case: the endpoint name. */
    final String name;
    final String host;
    final JsonObject json;
    final String rawBody;
    private final Map<String, String> body = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String p = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT);
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        path = p;
        name = p.substring(p.lastIndexOf('/') + 1);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            // A header the client added twice keeps its first non-empty value.
            for (String v : h.getValue()) {
                if (!headers.containsKey(h.getKey()) || headers.get(h.getKey()).isEmpty()) {
                    headers.put(h.getKey(), v);
                }
            }
        }
        host = headers.containsKey("Host") ? headers.get("Host") : "127.0.0.1";
        parseForm(ex.getRequestURI().getRawQuery(), query);
        byte[] bytes = readAll(ex.getRequestBody());
        rawBody = new String(bytes, StandardCharsets.UTF_8);
        String type = header("Content-Type").toLowerCase(Locale.ROOT);
        JsonObject j = null;
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(bytes, type);
        } else if (rawBody.trim().startsWith("{")) {
            try {
                JsonElement e = new JsonParser().parse(rawBody);
                if (e.isJsonObject()) {
                    j = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> f : j.entrySet()) {
                        JsonElement v = f.getValue();
                        body.put(f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON after all
            }
        } else if (rawBody.contains("=")) {
            parseForm(rawBody, body);
        }
        json = j == null ? new JsonObject() : j;
    }

    /** The named parameter, or "" when absent. */
    String param(String key) {
        if (body.containsKey(key)) {
            return body.get(key);
        }
        if (query.containsKey(key)) {
            return query.get(key);
        }
        return header(key);
    }

    /** The first of the names that is present and non-empty, or "". */
    String param(String... keys) {
        for (String k : keys) {
            String v = param(k);
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    String header(String key) {
        String v = headers.get(key);
        return v == null ? "" : v;
    }

    /** The City header / field is the Base64 of the city name; a plain name is taken as is. */
    String city() {
        String c = param("City", "city");
        if (c.isEmpty()) {
            return "";
        }
        try {
            String d = new String(Base64.getDecoder().decode(c.trim()), StandardCharsets.UTF_8);
            if (!d.isEmpty() && d.chars().allMatch(ch -> ch >= 32 && ch < 0x2FFF)) {
                return d.trim();
            }
        } catch (IllegalArgumentException ignored) {
            // not Base64
        }
        return c.trim();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                if (!into.containsKey(k)) {
                    into.put(k, v);
                }
            } catch (Exception ignored) {
                // skip a malformed pair
            }
        }
    }

    /** Text parts only; a file part is kept as its file name. */
    private void parseMultipart(byte[] bytes, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) {
                continue;
            }
            java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String v = f.find() ? f.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            body.put(m.group(1), v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
