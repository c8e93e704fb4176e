/*
 * Gson wrapper for a DID list under key dids plus a status code. The list sits behind a getter and
 * setter and starts empty, so a reply without dids yields an empty list until setDids replaces it.
 */
package com.solnetro.base.data.api.did.api.models;

import com.google.gson.annotations.SerializedName;
import com.solnetro.base.data.model.did.DIDV3;

import java.util.ArrayList;

public final class DIDListResponse {
	@SerializedName("dids")
	private ArrayList<DIDV3> dids;
	@SerializedName("statusCode")
	private int statusCode;

	public DIDListResponse() {
		this.dids = new ArrayList<>();
	}

	public final ArrayList<DIDV3> getDids() {
		return this.dids;
	}

	public final int getStatusCode() {
		return this.statusCode;
	}

	public final void setDids(ArrayList<DIDV3> dids) {
		this.dids = dids;
	}

	public final void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
