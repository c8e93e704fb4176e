/*
 * Same shape as WsDeliveryPendingMessage, except that ssnlst holds DeliverySessionE2E entries and
 * the code passed to WSBaseRequest is 67 instead of 107.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.DeliverySessionE2E;

import java.util.ArrayList;

public final class WsDeliveryPendingMessageE2E extends WSBaseRequest {

    /**
     * Starts empty rather than null, so ssnlst serializes as [] when no session is added.
     * getSessionList returns this same list, so adding to it changes what gets sent.
     */
    @SerializedName("ssnlst")
    private ArrayList<DeliverySessionE2E> sessionList = new ArrayList<>();

    @SerializedName("sub")
    private String subject = "";

    /**
     * Has no default, so default Gson omits it until it is set.
     */
    @SerializedName("to")
    private String toUser;

    public WsDeliveryPendingMessageE2E() {
        super(67);
    }

    public final ArrayList<DeliverySessionE2E> getSessionList() {
        return this.sessionList;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final void setSessionList(ArrayList<DeliverySessionE2E> sessionList) {
        this.sessionList = sessionList;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }
}
