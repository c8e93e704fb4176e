/*
 * Holds one listener's throttle limits, minimum interval and minimum distance, plus when and where
 * it was last notified; the dispatcher reads and rewrites these values.
 */
package location2;

import android.location.LocationListener;

import com.google.common.math.d_2;

import location.LocationTarget;

public final class ListenerRegistration {
   public final float minDistance;
   public final long minTimeMillis;
   /**
    * Starting at zero makes the first interval check measure from the epoch, so it passes for any
    * shorter interval.
    */
   public long lastTimeMillis = 0L;
   public d_2 lastLocation = new d_2(1);
   public final LocationListener listener;

   public ListenerRegistration(long minTimeMillis, float minDistance, LocationTarget listener) {
      this.minTimeMillis = minTimeMillis;
      this.minDistance = minDistance;
      this.listener = listener;
   }
}
