/*
 * Carries group data either as a GroupsContainer object under "gcnt" or as a string under "egcnt",
 * plus a group type and a sequence number.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyncGroupNameContainer {

    @Expose
    @SerializedName("egcnt")
    private String gcString;

    /**
     * Primitive int starting at 1, so a payload without "gt" reads back as 1, never null.
     */
    @Expose
    @SerializedName("gt")
    private int groupTypes = 1;

    @Expose
    @SerializedName("gcnt")
    private GroupsContainer groupsContainer;

    @SerializedName("sq")
    private Integer sequence;

    public final String getGcString() {
        return this.gcString;
    }

    public final int getGroupTypes() {
        return this.groupTypes;
    }

    public final GroupsContainer getGroupsContainer() {
        return this.groupsContainer;
    }

    public final Integer getSequence() {
        return this.sequence;
    }

    public final void setGcString(String gcString) {
        this.gcString = gcString;
    }

    public final void setGroupTypes(int groupTypes) {
        this.groupTypes = groupTypes;
    }

    public final void setGroupsContainer(GroupsContainer groupsContainer) {
        this.groupsContainer = groupsContainer;
    }

    public final void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
