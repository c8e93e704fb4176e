/*
 * Receives one round of fused location updates for GpsServiceProvider. Availability changes are
 * logged, and loss of availability is dispatched as an event to GPS listeners. The newest location
 * of a result goes to the provider's country detection. After its first result the callback
 * unregisters itself from the client it was created with, so each instance handles a single
 * result.
 */
package app.gps;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.elvalio.itelmobiledialer.gps.GPSEvent;

import java.util.List;

import timber.log.Timber;

public final class FusedLocationCallback extends LocationCallback {
    public final GpsServiceProvider provider;
    public final FusedLocationProviderClient client;
    public FusedLocationCallback(GpsServiceProvider provider, FusedLocationProviderClient client) {
        super();
        this.provider = provider;
        this.client = client;
    }
    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        super.onLocationAvailability(locationAvailability);
        // Unavailable is reported as FAILED_TO_GET_COUNTRY_INFO.
        boolean isLocationAvailable = locationAvailability.isLocationAvailable();
        Timber.d("getLocationFromFusedLocationProvider isLocationAvailable: %s",
                isLocationAvailable);
        if (!isLocationAvailable) {
            GpsEventDispatcher.getInstance().dispatchEvent(GPSEvent.FAILED_TO_GET_COUNTRY_INFO);
        }
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        List<Location> locations = locationResult.getLocations();
        // Locations arrive oldest first, so the last entry is the most recent; an empty list
        // yields null.
        Location currentLocation = locations.size() == 0 ? null : locations.get(locations.size() - 1);
        Timber.d("getLocationFromFusedLocationProvider Latitude: %s, Longitude: %s",
                currentLocation.getLatitude(),
                currentLocation.getLongitude());
        provider.detectCountry(currentLocation);
        // Unregistering here makes the callback one-shot; requestFusedLocation creates a new
        // instance for the next request.
        client.removeLocationUpdates(this);
    }
}
