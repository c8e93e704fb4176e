/*
 * Gson-mapped country entry holding an id, a name, a two-letter ISO code, a country code kept as a
 * string, and a has-states flag. No constructor sets defaults, so an absent key leaves its field
 * null, or false for hasStates.
 */
package com.solnetro.base.data.api.did.api.models;

import com.google.gson.annotations.SerializedName;

public final class Country {
	@SerializedName("countryID")
	private Integer countryId;
	@SerializedName("countryName")
	private String name;
	@SerializedName("countryISO2")
	private String countryIso;
	@SerializedName("countryCode")
	private String countryCode;
	@SerializedName("hasStates")
	private boolean hasStates;

	public final String getCountryCode() {
		return this.countryCode;
	}

	public final Integer getCountryId() {
		return this.countryId;
	}

	public final String getCountryIso() {
		return this.countryIso;
	}

	public final boolean getHasStates() {
		return this.hasStates;
	}

	public final String getName() {
		return this.name;
	}

	public final void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public final void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}

	public final void setCountryIso(String countryIso) {
		this.countryIso = countryIso;
	}

	public final void setHasStates(boolean hasStates) {
		this.hasStates = hasStates;
	}

	public final void setName(String name) {
		this.name = name;
	}
}
