/*
 * Gson target for the voice-mail settings response: a top-level statusCode and a nested
 * VoiceMailSettings object read from the VoiceMailSettings key. Every field carries @Expose as
 * well as @SerializedName, so the mapping still works when Gson is built to skip fields that lack
 * @Expose. All values are boxed numbers or strings, so a missing key leaves null rather than zero.
 */
package com.solnetro.base.data.api.voicemail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoiceSettingItem {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("VoiceMailSettings")
    @Expose
    private VoiceMailSettings voiceMailSettings;

    public Integer getStatusCode() {
        return statusCode;
    }

    public VoiceMailSettings getVoiceMailSettings() {
        return voiceMailSettings;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setVoiceMailSettings(VoiceMailSettings voiceMailSettings) {
        this.voiceMailSettings = voiceMailSettings;
    }

    /**
     * Static, so it can be created without a VoiceSettingItem instance; its own status key is
     * separate from the outer statusCode.
     */
    public static class VoiceMailSettings {

        @SerializedName("forwardVoiceMailToEmail")
        @Expose
        private String forwardVoiceMailToEmail;
        @SerializedName("status")
        @Expose
        private Integer status;
        @SerializedName("voiceEmail")
        @Expose
        private String voiceEmail;
        /**
         * Kept as free text; no set of allowed values is checked here.
         */
        @SerializedName("voiceMailCondition")
        @Expose
        private String voiceMailCondition;

        public String getForwardVoiceMailToEmail() {
            return forwardVoiceMailToEmail;
        }

        public Integer getStatus() {
            return status;
        }

        public String getVoiceEmail() {
            return voiceEmail;
        }

        public String getVoiceMailCondition() {
            return voiceMailCondition;
        }

        public void setForwardVoiceMailToEmail(String forwardVoiceMailToEmail) {
            this.forwardVoiceMailToEmail = forwardVoiceMailToEmail;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setVoiceEmail(String voiceEmail) {
            this.voiceEmail = voiceEmail;
        }

        public void setVoiceMailCondition(String voiceMailCondition) {
            this.voiceMailCondition = voiceMailCondition;
        }
    }
}
