/*
 * Request with message type 65 for one group's details by id. The id starts at -111 and, as a
 * primitive long, always has a value.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSE2EGroupInfoFetchRequest extends WSBaseRequest {
    @SerializedName("gid")
    private long groupId= -111;

    public WSE2EGroupInfoFetchRequest() {
        super(65);
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
