/*
 * Performs the network round trip of one call. It writes the request headers through the
 * exchange's codec, then writes the body when the method permits one, reading headers early first
 * when the request carries "Expect: 100-continue". It then finishes the request, reads the
 * response headers and attaches a body source that reads from the codec. The exchange (a q1_2) is
 * shared state: its b is the call, c the event listener, e the ExchangeCodec and f the connection.
 * Headers are written before the body, and the body before finishRequest. Every IOException is
 * passed to exchange.j before being rethrown.
 */
package app.http3;

import androidx.camera.camera2.internal.q1_2;

import java.io.IOException;
import java.net.ProtocolException;

import kotlin.text.r_2;

import okhttp3.f0_2;
import okhttp3.internal.connection.c_2;
import okhttp3.internal.connection.k_2;
import okhttp3.j0_2;
import okhttp3.k0_2;
import okhttp3.l0_2;
import okhttp3.m0_2;
import okhttp3.m_2;
import okhttp3.n0_2;
import okhttp3.v_2;
import okhttp3.w_2;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

import kotlin.jvm.internal.Intrinsics;
import app.http.ResponseBodies;
import app.util3.HttpMethods;

public final class BridgeInterceptor implements w_2 {

    /**
     * When true, a 101 response gets ResponseBodies.EMPTY instead of a body opened from the codec.
     */
    private final boolean webSocket;

    public BridgeInterceptor(boolean webSocket) {
        this.webSocket = webSocket;
    }

