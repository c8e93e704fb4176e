package location;

import android.location.LocationListener;

// A listener that ListenerRegistration hands location fixes to.
public interface LocationTarget extends LocationListener {
}
