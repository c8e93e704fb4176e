/*
 * Writes one debug log line about the dialer service's state. The line gives the caller's tag
 * number, the current thread name, the service, whether it is running and in the foreground, and
 * whether notification 40002 is active.
 */
package app.notification2;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.itelmobiledialer.service.DialerService;

import app.helper.AppUtils;

import timber.log.Timber;

public final class ServiceStatusLogger {
    public static int loggedCount;
    public Context context;
    public String title;
    public Bitmap icon;
    public PendingIntent contentIntent;
    public PendingIntent deleteIntent;
    public String text;
    public Service service;

    /**
     * n only identifies the call site in the log; it does not change what is checked.
     */
    public static void logServiceStatus(Service s, int n) {
        Timber.d(
                "from %s, Thread %s, service %s, isServiceRunning %s, isServiceRunningInForeground: %s, isNotificationActive: %s",
                n,
                Thread.currentThread().getName(),
                s,
                AppUtils.isServiceRunning(s, DialerService.class),
                AppUtils.isDialerServiceForeground(s),
                Util.isNotificationActive(
                        AppContext.getAccess().getContext(),
                        40002
                )
        );
    }
}
