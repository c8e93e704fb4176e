/*
 * Adds headers to outgoing HTTP requests, taking values from the request parameters and falling
 * back to mTarget. Mode 0 adds the collection stored under "http.default-headers" to every
 * non-CONNECT request. Any other mode sets a User-Agent from "http.useragent" when d reports false
 * for that header.
 */
package app.http;

import androidx.appcompat.app.n0_2;

import app.http.params.HttpParams;
import app.http.protocol.HttpRequestContext;

import com.elvalio.http.Header;
import com.elvalio.http.HttpRequest;
import com.elvalio.http.HttpRequestInterceptor;

import java.util.Collection;
import java.util.Iterator;

public final class RequestHeaderInterceptor implements HttpRequestInterceptor {

    public int mode;
    /**
     * The fallback used when the parameters give no value: a header collection in mode 0, or a
     * User-Agent string in the other modes.
     */
    public final Object mTarget;

    public RequestHeaderInterceptor(int mode) {

        // The mode becomes either 0 or 1: a value of 1 is kept and any other value becomes 0.
        this ( mode != 1 ? 0 : 1, 0 );
    }

    public RequestHeaderInterceptor(int mode, int subMode) {

        this.mode = mode;
        this.mTarget = null;
    }

    @Override
    public final void process(HttpRequest request, HttpRequestContext context) {

        Collection c;
        String useragent;
        n0_2 wrapper;

        switch (mode) {
            case 0:

                if ( !request.getRequestLine().getMethod().equalsIgnoreCase ( "CONNECT" ) ) {

                    wrapper = (n0_2) request;
                    // Parameters take precedence, and mTarget is used only when
                    // "http.default-headers" is missing.
                    c = (Collection) (wrapper.i().getParameter("http.default-headers"));

                    if ( c == null ) {
                        c = (Collection) mTarget;
                    }

                    if (c != null) {
                        Iterator i = c.iterator();
                        while ( i.hasNext() ) {
                            Header header = (Header) i.next();
                            // Each header in the collection is passed in turn to a, in the
                            // collection's iteration order.
                            wrapper.a(header);
                        }
                    }
                }
                break;
            default:

                wrapper = (n0_2) request;
                if ( !wrapper.d ( "User-Agent" ) ) {

                    String value = null;
                    HttpParams params = wrapper.i();

                    // A request without parameters falls back to mTarget; if that is also null, no
                    // User-Agent is set.
                    if ( params != null) {
                        useragent = (String) (params.getParameter("http.useragent"));
                        value = useragent;
                    }

                    if (value == null) {
                        value = (String) this.mTarget;
                    }

                    if ( value != null ) {
                        wrapper.b("User-Agent", value);
                    }
                }
        }
    }
}
