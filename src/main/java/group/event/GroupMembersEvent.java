package group.event;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.apputil.dialer.EventData;

import java.util.List;

public final class GroupMembersEvent extends EventData {
    public final List members;
    public final String groupName;

    /**
     * Constructor for GroupMembersEvent
     *
     * @param groupName  String group Name
     * @param members    member array list
     */
    public GroupMembersEvent(String groupName, List members) {
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(members, "members");

        this.groupName = groupName;
        this.members = members;
    }
}
