package support;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.annotation.RequiresApi;

/** The channel of the ongoing "fetching GPS" notification (API 26 and later). */
@RequiresApi(26)
public final class NotificationChannels {

    public static final String FETCH_GPS_CHANNEL_ID = "FetchGPS";

    private NotificationChannels() {
    }

    public static NotificationChannel create() {
        return new NotificationChannel(FETCH_GPS_CHANNEL_ID, "Fetch GPS", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configure(NotificationChannel channel) {
        channel.setDescription("Fetching GPS information");
    }
}
