/*
 * Holds a group update body with a name under "gn" and lists of Numbers for admins under "ad" and
 * members under "mem". The constructor starts with an empty name and empty lists, so a body
 * without those keys still gives non-null values.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class WSGroupMessageUpdateBody {
    @SerializedName("gn")
    private String groupName;
    @SerializedName("ad")
    private ArrayList<Numbers> adminsList;
    @SerializedName("mem")
    private ArrayList<Numbers> memberList;

    public WSGroupMessageUpdateBody() {
        this.groupName = "";
        this.adminsList = new ArrayList<>();
        this.memberList = new ArrayList<>();
    }

    public final ArrayList<Numbers> getAdminsList() {
        return this.adminsList;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final ArrayList<Numbers> getMemberList() {
        return this.memberList;
    }

    public final void setAdminsList(ArrayList<Numbers> adminsList) {
        this.adminsList = adminsList;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final void setMemberList(ArrayList<Numbers> memberList) {
        this.memberList = memberList;
    }
}
