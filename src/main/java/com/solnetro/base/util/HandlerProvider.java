package com.solnetro.base.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler of the main thread, shared.
 */
public class HandlerProvider {
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static Handler getUiHandler() {
        return uiHandler;
    }
}
