/*
 * Process-wide event bus for WebSocket IM events: listeners register on the shared INSTANCE, and
 * events reach every registered listener in registration order. dispatchEvent passes the
 * notification as a Runnable to Gui.get().run, while notifyListeners calls the listeners at once
 * on the caller's thread. All instances share one static list.
 */
package com.solnetro.base.data.websocketim.eventlistener;

import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.websocketim.eventlistener.eventdata.WebSocketIMEventData;

import java.util.ArrayList;

public final class WebSocketIMEventHock {
    public static final WebSocketIMEventHock INSTANCE;

    /**
     * A listener added twice is called twice per event, and remove drops only its first
     * occurrence.
     */
    private static ArrayList<WebSocketIMEventListener> listenerList;

    private WebSocketIMEventHock() {}

    public static void notifyListeners(WebSocketIMEvent event, WebSocketIMEventData eventData) {
        dispatchToListeners(event, eventData);
    }

    private static final void dispatchToListeners(WebSocketIMEvent event, WebSocketIMEventData eventData) {
        // Adding or removing a listener from inside a callback changes the list during this
        // for-each loop, which makes ArrayList throw ConcurrentModificationException.
        for (WebSocketIMEventListener listener : listenerList) {
            listener.doOnWebSocketIMEvent(event, eventData);
        }
    }

    public final void dispatchEvent(WebSocketIMEvent event, WebSocketIMEventData eventData) {
        Gui.get().run(() -> notifyListeners(event, eventData));
    }

    public final void startListening(WebSocketIMEventListener listener) {
        listenerList.add(listener);
    }

    public final void stopListening(WebSocketIMEventListener listener) {
        listenerList.remove(listener);
    }

    static {
        INSTANCE = new WebSocketIMEventHock();
        listenerList = new ArrayList<>();
    }
}
