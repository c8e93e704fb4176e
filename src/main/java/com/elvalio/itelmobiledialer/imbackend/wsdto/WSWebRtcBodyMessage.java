/*
 * Pairs a message type string under wbRtcMsgType with an untyped payload under wbRtcMsg. Because
 * the payload is declared as Object, Gson reads a JSON object there into a generic map, and
 * callers must convert it themselves.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSWebRtcBodyMessage {
    @SerializedName("wbRtcMsgType")
    private String webRtcMessageType;

    @SerializedName("wbRtcMsg")
    private Object webRtcMessage;

    public final Object getWebRtcMessage() {
        return this.webRtcMessage;
    }

    public final String getWebRtcMessageType() {
        return this.webRtcMessageType;
    }

    public final void setWebRtcMessage(Object webRtcMessage) {
        this.webRtcMessage = webRtcMessage;
    }

    public final void setWebRtcMessageType(String webRtcMessageType) {
        this.webRtcMessageType = webRtcMessageType;
    }
}
