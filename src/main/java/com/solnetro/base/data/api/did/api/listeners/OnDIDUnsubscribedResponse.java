/*
 * Callback pair delivering an unsubscribe success message, or an error string.
 */
package com.solnetro.base.data.api.did.api.listeners;

public interface OnDIDUnsubscribedResponse {
	void onUnsubscribeSuccess(String message);
	void onFailed(String error);
}
