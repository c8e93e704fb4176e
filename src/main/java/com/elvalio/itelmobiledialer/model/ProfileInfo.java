/*
 * Holds a user's profile details as private fields with no constructor or accessors, so outside
 * code can set or read them only through reflection, such as a JSON mapper.
 */
package com.elvalio.itelmobiledialer.model;

public class ProfileInfo {
    private String primaryNumber, phone;

    private String profilePictureName;
    private String nidPictureName;
    /**
     * Long wrappers let each picture hash stay null when absent.
     */
    private Long profilePictureHash, nidPictureHash;
    private String mobileNumber;
    private String name;

    private String emailID;
    private String dateOfBirth;

    private String nationality;
    private String nationalOrPassportID;

    private String gender;

    private String company;
    private String designation;
    private String address;
    private String city;
    private String state;
    private String postalCode;

    private String billingAddress;
    private String secondaryNumber;

    private String divisionID;
    private String districtID;
    private String thanaID;
}
