package appinit;

import android.content.Context;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;

/**
 * Points the app-wide holders at the application context, for screens that prepare the dialer
 * once sign-up is done.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void initialize(Context context) {
        Context appContext = context.getApplicationContext();
        AppContext.getAccess().setContext(appContext);
        Supplier.initialize(appContext);
    }
}
