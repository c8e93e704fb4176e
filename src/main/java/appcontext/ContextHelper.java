package appcontext;

import android.content.Context;

import com.solnetro.base.apputil.arch.AppContext;

/**
 * Makes a context known to AppContext before the Application's onCreate runs, for code that runs
 * from attachBaseContext on.
 */
public final class ContextHelper {

    private ContextHelper() {
    }

    /**
     * Keeps an already set context unless replace is true.
     */
    public static void setup(Context context, boolean replace) {
        if (replace || AppContext.context == null) {
            AppContext.getAccess().setContext(context);
        }
    }
}
