package com.solnetro.base.other.helper_chat;

/**
 * A group as the chat and call screens show it, read from its database row: its name, its
 * picture file and its members (the row keeps them, the user and the creator among them, split
 * by ';').
 */
public class Group {

    public final String name;
    public final String groupImagePath;
    public final String[] numberOfGroupMembersIncludingMyNumberAndCreatorsNumber;

    public Group(com.solnetro.base.data.db.entities.Group group) {
        this.name = group.groupName;
        this.groupImagePath = group.groupImage;
        this.numberOfGroupMembersIncludingMyNumberAndCreatorsNumber = group.number.isEmpty() ? new String[0] : group.number.split(";");
    }
}
