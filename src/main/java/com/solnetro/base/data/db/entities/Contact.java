/*
 * Contact record that Room stores keyed by lookupKey, that Gson maps from JSON through the
 * @SerializedName keys, and that Android passes between components as a Parcelable. Instances come
 * from the no-arg constructor, from Builder through the private constructor, or from a Parcel
 * through CREATOR. sanity() normalizes a record: it copies processedNumber into number, turns
 * literal "null" strings into empty ones and, in PBX dialer mode, rekeys the contact by its
 * processed number. writeToParcel and the Parcel constructor must keep the same field order,
 * because the parcel carries no field names.
 */
package com.solnetro.base.data.db.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.state.AppGlobals;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.types.DialerType;

@Entity
public class Contact implements Parcelable {
    @Ignore
    public String number = "";

    /**
     * Also ignored by Room, so a contact read back from the table keeps name at its null default
     * until it is assigned; Gson still fills it from the "name" key.
     */
    @Ignore
    @SerializedName("name")
    public String name;
    /**
     * Primary key, which Room requires to be non-null, hence the empty-string default; contacts
     * with equal lookupKey values share one row key.
     */
    @NonNull
    @PrimaryKey
    public String lookupKey = "";
    public String contactId = "";
    public String photoUri = null;
    /**
     * Read from the JSON key "actualPin"; sanity() copies it into number and, in PBX mode, into
     * lookupKey and contactId.
     */
    @SerializedName("actualPin")
    public String processedNumber = "";
    public boolean isFavorite = false;
    @SerializedName("designation")
    public String designation = null;
    @SerializedName("officeName")
    public String officeName = null;
    @SerializedName("isDeleted")
    public boolean isDeleted = false;
    @SerializedName("isSignedUp")
    public boolean isSignedUp = false;
    /**
     * Not set by Builder and not written to the parcel, so a copy made through either path has it
     * false.
     */
    public boolean isBlocked = false;
    @SerializedName("profilePicture")
    public String profilePicture;
    @SerializedName("profilePictureHash")
    public String profileHash;
    @SerializedName("Email")
    public String email;
    @SerializedName("phone_number")
    public String phoneNumber;

    public String sortOrder;

    /**
     * Pulls every value through Builder's static getters; publicKey, seed and isBlocked are not
     * covered and keep their defaults of null, null and false.
     */
    private Contact(Builder builder) {
        number = Builder.getNumber(builder);
        name = Builder.getName(builder);
        lookupKey = Builder.getLookupKey(builder);
        contactId = Builder.getContactId(builder);
        photoUri = Builder.getPhotoUri(builder);
        processedNumber = Builder.getProcessedNumber(builder);
        isFavorite = builder.isFavorite;
        designation = Builder.getDesignation(builder);
        officeName = Builder.getOfficeName(builder);
        isDeleted = Builder.isDeleted(builder);
        isSignedUp = Builder.isSignedUp(builder);
        profilePicture = Builder.getProfilePicture(builder);
        profileHash = Builder.getProfileHash(builder);
        email = Builder.getEmail(builder);
        phoneNumber = Builder.getPhoneNumber(builder);
        sortOrder = Builder.getSortOrder(builder);
    }


    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Leaves every field at its initializer value for Room or Gson to fill afterwards.
     */
    public Contact() {

    }

    /**
     * Rebuilds a Contact through the Parcel constructor, which reads fields in writeToParcel's
     * order.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    @SerializedName("publicKey")
    public String publicKey;
    @SerializedName("seed")
    public String seed;

    // number mirrors processedNumber; literal "null" strings become empty
    public void sanity() {
        // Runs unconditionally, so number becomes null whenever processedNumber is null.
        number = processedNumber;
        // Only the exact text "null" is replaced, so a designation of "null" becomes "" while a
        // real null designation stays null; the same holds for the five checks below.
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
        // In PBX mode both keys are overwritten with the processed number; for example,
        // processedNumber "1001" gives lookupKey = contactId = "1001", so contacts with the same
        // number share one primary key.
        if (DialerType.Pbx == AppGlobals.dialerType) {
            lookupKey = contactId = processedNumber;
        }
        // TextUtils.isEmpty is true for both null and "", so name always ends non-null; a literal
        // "null" name is not replaced.
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
    }

    @Override
    public String toString() {
        // Leaves out publicKey, seed and isBlocked.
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

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fixed write order that Contact(Parcel) mirrors; a field added here must be read at the
        // same position there. Each boolean travels as one byte, 1 or 0.
        parcel.writeString(this.number);
        parcel.writeString(this.name);
        parcel.writeString(this.lookupKey);
        parcel.writeString(this.contactId);
        parcel.writeString(this.photoUri);
        parcel.writeString(this.processedNumber);
        parcel.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        // publicKey and seed are parceled although Builder has no setter for them.
        parcel.writeString(this.publicKey);
        parcel.writeString(this.seed);
        parcel.writeString(this.designation);
        parcel.writeString(this.officeName);
        parcel.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isSignedUp ? (byte) 1 : (byte) 0);
        parcel.writeString(this.profilePicture);
        parcel.writeString(this.profileHash);
        parcel.writeString(this.email);
        parcel.writeString(this.phoneNumber);
        parcel.writeString(this.sortOrder);
    }

    /**
     * Reads in exactly writeToParcel's order; a boolean byte counts as true when nonzero. Strings
     * written as null come back null, lookupKey included.
     */
    public Contact(Parcel parcel) {
        this.number = parcel.readString();
        this.name = parcel.readString();
        this.lookupKey = parcel.readString();
        this.contactId = parcel.readString();
        this.photoUri = parcel.readString();
        this.processedNumber = parcel.readString();
        this.isFavorite = parcel.readByte() != 0;
        this.publicKey = parcel.readString();
        this.seed = parcel.readString();
        this.designation = parcel.readString();
        this.officeName = parcel.readString();
        this.isDeleted = parcel.readByte() != 0;
        this.isSignedUp = parcel.readByte() != 0;
        this.profilePicture = parcel.readString();
        this.profileHash = parcel.readString();
        this.email = parcel.readString();
        this.phoneNumber = parcel.readString();
        this.sortOrder = parcel.readString();
    }

