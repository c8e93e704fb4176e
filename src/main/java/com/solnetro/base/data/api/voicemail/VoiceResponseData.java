/*
 * Gson target for the voice-mail list response: the statusCode key fills status, and the
 * voiceMails key fills a list of database VoiceMail entities.
 */
package com.solnetro.base.data.api.voicemail;

import com.google.gson.annotations.SerializedName;
import com.solnetro.base.data.db.entities.VoiceMail;

import java.util.List;

public  class VoiceResponseData {
    @SerializedName("statusCode")
    private Integer status;
    @SerializedName("voiceMails")
    private List<VoiceMail> voiceMailSets = null;

    public Integer getStatus() {
        return status;
    }

    public List<VoiceMail> getVoiceMailSets() {
        return voiceMailSets;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setVoiceMailSets(List<VoiceMail> voiceMailSets) {
        this.voiceMailSets = voiceMailSets;
    }
}
