/*
 * Contract for a cookie policy: parse a response header into cookies for an origin, validate and
 * match cookies against an origin, format cookies for sending, and report its version and version
 * header.
 */
package cookie;

import org.apache.http.cookie.Cookie;

import org.apache.http.cookie.CookieRestrictionViolationException;
import org.apache.http.cookie.MalformedCookieException;

import java.util.ArrayList;
import java.util.List;

public interface CookieSpec {
    boolean match(Cookie cookie, CookieOrigin cookieOrigin);

    void validate(Cookie cookie, CookieOrigin cookieOrigin) throws CookieRestrictionViolationException;

    List parse(org.apache.http.Header header, CookieOrigin cookieOrigin) throws MalformedCookieException;

    List formatCookies(ArrayList cookies);

    int getVersion();

    org.apache.http.Header getVersionHeader();
}
