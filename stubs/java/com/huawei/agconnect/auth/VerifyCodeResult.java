package com.huawei.agconnect.auth;

/** Stand-in for AppGallery Connect Auth's answer to a code request (see AGConnectAuth): how soon another may be asked, how long the code holds. */
public class VerifyCodeResult {

    private final String shortestInterval;
    private final String validityPeriod;

    public VerifyCodeResult(String shortestInterval, String validityPeriod) {
        this.shortestInterval = shortestInterval;
        this.validityPeriod = validityPeriod;
    }

    public String getShortestInterval() {
        return shortestInterval;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }
}
