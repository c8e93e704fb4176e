package registry;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Cookie spec factories by lowercase name.
 */
public final class CookieSpecRegistry {

    public final ConcurrentHashMap factories = new ConcurrentHashMap();
}
