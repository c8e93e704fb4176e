/*
 * Gson-mapped call termination message that wraps a WSCallTerminationBody with a group id and an
 * e2e flag. It extends neither WSBaseMessage nor WSBaseRequest, so it carries none of their
 * fields.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSCallTerminationMessage {
    @SerializedName("body")
    private WSCallTerminationBody body;
    @SerializedName("e2e")
    private Integer isE2e = 0;
    @SerializedName("gid")
    private long groupId = -111;

    public final WSCallTerminationBody getBody() {
        return this.body;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final Integer isE2e() {
        return this.isE2e;
    }

    public final void setBody(WSCallTerminationBody body) {
        this.body = body;
    }
    public final void setE2e(Integer isE2e) {
        this.isE2e = isE2e;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
