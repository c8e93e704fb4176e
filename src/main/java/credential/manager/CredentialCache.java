/*
 * Holds one shared, concurrent map, created once when the class loads.
 */
package credential.manager;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CredentialCache {

    public static final ConcurrentHashMap entries = new ConcurrentHashMap();

}
