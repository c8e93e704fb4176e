/*
 * Wrapper for one pre-key string under JSON key "otpk", used as the element type of the
 * OTPKeyRequest key list. It starts empty and setOneTimePreKey rejects null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public class OTPKey {
    @SerializedName("otpk")
    private String oneTimePreKey = "";

    public final String getOneTimePreKey() {
        return this.oneTimePreKey;
    }

    public final void setOneTimePreKey(String oneTimePreKey) {
        Intrinsics.checkNotNullParameter(oneTimePreKey, "<set-?>");
        this.oneTimePreKey = oneTimePreKey;
    }
}
