/*
 * Gson model of a voicemail settings response. It holds a top-level statusCode and a nested
 * "VoiceMailSettings" object with the status, the voicemail condition, the voice email address and
 * the forward-to-email value.
 */
package com.elvalio.itelmobiledialer.voicemail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoiceSettingItem {

    /**
     * Boxed, so a missing key gives null, which is distinct from a code of 0.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    /**
     * The key is the capitalized "VoiceMailSettings", unlike the camel-case keys elsewhere; the
     * name must match the server's spelling exactly to be filled.
     */
    @SerializedName("VoiceMailSettings")
    @Expose
    private VoiceMailSettings voiceMailSettings;

    public VoiceMailSettings getVoiceMailSettings() {
        return voiceMailSettings;
    }

    public void setVoiceMailSettings(VoiceMailSettings voiceMailSettings) {
        this.voiceMailSettings = voiceMailSettings;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing VoiceSettingItem instance.
     */
    public static class VoiceMailSettings {

        @SerializedName("status")
        @Expose
        private Integer status;
        @SerializedName("voiceMailCondition")
        @Expose
        private String voiceMailCondition;
        @SerializedName("voiceEmail")
        @Expose
        private String voiceEmail;
        /**
         * Kept as a String, not a boolean, so the server's text is stored exactly as sent.
         */
        @SerializedName("forwardVoiceMailToEmail")
        @Expose
        private String forwardVoiceMailToEmail;

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getVoiceMailCondition() {
            return voiceMailCondition;
        }

        public void setVoiceMailCondition(String voiceMailCondition) {
            this.voiceMailCondition = voiceMailCondition;
        }

        public String getVoiceEmail() {
            return voiceEmail;
        }

        public void setVoiceEmail(String voiceEmail) {
            this.voiceEmail = voiceEmail;
        }

        public String getForwardVoiceMailToEmail() {
            return forwardVoiceMailToEmail;
        }

        public void setForwardVoiceMailToEmail(String forwardVoiceMailToEmail) {
            this.forwardVoiceMailToEmail = forwardVoiceMailToEmail;
        }

    }
}
