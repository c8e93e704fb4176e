/*
 * RequestHandler whose handle, for kind 0 and a request whose scheme starts with http, builds an
 * n_2 around this handler and the caller's cancellable, creates a fresh e_2 and passes the
 * request, 0, that e_2 and the n_2 to a on ion.a_3, then returns the e_2. Every other kind returns
 * null.
 */
package app.network.ion;

import com.koushikdutta.async.future.d_2;
import com.koushikdutta.async.http.f_2;
import com.koushikdutta.async.http.l_2;
import com.koushikdutta.ion.g_2;
import com.koushikdutta.ion.n_2;

public final class HttpRequestHandler extends RequestHandler {
    public final int kind;
    public HttpRequestHandler(int kind) {
        this.kind =kind;
    }

    @Override
    public final d_2 handle(g_2 ion, l_2 request, final com.koushikdutta.async.future.e_2 cancellable) {
        com.koushikdutta.async.http.e_2 cancellable2 = null;
        switch(kind){
            case 0:{
                // Only http(s) URIs are served; anything else yields null
                if (request.c.getScheme() != null && request.c.getScheme().startsWith("http")) {
                    f_2 httpClient = ion.a_3;
                    n_2 byteArrayCoder = new n_2(1, this, cancellable);
                    cancellable2 = new com.koushikdutta.async.http.e_2();
                    httpClient.a(request, 0, cancellable2, byteArrayCoder);
                }
                return cancellable2;
            }
            default:{
                return null;
            }
        }
    }
}
