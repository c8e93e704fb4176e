/*
 * Passes a background-state flag to registered listeners of every g_2 in g_2.l whose e flag is
 * set, all under the g_2.k lock. Each listener is a d_2 whose field a names a g_2. When the flag
 * is false, that g_2's h supplier yields a c9.c_2 whose b() is called.
 */
package app.firebase.core;

import android.util.Log;

import com.google.android.gms.common.api.internal.b_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import app.firebase.core.d_2;
import app.firebase.core.g_2;

public final class BackgroundStateNotifier implements b_2 {
    public static final AtomicReference notifierRef = new AtomicReference();

    @Override
    public final void a(boolean z) {

        synchronized (g_2.k) {
            // Walking a snapshot lets listener calls add or remove entries in g_2.l without
            // disturbing this loop.
            Iterator it = new ArrayList(g_2.l.values()).iterator();
            while (it.hasNext()) {
                g_2 firebaseApp = (g_2) it.next();
                if (firebaseApp.e.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    Iterator it2 = firebaseApp.i.iterator();
                    while (it2.hasNext()) {
                        final g_2 firebaseApp2 = ((d_2) it2.next()).a;
                        if (z) {
                            // getClass() only throws on a null entry; a true flag otherwise causes
                            // no action.
                            firebaseApp2.getClass();
                        } else {
                            ((c9.c_2) firebaseApp2.h.get()).b();
                        }
                    }
                }
            }
        }
    }
}
