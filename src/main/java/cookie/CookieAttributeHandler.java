/*
 * Contract for handling one cookie attribute: parse its raw value into a client cookie, check a
 * cookie against its origin, and test whether a cookie matches an origin.
 */
package cookie;

import org.apache.http.cookie.Cookie;

import org.apache.http.cookie.CookieRestrictionViolationException;
import org.apache.http.cookie.MalformedCookieException;
import org.apache.http.impl.cookie.BasicClientCookie;

public interface CookieAttributeHandler {
    boolean match(Cookie cookie, CookieOrigin cookieOrigin);

    void parse(BasicClientCookie basicClientCookie, String value) throws MalformedCookieException;

    void validate(Cookie cookie, CookieOrigin cookieOrigin) throws CookieRestrictionViolationException;
}
