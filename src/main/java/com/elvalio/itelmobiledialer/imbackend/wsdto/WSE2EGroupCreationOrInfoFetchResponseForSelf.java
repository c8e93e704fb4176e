/*
 * Like the all-members variant, it holds a WSE2EGroupInfoFetchBody and a user id, but it names a
 * single recipient under to and carries a timestamp under ts.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;

public final class WSE2EGroupCreationOrInfoFetchResponseForSelf extends WSGroupRequestResponse {

    @SerializedName("body")
    private WSE2EGroupInfoFetchBody body;
    @SerializedName("ts")
    private long timestamp= System.currentTimeMillis()- UserDataManager.Companion.getTimeAdjustment();
    @SerializedName("to")
    private String toUser;
    @SerializedName("uid")
    private String userId;

    public final WSE2EGroupInfoFetchBody getBody() {
        return this.body;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setBody(WSE2EGroupInfoFetchBody body) {
        this.body = body;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
