/*
 * Abstract base with a single handle method taking ion, request and cancelable arguments;
 * HttpRequestHandler implements it.
 */
package app.network.ion;

import com.koushikdutta.async.future.d_2;
import com.koushikdutta.async.future.e_2;
import com.koushikdutta.async.http.l_2;
import com.koushikdutta.ion.g_2;

public abstract class RequestHandler {
        public abstract d_2 handle(g_2 ion, l_2 request, e_2 cancelable);
    }
