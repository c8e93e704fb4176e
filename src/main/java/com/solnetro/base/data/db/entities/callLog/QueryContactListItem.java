/*
 * Holds one contact entry as mutable public fields with matching getters and setters. Gson fills
 * and writes the fields by name. Fields marked with SerializedName use the given key, which
 * sometimes differs from the Java name, so renaming such a field keeps its JSON key, while
 * renaming an unannotated field changes it. Several fields start with defaults, so a value the
 * JSON omits keeps that default rather than becoming null.
 */
package com.solnetro.base.data.db.entities.callLog;

import com.google.gson.annotations.SerializedName;

public class QueryContactListItem {
    @SerializedName("publicKey")
    public String publicKey;
    @SerializedName("name")
    public String name;
    @SerializedName("seed")
    public String seed;
    @SerializedName("profilePicture")
    public String profilePicture;
    /**
     * The JSON key profilePictureHash maps to profileHash, which getProfileHash and setProfileHash
     * read and write.
     */
    @SerializedName("profilePictureHash")
    public String profileHash;
    /**
     * The JSON key actualPin fills processedNumber. It starts as an empty string rather than null,
     * though setProcessedNumber(null) can still replace it.
     */
    @SerializedName("actualPin")
    public String processedNumber = "";
    /**
     * The key is capitalised as Email, unlike the others, and Gson matches keys by exact case, so
     * a lowercase email key leaves this field unset.
     */
    @SerializedName("Email")
    public String email;
    @SerializedName("phone_number")
    public String phoneNumber;

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * Unannotated, so Gson uses subscribeNumber as its key; its getter is spelled
     * getsubscribeNumber with a lowercase s.
     */
    public String subscribeNumber;
    /**
     * number, lookupKey and contactId start as empty strings, so their getters return an empty
     * string rather than null until set.
     */
    public String number = "";

    public String lookupKey = "";

    public String contactId = "";

    public String photoUri = null;

    public boolean isFavorite = false;

    @SerializedName("designation")
    public String designation = null;

    @SerializedName("officeName")
    public String officeName = null;

    @SerializedName("isDeleted")
    public boolean isDeleted = false;

    /**
     * Defaults to true, so a contact read from JSON without this key counts as signed up, while
     * isDeleted and isFavorite default to false.
     */
    @SerializedName("isSignedUp")
    public boolean isSignedUp = true;

    /**
     * isBlocked and isHeader have no accessors and are read and written only through the public
     * fields.
     */
    public boolean isBlocked;

    public boolean isSignedUp() {
        return isSignedUp;
    }

    public void setSignedUp(boolean signedUp) {
        isSignedUp = signedUp;
    }

    public String getDesignation() {
        return designation;
    }

    public String getOfficeName() {
        return officeName;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getsubscribeNumber() {
        return subscribeNumber;
    }

    public void setSubscribeNumber(String subscribeNumber) {
        this.subscribeNumber = subscribeNumber;
    }

    public boolean isHeader;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLookupKey() {
        return lookupKey;
    }


    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public String getContactId() {
        return contactId;
    }


    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public String getProcessedNumber() {
        return processedNumber;
    }

    public void setProcessedNumber(String processedNumber) {
        this.processedNumber = processedNumber;
    }


    /**
     * Defaults to 0 when neither the JSON nor setOnlineStatus provides a value.
     */
    public int onlineStatus;

    public String sortOrder;

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeed() {
        return seed;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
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
}
