package app.gps;

import com.elvalio.itelmobiledialer.gps.GPSEvent;

/**
 * Receives every dispatched event until it asks to be removed.
 */
public interface GpsEventListener {
    /**
     * @return true to be removed from the dispatcher after handling the event
     */
    boolean performOnGPSEvent(GPSEvent gpsEvent);
}
