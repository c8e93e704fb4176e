/*
 * Immutable EventData carrying a single group id string set in the constructor.
 */
package group.event;

import com.solnetro.base.apputil.dialer.EventData;

public final class GroupIdEvent extends EventData {
    public final String groupId;

    public GroupIdEvent(String groupId) {
        this.groupId = groupId;
    }
}
