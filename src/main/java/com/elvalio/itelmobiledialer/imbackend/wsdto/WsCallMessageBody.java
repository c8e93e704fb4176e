/*
 * Holds a WebRTC payload and its type string for call signalling.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WsCallMessageBody {
    /**
     * Typed as Object, so Gson writes the fields of the runtime type. On reading it gives back
     * maps, lists, strings, booleans or Doubles, never the original class.
     */
    @SerializedName("wbRtcMsg")
    private Object webRtcMessage;

    @SerializedName("wbRtcMsgType")
    private String webRtcMessageType;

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
