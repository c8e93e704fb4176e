/*
 * Pairs a message id, keyed msgId, with a ConcurrentMessageBody keyed concLoc, and renders both in
 * toString.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

public class InterUserCommunicationBody {

    @SerializedName("msgId")
    private String messageId;

    @SerializedName("concLoc")
    private ConcurrentMessageBody data;

    public final ConcurrentMessageBody getData() {
        return data;
    }

    public final String getMessageId() {
        return messageId;
    }

    public final void setData(ConcurrentMessageBody concurrentMessageBody) {
        data = concurrentMessageBody;
    }

    public final void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Null fields print as "null"; ConcurrentMessageBody declares no toString, so data prints in
     * Object's class-name-and-hash form unless a subclass overrides it.
     */
    @Override
    public String toString() {
        ConcurrentMessageBody concurrentMessageBody = this.data;
        String messageId = this.messageId;
        return "InterUserCommunicationBody(data=" + concurrentMessageBody + ", messageId=" + messageId + ")";
    }

}
