/*
 * Maps the "mem" key to a list of member identifiers. There is no constructor, so no defaults
 * apply and the list is null until set.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WSGroupMemberBody {
    @SerializedName("mem")
    private List<String> member;

    public final List<String> getMember() {
        return this.member;
    }

    public final void setMember(List<String> member) {
        this.member = member;
    }
}
