package location;

import android.location.LocationListener;

/** A listener registered for location updates with its minimum time and distance (ListenerRegistration). */
public interface LocationTarget extends LocationListener {
}
