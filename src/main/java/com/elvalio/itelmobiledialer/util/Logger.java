package com.elvalio.itelmobiledialer.util;

import android.os.Bundle;
import android.widget.Toast;

import com.solnetro.base.apputil.arch.AppContext;

import java.util.List;

import timber.log.Timber;

/**
 * The screens' log lines, and short messages shown to the user as toasts.
 */
public final class Logger {

    private static final String TAG = "Dialer";

    private Logger() {
    }

    public static void log(Object message) {
        Timber.tag(TAG).d(String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void d(String message) {
        Timber.tag(TAG).d(message);
    }

    public static void debug(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void info(String message) {
        Timber.tag(TAG).i(message);
    }

    public static void info(String tag, String message) {
        Timber.tag(tag).i(message);
    }

    public static void e(String message) {
        Timber.tag(TAG).e(message);
    }

    public static void error(String message) {
        Timber.tag(TAG).e(message);
    }

    public static void logError(String message) {
        Timber.tag(TAG).e(message);
    }

    public static void logMessage(String message) {
        Timber.tag(TAG).i(message);
    }

    public static void logExtras(Bundle extras) {
        if (extras == null) {
            Timber.tag(TAG).d("no extras");
            return;
        }
        for (String key : extras.keySet()) {
            Timber.tag(TAG).d("%s = %s", key, extras.get(key));
        }
    }

    public static void logList(List<?> items) {
        Timber.tag(TAG).d("%s", items);
    }

    /**
     * Shows the message to the user for a short time.
     */
    public static void toast(String message) {
        Toast.makeText(AppContext.context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(String message) {
        toast(message);
    }

    public static void showToast(String message) {
        toast(message);
    }

    public static void showMessage(String message) {
        toast(message);
    }
}
