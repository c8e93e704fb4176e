package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Uses the same "ad" and "mem" keys as WSGroupCreationBody, but the elements are Numbers, not
 * Strings. Both lists are null until set.
 */
public final class WSGroupCreationMessageBody {
    @SerializedName("ad")
    private List<Numbers> groupAdmins;

    @SerializedName("mem")
    private List<Numbers> groupMembers;

    public final List<Numbers> getGroupAdmins() {
        return this.groupAdmins;
    }

    public final List<Numbers> getGroupMembers() {
        return this.groupMembers;
    }

    public final void setGroupAdmins(List<Numbers> groupAdmins) {
        this.groupAdmins = groupAdmins;
    }

    public final void setGroupMembers(List<Numbers> groupMembers) {
        this.groupMembers = groupMembers;
    }
}
