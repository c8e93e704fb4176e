package com.solnetro.base.im.chat_window.memory;

import com.solnetro.base.im.chat_window.ContactMessage;

import java.util.HashMap;

/**
 * Static map shared by all callers, with at most 2048 entries and no eviction.
 */
public class ContactMessageCache {
    private static final int CACHE_SIZE = 2048;

    public static HashMap<String, ContactMessage> cache=new HashMap<String, ContactMessage>();


    /**
     * Look for the given key inside the cache.
     * <p>
     * Returns true if we already have put the message in the cache
     *
     * @param key The key to the element we are looking for
     * @return true if found, false otherwise
     */
    public static boolean containsMessage(String key) {
        return cache.containsKey(key);
    }

    public static ContactMessage findMessage(String key) {
        if (cache.containsKey(key)) {
            return cache.get(key);
        } else {
            return null;
        }

    }

    public static void invalidate()
    {
        cache.clear();
    }

    /**
     * Once 2048 entries are held, every put is refused, even for a key already present. Clearing
     * the map with invalidate is the only way to free space.
     */
    public static boolean putMessage(String key, ContactMessage message) {
        if (cache.size() >= CACHE_SIZE) {
            return false;
        }

        cache.put(key, message);
        return true;
    }


}
