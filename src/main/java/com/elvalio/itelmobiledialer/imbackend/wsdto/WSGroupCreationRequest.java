/*
 * Builds a group creation request that passes 8 to the base request, with a fresh
 * WSGroupCreationBody to fill and a "ts" timestamp.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;

public final class WSGroupCreationRequest extends WSBaseRequest {
    @SerializedName("ts")
    private long timeStamp;
    @SerializedName("body")
    private WSGroupCreationBody body;

    public WSGroupCreationRequest() {
        super(8);
        // Local time plus the stored adjustment: now at 10,000 and an adjustment of 200 give
        // 10,200.
        this.timeStamp = System.currentTimeMillis() + UserDataManager.Companion.getTimeAdjustment();
        this.body = new WSGroupCreationBody();
    }

    public final WSGroupCreationBody getBody() {
        return this.body;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final void setBody(WSGroupCreationBody body) {
        this.body = body;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
