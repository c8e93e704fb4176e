/*
 * Builds the end-to-end signup request: the caller fills the identity key, signed pre-key,
 * signature, one-time pre-keys and registration id through setters, while the device description
 * is copied from Constants.deviceDes when the object is made. The constructor passes 51 to the
 * base request and starts the string fields empty and the key list as an empty list.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.Constants;

import java.util.ArrayList;

public final class WSE2ESignupRequest extends WSBaseRequest {
    @SerializedName("idk")
    private String identityKey;
    @SerializedName("spk")
    private String signedPreKey;
    @SerializedName("sig")
    private String signature;
    @SerializedName("dDesc")
    private String deviceDes;
    @SerializedName("otpkeys")
    private ArrayList<OTPKey> otpKeys;
    @SerializedName("regid")
    private String regId;

    public WSE2ESignupRequest() {
        super(51);
        this.identityKey = "";
        this.signedPreKey = "";
        this.signature = "";

        // Read once at construction, so a later change to Constants.deviceDes doesn't reach an
        // existing request unless setDeviceDes is called.
        this.deviceDes = Constants.deviceDes;
        otpKeys = new ArrayList<>();
        this.regId = "";
    }

    public final String getDeviceDes() {
        return this.deviceDes;
    }

    public final String getIdentityKey() {
        return this.identityKey;
    }

    public final ArrayList<OTPKey> getOtpKeys() {
        return this.otpKeys;
    }

    public final String getRegId() {
        return this.regId;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final String getSignedPreKey() {
        return this.signedPreKey;
    }

    public final void setDeviceDes(String deviceDes) {
        this.deviceDes = deviceDes;
    }

    public final void setIdentityKey(String identityKey) {
        this.identityKey = identityKey;
    }

    public final void setOtpKeys(ArrayList<OTPKey> otpKeys) {
        // Stores the passed list itself rather than a copy, so later edits to that list show in
        // the request.
        this.otpKeys = otpKeys;
    }

    public final void setRegId(String regId) {
        this.regId = regId;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final void setSignedPreKey(String signedPreKey) {
        this.signedPreKey = signedPreKey;
    }
}
