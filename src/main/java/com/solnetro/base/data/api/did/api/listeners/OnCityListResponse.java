/*
 * Callback pair delivering a parsed city list, or an error string.
 */
package com.solnetro.base.data.api.did.api.listeners;

import com.solnetro.base.data.api.did.api.models.City;

import java.util.List;

public interface OnCityListResponse {
	void onCityListResponse(List<City> list);
	void onFailed(String error);
}
