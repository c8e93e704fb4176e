/*
 * Defines the contact record the dialer stores, passes between Android components and reads from
 * JSON. Gson fills the annotated fields from the named JSON keys. Parcelable support flattens
 * every field in a fixed order and rebuilds it through CREATOR. The Builder, reached only through
 * newBuilder(), is the other way to create one. sanity() tidies a freshly loaded contact: it
 * blanks literal "null" strings, copies the processed number into number, and in Pbx mode also
 * into the two identity keys.
 */
package com.elvalio.itelmobiledialer.appDatabase.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.types.DialerType;
import com.elvalio.itelmobiledialer.Config.DialerConfig;

public class Contact implements Parcelable {
    public String number = "";
    /**
     * No initializer, so name stays null until it is set; sanity() turns both null and "" into "".
     */
    @SerializedName("name")
    public String name;
    public String lookupKey = "";
    public String contactId = "";
    public String photoUri = null;
    /**
     * Filled from the JSON key "actualPin"; sanity() copies this value over number.
     */
    @SerializedName("actualPin")
    public String processedNumber = "";
    public boolean isFavorite = false;
    @SerializedName("publicKey")
    public String publicKey;
    @SerializedName("seed")
    public String seed;
    @SerializedName("designation")
    public String designation = null;
    @SerializedName("officeName")
    public String officeName = null;
    @SerializedName("isDeleted")
    public boolean isDeleted = false;
    @SerializedName("isSignedUp")
    public boolean isSignedUp = true;
    @SerializedName("profilePicture")
    public String profilePicture;
    @SerializedName("profilePictureHash")
    public String profileHash;
    @SerializedName("Email")
    public String email;
    @SerializedName("phone_number")
    public String phoneNumber;
    public String sortOrder;

    public Contact() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel has no
     * field names. A field added, removed or moved in one method without the other shifts every
     * later value. Each boolean takes one byte, and any nonzero byte reads as true.
     */
    protected Contact(Parcel in) {
        number = in.readString();
        name = in.readString();
        lookupKey = in.readString();
        contactId = in.readString();
        photoUri = in.readString();
        processedNumber=in.readString();
        isFavorite = in.readByte() != 0;
        publicKey= in.readString();
        seed= in.readString();
        designation = in.readString();
        officeName = in.readString();
        isDeleted = in.readByte() != 0;
        isSignedUp = in.readByte() != 0;
        profilePicture = in.readString();
        profileHash = in.readString();
        email = in.readString();
        phoneNumber = in.readString();
        sortOrder = in.readString();
    }

    /**
     * Copies every builder field except publicKey and seed, which keep their null defaults. The
     * builder's own defaults replace the field initializers above. For example, a contact built
     * without withLookupKey has lookupKey null rather than "".
     */
    private Contact(Builder builder) {
        number = builder.number;
        name = builder.name;
        lookupKey = builder.lookupKey;
        contactId = builder.contactId;
        photoUri = builder.photoUri;
        processedNumber=builder.precessedNumber;
        isFavorite = builder.isFavorite;
        designation = builder.designation;
        officeName = builder.officeName;
        isDeleted = builder.isDeleted;
        isSignedUp = builder.isSignedUp;
        profilePicture = builder.profilePicture;
        profileHash = builder.profileHash;
        email = builder.email;
        phoneNumber = builder.phoneNumber;
        sortOrder = builder.sortOrder;
    }

    /**
     * Must mirror the Parcel constructor field for field, including the three booleans written as
     * bytes of 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(name);
        dest.writeString(lookupKey);
        dest.writeString(contactId);
        dest.writeString(photoUri);
        dest.writeString(processedNumber);
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeString(publicKey);
        dest.writeString(seed);
        dest.writeString(designation);
        dest.writeString(officeName);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeByte((byte) (isSignedUp ? 1 : 0));
        dest.writeString(profilePicture);
        dest.writeString(profileHash);
        dest.writeString(email);
        dest.writeString(phoneNumber);
        dest.writeString(sortOrder);
    }

    /**
     * Returns 0 because none of the flattened fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild a Contact from a Parcel through the protected constructor, and
     * to allocate typed arrays.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Normalizes a contact after loading, and it is meant to be called before the contact is used.
     * Calling it again is harmless, because every step either copies the same value again or
     * replaces "null" or empty text with "".
     */
    public void sanity() {
        // Runs unconditionally, so any number already present is lost and a null processedNumber
        // makes number null.
        number = processedNumber;
        // Only the four-letter text "null" is blanked. A real null is left as it is. The same rule
        // applies to the five checks below.
        if ("null".equals(designation)) {
            designation = "";
        }

        if ("null".equals(officeName)) {
            officeName = "";
        }

        if ("null".equals(profilePicture)) {
            profilePicture = "";
        }

        if ("null".equals(profileHash)) {
            profileHash = "";
        }

        if ("null".equals(phoneNumber)) {
            phoneNumber = "";
        }

        if ("null".equals(email)) {
            email = "";
        }
        // In Pbx mode both identity keys become the processed number. For example, a
        // processedNumber of "1001" gives contactId "1001" and lookupKey "1001", whatever they
        // held before.
        if (DialerType.Pbx == DialerConfig.getDialerType())
            contactId = lookupKey = processedNumber;
        // TextUtils.isEmpty is true for both null and "", so name is never null after this.
        if(TextUtils.isEmpty(name))
            name = "";
    }

