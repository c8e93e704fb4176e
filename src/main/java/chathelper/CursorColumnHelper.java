package chathelper;

import com.solnetro.base.data.db.entities.message.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import dashboard.DashboardBinding;

/**
 * The chat rows on screen, by the call id of the message each one shows.
 */
public final class CursorColumnHelper {

    private static final ConcurrentHashMap<String, WeakReference<DashboardBinding>> rows = new ConcurrentHashMap<>();

    private CursorColumnHelper() {
    }

    /**
     * A row puts itself in when it binds a message; a row that was dropped is not returned.
     * The row's entry for the message it showed before goes, as do the entries of dropped rows.
     */
    public static void register(String callerId, DashboardBinding row) {
        rows.values().removeIf(ref -> ref.get() == null || ref.get() == row);
        rows.put(callerId, new WeakReference<>(row));
    }

    /**
     * The row that shows the message, or null when none is on screen.
     */
    public static DashboardBinding getViewHolder(Message message) {
        WeakReference<DashboardBinding> ref = rows.get(message.callerId);
        return ref == null ? null : ref.get();
    }
}
