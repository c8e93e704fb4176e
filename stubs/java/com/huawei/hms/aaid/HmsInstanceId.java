package com.huawei.hms.aaid;

import android.content.Context;

/**
 * Stand-in for HMS Push's instance id (HMS Core cannot be had here): there is no HMS Core to issue
 * a push token, so a token request fails as the SDK fails without it.
 */
public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("HMS Core is not available: no push token for " + appId);
    }
}
