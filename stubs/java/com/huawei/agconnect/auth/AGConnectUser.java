package com.huawei.agconnect.auth;

import tasks.PendingTask;

/** Stand-in for an AppGallery Connect Auth user (see AGConnectAuth): its id and phone; its token comes from the service. */
public class AGConnectUser {

    private final String uid;
    private final String phone;

    public AGConnectUser(String uid, String phone) {
        this.uid = uid;
        this.phone = phone;
    }

    public String getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    /** The service that issues tokens is missing, so the request fails. */
    public PendingTask getToken(boolean forceRefresh) {
        PendingTask task = new PendingTask();
        task.setException(new IllegalStateException("AppGallery Connect Auth is not available: HMS Core is missing"));
        return task;
    }
}
