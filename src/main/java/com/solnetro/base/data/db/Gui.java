/*
 * Holds one lazily created Handler bound to the main looper and posts runnables to it, either at
 * once or at a given time.
 */
package com.solnetro.base.data.db;

import android.os.Handler;
import android.os.Looper;

public class Gui {

    private static volatile Gui instance = null;

    private Handler handler;

    private Gui() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }


    public static Gui get() {
        if (instance == null) {
            synchronized (Gui.class) {
                if (instance == null)
                    instance = new Gui();
            }
        }
        return instance;
    }

    public void run(Runnable runnable) {
        handler.post(runnable);
    }

    public void run(Runnable runnable, Long time) {
        // time is an absolute SystemClock.uptimeMillis() value, not a delay.
        handler.postAtTime(runnable, time);
    }
}
