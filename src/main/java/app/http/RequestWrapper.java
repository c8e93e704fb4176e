/*
 * Adapts any HttpContext to this HttpCoreContext subclass. wrap reuses an existing wrapper instead
 * of nesting a second layer.
 */
package app.http;

import org.apache.http.protocol.HttpCoreContext;
import org.apache.http.protocol.HttpContext;

public final class RequestWrapper extends HttpCoreContext {

	public static RequestWrapper wrap(final HttpContext request) {

        RequestWrapper wrapper = null;
        if ( request instanceof RequestWrapper ) {
            wrapper = (RequestWrapper) request;
        } else {

            wrapper = new RequestWrapper(request);

        }

        return wrapper;
    }

	/**
	 * HttpCoreContext uses the given context as the one it wraps.
	 */
	public RequestWrapper(final HttpContext wrapped) {
		super(wrapped);
	}
}
