package app.listeners2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;


import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class SystemHelper {

    /**
     * The channel ID "FetchGPS" identifies the channel on the device, so changing it creates a
     * separate channel.
     */
    public static NotificationChannel createGpsChannel() {
        return new NotificationChannel("FetchGPS", "FetchingGPSInfo",
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * A cleared sound takes effect only if set before the channel is created with
     * NotificationManager.
     */
    public static void muteChannel(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The order follows Files.createSymbolicLink: src is the link to create and dest its target.
     * It throws if src already exists.
     */
    public static void createSymbolicLink(Path src, Path dest, FileAttribute<?>[] attr) throws IOException {
        Files.createSymbolicLink(src, dest, attr);
    }
}
