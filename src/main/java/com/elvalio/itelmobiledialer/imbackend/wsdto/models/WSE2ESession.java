/*
 * Describes a session record for one user and device as mapped by Gson: a numeric session id, the
 * target user, the device id and description, and several key and registration strings. Missing
 * keys leave sessionId and deviceId at -111 and every string except deviceDescription empty;
 * deviceDescription stays null. toString gives a short summary, and each other member only reads
 * or replaces one field.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

public final class WSE2ESession {

    /**
     * Primitive long that holds -111 until a "ssnid" value is read or set.
     */
    @SerializedName("ssnid")
    private long sessionId = -111L;

    @SerializedName("to")
    private String toUser = "";

    /**
     * Primitive int that stays -111 when "dvID" is absent, as in WSE2EMessageData.
     */
    @SerializedName("dvID")
    private int deviceId = -111;

    @SerializedName("dDesc")
    private String deviceDescription;

    @SerializedName("idk")
    private String identityKey = "";

    @SerializedName("otpk")
    private String otpkey = "";

    @SerializedName("spk")
    private String signedPreKey = "";

    @SerializedName("sig")
    private String signatureKey = "";

    @SerializedName("regid")
    private String registrationId = "";

    @Override
    public String toString() {
        // Prints only sessionId, toUser, deviceId and deviceDescription; the key, signature and
        // registration strings are left out of the text.
        return "WSE2ESession(sessionId=" + this.sessionId + ", toUser='" + this.toUser + "', deviceId=" + this.deviceId + ", deviceDescription=" + this.deviceDescription + ")";
    }

    public final String getDeviceDescription() {
        return this.deviceDescription;
    }

    public final int getDeviceId() {
        return this.deviceId;
    }

    public final String getIdentityKey() {
        return this.identityKey;
    }

    public final String getOtpkey() {
        return this.otpkey;
    }

    public final String getRegistrationId() {
        return this.registrationId;
    }

    public final long getSessionId() {
        return this.sessionId;
    }

    public final String getSignatureKey() {
        return this.signatureKey;
    }

    public final String getSignedPreKey() {
        return this.signedPreKey;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final void setDeviceDescription(String deviceDescription) {
        this.deviceDescription = deviceDescription;
    }

    public final void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public final void setIdentityKey(String identityKey) {
        this.identityKey = identityKey;
    }

    public final void setOtpkey(String otpkey) {
        this.otpkey = otpkey;
    }

    public final void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public final void setSignatureKey(String signatureKey) {
        this.signatureKey = signatureKey;
    }

    public final void setSignedPreKey(String signedPreKey) {
        this.signedPreKey = signedPreKey;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }
}
