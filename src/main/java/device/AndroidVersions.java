package device;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AndroidVersions {
    public static final Map versionNames;

    static {
        HashMap map = new HashMap();
        io.MediaExtensionUtil.putEntries(29,map,"Android10",30,"Android11");
        io.MediaExtensionUtil.putEntries(28,map,"Android9",26,"Android8");
        io.MediaExtensionUtil.putEntries(27,map,"Android8",24,"Android7");
        map.put(25,"Android7");
        // Read-only from here on, so put throws UnsupportedOperationException. Keys are boxed
        // Integers, so look up with an int.
        versionNames = Collections.unmodifiableMap(map);
    }
}
