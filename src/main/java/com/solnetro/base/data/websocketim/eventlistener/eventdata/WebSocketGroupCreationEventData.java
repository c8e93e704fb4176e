/*
 * Event payload carrying a group id along with the sender port that the WebSocketIMEventData base
 * stores; both are set once at construction.
 */
package com.solnetro.base.data.websocketim.eventlistener.eventdata;

/**
 * Group creation event data
 *
 */
public final class WebSocketGroupCreationEventData extends WebSocketIMEventData {
    private final String groupId;

    public final String getGroupId() {
        return this.groupId;
    }

    public WebSocketGroupCreationEventData(int senderPort, String groupId) {
        super(senderPort);
        this.groupId = groupId;
    }
}
