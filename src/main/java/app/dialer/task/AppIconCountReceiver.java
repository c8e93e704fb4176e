/*
 * Refreshes the launcher icon badge count whenever a broadcast carries either the missed-call
 * count signal extra or the unseen-IMs count signal extra.
 */
package app.dialer.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.solnetro.base.util.AppIconNotification;

public final class AppIconCountReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        BaseBundle extras = intent.getExtras();
        // Only the presence of a key matters, since the extra's value is never read, and a
        // broadcast with no extras at all is ignored.
        if (extras != null && (extras.containsKey("TYPE_MISSED_CALL_COUNT_SIGNAL") || extras.containsKey("TYPE_UNSEEN_IMS_COUNT_SIGNAL"))) {
            AppIconNotification.setCountInAppIcon();
        }
    }
}
