/*
 * Request built with code 53 that sends a message addressed by group id or session id. The message
 * data is held as a WSE2EMessageData object, with optional scheduled and original timestamps. The
 * constructor sets ts from the clock, so ts reflects when the object was created, not when it was
 * sent, unless setTimeStamp is called later. gid, ssnid, ecnt and ts are primitives. msgId and msg
 * reject null, while fts and ots accept it.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSE2EMessageData;

import kotlin.jvm.internal.Intrinsics;

public final class WSE2ESendGroupOrSessionMessage extends WSBaseRequest {
    public WSE2ESendGroupOrSessionMessage() {
        // super(53) runs before the field initializers and before the rest of this body, so the
        // defaults below are already in place when ts is assigned.
        super(53);
        long currTime = System.currentTimeMillis();
        // Local clock plus UserDataManager's time adjustment; a clock of 1,000,000 with an
        // adjustment of 200 gives 1,000,200.
        timeStamp = currTime + UserDataManager.Companion.getTimeAdjustment();
    }

    /**
     * gid defaults to -1, while ssnid and ecnt default to -111.
     */
    @SerializedName("gid")
    private int groupId=-1;

    @SerializedName("ssnid")
    private long sessionId = -111L;

    @SerializedName("msgId")
    private String messageId = "";

    @SerializedName("msg")
    private WSE2EMessageData message = new WSE2EMessageData();

    @SerializedName("ecnt")
    private int editCount = -111;

    /**
     * No initializer, because the constructor always assigns it.
     */
    @SerializedName("ts")
    private long timeStamp;

    /**
     * fts and ots are boxed and stay null unless their setters are called.
     */
    @SerializedName("fts")
    private Long futureSendTimeStamp;

    @SerializedName("ots")
    private Long originalTimeStamp;

    public final int getEditCount() {
        return this.editCount;
    }

    public final Long getFutureSendTimeStamp() {
        return this.futureSendTimeStamp;
    }

    public final int getGroupId() {
        return this.groupId;
    }

    public final WSE2EMessageData getMessage() {
        return this.message;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final Long getOriginalTimeStamp() {
        return this.originalTimeStamp;
    }

    public final long getSessionId() {
        return this.sessionId;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public final void setFutureSendTimeStamp(Long futureSendTimeStamp) {
        this.futureSendTimeStamp = futureSendTimeStamp;
    }

    public final void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public final void setMessage(WSE2EMessageData message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setMessageId(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "<set-?>");
        this.messageId = messageId;
    }

    public final void setOriginalTimeStamp(Long originalTimeStamp) {
        this.originalTimeStamp = originalTimeStamp;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
