/*
 * Keeps a read-only table from int codes to message names, filled once at class load through
 * MediaExtensionUtil.putEntries. Lookups fall back to a readable text for unknown codes.
 */
package error.codes;

import util.StringUtil;

import io.MediaExtensionUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ErrorCodes {

    public static final Map messages;

    static {
        Map map = new HashMap<>();
        MediaExtensionUtil.putEntries(0, map, "SUCCESS", 10000, "INTERNAL_ERROR");
        MediaExtensionUtil.putEntries(10100, map, "SCAN_RESULT_ERROR", 11000, "LOCATION_CLOUD_ERROR");
        // After wrapping, any later put throws UnsupportedOperationException.
        messages = Collections.unmodifiableMap(map);
    }

    public static String messageFor(int i) {
        // The int is boxed for the lookup. A code with no entry gets "unknown error code:" joined
        // with the code.
        String string = (String) messages.get(i);
        if (string==null){
            string= StringUtil.concat("unknown error code:", i);
        }
        return string;
    }

}
