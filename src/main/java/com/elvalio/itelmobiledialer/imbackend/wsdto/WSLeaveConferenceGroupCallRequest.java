/*
 * A Gson-mapped request holding a group id under gid and an e2e value, built with the fixed code
 * 204 passed to WSBaseRequest; callers fill the fields through the setters.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

// R - Request
public final class WSLeaveConferenceGroupCallRequest extends WSBaseRequest {

    /**
     * gid : -111
     */
    @SerializedName("gid")
    private Long groupId = (long) -111;
    /**
     * Defaults to 0, and the group id defaults to -111 until set.
     */
    @SerializedName("e2e")
    private Integer e2e = (Integer) (0);


    public WSLeaveConferenceGroupCallRequest() {
        super(204);
    }

    public final Long getGroupId() {
        return this.groupId;
    }

    public final Integer isE2e() {
        return this.e2e;
    }

    public final void setE2e(Integer e2e) {
        this.e2e = e2e;
    }

    public final void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
