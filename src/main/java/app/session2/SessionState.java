/*
 * Mutable holder for a session's name, enabled flag and untyped value map.
 */
package app.session2;

import java.util.HashMap;

public final class SessionState {
    public final HashMap values = new HashMap();
    public String name;
    public boolean enabled;
}
