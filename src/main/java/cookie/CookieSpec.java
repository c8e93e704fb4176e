package cookie;

import com.elvalio.http.cookie.CookieRestrictionViolationException;
import com.elvalio.http.cookie.MalformedCookieException;

import java.util.ArrayList;
import java.util.List;

/**
 * Cookie policy: parses headers into cookies, validates and matches them against an origin, and
 * formats cookies back into headers.
 */
public interface CookieSpec {
    boolean match(Cookie cookie, CookieOrigin cookieOrigin);

    void validate(Cookie cookie, CookieOrigin cookieOrigin) throws CookieRestrictionViolationException;

    List parse(com.elvalio.http.c_2 header, CookieOrigin cookieOrigin) throws MalformedCookieException;

    List formatCookies(ArrayList cookies);

    int getVersion();

    com.elvalio.http.c_2 getVersionHeader();
}
