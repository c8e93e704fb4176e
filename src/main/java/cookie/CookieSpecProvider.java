/*
 * Supplies the CookieSpec to use for a given request wrapper.
 */
package cookie;

import app.http.RequestWrapper;

public interface CookieSpecProvider {
    CookieSpec getCookieSpec(RequestWrapper requestWrapper);
}
