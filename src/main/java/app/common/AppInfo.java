/*
 * Reads two pieces of app metadata from the Android framework: the resource id a style attribute
 * holds, and a package's version name, looked up through an application context kept in a static
 * field.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;

import com.elvalio.itelmobiledialer.util.Logger;

abstract public class AppInfo {
    public static int getThemeResourceId(int attrId, Context context) {
        int[] attrs = {attrId};
        // Attributes resolve against the fixed Animation_Activity style, not the context's current
        // theme, and recycle() must run before the return so the TypedArray can be reused.
        final TypedArray ta = context.obtainStyledAttributes(android.R.style.Animation_Activity, attrs);
        final int index = 0;
        // -1 comes back when the style does not define the attribute, so callers must check for
        // it.
        final int resourceId = ta.getResourceId(index, -1);
        ta.recycle();
        return resourceId;
    }
    /**
     * Returns the versionName of the package named packageName, or an empty string if the context is unset, the
     * package is missing or anything is thrown.
     */
    public static String getAppVersion(String packageName) {
        Context context = com.solnetro.base.apputil.arch.AppContext.context;
        if (context == null) {
            return "";
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log("f", "getVersion NameNotFoundException : " + e.getMessage());
            return "";
        } catch (Exception e2) {
            Logger.log("f", "getVersion: " + e2.getMessage());
            return "";
        }
        catch (Throwable e2) {
            Logger.log("f", "throwable");
            return "";
        }
    }
}
