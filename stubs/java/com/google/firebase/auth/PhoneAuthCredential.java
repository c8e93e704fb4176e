package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's phone credential (its servers cannot be had here): the
 * verification id of a code request and the code the user typed.
 */
public class PhoneAuthCredential extends AuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    @Override
    public String getProvider() {
        return "phone";
    }
}
