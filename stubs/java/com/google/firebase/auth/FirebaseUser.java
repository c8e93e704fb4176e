package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Authentication's signed-in user (its servers cannot be had here). The
 * stand-in FirebaseAuth never signs anyone in, so none is ever made.
 */
public abstract class FirebaseUser {

    public abstract String getUid();

    public abstract String getPhoneNumber();

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
