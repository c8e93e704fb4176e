/*
 * A process-wide fan-out of GPS events to registered GpsEventListener objects, created lazily by
 * getInstance with double-checked locking. Each listener that returns true from performOnGPSEvent
 * is dropped after the event. A listener can therefore stay for several events or leave after the
 * one it wanted.
 */
package app.gps;

import com.elvalio.itelmobiledialer.gps.GPSEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public final class GpsEventDispatcher {
    public static GpsEventDispatcher instance = null;

    public static GpsEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (GpsEventDispatcher.class) {
                if (instance == null) {
                    instance = new GpsEventDispatcher();
                }
            }
        }
        return instance;
    }

    public final Set<GpsEventListener> listeners = Collections.synchronizedSet(new HashSet<>());

    public final synchronized void dispatchEvent(GPSEvent gpsEvent) {
        // Iterating a synchronizedSet needs a manual lock on the set itself.
        synchronized (listeners) {
            ArrayList<GpsEventListener> listenersToRemove
                            = new ArrayList<>();

            for (GpsEventListener gpsEventListener : listeners) {
                if (gpsEventListener.performOnGPSEvent(gpsEvent)) {
                    listenersToRemove.add(gpsEventListener);
                }
            }

            listeners.removeAll(listenersToRemove);

            Timber.d("GPSServiceProvider dispatchEvent: %s", listeners.toString());
        }
    }

    public final synchronized void removeListener(GpsEventListener
                                                         gpsEventListener) {
        synchronized (listeners) {
            listeners.remove(gpsEventListener);

            Timber.d("GPSServiceProvider removeListener: %s",
                            listeners.toString());
        }
    }
}
