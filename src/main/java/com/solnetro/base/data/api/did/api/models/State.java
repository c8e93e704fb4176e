package com.solnetro.base.data.api.did.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped state entry with a numeric code and a name under key stateName; missing keys leave 0
 * and null.
 */
public final class State {
	@SerializedName("stateCode")
	private int stateCode;
	@SerializedName("stateName")
	private String name;

	public final String getName() {
		return this.name;
	}

	public final int getStateCode() {
		return this.stateCode;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setStateCode(int stateCode) {
		this.stateCode = stateCode;
	}
}
