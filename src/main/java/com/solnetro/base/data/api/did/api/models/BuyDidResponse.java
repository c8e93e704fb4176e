/*
 * Gson-mapped purchase reply holding a message, a success flag and a numeric status code, each
 * with a plain getter and setter. Keys absent from the JSON leave the Java defaults of null, false
 * and 0.
 */
package com.solnetro.base.data.api.did.api.models;

import com.google.gson.annotations.SerializedName;

public final class BuyDidResponse {
	@SerializedName("message")
	private String message;
	@SerializedName("status")
	private boolean status;
	@SerializedName("statusCode")
	private int statusCode;

	public final String getMessage() {
		return this.message;
	}

	public final boolean getStatus() {
		return this.status;
	}

	public final int getStatusCode() {
		return this.statusCode;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	public final void setStatus(boolean status) {
		this.status = status;
	}

	public final void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
