/*
 * Gson model pairing a list of numeric group ids ("groups") with a list of member strings
 * ("mems"). Both lists start null, and the setters store the given list itself, not a copy.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WsDeleteEncOrNo {

    @SerializedName("groups")
    private List<Long> groups;
    @SerializedName("mems")
    private List<String> members;

    public final List<Long> getGroups() {
        return groups;
    }
    public final List<String> getMembers() {
        return members;
    }

    public final void setGroups(List<Long> groups) {
        this.groups = groups;
    }

    public final void setMembers(List<String> members) {
        this.members = members;
    }

}
