package com.huawei.hms.common;

/**
 * Stand-in for HMS Core's API failure (the Huawei services cannot be had here): the status code the
 * service answered with, beside its message.
 */
public class ApiException extends Exception {

    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
