/*
 * Holds the body of a group creation request: admins, creator, name, members, type, image, an
 * "e2e" value and an "sph" show-previous-history value, each under its short JSON key. The
 * constructor sets the type, e2e and history values to -111 and the image to an empty string. The
 * admin list, creator, name and member list stay null until the caller sets them.
 * WSGroupCreationRequest creates one of these in its own constructor, so callers can fill the
 * instance returned by its getBody.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WSGroupCreationBody {
    @SerializedName("ad")
    private List<String> admins;

    @SerializedName("ctor")
    private String groupCreator;

    @SerializedName("gn")
    private String groupName;

    @SerializedName("mem")
    private List<String> members;

    @SerializedName("gt")
    private Integer groupType;

    @SerializedName("gi")
    private String groupImage;

    /**
     * These are Integer objects, so passing null to a setter leaves the field null instead of
     * -111.
     */
    @SerializedName("e2e")
    private Integer e2e;
    @SerializedName("sph")
    private Integer showPrevHistory;

    public WSGroupCreationBody() {
        this.groupType = -111;
        this.groupImage = "";
        this.e2e = -111;
        this.showPrevHistory = -111;
    }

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
