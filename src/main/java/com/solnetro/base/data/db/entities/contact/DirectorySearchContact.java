/*
 * Gson-mapped result row from a directory search. The JSON key "Email" fills email and "actualPin"
 * fills processedNumber, while the other fields map by their own names. isDeleted and isSignedUp
 * stay as the strings that arrive, and plain getters and setters wrap the public fields.
 */
package com.solnetro.base.data.db.entities.contact;

import com.google.gson.annotations.SerializedName;

public class DirectorySearchContact {

	/**
	 * The capital E matches the JSON key; Gson leaves the field null when the key is absent.
	 */
	@SerializedName("Email")
	public String email;

	public String name;

	public String phoneNumber;

	public String photoUri;

	/**
	 * Gson reads the key actualPin into this field, so the JSON name differs from the Java name.
	 */
	@SerializedName("actualPin")
	public String processedNumber;

	public String designation;

	public String officeName;

	public String isDeleted;

	public String isSignedUp;

	@Override
	public String toString() {
		// The label reads Contact, and phoneNumber is printed twice, once as number and once as
		// phoneNumber.
		return "Contact{" +
				", number='" + phoneNumber + '\'' +
				", name='" + name + '\'' +
				", photoUri='" + photoUri + '\'' +
				", processedNumber='" + processedNumber + '\'' +
				", designation='" + designation + '\'' +
				", officeName='" + officeName + '\'' +
				", isDeleted=" + isDeleted +
				", isSignedUp=" + isSignedUp +
				", email='" + email + '\'' +
				", phoneNumber='" + phoneNumber + '\'' +
				'}';
	}

	/**
	 * Gson can build instances through this no-argument constructor before it fills the fields.
	 */
	public DirectorySearchContact() {
		super();
	}

	public String getDesignation() {
		return designation;
	}

	public String getEmail() {
		return email;
	}

	public String getIsDeleted() {
		return isDeleted;
	}

	public String getIsSignedUp() {
		return isSignedUp;
	}

	public String getName() {
		return name;
	}


	public String getOfficeName() {
		return officeName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getPhotoUri() {
		return photoUri;
	}

	public String getProcessedNumber() {
		return processedNumber;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setIsDeleted(String isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setIsSignedUp(String isSignedUp) {
		this.isSignedUp = isSignedUp;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setPhotoUri(String photoUri) {
		this.photoUri = photoUri;
	}

	public void setProcessedNumber(String processedNumber) {
		this.processedNumber = processedNumber;
	}
}
