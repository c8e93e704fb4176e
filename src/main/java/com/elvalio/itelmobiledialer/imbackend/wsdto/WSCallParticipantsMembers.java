/*
 * Gson-mapped entry for one call participant, pairing the member string under key mem with an
 * onHold value. WSConferenceParticipantsInfoMessage holds a list of these under mems.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSCallParticipantsMembers {
    @SerializedName("mem")
    private String member;
    @SerializedName("onHold")
    private Integer onHold;

    public final String getMember() {
        return this.member;
    }

    public final Integer getOnHold() {
        return this.onHold;
    }

    public final void setMember(String member) {
        this.member = member;
    }

    public final void setOnHold(Integer onHold) {
        this.onHold = onHold;
    }
}
