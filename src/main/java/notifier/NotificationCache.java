package notifier;

import android.content.Context;

/**
 * NotificationHelper's store of notification state for the process, made once in
 * BaseApplication.onCreate on the application context.
 */
public final class NotificationCache {
    public final Context context;

    public NotificationCache(Context context) {
        this.context = context;
    }
}
