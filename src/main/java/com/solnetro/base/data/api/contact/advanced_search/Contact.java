/*
 * Gson model of one entry in AdvanceSearchResult's contact list. It holds nine text fields read
 * from JSON keys with the same names. Every field is a String, so flags and numbers arrive as
 * text, and keys missing from the reply stay null.
 */
package com.solnetro.base.data.api.contact.advanced_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Contact {

    @SerializedName("actualPin")
    @Expose
    private String actualPin;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Kept as the server's text and not converted to a boolean, so callers must compare its string
     * value.
     */
    @SerializedName("isSignedup")
    @Expose
    private String isSignedup;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("officeName")
    @Expose
    private String officeName;
    /**
     * Stored exactly as received. No formatting or normalization is applied here.
     */
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("profileHash")
    @Expose
    private String profileHash;
    @SerializedName("profilePicture")
    @Expose
    private String profilePicture;

    public String getActualPin() {
        return actualPin;
    }

    public void setActualPin(String actualPin) {
        this.actualPin = actualPin;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIsSignedup() {
        return isSignedup;
    }

    public void setIsSignedup(String isSignedup) {
        this.isSignedup = isSignedup;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getProfileHash() {
        return profileHash;
    }

    public void setProfileHash(String profileHash) {
        this.profileHash = profileHash;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    /**
     * Prints all nine fields in quotes. A missing field shows as 'null', so the output can't tell
     * an absent key from the literal text null.
     */
    @Override
    public String toString() {
        return "Contact{" +
                "actualPin='" + actualPin + '\'' +
                ", designation='" + designation + '\'' +
                ", email='" + email + '\'' +
                ", isSignedup='" + isSignedup + '\'' +
                ", name='" + name + '\'' +
                ", officeName='" + officeName + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", profileHash='" + profileHash + '\'' +
                ", profilePicture='" + profilePicture + '\'' +
                '}';
    }
}
