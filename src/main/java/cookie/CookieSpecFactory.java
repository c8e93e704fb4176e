/*
 * Builds a CookieSpec configured from the given HTTP parameters.
 */
package cookie;

import org.apache.http.params.HttpParams;

public interface CookieSpecFactory {
    CookieSpec create(HttpParams httpParams);
}
