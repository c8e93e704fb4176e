/*
 * Holds a group's name and id under Gson keys gn and gid, both marked @Expose.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public class GroupInfo {

    /**
     * Falls back to "Unknown Group" when gn is missing, while groupID starts empty; setName and
     * setGroupID reject null.
     */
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
        Intrinsics.checkNotNullParameter(groupID, "<set-?>");
        this.groupID = groupID;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

}
