package com.elvalio.itelmobiledialer.signalling.configuration;

/**
 * Transport that carries instant messages and call merges: the signalling channel or the web socket.
 */
public enum TransportType {
    SIP, WEB_SOCKET
}
