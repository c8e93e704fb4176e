package com.solnetro.base.data.websocketim.eventlistener;

import com.solnetro.base.data.websocketim.eventlistener.eventdata.WebSocketIMEventData;

/**
 * The common listener interface for WebSocket Events. A single listener
 * interface covers all events, while the sub type can be obtained by checking
 * the Event Type Enum.
 */
public interface WebSocketIMEventListener {
    void doOnWebSocketIMEvent(WebSocketIMEvent eventType, WebSocketIMEventData eventData);
}
