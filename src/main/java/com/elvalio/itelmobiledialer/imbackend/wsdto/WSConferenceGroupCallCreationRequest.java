/*
 * Request with message type 200 that lists the members of a conference group call in body, along
 * with a group id, a video value and an e2e flag defaulting to 0. singleCallId and
 * singleCallFromTag are serialized under cid and ftag, the same keys WSCallMessageRequest uses for
 * its call id and from tag. Both stay null unless set.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSMember;

import java.util.ArrayList;

public final class WSConferenceGroupCallCreationRequest extends WSBaseRequest {

    @SerializedName("gid")
    private Long groupId= -111L;
    @SerializedName("body")
    private ArrayList<WSMember> body = new ArrayList<>();
    @SerializedName("video")
    private Integer videoStatus= -111;
    @SerializedName("ftag")
    private String singleCallFromTag;
    @SerializedName("cid")
    private String singleCallId;
    @SerializedName("e2e")
    private Integer isE2e=0;

    public WSConferenceGroupCallCreationRequest() {
        super(200);
    }

    public final ArrayList<WSMember> getBody() {
        return this.body;
    }

    public final Long getGroupId() {
        return this.groupId;
    }

    public final String getSingleCallFromTag() {
        return this.singleCallFromTag;
    }

    public final String getSingleCallId() {
        return this.singleCallId;
    }

    public final Integer getVideoStatus() {
        return this.videoStatus;
    }

    public final Integer isE2e() {
        return this.isE2e;
    }

    public final void setBody(ArrayList<WSMember> body) {
        this.body = body;
    }

    public final void setE2e(Integer isE2e) {
        this.isE2e = isE2e;
    }

    public final void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public final void setSingleCallFromTag(String singleCallFromTag) {
        this.singleCallFromTag = singleCallFromTag;
    }

    public final void setSingleCallId(String singleCallId) {
        this.singleCallId = singleCallId;
    }

    public final void setVideoStatus(Integer videoStatus) {
        this.videoStatus = videoStatus;
    }
}
