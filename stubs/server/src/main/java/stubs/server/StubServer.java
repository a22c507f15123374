// Stub backend for the app: a small HTTP server answering the app's own API from in-memory state.
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Run it with {@code java stubs.server.StubServer [port] [seed.json]} and start the app with the
 * system property {@code jalnonix.host=http://127.0.0.1:<port>}; tests call {@link #start(int)}
 * and {@link #stop()}. Every client path of the app ends in the endpoint name (e.g.
 * /rest/lnmlEticket/user_login, /demo/rest/bus/get_bus_schedules, /api/post.php); the server
 * dispatches on that last segment, ignoring case.
 */
public final class StubServer {

    interface Handler {
        Reply handle(Req r, State s) throws Exception;
    }

    private static final String MEDIA_HOST = "https://media.example/";
    private static final String MEDIA_PATH = "/media/";

    private static StubServer running;

    private final HttpServer http;
    private final State state;
    private final Map<String, Handler> handlers = new HashMap<>();

    private StubServer(int port, State state) throws IOException {
        this.state = state;
        HomeApi.register(this);
        AccountApi.register(this);
        BusApi.register(this);
        WalletApi.register(this);
        PlacesApi.register(this);
        ContentApi.register(this);
        SupportApi.register(this);
        MovieApi.register(this);
        MovieExtrasApi.register(this);
        OrderApi.register(this);
        PaymentApi.register(this);
        EventApi.register(this);
        TicketsApi.register(this);
        BillsApi.register(this);
        FoodApi.register(this);
        PayNinjaApi.register(this);
        on("", (r, s) -> Reply.html("<html><body>stub backend</body></html>"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    void on(String name, Handler h) {
        handlers.put(name.toLowerCase(Locale.ROOT), h);
    }

    /** Starts the server on the port (0 picks a free one) with a fresh state from the seed file; returns the port. */
    public static synchronized int start(int port) throws IOException {
        return start(port, State.seedPath());
    }

    public static synchronized int start(int port, Path seed) throws IOException {
        stop();
        running = new StubServer(port, State.load(seed));
        return running.port();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            ((java.util.concurrent.ExecutorService) running.http.getExecutor()).shutdownNow();
            running = null;
        }
    }

    /** The base URL to put in the jalnonix.host property, e.g. http://127.0.0.1:8089. */
    public static synchronized String baseUrl() {
        return running == null ? null : "http://127.0.0.1:" + running.port();
    }

    /** The running server's state, for tests that look at or change it. */
    public static synchronized State state() {
        return running == null ? null : running.state;
    }

    private int port() {
        return http.getAddress().getPort();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            Handler h = r.path.startsWith(MEDIA_PATH) ? (q, st) -> Reply.image(q.path) : handlers.get(r.name);
            if (h == null) {
                JsonObject o = Reply.envelope(r.name, "00", "Unknown endpoint " + r.path);
                o.addProperty("apiRespCode", "00");
                reply = new Reply(404, "application/json; charset=utf-8", o.toString());
            } else {
                synchronized (state) {
                    reply = h.handle(r, state);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject o = Reply.envelope("", "00", "Server error: " + e);
            o.addProperty("apiRespCode", "500");
            reply = new Reply(500, "application/json; charset=utf-8", o.toString());
        }
        // Media URLs in the seed name the media host; the server hands out its own address for them.
        byte[] out = reply.bytes != null ? reply.bytes
                : reply.body.replace(MEDIA_HOST, baseUrl() + MEDIA_PATH).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        int p = args.length > 1 ? start(port, java.nio.file.Paths.get(args[1])) : start(port);
        System.out.println("Stub backend on http://127.0.0.1:" + p
                + "  (run the app with -Djalnonix.host=http://127.0.0.1:" + p + ")");
    }
}
