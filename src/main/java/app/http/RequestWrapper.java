package app.http;

import app.http.protocol.BasicHttpRequestWrapper;
import app.http.protocol.HttpRequestWrapperBase;

public final class RequestWrapper extends BasicHttpRequestWrapper {

	/**
	 * An existing RequestWrapper is returned as is, so wrapping twice never nests wrappers.
	 */
	public static RequestWrapper wrap(final HttpRequestWrapperBase request) {

        RequestWrapper wrapper = null;
        if ( request instanceof RequestWrapper ) {
            wrapper = (RequestWrapper) request;
        } else {

            wrapper = new RequestWrapper(request);

        }

        return wrapper;
    }

	public RequestWrapper(final HttpRequestWrapperBase wrapped) {
		super(wrapped);
	}
}
