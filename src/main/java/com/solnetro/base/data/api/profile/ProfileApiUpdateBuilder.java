/*
 * Collects profile values through chained setters, each of which stores its argument unchanged and
 * returns this same builder so calls can be joined. Every string field starts as the marker
 * "BRAND_NULL" and dateOfBirth as 0, so a field that no setter touched still holds that value;
 * toString prints all nine fields.
 */
package com.solnetro.base.data.api.profile;

public class ProfileApiUpdateBuilder {
    /**
     * A setter given null stores null over the marker, so null and unset end up as different
     * states.
     */
    String fullName = "BRAND_NULL";
    String emailAddress = "BRAND_NULL";
    String primaryNumber = "BRAND_NULL";
    String nationality = "BRAND_NULL";
    String state = "BRAND_NULL";
    String gender = "BRAND_NULL";
    String address = "BRAND_NULL";
    String nationalOrPassportID = "BRAND_NULL";
    long dateOfBirth = 0;

    @Override
    public String toString() {
        // Shows primaryNumber under the label mobileNumber, the same name its setter uses, and
        // lists the fields in its own order rather than declaration order.
        return "ProfileApiUpdateBuilder{" +
                "fullName='" + fullName + '\'' +
                ", emailAddress='" + emailAddress + '\'' +
                ", mobileNumber='" + primaryNumber + '\'' +
                ", nationality='" + nationality + '\'' +
                ", state='" + state + '\'' +
                ", address='" + address + '\'' +
                ", dateOfBirth=" + dateOfBirth +
                ", gender='" + gender + '\'' +
                ", nationalOrPassportID='" + nationalOrPassportID + '\'' +
                '}';
    }

    public ProfileApiUpdateBuilder setAddress(String address) {
        this.address = address;
        return this;
    }

    /**
     * Spelled setDataOfBirth; it writes dateOfBirth, and this class does not fix the unit of that
     * long.
     */
    public ProfileApiUpdateBuilder setDataOfBirth(long dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
        return this;
    }

    public ProfileApiUpdateBuilder setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
        return this;
    }

    public ProfileApiUpdateBuilder setFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public ProfileApiUpdateBuilder setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public ProfileApiUpdateBuilder setMobileNumber(String primaryNumber) {
        this.primaryNumber = primaryNumber;
        return this;
    }

    public ProfileApiUpdateBuilder setNationalOrPassportID(String nationalOrPassportID) {
        this.nationalOrPassportID = nationalOrPassportID;
        return this;
    }

    public ProfileApiUpdateBuilder setNationality(String nationality) {
        this.nationality = nationality;
        return this;
    }

    public ProfileApiUpdateBuilder setState(String state) {
        this.state = state;
        return this;
    }
}