    @Override
    public l0_2 intercept(v_2 chain) {
        try {
            // The chain must be an InterceptorChain; any other v_2 fails this cast, and a null
            // exchange fails the check below.
            q1_2 exchange = ((InterceptorChain) chain).exchange;
            l0_2 response;

            Intrinsics.checkNotNull(exchange);
            okhttp3.internal.connection.h_2 realCall = (okhttp3.internal.connection.h_2) exchange.b;
            m_2 eventListener = (m_2) exchange.c;
            f0_2 request = ((InterceptorChain) chain).request;

            j0_2 requestBody = request.d;

            // Guards exchange.i() so that it runs once on every path that reaches a response:
            // either right after the early header read or after the normal one.
            boolean invokeStartEvent = true;

            // Taken before the headers are written and stored as the builder's k; l is taken after
            // the headers are read, so a send at 1000 ms and headers at 1250 ms give k=1000 and
            // l=1250.
            long sentRequestMillis = System.currentTimeMillis();

            final ExchangeCodec exchangeCodec = (ExchangeCodec) exchange.e;
            try {
                // getClass and checkNotNullParameter only null-check the listener and the call;
                // either being null throws NullPointerException here.
                eventListener.getClass();
                Intrinsics.checkNotNullParameter(realCall, "call");
                exchangeCodec.writeRequestHeaders(request);
                eventListener = (m_2) exchange.c;
                realCall = (okhttp3.internal.connection.h_2) exchange.b;
                eventListener.getClass();
                Intrinsics.checkNotNullParameter(realCall, "call");
            } catch (IOException e) {
                eventListener = (m_2) exchange.c;
                realCall = (okhttp3.internal.connection.h_2) exchange.b;
                eventListener.getClass();
                Intrinsics.checkNotNullParameter(realCall, "call");
                // Every write or read failure goes through exchange.j before being rethrown, so
                // the exchange sees each failure.
                exchange.j(e);
                throw e;
            }

            k0_2 responseBuilder = null;
            if (HttpMethods.permitsRequestBody(request.b) && requestBody != null) {
                // With r_2.c0 matching "100-continue" against the Expect header, headers are read
                // with g(true) before any body is written; a non-null builder from that read means
                // the body is never sent.
                if (r_2.c0("100-continue", request.c.a("Expect"), true)) {
                    exchange.e();
                    responseBuilder = exchange.g(true);
                    exchange.i();
                    invokeStartEvent = false;
                }

                if (responseBuilder == null) {
                    // A duplex body's sink is left open for writing after this method returns; a
                    // non-duplex body is written in full and its sink is closed, which ends the
                    // body.
                    if (requestBody.isDuplex()) {
                        exchange.e();
                        final Sink sink = exchange.d(request, true);
                        final BufferedSink bufferedSink = Okio.buffer(sink);
                        requestBody.writeTo(bufferedSink);
                    } else {
                        final Sink sink = exchange.d(request, false);
                        final BufferedSink bufferedSink = Okio.buffer(sink);
                        requestBody.writeTo(bufferedSink);
                        bufferedSink.close();
                    }
                } else {
                    ((okhttp3.internal.connection.h_2) exchange.b).i(exchange, true, false, null);
                    // After an early response, when the connection's g is null, the codec's
                    // connection gets k().
                    if (((k_2) exchange.f).g == null) {
                        final ExchangeCodec codec = (ExchangeCodec) exchange.e;
                        codec.connection().k();
                    }
                }
            } else {
                ((okhttp3.internal.connection.h_2) exchange.b).i(exchange, true, false, null);
            }


            // Holds when there is no body or the body is not duplex; only then is finishRequest
            // called, so a duplex body leaves the request side open.
            final boolean isDuplex = requestBody == null || !requestBody.isDuplex();
            if (isDuplex) {
                try {
                    final ExchangeCodec codec = (ExchangeCodec) exchange.e;
                    codec.finishRequest();
                } catch (IOException e) {
                    eventListener = (m_2) exchange.c;
                    realCall = (okhttp3.internal.connection.h_2) exchange.b;
                    eventListener.getClass();
                    Intrinsics.checkNotNullParameter(realCall, "call");
                    exchange.j(e);
                    throw e;
                }
            }

            // No early builder exists, so the headers are read now with g(false); the result must
            // be non-null.
            if (responseBuilder == null) {
                responseBuilder = exchange.g(false);
                Intrinsics.checkNotNull(responseBuilder);
                if (invokeStartEvent) {
                    exchange.i();
                    invokeStartEvent = false;
                }
            }

            responseBuilder.a_3 = request;
            responseBuilder.e = ((k_2) exchange.f).e;
            responseBuilder.k = sentRequestMillis;
            responseBuilder.l = System.currentTimeMillis();

            response = responseBuilder.a();

            int code = response.d;
            // A 100 status leads to exactly one more header read whose result replaces it. For
            // example, 100 then 200 leaves code at 200, while a second 100 would be returned as
            // is.
            if (code == 100) {
                responseBuilder = exchange.g(false);
                Intrinsics.checkNotNull(responseBuilder);
                if (invokeStartEvent) {

                    exchange.i();
                }

                responseBuilder.a_3 = request;
                responseBuilder.e = ((k_2) exchange.f).e;
                responseBuilder.k = sentRequestMillis;
                responseBuilder.l = System.currentTimeMillis();

                response = responseBuilder.a();
                code = response.d;
            }

            m_2 responseEventListener = (m_2) exchange.c;
            responseEventListener.getClass();
            okhttp3.internal.connection.h_2 realCall2 = (okhttp3.internal.connection.h_2) exchange.b;
            Intrinsics.checkNotNullParameter(realCall2, "call");

            k0_2 builder = response.f();
            // A 101 on a web socket gets an empty body so that the codec's stream stays free for
            // the socket.
            if (webSocket && code == 101) {
                builder.g = ResponseBodies.EMPTY;
            } else {
                try {
                    // the callees declare no checked exceptions; this keeps the IOException handler reachable
                    if (false) {
                        throw (IOException) null;
                    }
                    String contentType = l0_2.c(response, "Content-Type");
                    final ExchangeCodec codec = (ExchangeCodec) exchange.e;
                    long contentLength = codec.reportedContentLength(response);
                    final ExchangeCodec codec1 = (ExchangeCodec) exchange.e;
                    final Source source = codec1.openResponseBody(response);
                    // c_2 wraps the codec's source with the exchange and the reported length; m0_2
                    // keeps that length as its b, which the 204/205 check below reads.
                    final c_2 responseBodySource = new c_2(exchange, source, contentLength);
                    final BufferedSource buffer = Okio.buffer(responseBodySource);
                    builder.g = new m0_2(contentType, contentLength, buffer);
                } catch (IOException e) {
                    responseEventListener.getClass();
                    Intrinsics.checkNotNullParameter(realCall2, "call");
                    exchange.j(e);
                    throw e;
                }
            }
            response = builder.a();

            // "close" in the Connection header of either the request or the response calls k() on
            // the codec's connection.
            if (r_2.c0("close", response.a.c.a("Connection"), true) ||
                    r_2.c0("close", l0_2.c(response, "Connection"), true)) {
                final ExchangeCodec codec = (ExchangeCodec) exchange.e;
                codec.connection().k();
            }
            if (code == 204 || code == 205) {
                n0_2 body = response.g;
                // A body length of -1 (unknown) or 0 passes. A 204 with length 12 throws "HTTP 204
                // had non-zero Content-Length: 12".
                if ((body == null ? -1L : ((m0_2) body).b) > 0L) {
                    throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: "
                            + (body != null ? Long.valueOf(((m0_2) body).b) : null));
                }
            }
            return response;
        } catch (IOException e) {
            // the interface method declares no checked exceptions, so they are rethrown unchecked
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
