package com.solnetro.base.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.SystemClock
import com.solnetro.base.data.preference.PreferenceDataManager
import timber.log.Timber

/**
 * Keeps the difference between network time and the device's clock, and makes the notification
 * channel of the live location service.
 */
class SNTPHelper {
    companion object {
        /** The channel id that LocationService posts under. */
        private const val LOCATION_CHANNEL = "location"

        /**
         * Stores network time less device time, where the system has network time; otherwise the
         * stored difference stays as it was.
         */
        @JvmStatic
        fun timeDiff() {
            if (Build.VERSION.SDK_INT < 33) return
            try {
                val difference = SystemClock.currentNetworkTimeClock().millis() - System.currentTimeMillis()
                PreferenceDataManager.setTimeAdjustment(difference)
            } catch (e: Exception) {
                Timber.w("No network time: %s", e.message)
            }
        }

        fun createNotificationChannelForLocationService(context: Context) {
            if (Build.VERSION.SDK_INT < 26) return
            val channel = NotificationChannel(LOCATION_CHANNEL, "Location", NotificationManager.IMPORTANCE_LOW)
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
    }
}
