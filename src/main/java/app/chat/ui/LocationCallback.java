/*
 * Receives the outcome of a location request: a found location or an error message.
 */
package app.chat.ui;

import android.location.Location;

public interface LocationCallback {
	void onLocationFound(Location location);
	void onLocationError(String message);
}
