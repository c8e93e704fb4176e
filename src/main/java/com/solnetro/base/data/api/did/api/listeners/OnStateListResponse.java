/*
 * Callback pair delivering a parsed state list, or an error string.
 */
package com.solnetro.base.data.api.did.api.listeners;

import com.solnetro.base.data.api.did.api.models.State;

import java.util.List;

public interface OnStateListResponse {
	void onStateListResponse(List<State> stateList);
	void onFailed(String error);
}
