/*
 * Wraps a group message: the group target under key gid, a multicast int, the message text under
 * msg, plus a message id and an edit count.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public class E2EGroupMessage {

    /**
     * Named receiver yet keyed gid; starts empty and setReceiver rejects null.
     */
    @SerializedName("gid")
    private String receiver = "";

    @SerializedName("multicast")
    private int multicast;

    @SerializedName("msg")
    private String msg = "";

    /**
     * messageId and editCount carry no SerializedName, so under Gson their keys are the field
     * names themselves.
     */
    private String messageId = "";

    private int editCount;

    public final int getEditCount() {
        return editCount;
    }

    public final String getMessageId() {
        return messageId;
    }

    public final String getMsg() {
        return msg;
    }

    public final int getMulticast() {
        return multicast;
    }

    public final String getReceiver() {
        return receiver;
    }

    public final void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public final void setMessageId(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "<set-?>");
        this.messageId = messageId;
    }

    /**
     * Like setMessageId and setReceiver, rejects null; multicast and editCount are primitives and
     * need no check.
     */
    public final void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setMulticast(int multicast) {
        this.multicast = multicast;
    }

    public final void setReceiver(String receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<set-?>");
        this.receiver = receiver;
    }

}
