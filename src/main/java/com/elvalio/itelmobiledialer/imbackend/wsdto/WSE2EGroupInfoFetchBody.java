/*
 * Group details for an info fetch: name, type, image, admin and member lists, and creator. They
 * use the same keys gn, gt, gi, ad, mem and ctor as WSE2EGroupCreationBody, and both response
 * classes hold one of these as their body.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WSE2EGroupInfoFetchBody {

    @SerializedName("gn")
    private String groupName;
    @SerializedName("gt")
    private int groupType;
    @SerializedName("gi")
    private String groupImage;
    @SerializedName("ad")
    private List<String> groupAdmins;
    @SerializedName("mem")
    private List<String> groupMembers;
    @SerializedName("ctor")
    private String creator;

    public final String getCreator() {
        return this.creator;
    }

    public final List<String> getGroupAdmins() {
        return this.groupAdmins;
    }

    public final String getGroupImage() {
        return this.groupImage;
    }

    public final List<String> getGroupMembers() {
        return this.groupMembers;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final int getGroupType() {
        return this.groupType;
    }

    public final void setCreator(String creator) {
        this.creator = creator;
    }

    public final void setGroupAdmins(List<String> groupAdmins) {
        this.groupAdmins = groupAdmins;
    }

    public final void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }

    public final void setGroupMembers(List<String>  groupMembers) {
        this.groupMembers = groupMembers;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final void setGroupType(int groupType) {
        this.groupType = groupType;
    }
}
