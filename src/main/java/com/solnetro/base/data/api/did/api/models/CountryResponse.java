/*
 * Gson wrapper for a country reply whose public list starts empty, so a reply without a countries
 * key still yields a list.
 */
package com.solnetro.base.data.api.did.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class CountryResponse {
	@SerializedName("countries")
	public ArrayList<Country> countries;
	@SerializedName("statusCode")
	private int statusCode;

	public CountryResponse() {
		this.countries = new ArrayList<>();
	}

	public final int getStatusCode() {
		return this.statusCode;
	}

	public final void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
