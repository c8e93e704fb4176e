/*
 * Request-side body with member ID strings under mems. The list stays null until setMembers is
 * called, and default Gson then omits mems.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class  WsBlockedMembersBody {

    @SerializedName("mems")
    private List<String> members;

    public final List<String> getMembers() {
        return this.members;
    }

    public final void setMembers(List<String> members) {
        this.members = members;
    }
}
