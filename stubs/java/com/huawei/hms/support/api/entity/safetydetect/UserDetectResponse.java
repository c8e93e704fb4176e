package com.huawei.hms.support.api.entity.safetydetect;

/**
 * Stand-in for Huawei Safety Detect's user-detection answer (the service cannot be had here, and
 * no device this runs on has HMS Core): the response token a passed check carries.
 */
public class UserDetectResponse {

    private final String responseToken;

    public UserDetectResponse(String responseToken) {
        this.responseToken = responseToken;
    }

    public String getResponseToken() {
        return responseToken;
    }
}
