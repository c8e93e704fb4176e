/*
 * Holds a Gson-mapped message carrying a sender id, a group id and three status values:
 * microphone, video and hold. All fields are boxed types and no setter checks for null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSSwitchOptionsInCall extends WSBaseMessage {

    /**
     * groupId, mic, video and hold all start at -111. If Gson builds the object through its
     * no-argument constructor, a status key absent from the JSON keeps that value, while a setter
     * can replace it with null.
     */
    @SerializedName("gid")
    private Long groupId = -111L;

    @SerializedName("mic")
    private Integer microphoneStatus = -111;

    @SerializedName("video")
    private Integer videoStatus = -111;

    @SerializedName("hold")
    private Integer holdStatus = -111;

    /**
     * Read from uid. It has no starting value, so getFromUser returns null until set.
     */
    @SerializedName("uid")
    private String fromUser;

    public final String getFromUser() {
        return this.fromUser;
    }

    public final Long getGroupId() {
        return this.groupId;
    }

    public final Integer getHoldStatus() {
        return this.holdStatus;
    }

    public final Integer getMicrophoneStatus() {
        return this.microphoneStatus;
    }

    public final Integer getVideoStatus() {
        return this.videoStatus;
    }

    public final void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public final void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public final void setHoldStatus(Integer holdStatus) {
        this.holdStatus = holdStatus;
    }

    public final void setMicrophoneStatus(Integer microphoneStatus) {
        this.microphoneStatus = microphoneStatus;
    }

    public final void setVideoStatus(Integer videoStatus) {
        this.videoStatus = videoStatus;
    }
}
