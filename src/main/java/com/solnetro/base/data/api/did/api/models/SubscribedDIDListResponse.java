/*
 * Gson wrapper whose public dids list is filled from the didInfo key and starts empty, so a reply
 * without that key still yields a list.
 */
package com.solnetro.base.data.api.did.api.models;

import com.google.gson.annotations.SerializedName;
import com.solnetro.base.data.model.did.DIDV3;

import java.util.ArrayList;

public final class SubscribedDIDListResponse {
	@SerializedName("didInfo")
	public ArrayList<DIDV3> dids;
	@SerializedName("statusCode")
	private int statusCode;

	public SubscribedDIDListResponse() {
		this.dids = new ArrayList<>();
	}

	public final int getStatusCode() {
		return this.statusCode;
	}

	public final void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
