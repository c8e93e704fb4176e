/*
 * Callback pair delivering a nullable address-verification flag, or an error string.
 */
package com.solnetro.base.data.api.did.api.listeners;

public interface OnRequirementsByCountryISO2Response {
	void onRequirementsByCountryResponse(Boolean isAddressVerificationNeeded);
	void onFailed(String error);
}
