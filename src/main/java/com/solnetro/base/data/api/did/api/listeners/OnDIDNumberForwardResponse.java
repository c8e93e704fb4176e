/*
 * Callback pair delivering a forwarding success message, or an error string.
 */
package com.solnetro.base.data.api.did.api.listeners;

public interface OnDIDNumberForwardResponse {
	void onForwardSuccess(String message);
	void onFailed(String error);
}
