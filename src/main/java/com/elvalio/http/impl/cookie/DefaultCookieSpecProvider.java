package com.elvalio.http.impl.cookie;

public final class DefaultCookieSpecProvider implements com.elvalio.http.cookie.i {

	/**
	 * Volatile so that threads reading without the lock see a fully built spec.
	 */
	private volatile com.elvalio.http.cookie.g e;
	public enum CompatibilityLevel {
		DEFAULT,
		IE_MEDIUM_SECURITY
	}
	private boolean d;
	private CompatibilityLevel a;
	
	private com.elvalio.http.conn.util.b_2 b;

	private String[] c;

	/**
	 * The request is ignored, and d, a, b and c are read only on the first call, so later calls
	 * all get the same spec.
	 */
	@Override
	public final com.elvalio.http.cookie.g a(com.elvalio.http.d.d_2 httpRequest) {
		// Built once, lazily, with double-checked locking
		if (e == null) {
			synchronized (this) {
				if (e == null) {
					final af strict = new af(this.d,
                            new ah(),
                            new com.elvalio.http.impl.cookie.g(),
                            w.a(new ad(), this.b),
                            new ae(),
                            new com.elvalio.http.impl.cookie.f(),
                            new com.elvalio.http.impl.cookie.h(),
                            new c_2(),
                            new ab(),
                            new ac());

					final y netscape = new y(this.d,
                            new aa(),
                            new com.elvalio.http.impl.cookie.g(),
                            w.a(new x(), this.b),
                            new com.elvalio.http.impl.cookie.f(),
                            new com.elvalio.http.impl.cookie.h(),
                            new c_2());

					// The only difference between the two branches is the second argument: an
					// anonymous g whose a(cookie, origin) does nothing.
					final u rfc2965;
					if (this.a == CompatibilityLevel.IE_MEDIUM_SECURITY) {
						// c is cloned so later changes to that array don't reach the spec; when c
						// is null, a single two-digit-year date pattern is used.
						rfc2965 = new u(
							w.a(new d_2(), this.b),
							new g() {

								@Override
								public final void a(com.elvalio.http.cookie.c_2 cookie,
										com.elvalio.http.cookie.e origin) {
								}

							},
							new com.elvalio.http.impl.cookie.h(),
							new c_2(),
							new e(this.c != null ? this.c.clone() :
								new String[] {
									"EEE, dd-MMM-yy HH:mm:ss z"
								}));
					} else {
						rfc2965 = new u(
							w.a(new d_2(), this.b),
                            new g(),
                            new com.elvalio.http.impl.cookie.h(),
                            new c_2(),
                            new e(this.c != null ? this.c.clone() :
								new String[] {
									"EEE, dd-MMM-yy HH:mm:ss z"
								}));
					}

					e = new com.elvalio.http.impl.cookie.n(strict, netscape, rfc2965);
				}
			}
		}
		return this.e;
	}

}
