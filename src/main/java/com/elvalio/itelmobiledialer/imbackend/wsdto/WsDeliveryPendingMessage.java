/*
 * Outgoing request with code 107, addressed to one user, with a subject and a list of
 * DeliverySession entries under ssnlst.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.DeliverySession;

import java.util.ArrayList;

public final class WsDeliveryPendingMessage extends WSBaseRequest {

    @SerializedName("to")
    private String toUser;

    /**
     * Subject defaults to "" and the list to empty, so sub and ssnlst are written as "" and []
     * unless a setter replaces them with null.
     */
    @SerializedName("sub")
    private String subject = "";

    @SerializedName("ssnlst")
    private ArrayList<DeliverySession> sessionList = new ArrayList<>();

    public WsDeliveryPendingMessage() {
        // WsDeliveryPendingMessageToSend passes the same code and uses the same keys, but sends
        // its sessions as plain strings.
        super(107);
    }

    public final ArrayList<DeliverySession> getSessionList() {
        return this.sessionList;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final void setSessionList(ArrayList<DeliverySession> sessionList) {
        this.sessionList = sessionList;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }
}
