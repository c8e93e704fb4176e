package com.solnetro.base.data.api.did.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson wrapper for a state reply whose public list starts empty, so a reply without a states key
 * still yields a list.
 */
public final class StateResponse {
	@SerializedName("states")
	public ArrayList<State> states;
	@SerializedName("statusCode")
	private int statusCode;

	public StateResponse() {
		this.states = new ArrayList<>();
	}

	public final int getStatusCode() {
		return this.statusCode;
	}

	public final void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
