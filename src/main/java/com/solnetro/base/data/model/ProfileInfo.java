/*
 * Holds a profile record with no setters and no constructor, so field values can only arrive
 * through reflection, such as a JSON parser; otherwise every plain getter returns null. Alongside
 * the plain getters, a few methods turn stored text into numbers or labels and fall back to fixed
 * values when parsing fails.
 */
package com.solnetro.base.data.model;

public class ProfileInfo {

    /**
     * A null or non-numeric dateOfBirth makes parseLong throw NumberFormatException, which yields
     * 0. For example, "1990-01-01" gives 0, while "631152000000" is returned as that long.
     */
    public long getDateOfBirthLong() {
        try {
            return Long.parseLong(dateOfBirth);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    /**
     * "1" maps to "Male" and "2" to "Female". Any other number, such as "3", falls through to "".
     * Text like "abc" or a null value throws and is swallowed, which also gives "".
     */
    public String getGender() {
        try {
            int genderInt = Integer.parseInt(gender);
            if (genderInt == 1) {
                return "Male";
            } else if (genderInt == 2) {
                return "Female";
            }
        } catch (NumberFormatException nfe) {

        }
        return "";
    }

    /**
     * nidPictureHash is a boxed Long, so String.valueOf(Object) is used. An unset hash returns the
     * text "null", not an empty string or null.
     */
    public String getNidPictureHash() {
        return String.valueOf(nidPictureHash);
    }

    public String getProfilePictureHash() {
        return String.valueOf(profilePictureHash);
    }

    /**
     * A null or non-numeric state falls back to -1. The -1 cannot be told apart from a state
     * stored as "-1".
     */
    public int getStateInt() {

        try {
            return Integer.parseInt(state);
        } catch (NumberFormatException nfe) {

        }
        return -1;
    }

    private String dateOfBirth, gender, emailID, nationality;

    private String nationalOrPassportID;

    private String mobileNumber, name;

    private String nidPictureName, primaryNumber, secondaryNumber;

    private Long profilePictureHash,nidPictureHash;

    private String postalCode, phone, address, city, state, profilePictureName;

    private Integer status;

    private String billingAddress, company, designation, thanaID, districtID, divisionID;

    public String getAddress() {
        return address;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDistrictID() {
        return districtID;
    }

    public String getDivisionID() {
        return divisionID;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getNationalOrPassportID() {
        return nationalOrPassportID;
    }

    public String getNidPictureName() {
        return nidPictureName;
    }

    /**
     * The field is a String but the return type is Object, so callers must cast to use it as text.
     * getThanaID below does the same.
     */
    public Object getPhone() {
        return phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPrimaryNumber() {
        return primaryNumber;
    }

    public String getProfilePictureName() {
        return profilePictureName;
    }

    public String getSecondaryNumber() {
        return secondaryNumber;
    }

    public String getState() {
        return state;
    }

    public Integer getStatus() {
        return status;
    }

    public String getNationality() {
        return nationality;
    }

    public Object getThanaID() {
        return thanaID;
    }
}
