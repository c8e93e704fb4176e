/*
 * Pairs a member id under "mem" with a video value under "video"; videoStatus starts at -111 when
 * the key is absent, and a JSON null replaces it with null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

public final class WSConfGroupCallMember {

    @SerializedName("mem")
    private String member;

    @SerializedName("video")
    private Integer videoStatus = -111;

    public final String getMember() {
        return this.member;
    }

    public final Integer getVideoStatus() {
        return this.videoStatus;
    }

    public final void setMember(String member) {
        this.member = member;
    }

    public final void setVideoStatus(Integer videoStatus) {
        this.videoStatus = videoStatus;
    }
}
