/*
 * Pairs a numeric error code with the returned profile details.
 */
package com.elvalio.itelmobiledialer.model;

public class ProfileInfoResponse {
    private Long errorCode;
    private ProfileInfo profileInfo;
}
