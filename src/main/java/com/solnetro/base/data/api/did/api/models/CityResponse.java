package com.solnetro.base.data.api.did.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson wrapper for a city reply whose public list starts empty, so a reply without a cities key
 * still yields a list.
 */
public final class CityResponse {
	@SerializedName("cities")
	public ArrayList<City> cities;
	@SerializedName("statusCode")
	private int statusCode;

	public CityResponse() {
		this.cities = new ArrayList<>();
	}

	public final int getStatusCode() {
		return this.statusCode;
	}

	public final void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
