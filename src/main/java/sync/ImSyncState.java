package sync;

import com.solnetro.base.data.db.entities.ImTimePair;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat list's message sync: while enabled, a refresh asks the server for the messages after
 * each retry time pair (ChatListFragment keeps retryItems equal to the stored pairs).
 */
public final class ImSyncState {
    public static boolean enabled = true;
    public static final List<ImTimePair> retryItems = new ArrayList<>();
}
