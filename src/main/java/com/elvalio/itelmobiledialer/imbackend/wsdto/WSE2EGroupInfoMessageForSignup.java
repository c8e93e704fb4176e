/*
 * One group entry in the signup group list, holding a group id and an E2EGroupInfoBody. The body
 * starts as a fresh instance, so a new object has a non-null body.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSE2EGroupInfoMessageForSignup {
    @SerializedName("body")
    private E2EGroupInfoBody body = new E2EGroupInfoBody();
    @SerializedName("gid")
    private long groupId= -111L;

    public final E2EGroupInfoBody getBody() {
        return this.body;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final void setBody(E2EGroupInfoBody body) {
        this.body = body;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public String toString() {
        return "WSE2EGroupInfoMessageForSignup(groupId=" + this.groupId + ", \nbody=" + this.body + ')';
    }
}
