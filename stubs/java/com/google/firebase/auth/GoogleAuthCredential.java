package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's Google credential (its servers cannot be had here): the
 * Google id token and access token a sign-in would send.
 */
public class GoogleAuthCredential extends AuthCredential {

    private final String idToken;
    private final String accessToken;

    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @Override
    public String getProvider() {
        return "google.com";
    }
}
