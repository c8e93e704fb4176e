/*
 * Receiver that, on any broadcast, calls g() on every g_2 held in g_2.l while holding the g_2.k
 * lock, then unregisters itself.
 */
package app.firebase.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import app.firebase.core.g_2;

public final class AppBackgroundReceiver extends BroadcastReceiver {
    public static final AtomicReference receiverRef = new AtomicReference();
    public final Context context;

    public AppBackgroundReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (g_2.k) {
            Iterator it = g_2.l.values().iterator();
            while (it.hasNext()) {
                ((g_2) it.next()).g();

            }
        }
        // Unregistering here means one registration gives at most one delivery; it must be
        // registered again to react to a later broadcast.
        this.context.unregisterReceiver(this);
    }
}
