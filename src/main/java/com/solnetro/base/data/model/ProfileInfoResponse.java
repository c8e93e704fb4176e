/*
 * Wraps an error code and a profile as a response pair; both stay null until set or filled by
 * reflection.
 */
package com.solnetro.base.data.model;

public class ProfileInfoResponse {

    private Long errorCode;
    private ProfileInfo profileInfo;

    public Long getErrorCode() {
        return errorCode;
    }

    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }

    public void setErrorCode(Long errorCode) {
        this.errorCode = errorCode;
    }

    public void setProfileInfo(ProfileInfo profileInfo) {
        this.profileInfo = profileInfo;
    }
}
