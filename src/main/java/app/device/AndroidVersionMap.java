/*
 * Builds, once at class load, a table from integer keys to Android release labels through
 * MediaExtensionUtil.putEntries and one direct put, then wraps it read-only so later writes throw.
 */
package app.device;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.MediaExtensionUtil;

public abstract class AndroidVersionMap {
    public static final Map versionNames;

    static {
        HashMap map = new HashMap();
        MediaExtensionUtil.putEntries(29, map, "Android10", 30, "Android11");
        MediaExtensionUtil.putEntries(28, map, "Android9", 26, "Android8");
        MediaExtensionUtil.putEntries(27, map, "Android8", 24, "Android7");
        map.put(25, "Android7");
        versionNames = Collections.unmodifiableMap(map);
    }
}
