/*
 * Reply-side twin of WsBlockedMembersBody with the same mems key. After parsing, getMembers
 * returns null when the JSON lacks mems.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WsBlockedResponseMembersBody {

    @SerializedName("mems")
    private List<String> members;

    public final List<String> getMembers() {
        return this.members;
    }

    public final void setMembers(List<String> members) {
        this.members = members;
    }
}
