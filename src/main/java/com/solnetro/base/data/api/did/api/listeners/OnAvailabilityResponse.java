/*
 * Callback pair delivering a parsed availability result, or an error string.
 */
package com.solnetro.base.data.api.did.api.listeners;

import com.solnetro.base.data.api.did.api.models.CheckAvailabilityOfDid;

public interface OnAvailabilityResponse {
	void onAvailable(CheckAvailabilityOfDid checkAvailabilityOfDid);
	void onFailed(String error);
}
