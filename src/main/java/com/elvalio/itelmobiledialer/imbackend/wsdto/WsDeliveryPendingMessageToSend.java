/*
 * Variant of WsDeliveryPendingMessage with the same code 107 and the same keys to, sub and ssnlst.
 * Here each session is a plain string, not a DeliverySession object.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class WsDeliveryPendingMessageToSend extends WSBaseRequest {

    /**
     * getSessionList returns this live list, so callers can append IDs in place. With nothing
     * added it is written as [].
     */
    @SerializedName("ssnlst")
    private ArrayList<String> sessionList = new ArrayList<>();

    @SerializedName("sub")
    private String subject = "";

    @SerializedName("to")
    private String toUser;

    public WsDeliveryPendingMessageToSend() {
        super(107);
    }

    public final ArrayList<String> getSessionList() {
        return this.sessionList;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final void setSessionList(ArrayList<String> sessionList) {
        this.sessionList = sessionList;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }
}
