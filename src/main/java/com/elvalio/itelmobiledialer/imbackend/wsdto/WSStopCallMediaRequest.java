/*
 * Builds a Gson-mapped request carrying a call id, a from tag, a recipient and an e2e flag. Only
 * e2e has a starting value, 0. The other fields stay null until set, and no setter checks for
 * null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSStopCallMediaRequest extends WSBaseRequest {

    /**
     * Boxed Integer, so setE2e(null) is allowed and unboxing the result of isE2e() would then
     * throw NullPointerException.
     */
    @SerializedName("e2e")
    private Integer isE2e = 0;

    @SerializedName("cid")
    private String callId;

    @SerializedName("ftag")
    private String fromTag;

    @SerializedName("to")
    private String toUser;


    public WSStopCallMediaRequest() {
        super(213);
    }

    public final String getCallId() {
        return this.callId;
    }

    public final String getFromTag() {
        return this.fromTag;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final Integer isE2e() {
        return this.isE2e;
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

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }
}
