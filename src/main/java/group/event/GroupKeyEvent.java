/*
 * Immutable EventData carrying a single group key string set in the constructor.
 */
package group.event;

import com.solnetro.base.apputil.dialer.EventData;

public final class GroupKeyEvent extends EventData {
    public final String groupKey;

    public GroupKeyEvent(String groupKey) {
        this.groupKey = groupKey;
    }
}
