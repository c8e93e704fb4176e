package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's credential (its servers cannot be had here): names the
 * provider that issued it.
 */
public abstract class AuthCredential {

    public abstract String getProvider();
}
