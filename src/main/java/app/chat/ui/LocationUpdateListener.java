package app.chat.ui;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.alaap.app.R;

import app.parcel2.LocationFinder;

import java.util.Timer;

/**
 * Delivers the first location update to the request's callback and stops both listeners of the request.
 */
public final class LocationUpdateListener implements LocationListener {

	/**
	 * 0 marks this listener as the request's first listener; any other value makes it the second.
	 * Each one removes the other when it succeeds.
	 */
	public final int action;

	public final LocationFinder request;

	public LocationUpdateListener(LocationFinder request, int action) {
		this.action = action; this.request = request;
	}

	@Override
	public void onLocationChanged(Location location) {
		Object request = this.request;
		// Any location delivered through either branch cancels the request's timer first, so the
		// timeout path cannot also fire for that request.
		switch (this.action) {
			case 0:
				((Timer)((LocationFinder)request).timer).cancel();
				// In the first-listener branch a null location is not delivered, but both
				// listeners are still removed.
				if (location != null) {
					((LocationCallback)((LocationFinder)request).callback).onLocationFound(location);
				}
				((LocationManager)((LocationFinder)request).locationManager).removeUpdates((LocationListener)this);
				((LocationManager)((LocationFinder)request).locationManager).removeUpdates((LocationListener)((LocationFinder)request).secondListener);return;
			default:
				// The second-listener branch only acts when a callback is set and the location is
				// non-null; otherwise the update is ignored and both listeners stay registered.
				if (((LocationCallback)((LocationFinder)request).callback) != null && location != null) {
					((Timer)((LocationFinder)request).timer).cancel();
					((LocationCallback)((LocationFinder)request).callback).onLocationFound(location);
					((LocationManager)((LocationFinder)request).locationManager).removeUpdates((LocationListener)this);
					((LocationManager)((LocationFinder)request).locationManager).removeUpdates((LocationListener)((LocationFinder)request).firstListener);
				}
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {
		// Both branches report the same locationIsNotAvailable message through the request's
		// callback, resolved with the request's context.
		switch (this.action) {
			case 0:
				((LocationCallback)((LocationFinder)this.request).callback).onLocationError(((Context)((LocationFinder)this.request).context).getString(R.string.locationIsNotAvailable)); break;
			default:
				((LocationCallback)((LocationFinder)this.request).callback).onLocationError(((Context)((LocationFinder)this.request).context).getString(R.string.locationIsNotAvailable)); return;
		}
	}
}
