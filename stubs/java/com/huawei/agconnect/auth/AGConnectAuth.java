package com.huawei.agconnect.auth;

import tasks.PendingTask;

/**
 * Stand-in for Huawei AppGallery Connect Auth (the sign-in service cannot be had here, and no
 * device this runs on has HMS Core): every request fails as it does where the service is missing.
 */
public class AGConnectAuth {

    private static final AGConnectAuth INSTANCE = new AGConnectAuth();

    public static AGConnectAuth getInstance() {
        return INSTANCE;
    }

    public PendingTask createUser(PhoneUser user) {
        return unavailable();
    }

    public PendingTask requestVerifyCode(String countryCode, String phoneNumber, VerifyCodeSettings settings) {
        return unavailable();
    }

    public PendingTask signIn(AGConnectAuthCredential credential) {
        return unavailable();
    }

    /** Nobody is signed in, so there is nothing to sign out. */
    public void signOut() {
    }

    private static PendingTask unavailable() {
        PendingTask task = new PendingTask();
        task.setException(new IllegalStateException("AppGallery Connect Auth is not available: HMS Core is missing"));
        return task;
    }
}
