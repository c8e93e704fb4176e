/*
 * Gson-mapped reply with a status code and whether a country needs address verification. Both are
 * primitives, so a missing key reads as 0 or false rather than null.
 */
package com.solnetro.base.data.api.did.api.models;

import com.google.gson.annotations.SerializedName;

public final class RequirementByCountryIso {
	@SerializedName("isAddressVerificationNeeded")
	private boolean isAddressVerificationNeeded;
	@SerializedName("statusCode")
	private int statusCode;

	public final int getStatusCode() {
		return this.statusCode;
	}

	public final boolean isAddressVerificationNeeded() {
		return this.isAddressVerificationNeeded;
	}

	public final void setAddressVerificationNeeded(boolean isAddressVerificationNeeded) {
		this.isAddressVerificationNeeded = isAddressVerificationNeeded;
	}

	public final void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
