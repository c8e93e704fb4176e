package app.logging;

import android.util.Log;

/**
 * A helper class to handle logging for ServiceVerify kit.
 */
public final class LogHelper {

    /**
     * Set once in the static block; it picks the logging backend for every method below.
     */
    public boolean libraryAvailable;

    public static final LogHelper INSTANCE;

    // Falls back to android.util.Log when the AppGallery log library is not on the classpath
    static {
        LogHelper helper = new LogHelper();
        try {
            // Only the class is probed here, so ServiceVerifyLogger is never touched when the
            // library is absent.
            Class.forName("com.huawei.appgallery.log.LogAdaptor");
            helper.libraryAvailable = true;
        } catch (ClassNotFoundException e) {
            helper.libraryAvailable = false;
        }
        INSTANCE = helper;
    }

    public final void error(String tag, String msg) {
        if (libraryAvailable) {
            ServiceVerifyLogger.instance.e(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }

    public final void errorWithException(String tag, String msg, Exception e) {
        if (libraryAvailable) {
            ServiceVerifyLogger.instance.e(tag, msg, e);
        } else {
            Log.e(tag, msg, e);
        }
    }

    public final void info(String tag, String msg) {
        if (libraryAvailable) {
            ServiceVerifyLogger.instance.i(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    /**
     * The tag is fixed to X509CertUtil for every caller.
     */
    public final void warning(String msg) {
        if (libraryAvailable) {
            ServiceVerifyLogger.instance.w("X509CertUtil", msg);
        } else {
            Log.w("X509CertUtil", msg);
        }
    }
}
