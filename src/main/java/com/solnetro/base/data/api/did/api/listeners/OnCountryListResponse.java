/*
 * Callback pair delivering a parsed country list, or an error string.
 */
package com.solnetro.base.data.api.did.api.listeners;

import com.solnetro.base.data.api.did.api.models.Country;

import java.util.List;

public interface OnCountryListResponse {
	void onCountryListResponse(List<Country> list);
	void onFailed(String error);
}
