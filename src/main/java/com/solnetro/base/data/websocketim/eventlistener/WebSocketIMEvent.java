package com.solnetro.base.data.websocketim.eventlistener;

/**
 * The Event Type for WebSocket Client. Every supported event type must be
 * declared here to maintain an event dispatch channel
 */
public enum WebSocketIMEvent {

    /**
     * Response received after user sign up on the server
     *
     */
    SIGN_UP_RESPONSE_EVENT,

    /**
     * Connection status of the client changed
     *
     */
    CONNECTION_STATUS_CHANGE_EVENT,

    /**
     * When a new chat session is created
     *
     */
    CREATE_SESSION_EVENT,

    /**
     * When a group creation response is received from the server
     *
     */
    GROUP_CREATION_RESPONSE_EVENT,

    /**
     * When a new group is created
     *
     */
    GROUP_CREATION_EVENT,

    /**
     * When there is a group modification
     */
    GROUP_MODIFICATION_EVENT
}
