package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.chat.util.ChatCoreUtils;

public class GroupInfo {

    @Expose
    @SerializedName("gn")
    private String name = "Unknown Group";

    @Expose
    @SerializedName("gid")
    private String groupID = "";

    public final String getGroupID() {
        return groupID;
    }

    public final String getName() {
        return name;
    }

    public final void setGroupID(String groupID) {
        ChatCoreUtils.checkNotNullParam(groupID, "<set-?>");
        this.groupID = groupID;
    }

    public final void setName(String name) {
        ChatCoreUtils.checkNotNullParam(name, "<set-?>");
        this.name = name;
    }

}
