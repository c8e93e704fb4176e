/*
 * Runs Runnables after a delay, on the main thread or on a second Handler, through a lazily
 * created shared instance. The main-thread Handler uses Looper.getMainLooper(). The other Handler
 * is bound to the Looper of whichever thread first asks for it. Tasks given to
 * waitInBackGroundAndRunInGui go through neither Handler, so neither remove method cancels them.
 */
package com.solnetro.base.util;

import android.os.Handler;
import android.os.Looper;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;

public class Delayer {
    private static Delayer delayer;
    private Handler handler = null;
    private Handler guiHandler = null;

    public static  Delayer get() {
        if (delayer == null) {
            delayer = new Delayer();
        }
        return delayer;
    }


    private Handler getGuiHandler() {
        if (guiHandler == null) {
            guiHandler = new Handler(Looper.getMainLooper());
        }
        return guiHandler;
    }

    private Handler getHandler() {
        if (handler == null) {
            // new Handler() binds to the calling thread's Looper and throws if that thread has
            // none.
            handler = new Handler();
        }
        return handler;
    }

    private static void sleepThenRun(final long milis, final Runnable runnable) {
        try {
            // Blocks the current thread for the whole delay, then passes the task to
            // Gui.get().run; an interrupt ends the wait, and the task is then never passed on.
            Thread.sleep(milis);
            Gui.get().run(runnable);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void removeBGCallback(Runnable runnable) {
        getHandler().removeCallbacks(runnable);
    }
    public void removeGuiCallback(Runnable runnable) {
        getGuiHandler().removeCallbacks(runnable);
    }

    public void runInBGAfter(Runnable runnable, long millis) {
        getHandler().postDelayed(runnable, millis);
    }

    public void runInGUIAfter(Runnable runnable, long millis) {
        getGuiHandler().postDelayed(runnable, millis);

    }

    public void waitInBackGroundAndRunInGui(Runnable runnable, long millis) {
        Executor.ex(() -> sleepThenRun(millis, runnable));
    }
}
