package app.http2;

import com.elvalio.http.i_2;

/**
 * Combines SslConnection with i_2 and declares no members of its own.
 */
public interface ManagedConnection extends SslConnection, i_2
{}
