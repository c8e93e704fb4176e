/*
 * Request that adds members to a conference group call, sent with type code 207 through
 * WSBaseRequest. Gson writes the group id under "gid", the list of WSMember entries under "body"
 * and the end-to-end flag under "e2e"; the member list starts empty and setBody rejects null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSMember;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AddGroupMemberInConfGroupCallRequest extends WSBaseRequest {
    @SerializedName("gid")
    private long groupId;

    @SerializedName("body")
    private ArrayList<WSMember> members;

    @SerializedName("e2e")
    private Integer isE2e;

    public final ArrayList<WSMember> getBody() {
        return this.members;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final Integer isE2e() {
        return this.isE2e;
    }

    public final void setBody(ArrayList<WSMember> body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.members = body;
    }

    public final void setE2e(Integer isE2e) {
        this.isE2e = isE2e;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public AddGroupMemberInConfGroupCallRequest() {
        super(207);
        // Stays -111 unless setGroupId is called, so a request sent without it carries -111 as its
        // group id.
        this.groupId = -111L;
        this.members = new ArrayList();
        this.isE2e = 0;
    }
}
