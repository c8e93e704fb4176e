/*
 * A Gson-mapped request that names a group by id and carries video and e2e values under the JSON
 * keys gid, video and e2e. The constructor fixes the base request code, and callers fill the
 * fields through the setters.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

// R - Request
public final class WSJoinConferenceGroupCallRequest extends WSBaseRequest {

    /**
     * gid : -111
     * video : -111
     */

    @SerializedName("gid")
    private Long groupId = (long) -111;
    /**
     * Stays -111, not null, until setVideoStatus is called; the group id has the same default.
     */
    @SerializedName("video")
    private Integer videoStatus = (Integer) (-111);
    @SerializedName("e2e")
    private Integer e2e = (Integer) (0);

    public WSJoinConferenceGroupCallRequest() {
        // Every instance passes the fixed code 203 to WSBaseRequest.
        super(203);
    }

    public final Long getGroupId() {
        return groupId;
    }

    public final Integer getVideoStatus() {
        return videoStatus;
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

    public final void setVideoStatus(Integer videoStatus) {
        this.videoStatus = videoStatus;
    }

}