    /**
     * Leaves out publicKey and seed.
     */
    @Override
    public String toString() {
        return "Contact{" +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", lookupKey='" + lookupKey + '\'' +
                ", contactId='" + contactId + '\'' +
                ", photoUri='" + photoUri + '\'' +
                ", processedNumber='" + processedNumber + '\'' +
                ", isFavorite=" + isFavorite +
                ", designation='" + designation + '\'' +
                ", officeName='" + officeName + '\'' +
                ", isDeleted=" + isDeleted +
                ", isSignedUp=" + isSignedUp +
                ", profilePicture='" + profilePicture + '\'' +
                ", profileHash='" + profileHash + '\'' +
                ", email='" + email + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", sortOrder='" + sortOrder + '\'' +
                '}';
    }


    /**
     * Collects values and hands them to the private Contact constructor. Each setX method and its
     * withX counterpart write the same field, so the last call made wins.
     */
    public static class Builder {
        private String number = "";
        private String name = "";
        /**
         * Null by default, unlike the "" default on the Contact field.
         */
        private String lookupKey;
        private String contactId;
        private String photoUri = null;
        private String precessedNumber;
        boolean isFavorite = false;
        private String designation;
        private String officeName;
        private boolean isDeleted;
        /**
         * Defaults to false, so a built contact counts as not signed up unless
         * withIsSignedUp(true) is called.
         */
        private boolean isSignedUp;
        private String profilePicture;
        private String profileHash;
        private String email;
        private String phoneNumber;
        private String sortOrder;

        private Builder() {

        }

        public Builder setNumber(String number) {
            this.number = number;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setLookUpKey(String lookUpKey) {
            this.lookupKey = lookUpKey;
            return this;
        }

        public Builder setContact_id(String contact_id) {
            this.contactId = contact_id;
            return this;
        }

        public Builder setPhotoUri(String photoUri) {
            this.photoUri = photoUri;
            return this;
        }

        public Builder setProcessedNumber(String precessedNumber) {
            this.precessedNumber = precessedNumber;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setFavorite(boolean favorite) {
            isFavorite = favorite;
            return this;
        }

        /**
         * Each call returns a new Contact holding the builder's current values. Later builder
         * calls do not change contacts already built.
         */
        public Contact build() {
            return new Contact(this);
        }

        public Builder withNumber(String number) {
            this.number = number;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withLookupKey(String lookupKey) {
            this.lookupKey = lookupKey;
            return this;
        }

        public Builder withContactId(String contactId) {
            this.contactId = contactId;
            return this;
        }

        public Builder withPhotoUri(String photoUri) {
            this.photoUri = photoUri;
            return this;
        }

        public Builder withPrecessedNumber(String precessedNumber) {
            this.precessedNumber = precessedNumber;
            return this;
        }

        public Builder withIsFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
            return this;
        }

        public Builder withDesignation(String designation) {
            this.designation = designation;
            return this;
        }

        public Builder withOfficeName(String officeName) {
            this.officeName = officeName;
            return this;
        }

        public Builder withIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
            return this;
        }

        public Builder withIsSignedUp(boolean isSignedUp) {
            this.isSignedUp = isSignedUp;
            return this;
        }

        public Builder withProfilePicture(String profilePicture) {
            this.profilePicture = profilePicture;
            return this;
        }

        public Builder withProfileHash(String profileHash) {
            this.profileHash = profileHash;
            return this;
        }

        public Builder withEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder withPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder withSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
            return this;
        }
    }
}