    /**
     * Fluent builder whose setters each return this so calls chain; build() passes it to the
     * private Contact constructor, which reads values back through the static getters. Several
     * fields have two setters writing the same field (setFavorite and withIsFavorite, withNumber
     * and setNumber, withLookupKey and setLookUpKey, withPrecessedNumber and setProcessedNumber,
     * among others), so the last call wins.
     */
    public static class Builder {

        boolean isFavorite = false;
        private String number = "";
        private String name = "";
        /**
         * lookupKey and contactId start as null here, unlike the entity's empty-string defaults,
         * so a built Contact carries a null primary key unless one of their setters is called.
         */
        private String lookupKey;
        private String contactId;
        private String photoUri = null;
        /**
         * Feeds Contact.processedNumber through getProcessedNumber.
         */
        private String precessedNumber;
        private String designation = null;
        private String officeName = null;
        private boolean isDeleted = false;
        private boolean isSignedUp = false;
        private String profilePicture;
        private String profileHash;
        private String email;
        private String phoneNumber;
        private String sortOrder;


        /**
         * Private, so instances come only from Contact.newBuilder().
         */
        private Builder() {
        }

        public static String getNumber(Builder builder) {
            return builder.number;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static String getLookupKey(Builder builder) {
            return builder.lookupKey;
        }

        public static String getContactId(Builder builder) {
            return builder.contactId;
        }

        public static String getPhotoUri(Builder builder) {
            return builder.photoUri;
        }

        public static String getProcessedNumber(Builder builder) {
            return builder.precessedNumber;
        }

        public static String getDesignation(Builder builder) {
            return builder.designation;
        }

        public static String getOfficeName(Builder builder) {
            return builder.officeName;
        }

        public Builder setFavorite(boolean val) {
            isFavorite = val;
            return this;
        }

        public Builder withIsFavorite(boolean val) {
            isFavorite = val;
            return this;
        }

        public Builder withNumber(String val) {
            number = val;
            return this;
        }

        public Builder withName(String val) {
            name = val;
            return this;
        }

        public Builder withLookupKey(String val) {
            lookupKey = val;
            return this;
        }

        public Builder withContactId(String val) {
            contactId = val;
            return this;
        }

        public Builder withPhotoUri(String val) {
            photoUri = val;
            return this;
        }

        public Builder withPrecessedNumber(String val) {
            precessedNumber = val;
            return this;
        }

        public Builder withDesignation(String val) {
            designation = val;
            return this;
        }

        public Builder withOfficeName(String val) {
            officeName = val;
            return this;
        }

        public static boolean isDeleted(Builder builder) {
            return builder.isDeleted;
        }

        public Builder withIsDeleted(boolean val) {
            isDeleted = val;
            return this;
        }

        public static boolean isSignedUp(Builder builder) {
            return builder.isSignedUp;
        }

        public Builder withIsSignedUp(boolean val) {
            isSignedUp = val;
            return this;
        }

        public static String getProfilePicture(Builder builder) {
            return builder.profilePicture;
        }

        public Builder withProfilePicture(String val) {
            profilePicture = val;
            return this;
        }

        public static String getProfileHash(Builder builder) {
            return builder.profileHash;
        }

        public Builder withProfileHash(String val) {
            profileHash = val;
            return this;
        }

        public static String getEmail(Builder builder) {
            return builder.email;
        }

        public Builder withEmail(String val) {
            email = val;
            return this;
        }

        public static String getPhoneNumber(Builder builder) {
            return builder.phoneNumber;
        }

        public Builder withPhoneNumber(String val) {
            phoneNumber = val;
            return this;
        }

        public static String getSortOrder(Builder builder) {
            return builder.sortOrder;
        }

        public Builder withSortOrder(String val) {
            sortOrder = val;
            return this;
        }

        /**
         * Creates a new Contact on each call, so one builder can yield several contacts with the
         * same values.
         */
        public Contact build() {
            return new Contact(this);
        }

        public Builder setNumber(String number) {
            this.number = number;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setLookUpKey(String lookupKey) {
            this.lookupKey = lookupKey;
            return this;
        }

        public Builder setContact_id(String contactId) {
            this.contactId = contactId;
            return this;
        }

        public Builder setPhotoUri(String photoUri) {
            this.photoUri = photoUri;
            return this;
        }

        public Builder setProcessedNumber(String processedNumber) {
            this.precessedNumber = processedNumber;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setProfileHash(String profileHash) {
            this.profileHash = profileHash;
            return this;
        }

        public Builder setProfilePicture(String profilePicture) {
            this.profilePicture = profilePicture;
            return this;
        }
    }
}
