package group.event;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.apputil.dialer.EventData;

import java.util.List;

public final class GroupMembersChangeEvent extends EventData {
    public final List members;
    public final String groupId;
    public final boolean isAdd;
    public final boolean isNotify;

    /**
     * Constructor for Group members change Event model
     *
     * @param groupId    String group id
     * @param members    member array list
     * @param isAdd      is added or delete.
     */
    public GroupMembersChangeEvent(String groupId, List members, boolean isAdd, boolean isNotify) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");

        this.groupId = groupId;
        this.members = members;
        this.isAdd = isAdd;
        this.isNotify = isNotify;
    }
}
