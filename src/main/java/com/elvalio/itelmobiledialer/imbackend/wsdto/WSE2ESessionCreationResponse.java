/*
 * Holds the reply to an end-to-end session creation: Gson fills the user id, the "to" user and a
 * list of WSE2ESession entries. The constructor seeds empty strings and an empty list, so a reply
 * missing those keys still yields non-null values.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSE2ESession;

import java.util.ArrayList;

public final class WSE2ESessionCreationResponse extends WSBaseResponse {
    @SerializedName("uid")
    private String username;
    @SerializedName("to")
    private String toUser;
    @SerializedName("ssnlst")
    private ArrayList<WSE2ESession> sessionList;

    public WSE2ESessionCreationResponse() {
        super();
        this.username = "";
        this.toUser = "";
        this.sessionList = new ArrayList<>();
    }

    @Override
    public String toString() {
        String username = this.username;
        String description = this.getDescription();
        return "WSE2ESessionCreationResponse(username='" + username + "', description='" + description + "', toUser='" + this.toUser + "', sessionList=" + this.sessionList + ")";
    }

    public final ArrayList<WSE2ESession> getSessionList() {
        return this.sessionList;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setSessionList(ArrayList<WSE2ESession> sessionList) {
        this.sessionList = sessionList;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
