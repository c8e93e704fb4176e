package com.solnetro.base.apputil.dialer;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers each DialerEvent with its payload to the registered DialerListeners, on the main
 * thread, in the order they registered; a listener that returns true consumes the event.
 */
public class DialerEventHook {
    private static final DialerEventHook instance = new DialerEventHook();

    private final List<DialerListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DialerEventHook getInstance() {
        return instance;
    }

    public synchronized void addListener(DialerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(DialerListener listener) {
        listeners.remove(listener);
    }

    public void dispatchEvent(DialerEvent event, EventData data) {
        handler.post(() -> {
            List<DialerListener> copy;
            synchronized (this) {
                copy = new ArrayList<>(listeners);
            }
            for (DialerListener listener : copy) {
                if (listener.performOnEvent(event, data)) {
                    return;
                }
            }
        });
    }
}
