/*
 * A Gson-mapped WSBaseResponse subclass carrying the message id, receiver, text, subject, edit
 * count, group and session ids, and the delivery and seen times. It uses the same keys as
 * WSMessageSeenStatus and WSMessageDeliveryNotification. Its only constructor takes a return type,
 * sets it on the base response, and copies the username and IMEI from the configuration held by
 * WebSocketManager.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.WebSocketUserConfiguration;

public final class WSMessageSeenStatusOk extends WSBaseResponse {
    /**
     * userId and imei have no setters and are filled only in the constructor.
     */
    @SerializedName("uid")
    private String userId;

    @SerializedName("recvr")
    private String receiver;

    @SerializedName("imei")
    private String imei;

    @SerializedName("msgId")
    private String messageId;

    @SerializedName("msg")
    private String message;

    @SerializedName("sub")
    private String subject;

    /**
     * Unlike the request classes, the counts, ids and times are boxed, so any field the
     * constructor does not set stays null.
     */
    @SerializedName("ecnt")
    private Integer editCount;

    @SerializedName("gid")
    private Long groupID;

    @SerializedName("sessionID")
    private Long sessionId;

    @SerializedName("mdTime")
    private Long deliveryTime;

    @SerializedName("msTime")
    private Long seenTime;

    public final String getReceiver() {
        return this.receiver;
    }

    public final void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final Integer getEditCount() {
        return this.editCount;
    }

    public final void setEditCount(Integer editCount) {
        this.editCount = editCount;
    }

    public final Long getGroupID() {
        return this.groupID;
    }

    public final void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public final Long getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public final Long getDeliveryTime() {
        return this.deliveryTime;
    }

    public final void setDeliveryTime(Long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public final Long getSeenTime() {
        return this.seenTime;
    }

    public final void setSeenTime(Long seenTime) {
        this.seenTime = seenTime;
    }

    /**
     * There is no no-arg constructor, so if Gson builds this class from JSON it cannot run this
     * body, and none of these defaults apply.
     */
    public WSMessageSeenStatusOk(int messageRequestType) {
        super();
        // Stores the caller's request type as the base response's return type.
        this.setReturnType(messageRequestType);

        // When no user configuration is current, userId and imei stay null.
        WebSocketUserConfiguration userConfiguration = WebSocketManager.Companion.getCurrentUserConfiguration();
        if(userConfiguration != null) {
            this.userId = userConfiguration.getUsername();
            this.imei = userConfiguration.getImei();
        }

        // The message id and receiver start empty rather than null.
        this.messageId = "";
        this.receiver = "";
    }

}
