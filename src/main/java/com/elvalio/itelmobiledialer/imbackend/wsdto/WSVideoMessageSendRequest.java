/*
 * Builds a Gson-mapped request carrying a from tag, a recipient, a group id, a call id, an e2e
 * flag and a free-form body map. It also implements Serializable. Only gid and e2e have starting
 * values, -111 and 0, and no setter checks for null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Java serialization of this object also needs the stored map and its values to be Serializable.
 * Otherwise writing it throws NotSerializableException.
 */
public final class WSVideoMessageSendRequest extends WSBaseRequest implements Serializable {

    @SerializedName("ftag")
    private String fromTag;

    @SerializedName("to")
    private String toUser;

    @SerializedName("gid")
    private Long groupId = -111L;

    @SerializedName("cid")
    private String callId;

    /**
     * setBody stores the given map itself, and getBody returns that same map cast unchecked to
     * Map<String, Object>. Changes made through either reference therefore show up in the request.
     */
    @SerializedName("body")
    private Map<String, ? extends Object> body;

    @SerializedName("e2e")
    private Integer isE2e = 0;

    public WSVideoMessageSendRequest() {
        super(250);
    }

    public final Map<String, Object> getBody() {
        return (Map<String, Object>) this.body;
    }

    public final String getCallId() {
        return this.callId;
    }

    public final String getFromTag() {
        return this.fromTag;
    }

    public final Long getGroupId() {
        return this.groupId;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final Integer isE2e() {
        return this.isE2e;
    }

    public final void setBody(Map<String, ? extends Object> body) {
        this.body = body;
    }

    public final void setCallId(String callId) {
        this.callId = callId;
    }

    public final void setE2e(Integer isE2e) {
        this.isE2e = isE2e;
    }

    public final void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public final void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }
}
