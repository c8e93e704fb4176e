/*
 * Callback pair delivering a do-not-disturb success message, or an error string.
 */
package com.solnetro.base.data.api.did.api.listeners;

public interface OnDoNotDisturbResponse {
	void onSuccess(String message);
	void onFailed(String error);
}
