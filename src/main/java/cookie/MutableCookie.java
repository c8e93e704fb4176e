/*
 * A Cookie whose comment, domain, expiry date, path, secure flag and version can be changed after
 * creation.
 */
package cookie;

import org.apache.http.cookie.Cookie;

import java.util.Date;

public interface MutableCookie extends Cookie {
    void setComment(String comment);

    void setDomain(String domain);

    void setExpiryDate(Date expiryDate);

    void setPath(String path);

    void setSecure(boolean secure);

    void setVersion(int version);
}
