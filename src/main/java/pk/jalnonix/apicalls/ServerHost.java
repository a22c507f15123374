package pk.jalnonix.apicalls;

/**
 * The one host setting for every client of the app. When the system property "jalnonix.host" is
 * set (e.g. "http://127.0.0.1:8089"), it replaces the scheme and host of the client's URL; the
 * path is kept. Otherwise the URL is returned unchanged.
 */
public final class ServerHost {

    public static final String PROPERTY = "jalnonix.host";

    private ServerHost() {
    }

    public static String url(String url) {
        String host = System.getProperty(PROPERTY);
        if (host == null || host.trim().isEmpty() || url == null) {
            return url;
        }
        host = host.trim();
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        return path < 0 ? host + "/" : host + url.substring(path);
    }
}
