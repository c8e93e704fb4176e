/*
 * Mutable holder for a contact's name, number, phone number, photo_uri and profilePicture, with
 * one getter and setter per field and no Room or Gson annotations. Every field stays null until
 * set.
 */
package com.solnetro.base.data.db.entities;

public class ContactNameNumber {
    private String name;
    private String number;
    private String phoneNumber;
    /**
     * Kept apart from profilePicture; each getter returns its own field with no fallback between
     * them.
     */
    private String photo_uri;
    private String profilePicture;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoto_uri() {
        return photo_uri;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoto_uri(String photo_uri) {
        this.photo_uri = photo_uri;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }
}
