/*
 * Process-wide static state: retry threads keyed by peer id, plus three local string fields.
 */
package e2e;

import java.util.HashMap;

public abstract class ThreadRegistry {
    public static String localKey;
    public static String localToken;
    public static String localUser;
    public static final HashMap threads = new HashMap();
}
