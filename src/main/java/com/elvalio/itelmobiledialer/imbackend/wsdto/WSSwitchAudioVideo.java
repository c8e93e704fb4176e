/*
 * Holds a Gson-mapped message carrying a sender id, a group id, a video status and an e2e flag.
 * The status values are boxed, so every setter can store null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSSwitchAudioVideo extends WSBaseMessage {

    /**
     * The sender id is read from the uid key, not from as in the chat message classes.
     */
    @SerializedName("uid")
    private String fromUser;

    /**
     * Starts at -111 as a boxed Long, as the video status starts at -111. If Gson builds the
     * object through its no-argument constructor, these values stay when the keys are absent.
     */
    @SerializedName("gid")
    private Long groupId = -111L;

    @SerializedName("video")
    private Integer videoStatus = -111;

    @SerializedName("e2e")
    private Integer isE2e = 0;

    public final String getFromUser() {
        return this.fromUser;
    }

    public final Long getGroupId() {
        return this.groupId;
    }

    public final Integer getVideoStatus() {
        return this.videoStatus;
    }

    public final Integer isE2e() {
        return this.isE2e;
    }

    public final void setE2e(Integer isE2e) {
        this.isE2e = isE2e;
    }

    public final void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public final void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public final void setVideoStatus(Integer videoStatus) {
        this.videoStatus = videoStatus;
    }
}
