/*
 * Request built with code 53 that sends one message to a user or session. The message data is held
 * as a WSE2EMessageData object, with an edit count and optional scheduled and original timestamps.
 * It shares code 53 and the keys ssnid, msgId, msg, ecnt, ts, fts and ots with
 * WSE2ESendGroupOrSessionMessage, but addresses a user through to instead of gid. The constructor
 * sets ts from the clock when the object is created.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSE2EMessageData;

import kotlin.jvm.internal.Intrinsics;

public final class WSE2ESendMessage extends WSBaseRequest {
    public WSE2ESendMessage() {
        // super(53) runs before the field initializers and before the rest of this body, so the
        // defaults are in place when ts is assigned.
        super(53);
        long currTime = System.currentTimeMillis();

        // Local clock plus UserDataManager's time adjustment, boxed into a Long; a clock of
        // 1,000,000 with an adjustment of 200 gives 1,000,200.
        timeStamp = currTime + UserDataManager.Companion.getTimeAdjustment();
    }
    @SerializedName("to")
    private String toUser = "";

    @SerializedName("ssnid")
    private long sessionId = -111L;

    @SerializedName("msgId")
    private String messageId = "";

    @SerializedName("msg")
    private WSE2EMessageData message = new WSE2EMessageData();

    /**
     * editCount starts at 0 here, not at the -111 used by WSE2ESendGroupOrSessionMessage.
     */
    @SerializedName("ecnt")
    private int editCount;

    /**
     * ts is a boxed Long, so setTimeStamp(null) clears it. In WSE2ESendGroupOrSessionMessage, ts
     * is a primitive.
     */
    @SerializedName("ts")
    private Long timeStamp;

    /**
     * fts and ots stay null unless their setters are called.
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

    public final Long getTimeStamp() {
        return this.timeStamp;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public final void setFutureSendTimeStamp(Long futureSendTimeStamp) {
        this.futureSendTimeStamp = futureSendTimeStamp;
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

    public final void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setToUser(String toUser) {
        Intrinsics.checkNotNullParameter(toUser, "<set-?>");
        this.toUser = toUser;
    }
}
