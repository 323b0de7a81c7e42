package app.network.api;

/**
 * The one setting that points the app at another backend: the Java system property
 * {@code kapp.backend}, written as {@code <REST origin>,<MQTT broker URI>}, for example
 * {@code -Dkapp.backend=http://127.0.0.1:8080,tcp://127.0.0.1:1883}. The REST origin replaces the
 * scheme, host and port of the app's URLs; the broker URI replaces the MQTT broker. Unset, the
 * original URLs are kept.
 */
public final class BackendConfig {

    public static final String PROPERTY = "kapp.backend";

    private BackendConfig() {
    }

    /** The given URL with its origin replaced by the setting's REST origin when that is set. */
    public static String url(String original) {
        String backend = part(0);
        if (backend == null) {
            return original;
        }
        int schemeEnd = original.indexOf("://");
        int pathStart = schemeEnd < 0 ? -1 : original.indexOf('/', schemeEnd + 3);
        String path = pathStart < 0 ? "/" : original.substring(pathStart);
        if (backend.endsWith("/")) {
            backend = backend.substring(0, backend.length() - 1);
        }
        return backend + path;
    }

    /** The MQTT broker URI: the setting's broker part when set, else the given one. */
    public static String broker(String original) {
        String broker = part(1);
        return broker == null ? original : broker;
    }

    private static String part(int index) {
        String value = System.getProperty(PROPERTY);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        if (index >= parts.length || parts[index].trim().isEmpty()) {
            return null;
        }
        return parts[index].trim();
    }
}
