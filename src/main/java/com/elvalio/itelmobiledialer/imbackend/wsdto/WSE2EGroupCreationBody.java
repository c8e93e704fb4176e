/*
 * Body of a group creation request holding the name, type, image, admin and member lists, e2e and
 * show-previous-history values, and the creator. WSE2EGroupCreationRequest creates one in its
 * constructor.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WSE2EGroupCreationBody {
    @SerializedName("gn")
    private String groupName;
    @SerializedName("gt")
    private Integer groupType = -111;
    @SerializedName("gi")
    private String groupImage = "";
    @SerializedName("ad")
    private List<String> admins;
    @SerializedName("mem")
    private List<String> members;
    @SerializedName("e2e")
    private Integer e2e = -111;
    @SerializedName("sph")
    private Integer showPrevHistory = -111;
    @SerializedName("ctor")
    private String groupCreator;

    public final List<String> getAdmins() {
        return this.admins;
    }

    public final Integer getE2e() {
        return this.e2e;
    }

    public final String getGroupCreator() {
        return this.groupCreator;
    }

    public final String getGroupImage() {
        return this.groupImage;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final Integer getGroupType() {
        return this.groupType;
    }

    public final List<String> getMembers() {
        return this.members;
    }

    public final Integer getShowPrevHistory() {
        return this.showPrevHistory;
    }

    public final void setAdmins(List<String> admins) {
        this.admins = admins;
    }

    public final void setE2e(Integer e2e) {
        this.e2e = e2e;
    }

    public final void setGroupCreator(String groupCreator) {
        this.groupCreator = groupCreator;
    }

    public final void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public final void setMembers(List<String> members) {
        this.members = members;
    }

    public final void setShowPrevHistory(Integer showPrevHistory) {
        this.showPrevHistory = showPrevHistory;
    }
}
