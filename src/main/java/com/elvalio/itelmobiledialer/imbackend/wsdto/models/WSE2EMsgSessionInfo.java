/*
 * Holds four key strings exchanged over JSON under "idk", "otpk", "bsk" and "spk". Each starts as
 * an empty string, so a payload missing a key yields an empty string for it rather than null. The
 * accessors do nothing beyond reading or writing one field.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

public final class WSE2EMsgSessionInfo {

    @SerializedName("idk")
    private String identityKey = "";

    @SerializedName("otpk")
    private String otpKey = "";

    @SerializedName("bsk")
    private String baseKey = "";

    @SerializedName("spk")
    private String signedPreKey = "";

    public final String getBaseKey() {
        return this.baseKey;
    }

    public final String getIdentityKey() {
        return this.identityKey;
    }

    public final String getOtpKey() {
        return this.otpKey;
    }

    public final String getSignedPreKey() {
        return this.signedPreKey;
    }

    public final void setBaseKey(String baseKey) {
        this.baseKey = baseKey;
    }

    public final void setIdentityKey(String identityKey) {
        this.identityKey = identityKey;
    }

    public final void setOtpKey(String otpKey) {
        this.otpKey = otpKey;
    }

    public final void setSignedPreKey(String signedPreKey) {
        this.signedPreKey = signedPreKey;
    }
}
