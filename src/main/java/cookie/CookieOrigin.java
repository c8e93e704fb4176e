/*
 * Immutable description of where a cookie came from: host, port, path and whether the connection
 * was secure.
 */
package cookie;

import org.apache.http.util.Args;

import org.apache.http.util.TextUtils;

import java.util.Locale;

public final class CookieOrigin {
    public final String host;
    public final int port;
    public final String path;
    public final boolean secure;

    /**
     * Args throws IllegalArgumentException for a blank host, a negative port or a null path. The
     * host is lowercased with Locale.ROOT so the result does not depend on the default locale, and
     * a blank path becomes "/".
     */
    public CookieOrigin(String host, int port, String path, boolean secure) {
        Args.notBlank(host, "Host");
        Args.notNegative(port, "Port");
        Args.notNull(path, "Path");
        String lowerCase = host.toLowerCase(Locale.ROOT);
        this.host = lowerCase;
        this.port = port;
        if (!TextUtils.isBlank(path)) {
            this.path = path;
        } else {
            this.path = "/";
        }
        this.secure = secure;
    }

    /**
     * Example: secure, host h, port 443 and path /a give [(secure)h:443/a].
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        if (this.secure) {
            sb.append("(secure)");
        }
        sb.append(this.host);
        sb.append(':');
        sb.append(Integer.toString(this.port));
        sb.append(this.path);
        sb.append(']');
        return sb.toString();
    }
}
