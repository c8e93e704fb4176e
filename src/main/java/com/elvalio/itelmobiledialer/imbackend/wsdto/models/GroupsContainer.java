/*
 * Wraps the gList array of GroupInfo entries.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public class GroupsContainer {

    /**
     * Starts empty, so a new container reports no groups rather than null; getGroups hands back
     * this same list, so changes to it change the container.
     */
    @Expose
    @SerializedName("gList")
    private ArrayList<GroupInfo> groups = new ArrayList<>();

    public final ArrayList<GroupInfo> getGroups() {
        return groups;
    }

    public final void setGroups(ArrayList<GroupInfo> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        groups = arrayList;
    }

}
