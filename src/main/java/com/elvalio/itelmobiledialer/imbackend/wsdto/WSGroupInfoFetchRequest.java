/*
 * Builds a request asking for one group's details by its long id under "gid", passing 10 to the
 * base request; the id stays -111 until set.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSGroupInfoFetchRequest extends WSBaseRequest {
    @SerializedName("gid")
    private long groupId = -111;

    public WSGroupInfoFetchRequest() {
        super(10);
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
