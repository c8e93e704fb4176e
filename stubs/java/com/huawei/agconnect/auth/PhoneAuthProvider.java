package com.huawei.agconnect.auth;

/** Stand-in for AppGallery Connect Auth's phone credentials (see AGConnectAuth). */
public final class PhoneAuthProvider {

    private PhoneAuthProvider() {
    }

    public static AGConnectAuthCredential credentialWithVerifyCode(String countryCode, String phoneNumber, String password, String verifyCode) {
        return new AGConnectAuthCredential(countryCode, phoneNumber, password, verifyCode);
    }
}
