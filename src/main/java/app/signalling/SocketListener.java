/*
 * Declares one no-argument callback, onSocketReady, for socket providers.
 */
package app.signalling;

public interface SocketListener {
    void onSocketReady();
}
