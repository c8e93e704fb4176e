package app.http2;

import com.elvalio.http.i_2;

import javax.net.ssl.SSLSession;

/**
 * Adds access to the connection's SSL session on top of both base interfaces.
 */
public interface SslConnection extends com.elvalio.http.f_2, i_2
{
    SSLSession getSSLSession();
}
