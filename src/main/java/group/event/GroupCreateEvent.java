package group.event;

import com.solnetro.base.apputil.dialer.EventData;

import java.util.ArrayList;
import java.util.List;

/**
 * Event for a newly created group. The members list is stored as passed, not copied, so later
 * changes to the caller's list show through.
 */
public final class GroupCreateEvent extends EventData {
    public final List members;
    public final boolean isPublic;
    public final boolean isAdmin;
    public final String groupId;

    /**
     * Constructor for GroupCreated Event
     *
     * @param groupId   group Id
     * @param members   the group member.
     * @param isPublic  is Public/Private
     * @param isAdmin   is Group Admin
     */
    public GroupCreateEvent(String groupId, ArrayList members, boolean isPublic, boolean isAdmin) {
        this.groupId = groupId;
        this.members = members;
        this.isPublic = isPublic;
        this.isAdmin = isAdmin;
    }
}
