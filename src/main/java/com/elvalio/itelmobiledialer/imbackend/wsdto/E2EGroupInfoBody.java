/*
 * Group description holding a name, a creator, admins, member ids, an image and a creation time,
 * mapped to short JSON keys by Gson. Name, creator, member list and creation time start non-null
 * (empty string, empty list, 0), while image and admin list start null, so callers reading those
 * two must handle null. toString reports only name, creator, admins and members.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class E2EGroupInfoBody {
    @SerializedName("gi")
    private String groupImage;

    /**
     * No initializer, so it stays null unless it is set or present in the JSON, and setAdminList
     * accepts null.
     */
    @SerializedName("ad")
    private List<String> adminList;

    @SerializedName("gn")
    private String groupName = "";

    @SerializedName("ctor")
    private String groupCreator = "";

    @SerializedName("mem")
    private ArrayList<String> members = new ArrayList<>();

    @SerializedName("ctime")
    private Long creationTime = 0L;

    @Override
    public String toString() {
        String groupName = this.groupName;
        String groupCreator = this.groupCreator;
        List<String> adminList = this.adminList;
        ArrayList<String> members = this.members;
        return StringUtil.concatToBuilder("E2EGroupInfoBody(groupName='", groupName, "', groupCreator='", groupCreator, "', adminList=")
                .append(adminList).append(", members=").append(members).append("\n)").toString();
    }

    public final List<String> getAdminList() {
        return this.adminList;
    }

    public final Long getCreationTime() {
        return this.creationTime;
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

    public final ArrayList<String> getMembers() {
        return this.members;
    }

    public final void setAdminList(List<String> admnList) {
        this.adminList = admnList;
    }

    public final void setCreationTime(Long creationTime) {
        this.creationTime = creationTime;
    }

    public final void setGroupCreator(String groupCreator) {
        this.groupCreator = groupCreator;
    }

    /**
     * Accepts null, unlike setGroupName and setMembers, which reject it.
     */
    public final void setGroupImage(String image) {
        this.groupImage = image;
    }

    public final void setGroupName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.groupName = name;
    }

    public final void setMembers(ArrayList<String> members) {
        Intrinsics.checkNotNullParameter(members, "<set-?>");
        this.members = members;
    }
}
