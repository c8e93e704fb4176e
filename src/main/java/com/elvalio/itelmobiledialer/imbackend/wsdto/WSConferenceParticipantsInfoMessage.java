/*
 * Message extending WSBaseMessage that reports who is in a call: a call id, an e2e flag defaulting
 * to 0, and a list of participant entries under mems.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class WSConferenceParticipantsInfoMessage extends WSBaseMessage {

    @SerializedName("cid")
    private String callId;
    @SerializedName("e2e")
    private Integer isE2e= 0;
    @SerializedName("mems")
    private List<WSCallParticipantsMembers> membersObjectList;
    private ArrayList<String> members = new ArrayList<>();

    public final String getCallId() {
        return callId;
    }

    public final ArrayList<String> getMembers() {
        return members;
    }

    public final List<WSCallParticipantsMembers> getMembersObjectList() {
        return membersObjectList;
    }
    public final Integer isE2e() {
        return this.isE2e;
    }

    public final void setCallId(String callId) {
        this.callId = callId;
    }

    public final void setE2e(Integer isE2e) {
        this.isE2e = isE2e;
    }

    public final void setMembers(ArrayList<String> members) {
        this.members = members;
    }

    public final void setMembersObjectList(List<WSCallParticipantsMembers> membersObjectList) {
        this.membersObjectList = membersObjectList;
    }
}
