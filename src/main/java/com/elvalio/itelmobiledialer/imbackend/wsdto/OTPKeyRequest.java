/*
 * Request with type code 64 that uploads key material: an identity key, a signed pre-key with its
 * signature, a list of OTPKey entries and a device description. The constructor fills the signed
 * pre-key and signature with empty strings, starts an empty key list and copies the device
 * description from Constants.deviceDes. Only the identity key is null until it is set.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.Constants;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OTPKeyRequest extends WSBaseRequest {
    @SerializedName("idk")
    private String identityKey;

    @SerializedName("otpkeys")
    private ArrayList<OTPKey> otpKeys;

    @SerializedName("sig")
    private String signature;

    @SerializedName("spk")
    private String signedPreKey;

    @SerializedName("dDesc")
    private String deviceDes;


    public final String getDeviceDes() {
        return this.deviceDes;
    }

    public final String getIdentityKey() {
        return this.identityKey;
    }

    public final ArrayList<OTPKey> getOtpKeys() {
        return this.otpKeys;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final String getSignedPreKey() {
        return this.signedPreKey;
    }

    public final void setDeviceDes(String dsc) {
        Intrinsics.checkNotNullParameter(dsc, "<set-?>");
        this.deviceDes = dsc;
    }

    public final void setIdentityKey(String identityKey) {
        this.identityKey = identityKey;
    }

    public final void setOtpKeys(ArrayList<OTPKey> otpKeys) {
        Intrinsics.checkNotNullParameter(otpKeys, "<set-?>");
        this.otpKeys = otpKeys;
    }

    public final void setSignature(String signature) {
        Intrinsics.checkNotNullParameter(signature, "<set-?>");
        this.signature = signature;
    }

    public final void setSignedPreKey(String signedPreKey) {
        Intrinsics.checkNotNullParameter(signedPreKey, "<set-?>");
        this.signedPreKey = signedPreKey;
    }

    public OTPKeyRequest() {
        super(64);
        this.signedPreKey = "";
        this.signature = "";
        // Read once at construction, so a later change to Constants.deviceDes does not reach a
        // request that already exists. A null value there makes the next line throw.
        String deviceDes = Constants.deviceDes;
        Intrinsics.checkNotNullExpressionValue(deviceDes, "deviceDes");
        this.deviceDes = deviceDes;
        this.otpKeys = new ArrayList();
    }
}
