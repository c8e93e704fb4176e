/*
 * Holds one buddy's details as mapped by Gson: user id, status, availability, phash, profile
 * picture and last registration time. Every String and Long setter stores its argument unchecked,
 * null included.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

public final class BuddyInfoBody {

    @SerializedName("uid")
    private String userId;

    /**
     * Primitive, so it reads 0 when sts is missing.
     */
    @SerializedName("sts")
    private int status;

    @SerializedName("avs")
    private String availability;

    @SerializedName("phash")
    private String pHash;

    @SerializedName("pp")
    private String profilePic;

    /**
     * Boxed, defaulting to -1 when lstregtime is absent; setLastRegisteredTime accepts null, in
     * which case unboxing the getter's result throws.
     */
    @SerializedName("lstregtime")
    private Long lastRegisteredTime = -1L;

    public final String getAvailability() {
        return availability;
    }

    public final Long getLastRegisteredTime() {
        return lastRegisteredTime;
    }

    public final String getPHash() {
        return pHash;
    }

    public final String getProfilePic() {
        return profilePic;
    }

    public final int getStatus() {
        return status;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setAvailability(String availability) {
        this.availability = availability;
    }

    public final void setLastRegisteredTime(Long lastRegisteredTime) {
        this.lastRegisteredTime = lastRegisteredTime;
    }

    public final void setPHash(String pHash) {
        this.pHash = pHash;
    }

    public final void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

}
