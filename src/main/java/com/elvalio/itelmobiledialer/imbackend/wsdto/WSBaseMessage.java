/*
 * Base for incoming messages, holding only a message type under "type", which reads -111 until it
 * is set or filled from JSON.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WSBaseMessage implements Serializable {
    @SerializedName("type")
    private int messageType = -111;

    public final int getMessageType() {
        return this.messageType;
    }

    public final void setMessageType(int type) {
        this.messageType = type;
    }
}
