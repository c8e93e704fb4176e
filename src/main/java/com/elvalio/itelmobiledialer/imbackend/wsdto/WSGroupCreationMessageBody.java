package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Uses the same "ad" and "mem" keys as WSGroupCreationBody, but the elements are WSNumbers, not
 * Strings. Both lists are null until set.
 */
public final class WSGroupCreationMessageBody {
    @SerializedName("ad")
    private List<WSNumbers> groupAdmins;

    @SerializedName("mem")
    private List<WSNumbers> groupMembers;

    public final List<WSNumbers> getGroupAdmins() {
        return this.groupAdmins;
    }

    public final List<WSNumbers> getGroupMembers() {
        return this.groupMembers;
    }

    public final void setGroupAdmins(List<WSNumbers> groupAdmins) {
        this.groupAdmins = groupAdmins;
    }

    public final void setGroupMembers(List<WSNumbers> groupMembers) {
        this.groupMembers = groupMembers;
    }
}
