/*
 * Per-request HTTP settings held in final fields: proxy, local address, cookie spec, and redirect,
 * authentication, timeout and compression options. Values come from RequestConfigBuilder, which
 * also produces the shared DEFAULT. clone gives a shallow copy, and toString renders the settings
 * as bracketed name=value pairs for logging.
 */
package app.net.config;

import org.apache.http.HttpHost;

import java.net.InetAddress;
import java.util.Collection;

/**
 * Configuration for individual requests.
 */
public final class RequestConfig implements Cloneable {

	/**
	 * Carries the builder's defaults: redirects and relative redirects on with at most 50,
	 * authentication and compression on, all three timeouts -1, and everything else false or null.
	 */
	public static final RequestConfig DEFAULT = new RequestConfigBuilder().build();

	public final boolean expectContinueEnabled;
	public final HttpHost proxy;
	public final InetAddress localAddress;
	public final boolean staleConnectionCheckEnabled;
	public final String cookieSpec;
	public final boolean relativeRedirectsAllowed;
	public final boolean redirectsEnabled;
	public final boolean circularRedirectsAllowed;
	public final int maxRedirects;
	public final boolean authenticationEnabled;
	/**
	 * Both collections are stored by reference, so later changes to a passed collection show
	 * through this config.
	 */
	public final Collection targetPreferredAuthSchemes;
	public final Collection proxyPreferredAuthSchemes;
	public final int connectionRequestTimeout;
	public final int connectTimeout;
	public final int socketTimeout;
	public final boolean contentCompressionEnabled;

	/**
	 * Parameter order differs from field order: redirectsEnabled comes before
	 * relativeRedirectsAllowed. Positional callers must follow this signature, as
	 * RequestConfigBuilder.build does.
	 */
	public RequestConfig(
			boolean expectContinueEnabled,
			HttpHost proxy,
			InetAddress localAddress,
			boolean staleConnectionCheckEnabled,
			String cookieSpec,
			boolean redirectsEnabled,
			boolean relativeRedirectsAllowed,
			boolean circularRedirectsAllowed,
			int maxRedirects,
			boolean authenticationEnabled,
			Collection targetPreferredAuthSchemes,
			Collection proxyPreferredAuthSchemes,
			int connectionRequestTimeout,
			int connectTimeout,
			int socketTimeout,
			boolean contentCompressionEnabled) {
		super();
		this.expectContinueEnabled = expectContinueEnabled;
		this.proxy = proxy;
		this.localAddress = localAddress;
		this.staleConnectionCheckEnabled = staleConnectionCheckEnabled;
        this.cookieSpec = cookieSpec;
		this.redirectsEnabled = redirectsEnabled;
		this.relativeRedirectsAllowed = relativeRedirectsAllowed;
		this.circularRedirectsAllowed = circularRedirectsAllowed;
		this.maxRedirects = maxRedirects;
		this.authenticationEnabled = authenticationEnabled;
		this.targetPreferredAuthSchemes = targetPreferredAuthSchemes;
		this.proxyPreferredAuthSchemes = proxyPreferredAuthSchemes;
		this.connectionRequestTimeout = connectionRequestTimeout;
		this.connectTimeout = connectTimeout;
		this.socketTimeout = socketTimeout;
		this.contentCompressionEnabled = contentCompressionEnabled;
	}

	@Override
	public final Object clone() throws CloneNotSupportedException {
		// Object.clone copies field values, so proxy, localAddress and both collections are the
		// same objects in the copy. Implementing Cloneable keeps this call from throwing.
		return (RequestConfig) super.clone();
	}


	@Override
	public final String toString() {
		final StringBuilder builder = new StringBuilder();
		// For DEFAULT the output starts [expectContinueEnabled=false, proxy=null,
		// localAddress=null, cookieSpec=null, redirectsEnabled=true.
		builder.append("[");
		builder.append("expectContinueEnabled=").append(this.expectContinueEnabled);
		builder.append(", proxy=").append(this.proxy);
		builder.append(", localAddress=").append(this.localAddress);
		builder.append(", cookieSpec=").append(this.cookieSpec);
		builder.append(", redirectsEnabled=").append(this.redirectsEnabled);
		builder.append(", relativeRedirectsAllowed=").append(this.relativeRedirectsAllowed);
		builder.append(", maxRedirects=").append(this.maxRedirects);
		builder.append(", circularRedirectsAllowed=").append(this.circularRedirectsAllowed);
		builder.append(", authenticationEnabled=").append(this.authenticationEnabled);
		builder.append(", targetPreferredAuthSchemes=").append(this.targetPreferredAuthSchemes);
		builder.append(", proxyPreferredAuthSchemes=").append(this.proxyPreferredAuthSchemes);
		builder.append(", connectionRequestTimeout=").append(this.connectionRequestTimeout);
		builder.append(", connectTimeout=").append(this.connectTimeout);
		builder.append(", socketTimeout=").append(this.socketTimeout);
		builder.append(", contentCompressionEnabled=").append(this.contentCompressionEnabled);
		builder.append("]");
		return builder.toString();
	}

}
