/*
 * Codec contract that the interceptor drives for each exchange: it writes request headers,
 * finishes the request, reads response headers, then reports the body length and opens the body
 * source.
 */
package app.http3;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.f0_2;
import okhttp3.internal.connection.k_2;
import okhttp3.k0_2;
import okhttp3.l0_2;

import okio.Sink;
import okio.Source;

public interface ExchangeCodec {

    void cancel();

    void finishRequest() throws IOException;

    void flushRequest() throws IOException;

    k_2 connection();

    Sink createRequestBody(f0_2 request, long contentLength) throws ProtocolException;

    /**
     * When expectContinue is true, a null result makes the interceptor write the request body.
     */
    k0_2 readResponseHeaders(boolean expectContinue) throws IOException;

    long reportedContentLength(l0_2 response);

    Source openResponseBody(l0_2 response);

    void writeRequestHeaders(f0_2 request) throws IOException;
}
