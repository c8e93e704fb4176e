/*
 * Mutable collector of RequestConfig settings: callers assign the public fields, then build copies
 * the current values positionally into a new RequestConfig.
 */
package app.net.config;

import org.apache.http.HttpHost;

import java.net.InetAddress;
import java.util.Collection;

/**
 * Builder for {@link RequestConfig}.
 */
public final class RequestConfigBuilder {

	public boolean expectContinueEnabled;
	public HttpHost proxy;
	public InetAddress localAddress;
	public boolean staleConnectionCheckEnabled;
	public String cookieSpec;
	public boolean redirectsEnabled;
	public boolean relativeRedirectsAllowed;
	public boolean circularRedirectsAllowed;
	public int maxRedirects;
	public boolean authenticationEnabled;
	public Collection targetPreferredAuthSchemes;
	public Collection proxyPreferredAuthSchemes;
	public int connectionRequestTimeout;
	public int connectTimeout;
	public int socketTimeout;
	public boolean contentCompressionEnabled;

	/**
	 * Sets the non-zero defaults: redirects and relative redirects on, at most 50 redirects,
	 * authentication and compression on, and timeouts -1. The remaining fields keep false, null or
	 * 0.
	 */
	public RequestConfigBuilder() {
		redirectsEnabled = true;
		relativeRedirectsAllowed = true;
		maxRedirects = 50;
		authenticationEnabled = true;
		connectionRequestTimeout = -1;
		connectTimeout = -1;
		socketTimeout = -1;
		contentCompressionEnabled = true;
		staleConnectionCheckEnabled = false;
	}


	/**
	 * Each call creates a new RequestConfig, so one builder can be adjusted and built again. The
	 * collections are handed over by reference, not copied.
	 */
	public RequestConfig build() {
		return new RequestConfig(
				expectContinueEnabled,
				proxy,
				localAddress,
				staleConnectionCheckEnabled,
				cookieSpec,
				redirectsEnabled,
				relativeRedirectsAllowed,
				circularRedirectsAllowed,
				maxRedirects,
				authenticationEnabled,
				targetPreferredAuthSchemes,
				proxyPreferredAuthSchemes,
				connectionRequestTimeout,
				connectTimeout,
				socketTimeout,
				contentCompressionEnabled);
	}

}
