package com.solnetro.base.data.api.did.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped availability reply holding service type, features, available numbers as one string,
 * status code, availability flag, registration need and restriction message. Each field has a
 * getter and setter. The JSON key for the registration flag is needsRegistration, while the field
 * and accessors use needRegistration.
 */
public final class CheckAvailabilityOfDid {
	@SerializedName("didServiceType")
	private String didServiceType;
	@SerializedName("features")
	private String features;
	@SerializedName("availableDIDs")
	private String availableDids;
	@SerializedName("statusCode")
	private int statusCode;
	@SerializedName("isAvailable")
	private boolean isAvailable;
	@SerializedName("needsRegistration")
	private Boolean needRegistration;
	@SerializedName("restrictionMessage")
	private String restrictionMessage;

	/**
	 * Gives the five object fields non-null defaults of false and empty strings. When Gson builds
	 * the object through this constructor, keys missing from the JSON read as empty rather than
	 * null. The int status code and the availability flag still default to 0 and false.
	 */
	public CheckAvailabilityOfDid() {
		this.needRegistration = false;
		this.features = "";
		this.didServiceType = "";
		this.restrictionMessage = "";
		this.availableDids = "";
	}

	public final String getAvailableDids() {
		return this.availableDids;
	}

	public final String getDidServiceType() {
		return this.didServiceType;
	}

	public final String getFeatures() {
		return this.features;
	}

	public final Boolean getNeedRegistration() {
		return this.needRegistration;
	}

	public final String getRestrictionMessage() {
		return this.restrictionMessage;
	}

	public final int getStatusCode() {
		return this.statusCode;
	}

	public final boolean isAvailable() {
		return this.isAvailable;
	}

	public final void setAvailable(boolean isAvailable) {
		this.isAvailable = isAvailable;
	}

	public final void setAvailableDids(String availableDids) {
		this.availableDids = availableDids;
	}

	public final void setDidServiceType(String didServiceType) {
		this.didServiceType = didServiceType;
	}

	public final void setFeatures(String features) {
		this.features = features;
	}

	public final void setNeedRegistration(Boolean needRegistration) {
		this.needRegistration = needRegistration;
	}

	public final void setRestrictionMessage(String restrictionMessage) {
		this.restrictionMessage = restrictionMessage;
	}

	public final void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
