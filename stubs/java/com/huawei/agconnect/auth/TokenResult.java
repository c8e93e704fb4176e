package com.huawei.agconnect.auth;

/** Stand-in for an AppGallery Connect Auth token (see AGConnectAuth): the token and how long it holds. */
public class TokenResult {

    private final String token;
    private final long expirePeriod;

    public TokenResult(String token, long expirePeriod) {
        this.token = token;
        this.expirePeriod = expirePeriod;
    }

    public String getToken() {
        return token;
    }

    public long getExpirePeriod() {
        return expirePeriod;
    }
}
