/*
 * Exposes one shared RtcManagerProvider whose delegate is the HttpDefaults singleton, so callers
 * reach that client through INSTANCE.
 */
package app.http4;

import com.elvalio.http.RtcManager;
import com.elvalio.http.RtcManagerProvider;

public final class HttpClientHolder implements RtcManagerProvider {
    public static final HttpClientHolder INSTANCE = new HttpClientHolder();
    public final RtcManager delegate;

    public HttpClientHolder() {
        HttpDefaults defaultClient = HttpDefaults.INSTANCE;
        this.delegate = defaultClient;
    }
}
