package com.huawei.agconnect.auth;

/**
 * Stand-in for Huawei AppGallery Connect Auth's error (the sign-in service cannot be had here).
 * The stand-in AGConnectAuth fails with its missing-service error instead, so none is ever thrown.
 */
public class AGCAuthException extends Exception {

    public AGCAuthException(String message) {
        super(message);
    }
}
