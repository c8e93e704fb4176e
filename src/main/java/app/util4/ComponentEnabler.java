/*
 * Turns an app component on or off in the package manager, selected by its class and the calling
 * context, and logs the outcome under one shared tag. Any failure is logged rather than thrown.
 */
package app.util4;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.work.Logger;

public abstract class ComponentEnabler {
    public static final String TAG = Logger.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> klass, boolean enabled) {
        try {
            PackageManager pm = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, klass.getName());
            // DONT_KILL_APP keeps the running process alive while the component state changes.
            pm.setComponentEnabledSetting(componentName, enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            Logger.get().debug(TAG, String.format("%s %s", klass.getName(), enabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            Logger.get().debug(TAG, String.format("%s could not be %s", klass.getName(), (enabled ? "enabled" : "disabled")), e);
        }
    }
}
