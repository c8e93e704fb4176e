/*
 * Adds access to the connection's SSLSession to the client and inet connection contracts.
 */
package app.http2;

import javax.net.ssl.SSLSession;

public interface SslConnection extends org.apache.http.HttpClientConnection, org.apache.http.HttpInetConnection
{
    SSLSession getSSLSession();
}
