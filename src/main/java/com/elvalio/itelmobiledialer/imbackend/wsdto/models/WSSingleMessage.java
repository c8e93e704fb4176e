/*
 * Carries a single message for Gson: a receiver, a WSMessageBody, two string identifiers and an
 * edit count, each read and written through its own getter and setter.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson maps "to" and "msg" by annotation; messageId and sessionId use their field names as JSON
 * keys. Fields start non-null, and setters pass values through Intrinsics.checkNotNullParameter
 * before storing.
 */
public class WSSingleMessage {
    /**
     * A primitive int with no null check, so it is 0 until set and stays 0 when parsed JSON has no
     * editCount key.
     */
    private int editCount;
    @SerializedName("to")
    private String receiver = "";
    @SerializedName("msg")
    private WSMessageBody msg = new WSMessageBody();
    private String messageId = "";
    private String sessionId = "";

    public final int getEditCount() {
        return editCount;
    }

    /**
     * No range check is made, so negative counts are stored as given.
     */
    public final void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public final String getMessageId() {
        return messageId;
    }

    public final void setMessageId(String messageId) {
        // A null argument throws a NullPointerException here before the field changes, so the old
        // value stays. Gson writes fields directly and never calls these setters, so the check
        // does not cover parsed JSON.
        Intrinsics.checkNotNullParameter(messageId, "<set-?>");
        this.messageId = messageId;
    }

    public final WSMessageBody getMsg() {
        return msg;
    }

    public final void setMsg(WSMessageBody msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final String getReceiver() {
        return receiver;
    }

    public final void setReceiver(String receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<set-?>");
        this.receiver = receiver;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final void setSessionId(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "<set-?>");
        this.sessionId = sessionId;
    }

}
