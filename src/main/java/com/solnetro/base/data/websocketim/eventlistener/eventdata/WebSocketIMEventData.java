package com.solnetro.base.data.websocketim.eventlistener.eventdata;

/**
 * Base of the data a WebSocket IM event carries to its listeners: the port of the sender that
 * raised it.
 */
public class WebSocketIMEventData {
    private final int senderPort;

    public WebSocketIMEventData(int senderPort) {
        this.senderPort = senderPort;
    }

    public final int getSenderPort() {
        return this.senderPort;
    }
}
