package com.solnetro.base.data.db.entities;

/**
 * A group's name, id and image as read from group_table for the name cache.
 */
public class GroupNameNumber {

    private String groupName;
    private String groupID;
    private String groupImage;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupImage() {
        return groupImage;
    }

    public void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }
}
