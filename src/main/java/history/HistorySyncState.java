package history;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The chat window's history fetch: while enabled, showing a message at or before a pending
 * timestamp asks for the history from there; cache holds when each timestamp was last asked for.
 */
public final class HistorySyncState {
    public static boolean enabled = true;
    public static final List<Long> pendingItems = new ArrayList<>();
    public static final HashMap<Long, Long> cache = new HashMap<>();
}
