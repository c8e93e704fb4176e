/*
 * Sends each new location to the registered listeners whose minimum interval and minimum distance
 * have both been exceeded. It then records the time and position on each registration it notified.
 */
package location2;

import android.location.Location;

import com.google.common.math.d_2;

import app.config.ConfigLogger;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationDispatcher {
   public final ManagerHolder manager;

   public LocationDispatcher(ManagerHolder manager) {
      this.manager = manager;
   }

   public final void dispatchLocation(Location location) {
      // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners that register or
      // unregister during a callback cause no ConcurrentModificationException.
      for (ListenerRegistration registration : (CopyOnWriteArrayList<ListenerRegistration>)this.manager.requestManager.d) {
         long currentTimeMillis = System.currentTimeMillis();
         // Skip listeners that were notified too recently.
         if (Math.abs(currentTimeMillis - registration.lastTimeMillis) < registration.minTimeMillis) {
            ConfigLogger.skipLog();
            continue;
         }

         double latitude = location.getLatitude();
         double longitude = location.getLongitude();
         d_2 currentLocation = new d_2(latitude, longitude);
         d_2 lastLocation = registration.lastLocation;
         float[] results = new float[1];
         // The distance in meters goes into results[0] and is measured from the last delivered
         // position, not the last received one.
         Location.distanceBetween(lastLocation.a, lastLocation.b, latitude, longitude, results);
         // Skip listeners for which the moved distance is too small.
         if (results[0] < registration.minDistance) {
            ConfigLogger.skipLog();
            continue;
         }

         // State changes only on delivery, so skipped updates never shift the time window or the
         // reference point.
         registration.lastTimeMillis = currentTimeMillis;
         registration.lastLocation = currentLocation;
         registration.listener.onLocationChanged(location);
      }
   }
}
