package com.huawei.agconnect.auth;

/** Stand-in for AppGallery Connect Auth's sign-in answer (see AGConnectAuth): the signed-in user. */
public class SignInResult {

    private final AGConnectUser user;

    public SignInResult(AGConnectUser user) {
        this.user = user;
    }

    public AGConnectUser getUser() {
        return user;
    }
}
