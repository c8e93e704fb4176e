/*
 * Builds, on first call, a single DefaultCookieSpec that combines an RFC2965Spec, an RFC2109Spec
 * and a NetscapeDraftSpec, each with its domain handler wrapped by PublicSuffixDomainFilter using
 * the same matcher. The result is cached and returned to every later caller, and the HttpContext
 * argument is never read. The compatibility level affects only the Netscape draft part, where
 * IE_MEDIUM_SECURITY turns off path validation.
 */
package com.elvalio.http.impl.cookie;

import org.apache.http.conn.util.PublicSuffixMatcher;
import org.apache.http.cookie.Cookie;
import org.apache.http.cookie.CookieOrigin;
import org.apache.http.cookie.CookieSpec;
import org.apache.http.cookie.CookieSpecProvider;
import org.apache.http.impl.cookie.*;
import org.apache.http.protocol.HttpContext;

public final class DefaultCookieSpecProvider implements CookieSpecProvider {

	/**
	 * Volatile so that a thread reading it outside the lock sees a fully built spec, not a partly
	 * constructed one.
	 */
	private volatile CookieSpec e;
	/**
	 * Only IE_MEDIUM_SECURITY changes what create builds; any other value keeps the standard path
	 * check.
	 */
	public enum CompatibilityLevel {
		DEFAULT,
		IE_MEDIUM_SECURITY
	}
	private boolean d;
	private CompatibilityLevel a;
	
	private PublicSuffixMatcher b;

	/**
	 * Date patterns for the Netscape draft expiry handler; when null, the single pattern written
	 * below is used instead.
	 */
	private String[] c;

	@Override
	public final CookieSpec create(HttpContext httpRequest) {
		// Built once, lazily, with double-checked locking
		if (e == null) {
			synchronized (this) {
				// Rechecked under the lock so that two threads that both saw null build only one
				// spec.
				if (e == null) {
					final RFC2965Spec strict = new RFC2965Spec(this.d,
                            new RFC2965VersionAttributeHandler(),
                            new BasicPathHandler(),
                            PublicSuffixDomainFilter.decorate(new RFC2965DomainAttributeHandler(), this.b),
                            new RFC2965PortAttributeHandler(),
                            new BasicMaxAgeHandler(),
                            new BasicSecureHandler(),
                            new BasicCommentHandler(),
                            new RFC2965CommentUrlAttributeHandler(),
                            new RFC2965DiscardAttributeHandler());

					final RFC2109Spec netscape = new RFC2109Spec(this.d,
                            new RFC2109VersionHandler(),
                            new BasicPathHandler(),
                            PublicSuffixDomainFilter.decorate(new RFC2109DomainHandler(), this.b),
                            new BasicMaxAgeHandler(),
                            new BasicSecureHandler(),
                            new BasicCommentHandler());

					final NetscapeDraftSpec rfc2965;
					if (this.a == CompatibilityLevel.IE_MEDIUM_SECURITY) {
						rfc2965 = new NetscapeDraftSpec(
							PublicSuffixDomainFilter.decorate(new BasicDomainHandler(), this.b),
							new BasicPathHandler() {

								// The empty validate accepts a cookie whatever its path, so a path
								// that does not match the request is not rejected.
								@Override
								public final void validate(Cookie cookie,
										CookieOrigin origin) {
								}

							},
							new BasicSecureHandler(),
							new BasicCommentHandler(),
							new BasicExpiresHandler(this.c != null ? this.c.clone() :
								new String[] {
									"EEE, dd-MMM-yy HH:mm:ss z"
								}));
					} else {
						rfc2965 = new NetscapeDraftSpec(
							PublicSuffixDomainFilter.decorate(new BasicDomainHandler(), this.b),
                            new BasicPathHandler(),
                            new BasicSecureHandler(),
                            new BasicCommentHandler(),
                            new BasicExpiresHandler(this.c != null ? this.c.clone() :
								new String[] {
									"EEE, dd-MMM-yy HH:mm:ss z"
								}));
					}

					e = new DefaultCookieSpec(strict, netscape, rfc2965);
				}
			}
		}
		return this.e;
	}

}
