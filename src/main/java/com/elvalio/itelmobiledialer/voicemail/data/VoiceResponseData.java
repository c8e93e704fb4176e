/*
 * Gson model of the voicemail list response: "voiceMails" maps to a list of VoiceMail entities and
 * "statusCode" maps to status.
 */
package com.elvalio.itelmobiledialer.voicemail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.appDatabase.entities.VoiceMail;

import java.util.List;

public class VoiceResponseData {
    @Expose
    @SerializedName("voiceMails")
    private List<VoiceMail> voiceMailSets = null;
    /**
     * Stays null when the response has no "voiceMails" key.
     */
    @Expose
    @SerializedName("statusCode")
    private Integer status;

    public List<VoiceMail> getVoiceMailSets() {
        return voiceMailSets;
    }

    public void setVoiceMailSets(List<VoiceMail> voiceMailSets) {
        this.voiceMailSets = voiceMailSets;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
