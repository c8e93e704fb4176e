/*
 * Message extending WSBaseMessage that carries a user id under uid and a list of
 * WSE2EGroupInfoMessageForSignup entries under gList.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class WSE2EGroupListMessageForSignup extends WSBaseMessage {
    @SerializedName("uid")
    private String fromUser;
    @SerializedName("gList")
    private ArrayList<WSE2EGroupInfoMessageForSignup> groupList = new ArrayList<>();

    public final String getFromUser() {
        return this.fromUser;
    }

    public final ArrayList<WSE2EGroupInfoMessageForSignup> getGroupList() {
        return this.groupList;
    }

    public final void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public final void setGroupList(ArrayList<WSE2EGroupInfoMessageForSignup> groupList) {
        this.groupList = groupList;
    }

    @Override
    public String toString() {
        return "WSE2EGroupListMessageForSignup(fromUser=" + this.fromUser + ", groupList=" + this.groupList + ')';
    }
}
