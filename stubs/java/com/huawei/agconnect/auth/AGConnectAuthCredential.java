package com.huawei.agconnect.auth;

/** Stand-in for AppGallery Connect Auth's sign-in credential (see AGConnectAuth): a phone number with its code or password. */
public class AGConnectAuthCredential {

    public final String countryCode;
    public final String phoneNumber;
    public final String password;
    public final String verifyCode;

    AGConnectAuthCredential(String countryCode, String phoneNumber, String password, String verifyCode) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.verifyCode = verifyCode;
    }
}
