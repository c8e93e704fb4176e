/*
 * Lists the two subscription transports: SIP and WebSocket.
 */
package com.elvalio.itelmobiledialer.signalling.configuration;

public enum SubscriptionTransportType {
    SIP, WEB_SOCKET
}
