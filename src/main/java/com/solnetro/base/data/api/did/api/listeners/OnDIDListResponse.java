/*
 * Callback pair delivering a list of DID entries, or an error string.
 */
package com.solnetro.base.data.api.did.api.listeners;

import com.solnetro.base.data.model.did.DIDV3;

import java.util.List;

public interface OnDIDListResponse {
	void onDidListResponse(List<DIDV3> list);
	void onFailed(String error);
}
