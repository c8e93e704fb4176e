/*
 * Callback pair delivering an integer do-not-disturb status, or an error string.
 */
package com.solnetro.base.data.api.did.api.listeners;

public interface OnDoNotDisturbStatusResponse {
	void onStatus(int status);
	void onFailed(String error);
}
