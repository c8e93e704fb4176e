package app.http2;

/**
 * Combines SslConnection with HttpInetConnection and declares no members of its own.
 */
public interface ManagedConnection extends SslConnection, org.apache.http.HttpInetConnection
{}
