package cookie;

import params.HttpParams;

/**
 * Creates a CookieSpec configured from the given HttpParams.
 */
public interface CookieSpecFactory {
    CookieSpec create(HttpParams httpParams);
}
