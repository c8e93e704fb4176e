package com.elvalio.itelmobiledialer.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One handler on the main thread for posting work to the UI.
 */
public final class MainHandler {

    private static Handler handler;

    private MainHandler() {
    }

    public static synchronized Handler get() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static Handler getHandler() {
        return get();
    }

    public static Handler getUiHandler() {
        return get();
    }

    public static Handler getDefaultHandler() {
        return get();
    }
}
