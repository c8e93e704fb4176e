/*
 * Gson model holding one member id string under the "mem" key, null when that key is absent.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

public final class WSMember {

    @SerializedName("mem")
    private String member;

    public final String getMember() {
        return this.member;
    }

    public final void setMember(String member) {
        this.member = member;
    }
}
