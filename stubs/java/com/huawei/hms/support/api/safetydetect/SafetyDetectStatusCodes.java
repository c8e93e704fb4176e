package com.huawei.hms.support.api.safetydetect;

/**
 * Stand-in for Huawei Safety Detect's status codes (the service cannot be had here): no code has a
 * known name, so each is shown as a number.
 */
public final class SafetyDetectStatusCodes {

    private SafetyDetectStatusCodes() {
    }

    public static String getStatusCodeString(int statusCode) {
        return "unknown status code: " + statusCode;
    }
}
