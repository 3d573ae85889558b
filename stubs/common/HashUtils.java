// Stand-in for Apache HttpCore's LangUtils hash helpers, which the bundled HTTP client's Scheme
// (net.rallaro.ProxyEndpoint) calls under this name: seed * 37 + the value's hash.
package common;

public final class HashUtils {
    private static final int OFFSET = 37;

    private HashUtils() {
    }

    public static int combine(int seed, int hash) {
        return seed * OFFSET + hash;
    }

    public static int combineObject(int seed, Object value) {
        return combine(seed, value != null ? value.hashCode() : 0);
    }
}
