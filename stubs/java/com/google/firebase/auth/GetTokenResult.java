package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's id token result (its servers cannot be had here): the
 * signed-in user's id token.
 */
public class GetTokenResult {

    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
