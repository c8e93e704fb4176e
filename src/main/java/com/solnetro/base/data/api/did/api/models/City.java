/*
 * Gson-mapped city entry with an id, numeric code, a name under key cityName, and a sub-prefix
 * list kept as one string.
 */
package com.solnetro.base.data.api.did.api.models;

import com.google.gson.annotations.SerializedName;

public final class City {
	@SerializedName("cityID")
	private Long cityID;
	@SerializedName("cityCode")
	private int cityCode;
	@SerializedName("cityName")
	private String name;
	@SerializedName("citySubPrefixList")
	private String citySubPrefixList;

	/**
	 * Defaults the id to 0 and the sub-prefix list to empty so missing keys do not read as null;
	 * the name has no default and may stay null.
	 */
	public City() {
		this.cityID = 0L;
		this.citySubPrefixList = "";
	}

	public final int getCityCode() {
		return this.cityCode;
	}

	public final Long getCityID() {
		return this.cityID;
	}

	public final String getCitySubPrefixList() {
		return this.citySubPrefixList;
	}

	public final String getName() {
		return this.name;
	}

	public final void setCityCode(int cityCode) {
		this.cityCode = cityCode;
	}

	public final void setCityID(Long cityID) {
		this.cityID = cityID;
	}

	public final void setCitySubPrefixList(String citySubPrefixList) {
		this.citySubPrefixList = citySubPrefixList;
	}

	public final void setName(String name) {
		this.name = name;
	}
}
