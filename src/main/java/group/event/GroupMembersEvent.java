package group.event;

import app.chat.util.ChatCoreUtils;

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
        ChatCoreUtils.checkNotNullParam(groupName, "groupName");
        ChatCoreUtils.checkNotNullParam(members, "members");

        this.groupName = groupName;
        this.members = members;
    }
}
