/*
 * Holds the reply to a group creation or info fetch: a WSGroupInfoFetchBody under "body" and a
 * "ts" timestamp, on top of WSGroupRequestResponse.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;

public final class WSGroupCreationOrInfoFetchResponse extends WSGroupRequestResponse {
    @SerializedName("body")
    private WSGroupInfoFetchBody body;
    @SerializedName("ts")
    private long timestamp;

    public WSGroupCreationOrInfoFetchResponse() {
        super();
        // The default is local time minus the stored adjustment, the opposite sign from
        // WSGroupCreationRequest. With now at 10,000 and an adjustment of 200 it starts at 9,800,
        // and a "ts" in the reply replaces it.
        this.timestamp = System.currentTimeMillis() - UserDataManager.Companion.getTimeAdjustment();
    }

    @Override
    public String toString() {
        WSGroupInfoFetchBody body = this.body;
        long timestamp = this.timestamp;
        return "WSGroupCreationOrInfoFetchResponse(body=" + body + ",\ntimestamp=" + timestamp + ")";
    }

    public final WSGroupInfoFetchBody getBody() {
        return this.body;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setBody(WSGroupInfoFetchBody body) {
        this.body = body;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
